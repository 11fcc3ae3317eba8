/*
 * Contract for deriving a string key from request data and its context.
 */
package app.keyer;

import request.RequestContext;

public interface KeyGenerator2 {
    String generateKey(Object data, RequestContext context);
}
