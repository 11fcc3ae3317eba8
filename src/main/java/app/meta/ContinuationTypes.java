/*
 * Holds one xa.c_2 built once from a dotted Kotlin name string, and hands out that same instance
 * on every call.
 */
package app.meta;

public abstract class ContinuationTypes {
    public static final xa.c_2 CONTINUATION_CLASS_ID = new xa.c_2("kotlin.coroutines.experimental.Continuation");

    public static final xa.c_2 getContinuationClassId() {
        return CONTINUATION_CLASS_ID;
    }
}
