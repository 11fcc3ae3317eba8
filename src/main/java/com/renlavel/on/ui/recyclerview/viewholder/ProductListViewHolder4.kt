/*
 * Shows a module of products as a two-row, horizontally scrolling grid and keeps each card's wish
 * state in step with a DibsViewModel. onBind takes a ProductMainSwipeListEntity and passes it to
 * ProductAdapter. The adapter binds each position's ProductItem through a ProductItemViewHolder,
 * whose lazily made ProductItemBinder fills the views and handles wish taps. Wish results come
 * back through resultLiveData, which is observed from savePage until onHolderDetached and updates
 * the item at the returned index. Impression trackers are kept per adapter position and are
 * dropped whenever a new module is bound.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.list.setAccessibilityLabel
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
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonObject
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
import app.ui.binding.ProductTabTwohalfx2SwipeModuleItemBinding
import app.ui.binding.ProductTabTwohalfx2SwipeRefreshListBinding
import app.decoration.EdgeSpacingDecoration
import app.inject.presenter.DibsViewModel
import link.LinkType
import params.ViewHolderParams
import product.item.AbstractProductItemView
import product.item.CartActionListener
import product.item.ProductItemViews
import product.item.ProductViewHolder
import product.display.ProductItem
import util.unboxInt

/**
 * The eventListener is handed to ViewModelProvider as its factory. When it is null, no view model
 * exists, so wish taps reach no view model and no result observer is registered.
 */
class ProductListViewHolder4(
    private val binding: ProductTabTwohalfx2SwipeRefreshListBinding,
    eventListener: ViewHolderParams?,
) : ViewModelOwnerViewHolder(binding.root) {

    /**
     * With a HORIZONTAL GridLayoutManager the spans are rows, so cards fill two rows column by
     * column. The same count is given to the edge spacing decoration.
     */
    private val spanCount = 2

    class ProductListViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(viewGroup: ViewGroup, listener: ViewHolderParams?): BaseViewHolder {
            val binding = ProductTabTwohalfx2SwipeRefreshListBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            return ProductListViewHolder4(binding, listener)
        }
    }

    /**
     * This is the entity from the last successful onBind, and onViewModelResponse reads it to find
     * the item at a response's index. It stays null until the first bind.
     */
    private var moduleData: ProductMainSwipeListEntity? = null

    /**
     * Obtained from this holder's own viewModelStore.
     */
    private val viewModel: DibsViewModel? = eventListener?.let {
        ViewModelProvider(viewModelStore, it).get(DibsViewModel::class.java)
    }

    /**
     * One adapter per holder, kept across binds; updateModule swaps its data.
     */
    private val adapter = ProductAdapter()

    init {
        binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, spanCount, RecyclerView.HORIZONTAL, false)
        // The spacings are 5, 12 and 16 dp converted with the system display density. For example,
        // density 3.0 gives 15, 36 and 48 px, truncated by toInt.
        binding.recyclerView.addItemDecoration(EdgeSpacingDecoration(spanCount, (5 * Resources.getSystem().displayMetrics.density).toInt(), (12 * Resources.getSystem().displayMetrics.density).toInt(), (16 * Resources.getSystem().displayMetrics.density).toInt()))
        binding.recyclerView.adapter = adapter
    }

    /**
     * Data that is not a ProductMainSwipeListEntity returns false before any state changes.
     */
    override fun onBind(data: Any?, index: Int): Boolean {
        val entity = data as? ProductMainSwipeListEntity ?: return false
        this.moduleData = entity
        setSubtitle(entity.moduleId)
        // updateModule rebinds every card. Change animations are turned off right after, so these
        // rebinds and later single-item redraws happen in place.
        adapter.updateModule(entity)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // isRefresh is a one-shot flag on the entity. Clearing it means a later rebind of the same
        // entity keeps its scroll position, and only a refresh jumps back to the first card.
        if (entity.isRefresh) {
            entity.isRefresh = false
            binding.recyclerView.scrollToPosition(0)
        }
        return true
    }

    private fun setupUpdatedResponseObserver() {
        // The observer uses this holder as its lifecycle owner, which lets onHolderDetached remove
        // it by owner.
        viewModel?.resultLiveData?.observe(this) { onViewModelResponse(it) }
    }

    /**
     * A result is applied only if its index is still inside the current list and the item there
     * has the same spdNo and is marked isIndexedResponse. For example, if a response for index 3
     * arrives after the list was replaced and position 3 now holds another product, nothing
     * changes.
     */
    private fun onViewModelResponse(response: Response<*>) {
        response.onSuccess { data ->
            if (data is IndexedDibsResponse) {
                val targetIndex = data.index
                val entity = moduleData
                val item = entity?.productItemList?.getOrNull(targetIndex)

                if (item?.spdNo == data.spdNo && item != null && item.isIndexedResponse) {
                    // The pick flag is stored as "Y" or "N" strings rather than a Boolean.
                    item.pdPickYn = if (data.isDibs) "Y" else "N"
                    // Only the changed card is rebound, so the rest of the row keeps its state.
                    adapter.notifyItemChanged(targetIndex)
                }
            }
        }
    }

    /**
     * Observation starts only after the base class has saved the page.
     */
    override fun savePage() {
        super.savePage()
        setupUpdatedResponseObserver()
    }

    /**
     * Observers are removed before the base detach runs, so no result reaches a detached holder.
     */
    override fun onHolderDetached() {
        viewModel?.resultLiveData?.removeObservers(this)
        super.onHolderDetached()
    }

    inner class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * This is set to the same entity as the outer moduleData, through updateModule.
         */
        var moduleData: ProductMainSwipeListEntity? = null
        /**
         * Keyed by adapter position and cleared in updateModule, so each position of a module holds
         * one tracker at a time.
         */
        private val impressionMap = HashMap<Int, ImpressionTracker>()

        /**
         * Trackers are keyed by position, so they are discarded when a new list arrives, and every
         * card is rebound.
         */
        fun updateModule(entity: ProductMainSwipeListEntity) {
            moduleData = entity
            impressionMap.clear()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            val items = moduleData?.productItemList
            return items?.size.unboxInt()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemViewHolder {
            val itemBinding = ProductTabTwohalfx2SwipeModuleItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ProductItemViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItem(holder as ProductItemViewHolder, position)
        }

        /**
         * The item is null when the position is past the list, and holder.bind receives it as is.
         * Impression tracking runs after binding so that it sees the bound view.
         */
        fun bindItem(holder: ProductItemViewHolder, position: Int) {
            val entity = moduleData
            val item = entity?.productItemList?.getOrNull(position)
            holder.bind(item, position)
            trackImpression(holder, position)
        }

        fun trackImpression(holder: ProductItemViewHolder, position: Int) {
            val entity = moduleData
            // Without a module or with impressions disabled, no tracker is touched.
            if (entity == null || !entity.enableImpression) return

            // A tracker this view still carries for another item sends nothing for the item shown
            // now.
            holder.impressionTracker?.takeIf { it !== impressionMap[position] }?.screenFa = null
            // The promotion view event is attached only when the tracker for this position is created
            var impression: ImpressionTracker? = null
            // A position keeps its tracker unless the tracker's view was detached before it sent;
            // then a new one is set up on the view now bound. Otherwise impression stays null, so
            // neither the attach listener nor the screen event is set up twice.
            if (impressionMap[position]?.isViewMissing() != false) {
                // On the first bind of position 4 the map has no entry, so the safe call yields
                // null, null != false is true, and a tracker is made. On a rebind whose tracker
                // view is still attached, isViewMissing returns false and this branch is skipped.
                impressionMap[position] = ImpressionTracker()
                impression = impressionMap[position]
                holder.impressionTracker = impression
                impression?.let {
                    // The tracker is tied to this item view and identified by the module id and
                    // the position as a string.
                    it.initImpression2(
                        holder.itemView, null, entity.moduleId, position.toString(),
                        ImpressionTracker::class.java.simpleName, null
                    )
                    it.setupAttachListener()
                }
            }

            impression?.let {
                // The promotion event carries the module's analysis JSON and, when the position is
                // inside the list, that item's product analysis JSON. Otherwise the content is
                // null.
                val builder = LotteScreenFA.Builder()
                builder.setContextForBuilder(holder.itemView.context)
                builder.setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                builder.setModuleJsonObj(entity.moduleAnalysisJsonData)

                var contentJson: JsonObject? = null
                if (entity.productItemList != null) {
                    val item = entity.productItemList?.getOrNull(position)
                    if (item != null) contentJson = item.moduleProductAnalysisJsonData
                }
                builder.setContentJsonObj(contentJson)
                it.setScreenFa(builder.build())
            }
        }

        /**
         * Maps this layout's views onto the ProductViewHolder slots and hands binding work to its
         * presenter.
         */
        inner class ProductItemViewHolder(
            private val binding: ProductTabTwohalfx2SwipeModuleItemBinding
        ) : ProductViewHolder(binding.root) {

            // The impression tracker last set up on this item view.
            var impressionTracker: ImpressionTracker? = null

            // The base holder's slots, as ProductItemViews documents them, filled with
            // this layout's views.
            override val rootLayoutView: View?
                get() = binding.root

            override val ageLimitCoverView: View?
                get() = binding.rRatedContainer
            override var rentalPriceTagView: View? = binding.rentalPriceLabelView

            override val thumbnailImageView: ImageView?
                get() = binding.productImageView
            fun getArriveFlagView(): ImageView = binding.productArriveFlagView
            override var adultOnlyImageView: ImageView? = binding.imgItem19
            override var videoIconImageView: ImageView? = binding.contentTypeIcon
            override var alcoholAdultOnlyImageView: ImageView? = binding.imgAlcoholItem19

            override var discountRateTextView: TextView? = binding.discountPercentTextView
            override var promotionCommentTextView: TextView? = binding.cardBenefitTextView
            override var salePriceTextView: TextView? = binding.discountPriceTextView
            override var salePriceUnitTextView: TextView? = binding.discountPriceUnitWon

            override var charWrapTextView: CharWrapTextView? = binding.productTitleTextView
            override var lottieAnimationView: LottieAnimationView? = binding.addWishAnimationView
            override var salesFlagRowView: ProductUnitFlagView? = binding.salesFlagContainer
            override var flexibleFlagsView: FlexibleFlagsView? = binding.extraFlagsView

            /**
             * The presenter is created once per holder, on the first getPresenter call, and reused
             * on every later bind.
             */
            private val presenterInstance: CartActionListener by lazy { createPresenter() }

            fun createPresenter(): CartActionListener {
                // The holder passes itself as the ProductItemViews the binder draws into.
                return ProductItemBinder(binding, this)
            }

            override fun getPresenter(): CartActionListener = presenterInstance

            inner class ProductItemBinder(
                private val binding: ProductTabTwohalfx2SwipeModuleItemBinding,
                definedProductItemView: ProductItemViews
            ) : AbstractProductItemView(binding.root.context, definedProductItemView) {

                /**
                 * Copies the outer holder's view model reference when the binder is created, so it
                 * is null whenever the outer one is.
                 */
                private var viewModel: DibsViewModel? = this@ProductListViewHolder4.viewModel

                /**
                 * Cards are a 152 dp square. For example, density 2.0 gives 304 px for both
                 * widthUnits and heightUnits.
                 */
                private val itemWidthPx: Int by lazy {
                    (152 * Resources.getSystem().displayMetrics.density).toInt()
                }
                private val widthPx: Int by lazy { itemWidthPx }
                private val heightPx: Int by lazy { itemWidthPx }

                fun getViewModel(): DibsViewModel? = viewModel
                override val widthUnits: Int get() = widthPx
                override val heightUnits: Int get() = heightPx
                override fun getFlagsLayoutType(): FlexibleFlagsView.ColumnType = FlexibleFlagsView.ColumnType.TWO_HALFX2

                fun shouldHideBadge(): Boolean = false
                fun isAlcoholItem(data: ProductItem): Boolean = data.isAlcoholCategory

                // The flag and price rows follow the views that bindDataBase has just shown or
                // hidden.
                override fun bindData(data: ProductItem) {
                    bindDataBase(data)
                    bindFlagContainers(data)
                }

                /**
                 * The base class decides visibility first. A hidden wish button gets no icon,
                 * label or click listener here.
                 */
                override fun bindWishButton(data: ProductItem, isToday: Boolean) {
                    super.bindWishButton(data, isToday)
                    val wishButtonView = binding.addWishAnimationView

                    if (wishButtonView.visibility != View.VISIBLE) {
                        return
                    }

                    val isWishAdded = data.isAddWish
                    // isInitWishData is set by toggleWish, so the first bind after a tap plays the
                    // animation and clears the flag. Any other bind just sets the static on or off
                    // icon.
                    if (data.isInitWishData) {
                        playWishAnimation(wishButtonView, data, isWishAdded)
                    } else {
                        val resId = if (isWishAdded) R.drawable.common_icon_wish_on else R.drawable.common_icon_wish_off
                        wishButtonView.setImageResource(resId)
                    }

                    // The label names the action a tap will take. An added item reads as a cancel
                    // action, and any other item as an add action.
                    val label = if (isWishAdded) itemView.context.getString(R.string.tts_product_wish_cancel) else itemView.context.getString(R.string.tts_product_wish)
                    wishButtonView.contentDescription = label
                    wishButtonView.setAccessibilityLabel()
                    wishButtonView.setOnClickListener { view -> onWishClicked(data, view) }
                }

                private fun onWishClicked(data: ProductItem, view: View) {
                    toggleWish(data)
                }

                /**
                 * A user who is not logged in is sent to the login page, and nothing else happens:
                 * no flag, no request and no analytics event.
                 */
                private fun toggleWish(data: ProductItem) {
                    val app = getViewContext().applicationContext as LotteOnApplication
                    val isLoggedIn = app.userSession.loginInfo().isLogin

                    if (!isLoggedIn) {
                        Mover.openLanding(Mover.Params(getViewContext(), LinkType.LOGIN_WEBVIEW))
                        return
                    }

                    // The flag is set before the request so that the next bind of this card
                    // animates the change.
                    data.isInitWishData = true
                    val wasAdded = data.isAddWish

                    // The state before the tap picks delete or add. Missing ids are sent as empty
                    // strings and a missing set flag as "N", together with the card's adapter
                    // position. This method does not change isAddWish.
                    val vm = getViewModel()
                    if (vm != null) {
                        if (wasAdded) {
                            vm.deleteProduct(
                                data.sellerProductNumber ?: "",
                                data.sellerItemNumber ?: "",
                                data.productNumber ?: "",
                                data.productSetYN ?: "N",
                                absoluteAdapterPosition
                            )
                        } else {
                            vm.addProduct(
                                data.sellerProductNumber ?: "",
                                data.sellerItemNumber ?: "",
                                data.productNumber ?: "",
                                data.productSetYN ?: "N",
                                absoluteAdapterPosition
                            )
                        }
                    }

                    // The wishlist event is sent even when there is no view model. Its type
                    // follows the state before the tap, so removing an added item logs a removal.
                    val eventPayload = LotteScreenFA.Builder().apply {
                        setContextForBuilder(this@ProductItemViewHolder.itemView.context)
                        setEventType(if (wasAdded) LotteScreenFA.EventType.EVENT_REMOVE_FROM_WISHLIST else LotteScreenFA.EventType.EVENT_ADD_TO_WISHLIST)
                        setModuleJsonObj(data.moduleAnalysisJsonDataGA)
                        setContentJsonObj(data.moduleProductAnalysisJsonDataGA)
                    }
                    eventPayload.build().sendFirebaseEvent()
                }

                /**
                 * Clearing the flag first means only one bind per tap animates. The forward file
                 * plays for an added item and the _r file for one that is not added, with
                 * repeatCount 0 so it plays once.
                 */
                private fun playWishAnimation(image: LottieAnimationView, data: ProductItem, isWishAdded: Boolean) {
                    data.isInitWishData = false
                    val animation = if (isWishAdded) "01_like_mo_20.json" else "01_like_mo_20_r.json"
                    image.setAnimation(animation)
                    image.repeatCount = 0
                    image.playAnimation()
                }

                /**
                 * The row containers follow the visibility that bindDataBase has just given their
                 * children. The sales-flag row stays visible if either the flags or the wish
                 * button show, and the rental row follows the rental price tag. Rows with nothing
                 * in them are set to GONE so they take no space.
                 */
                fun bindFlagContainers(data: ProductItem) {
                    val isSalesFlagVisible = binding.salesFlagContainer.visibility == View.VISIBLE || binding.addWishAnimationView.visibility == View.VISIBLE
                    val isHuIconVisible = binding.rentalPriceLabelView.visibility == View.VISIBLE

                    binding.salesFlagAndCartContainer.visibility = if (isSalesFlagVisible) View.VISIBLE else View.GONE
                    binding.rentalAndOriginPriceContainer.visibility = if (isHuIconVisible) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
