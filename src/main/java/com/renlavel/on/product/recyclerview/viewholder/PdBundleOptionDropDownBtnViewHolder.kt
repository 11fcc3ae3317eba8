/*
 * Shows the bundle product dropdown button. bindView stores the BundleOptionListData, sets the
 * label and shows the title of the currently selected item. A click on cvLayer passes the stored
 * data to the listener copied from that data.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.renlavel.on.databinding.VhPdOptionDropdownBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.retrofit.model.BundleOptionListData
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class PdBundleOptionDropDownBtnViewHolder(itemView: View, private val mBinding : VhPdOptionDropdownBinding): BaseViewHolder(itemView) {
    var data: BundleOptionListData? = null
    var bundleOptionClickListener: ((BundleOptionListData?) -> Unit)? = null

    init {
        // 옵션 영역 상단 여백 20dp
        val lpLL = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // 20dp top margin from the system density, for example 52px at density 2.625 because toInt
        // truncates. These new params replace the container's own, setting the width to
        // MATCH_PARENT and the height to WRAP_CONTENT.
        lpLL.setMargins(
            0, (20 * Resources.getSystem().displayMetrics.density).toInt(), 0, 0
        )
        mBinding.pdOptionContainer.layoutParams = lpLL

        // Registered once; it reads data and the listener at click time, so it follows the latest
        // bind and does nothing before the first one.
        mBinding.cvLayer.setOnClickListener { bundleOptionClickListener?.invoke(data) }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is BundleOptionListData) return false
        this.data = data
        mBinding.tvOption.text = "상품" // 옵션 명 "상품" 으로 표시
        // An item that is not selected or has no title shows empty text.
        mBinding.tvOptionValue.text = data.innerSelectedItem?.itemTitle ?: ""
        bundleOptionClickListener = data.bundleOptionClickListener

        return true
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhPdOptionDropdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return PdBundleOptionDropDownBtnViewHolder(binding.root, binding)
        }
    }
}
