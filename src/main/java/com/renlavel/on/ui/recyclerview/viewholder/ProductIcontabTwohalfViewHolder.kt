/*
 * Shows a horizontal strip of product image tabs inside one list row and tracks which tab is
 * selected. The outer holder binds a ProductIconTabTwoHalfSubTabEntity and hands its recentPdList
 * to the inner TabAdapter. The SubTabViewHolder rows read the entity's selectedIndex to mark
 * themselves selected. A tap writes the new index back into that shared entity, calls the entity's
 * click callback and redraws every row. Impression trackers are kept per tab position in
 * impressionMap, which all rows share, and shouldClearImpressions decides whether a new item list
 * wipes them.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.EndPaddingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.load
import app.list.smoothScrollToPositionInCenter
import app.ui.binding.ProductIconTabItemBinding
import app.ui.binding.ProductIcontabTwohalfBinding
import app.util.DeviceUtils
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.operate.ProductIcontabTwohalfResponse
import params.ViewHolderParams

class ProductIcontabTwohalfViewHolder(itemView: View) : BaseViewHolder(itemView) {

    class ProductIcontabTwohalfViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.vh_product_icontab_twohalf_sub_tab, parent, false)
            return ProductIcontabTwohalfViewHolder(itemView)
        }
    }

    /**
     * Entity from the last successful bind. Inner rows read selectedIndex and the tracking flags
     * from it, and selectItem writes selectedIndex back into it.
     */
    private var module: ProductIconTabTwoHalfSubTabEntity? = null
    private var mallNumber: String? = null
    /**
     * Copied from the entity on bind. When true, age-limited images are shown whatever their age
     * code.
     */
    private var adult = false
    private val binding: ProductIcontabTwohalfBinding = ProductIcontabTwohalfBinding.bind(itemView)
    private val adapter = TabAdapter()
    /**
     * When true, the next setItems empties impressionMap. selectItem sets it false, so a list
     * handed in right after a tap keeps the existing trackers, and setItems then turns it back to
     * true.
     */
    private var shouldClearImpressions = false
    /**
     * One tracker per tab position. It is created on the first bind of that position and kept
     * until setItems clears the map.
     */
    private val impressionMap: HashMap<Int, ImpressionTracker> = hashMapOf()

    init {
        // 16dp and 4dp are converted to pixels for the strip's end padding decoration.
        val horizontalPadding = DeviceUtils.dpToPx(itemView.context, 16f).toInt()
        val itemSpacing = DeviceUtils.dpToPx(itemView.context, 4f).toInt()
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(EndPaddingDecoration(itemSpacing, horizontalPadding))
            adapter = this@ProductIcontabTwohalfViewHolder.adapter
        }
        shouldClearImpressions = true
    }

    override fun bind(item: Any?, position: Int): Boolean {
        // Anything other than a sub-tab entity returns false and leaves the previous state in
        // place.
        val tabEntity = item as? ProductIconTabTwoHalfSubTabEntity ?: return false
        module = tabEntity
        setSubtitle(tabEntity.moduleId)
        module?.let {
            mallNumber = it.mallNumber
            adult = it.isAdult
            adapter.setItems(it.recentPdList)
            binding.recyclerView.apply {
                // Halts any scroll still running from an earlier bind of this recycled row before
                // it scrolls to the stored selected index.
                stopScroll()
                smoothScrollToPositionInCenter(it.selectedIndex, false)
            }
        }
        return true
    }

    inner class TabAdapter : RecyclerView.Adapter<BaseViewHolder>() {
        private var items: List<ProductIcontabTwohalfResponse.Data.RecentPd>? = null

        /**
         * Replaces the rows and rebinds all of them. See shouldClearImpressions for when the
         * trackers are dropped.
         */
        fun setItems(newItems: List<ProductIcontabTwohalfResponse.Data.RecentPd>?) {
            items = newItems
            if (shouldClearImpressions) {
                impressionMap.clear()
            }
            shouldClearImpressions = true
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding = ProductIconTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SubTabViewHolder(binding.root, binding)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // getOrNull passes null for a position past the list, and the row's bind rejects null
            // by returning false.
            holder.bind(items?.getOrNull(position), position)
        }

        /**
         * A null list shows no tabs.
         */
        override fun getItemCount(): Int = items?.size ?: 0
    }

    inner class SubTabViewHolder(
        itemView: View,
        private val itemBinding: ProductIconTabItemBinding
    ) : BaseViewHolder(itemView) {
        private var item: ProductIcontabTwohalfResponse.Data.RecentPd? = null

        override fun bind(item: Any?, position: Int): Boolean {
            val tabItem = item as? ProductIcontabTwohalfResponse.Data.RecentPd ?: return false
            // Selection is recomputed on every bind from module.selectedIndex, or 0 when no module
            // is set, so rows follow the shared index rather than stale flags.
            this.item = tabItem

            // 선택 상태 업데이트
            tabItem.isSelect = (module?.selectedIndex ?: 0) == position

            // 이미지 로드
            val imageUrl = tabItem.recentPd?.imgUrl.orEmpty().let {
                // An empty URL stays empty. Otherwise a resize suffix is appended, so img/a.jpg
                // becomes img/a.jpg/dims/resize/120x120.
                when {
                    it.isEmpty() -> ""
                    else -> "$it/dims/resize/120x120"
                }
            }

            // isVisibleForAge reads this.item, so the assignment above must come before this call.
            itemBinding.productImageView.load(
                imageUrl = imageUrl,
                containerView = itemBinding.rRatedContainer,
                isVisibleForAge = isVisibleForAge(),
                isAlcoholCategory = tabItem.recentPd?.isAlcoholCategory ?: false
            )

            // 접근성 설정
            val positionText = itemView.context.getString(R.string.tts_image_tab_position, position + 1)
            // The spoken label is the one-based position plus a selected or plain button suffix,
            // so position 2 is read as tab 3.
            itemBinding.root.contentDescription = if (tabItem.isSelect) {
                "$positionText${itemView.context.getString(R.string.tts_button_selected)}"
            } else {
                "$positionText${itemView.context.getString(R.string.tts_button)}"
            }

            // 클릭 리스너 설정
            itemBinding.root.setOnClickListener { selectItem(position, this.item) }

            // UI 업데이트
            updateSelectedState(itemBinding, tabItem)

            // 임프레션 추적
            trackImpression(position)

            return true
        }

        /**
         * Returns false only when the viewer is not adult and the code is exactly "19". A null,
         * empty or any other code returns true.
         */
        private fun isVisibleForAge(): Boolean {
            return adult || item?.recentPd?.ageLmtCd.isNullOrEmpty() || item?.recentPd?.ageLmtCd != "19"
        }

        /**
         * Only the first bind of a position creates a tracker and attaches it to the image. Later
         * binds leave impressionTracker null, so the view event below is also set once per
         * position until the map is cleared.
         */
        fun trackImpression(position: Int) {
            module?.let { moduleEntity ->
                if (moduleEntity.enableImpression) {
                    // 이미 추적 중인 위치는 다시 설정하지 않음
                    val impressionTracker = if (impressionMap[position] == null) {
                        impressionMap[position] = ImpressionTracker()
                        impressionMap[position]?.also {
                            it.initImpression2(
                                view = itemBinding.productImageView,
                                screenName = item?.recentPd?.shopNo,
                                itemName = moduleEntity.moduleId,
                                theImpressionNo = position.toString(),
                                theHolderName = ImpressionTracker::class.java.simpleName
                            )
                            it.setupAttachListener()
                        }
                    } else {
                        null
                    }

                    // LotteScreenFA 설정
                    impressionTracker?.setScreenFa(
                        LotteScreenFA.Builder().apply {
                            setContextForBuilder(itemView.context)
                            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                            setModuleJsonObj(moduleEntity.moduleAnalysisJsonData)
                            setContentJsonObj(item?.tabAnalysisJsonData)
                            // With showModuleImpression on, only the first tab flags the module
                            // impression.
                            if (moduleEntity.showModuleImpression) {
                                setShowModuleImpression(position == 0)
                            }
                        }.build()
                    )
                }
            }
        }

        /**
         * The listener passes the position captured at bind time. selectedIndex is written into
         * the shared entity before notifyDataSetChanged, which makes each rebind pick the new
         * selected row.
         */
        fun selectItem(position: Int, item: ProductIcontabTwohalfResponse.Data.RecentPd?) {
            shouldClearImpressions = false
            module?.selectedIndex = position
            module?.clickProductIconTabCallback?.let {
                it(item?.callUrl, position)
            }
            binding.recyclerView.smoothScrollToPositionInCenter(position, false)
            adapter.notifyDataSetChanged()
            trackSelectPromotion()
        }

        /**
         * Sent on every tap, with the content data of the item this row last bound.
         */
        fun trackSelectPromotion() {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(module?.moduleAnalysisJsonData)
                setContentJsonObj(item?.tabAnalysisJsonData)
            }.build().sendFirebaseEvent()
        }

        fun updateSelectedState(
            binding: ProductIconTabItemBinding,
            item: ProductIcontabTwohalfResponse.Data.RecentPd?
        ) {
            // A null item counts as unselected.
            binding.selectCircleView.isSelected = item?.isSelect == true
        }
    }
}
