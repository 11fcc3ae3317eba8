/*
 * Shows a module of products as a horizontally scrolling grid inside one row of an outer list, and
 * keeps wish state and analytics in step with it. bindData takes a ProductMainSwipeListEntity,
 * resizes the grid's span count from the module, hands the entity to the inner CarouselAdapter and
 * sets the background. The adapter binds each product through ItemViewHolder, whose
 * ProductItemView presenter draws names, reactions and the wish button, and logs impression and ad
 * events per position. Wish toggles go to the DibsViewModel; its results, observed from savePage
 * until onHolderDetached, are written back into the matching product and only that cell is
 * rebound.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.Response
import com.renlavel.on.ui.FlexibleFlagsView
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.ProductTabTwohalfx2SwipeRefreshListBinding
import app.ui.binding.ProductTwoHalfGridItemBinding
import app.decoration.EdgeSpacingDecoration
import product.display.ProductItem
import app.injection.BaseViewHolder
import app.injection.ViewModelOwnerViewHolder
import product.item.AbstractProductItemView
import product.item.CartActionListener
import product.item.ProductItemViews
import product.item.ProductViewHolder
import link.LinkType
import params.ViewHolderParams
import app.inject.presenter.DibsViewModel
import app.list.nullIfEmpty
import app.list.setRoleDescription

class ProductCarouselViewHolder(val binding: ProductTabTwohalfx2SwipeRefreshListBinding, private val viewModelOwner: ViewHolderParams?) : ViewModelOwnerViewHolder(binding.root) {
    /**
     * Default span count; with the horizontal grid below a span is a row, so other modules show
     * two rows of products.
     */
    private val spanCount = 2
    private var module: ProductMainSwipeListEntity? = null
    private val adapter = CarouselAdapter()
    /**
     * Null when no params are passed, in which case wish add and remove calls and result
     * observation are all skipped; otherwise the params object serves as the factory for this
     * holder's own viewModelStore.
     */
    private val viewModel = viewModelOwner?.let {
        ViewModelProvider(viewModelStore, it).get(DibsViewModel::class.java)
    }

    init {
        with(binding.recyclerView) {
            // HORIZONTAL orientation makes spanCount the number of rows, with the carousel
            // scrolling sideways across columns.
            layoutManager = GridLayoutManager(itemView.context, spanCount, GridLayoutManager.HORIZONTAL, false)
            adapter = this@ProductCarouselViewHolder.adapter
            // Spacing is added once here for the initial span count and replaced later by
            // updateSpanCount only when the span count changes.
            applyItemSpacing(this, spanCount)
        }
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        // Returns false for any data that is not a ProductMainSwipeListEntity, leaving the
        // previous module and views untouched.
        val moduleInfo = data as? ProductMainSwipeListEntity ?: return false

        module = moduleInfo
        // Runs before the adapter gets the new module so the grid has its final row count when
        // notifyDataSetChanged rebinds the items.
        updateSpanCount()

        module?.let {
            setSubtitle(it.moduleId)
            // The adapter's setter clears impression trackers and rebinds every item, so each bind
            // starts impression tracking afresh.
            adapter.module = it

            with(binding.recyclerView) {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }

            // The flag is consumed here, so only the first bind after a refresh jumps back to the
            // first column; later rebinds keep the scroll position.
            if (it.isRefresh) {
                it.isRefresh = false
                binding.recyclerView.scrollToPosition(0)
            }

            applyBackground()
        }
        return true
    }

    /**
     * span 개수
     */
    fun resolveSpanCount(): Int {
        // Only the "product_style_title_twohalf" module takes its row count from productMaxLines;
        // for example "3" gives three rows, while "0", "-1", "abc" or a missing value all give 1.
        return when (module?.moduleId) {
            "product_style_title_twohalf" -> {
                val count = module?.moduleAttr?.productMaxLines?.let {
                    it.toIntOrNull()
                }
                // 숫자가 아니거나 0 이하이면 1로 고정
                if (count != null && count > 0) {
                    count
                } else {
                    1
                }
            }
            else -> {
                spanCount
            }
        }
    }

    /**
     * 배경색 적용
     */
    fun applyBackground() {
        // Any module other than "product_style_title_twohalf", and that module with a null or
        // empty bgColor, gets a white background; the bgColor string goes to Color.parseColor as
        // is.
        if (module?.moduleId == "product_style_title_twohalf") {
            module?.moduleAttr?.bgColor.nullIfEmpty()?.let { color ->
                binding.root.setBackgroundColor(Color.parseColor(color))
            } ?: run {
                binding.root.setBackgroundColor(Color.WHITE)
            }
        } else {
            binding.root.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * 상품 간 spacing 설정
     */
    fun applyItemSpacing(rv: RecyclerView, columns: Int) {
        // 기존 decoration 제거 후 다시 추가
        if (rv.itemDecorationCount > 0) {
            // Only the decoration at index 0 is removed, so this relies on the RecyclerView
            // holding at most the one EdgeSpacingDecoration added below; without the removal,
            // spacing would stack on every span change.
            rv.removeItemDecorationAt(0)
        }
        // Sizes are dp values turned into pixels with the system display density; at density 3.0,
        // 8dp becomes 24px and 16dp becomes 48px.
        rv.addItemDecoration(
            EdgeSpacingDecoration(
                spanCount = columns,
                sideSpacing = (Resources.getSystem().displayMetrics.density * 8).toInt(),
                edgeSpacing = (8 * Resources.getSystem().displayMetrics.density).toInt(),
                verticalSpacing = (16 * Resources.getSystem().displayMetrics.density).toInt()
            )
        )
    }

    /**
     * 모듈에 맞게 span 개수 갱신
     */
    fun updateSpanCount(){
        val rv = binding.recyclerView
        val layoutManager = rv.layoutManager as? GridLayoutManager ?: return
        val newSpanCount = resolveSpanCount()

        // Layout and decoration are touched only on a real change, for example going from 2 to 3
        // rows, so rebinding the same module does no extra layout pass.
        if (layoutManager.spanCount != newSpanCount) {
            layoutManager.spanCount = newSpanCount
            applyItemSpacing(rv, newSpanCount)
            rv.requestLayout()
        }
    }

    inner class CarouselAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Keyed by adapter position; an entry means that position already has its tracker, so
         * rebinding a recycled cell does not create a second one.
         */
        private val impressionLogs = HashMap<Int, ImpressionTracker?>()

        var module: ProductMainSwipeListEntity? = null
            set(value) {
                field = value
                impressionLogs.clear()
                notifyDataSetChanged()
            }

        /**
         * All items share one view type, so the viewType argument is not consulted.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ProductTwoHalfGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
            bindItem(holder as ItemViewHolder, position)
        }

        override fun getItemCount(): Int {
            return module?.productItemList?.size ?: 0
        }

        fun bindItem(holder: ItemViewHolder, position: Int) {
            val product = module?.productItemList?.getOrNull(position)
            holder.bind(product, position)

            // Runs on every bind, but trackImpression only does work on the first bind of a
            // position since the last module change.
            trackImpression(holder, position)
            sendAdImpression(position)
        }

        fun trackImpression(holder: ItemViewHolder, position: Int) {
            module?.let { module ->
                if (module.enableImpression) {
                    var impressionTracker = impressionLogs[position]
                    (if (impressionTracker == null) {
                        impressionLogs[position] = ImpressionTracker()
                        impressionTracker = impressionLogs[position]
                        impressionTracker?.let {
                            // The position is passed as a string identifier together with the
                            // moduleId, so trackers for the same module are told apart by index.
                            it.initImpression2(
                                holder.itemView,
                                null,
                                module.moduleId,
                                "$position",
                                ImpressionTracker::class.java.simpleName
                            )
                            it.setupAttachListener()
                        }
                        impressionTracker
                    } else {
                        null
                    })?.apply {
                        screenFa = LotteScreenFA.Builder().run {
                            setContextForBuilder(holder.itemView.context)
                            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                            setModuleJsonObj(module.moduleAnalysisJsonData)
                            setContentJsonObj(module.productItemList?.getOrNull(position)?.moduleProductAnalysisJsonData)
                            // Module-level impression is requested only with the tracker for
                            // position 0, so a module is reported once rather than once per
                            // product.
                            setShowModuleImpression(module.showModuleImpression && position == 0)
                            build()
                        }
                    }
                }
            }
        }

        /**
         * 광고 상품 노출 시 이벤트 전송
         */
        fun sendAdImpression(position: Int) {
            // Ad impressions are sent only for this module id and only for products with isAd set
            // and isSendAdImpressionUrl still false; this method does not change that flag.
            if (module?.moduleId == "product_style_title_twohalf") {
                module?.productItemList?.getOrNull(position)?.let { product ->
                    if (product.isAd && !product.isSendAdImpressionUrl) {
                        // presentRank is one-based, so the product at position 0 is reported with
                        // presentRank=1, and uiType=Carousel is appended to the product's own
                        // impression URL.
                        module?.requestAdImpCall?.invoke(product.adImpressionUrl + "&uiType=Carousel&presentRank=${position + 1}", product)    // Ad imp 발송 callback
                    }
                }
            }
        }

        /**
         * Exposes the views of the grid item binding to ProductViewHolder through the overridden
         * properties, which lets the shared product binding code fill them.
         */
        inner class ItemViewHolder(private val binding: ProductTwoHalfGridItemBinding) : ProductViewHolder(binding.root) {

            /**
             * The presenter is created on first use and then reused for the life of this holder.
             */
            private val presenterLazy = lazy { createPresenter() }

            fun getRootView(): View = binding.root

            override val thumbnailImageView: ImageView? = binding.productImage

            override val ageLimitCoverView: View? = binding.rRatedContainer

            override var adultOnlyImageView: ImageView? = binding.imgItem

            override var alcoholAdultOnlyImageView: ImageView? = binding.imgAlcoholItem

            override var videoIconImageView: ImageView? = binding.contentTypeIcon

            override var lottieAnimationView: LottieAnimationView? = binding.addWishAnimation

            override var charWrapTextView: CharWrapTextView? = binding.productTitle

            override var discountRateTextView: TextView? = binding.discountPercent

            override var salePriceTextView: TextView? = binding.discountPrice

            override var salePriceUnitTextView: TextView? = binding.discountPriceUnit

            override var flexibleFlagsView: FlexibleFlagsView? = binding.extraFlags

            fun createPresenter(): CartActionListener = ProductItemView(binding, this)

            override fun getPresenter(): CartActionListener = presenterLazy.value

            /**
             * Adjusts the shared product item rendering for this carousel: brand and name layout,
             * reaction text, a square image size and the wish button with its animation.
             */
            inner class ProductItemView(private val binding: ProductTwoHalfGridItemBinding, definedProductItemView: ProductItemViews) : AbstractProductItemView(binding.root.context, definedProductItemView) {
                /**
                 * 128dp in pixels from the system density; at density 2.0 this gives 256.
                 */
                private val minWidthLazy = lazy { (128 * Resources.getSystem().displayMetrics.density).toInt() }
                /**
                 * Width and height both equal the minimum width, so the image area is always
                 * square.
                 */
                private val widthLazy = lazy { minWidth }
                private val heightLazy = lazy { minWidth }
                private val minWidth get() = minWidthLazy.value
                private val viewModel = this@ProductCarouselViewHolder.viewModel

                override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType = FlexibleFlagsView.ColumnType.TWO_HALF

                override fun bindReactionText(data: ProductItem) {
                    // The reaction line appears only in "product_icontab_twohalf" modules and only
                    // when recentPdViewText is non-empty; every other case hides it.
                    if (this@CarouselAdapter.module?.moduleId == "product_icontab_twohalf") {

                        binding.reaction.run {
                            visibility = if (data.recentPdViewText?.isNotEmpty() == true) View.VISIBLE else View.GONE
                            text = data.recentPdViewText
                        }
                    } else {
                        binding.reaction.run {
                            visibility = View.GONE
                        }
                    }
                }
                
                override fun bindName(data: ProductItem) {
                    when (this@CarouselAdapter.module?.moduleId) {
                        "product_style_title_twohalf", "product_icontab_twohalf"  -> {
                            val productBrandOfProductItem = data.brandNameOfProductItem
                            val productItemName = data.productItemName
                            binding.productBrand.run {
                                visibility = if (productBrandOfProductItem.isNullOrEmpty()) View.GONE else View.VISIBLE

                                text = productBrandOfProductItem
                            }

                            binding.productTitle.run {
                                text = productItemName
                            }
                        }
                        else -> {
                            bindProductName(data)
                        }
                    }

                }

                override fun bindWishButton(data: ProductItem, isImpressed: Boolean) {
                    binding.addWishAnimation.run {
                        // Everything below runs only when showWishButton is true, so a hidden
                        // button keeps no click listener from this bind.
                        visibility = if (data.showWishButton()) View.VISIBLE else View.GONE
                        if (visibility == View.VISIBLE) {
                            val isAddWish = data.isAddWish
                            // isInitWishData is set by toggleWish right before a wish change, so
                            // only the rebind following a toggle animates; playWishAnimation
                            // clears the flag so later rebinds show the static icon.
                            if (data.isInitWishData) {
                                playWishAnimation(this, data, isAddWish)
                            } else {
                                setImageResource(if (isAddWish) R.drawable.common_icon_wish_on else R.drawable.common_icon_wish_off)
                            }
                            // The spoken description names the action a tap will perform: cancel
                            // when already wished, add otherwise.
                            contentDescription =
                                if (isAddWish) itemView.context.getString(R.string.tts_product_wish_cancel) else itemView.context.getString(R.string.tts_product_wish)
                            setRoleDescription()
                            setOnClickListener {
                                toggleWish(data)
                            }
                        }
                    }
                }

                fun isAlcoholItem(data: ProductItem): Boolean {
                    return data.isAlcoholCategory
                }

                fun onAdClick(data: ProductItem) {
                    // Ad clicks are reported only for "product_style_title_twohalf" modules, with
                    // redirectYn=false added to the product's click URL.
                    if (this@CarouselAdapter.module?.moduleId == "product_style_title_twohalf" && data.isAd) {
                        this@CarouselAdapter.module?.requestAdClickCall?.invoke(data.adClickIdUrl + "&redirectYn=false")
                    }
                }

                override val widthUnits: Int
                    get() = widthLazy.value

                override val heightUnits: Int
                    get() = heightLazy.value

                fun getViewModel(): DibsViewModel? = viewModel

                fun isRatedVisible(): Boolean = false

                private fun toggleWish(data: ProductItem) {
                    // The application context is cast to LotteOnApplication to read the current
                    // login state.
                    getViewContext().applicationContext.let {
                        val application = (it as LotteOnApplication)
                        if (application.userSession.loginInfo.isLogin) {
                            // Set before the request so that the rebind caused by the
                            // DibsViewModel result plays the wish animation.
                            data.isInitWishData = true
                            var eventType = LotteScreenFA.EventType.EVENT_ADD_TO_WISHLIST
                            val isAddWish = data.isAddWish
                            // The current isAddWish decides the direction: a wished product is
                            // removed and reported as a remove event, any other is added and
                            // reported as an add event.
                            if (isAddWish) {
                                eventType = LotteScreenFA.EventType.EVENT_REMOVE_FROM_WISHLIST
                                // absoluteAdapterPosition is passed along with the product
                                // numbers; handleResponse looks the product up again by the index
                                // carried in IndexedDibsResponse.
                                viewModel?.deleteProduct(data.sellerProductNumber ?: "", data.sellerItemNumber ?: "", data.productNumber ?: "", data.productSetYN ?: "N", absoluteAdapterPosition)

                            } else if (!isAddWish) {
                                viewModel?.addProduct(data.sellerProductNumber ?: "", data.sellerItemNumber ?: "", data.productNumber ?: "", data.productSetYN ?: "N", absoluteAdapterPosition)
                            }

                            LotteScreenFA.Builder().run {
                                setContextForBuilder(itemView.context)
                                setEventType(eventType)
                                setModuleJsonObj(data.moduleAnalysisJsonDataGA)
                                setContentJsonObj(data.moduleProductAnalysisJsonDataGA)
                                build()
                            }.sendFirebaseEvent()
                        } else {
                            // A user who is not logged in is sent to the login web view, and no
                            // wish request or analytics event is made.
                            Mover.openLanding(
                                Mover.Params(
                                    getViewContext(),
                                    LinkType.LOGIN_WEBVIEW
                                )
                            )
                        }

                    }

                }

                private fun playWishAnimation(animationView: LottieAnimationView, data: ProductItem, isAddWish: Boolean) {
                    // Cleared first so the animation plays only once per toggle even if the item
                    // is rebound again.
                    data.isInitWishData = false
                    if (animationView.visibility == View.VISIBLE) {
                        animationView.setAnimation(
                            if (isAddWish) "01_like_mo_20.json" else "01_like_mo_20_r.json"
                        )

                        // A repeat count of 0 plays the chosen animation once and leaves it on its
                        // last frame.
                        animationView.repeatCount = 0
                        animationView.playAnimation()

                    }
                }
            }
        }
    }

    /**
     * Inflates the carousel layout and passes the params through as the view model owner, which
     * decides whether wish features are active.
     */
    class ViewHolderFactory : app.injection.ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder =
            ProductTabTwohalfx2SwipeRefreshListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { binding ->
                    ProductCarouselViewHolder(binding, viewModelOwner = params)
                }
    }

    override fun onHolderDetached() {
        // Removes the observers that savePage registered with this holder as owner, so results
        // stop arriving once the holder is detached.
        viewModel?.resultLiveData?.removeObservers(this)
        super.onHolderDetached()
    }

    private fun handleResponse(result: Response<*>) {
        result.onSuccess { value ->
            if (value is IndexedDibsResponse) {
                val position = value.index
                val product = module?.productItemList?.getOrNull(position)
                // The update is applied only when the product at that index still has the same
                // spdNo and isIndexedResponse is set, so a result for a list that changed
                // meanwhile is ignored.
                if (product?.spdNo == value.spdNo && product != null && product.isIndexedResponse) {
                    // Only pdPickYn is written here, and only that one cell is rebound through
                    // notifyItemChanged rather than the whole carousel.
                    product.pdPickYn = if (value.isDibs) "Y" else "N"
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    override fun savePage() {
        super.savePage()
        // Results are observed with this holder as lifecycle owner from here until
        // onHolderDetached removes them.
        viewModel?.resultLiveData?.observe(this){ result ->
            handleResponse(result)
        }
    }

}
