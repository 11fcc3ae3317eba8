/*
 * Mutable fields shared by module holder entities: identity, session flags, analytics payloads and
 * impression switches. Most of them are filled in by a converter's setCommonHolderEntityField,
 * which overwrites the defaults below.
 */
package app.model

import com.google.gson.JsonObject
import com.renlavel.on.retrofit.model.ModuleAttribution
import java.util.UUID

open class ModuleHolderEntity{
    var abTestValue: String? = null
    var isNeedUpdate: Boolean = false

    /** The converters set isNeedUpdate under this name. */
    var needUpdate: Boolean
        get() = isNeedUpdate
        @JvmName("setNeedUpdateFlag")
        set(value) {
            isNeedUpdate = value
        }
    var moduleAttr: ModuleAttribution? = null
    var showModuleImpression: Boolean = false

    /** The converters' other name for showModuleImpression. */
    var isShowModuleImpression: Boolean
        get() = showModuleImpression
        @JvmName("setIsShowModuleImpression")
        set(value) {
            showModuleImpression = value
        }
    var isAdult: Boolean = false
    var moduleId: String = "" // 모듈 ID
    var areaId: String = ""   // 영역 ID
    var cartBtnEpsrYn: String = ""

    var chrgMbShopYn: String = ""

    var mallNumber: String = "" // 몰 번호
    var entryPoint: String = ""

    /**
     * Nullable despite the empty default, because the converter copies userInfo?.shopNo, which can
     * be null.
     */
    var shopNo: String? = ""

    var dshopNo: String? = ""

    var enableImpression = false

    /** The converters' other name for enableImpression. */
    var isEnableImpression: Boolean
        get() = enableImpression
        @JvmName("setIsEnableImpression")
        set(value) {
            enableImpression = value
        }

    var moduleAnalysisJsonData: JsonObject? = null

    var moduleAmplitudeData: JsonObject? = null

    var debugInfoText: String = ""

    /**
     * Each entity starts with its own random UUID; setCommonHolderEntityField replaces it with the
     * converter's converterUUID, so entities stamped by one converter share an id until
     * resetConverterUUID is called.
     */
    var uuid: UUID = UUID.randomUUID()
}
