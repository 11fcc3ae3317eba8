/*
 * Shows one row for each option in an OptionListData, drawing each row's background from its
 * mapping and stock state and passing taps on through callbacks stored in that data. setDataSet
 * swaps in new data and redraws every row. On bind, the holder fills itself, then getStockCount
 * and getMatchingItem are asked about the option, using positionInStockManager. A tap checks the
 * mapping again and hands the selection to updateOptionSelected.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.R
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.product.retrofit.model.OptionMappingInfoItem
import com.renlavel.on.product.retrofit.model.OptionsItem

abstract class OptionSubBaseAdapter(private var dataSet: OptionListData?) :
    RecyclerView.Adapter<OptionSubBaseViewHolder>() {

    fun setDataSet(dataEntity: OptionListData?) {
        dataSet = dataEntity
        notifyDataSetChanged()
    }

    /**
     * There are no rows when dataSet or its options list is null.
     */
    override fun getItemCount() = dataSet?.options?.size ?: 0

    override fun onBindViewHolder(holder: OptionSubBaseViewHolder, position: Int) {
        holder.bindView(dataSet, position)

        val option = dataSet?.options?.getOrNull(position)

        holder.itemView.isSelected = dataSet?.innerSelectedPosition == position

        // If no getStockCount callback is set, stockCount stays null, which never equals "0".
        val stockCount = dataSet?.getStockCount?.let {
            dataSet?.getStockCount?.invoke(dataSet?.positionInStockManager, option)
        }

        var matchingItem: OptionMappingInfoItem? = null

        dataSet?.getMatchingItem?.let {
            matchingItem =
                dataSet?.getMatchingItem?.invoke(dataSet?.positionInStockManager, option)
        }

        when {
            // Order matters here. A row with no mapping gets the no-mapping background even when
            // its stock is "0". The sold-out background applies only to mapped rows whose stock is
            // exactly "0".
            matchingItem == null -> holder.initNoMappingBackground()
            stockCount == "0" -> holder.initSoldOutBackground()
            else -> holder.initDefaultBackground()
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Tapping the row that is already selected does nothing.
                if (dataSet?.innerSelectedPosition == position) return

                // The mapping is looked up again when the row is tapped. If there is no callback,
                // it becomes null and the toast is shown.
                matchingItem = dataSet?.getMatchingItem?.let {
                    dataSet?.getMatchingItem?.invoke(dataSet?.positionInStockManager, option)
                }

                if (matchingItem == null) {
                    val toast = Toast.makeText(
                        holder.itemView.context,
                        holder.itemView.context.getString(R.string.pd_button_no_more_display),
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                } else {
                    // Marks the option with the list's type and purchase-layer flag before passing
                    // it on.
                    option?.moduleId = dataSet?.optionType
                    option?.purchaseLayer = dataSet?.isPurchaseLayer
                    updateOption(position, option)
                }
            }
        })
    }

    private fun updateOption(position: Int?, optionsItem: OptionsItem?) {
        // A null option or missing data is ignored without any message.
        if (position == null || optionsItem == null) return
        val data = dataSet ?: return
        data.updateOptionSelected?.invoke(
            data.indexForKey,
            data.masterIndexInPurchaseLayer,
            position,
            data.positionInStockManager,
            optionsItem,
            data.isQuickCart
        )
    }
}
