/*
 * Shows one list item holding a horizontal row of category tabs and lets a tap move the selection
 * to another tab. The factory inflates the layout. `bind` reads a `DSearch15ResponseCategory`,
 * builds a `CategoryAdapter` over its `cateList` and scrolls to the first tab already flagged as
 * selected. A tap on a `CategoryTabHolder` calls the adapter's `selectCategory`. That rewrites the
 * `isCategorySelect` flags in the same list objects, redraws every tab, invokes the model's
 * `requestDSearch15PriceProductData` callback and sends an analytics event. Those flags are the
 * shared state: both the tabs and `findSelectedIndex` read them.
 */
package app.search.present

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.DSearch15ResponseCategory
import app.ui.binding.CategoryRecyclerBinding
import app.ui.binding.TabLabelBinding
import app.decoration.EndPaddingDecoration
import extensions.scrollToPositionWithOffset
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.util.DeviceUtils
import params.ViewHolderParams

class CategoryViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding: CategoryRecyclerBinding = CategoryRecyclerBinding.bind(itemView)
    /**
     * Holds the model passed to the last `bind`; the adapter reaches its callback through this
     * field, so it must be set before any tab can be tapped.
     */
    private var categoryData: DSearch15ResponseCategory.Data? = null
    private var areaId: String? = null
    /**
     * Equals minus half the side padding in pixels, used as the scroll offset by every
     * `scrollToItem` call; for example, 3dp at density 2 gives `sidePadding` 6 and an offset of
     * -3.
     */
    private var decorationOffset = 0

    init {
        // The dp values become whole pixels, truncated by `toInt`, before they reach the
        // decoration and the offset.
        val endPadding = DeviceUtils.dpToPx(itemView.context, 16f).toInt()
        val sidePadding = DeviceUtils.dpToPx(itemView.context, 3f).toInt()
        decorationOffset = -(0.5f * sidePadding).toInt()

        binding.categoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addItemDecoration(EndPaddingDecoration(sidePadding, endPadding))
        }
    }

    /**
     * Returns the index of the first tab whose flag is set, and 0 when there is no data, no list
     * or no selected tab.
     */
    private fun findSelectedIndex(): Int {
        val categoryList = categoryData?.cateList ?: return 0
        categoryList.forEachIndexed { index, data ->
            if (data.isCategorySelect) {
                return index
            }
        }
        return 0
    }

    fun scrollToItem(position: Int, recyclerView: RecyclerView, offset: Int) {
        recyclerView.scrollToPositionWithOffset(position, false, offset)
    }

    /**
     * `subtitle` is inherited from `BaseViewHolder` and, with `areaId`, is later sent in the
     * selection event; a non-matching `data` leaves all three fields null and shows an empty row.
     */
    override fun bind(data: Any?, position: Int): Boolean {
        val model: DSearch15ResponseCategory? = data as? DSearch15ResponseCategory
        subtitle = model?.moduleId
        areaId = model?.areaId
        categoryData = model?.categoryData
        // The adapter keeps the very list held by `categoryData`, so flag changes made on tap are
        // still there when this item is bound again.
        binding.categoryRecyclerView.adapter = CategoryAdapter(list = categoryData?.cateList)
        // Index 0 is skipped, so a row whose first tab is selected and a row with nothing selected
        // both stay at their current scroll position.
        findSelectedIndex().takeIf { it != 0 }?.let { selectedIndex ->
            scrollToItem(selectedIndex, binding.categoryRecyclerView, decorationOffset)
        }
        return true
    }

    inner class CategoryAdapter(
        private var list: List<DSearch15ResponseCategory.Data.Cate>?
    ) : RecyclerView.Adapter<BaseViewHolder>() {

        override fun getItemCount(): Int = list?.size ?: 0

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // `get` is reached only when the list is non-null, because `getItemCount` returns 0
            // for a null list.
            holder.bind(list?.get(position), position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            CategoryTabHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_search_present_category_tab, parent, false)
            )

        @SuppressLint("NotifyDataSetChanged")
        private fun selectCategory(index: Int) {
            // Tapping the tab that is already selected does nothing: no scroll, no callback and no
            // duplicate event.
            val isSelect = list?.getOrNull(index)?.isCategorySelect ?: false
            if (isSelect) {
                return
            }

            scrollToItem(index, binding.categoryRecyclerView, decorationOffset)

            // Clears every other flag so that only the tapped index stays selected, even if the
            // data arrived with several flags set.
            list?.forEachIndexed { i, category ->
                category.isCategorySelect = (i == index)
            }
            // Every tab is rebound, because both the previously selected tab and the new one must
            // recompute their colour and spoken text.
            notifyDataSetChanged()

            // Passes the tab index, not an id, to the model's callback; the callback is skipped
            // when it or the model is null.
            categoryData?.requestDSearch15PriceProductData?.invoke(index)

            // 선택 로그
            val holder = this@CategoryViewHolder
            LotteScreenFA.Builder().apply {
                setContextForBuilder(holder.itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(holder.subtitle)
                setPromotionName(holder.areaId)
                setCreativeName("cat_" + list?.getOrNull(index)?.dshopNm)
                setContentGroup("메인")
            }.build().sendFirebaseEvent()
        }

        inner class CategoryTabHolder(itemView: View) : BaseViewHolder(itemView) {
            private val binding: TabLabelBinding = TabLabelBinding.bind(itemView)
            private var category: DSearch15ResponseCategory.Data.Cate? = null
            /**
             * Updated on every bind, so after `notifyDataSetChanged` a tap reports the tab's
             * current index.
             */
            private var position: Int = 0

            init {
                itemView.setOnClickListener { handleClick(it) }
            }

            private fun handleClick(view: View) {
                selectCategory(position)
            }

            private fun updateSelection() {
                binding.tabBgLayout.isSelected = category?.isCategorySelect == true
            }

            private fun updateLabel() {
                // A selected tab gets white text and the selected suffix in its spoken
                // description; any other tab, including one with no data, gets black text.
                val labelText = category?.dshopNm ?: ""
                val isSelect = (category?.isCategorySelect == true)
                val textColor: Int
                val ttsText: String
                if (isSelect) {
                    textColor = ContextCompat.getColor(itemView.context, R.color.white1)
                    ttsText = labelText + itemView.context.getString(R.string.tts_button_selected)
                } else {
                    textColor = ContextCompat.getColor(itemView.context, R.color.black1)
                    ttsText = labelText + itemView.context.getString(R.string.tts_button)
                }

                binding.tabLabelTextView.apply {
                    text = labelText
                    contentDescription = ttsText
                    setTextColor(textColor)
                }
            }

            override fun bind(data: Any?, position: Int): Boolean {
                this.category = data as? DSearch15ResponseCategory.Data.Cate
                this.position = position

                updateSelection()
                updateLabel()
                return true
            }
        }
    }

    /**
     * Inflates the shared category row layout and wraps it in a new holder; `viewHolderParams` is
     * not read.
     */
    class CategoryHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            viewHolderParams: ViewHolderParams?
        ): BaseViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_search_present_category, parent, false)
            return CategoryViewHolder(view)
        }
    }
}
