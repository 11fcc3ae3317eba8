/*
 * Feeds a RecyclerView with the product cards of one ProductMainSwipeListEntity, optionally
 * followed by a single see-more cell. setModuleData replaces the whole module, numbers each
 * product by its position, resets impression tracking and rebinds everything. getItemViewType maps
 * the module id and display flags to a view type, and onCreateViewHolder turns that type into a
 * card holder with a fixed height. A full bind fills a card and starts impression tracking once
 * per position, while onDibsUpdated triggers a partial bind that only refreshes one card's wish
 * state.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.inject.presenter.DibsViewModel
import app.ui.binding.ProductSeeMoreBinding
import app.ui.binding.ProductTwoHalfSwipeItemBinding
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import product.item.ProductViewHolder
import util.orZero
import viewutil.ViewPaddingUtils

class RecyclerAdapterImpl : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The single source for item count, view types and binding; a null module means no items.
     */
    private var moduleData: ProductMainSwipeListEntity? = null

    /**
     * Holds one tracker per adapter position, created on the first bind of that position and
     * cleared when the module is replaced, so each position is set up once per module.
     */
    private val impressionMap = HashMap<Int, ImpressionTracker>()

    /**
     * Handed to each card holder when it is created, so holders created before setListener receive
     * the earlier value.
     */
    private var listener: DibsViewModel? = null

    fun setModuleData(moduleData: ProductMainSwipeListEntity?) {
        this.moduleData = moduleData
        // A wish tap names its card by this position (updateWishState, onDibsUpdated).
        moduleData?.productItemList?.forEachIndexed { position, product -> product.moduleItemPosition = position }
        impressionMap.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val dataSize = moduleData?.productItemList?.size.orZero()
        val hasMore = moduleData?.isMoreProduct ?: false
        // Example: 6 products with isMoreProduct true gives 7 items, and the see-more cell sits at
        // position 6.
        return if (hasMore) dataSize + 1 else dataSize
    }

    override fun getItemViewType(position: Int): Int {
        // The see-more slot is the index equal to the product count, one past the last product,
        // and type 1 there overrides any module-specific type.
        if (moduleData?.isMoreProduct == true && position == moduleData?.productItemList?.size) {
            return 1
        }

        // Each module id picks a base card type, and the discount-amount flag, or for some ids the
        // rank flag, moves it to a taller variant; discount is checked first. Example:
        // product_twohalf with dcAplyTotAmtDispYn "Y" gives 15, with only rankDpYn "Y" gives 16,
        // and otherwise 14.
        return when (moduleData?.moduleId) {
            "product_two_layer_refresh" -> if (isDiscountAmountDisplayed) 9 else if (isRankDpTwoHalf) 10 else 2
            "product_tab_contents_comb" -> if (isDiscountAmountDisplayed) 12 else 4
            "product_tab_twohalf_title" -> if (isDiscountAmountDisplayed) 15 else if (isRankDpTwoHalf) 16 else 14
            "d_wish_07" -> 3
            "d_cx_reco_03" -> if (isDiscountAmountDisplayed) 9 else if (isRankDpTwoHalf) 10 else 2
            "d_cx_reco_13" -> if (isDiscountAmountDisplayed) 9 else if (isRankDpTwoHalf) 10 else 2
            "d_cx_reco_15" -> if (isDiscountAmountDisplayed) 9 else if (isRankDpTwoHalf) 10 else 2
            "d_cx_reco_16" -> if (isDiscountAmountDisplayed) 9 else if (isRankDpTwoHalf) 10 else 2
            "keyword_02" -> if (isDiscountAmountDisplayed) 15 else if (isRankDpTwoHalf) 16 else 14

            "d_deal_cx_reco_01" -> if (isDiscountAmountDisplayed) 15 else if (isRankDpTwoHalf) 16 else 14
            "product_twohalf_refresh" -> if (isDiscountAmountDisplayed) 11 else {
                // Only product_twohalf_refresh looks at extraFlagDispYn, choosing 17 over 5 when
                // no discount amount is shown.
                if (moduleData?.moduleAttr?.extraFlagDispYn == "Y") 17 else 5
            }
            "d_search_14" -> if (isDiscountAmountDisplayed) 15 else if (isRankDpTwoHalf) 16 else 14
            "product_theme" -> if (isDiscountAmountDisplayed) 12 else 4
            "product_twohalf" -> if (isDiscountAmountDisplayed) 15 else if (isRankDpTwoHalf) 16 else 14
            "product_25" -> if (isDiscountAmountDisplayed) 15 else if (isRankDpTwoHalf) 16 else 14
            "product_26" -> if (isDiscountAmountDisplayed) 13 else 7
            else -> if (isDiscountAmountDisplayed) 8 else 0
        }
    }

    private val isDiscountAmountDisplayed: Boolean
        get() {
            val isDisplayed = moduleData?.moduleAttr?.dcAplyTotAmtDispYn
            // The comparison ignores case, so "y" also counts; a null flag compares as false.
            return isDisplayed.equals("Y", true)

        }

    private val isRankDpTwoHalf: Boolean
        get() {
            // Both conditions must hold, so a rank flag on any other module has no effect here.
            return moduleData?.rankDpYn == "Y" && moduleData?.moduleId == "product_twohalf"
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        if (holder is ProductViewHolder) {
            // An index outside the product list returns without binding or tracking.
            val product = moduleData?.productItemList?.let {
                it.getOrNull(position)
            } ?: return

            val mallNumber = moduleData?.mallNumber
            val moduleId = moduleData?.moduleId
            val areaId = moduleData?.areaId

            holder.bindProduct(
                product,
                mallNumber,
                moduleId,
                areaId,
                moduleData?.cartBtnEpsrYn,
                moduleData?.cartResultMap?.get(position),
                moduleData?.moduleAttr,
                holder as LifecycleOwner
            )
            // This runs on every full bind, but trackImpression only sets up a tracker the first
            // time a position is seen.
            trackImpression(holder, position)
        } else if (holder is ProductSeeMoreViewHolder) {
            holder.bind(moduleData)
        }

    }

    private fun trackImpression(holder: ProductViewHolder, position: Int) {
        val module = moduleData ?: return
        // Modules with impressions disabled never create trackers.
        if (!module.enableImpression) return

        var impressionTracker = impressionMap[position]
        if (impressionTracker == null) {
            impressionMap[position] = ImpressionTracker()
            impressionTracker = impressionMap[position]

            impressionTracker?.initImpression2(
                holder.itemView,
                null,
                module.moduleId,
                position.toString(),
                ImpressionTracker::class.java.simpleName,
                null
            )
            impressionTracker?.setupAttachListener()
        } else {
            // Only a tracker created just now gets its screen event
            impressionTracker = null
        }

        // The block runs only for a tracker created in this call, so the view-promotion event is
        // built once per position per module.
        impressionTracker?.let { tracker ->
            val fa = LotteScreenFA.Builder().apply {
                setContextForBuilder(holder.itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(module.moduleAnalysisJsonData)
                setContentJsonObj(
                    module.productItemList?.let {
                        it.getOrNull(position)?.moduleProductAnalysisJsonData
                    }
                )
                // When enabled, only the card at position 0 carries the module impression flag, so
                // the module is counted once rather than once per card.
                if (module.showModuleImpression) setShowModuleImpression(position == 0)
            }
            tracker.setScreenFa(fa.build())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 is the see-more cell; every other type shares the same card binding and differs
        // only in height and in the viewType given to the holder.
        return if (viewType == 1) {
            ProductSeeMoreViewHolder(
                ProductSeeMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            createItemViewHolder(parent, viewType)
        }
    }

    private fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ProductTwoHalfSwipeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder keeps the module object that is current at creation, and a later
        // setModuleData changes only this adapter's field.
        val entity = moduleData
        val viewHolder = ProductTwoHalfSwipeItemViewHolder(
            binding,
            viewType,
            entity,
            listener
        )
        applyItemHeight(viewHolder, viewType)
        return viewHolder
    }

    private fun applyItemHeight(holder: RecyclerView.ViewHolder, viewType: Int) {
        val view = holder.itemView
        // System display density converts the dp heights to pixels. For example, type 2 at density
        // 3.0 gives 273 * 3 = 819 px.
        val davDensity = Resources.getSystem().displayMetrics.density
        val height = when (viewType) {
            0 -> (295 * davDensity).toInt()
            2 -> (273 * davDensity).toInt()
            3 -> (296 * davDensity).toInt()
            4 -> (330 * davDensity).toInt()
            5 -> (240 * davDensity).toInt()
            7 -> (310 * davDensity).toInt()
            // Discount variants add 18 dp to their base height and rank variants add 36 dp. Each
            // part is truncated separately, so at density 2.625 type 8 is 774 + 47 = 821 px.
            8 -> (295 * davDensity).toInt() + (18 * davDensity).toInt()
            9 -> (273 * davDensity).toInt() + (18 * davDensity).toInt()
            10 -> (273 * davDensity).toInt() + (36 * davDensity).toInt()
            11 -> (265 * davDensity).toInt() + (18 * davDensity).toInt()
            12 -> (330 * davDensity).toInt() + (18 * davDensity).toInt()
            13 -> (328 * davDensity).toInt()
            14 -> (317 * davDensity).toInt()
            15 -> (317 * davDensity).toInt() + (18 * davDensity).toInt()
            16 -> (317 * davDensity).toInt() + (36 * davDensity).toInt()
            17 -> (265 * davDensity).toInt()
            else -> (323 * davDensity).toInt()
        }
        ViewPaddingUtils.setHeight(view, height)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, which the base implementation routes to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the wish payload is handled; any other non-empty payload leaves the view
            // unchanged, with no fallback to a full bind.
            if (payloads.contains(DIBS_UPDATE_PAYLOAD)) {
                val product = moduleData?.productItemList?.let {
                    it.getOrNull(position)
                }
                (holder as? ProductTwoHalfSwipeItemViewHolder)?.updateWish(product)
            }
        }
    }

    fun onDibsUpdated(response: IndexedDibsResponse) {
        // The index is the card position numbered in setModuleData, and the payload makes
        // RecyclerView call the three-argument bind instead of rebinding the whole card.
        notifyItemChanged(response.index, DIBS_UPDATE_PAYLOAD)
    }

    fun setListener(dibsViewModel: DibsViewModel?) {
        this.listener = dibsViewModel
    }

    companion object {
        private const val DIBS_UPDATE_PAYLOAD = "ProductDibsUpdate"
    }


}
