/*
 * Renders a list row of one or two product cards. bindView accepts only data holding one or two
 * items, copies two row-wide hide flags into fields, then calls setItemView once per card slot.
 * Each pass sets every sub-view's visibility and content from the item's show flags, applies the
 * row flags last through setVisiblePolicy, and attaches click listeners. A card tap sets the area
 * code, sends an analytics event and opens product detail, while the cart and heart icons call
 * Cart and Pick. Creator is the injected factory that inflates the binding and builds the holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.cart.Cart
import com.renlavel.on.databinding.VhProductTwoBinding
import com.renlavel.on.databinding.VhProductTwoItemBinding
import com.renlavel.on.ext.addBracket
import com.renlavel.on.ext.convertReviewCountForOverThousand
import com.renlavel.on.ext.loadImageWithVisibility
import app.injection.ViewModelFactory
import com.renlavel.on.pick.Pick
import com.renlavel.on.ui.model.goToProductDetail
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import app.injection.ContainerViewHolder as LayoutHolder
import com.renlavel.on.ui.recyclerview.viewItem.MediaType
import com.renlavel.on.ui.recyclerview.viewItem.ProductType
import com.renlavel.on.ui.recyclerview.viewItem.ProductViewItem
import app.util.ColorResolver
import com.renlavel.on.util.getScreenWidthToPx
import com.renlavel.on.util.getSpannedBoldText
import javax.inject.Inject

/**
 * itemView and binding come from the same inflation in Creator. binding.item01 and item02 are the
 * two card slots, and each is wrapped in its own LayoutHolder so setItemView can toggle the slot
 * and read its context.
 */
open class ProductTwoViewHolder(
    itemView: View, binding: VhProductTwoBinding
) : BaseViewHolder(itemView) {

    /**
     * These row-wide flags are overwritten on each successful bindView and read by
     * setVisiblePolicy during both setItemView calls, so they must be set before those calls, as
     * bindView does.
     */
    private var goneFlagInfo = false
    private var goneDeliveryArrivalInfo = false

    private val product1Holder: LayoutHolder
    private val product2Holder: LayoutHolder

    private val viewBinding: VhProductTwoBinding
    /**
     * This is the pixel edge used in the image resize path. For example, a 1080 px wide screen
     * gives 540. It is computed once per holder in init and is not recomputed on later binds.
     */
    private val imageSize: Int

    init {
        viewBinding = binding
        product1Holder = LayoutHolder(binding.item01.root)
        product2Holder = LayoutHolder(binding.item02.root)

        //상품 최대 이미지 사이즈는 화면 너비를 2로 나눈 크기
        imageSize = (0.5f * getScreenWidthToPx()).toInt()
    }

    /**
     * Creator holds no state and ignores viewModelFactory. It inflates with attachToParent false
     * and passes the root view and the binding to the holder.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {

            val binding = VhProductTwoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ProductTwoViewHolder(
                binding.root,
                binding
            )
        }
    }

    /**
     * Returns true only when data is a ProductViewItemEntity with one or two items. Null items,
     * zero items or more than two return false and leave the views and flags from the previous
     * bind untouched. With a single item, the second slot receives null and setItemView hides it,
     * and getQuickCartCount is still asked for both indexes.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (null != data && data is ProductViewItemEntity) {
            val size = data.items?.size ?: 0
            if (size <= 2 && size >= 1) {
                goneFlagInfo = data.goneFlagInfo
                goneDeliveryArrivalInfo = data.goneDeliveryArrivalInfo
                setItemView(product1Holder, viewBinding.item01, data.items?.getOrNull(0), data.getQuickCartCount(0))
                setItemView(product2Holder, viewBinding.item02, data.items?.getOrNull(1), data.getQuickCartCount(1))

                return true
            }
        }
        return false
    }

    /**
     * Each view below gets its visibility set on both branches because the holder is reused. A
     * view left alone would keep the state of the previous product. A null item only hides the
     * slot container and leaves its inner views as they were.
     */
    private fun setItemView(holder: LayoutHolder, itemBindingView: VhProductTwoItemBinding, item: ProductViewItem?, totalOrdQty: Int?) {

        holder.containerView.visibility = if (null != item) View.VISIBLE else View.GONE

        item?.let {
            val ctx = holder.context

            itemBindingView.apply {
                //상품 이미지 및 타입 아이콘 (비디오, 360)
                item.hideAdultIcon.let {
                    // When hideAdultIcon is true, the real product image is loaded. When it is
                    // false, the adult placeholder drawable is shown instead.
                    if (it) {
                        imgItem.apply {
                            setBackgroundResource(R.color.defaultImageColor)
                            // A non-empty URL gets the resize suffix with imageSize for both
                            // edges, for example "<url>/dims/resize/540x540". An empty one is
                            // passed unchanged, and the placeholder and error fall back to the
                            // default colour.
                            GlideApp.with(imgItem.context)
                                .load("${item.imgUrl}".let { if (it.isEmpty()) it else "$it/dims/resize/${imageSize}x$imageSize" })
                                .placeholder(R.color.defaultImageColor)
                                .error(R.color.defaultImageColor)
                                .into(this)
                            setColorFilter(Color.parseColor("#0A000000"))    //투명도 4% 오버레이
                        }
                    } else {
                        imgItem.apply {
                            setColorFilter(Color.parseColor("#0A000000"))    //투명도 4% 오버레이
                            setImageResource(R.drawable.product_img_adult)
                        }
                    }
                }

                // The heart shows only when the real image is shown and showHeart is also set.
                imgHeart.visibility = if (item.hideAdultIcon && item.showHeart) View.VISIBLE else View.GONE

                mediaTypeIcon.let {
                    // IMAGE maps to 0, so setImageResource clears the drawable and the icon is
                    // hidden. Only the VIDEO and BELTEVIK types show an icon.
                    val res = when (item.mediaType) {
                        MediaType.VIDEO -> R.drawable.store_icon_video_white
                        MediaType.BELTEVIK -> R.drawable.store_icon_360_white
                        MediaType.IMAGE -> 0
                    }
                    it.setImageResource(res)
                    it.visibility = if(res != 0) View.VISIBLE else View.GONE
                }

                //랭킹
                rankTextView.let { rankText ->
                    rankText.visibility = if (item.showRank) View.VISIBLE else View.GONE

                    if(item.showRank) {
                        rankText.text = item.rankValue
                        // The default rank background is used when ColorResolver returns null for
                        // this mall number.
                        rankText.setBackgroundResource(ColorResolver.getRankBackgroundRes(item.mallNo) ?: R.drawable.dummy_img_d_search_rank_lotteon)
                    }
                }

                //상품명
                tvItemName.visibility = if (item.showNameInfo) View.VISIBLE else View.GONE
                if (item.showNameInfo) {
                    tvItemName.apply {
                        // Bold spans are skipped for BUNDLE products and when productNameBold is
                        // empty, which leaves plain text.
                        if (item.productNameBold.isNotEmpty() && item.productType != ProductType.BUNDLE) {
                            setSpannedBoldText(item.productNameText, listOf(item.productNameBold))
                        } else {
                            text = item.productNameText
                        }

                    }
                }

                // 리뷰 정보 (별점건수)
                groupReview.visibility = if (item.showReviewInfo) View.VISIBLE else View.GONE
                // Visibility was just set from showReviewInfo, so this check is the same as
                // testing that flag.
                if(groupReview.visibility == View.VISIBLE) {
                    tvReviewScore.text = item.reviewScore.toString()
                    // The count is first shortened by convertReviewCountForOverThousand and then
                    // wrapped by addBracket.
                    tvReviewCount.text = item.reviewCount.convertReviewCountForOverThousand().addBracket()
                }

                //할인율 및 정상가
                groupDiscount.visibility = if (item.showDiscountInfo) View.VISIBLE else View.GONE

                //할인율
                tvItemPercent.visibility = if (item.showDiscountInfo) View.VISIBLE else View.GONE

                // A percent that does not parse as an integer, for example "12.5" or "", counts as
                // 0. The percent label is then hidden while the original price is still shown.
                val percent = item.percent.toIntOrNull() ?: 0
                if (item.showDiscountInfo) {
                    //할인율>0 이면 할인율 표시
                    tvItemPercent.visibility = if (percent > 0) View.VISIBLE else View.GONE
                    // Only the number itself is bolded. For example, "15" is bold inside "15%".
                    if (percent > 0) tvItemPercent.text = getSpannedBoldText("${item.percent}%", listOf(item.percent))
                    // The original price text is refreshed only when discount info is shown.
                    // Otherwise groupDiscount is gone and the old text stays hidden.
                    tvItemOriginPrice.text = item.originPrice

                }

                //상품 가격
                groupPrice.visibility = if (item.showPriceInfo) View.VISIBLE else View.GONE
                labelRentalPrice.visibility = if (item.showRentalPrice) View.VISIBLE else View.GONE
                if(item.showPriceInfo) {
                    tvItemPrice.apply {
                        // Rental price takes priority over the consulting label, so a rental item
                        // shows its price even when its type is CONSULTING.
                        text = if (item.showRentalPrice) {
                            item.price
                        } else {
                            if (item.productType == ProductType.CONSULTING) ctx.getString(R.string.product_for_consulting) else item.price
                        }
                    }
                    // The unit follows the same priority: rental first, then BUNDLE, then
                    // CONSULTING with an empty string, and the normal unit for every other type.
                    tvItemPriceUnit.setText(when {
                        item.showRentalPrice -> com.renlavel.on.R.string.price_unit
                        item.productType == ProductType.BUNDLE -> { com.renlavel.on.R.string.bundle_price_unit }
                        item.productType == ProductType.CONSULTING -> {com.renlavel.on.R.string.empty_str}
                        else -> com.renlavel.on.R.string.price_unit
                    })
                }

                //온즈
                val ownersExist =
                        item.ownersPrice != "0"       // 온즈 추가가격이 0원이 아닌 경우
                                && item.ownersDCRate != "0"      // 온즈 할인율이 0% 아닌 경우
                                && item.ownersPrice != item.price // 온즈 추가가격이 상품 가격과 다른 경우

                // The group needs both showOwnersInfo and ownersExist. For example, an ownersPrice
                // of "0" hides it whatever showOwnersInfo says. The texts are filled whenever
                // ownersExist is true, even if the group stays hidden.
                groupOwners.visibility = if (item.showOwnersInfo && ownersExist) View.VISIBLE else View.GONE
                if (ownersExist) {
                    tvOwnersPrice.text = item.ownersPrice
                    tvOwnersDc.text = "추가 ${item.ownersDCRate}%"
                }

                // 장바구니 수량 표시
                cartIcon.let {
                    // totalOrdQty comes from the entity's getQuickCartCount for this slot and may
                    // be null. It is passed to setCartCount unchanged.
                    if (item.showCart) {
                        it.visibility = View.VISIBLE
                        it.setMallNo(item.mallNo)
                        it.setCartCount(totalOrdQty)
                    } else {
                        it.visibility = View.GONE
                    }
                }

                //채널 로고 이미지
                if (!item.bcstCoDvsCd.isNullOrEmpty()) {
                    // getLogoChannel returns -1 for unmapped codes, so only the two mapped codes
                    // show a logo.
                    val drawableId = getLogoChannel(item)

                    ivChannelLogo.apply {
                        if (drawableId > -1) {
                            this.visibility = View.VISIBLE
                            this.setImageResource(drawableId)
                        } else {
                            this.visibility = View.GONE
                        }
                    }
                } else {
                    ivChannelLogo.visibility = View.GONE
                }

                // #엠블럼 문구
                emblemImage.run {
                    // The emblem is hidden for module seltDCxReco15 and whenever the name block is
                    // hidden. In all other cases emblemImg is loaded.
                    visibility = if (item.moduleID == "seltDCxReco15" || !item.showNameInfo) View.GONE else View.VISIBLE
                    if(visibility == View.VISIBLE) loadImageWithVisibility(item.emblemImg)
                }

                // 플래그 배지
                flagContainer.run {
                    // Flags follow showNameInfo, and flagInfoList is set only while the container
                    // is visible. setVisiblePolicy can still hide it afterwards.
                    visibility = View.VISIBLE.takeIf { item.showNameInfo } ?: View.GONE
                    if(visibility == View.VISIBLE) {
                        setFlagData(item.flagInfoList, true, item.moduleID)
                    }
                }

                //배송일
                tvDeliveryArrivalInfo.visibility = if (item.arvInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The text is assigned even when the view is hidden, so a null arvInfo clears the
                // previous product's text.
                tvDeliveryArrivalInfo.text = item.arvInfo

                // 영역별 노출 정책
                setVisiblePolicy(itemBindingView)

                // Listeners are reassigned on every bind so that they capture the current item.
                setListener(itemBindingView, item)

            }

        }
    }

    /**
     * The area code is set first, then the analytics event is sent, then detail opens. The
     * creative slot is one-based, so index 2 of 10 gives "3/10". The promotion id falls back to
     * moduleID when moduleIDToFA returns null.
     */
    private fun goDetail(item: ProductViewItem) {
        // 공통코드 영역번호
        setAreaCode(item)

        LotteScreenFA.Builder().run {
            setContextForBuilder( itemView.context )
            setEventType( LotteScreenFA.EventType.EVENT_SELECT_PROMOTION )
            setPromotionId( moduleIDToFA(item) ?: item.moduleID)
            setCreativeName( item.pdNo )
            setCreativeSlot( "${item.moduleItemIndex + 1}/${item.moduleItemSize}" )
            setPdNo( item.pdNo )
            setPdNm( item.title )
            setSpdNo( item.spdNo )
            setSitmNo( item.sitmNo )
            setPromotionName( item.areaID )
            build().sendFirebaseEvent()
        }

        item.goToProductDetail(itemView.context)
    }

    private fun setVisiblePolicy(itemBinding: VhProductTwoItemBinding) {
        // Runs after the per-item visibility in setItemView, so these two row-wide flags decide
        // the final state of flagContainer and tvDeliveryArrivalInfo. When a flag is false the
        // view keeps the visibility chosen for it above.
        if (goneFlagInfo) itemBinding.flagContainer.visibility = View.GONE
        if (goneDeliveryArrivalInfo) itemBinding.tvDeliveryArrivalInfo.visibility = View.GONE
    }

    /**
     * Clicks are handled by the per-view listeners from setListener, so these overrides do
     * nothing.
     */
    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean { return false }

    /**
     * The root always opens the detail screen. The cart and heart listeners are attached only when
     * their icons are shown for this item.
     */
    private fun setListener(view: VhProductTwoItemBinding, item: ProductViewItem) {
        view.root.setOnClickListener {
            goDetail(item)
        }
        if (item.showCart) {
            view.cartIcon.setOnClickListener {
                setAreaCode(item)
                // setAreaCode runs before the cart call, as it does in goDetail. A null
                // isQuantityDcPromotion is sent as false.
                setCart(Cart.Params(item.pdNo, item.brdNm, item.spdNm, item.price, item.imgUrl).apply {
                    this.spdNo = item.spdNo
                    this.sitmNo = item.sitmNo
                    this.slTypCd = item.slTypCd
                    this.isQuantityDcPromotion = item.isQuantityDcPromotion ?: false
                })
            }
        }
        if (item.showHeart) {
            view.imgHeart.setOnClickListener {
                setPick(item.id)
            }
        }
    }

    /**
     * Does nothing when the module id has no mapping.
     */
    private fun setAreaCode(item: ProductViewItem) {
        moduleIDToAreaCode(item)?.let { areaCode ->
            (itemView.context.applicationContext as LotteOnApplication).serviceEntranceCode.setAreaCode(areaCode)
        }
    }

    /**
     * Only two module ids map, and every other id gives null. For seltDCxReco15 a two-digit,
     * one-based index is appended. For example, index 0 outside the popup gives "RCM1111_P01", and
     * index 11 in the all-view popup gives "RCM1112_P12".
     */
    private fun moduleIDToAreaCode(item: ProductViewItem): String? = when(item.moduleID) {
        "seltDSearch07" -> "BES3001"
        "seltDCxReco15" -> (if(item.isAllViewPopup) "RCM1112_P" else "RCM1111_P") + "%02d".format(item.moduleItemIndex + 1)
        else -> null
    }

    /**
     * Uses the same module ids as moduleIDToAreaCode but without the _P and index suffix. A null
     * result lets goDetail fall back to moduleID.
     */
    private fun moduleIDToFA(item: ProductViewItem): String? = when(item.moduleID) {
        "seltDSearch07" -> "BES3001"
        "seltDCxReco15" -> if(item.isAllViewPopup) "RCM1112" else "RCM1111"
        else -> null
    }

    private fun setCart(paramsOfCart: Cart.Params) {
        Cart.cart(paramsOfCart)
    }

    private fun setPick(id: String) {
        Pick.pick(Pick.Params(id))
    }

    // 방송사 채널 로고 이미지 리소스
    private fun getLogoChannel(item: ProductViewItem): Int {
        // Returns -1 rather than 0 for unknown codes, which matches the caller's drawableId > -1
        // test.
        return when (item.bcstCoDvsCd) {
            "OT" -> R.drawable.logo_channel_onetv
            "IM" -> R.drawable.logo_channel_imall
            else -> -1
        }
    }

    companion object {
        const val PRODUCT_TYPE_COMB_03 = "product_comb_03"

        const val PRODUCT_TYPE_PRODUCT_GENERAL = "product_04"
        const val PRODUCT_TYPE_PRODUCT_PRICE_STRONG = "product_05"
        const val PRODUCT_TYPE_PRODUCT_IMAGE = "product_06"
        const val PRODUCT_TYPE_PRODUCT_BRAND = "product_07"            // 상품 브랜드
        const val PRODUCT_TYPE_PRODUCT_PRICE = "product_08"            // 상품 가격
        const val PRODUCT_TYPE_PRODUCT_STORE = "product_09"            // 상품 스토어

        // 좋아요(찜) 유무
        const val PRODUCT_LIKE = "1"

    }
}
