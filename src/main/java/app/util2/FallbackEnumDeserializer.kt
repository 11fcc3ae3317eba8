/*
 * Turns a JSON string into the enum constant whose SerializedName value equals it. Every other
 * case yields the fallback constant the subclass supplies: a target type that is not an enum, a
 * null element, or a string that matches no constant.
 */
package app.util2

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

abstract class FallbackEnumDeserializer(
    private val fallbackEnumValue: Enum<*>
) : JsonDeserializer<Enum<*>> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Enum<*> {
        val jsonString = json?.asString
        if (typeOfT !is Class<*> || !typeOfT.isEnum) {
            return fallbackEnumValue
        }

        val enumConstants = typeOfT.enumConstants
        if (enumConstants == null) {
            return fallbackEnumValue
        }

        for (enumValue in enumConstants) {
            val constant = enumValue as? Enum<*> ?: continue
            val fieldName = constant.javaClass.getField(constant.name)
            val serializedName = fieldName.getAnnotation(SerializedName::class.java)?.value

            // A constant without SerializedName never matches, even when its plain name equals the
            // JSON string.
            if (serializedName != null && jsonString != null && serializedName == jsonString) {
                return constant
            }
        }

        return fallbackEnumValue
    }
}
