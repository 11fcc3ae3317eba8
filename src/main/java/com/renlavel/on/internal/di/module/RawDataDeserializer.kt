/*
 * Turns a JSON response into a BaseResModel<TabDetailModel> in two steps: a plain parse into
 * MainRawModel with the Gson passed to the constructor, then ModelConverter.convertMainModel. In
 * getMainGson that Gson is a separate instance with no adapters registered, so the inner parse
 * does not re-enter deserialize. showDebugMainDisplayList only writes a summary of a MainRawModel
 * to Logger under the DISP_RAW tag.
 */
package com.renlavel.on.internal.di.module

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.retrofit.converter.ModelConverter
import com.renlavel.on.retrofit.model.BaseResModel
import com.renlavel.on.retrofit.model.DpShopMdulList
import com.renlavel.on.retrofit.model.MainRawModel
import com.renlavel.on.retrofit.model.TabDetailModel
import java.lang.reflect.Type

class RawDataDeserializer(gson: Gson) : JsonDeserializer<BaseResModel<TabDetailModel>> {

    /**
     * Assigned in the init block at the end of the class. It is used for the raw parse only, never
     * for the converted result.
     */
    val gson: Gson

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BaseResModel<TabDetailModel> {
        // The anonymous object's type gives the target type for the raw parse; typeOfT and context
        // are ignored.
        val model: MainRawModel = this.gson.fromJson(json, object : RawModelType {}.type)
        return model.let { ModelConverter.convertMainModel(it) }
    }

    /**
     * Writes a start banner, the mall and tab names with their numbers, then one line per module,
     * or a no-data line, and an end banner.
     */
    private fun showDebugMainDisplayList(model: MainRawModel) {
        Logger.e(
            "DISP_RAW",
            ">>>>>>>>>>>>>>> Main Display List START >>>>>>>>>>>>>>>>>>"
        )
        Logger.d(
            "DISP_RAW",
            "MALL-INFO : ${model.mallNm}(${model.mallNo}), " +
                    "TAB-INFO : ${model.dshopNm}(${model.dshopNo})"
        )

        // Only an existing but empty list counts as "no data"; a missing list logs no modules
        if (model.dpShopMdulList?.isEmpty() != true) {
            model.dpShopMdulList?.apply {
                forEachIndexed { i, m ->
                    val idx = "%03d".format(i)
                    // The index is zero-padded to three digits and dcornId is left-justified in 30
                    // columns, so index 7 prints as "007".
                    val mdl = "%-30s".format((m as DpShopMdulList).dcornId)
                    Logger.e("DISP_RAW", "\nMODULE-ID : ($idx)[ $mdl ]")
                }
            }
        } else {
            Logger.e(
                "DISP_RAW",
                "No Main Display Data !!"
            )
        }
        Logger.e(
            "DISP_RAW",
            "<<<<<<<<<<<<<<<<< Main Display List END <<<<<<<<<<<<<<<<<<"
        )
    }

    init {
        this.gson = gson
    }
}
