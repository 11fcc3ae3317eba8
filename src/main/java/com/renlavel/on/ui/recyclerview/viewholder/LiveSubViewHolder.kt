/*
 * Shows one product tile: bind stores the LiveSubItem, loads its image and texts through
 * LiveSubItemUtils and refreshes the cart button. The item sits in a lateinit field that the tile
 * and cart listeners set up in init read later, so clicks act on the last bound item. A tap opens
 * product detail when a product number is present and shows an alert otherwise, and the cart
 * button builds Cart.Params from the raw product data.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.R
import com.renlavel.on.cart.Cart
import com.renlavel.on.mover.Mover
import com.renlavel.on.databinding.VhLiveSubBinding
import com.renlavel.on.ext.loadImage
import link.LinkType
import params.ViewHolderParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.util.SpanUtils
import app.util.isYes
import util.orZero

class LiveSubViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        val TAG: String = LiveSubViewHolder::class.java.simpleName
        const val SPAN_COUNT = 8
    }

    private val binding: VhLiveSubBinding = VhLiveSubBinding.bind(itemView)
    /**
     * Set only by bind; openProductDetail and addToCart check isInitialized before reading it.
     */
    private lateinit var item: LiveSubItem

    init {

        // 장바구니 버튼 클릭
        binding.cartButton.setOnClickListener {
            addToCart()
        }

        // 아이템 클릭
        itemView.setOnClickListener {
            handleItemClick(it)
        }
    }

    override fun bind(data: Any?, position: Int): Boolean {
        if (data !is LiveSubItem) return false

        item = data

        // 이미지 로드
        binding.imageView.loadImage(
            url = LiveSubItemUtils.getImageUrl(item),
            defaultImageResId = R.color.white1,
        )

        // 가격 텍스트
        binding.titleText.text = LiveSubItemUtils.getPriceText(item, itemView.context)

        // 타이틀 텍스트
        binding.priceText.text = LiveSubItemUtils.getTitleText(item).also {
            // Screen readers get the text followed by the localized tts_button suffix.
            binding.priceText.contentDescription = "$it${itemView.context.getString(R.string.tts_button)}"
        }

        // 가격 옆 (원) 표시 여부
        binding.priceUnitTextView.isVisible = item.rawProductItem.pdNo.isNullOrEmpty().not()

        // 장바구니 버튼
        updateCartButton()

        return true
    }

    // 아이템 클릭 처리
    private fun handleItemClick(view: View) {
        // A null or empty product number cannot open a detail page, so the user gets an alert
        // instead.
        val pdNo = item.rawProductItem.pdNo
        if (pdNo.isNullOrEmpty()) {
            showMissingProductAlert(view.context)
        } else {
            openProductDetail(view)
        }
    }

    // 장바구니 버튼 상태 업데이트
    private fun updateCartButton() {
        val cartButton: LottieAnimationView = binding.cartButton
        val showCartButton: Boolean = isYes(item.cartBtnEpsrYn)
        // Cart state is looked up under key 0 of cartResultMap; a missing entry is treated as zero
        // quantity below.
        val cartResult: Cart.CartResult? = item.cartResultMap[0]

        if (showCartButton) {
            cartButton.isVisible = true
            // The add animation plays only from the start frame and only once per update:
            // isUpdatedData is cleared first, so a later rebind of the same item takes the static
            // branch.
            if (cartButton.progress == 0f && cartResult != null && cartResult.isUpdatedData) {
                cartResult?.isUpdatedData = false
                cartButton.setAnimation("01_cart_mo_20.json")
                cartButton.playAnimation()
            } else {
                // Without a fresh update the button jumps to its last frame when anything is in
                // the cart; for example, totalOrdQty 2 gives progress 1f, while 0 or null gives
                // 0f.
                cartButton.progress = if ((cartResult?.totalOrdQty).orZero() != 0) 1f else 0f
            }

            cartButton.contentDescription = cartButton.context.getString(R.string.tts_product_cart)
        } else {
            cartButton.isVisible = false
        }
    }

    // 상품 상세 페이지 열기
    private fun openProductDetail(view: View) {
        if (!::item.isInitialized) return
        val params: Mover.Params = Mover.Params(
            view.context,
            LinkType.PRODUCT_DETAIL,
        ).apply {
            pdNo = item.rawProductItem.pdNo
            spdNo = item.rawProductItem.spdNo
            sitmNo = item.rawProductItem.sitmNo
            slTypCd = item.rawProductItem.slTypCd
        }
        Mover.openLanding(params)
    }

    // 장바구니에 추가
    private fun addToCart() {
        if (!::item.isInitialized) return
        // Null product fields become empty strings and a null quantity-discount flag becomes
        // false, so Cart receives non-null values.
        Cart.add(
            Cart.Params(
                pdNo = item.rawProductItem.pdNo.orEmpty(),
                brandName = item.rawProductItem.brdNm.orEmpty(),
                title = item.rawProductItem.spdNm.orEmpty(),
                price = SpanUtils.formatNumber(item.rawProductItem.scndFvrPrc),
                imgUrl = item.rawProductItem.imgFullUrl.orEmpty(),
            ).apply {
                spdNo = item.rawProductItem.spdNo.orEmpty()
                sitmNo = item.rawProductItem.sitmNo.orEmpty()
                slTypCd = item.rawProductItem.slTypCd.orEmpty()
                quantityDcPromotion = item.rawProductItem.isQuantityDcPromotion ?: false
            }
        )
    }

    // 상품 정보 부족 시 알림 다이얼로그
    private fun showMissingProductAlert(context: Context) {
        // The empty listener on the positive button still dismisses the dialog, as AlertDialog
        // buttons do by default.
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.ALERT_MSG_SD_0107))
            .setPositiveButton(context.getString(R.string.common_001)) { _, _ -> }
            .show()
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            // The layout is inflated unattached, and the holder binds VhLiveSubBinding onto it in
            // its own initializer.
            return LiveSubViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_live_sub, parent, false)
            )
        }
    }
}
