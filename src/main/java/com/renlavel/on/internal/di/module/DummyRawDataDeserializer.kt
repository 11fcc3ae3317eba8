package com.renlavel.on.internal.di.module

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.MainDummyRawModel
import java.lang.reflect.Type

/**
 * Reads the "data" member of a dummy module's response with the given @Expose-only gson, which has
 * no deserializers registered, so the call does not come back here. Other top-level fields of the
 * response are not carried over. The module's request id is copied onto the envelope, where
 * ModelConverter picks the module's entity by it.
 */
class DummyRawDataDeserializer(val gson: Gson) : JsonDeserializer<BaseResModel<MainDummyRawModel>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BaseResModel<MainDummyRawModel> {
        Logger.e("DISP_RAW", ">>>>>>>>>>>>>>> DummyRawDataDeserializer START >>>>>>>>>>>>>>>>>>")

        val data = json?.takeIf { it.isJsonObject }?.asJsonObject?.get("data")
        val rawModel: MainDummyRawModel? =
            gson.fromJson(data, object : TypeToken<MainDummyRawModel>() {}.type)
        return BaseResModel(rawModel).apply {
            dummyModuleRequestId = rawModel?.dummyModuleRequestId
        }
    }
}
