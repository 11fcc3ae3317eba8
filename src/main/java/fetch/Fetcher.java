/*
 * Contract for a suspending fetch whose params expose an i_2 request and an h1.i_2 size.
 */
package fetch;

import g1.i_2;

import kotlin.coroutines.Continuation;

public interface Fetcher {

    public interface FetchParams {
        i_2 getRequest();

        h1.i_2 getSize();
    }

    Object fetch(FetchParams fetchParams, Continuation continuation);
}
