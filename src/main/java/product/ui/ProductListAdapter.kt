/*
 * Shows product rows in a RecyclerView from a list whose entries are expected to be
 * RawProductItem. onBindViewHolder goes through bindItem: the holder first fills the title, image,
 * price, discount and click handler, then trackImpression gives the row's position an impression
 * tracker carrying a view-promotion event. A click sets the area code, sends a select-promotion
 * event and opens the product detail. Both events share the adapter's moduleJsonObj as module
 * data, and each adds its own copy of the item's analysis JSON.
 */
package product.ui

import app.util.AppHelpers
import app.util.SpanUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.RawProductItem
import product.display.ProductItem
import product.display.ProductNavigation
import app.injection.BaseViewHolder
import app.ui.binding.VideoProductItemBinding
import app.util2.ImageLoader

class ProductListAdapter(
    private val items: List<@JvmSuppressWildcards Any>,
    private val moduleJsonObj: JsonObject?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by adapter position. A tracker is created the first time a position binds and is
     * reused on later binds, until a bind finds its view detached before it sent.
     */
    private val impressionTrackers = HashMap<Int, ImpressionTracker?>()

    /**
     * Row holder with a single layout; holders are reused across positions, so every bind
     * overwrites all the views it sets.
     */
    inner class ProductViewHolder(
        private val binding: VideoProductItemBinding
    ) : BaseViewHolder(binding.root) {

        // Copy made on each bind for the click event, so the item's own JSON is left unchanged.
        private var analyticsJsonObj: JsonObject? = null
        // Tracker last given to this row; trackImpression compares it with the map entry to spot a
        // row reused for another position.
        var impressionTracker: ImpressionTracker? = null

        // Runs once per holder, stretching the info area and hiding the divider and count for
        // every row in this list.
        init {
            with(binding) {
                productInfoLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                divider.visibility = View.GONE
                productCountTextView.visibility = View.GONE
            }
        }

        override fun bind(itemArg: Any?, position: Int): Boolean {
            // Anything other than a RawProductItem returns false and leaves the views as an
            // earlier bind left them.
            val productItem = itemArg as? RawProductItem ?: return false

            val brandOfProductItem = productItem.brandNameOfProductItem
            val productItemName = productItem.productItemName
            with(binding.productTitleTextView) {
                // With brand "A" and name "B", the title becomes "A B", with "A" passed as the
                // part to span.
                if (brandOfProductItem.isNullOrEmpty()) {
                    text = productItemName
                } else {
                    setSpanText("$brandOfProductItem $productItemName", listOf(brandOfProductItem))
                }
            }

            with(binding) {
                // Passes false for hasAge only for an item marked "19" that is not flagged adult.
                ImageLoader.load(
                    productImageView,
                    imgUrl = productItem.imgFullUrl.orEmpty(),
                    errorDrawableId = R.color.black_alpha03,
                    rainbowLayout = rRatedContainer,
                    hasAge = isAgeAllowed(productItem),
                    hasAlcohol = productItem.isAlcoholCategory
                )

                productPriceTextView.text = SpanUtils.formatNumber(productItem.salesPrice)

                // The text is always set, but the label shows only when the rate parses to more
                // than 0, so "15" shows it and "0" hides it.
                productDiscountPercentTextView.text = itemView.context.getString(R.string.percent_format, productItem.discountRate)
                productDiscountPercentTextView.isVisible = AppHelpers.parseIntOrZero(productItem.discountRate) > 0
            }

            // Null analysis data leaves analyticsJsonObj null, and the event is then built without
            // content data.
            analyticsJsonObj = productItem.moduleProductAnalysisJsonData?.deepCopy()?.apply {
                addProperty("creative_pop", "y")
            }

            // The listener is replaced on every bind, so it captures the item currently shown.
            binding.root.setOnClickListener {
                // 상품 목록 선택하여 상품 상세로 진입 할때 [ GAKey ]
                binding.root.context.let { context ->
                    val areaCodeGA = productItem.productAreaCodeGA.orEmpty()
                    AppHelpers.setAreaCode(context, areaCodeGA)
                }
                sendSelectPromotionLog(analyticsJsonObj)
                ProductNavigation.openProductDetail(productItem as ProductItem, binding.root.context)
            }
            return true
        }

        // False only when ageLmtCd is "19" and isAdult is not true; a null item or empty code
        // gives true.
        private fun isAgeAllowed(item: RawProductItem?): Boolean {
            return item?.isAdult == true || item?.ageLmtCd.isNullOrEmpty() || (item?.ageLmtCd ?: "0") != "19"
        }

        fun sendSelectPromotionLog(jsonObject: JsonObject?) {
            //파베로그
            LotteScreenFA.Builder().apply {
                setContextForBuilder(binding.root.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(this@ProductListAdapter.moduleJsonObj)
                setContentJsonObj(jsonObject)
            }.build().apply { sendFirebaseEvent() }
        }
    }

    /**
     * getOrNull keeps bind from throwing on an out-of-range position.
     */
    private fun bindItem(holder: ProductViewHolder, position: Int) {
        holder.bind(items.getOrNull(position), position)

        trackImpression(holder, items[position] as RawProductItem?, position)
    }

    private fun trackImpression(
        holder: ProductViewHolder,
        item: RawProductItem?,
        position: Int
    ) {
        // A tracker this row still carries for another item sends nothing for the item shown now.
        holder.impressionTracker?.takeIf { it !== impressionTrackers[position] }?.screenFa = null
        // A position keeps its tracker unless the tracker's view was detached before it sent; then a
        // new one is set up on this row with this item's content.
        if (impressionTrackers[position]?.isViewMissing() != false) {
            // Tied to this row's view and numbered by position, so position 4 gets impression
            // number "4".
            impressionTrackers[position] = ImpressionTracker().apply {
                initImpression2(holder.itemView, theImpressionNo = position.toString(), theHolderName = ImpressionTracker::class.java.simpleName)
                setupAttachListener()
            }
            // Recorded so that, once this row is reused for another position, the first step of
            // trackImpression clears this tracker's event.
            holder.impressionTracker = impressionTrackers[position]

            impressionTrackers[position]?.apply {
                // Same copy-and-mark step as in bind, kept separate so the impression and click
                // events never share one JsonObject.
                val moduleAnalysisJsonObj = item?.moduleProductAnalysisJsonData?.deepCopy()?.apply {
                    addProperty("creative_pop", "y")
                }

                // The event is only built here and handed to the tracker; nothing in this adapter
                // sends it.
                screenFa = LotteScreenFA.Builder().apply {
                    setContextForBuilder(holder.itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(this@ProductListAdapter.moduleJsonObj)
                    setContentJsonObj(moduleAnalysisJsonObj)
                }.build()
            }
        }
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(VideoProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ProductViewHolder, position)
    }
}
