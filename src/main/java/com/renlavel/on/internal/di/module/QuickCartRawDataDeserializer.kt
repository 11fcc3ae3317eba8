/*
 * Parses the whole response body into QuickCartRawModel with the injected Gson. It then hands that
 * model to ModelConverter, which produces the BaseResModel<QuickCartModel> returned to the caller.
 */
package com.renlavel.on.internal.di.module

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.product.retrofit.model.QuickCartModel
import com.renlavel.on.product.retrofit.model.QuickCartRawModel
import com.renlavel.on.retrofit.converter.ModelConverter
import com.renlavel.on.retrofit.model.BaseResModel
import java.lang.reflect.Type

class QuickCartRawDataDeserializer(val gson: Gson) : JsonDeserializer<BaseResModel<QuickCartModel>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BaseResModel<QuickCartModel> {
        Logger.e("DISP_RAW",">>>>>>>>>>>>>>> ProductForCartRawDataDeserializer START >>>>>>>>>>>>>>>>>>")
        // Writes the complete body to the log at error level before parsing; a null element is
        // logged as the text null.
        Logger.e("DISP_RAW", json.toString())

        // The entire element is parsed rather than a data member, and the injected gson is used,
        // so any adapters registered on it apply.
        val result = gson.fromJson<QuickCartRawModel>(json, object : TypeToken<QuickCartRawModel>() {}.type)

        // The conversion into the response envelope is left entirely to ModelConverter, so nothing
        // is set on the result here.
        return ModelConverter.convertQuickCartModel(result)

    }

}
