/*
 * Holds one depth 1 to 3 option button in the purchase area. bindView stores the OptionListData,
 * shows its title and selected value label (empty text when either is null) and takes its
 * optionClickListener. A tap on the card calls the data's getIsEnableSelectOption with the
 * stock-manager position and also checks isEnableSelectOption. Only when both are true is
 * optionClickListener called with the data; otherwise a short toast says selection is not
 * possible.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.renlavel.on.databinding.VhPdOptionDropdownBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

/***
 * [Depth] 1, 2, 3
 * 구매영역의 옵션 타이틀 및 옵션타이틀의 값 버튼 + 디프스 레이어 선택팝업 호출 버튼 - depth 1, 2, 3 옵션선택 버튼
 * */
class PdOptionDropDownBtnViewHolder(itemView: View, binding: VhPdOptionDropdownBinding)
    : BaseViewHolder(itemView) {

    private val mBinding = binding

    var data: OptionListData? = null

    var optionClickListener: ((data: OptionListData) -> Unit)? = null

    init {
        binding.cvLayer.setOnClickListener {
            // A missing data object or callback yields false and a missing position becomes -1, so
            // a tap before bindView always shows the toast.
            val isEnableToClick = this.data?.getIsEnableSelectOption?.invoke(this.data?.positionInStockManager ?: -1) ?: false

            if (isEnableToClick && this.data?.isEnableSelectOption == true) {
                optionClickListener?.invoke(this.data!!)
            } else {
                Toast.makeText(itemView.context, "선택이 불가능합니다.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data is OptionListData) {
            this.data = data
            viewType = data.viewType

            // Text is cleared explicitly because a recycled holder would otherwise keep the
            // previous item's title.
            data.title?.let{ mBinding.tvOption.text = it } ?: also{ mBinding.tvOption.text = "" }

            data.innerSelectedItem?.label?.let { mBinding.tvOptionValue.text  = it } ?: also{ mBinding.tvOptionValue.text = "" }

            // Replaced on every bind, so data without a listener makes taps that pass both checks
            // do nothing.
            optionClickListener = data.optionClickListener

            return true
        }
        return false
    }

    override fun onClick(v: View) { }

    override fun onLongClick(v: View) = false

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup, viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            // attachToRoot is false, leaving the RecyclerView to attach the root when the holder
            // is laid out.
            VhPdOptionDropdownBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
            ).apply {
                return PdOptionDropDownBtnViewHolder(root, this)
            }
        }
    }
}
