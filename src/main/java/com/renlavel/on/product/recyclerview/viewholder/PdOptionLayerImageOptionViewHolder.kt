/*
 * Binds one option row of a product option layer to a list item: its name, and for the last option
 * list only its price, stock note, sold-out state and option image. bindView casts the bound item
 * to PdOptionLayerOptionEntity and asks the entity's getOptionMappingInfoItem callback for mapping
 * info, keyed by positionInStockManager and the option item. From that info it picks one of three
 * layout states: default, sold out or no mapping. Taps are passed back through the entity's
 * updateDropboxOption callback, and Creator inflates the binding that the holder is built on.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.on.R
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.databinding.VhOptionLayerImageOptionBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity
import com.renlavel.on.ui.recyclerview.BaseOptionLayerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getPriceText
import kotlin.math.roundToInt

/**
 * The three setLayout methods are open, so a subclass can restyle each state while bindView still
 * decides which state applies.
 */
open class PdOptionLayerImageOptionViewHolder(
    itemView: View,
    binding: VhOptionLayerImageOptionBinding
) : BaseOptionLayerViewHolder(itemView) {

    private val mBinding: VhOptionLayerImageOptionBinding = binding

    /**
     * Set before optionsItem is checked, so it keeps the entity even when bindView returns false
     * because the option item is null.
     */
    var data: PdOptionLayerOptionEntity? = null

    /**
     * Returns false when the item is not a PdOptionLayerOptionEntity or has no optionsItem, and
     * leaves the views unchanged in that case; otherwise it binds every view and returns true.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        (data as? PdOptionLayerOptionEntity)?.let { entity ->
            this.data = entity
            entity.optionsItem?.run {
                mBinding.textViewOfOptionName.text = this.label ?: ""
                // Only rows of the last option list show price and stock; earlier lists show just
                // the name and image, in the default layout.
                val isLastOptionListItem = entity.isLastOptionListItem
                if (isLastOptionListItem) {
                    mBinding.textViewOfOptionPrice.visibility = View.VISIBLE
                    mBinding.textViewOfStockQuantity.visibility = View.VISIBLE
                } else {
                    mBinding.textViewOfOptionPrice.visibility = View.GONE
                    mBinding.textViewOfStockQuantity.visibility = View.GONE
                }

                // Computed for every row because the image further down needs it; the stock and
                // price fields are read only on the last option list.
                val optionMappingInfoItem = entity.getOptionMappingInfoItem?.invoke(
                    positionInStockManager,
                    this
                )
                if (isLastOptionListItem.not()) {
                    setLayoutDefault()
                    mBinding.textViewOfOptionName.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.black_alpha87
                        )
                    )
                } else {
                    // A stock quantity that is missing or not a number falls back to the no-mapping layout
                    optionMappingInfoItem?.stkQty?.tryOrNull { itemStkQty ->
                        val stockValue = itemStkQty.toInt()

                        // An empty price clears whatever text the view held from an earlier bind.
                        mBinding.textViewOfOptionPrice.text = ""
                        // The price is formatted only when it converts to a non-empty string, so a
                        // null price or an empty result leaves the cleared text from the line
                        // above.
                        optionMappingInfoItem.displayPrc?.tryOrNull { displayPrc -> displayPrc.toString() }?.run {
                            if (this.isNotEmpty()) {
                                mBinding.textViewOfOptionPrice.text =
                                    getPriceText(
                                        this,
                                        "원",
                                        12,
                                        true
                                    )
                            }
                        }
                        // A parsed stock of 0 or below shows the sold-out state, with no stock
                        // note and a greyed price.
                        if (stockValue <= 0) {
                            setLayoutWhenSoldOut()
                            if (isLastOptionListItem) {
                                mBinding.textViewOfStockQuantity.text = ""
                                mBinding.textViewOfOptionPrice.setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.gray4
                                    )
                                )
                            }
                        } else {
                            setLayoutDefault()
                            if (isLastOptionListItem) {
                                // Worked thresholds: a stock of 3 gives the pd_option_out_of_stock
                                // text, 8 gives pd_option_stock_count, and 20 gives no note. Both
                                // strings are filled with the raw stkQty value, not the parsed
                                // Int.
                                mBinding.textViewOfStockQuantity.text = when {
                                    stockValue <= 5 -> {
                                        itemView.context.getString(
                                            R.string.pd_option_out_of_stock,
                                            itemStkQty
                                        )
                                    }
                                    stockValue <= 10 -> {
                                        itemView.context.getString(
                                            R.string.pd_option_stock_count,
                                            itemStkQty
                                        )
                                    }
                                    else -> {
                                        ""
                                    }
                                }
                                // Restores the normal price colour, because a recycled holder may
                                // still carry gray4 from a sold-out bind.
                                mBinding.textViewOfOptionPrice.setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.black1
                                    )
                                )
                            }
                        }
                    } ?: kotlin.run {
                        // The no-mapping layout greys the name, and both text fields are blanked
                        // so that values from a recycled row do not stay visible.
                        setLayoutNoMapping()
                        if (isLastOptionListItem) {
                            mBinding.textViewOfStockQuantity.text = ""
                            mBinding.textViewOfOptionPrice.text = ""
                        }
                    }
                }
                // Both URLs are null when the callback gives no mapping info, and
                // setOptionRprtOrClrChipImage then receives nulls for both.
                val rprtImgUrl = optionMappingInfoItem?.rprtImgUrl
                val clrChipImgUrl = optionMappingInfoItem?.clrChipImgUrl
                setOptionRprtOrClrChipImage(
                    rprtImgUrl = rprtImgUrl,
                    clrChipImgUrl = clrChipImgUrl,
                    imageView = mBinding.imageViewOfOptionImageView.ivItemImage
                )

                // Inside bindView, `data` is the parameter, not the property, so the listener
                // re-reads the item passed to this bind. It also keeps this bind's `position` and
                // calls positionInStockManager again at click time.
                mBinding.layoutOfOptionInOptionLayer.setOnClickListener {
                    (data as? PdOptionLayerOptionEntity)?.updateDropboxOption?.invoke(
                        (data as? PdOptionLayerOptionEntity)?.keyOfOptionListData,
                        (data as? PdOptionLayerOptionEntity)?.masterIndexOfDropBoxInPurchaseLayer,
                        position,
                        positionInStockManager,
                        (data as? PdOptionLayerOptionEntity)?.optionsItem,
                        (data as? PdOptionLayerOptionEntity)?.isQuickCart
                    )

                }
                // Returning from inside run also leaves bindView, so the false below is reached
                // only on the two early-exit cases.
                return true
            }
        }
        return false
    }

    /**
     * Marks an option that has no mapping info. The image gets a selector background and a 3dp
     * inset on each side, computed from the system display density: at density 2.0 this is 6px,
     * and at 2.625 it is 7.875, rounded to 8px.
     */
    open fun setLayoutNoMapping() {
        mBinding.imageViewOfOptionImageView.ivItemImage.background =
            ContextCompat.getDrawable(
                itemView.context, R.drawable.drawable_product_detail_no_mapping_selector
            )
        mBinding.imageViewOfOptionImageView.ivItemImage.setPadding(
            (3F * Resources.getSystem().displayMetrics.density).roundToInt(),
            (3F * Resources.getSystem().displayMetrics.density).roundToInt(),
            (3F * Resources.getSystem().displayMetrics.density).roundToInt(),
            (3F * Resources.getSystem().displayMetrics.density).roundToInt()
        )
        mBinding.imageViewOfOptionImageView.tvItemSoldOut.visibility = View.GONE
        mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(
            itemView.context, R.drawable.shape_stroke_black1_1dp_rectangle_left_right
        )
        mBinding.textViewOfOptionName.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.gray4
            )
        )
    }

    /**
     * Shows the sold-out label on the image, switches to the gray stroke border and greys the
     * name; price and stock text are left to bindView.
     */
    open fun setLayoutWhenSoldOut() {
        mBinding.imageViewOfOptionImageView.tvItemSoldOut.visibility = View.VISIBLE
        mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(
            itemView.context, R.drawable.shape_gray_stroke_black1_1dp_rectangle_left_right
        )
        mBinding.textViewOfOptionName.setTextColor(
            ContextCompat.getColor(itemView.context, R.color.gray4)
        )
    }

    /**
     * Undoes the sold-out label, border and name colour set by the other two states. bindView
     * calls it on every non-last row and on in-stock rows, so recycled holders lose those styles.
     */
    open fun setLayoutDefault() {
        mBinding.imageViewOfOptionImageView.tvItemSoldOut.visibility = View.GONE
        mBinding.layoutOfOptionInOptionLayer.background = ContextCompat.getDrawable(
            itemView.context, R.drawable.shape_stroke_black1_1dp_rectangle_left_right
        )
        mBinding.textViewOfOptionName.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.black_alpha87
            )
        )
    }

    /**
     * Taps are handled by the listener set in bindView, not here.
     */
    override fun onClick(v: View) {

    }

    /**
     * Returning false means no long click is consumed by this holder.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            // attachToParent is false because the RecyclerView adds the returned item view to the
            // parent itself.
            val binding = VhOptionLayerImageOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PdOptionLayerImageOptionViewHolder(
                itemView = binding.root,
                binding = binding
            )
        }
    }


}
