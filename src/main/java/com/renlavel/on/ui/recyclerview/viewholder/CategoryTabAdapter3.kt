/*
 * Adapter for a row of sub-category tabs, driven by the categories list. Each bind sets the tab's
 * checked state, label, spoken description and font weight from the item's isSelected flag. When
 * subTabEntity enables impressions, a bind also creates one impression tracker per position. A
 * click on an unselected tab makes it the only selected item, sends a select-promotion event for
 * it and reports its position through onTabSelected. subTabEntity must be set before binding, or
 * no impressions are recorded.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.converter.converters.DSearch05CategoryResponse
import com.renlavel.on.retrofit.converter.converters.DSearch05SubTabEntity

import app.injection.BaseViewHolder
import app.ui.binding.SearchSubTabBinding
import app.list.setPretendardFont

import java.util.HashMap

class CategoryTabAdapter3 : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * While this is null, no impressions are tracked, and click events carry null module data.
     */
    var subTabEntity: DSearch05SubTabEntity? = null

    var onTabSelected: ((Int) -> Unit)? = null

    var categories: List<DSearch05CategoryResponse.TabItem.Category.SubCategory>? = null
        set(value) {
            // Trackers are dropped only when the new list is not equal to the old one, so
            // assigning an equal list keeps them and sends no new impressions.
            if (field != value) impressionTrackers.clear()
            field = value
            notifyDataSetChanged()
        }

    /**
     * Trackers are keyed by position. Binding position 3 twice creates one tracker, and the second
     * call returns early because the map entry exists.
     */
    private fun sendImpression(
        binding: SearchSubTabBinding, category: DSearch05CategoryResponse.TabItem.Category.SubCategory, position: Int
    ) {
        val subTabEntity = subTabEntity ?: return
        if (subTabEntity.enableImpression) {
            // A tracker is created and given its event only the first time a position is bound
            if (impressionTrackers[position] == null) {
                impressionTrackers[position] = ImpressionTracker().apply {
                    initImpression2(
                        binding.root,
                        subTabEntity.shopNo.toString(),
                        subTabEntity.moduleId.toString(),
                        "${position}",
                        ImpressionTracker::class.java.simpleName
                    )
                    setupAttachListener()
                }
                impressionTrackers[position]?.screenFa = LotteScreenFA.Builder().apply {
                    setContextForBuilder(binding.root.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(subTabEntity.moduleAnalysisJsonData)
                    setContentJsonObj(category.moduleContentAnalysisJsonData)
                }.build()
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list shows no tabs.
        return categories?.size ?: 0
    }

    inner class SubTabViewHolder(itemView: View, private val binding: SearchSubTabBinding) : BaseViewHolder(itemView) {
        init {
            binding.root.setOnClickListener { view ->
                onTabClicked(this@CategoryTabAdapter3, this, binding, view)
            }
        }

        /**
         * Returns false for a non-category item without touching the views, and for an empty name
         * after clearing the tab's label and state.
         */
        override fun bind(data: Any?, position: Int): Boolean {
            if (data !is DSearch05CategoryResponse.TabItem.Category.SubCategory) {
                return false
            }
            val category = data
            val displayCategoryName = category.displayCategoryName
            if (displayCategoryName.isNullOrEmpty()) {
                binding.tabButton.setChecked(false)
                binding.tabButton.setText("")
                binding.tabButton.contentDescription = null
                binding.tabButton.setPretendardFont(android.graphics.Typeface.NORMAL)
                return false
            }
            // Inside apply, this is the isSelected Boolean: true checks the tab and makes it bold,
            // and false unchecks it and uses normal weight.
            category.isSelected.apply {
                binding.tabButton.setChecked(this)
                binding.tabButton.setText(category.displayCategoryName)
                binding.tabButton.contentDescription =
                    "${category.displayCategoryName}${itemView.context.getString(R.string.tts_button)}"
                binding.tabButton.setPretendardFont(if (this) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
            }
            // Only tabs with a non-empty name reach impression tracking.
            bindCategoryImpression(this@CategoryTabAdapter3, binding, category, position)
            return true
        }
    }

    fun bindItem(holder: BaseViewHolder, position: Int) {
        // A null list passes null, and bind then returns false.
        holder.bind(categories?.get(position), position)
    }

    private var impressionTrackers = HashMap<Int, ImpressionTracker>()

    fun updateCategories(categories: List<DSearch05CategoryResponse.TabItem.Category.SubCategory>?) {
        // Goes through the categories setter, so trackers are cleared when the list differs.
        this.categories = categories
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = SearchSubTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubTabViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder, position)
    }

    companion object {
        fun bindCategoryImpression(
            adapter: CategoryTabAdapter3, binding: SearchSubTabBinding, category: DSearch05CategoryResponse.TabItem.Category.SubCategory, position: Int
        ) {
            adapter.sendImpression(binding, category, position)
        }

        fun onTabClicked(adapter: CategoryTabAdapter3, holder: CategoryTabAdapter3.SubTabViewHolder, binding: SearchSubTabBinding, view: View) {
            // Clicking the tab that is already selected does nothing.
            if (adapter.categories?.getOrNull(holder.adapterPosition)?.isSelected == true) {
                return
            }

            // sticky 하급pager 선택/미선택 항목을 갱신하고 현재 선택된 위치로 이동한다.
            adapter.categories?.forEachIndexed { index, subCategory ->
                subCategory.isSelected = holder.adapterPosition == index
                // Exactly one select-promotion event is sent per click, for the newly selected
                // item.
                if (subCategory.isSelected) {
                    LotteScreenFA.Builder().run {
                        setContextForBuilder(binding.root.context)
                        setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                        setModuleJsonObj(adapter.subTabEntity?.moduleAnalysisJsonData)
                        setContentJsonObj(subCategory.moduleContentAnalysisJsonData)
                        build().sendFirebaseEvent()
                    }
                }
            }
            // The adapter does not notify itself after changing the flags, so the checked look
            // changes only when the items are rebound.
            adapter.onTabSelected?.invoke(holder.adapterPosition)
        }
    }
}
