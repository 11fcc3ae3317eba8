/*
 * Holds a horizontal strip of sub-tabs driven by a ProductComb06SubTabEntity. bind attaches the
 * holder to the entity and gives the entity to the inner tab adapter. It then centers the selected
 * tab and shows the fold button only when there are more than six tabs. While attached, the holder
 * listens for selected-tab changes and redraws and re-centers on each one. Tapping the fold button
 * scrolls the outer list through the entity's scrollToPositionInvoker and marks the entity
 * unfolded.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import com.renlavel.on.retrofit.converter.converters.ProductComb06SubTabEntity
import app.ui.binding.SubTabExpandBinding
import app.decoration.LeadingSpacingDecoration
import params.ViewHolderParams
import app.list.scrollToPositionInCenterDelay

open class SubTabViewHolder(private val binding: SubTabExpandBinding) : BaseViewHolder(binding.root) {

    private var tabAdapter = CategorySubTabViewHolder(SubTabAdapter2.AdapterType.ADAPTER_TYPE_NORMAL)
    private var subTabEntity: ProductComb06SubTabEntity? = null

    /**
     * Kept in a val so the same lambda instance can be removed in setSubTabEntity. Stopping any
     * running fling before centering keeps the new tab from drifting.
     */
    private val tabSelectListener: (Int) -> Unit = { index ->
        subTabEntity?.apply {
            tabAdapter.notifyDataSetChanged()
        }

        binding.tabRecyclerView.stopScroll()
        binding.tabRecyclerView.scrollToPositionInCenterDelay(index, true)
    }

    init {
        binding.tabRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = tabAdapter
            // Leading space of 6 dp from system density, truncated. Example: density 2.75 gives
            // 16.5, which becomes 16 px.
            addItemDecoration(LeadingSpacingDecoration(
                (6 * Resources.getSystem().displayMetrics.density).toInt()))
        }
        binding.foldButton.setOnClickListener(::onFoldClick)
    }

    private fun onFoldClick(ignored: View) {
        subTabEntity?.apply {

            // 시작인덱스의 포지션 + 1 땅기면 됨.
            scrollToPositionInvoker?.scrollToPosition(moduleStartIndex + 1)
            // Only the entity flag changes here. The button picks up the new state on the next
            // bind.
            isFolded = false
        }
    }

    fun getSubTabEntity(): ProductComb06SubTabEntity? {
        return subTabEntity
    }

    fun setSubTabEntity(entity: ProductComb06SubTabEntity?) {
        // Removes the listener from the previous entity first, so a recycled holder stops reacting
        // to the old entity's tab changes.
        subTabEntity?.removeSelectedSubTabChangedListener(tabSelectListener)
        entity?.apply {
            addSelectedSubTabChangedListener(tabSelectListener)
        }

        subTabEntity = entity
    }

    override fun bind(data: Any?, position: Int): Boolean {
        val subTabEntity = data as? ProductComb06SubTabEntity ?: return false
        setSubTabEntity(subTabEntity)

        tabAdapter.setSubTabEntity(subTabEntity)
        binding.tabRecyclerView.stopScroll()
        // Recenters on every bind, because a reused holder may still show the previous entity's
        // scroll offset.
        binding.tabRecyclerView.scrollToPositionInCenterDelay(subTabEntity.selectedTabPosition, true)

        val button = binding.foldButton
        button.visibility = subTabEntity.tabList.run {
            // Example: 7 tabs show the button, while 6 or fewer hide it.
            if (size > 6) View.VISIBLE else View.GONE
        }

        // Reapplied on every bind so a reused button shows this entity's fold state.
        FoldButtonUtils.applyFoldState(button, subTabEntity.isFolded)
        return true
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = SubTabExpandBinding.inflate(LayoutInflater.from(parent.context),parent, false)
            // The binding goes in through the constructor, so unlike the margin holder no separate
            // setBinding step is needed.
            return SubTabViewHolder(binding)
        }
    }
}
