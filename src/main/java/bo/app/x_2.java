/*
 * Coroutine body that hands a device identifier to a callback. invokeSuspend casts the object
 * returned by getDeviceIdProvider to c4_2, calls its a method and passes the result to onSuccess.
 * Each create builds a new instance that carries the same callback and Braze object. The body
 * never suspends and returns Unit.
 */
package bo.app;

import com.braze.Braze;
import com.braze.events.IValueCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class x_2 extends SuspendLambda implements Function2 {
    public final IValueCallback a;
    public final Braze b;

    public x_2(IValueCallback callback, Braze braze, Continuation continuation) {
        super(2, continuation);
        this.a = callback;
        this.b = braze;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new x_2(this.a, this.b, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((x_2) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // If the provider is not a c4_2, the cast throws ClassCastException and onSuccess is never
        // called.
        this.a.onSuccess(((c4_2) this.b.getDeviceIdProvider$android_sdk_base_release()).a());
        return Unit.INSTANCE;
    }
}
