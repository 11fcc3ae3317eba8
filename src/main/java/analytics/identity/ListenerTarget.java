/*
 * Contract for installing the function that receives items; the buffered implementation also
 * accepts null.
 */
package analytics.identity;

import kotlin.jvm.functions.Function1;

public interface ListenerTarget {
    void setListener(Function1 function1);
}
