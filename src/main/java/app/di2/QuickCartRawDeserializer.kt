/*
 * Decodes a cart response from its raw JSON form into BaseResModel<QuickCartModel>. The Gson built
 * by RetrofitFactory2.createGson routes that exact type here. The raw JSON is logged under a fixed
 * tag, parsed into QuickCartRawModel with the Gson passed to the constructor, and then mapped by
 * ProductDetailConverter.
 */
package app.di2

import app.logging.Log2
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.renlavel.on.product.retrofit.model.QuickCartModel
import com.renlavel.on.product.retrofit.model.QuickCartRawModel
import com.renlavel.on.retrofit.model.BaseResModel
import product.converter.ProductDetailConverter
import java.lang.reflect.Type

class QuickCartRawDeserializer(val gson: Gson) :
    JsonDeserializer<BaseResModel<QuickCartModel>> {

    /**
     * Subclassing TypeToken captures the raw model's generic Type for the fromJson call below.
     */
    class QuickCartRawTypeToken : TypeToken<QuickCartRawModel>()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BaseResModel<QuickCartModel> {

        Log2.logger.logTagged("DISP_RAW", ">>>>>>>>>>>>>>> ProductForCartRawDataDeserializer START >>>>>>>>>>>>>>>>>>")
        Log2.logger.logTagged("DISP_RAW", json.toString())

        val gsonQuickCartRawModel:QuickCartRawModel = gson.fromJson(json, QuickCartRawTypeToken().type)

        return ProductDetailConverter.convertQuickCartModel(gsonQuickCartRawModel)
    }
}
