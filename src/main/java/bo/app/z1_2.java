/*
 * Coroutine body that records a notification subscription type on a BrazeUser. create copies the
 * user and the type into a new instance bound to the given continuation, and invoke runs it with
 * Unit. invokeSuspend converts the type with forJsonPut and passes it, with the key
 * push_subscribe, to the userCache's c method while holding the cache's lock. It never suspends
 * and returns Unit.
 */
package bo.app;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class z1_2 extends SuspendLambda implements Function2 {
    public final BrazeUser a;
    public final NotificationSubscriptionType b;

    public z1_2(BrazeUser user, NotificationSubscriptionType notificationSubscriptionType, Continuation continuation) {
        super(2, continuation);
        this.a = user;
        this.b = notificationSubscriptionType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new z1_2(this.a, this.b, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((z1_2) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ce userCache = this.a.userCache;
        NotificationSubscriptionType notificationSubscriptionType = this.b;
        synchronized (userCache) {
            // A null type is passed on as null without calling forJsonPut, so a null argument does
            // not throw here.
            userCache.c("push_subscribe", notificationSubscriptionType != null ? notificationSubscriptionType.forJsonPut() : null);
        }
        return Unit.INSTANCE;
    }
}
