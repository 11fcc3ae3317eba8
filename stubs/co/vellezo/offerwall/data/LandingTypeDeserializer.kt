// Stand-in for the offerwall SDK's co.vellezo.offerwall.data.LandingTypeDeserializer: reads Ad's
// landing type by constant name (any case). A missing or unknown value reads as EXTERNAL.
package co.vellezo.offerwall.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LandingTypeDeserializer : JsonDeserializer<LandingType> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LandingType {
        val value = if (json != null && json.isJsonPrimitive) json.asString else null
        return LandingType.values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: LandingType.EXTERNAL
    }
}
