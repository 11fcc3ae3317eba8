/*
 * Binds a ProductIconTabEmptyProductEntity into a product card that shows the image,
 * recommendation text, brand, title, price with its unit, discount percent and a wish icon, and
 * can also register an impression tracker. The image uses an age-gated loader for one module id.
 * Tapping the card opens the product detail. Tapping the wish icon sends an add or delete through
 * the DibsViewModel when the user is logged in, and opens the login landing otherwise. The
 * ViewModel's result LiveData is observed from savePage until onHolderDetached. Each matching
 * result updates pdPickYn on the bound product and plays the wish animation. The holder keeps
 * entity and isAdult from the last bind, and the click handlers, the age check and the result
 * callback all read them.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.inject.presenter.DibsViewModel
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import link.LinkType
import app.list.loadProductImage
import app.list.loadProductImageWithAlcohol
import app.list.setDimColor
import app.ui.binding.ProductItemBinding4
import app.util.AppHelpers
import app.util.SpanUtils
import params.ViewHolderParams
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import product.display.ProductItem
import product.display.ProductNavigation

/**
 * 아이콘 탭 상품 컨텐츠
 * R.layout.vh_product_icontab_main_swipe_empty
 *
 * product_icontab_twohalf 모듈은 주류/연령 제한 이미지 처리
 */
class ProductIconTabViewHolder(itemView: View, private val viewModelFactory: ViewHolderParams?) : ViewModelOwnerViewHolder(itemView) {
    private val binding = ProductItemBinding4.bind(itemView)

    /**
     * Null when no ViewHolderParams is given. In that case, logged-in wish clicks send nothing and
     * no results are observed. The instance comes from this holder's own viewModelStore.
     */
    private val viewModel: DibsViewModel? = viewModelFactory?.let {
        ViewModelProvider(viewModelStore, it)[DibsViewModel::class.java]
    }

    /**
     * Copied from the entity on every bind and read by isAllowedAge.
     */
    private var isAdult: Boolean = false

    /**
     * Null until the first successful bind, so a card click before then does nothing.
     */
    private var entity: ProductIconTabEmptyProductEntity? = null

    init {
        itemView.setOnClickListener { view ->
            onItemClick(view)
        }
    }

    /**
     * 상품 클릭
     */
    private fun onItemClick(view: View) {
        entity?.rawProductItem?.let { product ->
            ProductNavigation.openProductDetail(product, view.context)
        }
    }

    /**
     * Returns false for any other item type without touching a view. Otherwise returns true, even
     * when rawProductItem is null.
     */
    override fun bindData(item: Any?, position: Int): Boolean {
        if (item !is ProductIconTabEmptyProductEntity) {
            return false
        }
        entity = item
        setSubtitle(item.moduleId)
        // Must be set before the image branch below, because isAllowedAge reads both entity and
        // isAdult.
        isAdult = entity?.isAdult ?: false

        item.rawProductItem?.let { product ->
            /**
             * 상품 이미지
             */
            val imageView = binding.productImage

            // Only this module id passes the age check and the alcohol flag to the loader,
            // together with the rRatedContainer, imgItem and imgAlcoholItem views.
            if (item.moduleId == "product_icontab_twohalf") {
                binding.productImage.loadProductImageWithAlcohol(
                    url = product.imgUrl.orEmpty(),
                    hiddenLayout = binding.rRatedContainer,
                    isAdult = isAllowedAge(),
                    showAlcoholIcon = product.isAlcoholCategory,
                    image = binding.imgItem,
                    icon = binding.imgAlcoholItem
                )
            } else {
                // A null imgUrl is passed as an empty string.
                imageView.loadProductImage(url = product.imgUrl.orEmpty())
            }
            imageView.setDimColor(R.color.product_dim)

            /**
             * 상품 문구
             */
            val productReview = binding.reaction
            // Visibility is decided first, and the text is assigned only while the view is
            // visible.
            productReview.isVisible = !product.recText.isNullOrEmpty()
            if (productReview.isVisible) productReview.text = product.recText

            /**
             * 상품 브랜드
             */
            val productBrand = binding.productBrand
            productBrand.isVisible = !product.brand.isNullOrEmpty()
            if (productBrand.isVisible) productBrand.text = product.brand
            // The accessibility text is the brand text followed by the tts_button string.
            val brandTitle = productBrand.text.toString() + itemView.context.getString(R.string.tts_button)
            productBrand.contentDescription = brandTitle

            /**
             * 상품명
             */
            val productTitle = binding.productTitle
            productTitle.isVisible = !product.title.isNullOrEmpty()
            if (productTitle.isVisible) productTitle.text = product.title
            val title = productTitle.text.toString() + itemView.context.getString(R.string.tts_button)
            productTitle.contentDescription = title

            /**
             * 상품 가격
             */
            if (!product.price.isNullOrEmpty()) {
                binding.discountPrice.visibility = View.VISIBLE
                binding.discountPrice.text = product.price
                binding.discountPriceUnit.visibility = View.VISIBLE
                // slTypCd "BNDL" selects bundle_price_unit. Any other value, including null
                // (treated as ""), selects price_unit.
                binding.discountPriceUnit.setText(
                    if ((product.slTypCd ?: "") == "BNDL") R.string.bundle_price_unit
                    else R.string.price_unit
                )
            } else {
                binding.discountPrice.visibility = View.GONE
                binding.discountPriceUnit.visibility = View.GONE
            }

            /**
             * 상품 할인율
             */
            binding.discountPercent.isVisible = AppHelpers.parseIntOrZero(product.percent) > 0
            if (binding.discountPercent.isVisible) {
                val percentString = product.percent + "%"
                binding.discountPercent.text = SpanUtils.boldAllChanges(percentString, listOf(product.percent.toString()))
            }

            /**
             * 상품 찜
             */
            val wishImage = binding.addWishAnimation
            // Only pdPickYn "Y" counts as wished.
            wishImage.setImageResource(
                if (product.pdPickYn == "Y") R.drawable.common_icon_wish_on else R.drawable.common_icon_wish_off
            )
            // Replaced on every bind so that the click acts on the product bound most recently.
            wishImage.setOnClickListener { view ->
                onWishClick(wishImage, product, view)
            }
        } ?: run {
            // With no raw product, the views are cleared or hidden and the wish listener is
            // dropped, so a recycled card keeps no old product's click.
            binding.productImage.setImageDrawable(null)
            binding.reaction.isVisible = false
            binding.productBrand.isVisible = false
            binding.productTitle.isVisible = false
            binding.discountPrice.visibility = View.GONE
            binding.discountPriceUnit.visibility = View.GONE
            binding.discountPercent.isVisible = false
            binding.addWishAnimation.setOnClickListener(null)
        }

        /**
         * module sdk 상품 impression
         */
        if (item.enableImpression) {
            // A new tracker is created on every bind. It receives the adapter position as a string
            // and the tracker's simple class name.
            ImpressionTracker().run {
                initImpression2(
                    binding.root,
                    item.shopNo,
                    item.moduleId,
                    position.toString(),
                    ImpressionTracker::class.java.simpleName
                )
                setupAttachListener()
                setScreenFa(
                    LotteScreenFA.Builder().run {
                        setContextForBuilder(itemView.context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(entity?.moduleAnalysisJsonData)
                        // Null when the entity has no raw product.
                        setContentJsonObj(entity?.rawProductItem?.moduleProductAnalysisJsonData)
                        build()
                    }
                )
            }
        }

        return true
    }

    /**
     * 찜 클릭
     */
    private fun onWishClick(wishAnimation: LottieAnimationView, productItem: RawProductItem, view: View) {
        // Assumes the application object is a LotteOnApplication, and fails with a cast exception
        // otherwise.
        val app = view.context.applicationContext as LotteOnApplication
        val isWished = productItem.pdPickYn == "Y"

        // When logged out, only the login web view opens, and pdPickYn stays unchanged.
        if (app.userSession.loginInfo.isLogin) {
            /* 로그인 상태인 경우 */
            productItem.isIndexedResponse = true

            // pdPickYn is not changed here; it changes only when a result arrives. Missing ids are
            // sent as "", and the set flag defaults to "N".
            if (isWished) {
                /* 찜 상태인 경우 */
                viewModel?.deleteProduct(
                    spdNo = productItem.sellerProductNumber ?: "",
                    sitmNo = productItem.sellerItemNumber ?: "",
                    pdNo = productItem.productNumber ?: "",
                    setYN = productItem.productSetYN ?: "N"
                )
            } else if (!isWished) {
                /* 찜 상태가 아닌 경우 */
                viewModel?.addProduct(
                    spdNo = productItem.sellerProductNumber ?: "",
                    sitmNo = productItem.sellerItemNumber ?: "",
                    pdNo = productItem.productNumber ?: "",
                    setYN = productItem.productSetYN ?: "N"
                )
            }
        } else {
            /* 비로그인 상태인 경우 */
            Mover.openLanding(Mover.Params(view.context, LinkType.LOGIN_WEBVIEW))
        }
    }

    override fun savePage() {
        super.savePage()
        // The holder itself is the LifecycleOwner, and this call pairs with the removal in
        // onHolderDetached.
        viewModel?.resultLiveData?.observe(this@ProductIconTabViewHolder, ::onIndexedDibsResponse)
    }

    override fun onHolderDetached() {
        viewModel?.resultLiveData?.removeObservers(this@ProductIconTabViewHolder)
        super.onHolderDetached()
    }

    /**
     * 상품 결과 콜백
     */
    private fun onIndexedDibsResponse(response: Response<*>) {
        // Failures and results of any other type are ignored.
        response.onSuccess { result ->
            if (result is IndexedDibsResponse) {
                // Requires a matching spdNo and the flag set in onWishClick. For example, a result
                // with the bound spdNo and isDibs true sets pdPickYn to "Y" and plays the forward
                // animation.
                entity?.rawProductItem?.let { product ->
                    if (product.spdNo == result.spdNo && product.isIndexedResponse) {
                        product.pdPickYn = if (result.isDibs) "Y" else "N"
                        playWishAnimation(binding.addWishAnimation, product, product.pdPickYn == "Y")
                    }
                }
            }
        }
    }

    /**
     * 찜 애니매이션
     */
    private fun playWishAnimation(wishAnimation: LottieAnimationView, productItem: ProductItem, isWished: Boolean) {
        // isInitWishData is cleared even when the icon is hidden. The animation plays once, and
        // only when the icon is visible.
        productItem.isInitWishData = false
        if (wishAnimation.visibility == View.VISIBLE) {
            wishAnimation.setAnimation(if (isWished) "01_like_mo_20.json" else "01_like_mo_20_r.json")
            wishAnimation.repeatCount = 0
            wishAnimation.playAnimation()
        }
    }

    /**
     * 성인 인증 여부 체크
     * 성인 인증 사용자 혹은 19세 제한이 아닌 제품인 경우 항상 보임
     */
    private fun isAllowedAge(): Boolean {
        // For example, isAdult false with ageLmtCd "19" gives false, while ageLmtCd "12", null or
        // "" gives true.
        return isAdult || entity?.rawProductItem?.ageLmtCd.isNullOrEmpty() ||
                (entity?.rawProductItem?.ageLmtCd ?: "0") != "19"
    }

    /**
     * Factory
     */
    class Factory: ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewModelFactory: ViewHolderParams?): BaseViewHolder {
            val layout = R.layout.vh_product_icontab_main_swipe_empty
            return ProductIconTabViewHolder(
                LayoutInflater.from(parent.context).inflate(layout, parent, false),
                viewModelFactory
            )
        }
    }
}
