/*
 * Passes the product and seller fields of params to the question popup as string-keyed extras and
 * starts it. A field that is null is left out rather than sent as a null.
 */
package app.mover.web

import com.renlavel.on.mover.Mover
import com.renlavel.on.mover.MoverBase
import com.renlavel.on.product.activity.PdQuestionActivity

/** 판매자 문의: the question popup for the product and seller in params. */
class PdSellerQuestionAction(params: Mover.Params) : MoverBase(params) {

    override fun getActivityClass(): Class<*> = PdQuestionActivity::class.java

    override fun move() {
        // filterValues drops the null entries before mapValues, so the !! there cannot throw. With
        // only pdNo and trNo set, for example, the popup gets just those two extras.
        val extras = mapOf(
            "com.renlavel.on.EXTRA_QUESTION_POPUP_TYPE" to params.questionPopupType,
            "com.renlavel.on.EXTRA_SELLER_TALK_TYPE" to params.sellerTalkType,
            "com.renlavel.on.EXTRA_PRODUCT_DETAIL_PDNO" to params.pdNo,
            "com.renlavel.on.EXTRA_PRODUCT_DETAIL_SPDNO" to params.spdNo,
            "com.renlavel.on.EXTRA_PRODUCT_DETAIL_SITMNO" to params.sitmNo,
            "com.renlavel.on.EXTRA_PRODUCT_TRNO" to params.trNo,
            "com.renlavel.on.EXTRA_PRODUCT_LRTRNO" to params.lrtrNo,
            "com.renlavel.on.EXTRA_SELLER_TEL_NO" to params.sellerTelNo,
            "com.renlavel.on.EXTRA_OVERSEAS_SELLER" to params.overseasSellerYn,
        ).filterValues { it != null }.mapValues { it.value!! }
        context.startActivity(createIntentWithExtras(context, activityClass, extras))
    }
}
