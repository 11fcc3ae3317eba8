/*
 * Shows a store info card whose holder is made by an injected Creator, which inflates the layout
 * and sets the binding before any bind. bindView accepts only an ImageBannerEntity but reads
 * nothing from it. It only wires the title and the regular-branch row so that each opens the same
 * fixed web address in a webview screen through Mover.
 */
package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.databinding.VhStoreInfoCase4Binding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerEntity
import javax.inject.Inject

class StoreInfoCase4ViewHolder(itemView: View)
    : BaseViewHolder(itemView) {

    /**
     * binding is lateinit, so setO4OViewBinding must run right after construction, before bindView
     * reads the binding.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhStoreInfoCase4Binding.inflate(LayoutInflater.from(parent.context), parent, false)

            return StoreInfoCase4ViewHolder(binding.root).apply {
                setO4OViewBinding(binding)
            }
        }
    }

    private lateinit var binding: VhStoreInfoCase4Binding

    private fun setO4OViewBinding(viewbind: VhStoreInfoCase4Binding) {
        binding = viewbind
    }

    val nResID_Store_BgColor: ArrayList<Int> = arrayListOf(
            R.drawable.bg_gradient_back_color_himart,
            R.drawable.bg_gradient_back_color_department,
            R.drawable.bg_gradient_back_color_mart,
            R.drawable.bg_gradient_back_color_fresh,
            R.drawable.bg_gradient_back_color_lohbs
        )

    @SuppressLint("SetTextI18n")
    override fun bindView(data: Any?, position: Int): Boolean {
        // Other data types return false and leave the views and listeners as they were.
        if (data !is ImageBannerEntity) return false

        // These listeners are set again on every bind and replace the previous ones, so recycled
        // holders do not stack handlers.
        binding.tvContentTitle.setOnClickListener{
            Mover.move(Mover.Params(context = itemView.context, landingType = LandingType.WEBVIEW).apply {
                webUrl = "http://m.naver.com"
            })
        }
        binding.llRegularBranchReg.setOnClickListener{
            Mover.move(Mover.Params(context = itemView.context, landingType = LandingType.WEBVIEW).apply {
                webUrl = "http://m.naver.com"
            })
        }

        return true
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
