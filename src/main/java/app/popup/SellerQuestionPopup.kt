package app.popup

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.product.state.ProductDetailInfo
import com.renlavel.on.mover.Mover
import link.LinkType

/**
 * 판매자 문의하기: while [isVisible], opens the seller question screen for the product and seller
 * in [item] once, then reports itself closed through [setIsVisible].
 * The contact type (SELLER / SERVICE_CENTER) and the seller-talk type pick the screen's buttons.
 */
@Composable
fun SellerQuestionPopup(
    context: Context,
    isVisible: Boolean,
    setIsVisible: (Boolean) -> Unit,
    item: ProductDetailInfo,
) {
    if (!isVisible) return
    LaunchedEffect(item) {
        val basicInfo = item.basicInfo
        Mover.move(
            Mover.Params(context, LinkType.PD_SELLER_QUESTION).apply {
                questionPopupType = item.priceInfo?.name
                sellerTalkType = item.detailInfo?.name
                pdNo = basicInfo?.pdNo
                spdNo = basicInfo?.spdNo
                sitmNo = basicInfo?.sitmNo
                trNo = basicInfo?.trNo
                lrtrNo = basicInfo?.lrtrNo
                sellerTelNo = item.slrInfo?.sellerPhone
                overseasSellerYn = item.slrInfo?.overseasSellerYn
            }
        )
        setIsVisible(false)
    }
}
