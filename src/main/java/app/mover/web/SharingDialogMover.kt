/*
 * Opens the sharing dialog with product identity, share text, analytics codes and share-mission
 * state, all read from the params once when the mover is built. The string fields travel through
 * the string extras map, with null replaced by an empty string. The two flags and the two mission
 * counters are added afterwards as typed extras.
 */
package app.mover.web

import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.ui.dialog.SharingDialogActivity

class SharingDialogMover(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = SharingDialogActivity::class.java

    val imageUrl: String? = params.imageUrl
    val brandName: String? = params.brandNm
    val productName: String? = params.productNm
    val productNo: String? = params.pdNo
    val standardProductNo: String? = params.spdNo
    val itemNo: String? = params.sitmNo
    val slTypeCode: String? = params.slTypCd
    /**
     * These two are non-null ints, so they skip the string map and keep their numeric type in the
     * intent.
     */
    val missionNo: Int = params.missionNo
    val stampAccumCount: Int = params.stampAccmCnt

    val title: String? = params.title
    val description: String? = params.desc
    val url: String? = params.url

    val fromSharingWeb = params.fromSharingWeb
    val toObreToNative = params.toObreToNative

    /**
     * Sent under the GA content-group and page-code extras.
     */
    val contentGroup: String? = params.contentGroup
    val pageCode: String? = params.pageCode

    override fun move() {

        val intent = createIntentWithExtras(
            context,
            getActivityClass(),
            mapOf(
                "com.renlavel.on.EXTRA_IMAGE_URL" to imageUrl.orEmpty(),
                "com.renlavel.on.BRAND_NAME" to brandName.orEmpty(),
                "com.renlavel.on.PRODUCT_NAME" to productName.orEmpty(),
                "com.renlavel.on.EXTRA_PRODUCT_DETAIL_PDNO" to productNo.orEmpty(),
                "com.renlavel.on.EXTRA_PRODUCT_DETAIL_SPDNO" to standardProductNo.orEmpty(),
                "com.renlavel.on.EXTRA_PRODUCT_DETAIL_SITMNO" to itemNo.orEmpty(),
                "extraTitle" to title.orEmpty(),
                "extraDesc" to description.orEmpty(),
                "extraUrl" to url.orEmpty(),
                "com.renlavel.on.EXTRA_PRODUCT_DETAIL_SLTYPCD" to slTypeCode.orEmpty(),
                "com.renlavel.on.EXTRA_GA_CONTENT_GROUP" to contentGroup.orEmpty(),
                "com.renlavel.on.EXTRA_GA_PAGE_CODE" to pageCode.orEmpty()
            )
        )

        intent.putExtra("com.renlavel.on.EXTRA_FROM_SHARING_WEB", fromSharingWeb)
        intent.putExtra("com.renlavel.on.EXTRA_OBRETO_NATIVE", toObreToNative)
        intent.putExtra("com.renlavel.on.EXTRA_OBRETO_SHARE_MISSION_NO", missionNo)
        intent.putExtra("com.renlavel.on.EXTRA_OBRETO_SHARE_STAMP_ACCM_CNT", stampAccumCount)

        context.startActivity(intent)
    }
}
