/*
 * Holds the intent extra keys and layout constants for the mall move screen, starts
 * MallMoveActivity, and keeps event popup state per mall in the application config. The config
 * holds one active pair (eventPopupShowTime, eventPopupLatestNo) tagged with
 * infoPopupPerMallCfgId, plus a JSON array of PopupInfoLocalStore entries in infoPopupPerMall.
 * syncPopupStoreWithMall first calls saveMallPopupInfo under the old tag. It then moves the tag to
 * the current mall and loads that mall's stored pair. This order matters, because
 * saveMallPopupInfo writes only when its mall number still equals the tag.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.mallmove.MallMoveActivity
import com.renlavel.on.retrofit.model.PopupInfoLocalStore

object MallPopupHelper {

    private const val EXTRA_MALL_DATA = "MALL_DATA"
    private const val EXTRA_MALL_HEADER = "MALL_HEADER_MALL"
    private const val EXTRA_MALL_CONTENT_TYPE = "MALL_MOVE_CONTENT_TYPE"
    private const val EXTRA_MALL_CONTENT_GROUP = "MALL_MOVE_CONTENT_GROUP"

    /**
     * 200 dp in pixels at system density, computed once on first use of the object; at density
     * 2.75 it is 550.
     */
    val LAYOUT_HEIGHT_PX = (200 * Resources.getSystem().displayMetrics.density).toInt()
    private const val HEADER_MAIN_TAG = "header_main"
    private const val LAYER_PREFIX = "mall_layer_"
    const val MAX_POPUP_COUNT = 8

    fun getMallDataKey() = EXTRA_MALL_DATA
    fun getMallHeaderKey() = EXTRA_MALL_HEADER
    fun getMallContentTypeKey() = EXTRA_MALL_CONTENT_TYPE
    fun getMallContentGroupKey() = EXTRA_MALL_CONTENT_GROUP
    fun getLayerPrefix() = LAYER_PREFIX
    fun getHeaderMainTag() = HEADER_MAIN_TAG

    fun startMallMove(
        context: Context,
        items: List<*>,
        mallNo: String,
        contentType: String? = null,
        contentGroup: String? = null
    ) {
        val intent = Intent(context, MallMoveActivity::class.java).apply {
            // Copied into an ArrayList so the Serializable overload of putExtra is used; the
            // elements must be serializable for the intent to be delivered.
            putExtra(EXTRA_MALL_DATA, ArrayList(items))
            putExtra(EXTRA_MALL_HEADER, mallNo)
            // Null values are left out, so the receiver sees the key as absent.
            contentType?.let { putExtra(EXTRA_MALL_CONTENT_TYPE, it) }
            contentGroup?.let { putExtra(EXTRA_MALL_CONTENT_GROUP, it) }
        }
        context.startActivity(intent)
    }

    /**
     * Saves the popup state of the previously shown mall and restores the stored state of the current mall.
     */
    fun syncPopupStoreWithMall(context: Context) {
        val app = context.applicationContext as? LotteOnApplication ?: return
        val pref = app.configValue ?: return
        val mainProperty = app.mainProperty

        val popupMallNo = pref.infoPopupPerMallCfgId
        val currentMallNo = mainProperty?.mall?.mallNo

        // Nothing changes when the tagged mall is already current, including when both are null.
        if (popupMallNo == currentMallNo) return

        // With no previous tag recorded the method stops here, before the current mall is tagged.
        val prevMallNo = pref.infoPopupPerMallCfgId ?: return
        saveMallPopupInfo(context, prevMallNo)

        val currentMall = mainProperty?.mall ?: return
        val currentMallNoSafe = currentMall.mallNo ?: return
        pref.infoPopupPerMallCfgId = currentMallNoSafe

        // Only its mallNo is used, as the key for the lookup below.
        val localStore = PopupInfoLocalStore(
            currentMall.mallNo,
            pref.eventPopupShowTime,
            pref.eventPopupLatestNo
        )

        val infoPopupPerMallStr = pref.infoPopupPerMall
        // Gson returns null for a null or empty string, which the safe call below handles.
        val infoPopupPerMalls = GsonBuilder().create().fromJson<List<PopupInfoLocalStore>>(
            infoPopupPerMallStr,
            object : TypeToken<List<PopupInfoLocalStore>>() {}.type
        )

        var isNewPopupInfo = true
        // If several stored entries share the mall number, the last one wins.
        infoPopupPerMalls?.forEach { element ->
            if (localStore.mallNo == element.mallNo) {
                pref.eventPopupShowTime = element.eventShowTime
                pref.eventPopupLatestNo = element.eventLatestNo
                isNewPopupInfo = false
            }
        }
        // A mall with no stored entry starts with zero show time and latest number.
        if (isNewPopupInfo) {
            pref.eventPopupShowTime = 0L
            pref.eventPopupLatestNo = 0L
        }
    }

    fun saveMallPopupInfo(context: Context, mallNo: String) {
        if (mallNo.isEmpty()) return
        val app = context.applicationContext as? LotteOnApplication ?: return
        val pref = app.configValue ?: return

        // The active pair belongs to the tagged mall, so saving it under any other number would
        // store the wrong values.
        if (pref.infoPopupPerMallCfgId != mallNo) return

        val currentMall = PopupInfoLocalStore(
            mallNo,
            pref.eventPopupShowTime,
            pref.eventPopupLatestNo
        )

        val infoPopupPerMallStr = pref.infoPopupPerMall
        val infoPopupPerMall = GsonBuilder().create().fromJson<List<PopupInfoLocalStore>>(
            infoPopupPerMallStr,
            object : TypeToken<List<PopupInfoLocalStore>>() {}.type
        )

        var isNewMall = true
        val infoPopupAllMall = ArrayList<PopupInfoLocalStore>()
        // Replaces matching entries in place and keeps the order: with [A, B] stored, saving B
        // gives [A, B'], and saving C gives [A, B, C].
        infoPopupPerMall?.forEach { element ->
            if (currentMall.mallNo == element.mallNo) {
                isNewMall = false
                infoPopupAllMall.add(currentMall)
            } else {
                infoPopupAllMall.add(element)
            }
        }

        if (isNewMall) {
            infoPopupAllMall.add(currentMall)
        }

        // The whole list is rewritten as JSON, replacing the previous string.
        val updatedStr = Gson().toJson(infoPopupAllMall)
        pref.infoPopupPerMall = updatedStr
    }
}
