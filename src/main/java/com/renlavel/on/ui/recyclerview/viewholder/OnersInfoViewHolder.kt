/*
 * Fills an info card from the first oner entry of an OnersInfoViewEntity. The name plus a fixed
 * suffix goes through getSpannedBoldText. The title goes through getSpannedColorText with the
 * lotte_oners string and the owner_text color. A day count and a thousands-formatted benefit
 * follow. The OK button's listener is set once in init: it passes a navigation string to
 * gaSendLabel and starts LotteOnersActivity in LOTTE_ON mode.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.on.R
import com.renlavel.on.databinding.VhOnersInfoItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.retrofit.converter.entity.OnersInfoViewEntity
import com.renlavel.on.retrofit.model.onerData
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getSpannedBoldText
import com.renlavel.on.util.getSpannedColorText

class OnersInfoViewHolder (itemView: View,
                           private val viewBinding: VhOnersInfoItemBinding
) : BaseViewHolder(itemView){
    init {
        viewBinding.tvOnersInfoOK.setOnClickListener {
            // The label call runs before the activity starts, with oners_info_layout as its extra
            // argument.
            itemView.context.getString(R.string.main_plp_navigation_oners_3).gaSendLabel(itemView.context, "oners_info_layout")
            LotteOnersActivity.start(itemView.context, LotteOnersActivity.Companion.AnimationModes.LOTTE_ON)
        }
    }
    override fun bindView(data: Any?, position: Int): Boolean {
        return if (data is OnersInfoViewEntity){
            // Only the first element is used. A null or empty onerData list hands setLayout null.
            setLayout(data.onerData?.getOrNull(0))
            true
        } else {
            false
        }
    }

    private fun setLayout(dataSet: onerData?){
        // With no entry or a null onerNm, the name part is empty and only the fixed suffix is shown.
        val onerName = dataSet?.onerNm.orEmpty() + "\ub2d8"
        // The whole name string is given as the part to embolden.
        viewBinding.tvOnersInfoName.text = onerName.getSpannedBoldText(onerName)
        viewBinding.tvOnersInfoTitle.text = itemView.context.getString(R.string.doners_info_title).getSpannedColorText(
            itemView.context.getString(R.string.lotte_oners),
            ContextCompat.getColor(itemView.context,R.color.owner_text)
        )
        // A null onerDay leaves the day part empty before the suffix.
        viewBinding.tvDay.text = dataSet?.onerDay?.toString().orEmpty() + "\uc77c \uc9f8"
        // A missing benefit is passed on as null to getNumberWithThousandsFormat.
        val onerBenefit = dataSet?.onerBenefit?.toInt()
        viewBinding.tvBenefit.text =  getNumberWithThousandsFormat(onerBenefit) + "\uc6d0"
    }

    override fun onClick(v: View) = Unit

    override fun onLongClick(v: View): Boolean = false

    /**
     * Inflates the binding unattached and gives the holder both its root and the binding, so the
     * holder uses that binding directly.
     */
    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val binding =
                VhOnersInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OnersInfoViewHolder(binding.root, binding)
        }
    }
}
