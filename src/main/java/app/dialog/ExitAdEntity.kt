package app.dialog

import com.google.gson.JsonObject
import com.renlavel.on.retrofit.model.Preload

/**
 * Groups one exit module's image, button text, ad flag, analysis JSON and name. It derives whether
 * the module is an ad.
 */
data class ExitAdEntity(
    val imgData: Preload.PreloadModule.DpLnkDpTgtSet.DtgtJsn?,
    val btnTextData: Preload.PreloadModule.DpLnkDpTgtSet.DtgtJsn?,
    val adFlagData: Preload.PreloadModule.DpLnkDpTgtSet.DtgtJsn?,
    val moduleAnalysisJsonData: JsonObject?,
    val dSetNm: String?
) {
    val isAd: Boolean = adFlagData?.txtCnts == "AD"
    /**
     * For example, a flag text of "AD" with name "x" gives "ad_x". Any other flag with a null name
     * gives "mk_".
     */
    val tagKey: String = if (isAd) "ad_"+(dSetNm ?: "") else "mk_"+(dSetNm ?: "")
}
