package com.renlavel.on.retrofit.converter.converters

import app.model.ModuleHolderEntity
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * d_event_02: event tabs (each loads its list from asyncUrl), the mall filter entries and one page
 * of events; moreViewUrl loads the next page.
 */
data class DEvent02Response(
    @SerializedName("data")
    val data: Data? = null,
) {
    data class Data(
        @SerializedName("tabList") val tabList: List<Tab>? = null,
        @SerializedName("mallSelectList") val mallSelectList: List<MallSelect> = emptyList(),
        @SerializedName("eventList") val eventList: List<Event>? = null,
        @SerializedName("moreViewUrl") val moreViewUrl: String? = null,
        @SerializedName("exceMessage") val exceMessage: String? = null,
    ) {
        data class Tab(
            @SerializedName("name") val name: String? = null,
            @SerializedName("asyncUrl") val asyncUrl: String? = null,
            @SerializedName("tabAnalysisJsonData") val tabAnalysisJsonData: JsonObject? = null,
        )

        /** One mall of the filter; value is the mallManageCode sent with the list request. */
        data class MallSelect(
            @SerializedName("name") val name: String? = null,
            @SerializedName("value") val value: String? = null,
        ) {
            /** The spinner shows an entry by its text. */
            override fun toString(): String = name.orEmpty()
        }

        class Event : ModuleHolderEntity() {
            @SerializedName("eventName") var eventName: String? = null
            @SerializedName("eventDate") var eventDate: String? = null
            @SerializedName("eventState") var eventState: String? = null
            @SerializedName("imageUrl") var imageUrl: String? = null
            @SerializedName("linkUrl") var linkUrl: String? = null
            @SerializedName("typeFlag") var typeFlag: String? = null
            @SerializedName("targetFlag") var targetFlag: String? = null
            @SerializedName("targetFlagStr") var targetFlagStr: String? = null
            @SerializedName("recruitmentInfo") var recruitmentInfo: String? = null
            @SerializedName("unitAnalysisJsonData") var unitAnalysisJsonData: JsonObject? = null
        }
    }
}

/**
 * Request state of d_event_02: the mall filter of the tab and mall reloads, and the URL of the
 * next page.
 */
class DEvent02RequestData {
    var mallManageCode: String = ""
    var moreViewUrl: String = ""

    /** A tab change shows every mall again. */
    fun initMallManageCode() {
        mallManageCode = ""
    }
}
