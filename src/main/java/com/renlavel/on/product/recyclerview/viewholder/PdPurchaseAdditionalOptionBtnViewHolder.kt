/*
 * Binds a single row that offers extra products. When the data is a PdAdditionalProductEntity, a
 * tap anywhere on the row calls its addButtonClickListener. The description is built by
 * getSpannedColorText with the primary1 color.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.renlavel.on.R
import com.renlavel.on.databinding.VhPdPurchaseAdditionalOptionBtnBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.entity.PdAdditionalProductEntity
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSpannedColorText

class PdPurchaseAdditionalOptionBtnViewHolder(private val binding: VhPdPurchaseAdditionalOptionBtnBinding) : BaseViewHolder(binding.root){
    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val binding = VhPdPurchaseAdditionalOptionBtnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PdPurchaseAdditionalOptionBtnViewHolder(binding)
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        (data as? PdAdditionalProductEntity)?.let {item ->
            binding.root.setOnClickListener {
                // If the listener is null, the tap does nothing.
                item.addButtonClickListener?.invoke()
            }
        }

        // The second string is a substring of the first and is passed together with the primary1
        // color; this text is set on every bind, whatever type the data has.
        binding.tvDesc.text = getSpannedColorText(
            "함께 구매 가능한 추가상품 선택",
            "추가상품",
            ContextCompat.getColor(binding.root.context, R.color.primary1),
            false
        )

        return true
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
