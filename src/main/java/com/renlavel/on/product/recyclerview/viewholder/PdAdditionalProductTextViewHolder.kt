/*
 * Binds a PdAdditionalProductItemEntity to a selectable option row that shows the name, price and
 * stock state. bindView picks the sold-out or normal style through open hooks, so a subclass can
 * change only the background. It also installs a click handler that passes the item to the
 * entity's updateOptionItem callback. Sold-out rows show a sold-out label and a grey price, and
 * ignore taps.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.on.R
import com.renlavel.on.databinding.VhPdAdditionalProductTextBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.entity.PdAdditionalProductItemEntity
import com.renlavel.on.ui.recyclerview.BaseOptionLayerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getPriceText
import com.renlavel.on.product.retrofit.model.AdditionalOptionDetail

open class PdAdditionalProductTextViewHolder(
    val binding: VhPdAdditionalProductTextBinding
) : BaseOptionLayerViewHolder(binding.root) {

    /**
     * Set whenever the data is an entity, even when its item is null and bindView then returns
     * false.
     */
    var dataSet: PdAdditionalProductItemEntity? = null

    /**
     * Returns true only for an entity with a non-null item. Any other input leaves the views as
     * last bound and returns false.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        (data as? PdAdditionalProductItemEntity)?.also { dataSet = it }

            ?.let { entity ->
                entity.item?.let { item ->

                    binding.textViewOfOptionName.text = item.name ?: ""
                    // A null price is shown as 0, and the other arguments go to getPriceText
                    // unchanged.
                    binding.textViewOfOptionPrice.text =
                        getPriceText(item.price ?: 0L, "\uc6d0", 12, true)

                    if (isSoldOut(item)) {
                        setLayoutBackgroundSoldOut()
                        binding.textViewOfStockQuantity.text = itemView.context.getString(R.string.pd_option_sold_out)
                        binding.textViewOfOptionPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray4))
                    } else {
                        setLayoutBackground()
                        binding.textViewOfStockQuantity.text = ""
                        binding.textViewOfOptionPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1))
                    }

                    // Replaced on every bind, so a recycled row never calls back with an item from
                    // an earlier binding.
                    binding.layoutOfOptionInOptionLayer.setOnClickListener {
                        // Checked again at tap time against the same item; a tap on a sold-out row
                        // is dropped.
                        if (isSoldOut(item)) return@setOnClickListener
                        (data as PdAdditionalProductItemEntity).updateOptionItem?.invoke(item)
                    }

                    return true
                }
            }
        return false
    }

    /**
     * Elvis binds tighter than ==, so this reads as slStatCd == "SOUT" or (stkQty ?: 0) == 0. A
     * null stock counts as sold out, while stkQty 3 with any other status is available.
     */
    private fun isSoldOut(item: AdditionalOptionDetail): Boolean = item.slStatCd == "SOUT" || item.stkQty ?: 0 == 0

    open fun setLayoutBackgroundSoldOut() {
        binding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.shape_gray_stroke_black1_1dp_rectangle_left_right
        )
        binding.textViewOfOptionName.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray4))
    }
    open fun setLayoutBackground() {
        binding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.shape_stroke_black1_1dp_rectangle_left_right
        )
        binding.textViewOfOptionName.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_alpha87))
    }
    /**
     * Greys the name like the sold-out style but keeps the normal black-stroke background.
     */
    open fun setLayoutNoMapping() {
        binding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(
            itemView.context,
            R.drawable.shape_stroke_black1_1dp_rectangle_left_right
        )
        binding.textViewOfOptionName.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray4))
    }

    override fun onClick(v: View) {}
    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            return PdAdditionalProductTextViewHolder(
                VhPdAdditionalProductTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
