/*
 * Shows one product in the all-view popup list and handles taps on it. Creator inflates the row
 * layout. bindView then stores the ProductItemEntity, works out the area-code prefix from its
 * moduleID, and fills the image, flag, title, review, discount, price and cart views. The click
 * listeners set up in init read that stored entity and prefix. Each tap first sets the area code;
 * the cart tap then adds to the cart or opens login, and the row tap sends a promotion event and
 * opens product detail. Until a bind succeeds, both taps do nothing.
 */
package com.renlavel.on.main.allviewpopup

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.cart.Cart
import com.renlavel.on.databinding.VhProductAllViewPopupItemBinding
import com.renlavel.on.ext.addBracket
import com.renlavel.on.ext.convertReviewCountForOverThousand
import com.renlavel.on.ext.isVisibleReviewCount
import com.renlavel.on.ext.isVisiblePercent
import com.renlavel.on.ext.loadAdultImage
import com.renlavel.on.ext.loadImage
import com.renlavel.on.ext.setColorFilterById
import com.renlavel.on.ext.isLoginState
import app.injection.ViewModelFactory
import app.di2.AppLaunchState as MainProperty
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.retrofit.model.QuickCartItem
import com.renlavel.on.ui.model.goToProductDetail
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSpannedBoldText
import javax.inject.Inject

class ProductAllViewPopupItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Injectable factory; it inflates with attachToRoot false, so the RecyclerView attaches the
     * row view itself.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            return ProductAllViewPopupItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.vh_product_all_view_popup_item,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Stays null until bindView accepts a ProductItemEntity; both click listeners skip their work
     * while it is null.
     */
    private var entity : ProductItemEntity? = null

    /**
     * Read once when the holder is built; the cast needs the application object to be a
     * LotteOnApplication.
     */
    private val mainProperty: MainProperty =
        (itemView.context.applicationContext as LotteOnApplication).mainProperty

    /**
     * Read on each tap, so a later login is seen here.
     */
    private val isLogin: Boolean
        get() = itemView.context.isLoginState()

    private val binding: VhProductAllViewPopupItemBinding = VhProductAllViewPopupItemBinding.bind(itemView)
    /**
     * Holds the prefix for the current entity, set on every bind; it is an empty string for
     * modules with no CX prefix.
     */
    private var areaCodePrefixID: String? = null

    private fun setCart(paramsOfCart: Cart.Params) {
        Cart.cart(paramsOfCart)
    }

    init {
        // The mall number is set once per holder, not on each bind, so it reflects the mall type
        // at the time the holder was created.
        binding.cartIcon.setMallNo(mainProperty.curMallType.mallNo)

        binding.apply {
            cartIcon.setOnClickListener {
                // Logged-out users are sent to the login web view and nothing goes to the cart.
                if (!isLogin) {
                    it.context?.let { context ->
                        Mover.move(Mover.Params(context, LandingType.LOGIN_WEBVIEW))
                    }
                    return@setOnClickListener
                }
                entity?.let { product ->
                    setAreaCodeForCXModule(product.subTabIndex, product.moduleItemIndex ?: 0)
                    setCart(Cart.Params(
                        pdNo = product.pdNo ?: "",
                        brandName = product.brdNm ?: "",
                        title = product.spdNm ?: "",
                        price = product.price ?: "",
                        imgUrl = product.imgUrl ?: ""
                    ).also { params ->
                        params.spdNo = product.spdNo ?: ""
                        params.sitmNo = product.sitmNo ?: ""
                        params.slTypCd = product.slTypCd ?: ""
                        params.isQuantityDcPromotion = product.isQuantityDcPromotion ?: false
                    })
                }
            }
            root.setOnClickListener {
                entity?.let { entity ->
                    val itemIndex = entity.moduleItemIndex ?: 0
                    // A null moduleItemSize becomes 1, so an item with no index or size is
                    // reported as slot "1/1".
                    val totalItemCount = entity.moduleItemSize ?: 1
                    setAreaCodeForCXModule(entity.subTabIndex, itemIndex)

                    // The analytics event is sent before navigation, while the entity and context
                    // are still current.
                    sendEventSelectPromotion(itemIndex, totalItemCount)
                    entity.goToProductDetail(itemView.context)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindView(data: Any?, position: Int): Boolean {
        // Data of another type returns false and leaves the previous entity, prefix and views as
        // they were.
        val entity = data as? ProductItemEntity ?: return false

        this.entity = entity
        areaCodePrefixID = getAreaCodePrefix()

        entity.let { productData ->
            setProductImageView(productData)

            // Flags are set only when moduleID maps to a CX prefix.
            if (getAreaCodePrefix().isNotEmpty()) {
                binding.flagContainer.setFlagData(
                    flagInfoList = productData.flagInfoList,
                    moduleId = productData.moduleID
                )
            }
            setTitleText()
            setReview()
            setDiscountView()

            binding.priceTextView.text = productData.price

            binding.cartIcon.apply {
                // The cart icon shows only when isShownCart accepts cartBtnEpsrYn and the age
                // check passes. Its count comes from the same data object read as a QuickCartItem.
                if (isShownCart(productData.cartBtnEpsrYn) && checkIsAdult()) {
                    visibility = View.VISIBLE
                    setCartCount((data as QuickCartItem).getQuickCartCount())
                } else {
                    visibility = View.GONE
                }
            }
        }

        return true
    }

    private fun setProductImageView(data: ProductItemEntity) {
        binding.productItem.let { binding ->
            when {
                data.isVideo -> {
                    binding.virtureItem.visibility = View.GONE
                    binding.videoItem.visibility = View.VISIBLE
                }
                data.is360 -> {
                    binding.virtureItem.visibility = View.VISIBLE
                    binding.videoItem.visibility = View.GONE
                }
                else -> {
                    binding.virtureItem.visibility = View.GONE
                    binding.videoItem.visibility = View.GONE
                }
            }
        }

        binding.productItem.imgItem.apply {
            // Only an item that passes the age check loads its real image; otherwise
            // loadAdultImage is used. The dim filter is applied in both cases.
            if (checkIsAdult()) {
                loadImage(data.imgUrl ?: "")
            } else {
                loadAdultImage()
            }
            setColorFilterById(R.color.product_dim)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setTitleText() {
        // Brand and title are joined with a space, and the brand text is passed as the part to
        // bold.
        binding.productTitleTextView.setSpannedBoldText(
            "${entity?.brand} ${entity?.title}",
            listOf(entity?.brand.toString())
        )
    }

    private fun setReview() {
        // The review row is hidden unless isVisibleReviewCount accepts rvCount, so score and count
        // are written only for visible rows.
        val isVisibleReview = entity?.rvCount.isVisibleReviewCount()
        binding.reviewLayout.visibility = if (isVisibleReview) View.VISIBLE else View.GONE
        if (isVisibleReview) {
            binding.tvReviewScore.text = entity?.rvAvgScore.toString()
            binding.tvReviewCount.text = (entity?.rvCount?.convertReviewCountForOverThousand())
                .addBracket()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setDiscountView() {
        val isVisiblePercent = entity?.percent.isVisiblePercent()
        binding.discountLayout.visibility = if(isVisiblePercent) View.VISIBLE else View.GONE
        binding.discountTextView.visibility = if(isVisiblePercent) View.VISIBLE else View.GONE
        if(isVisiblePercent) {
            // For a percent of 15 the text is "15%", with "15" passed as the part to bold.
            binding.discountTextView.text = "${entity?.percent}%".getSpannedBoldText(listOf(entity?.percent.toString()))
            binding.originPriceTextView.text = entity?.originPrice
        }
    }

    private fun sendEventSelectPromotion(index: Int, itemSize: Int) {
        // The promotion ID is the area-code prefix for CX modules and moduleID otherwise. The slot
        // is one-based: index 2 of 10 items gives "3/10".
        LotteScreenFA.Builder()
            .setContextForBuilder(itemView.context)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            .setPromotionId(
                if (getAreaCodePrefix().isNotEmpty()) {
                    areaCodePrefixID
                } else {
                    entity?.moduleID
                }
            )
            .setCreativeName(entity?.pdNo)
            .setCreativeSlot("${index+1}/$itemSize")
            .setPdNo(entity?.pdNo)
            .setPdNm(entity?.title)
            .setSpdNo(entity?.spdNo)
            .setSitmNo(entity?.sitmNo)
            .build().sendFirebaseEvent()
    }

    /**
     * Row taps are handled by the listeners set in init, so this override does nothing.
     */
    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        // Returning false leaves long presses unconsumed.
        return false
    }

    private fun setAreaCodeForCXModule(subTabIndex: Int, position: Int) {
        // Non-CX modules return here, leaving areaCode as it was.
        if (getAreaCodePrefix().isEmpty()) return

        // Group and position are one-based and zero-padded to two digits. For example, prefix
        // RCM1116 with subTabIndex 0 and position 4 gives "RCM1116_G01_P05", while RCM1114 with
        // position 4 gives "RCM1114_P05".
        val forGroup = String.format("%02d", subTabIndex+1)
        val forPosition = String.format("%02d", position+1)

        // These modules are grouped by sub tab, so the area code also carries the group index
        when(areaCodePrefixID) {
            "RCM1113",
            "RCM1116",
            "RCM1118" -> {
                areaCode = "${areaCodePrefixID}_G${forGroup}_P${forPosition}"
                setAreaCode()
            }
            else -> {
                areaCode = "${areaCodePrefixID}_P${forPosition}"
                setAreaCode()
            }
        }
    }

    // Maps a CX recommendation module ID to its area code prefix; other modules have none
    private fun getAreaCodePrefix(): String {
        return when(entity?.moduleID) {
            "seltDCxReco01" -> "RCM1114"
            "seltDCxReco02" -> "RCM1116"
            "seltDCxReco03" -> "RCM1115"
            "seltDCxReco04" -> "RCM1113"
            "seltDCxReco16" -> "RCM1118"
            "seltDCxReco17" -> "RCM1120"
            "seltDCxReco18" -> "RCM1203"
            else -> ""
        }
    }

    private fun checkIsAdult(): Boolean {
        // Fails only when isAdult is not true, ageLmtCd is non-empty and it equals "19". If
        // isAdult is true, or ageLmtCd is null, empty or any other value, the check passes.
        return if (entity?.isAdult != true && !entity?.ageLmtCd.isNullOrEmpty()) {
            val age = entity?.ageLmtCd ?: "0"
            age != "19"
        } else {
            true
        }
    }
}
