/*
 * Coroutine body that looks something up by the given flag ID. It casts the Braze instance's udm
 * object to ee, and only when h.E() is true does it call z.e(flagId) and pass the result through
 * u8.c0.u0. Otherwise it returns null. It never suspends.
 */
package bo.app;

import com.braze.Braze;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class z extends SuspendLambda implements Function2 {
    public final Braze a;
    public final String b;

    public z(Braze braze, String flagId, Continuation continuation) {
        super(2, continuation);
        this.a = braze;
        this.b = flagId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new z(this.a, this.b, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((z) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The udm getter is called once for this check and again for the lookup. A non-ee value
        // throws ClassCastException.
        if (((ee) this.a.getUdm$android_sdk_base_release()).h.E()) {
            return u8.c0.u0(((ee) this.a.getUdm$android_sdk_base_release()).z.e(this.b));
        }
        // A false check yields null instead of an exception, so callers must handle a null result.
        return null;
    }
}
