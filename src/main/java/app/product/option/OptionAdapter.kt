/*
 * Binds one RecyclerView row per option in the current option entity and sends taps back through
 * callbacks that the entity carries. Each bind reads the option at the row position and asks the
 * entity's stock matcher for stock info. It then picks one of three holder renderings from that
 * result, and the same stock info also drives the accessibility text and the click guard. This
 * adapter never changes selection itself: a tap goes to the entity's updateOptionSelected
 * callback, and setOptionEntity swaps in a new entity and rebinds every row.
 */
package app.product.option

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.list.isAccessibilityEnabled
import com.renlavel.R
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity
import com.renlavel.on.product.retrofit.model.OptionMappingInfoItem
import com.renlavel.on.product.retrofit.model.OptionsItem

/**
 * Subclasses create the view holders, and each one must be an OptionBaseViewHolder. A null entity
 * yields zero rows.
 */
abstract class OptionAdapter (
    private var optionEntity: PdOptionLayerOptionEntity?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type makes this cast throw a ClassCastException.
        bindOption(holder as OptionBaseViewHolder, position)
    }
    fun bindOption(holder: OptionBaseViewHolder, position: Int) {
        // getOrNull returns null for a position past the list or for a null entity, so the steps
        // below must cope with a null option.
        val optionData = optionEntity?.optionListData?.options?.getOrNull(position)

        // If innerSelectedPosition is null, the comparison with an Int is false, so no row is
        // marked selected.
        holder.itemView.isSelected = optionEntity?.optionListData?.innerSelectedPosition == position

        holder.bind(optionEntity, position)

        // The matcher gets positionInStockManager and the option. A null entity or a null matcher
        // gives null, which falls into the price branch.
        val stockInfo =
            optionEntity?.optionListData?.getMatchingItem?.invoke(optionEntity?.optionListData?.positionInStockManager,optionData)

        when {
            stockInfo == null -> holder.bindPrice()
            // The quantity is compared as a string, so only exactly "0" counts as sold out. A
            // value such as "00" goes to bindContent.
            stockInfo.stkQty == "0" -> holder.bindState()
            else -> holder.bindContent()
        }

        // The listener captures this bind's position and stock info, so each rebind must replace
        // it.
        holder.itemView.setOnClickListener { view ->
            onOptionClick(position, stockInfo, holder, optionData, view)
        }
        updateAccessibility(holder,optionData,stockInfo)
    }

    fun updateAccessibility(
        holder: OptionBaseViewHolder,
        optionData: OptionsItem?,
        stockInfo: OptionMappingInfoItem?
    ) {

        val context = holder.itemView.context
        // All description and focus changes happen only while accessibility is enabled.
        if (isAccessibilityEnabled(context)) {
            val itemView = holder.itemView
            val rank = optionData?.colorRank
            itemView.contentDescription = when {
                // The rank wording is used only when both the option and its rank exist. Otherwise
                // the plain strings are used, with a null label when the option is missing.
                optionData != null && rank != null -> {
                    if (stockInfo?.stkQty == "0") {
                        context.getString(R.string.tts_pd_option_button_rank_sold_out, rank.toInt(), optionData.label)
                    } else {
                        context.getString(R.string.tts_pd_option_button_rank, rank.toInt(), optionData.label)
                    }
                }
                else -> {
                    if (stockInfo?.stkQty == "0") {
                        context.getString(R.string.tts_pd_option_button_sold_out, optionData?.label)
                    } else {
                        context.getString(R.string.tts_pd_button_format, optionData?.label)
                    }
                }
            }

            // Only the selected row in a purchase layer takes focus, and post defers that until
            // after the current bind. Every other row is made non-focusable.
            if(optionEntity?.isPurchaseLayerData() == true) {
                if (itemView.isSelected) {
                    itemView.post { requestFocusForAccessibility(itemView) }
                } else {
                    itemView.isFocusable = false
                    itemView.isFocusableInTouchMode = false
                }
            } else {
                itemView.isFocusable = false
                itemView.isFocusableInTouchMode = false
            }
        }
    }

    private fun onOptionClick(
        position: Int,
        stockInfo: OptionMappingInfoItem?,
        holder: OptionBaseViewHolder,
        optionData: OptionsItem?,
        view: View
    ) {
        // Tapping the row that is already selected does nothing.
        if (optionEntity?.optionListData?.innerSelectedPosition == position) return

        // On the last option list, an option with no stock info cannot be chosen, and a short
        // toast is shown instead.
        if (optionEntity?.optionListData?.isLastOptionList == true && stockInfo == null) {
            Toast.makeText(
                holder.itemView.context,
                holder.itemView.context.getString(R.string.pd_button_no_more_display),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The option object itself is updated before it is forwarded, so the callback receives the
        // module id and purchase-layer flag on it.
        optionData?.moduleId = optionEntity?.optionListData?.optionType

        optionData?.purchaseLayer = optionEntity?.optionListData?.isPurchaseLayer

        updateOptionSelected(
            position = position,
            optionSelected = optionData
        )
    }

    override fun getItemCount(): Int {
        // A null entity, list data or option list all give zero rows.
        return optionEntity?.optionListData?.options?.size ?: 0
    }

    fun setOptionEntity(newOption: PdOptionLayerOptionEntity?) {
        optionEntity = newOption
        // A full rebind is needed because selection and stock can change for any row.
        notifyDataSetChanged()
    }

    fun updateOptionSelected(position: Int?, optionSelected: OptionsItem?) {
        // Nothing is sent unless the position, the option and the callback are all present.
        if (position == null || optionSelected == null || optionEntity?.optionListData?.updateOptionSelected == null) return

        optionEntity?.optionListData?.updateOptionSelected?.invoke(
            optionEntity?.optionListData?.indexForKey,
            optionEntity?.indexOfOptionInPurchaseLayer,
            position,
            optionEntity?.optionListData?.positionInStockManager,
            optionSelected,
            optionEntity?.optionListData?.isQuickCart
        )
    }

    /**
     * The view is made focusable first, because a non-focusable view cannot take focus. The event
     * then announces the focus to accessibility services.
     */
    private fun requestFocusForAccessibility(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
