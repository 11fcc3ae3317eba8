/*
 * Renders a toggle row that expands or folds a side-menu section, with theme and brand sections
 * told apart by the bound entity's updateItemType. A click logs an analytics event chosen by
 * section and current state, flips the entity's isExpand, and refreshes the label and icon. It
 * then reports the new state and adapter position through the entity's updateCallBack and requests
 * accessibility focus on the row. onBind stores the entity, shows that section's divider and draws
 * the label.
 */
package app.sidemenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.performAccessibilityActionIfEnabled
import app.list.setAccessibilityText
import params.ViewHolderParams
import app.ui.binding.ExpandFoldBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.main.category.LotteNavigationView
import com.renlavel.on.main.category.holder.ExpandFoldEntity

class ExpandFoldViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding = ExpandFoldBinding.bind(itemView)
    /**
     * The holder writes isExpand directly on this shared model, so the state survives rebinds.
     */
    private var entity: ExpandFoldEntity? = null
    /**
     * Index 0 is the expand label with the "more" icon, and index 1 is the fold label with the
     * "close" icon.
     */
    private val menuItems = listOf(
        itemView.context.getString(R.string.side_menu_expand) to R.drawable.search_icon_filter_more,
        itemView.context.getString(R.string.side_menu_fold) to R.drawable.search_icon_filter_close
    )

    init {
        itemView.setOnClickListener {
            onItemClick(this@ExpandFoldViewHolder.itemView)
        }
    }

    private fun onItemClick(view: View) {
        when (entity?.updateItemType) {
            LotteNavigationView.UpdateItemType.THEME_ITEM -> {
                // The event name reflects the state before the click, so an expanded row logs
                // ctl_svc_close.
                LotteScreenFA.logEvent(itemView.context, LotteScreenFA.EventType.EVENT_SELECT_CONTENT, "ctl_svc", if (entity?.isExpand == true) "ctl_svc_close" else "ctl_svc_show")
            }
            LotteNavigationView.UpdateItemType.BRAND_ITEM -> {
                LotteScreenFA.logEvent(itemView.context, LotteScreenFA.EventType.EVENT_SELECT_CONTENT, "ctl_brand", if (entity?.isExpand == true) "ctl_brand_close" else "ctl_brand_show")
            }
            else -> {}
        }
        // With no entity, expand() runs but does nothing.
        if (entity?.isExpand == true) fold() else expand()

        binding.root.performAccessibilityActionIfEnabled(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    private fun expand() {
        entity?.let { model ->
            model.isExpand = true
            renderToggleLabel()
            // The label is refreshed before the callback. The third argument is true here, read
            // back from the flag just set.
            model.updateCallBack(model.updateItemType, bindingAdapterPosition, entity?.isExpand ?: false)
        }
    }

    private fun fold() {
        entity?.let { model ->
            model.isExpand = false
            renderToggleLabel()
            // The same as expand(), but the callback receives false.
            model.updateCallBack(model.updateItemType, bindingAdapterPosition, entity?.isExpand ?: false)
        }
    }

    private fun renderToggleLabel() {
        // For example, isExpand true selects menuItems[1], the fold text with the close icon.
        // False or no entity selects the expand text.
        val menuItem = when (entity?.isExpand == true) {
            true -> menuItems[1]
            else -> menuItems[0]
        }
        binding.tvExpandFold.text = menuItem.first
        // The icon goes in the right slot, and the zeros clear the other three.
        binding.tvExpandFold.setCompoundDrawablesWithIntrinsicBounds(0, 0, menuItem.second, 0)
        binding.tvExpandFold.setAccessibilityText()
    }

    override fun onBind(data: Any?, position: Int): Boolean {
        (data as? ExpandFoldEntity)?.let { model ->
            entity = model
            // At most one divider is visible. Types other than theme or brand hide both.
            binding.dividerExpandFoldOfTheme.visibility = if (model.updateItemType == LotteNavigationView.UpdateItemType.THEME_ITEM) View.VISIBLE else View.GONE
            binding.dividerExpandFoldOfBrand.visibility = if (model.updateItemType == LotteNavigationView.UpdateItemType.BRAND_ITEM) View.VISIBLE else View.GONE
            renderToggleLabel()
        }
        // Returns true even when the data is not an ExpandFoldEntity.
        return true
    }

    class ExpandFoldFactory: ViewHolderFactory{
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return ExpandFoldViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vh_side_menu_expand_fold, parent, false))
        }
    }

}
