/*
 * Coroutine body that records a phone value on a BrazeUser. create copies the user and the string
 * into a new instance bound to the given continuation, and invoke runs it with Unit. invokeSuspend
 * passes the key phone and the string, which may be null, to the userCache's c method under the
 * cache's lock. It never suspends.
 */
package bo.app;

import com.braze.BrazeUser;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class y1_2 extends SuspendLambda implements Function2 {
    public final BrazeUser a;
    public final String b;

    public y1_2(BrazeUser user, String phone, Continuation continuation) {
        super(2, continuation);
        this.a = user;
        this.b = phone;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new y1_2(this.a, this.b, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((y1_2) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before the cache is touched.
        ResultKt.throwOnFailure(obj);
        ce userCache = this.a.userCache;
        String str = this.b;
        synchronized (userCache) {
            userCache.c("phone", str);
        }
        return Unit.INSTANCE;
    }
}
