/*
 * Shows a module's products as a horizontal two-row grid and keeps each card's wish state in step
 * with add and remove requests. ProductGridViewHolder owns the grid and a DibsViewModel, and hands
 * each bound module to the nested ProductAdapter. ProductAdapter builds card or fashion rows, and
 * each row's binder fills the views and sends add or remove requests through the shared view
 * model. Results come back through the view model's LiveData, which is observed from savePage
 * until onHolderDetached, and handleResponse updates the matching product and redraws only that
 * row.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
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
import com.renlavel.on.ui.ProductUnitFlagView
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.FashionProductItemBinding
import app.ui.binding.ProductTabTwohalfx2SwipeModuleItemBinding
import app.ui.binding.ProductTabTwohalfx2SwipeRefreshListBinding
import app.decoration.EdgeSpacingDecoration
import app.injection.BaseViewHolder
import app.list.setAccessibilityLabel
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import product.item.AbstractProductItemView
import product.item.CartActionListener
import product.item.ProductItemViews
import product.item.ProductViewHolder
import link.LinkType
import params.ViewHolderParams
import app.inject.presenter.DibsViewModel
import product.display.ProductItem
import viewutil.ViewPaddingUtils

/**
 * Outer row of the page list; it is also the lifecycle and ViewModel store owner that the inner
 * binders' requests and the result observer are tied to.
 */
class ProductGridViewHolder(
    private val binding: ProductTabTwohalfx2SwipeRefreshListBinding,
    private val listener: ViewHolderParams?
) : ViewModelOwnerViewHolder(binding.root) {

    /**
     * The module from the latest successful bind; handleResponse and getItemViewType read it,
     * while the adapter keeps its own copy set in the same bind.
     */
    var module: ProductMainSwipeListEntity? = null

    /**
     * Created only when params are given, with those params as the ViewModel factory; when it is
     * null, wish taps send no request and no results are observed.
     */
    private val viewModel: DibsViewModel? =
        listener?.let { ViewModelProvider(this.viewModelStore, it).get(DibsViewModel::class.java) }

    private val adapter = ProductAdapter()
    /**
     * Number of rows in the horizontal grid; the grid and the spacing decoration must use the same
     * count.
     */
    private val spanCount = 2
    /**
     * Applies a wish result to one product only if the product now at the response's index has the
     * same spdNo and is flagged isIndexedResponse. For example, a result for index 3 is dropped if
     * the list was swapped and item 3 now has another spdNo, so a stale reply never marks the
     * wrong card; on a match it sets pdPickYn to "Y" or "N" and redraws that one row.
     */
    private fun handleResponse(response: Response<*>) {
        response.onSuccess { data ->
            if (data is IndexedDibsResponse) {
                val product = this.module?.productItemList?.getOrNull(data.index)
                if (product?.spdNo == data.spdNo && product != null && product.isIndexedResponse) {
                    product.pdPickYn = if (data.isDibs) "Y" else "N"
                    adapter.notifyItemChanged(data.index)
                }
            }
        }
    }

    init {
        binding.recyclerView.apply {
            // Horizontal with two spans, so items fill column by column: positions 0 and 1 form
            // the first column and 2 and 3 the second.
            layoutManager = GridLayoutManager(itemView.context, spanCount, GridLayoutManager.HORIZONTAL, false)
            // The three spacings are given in dp and turned into pixels with the system density;
            // at density 3.0 they become 15, 36 and 48 px.
            addItemDecoration(
                EdgeSpacingDecoration(
                    spanCount,
                    (5 * Resources.getSystem().displayMetrics.density).toInt(),
                    (12 * Resources.getSystem().displayMetrics.density).toInt(),
                    (16 * Resources.getSystem().displayMetrics.density).toInt()
                )
            )
            adapter = this@ProductGridViewHolder.adapter
        }
    }

    /**
     * Returns false and changes nothing when the data is not a ProductMainSwipeListEntity;
     * otherwise it hands the module to the adapter, which resets impression tracking and rebinds
     * every item.
     */
    override fun bind(data: Any?, position: Int) = true.also {
        module = data as? ProductMainSwipeListEntity ?: return false
        setSubtitle(module!!.moduleId)
        adapter.updateModule(module!!)

        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // isRefresh is a one-shot flag: it is cleared here so later rebinds of the same module
        // keep the user's scroll position and only a refresh returns to the first item.
        if (module!!.isRefresh) {
            module!!.isRefresh = false
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Starts observing wish results with this holder as lifecycle owner; a second call adds
     * another observer unless onHolderDetached ran in between.
     */
    override fun savePage() {
        super.savePage()
        viewModel?.resultLiveData?.observe(this) { handleResponse(it) }
    }

    /**
     * Removes the observers before the base detach so no result reaches handleResponse after the
     * holder leaves the screen.
     */
    override fun onHolderDetached() {
        viewModel?.resultLiveData?.removeObservers(this)
        super.onHolderDetached()
    }


    /**
     * Builds the row from its layout; the view is inflated with attachToRoot false because the
     * parent RecyclerView attaches it itself.
     */
    class ProductGridViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val binding = ProductTabTwohalfx2SwipeRefreshListBinding.inflate(
                LayoutInflater.from(parent.context)
                , parent, false
            )
            return ProductGridViewHolder(binding, params)
        }
    }

    /**
     * Inner class so its rows can read the outer module and viewModel; every item in one module
     * uses the same view type.
     */
    inner class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * One tracker per adapter position; a position's tracker is made the first time that
         * position is bound and is reused until updateModule clears the map.
         */
        private val impressionLogs = HashMap<Int, ImpressionTracker>()

        var module: ProductMainSwipeListEntity? = null

        /**
         * On the first bind of a position, when the module allows impressions, makes a tracker,
         * initializes it with the view, module id and position, starts its attach listener, and
         * gives it a view-promotion analytics event built from the module's and the product's
         * analysis JSON. If the view is null, initialization and the listener are skipped but the
         * event is still assigned.
         */
        fun logImpression(view: View?, pos: Int) {
            module?.let { module ->
                if (module.enableImpression) {
                    var impression = impressionLogs[pos]
                    if (impression == null) {
                        impressionLogs[pos] = ImpressionTracker()
                        impression = impressionLogs[pos]
                        impression?.let { impression ->
                            impression.initImpression2(
                                view ?: return@let,
                                itemName = module.moduleId,
                                theImpressionNo = pos.toString(),
                                theHolderName = ImpressionTracker::class.java.simpleName
                            )
                            impression.setupAttachListener()
                        }
                    } else {
                        // a position that is already tracked gets no new event
                        impression = null
                    }
                    impression?.let { impression ->
                        impression.screenFa =
                            LotteScreenFA.Builder().apply {
                                setContextForBuilder(view?.context)
                                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                                setModuleJsonObj(module.moduleAnalysisJsonData)
                                setContentJsonObj(module.productItemList?.getOrNull(pos)?.moduleProductAnalysisJsonData)
                            }.build()
                    }
                }
            }
        }


        /**
         * Clears impression trackers so the new module's positions are logged again, then rebinds
         * everything, since the list may change entirely.
         */
        fun updateModule(module: ProductMainSwipeListEntity) {
            this.module = module
            impressionLogs.clear()
            notifyDataSetChanged()
        }

        /**
         * A module or product list that is null gives zero items.
         */
        override fun getItemCount(): Int {
            module?.productItemList?.let {
                return it.size
            }
            return 0
        }

        /**
         * Reads the outer holder's module, which bind sets before updating this adapter, so the
         * type always matches the module being shown.
         */
        override fun getItemViewType(position: Int): Int {
            if (this@ProductGridViewHolder.module?.moduleAttr?.isUITypeFashion == true) {
                return 6 // fashion item type
            }
            return 0
        }

        /**
         * Products are fetched with getOrNull, so an out-of-range position passes null to the
         * row's bind rather than throwing; the impression is logged after the row is filled.
         */
        override fun onBindViewHolder(
            viewHolder: RecyclerView.ViewHolder,
            position: Int
        ) {
            if (viewHolder is FashionProductViewHolder) {
                viewHolder.bind(
                    module?.productItemList?.getOrNull(position),
                    position

                )

            } else if (viewHolder is CardProductViewHolder) {
                viewHolder.bind(
                    module?.productItemList?.getOrNull(position),
                    position
                )
            }

            viewHolder.itemView.run {
                logImpression(this, position)
            }
        }

        /**
         * Type 6 builds a fashion row with a fixed width; any other type builds a standard card
         * whose width comes from its layout.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)

            if (viewType == 6) { // fashion item type
                val binding =
                    FashionProductItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )

                val viewHolder = FashionProductViewHolder(binding)

                // 298 dp converted with the system density, for example 596 px at density 2.0.
                val widthHeight = (298 * Resources.getSystem().displayMetrics.density).toInt()
                ViewPaddingUtils.setWidth(viewHolder.itemView, widthHeight)

                return viewHolder
            }

            val binding =
                ProductTabTwohalfx2SwipeModuleItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )

            return CardProductViewHolder(binding)
        }

        /**
         * Maps the card layout's views onto the ProductViewHolder slots so the shared base binding
         * can fill them; slots left null are not used for this layout.
         */
        inner class CardProductViewHolder(
            private val binding: ProductTabTwohalfx2SwipeModuleItemBinding
        ) : ProductViewHolder(binding.root) {

            override val thumbnailImageView: ImageView?
                get() = binding.productImageView

            override var salePriceUnitTextView: TextView? = binding.discountPriceUnitWon

            override val rootLayoutView: View?
                get() = binding.root

            override var lottieAnimationView: LottieAnimationView? = binding.addWishAnimationView

            override var charWrapTextView: CharWrapTextView? = binding.productTitleTextView

            override var salePriceTextView: TextView? = binding.discountPriceTextView
            override var discountRateTextView: TextView? = binding.discountPercentTextView
            override var promotionCommentTextView: TextView? = binding.cardBenefitTextView
            override var rentalPriceTagView: View? = binding.rentalPriceLabelView
            override var flexibleFlagsView: FlexibleFlagsView? = binding.extraFlagsView
            override var salesFlagRowView: ProductUnitFlagView? = binding.salesFlagContainer

            override var videoIconImageView: ImageView? = binding.contentTypeIcon

            override val ageLimitCoverView: View?
                get() = binding.rRatedContainer

            override var adultOnlyImageView: ImageView? = binding.imgItem19

            override var alcoholAdultOnlyImageView: ImageView? = binding.imgAlcoholItem19

            /**
             * The binder is made on first use and then kept for the life of the holder.
             */
            private val presenterInstance by lazy { createPresenter() }

            override fun getPresenter(): CartActionListener = presenterInstance

            fun createPresenter(): CartActionListener =
                CardProductItemBinder(binding, this)

            // Inner classes
            inner class CardProductItemBinder(
                private val binding: ProductTabTwohalfx2SwipeModuleItemBinding,
                definedProductItemView: ProductItemViews
            ) : AbstractProductItemView(binding.root.context, definedProductItemView) {

                fun isAlcoholProduct(product: ProductItem): Boolean {
                    return product.isAlcoholCategory
                }

                // The cart button never shows in this grid.
                override fun isCartVisible(data: ProductItem): Boolean {
                    return false
                }

                // 152 dp in pixels, used for both width and height so thumbnails are square; at
                // density 3.0 this is 456 px.
                private val width by lazy { (152 * Resources.getSystem().displayMetrics.density).toInt() }

                override val widthUnits by lazy { width }

                override val heightUnits by lazy { width }

                // Points at the outer holder's view model, so it is null when the holder was built
                // without params.
                var viewModel: DibsViewModel? = this@ProductGridViewHolder.viewModel

                // Runs after the base wish binding and acts only if that left the wish view
                // visible. A card whose wish state was just changed by a tap plays the animation
                // once; any other bind shows the static on or off icon. The description names the
                // action a tap would take, so a wished item is described as cancelling. The click
                // listener is replaced on each bind, so it always holds the current product.
                override fun bindWishButton(
                    data: ProductItem,
                    ignoreModuleAttr: Boolean
                ) {
                    super.bindWishButton(data, ignoreModuleAttr)

                    binding.addWishAnimationView.run {
                        if (visibility == View.VISIBLE) {
                            val addWish = data.isAddWish
                            if (data.isInitWishData) {
                                playWishAnimation(this, data, addWish)
                            } else {
                                setImageResource(
                                    if (addWish)
                                        R.drawable.common_icon_wish_on
                                    else
                                        R.drawable.common_icon_wish_off
                                )
                            }

                            contentDescription =
                                if (addWish)
                                    this@CardProductViewHolder.itemView.context.getString(R.string.tts_product_wish_cancel)
                                else
                                    this@CardProductViewHolder.itemView.context.getString(R.string.tts_product_wish)
                            setAccessibilityLabel()
                            setOnClickListener { onWishClick(data) }
                        }
                    }
                }

                // The rows follow the views that the base binding has just shown or hidden.
                override fun bindData(data: ProductItem) {
                    super.bindData(data)
                    bindContainerVisibility(data)
                }

                // The rental and origin price row is shown only when the rental label is; the flag
                // row stays visible if either the sales flags or the wish button is, and is
                // removed only when both are hidden.
                fun bindContainerVisibility(data: ProductItem) {
                    binding.rentalAndOriginPriceContainer.run {
                        visibility =
                            if (binding.rentalPriceLabelView.visibility == View.VISIBLE)
                                View.VISIBLE
                            else
                                View.GONE
                    }

                    binding.salesFlagAndCartContainer.run {
                        val isVisible =
                            binding.salesFlagContainer.visibility == View.VISIBLE
                                    || binding.addWishAnimationView.visibility == View.VISIBLE
                        visibility = if (isVisible) View.VISIBLE else View.GONE
                    }
                }

                private fun onWishClick(data: ProductItem) {
                    toggleWish(data)
                }

                // Clears isInitWishData before playing, so a later rebind of the same product,
                // such as after scrolling, shows the static icon instead of playing again.
                private fun playWishAnimation(
                    addWishAnimationView: LottieAnimationView,
                    data: ProductItem,
                    addWish: Boolean
                ) {
                    data.isInitWishData = false

                    addWishAnimationView.run {
                        if (visibility == View.VISIBLE) {
                            if (addWish) {
                                // The first asset is played when the product is now wished, the
                                // second when it is not.
                                setAnimation("01_like_mo_20.json")
                            } else {
                                setAnimation("01_like_mo_20_r.json")
                            }
                            // Zero repeats: the animation plays once and stops on its last frame.
                            repeatCount = 0
                            playAnimation()
                        }
                    }
                }

                // Logged-in users send a remove request when the product is wished and an add
                // request otherwise, then log the matching wishlist event. Users who are not
                // logged in are sent to the login web view, and no state or analytics change.
                private fun toggleWish(data: ProductItem) {

                    if ((getViewContext().applicationContext as LotteOnApplication).userSession.loginInfo().isLogin) {
                        // Marks the product so the next wish bind plays the animation instead of
                        // only setting the icon.
                        data.isInitWishData = true

                        var eventType = LotteScreenFA.EventType.EVENT_ADD_TO_WISHLIST
                        if (data.isAddWish) {
                            eventType = LotteScreenFA.EventType.EVENT_REMOVE_FROM_WISHLIST

                            // Null identifiers are sent as empty strings and a missing set flag as
                            // "N"; the row's absolute adapter position goes with the request, and
                            // handleResponse reads an index back from the result.
                            viewModel?.deleteProduct(
                                data.sellerProductNumber ?: "",
                                data.sellerItemNumber ?: "",
                                data.productNumber ?: "",
                                data.productSetYN ?: "N",
                                this@CardProductViewHolder.absoluteAdapterPosition
                            )
                        } else {

                            viewModel?.addProduct(
                                data.sellerProductNumber ?: "",
                                data.sellerItemNumber ?: "",
                                data.productNumber ?: "",
                                data.productSetYN ?: "N",
                                this@CardProductViewHolder.absoluteAdapterPosition
                            )
                        }

                        //add fba log
                        LotteScreenFA.Builder().apply {
                            setContextForBuilder(this@CardProductViewHolder.itemView.context)
                            setEventType(eventType)
                            setModuleJsonObj(data.moduleAnalysisJsonDataGA)
                            setContentJsonObj(data.moduleProductAnalysisJsonDataGA)
                        }.build().sendFirebaseEvent()

                    } else {
                        // Nothing is requested or logged here; the tap only leads to the login
                        // screen.
                        Mover.openLanding(
                            Mover.Params(getViewContext(), LinkType.LOGIN_WEBVIEW)
                        )
                    }
                }

                // Both row types lay out their flags in the TWO_HALFX2 column type.
                override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType {
                    return FlexibleFlagsView.ColumnType.TWO_HALFX2
                }
            }
        }

        /**
         * Fashion variant: fills fewer slots than the card, with no promotion, rental or
         * sales-flag views, and adds a brand name view.
         */
        inner class FashionProductViewHolder(
            private val binding: FashionProductItemBinding
        ) : ProductViewHolder (binding.root) {

            override val rootLayoutView: View?
                get() = binding.root

            override val thumbnailImageView: ImageView?
                get() = binding.productImageView

            override var salePriceUnitTextView: TextView? = binding.discountPriceUnitWon

            override var lottieAnimationView: LottieAnimationView? = binding.addWishAnimationView

            override var charWrapTextView: CharWrapTextView? = binding.productTitleTextView

            fun getBrandNameView(): TextView {
                return binding.tvBrandName
            }

            override var salePriceTextView: TextView? = binding.discountPriceTextView
            override var discountRateTextView: TextView? = binding.discountPercentTextView

            override var flexibleFlagsView: FlexibleFlagsView? = binding.extraFlagsView
            override var adultOnlyImageView: ImageView? = binding.imgItem19

            override var videoIconImageView: ImageView? = binding.contentTypeIcon

            override val ageLimitCoverView: View?
                get() = binding.rRatedContainer

            override var alcoholAdultOnlyImageView: ImageView? = binding.imgAlcoholItem19

            /**
             * The binder is created on the first call and the same one is returned afterwards.
             */
            override fun getPresenter(): CartActionListener = presenterLazy.value

            private val presenterLazy = lazy { createPresenter() }

            fun createPresenter(): CartActionListener {
                return FashionProductItemBinder(binding, this)
            }

            /**
             * Fills a fashion row with its own brand and title text and the same wish handling as
             * the standard card.
             */
            inner class FashionProductItemBinder(
                private val binding: FashionProductItemBinding,
                definedProductItemView: ProductItemViews
            ) : AbstractProductItemView(binding.root.context, definedProductItemView) {

                fun isAlcoholProduct(product: ProductItem): Boolean {
                    return product.isAlcoholCategory
                }

                override fun isCartVisible(data: ProductItem): Boolean {
                    return false
                }

                /**
                 * Same square 152 dp thumbnail size as the standard card.
                 */
                private val width by lazy { (152 * Resources.getSystem().displayMetrics.density).toInt() }
                override val widthUnits by lazy { width }

                override val heightUnits by lazy { width }

                var viewModel: DibsViewModel? = this@ProductGridViewHolder.viewModel

                /**
                 * Sets only the brand, the title and the container row; it does not call the base
                 * bindData. Brand text is written only when non-null, but the view is hidden for
                 * both null and empty values, so old text from a recycled row is never shown. The
                 * title's description is the product name followed by the button label string.
                 */
                override fun bindData(data: ProductItem) {
                    data.brandNameOfProductItem?.let {
                        getBrandNameView().text = it
                    }

                    getBrandNameView().visibility = if(data.brandNameOfProductItem.isNullOrEmpty()) View.GONE else View.VISIBLE

                    val productItemName = data.productItemName
                    this@FashionProductViewHolder.binding.productTitleTextView.run {
                        text = productItemName
                        contentDescription = "$productItemName${context.getString(R.string.tts_button)}"
                    }
                    bindContainerVisibility(data)
                }


                /**
                 * Same flow as the standard card: only a visible wish view is changed, a
                 * just-tapped product plays the animation, and the listener is rebound with the
                 * current product.
                 */
                override fun bindWishButton(
                    data: ProductItem,
                    ignoreModuleAttr: Boolean
                ) {
                    super.bindWishButton(data, ignoreModuleAttr)
                    binding.addWishAnimationView.run {
                        if (visibility == View.VISIBLE) {
                            val addWish = data.isAddWish
                            if (data.isInitWishData) {
                                playWishAnimation(binding.addWishAnimationView, data, addWish)
                            } else {
                                setImageResource(
                                    if (addWish)
                                        R.drawable.common_icon_wish_on
                                    else
                                        R.drawable.common_icon_wish_off
                                )
                            }

                            contentDescription =
                                if (addWish)
                                    this@FashionProductViewHolder.itemView.context.getString(R.string.tts_product_wish_cancel)
                                else
                                    this@FashionProductViewHolder.itemView.context.getString(R.string.tts_product_wish)
                            setAccessibilityLabel()
                            setOnClickListener { onWishClick(data) }
                        }
                    }
                }

                /**
                 * The container row follows the wish button alone, since this layout has no sales
                 * flag row.
                 */
                fun bindContainerVisibility(data: ProductItem) {
                    binding.salesFlagAndCartContainer.run {
                        val isVisible = binding.addWishAnimationView.visibility == View.VISIBLE
                        visibility = if (isVisible) View.VISIBLE else View.GONE
                    }
                }

                private fun onWishClick(data: ProductItem) {
                    toggleWish(data)
                }

                /**
                 * Clears the just-tapped flag before playing so the animation runs once per tap,
                 * not on every rebind.
                 */
                private fun playWishAnimation(
                    addWishAnimationView: LottieAnimationView,
                    data: ProductItem,
                    addWish: Boolean
                ) {
                    data.isInitWishData = false

                    addWishAnimationView.run {
                        if (visibility == View.VISIBLE) {
                            if (addWish) {
                                setAnimation("01_like_mo_20.json")
                            } else {
                                setAnimation("01_like_mo_20_r.json")
                            }
                            repeatCount = 0
                            playAnimation()
                        }
                    }
                }

                /**
                 * Same request, analytics and login rules as the standard card's toggleWish, with
                 * this row's position sent along with the request.
                 */
                private fun toggleWish(data: ProductItem) {

                    if ((getViewContext().applicationContext as LotteOnApplication).userSession.loginInfo().isLogin) {
                        data.isInitWishData = true

                        var eventType = LotteScreenFA.EventType.EVENT_ADD_TO_WISHLIST
                        if (data.isAddWish) {
                            eventType = LotteScreenFA.EventType.EVENT_REMOVE_FROM_WISHLIST

                            // Missing identifiers become empty strings and a missing set flag
                            // becomes "N", as in the standard card.
                            viewModel?.deleteProduct(
                                data.sellerProductNumber ?: "",
                                data.sellerItemNumber ?: "",
                                data.productNumber ?: "",
                                data.productSetYN ?: "N",
                                this@FashionProductViewHolder.absoluteAdapterPosition
                            )
                        } else {

                            viewModel?.addProduct(
                                data.sellerProductNumber ?: "",
                                data.sellerItemNumber ?: "",
                                data.productNumber ?: "",
                                data.productSetYN ?: "N",
                                this@FashionProductViewHolder.absoluteAdapterPosition
                            )
                        }

                        //add fba log
                        LotteScreenFA.Builder().apply {
                            setContextForBuilder(this@FashionProductViewHolder.itemView.context)
                            setEventType(eventType)
                            setModuleJsonObj(data.moduleAnalysisJsonDataGA)
                            setContentJsonObj(data.moduleProductAnalysisJsonDataGA)
                        }.build().sendFirebaseEvent()

                    } else {
                        Mover.openLanding(
                            Mover.Params(getViewContext(), LinkType.LOGIN_WEBVIEW)
                        )
                    }
                }

                /**
                 * Uses the same flag column type as the standard card, so both row types lay out
                 * flags alike.
                 */
                override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType {
                    return FlexibleFlagsView.ColumnType.TWO_HALFX2
                }
            }

        }
    }

}
