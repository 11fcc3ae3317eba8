/*
 * Continuation state for a suspend call into f5_2.a. invokeSuspend stores the resume result in b,
 * changes d, and calls c.a again with this object so the suspended call can continue.
 */
package bo.app;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class z4_2 extends ContinuationImpl {
    public f5_2 a;
    public Object b;
    public int d;
    public final f5_2 c;

    public z4_2(f5_2 target, Continuation continuation) {
        super(continuation);
        this.c = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.b = obj;
        // marks the call as a resumption of this continuation
        this.d |= Integer.MIN_VALUE;
        return this.c.a(this);
    }
}
