/*
 * Coroutine body that records a last name on a BrazeUser. create copies the user and the name into
 * a new instance bound to the given continuation, and invoke runs that instance with Unit.
 * invokeSuspend passes the key last_name and the value to the userCache's c method while holding
 * the cache's lock. It never suspends and returns Unit.
 */
package bo.app;

import com.braze.BrazeUser;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class x1_2 extends SuspendLambda implements Function2 {
    public final BrazeUser a;
    public final String b;

    public x1_2(BrazeUser user, String lastName, Continuation continuation) {
        super(2, continuation);
        this.a = user;
        this.b = lastName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new x1_2(this.a, this.b, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((x1_2) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume value before anything is written.
        ResultKt.throwOnFailure(obj);
        ce userCache = this.a.userCache;
        String str = this.b;
        // Locking on the cache object keeps this write apart from other code that synchronizes on
        // the same cache.
        synchronized (userCache) {
            userCache.c("last_name", str);
        }
        return Unit.INSTANCE;
    }
}
