/*
 * Shows one list item holding a horizontal row of price-range filter tabs, styled on a grey
 * background, and lets a tap move the selection. `bind` reads a `DSearch15ResponsePrice`, builds a
 * `PriceAdapter` over its `filterList`, sets the row's background and padding, and scrolls to the
 * first selected filter. A tap on a `PriceTabHolder` calls `selectFilter`. That rewrites the
 * `isPriceSelect` flags on the shared filter objects, redraws all tabs, invokes the model's
 * `requestDSearch15ProductData` callback with the index and sends an analytics event. The holder
 * reuses the category row layout and its binding class.
 */
package app.search.present

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.DSearch15ResponsePrice
import app.ui.binding.CategoryRecyclerBinding
import app.ui.binding.TabLabelBinding as PriceTabLabelBinding
import app.decoration.EndPaddingDecoration
import extensions.scrollToPositionWithOffset
import app.list.setPretendardFont
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import viewutil.ViewPaddingUtils
import app.util.DeviceUtils
import params.ViewHolderParams

class PriceViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding: CategoryRecyclerBinding = CategoryRecyclerBinding.bind(itemView)
    private var priceData: DSearch15ResponsePrice.Data? = null
    private var areaId: String? = null

    /**
     * Equals minus half the side padding in pixels; for example, 4dp at density 2 gives
     * `sidePadding` 8 and an offset of -4. Every scroll in this holder uses it.
     */
    private var decorationOffset = 0

    init {
        val endPadding = DeviceUtils.dpToPx(itemView.context, 16f).toInt()
        val sidePadding = DeviceUtils.dpToPx(itemView.context, 4f).toInt()
        // The side padding here is 4dp against 3dp in the category row, so the offset differs
        // between the two holders.
        decorationOffset = -(0.5f * sidePadding).toInt()
        binding.categoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addItemDecoration(
                EndPaddingDecoration(
                    sidePadding,
                    endPadding
                )
            )
        }
    }

    /**
     * Scans `filterList` in order and returns the first selected index; a missing model, a missing
     * list or no selection all yield 0.
     */
    fun findSelectedIndex(): Int {
        val filterList = priceData?.filterList ?: return 0

        filterList.forEachIndexed { index, data ->
            if (data.isPriceSelect) {
                return index
            }
        }

        return 0
    }

    private fun scrollToItem(position: Int, recyclerView: RecyclerView, offset: Int) {
        recyclerView.scrollToPositionWithOffset(position, false, offset)
    }

    override fun bind(data: Any?, position: Int): Boolean {
        val model = data as? DSearch15ResponsePrice
        this.subtitle = model?.moduleId
        this.areaId = model?.areaId
        this.priceData = model?.priceData

        binding.categoryRecyclerView.apply {
            // The colour and padding are applied again on every bind rather than once in `init`.
            setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.lightgray6))
            adapter = PriceAdapter(list = priceData?.filterList)
        }.also {
            // The last padding value is 4dp, computed from the system display density rather than
            // from the item's own context; the other three are 0.
            ViewPaddingUtils.setPadding(
                it,
                0,
                0,
                0,
                (4 * Resources.getSystem().displayMetrics.density).toInt()
            )
        }

        // A selection at index 0 is treated the same as no selection, so the row is not scrolled
        // in either case.
        findSelectedIndex().takeIf { it != 0 }?.let { selectedIndex ->
            scrollToItem(selectedIndex, binding.categoryRecyclerView, decorationOffset)
        }
        return true
    }

    inner class PriceAdapter(
        private var list: List<DSearch15ResponsePrice.Data.Filter>?
    ) : RecyclerView.Adapter<BaseViewHolder>() {

        override fun getItemCount(): Int = list?.size ?: 0

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // A null list never reaches `get`, because the count is then 0.
            holder.bind(list?.get(position), position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            PriceTabHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_search_present_price_tab, parent, false)
            )

        @SuppressLint("NotifyDataSetChanged")
        private fun selectFilter(index: Int) {
            // Returns early when the tapped filter is already selected, so the callback and the
            // event fire only on a real change.
            val isSelect = list?.getOrNull(index)?.isPriceSelect ?: false
            if (isSelect) {
                return
            }

            scrollToItem(index, binding.categoryRecyclerView, decorationOffset)

            // Leaves exactly one filter flagged, and these are the same objects that `priceData`
            // holds, so a later `bind` restores this selection through `findSelectedIndex`.
            list?.forEachIndexed { i, category ->
                category.isPriceSelect = (i == index)
            }
            notifyDataSetChanged()

            // Hands the position in `filterList` to the model's callback; nothing is invoked when
            // the callback or `priceData` is null.
            priceData?.requestDSearch15ProductData?.invoke(index)

            // 선택 로그
            val holder = this@PriceViewHolder
            LotteScreenFA.Builder().apply {
                setContextForBuilder(holder.itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(holder.subtitle)
                setPromotionName(holder.areaId)
                // The creative name joins a fixed prefix with the tapped filter's `prcTxt`, read
                // from the updated list.
                setCreativeName("filter_" + list?.getOrNull(index)?.prcTxt)
                setContentGroup("메인")
            }.build().sendFirebaseEvent()
        }

        inner class PriceTabHolder(itemView: View) : BaseViewHolder(itemView) {
            private val binding: PriceTabLabelBinding = PriceTabLabelBinding.bind(itemView)
            private var filter: DSearch15ResponsePrice.Data.Filter? = null
            /**
             * Stores the adapter position from the last bind; the click handler passes it to
             * `selectFilter`.
             */
            private var position: Int = 0

            init {
                itemView.setOnClickListener { handleClick(it) }
            }

            private fun handleClick(view: View) {
                selectFilter(position)
            }

            private fun updateSelection() {
                binding.tabBgLayout.isSelected = (filter?.isPriceSelect == true)
            }

            private fun updateLabel() {
                // `isSelect` is nullable, so a holder bound to non-filter data falls into the
                // `else` branch and is styled as unselected.
                val isSelect: Boolean? = filter?.isPriceSelect
                val text: String = filter?.prcTxt ?: ""
                // Only the spoken description uses the dash-replaced text; the visible label keeps
                // the raw `prcTxt`.
                val labelText = filter?.prcTxt?.replace("-", "에서")
                val textColor: Int
                val ttsText: String
                when (isSelect) {
                    true -> {
                        textColor = ContextCompat.getColor(itemView.context, R.color.black1)
                        ttsText =
                            labelText + itemView.context.getString(R.string.tts_button_selected)
                        // A selected tab switches to black text and font style 1, while an
                        // unselected tab gets grey text and style 0; both are set on every bind
                        // because views are recycled.
                        binding.tabLabelTextView.setPretendardFont(1)
                    }
                    else -> {
                        textColor = ContextCompat.getColor(itemView.context, R.color.lightgray_777777)
                        ttsText = labelText + itemView.context.getString(R.string.tts_button)
                        binding.tabLabelTextView.setPretendardFont(0)
                    }
                }

                binding.tabLabelTextView.apply {
                    setTextColor(textColor)
                    this.text = text
                    contentDescription = ttsText
                }
            }

            override fun bind(data: Any?, position: Int): Boolean {
                this.filter = data as? DSearch15ResponsePrice.Data.Filter
                this.position = position

                updateSelection()
                updateLabel()
                return true
            }
        }
    }

    /**
     * Inflates the same layout as the category factory, because `PriceViewHolder` binds through
     * `CategoryRecyclerBinding`; `viewHolderParams` is not used.
     */
    class PriceHolderFactory : ViewHolderFactory {

        override fun createViewHolder(
            parent: ViewGroup,
            viewHolderParams: ViewHolderParams?
        ): BaseViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_search_present_category, parent, false)
            return PriceViewHolder(view)
        }
    }
}
