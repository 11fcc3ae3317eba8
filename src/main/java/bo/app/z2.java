/*
 * Coroutine body that saves or deletes one JSON value in the SharedPreferences held in a3_2's i
 * field. A non-null object is stored as its string form under the key; a null object removes the
 * key. The change is committed with apply, which updates memory at once and writes to disk in the
 * background. The body never suspends and returns Unit.
 */
package bo.app;

import android.content.SharedPreferences;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class z2 extends SuspendLambda implements Function2 {
    public final a3_2 a;
    public final JSONObject b;
    public final String c;

    public z2(a3_2 storage, JSONObject jsonObject, String key, Continuation continuation) {
        super(2, continuation);
        this.a = storage;
        this.b = jsonObject;
        this.c = key;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new z2(this.a, this.b, this.c, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((z2) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        SharedPreferences.Editor edit = this.a.i.edit();
        JSONObject jSONObject = this.b;
        String str = this.c;
        if (jSONObject != null) {
            // For the object {"x":1} under key k, the string {"x":1} is stored, and whoever reads
            // it back must parse it again.
            edit.putString(str, jSONObject.toString());
        } else {
            edit.remove(str);
        }
        // apply returns nothing, so a failed disk write is not reported here.
        edit.apply();
        return Unit.INSTANCE;
    }
}
