/*
 * Binds one selectable value row in the depth option layer. bindView stores the
 * PdInputOptionLayerItemEntity, shows its value text, hides the price text and tags the item view
 * with its adapter position. A tap on the row reads that entity and the tag. It then passes the
 * master index, the position (or -1 when no Int tag is set), the value item and
 * positionInStockManager to the entity's updateDropdownInputOption callback. Taps therefore do
 * nothing until bindView has run with a matching entity.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.databinding.VhOptionLayerTextOptionBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.entity.PdInputOptionLayerItemEntity
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

/**
 * [Depth] 셀렉션
 *
 * 옵션의 옵션값
 * */
open class PdInputOptionLayerItemViewHolder(itemView: View, binding: VhOptionLayerTextOptionBinding) :
    PdOptionLayerTextOptionViewHolder(itemView, binding) {

    /**
     * TextView로 구성되는 Depth 레이어 옵션값의 아이템뷰입니다.
     * */
    private val mBinding = binding

    /**
     * Null until the first successful bindView, and while it is null the row listener does
     * nothing.
     */
    var entity: PdInputOptionLayerItemEntity? = null

    init {
        mBinding.layoutOfOptionInOptionLayer.setOnClickListener {
            this.entity?.let {
                // A null callback on the entity turns the tap into a no-op.
                it.updateDropdownInputOption?.let { lamda ->
                    lamda.invoke(
                        this.entity!!.masterIndexInPurchaseLayer,
                        itemView.tag as? Int ?: -1,
                        this.entity!!.itypOptValJsnItem,
                        positionInStockManager
                    )
                }
            }
        }
    }

    /**
     * For any other data type this returns false and changes nothing, so the holder keeps its
     * previous entity and tag.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data is PdInputOptionLayerItemEntity) {
            this.entity = data
            mBinding.textViewOfOptionName.text = data.itypOptValJsnItem?.itypOptVal ?: ""
            setLayoutBackground()
            mBinding.textViewOfOptionPrice.visibility = View.GONE
            // The click listener reads this tag back as the position it reports.
            itemView.tag = position
        } else {
            return false
        }

        return true
    }

    /**
     * Taps are handled by the listener set on the row layout in init, not here.
     */
    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup, viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            VhOptionLayerTextOptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).apply {
                // The return inside apply leaves newInstance directly, handing the binding's root
                // and the binding itself to the holder.
                return PdInputOptionLayerItemViewHolder(root, this)
            }
        }
    }
}
