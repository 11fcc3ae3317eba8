/*
 * Predicate over array indexes that is true only when the element at the given Number index is a
 * String; an index out of range gives false.
 */
package bo.app;

import org.json.JSONArray;

import kotlin.jvm.functions.Function1;

public final class zb_2 implements Function1 {
    public final JSONArray a;

    public zb_2(JSONArray array) {
        this.a = array;
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(this.a.opt(((Number) obj).intValue()) instanceof String);
    }
}
