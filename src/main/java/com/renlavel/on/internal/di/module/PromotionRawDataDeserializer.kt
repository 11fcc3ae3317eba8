/*
 * Builds the benefit response from the data member of the JSON alone. A default Gson parses it
 * into the raw model, and its cardFavor, giftFavor and lpointFavor are copied into
 * AdditionFavorReturnModel. The untouched data element is kept alongside as rawJson.
 */
package com.renlavel.on.internal.di.module

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.product.retrofit.model.AdditionFavorReturnModel
import com.renlavel.on.product.retrofit.model.AdditionFavorReturnRawModel
import com.renlavel.on.retrofit.model.BaseResModel
import java.lang.reflect.Type

/**
 * 응답의 data 요소로 혜택 모델을 만들고 원본 JSON을 함께 보관
 */
class PromotionRawDataDeserializer(val gson: Gson) : JsonDeserializer<BaseResModel<AdditionFavorReturnModel>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BaseResModel<AdditionFavorReturnModel> {
        Logger.e("DISP_RAW",">>>>>>>>>>>>>>> PromotionRawDataDeserializer START >>>>>>>>>>>>>>>>>>")

        val data = json?.asJsonObject?.get("data")
        // A null, absent or JSON-null data member is replaced with an empty object. Parsing then
        // still yields a model whose fields keep Gson's defaults, instead of a null result.
        val result = Gson().fromJson<AdditionFavorReturnRawModel>(data?.takeIf { !it.isJsonNull } ?: JsonObject(), object : TypeToken<AdditionFavorReturnRawModel>() {}.type)
        val exchangeModel = AdditionFavorReturnModel(result.cardFavor, result.giftFavor, result.lpointFavor)
        // rawJson receives the original element, not the empty substitute, so it is null or
        // JsonNull when data was missing.
        exchangeModel.rawJson = data

        // Members of the response outside data are not read here; the envelope is built from the
        // benefit model alone.
        return BaseResModel<AdditionFavorReturnModel>(exchangeModel)
    }

}
