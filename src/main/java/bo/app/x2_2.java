/*
 * Predicate over array indexes: invoke takes a Number index and is true only when the element
 * there is a JSONObject. An index out of range gives null from opt, so the result is false.
 */
package bo.app;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

public final class x2_2 implements Function1 {
    public final JSONArray a;

    public x2_2(JSONArray array) {
        this.a = array;
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(this.a.opt(((Number) obj).intValue()) instanceof JSONObject);
    }
}
