/*
 * Shows a fixed settings row whose add button opens the store info popup in a web view. Creator
 * inflates the layout and hands the binding to the holder before any bind, and bindView ignores
 * the data it receives.
 */
package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.VhRegularStoreSettingViewBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.webview.WebConfig
import javax.inject.Inject

class RegularStoreSettingViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Set only through setO4OViewBinding from Creator; bindView would throw if it ran before that.
     */
    private lateinit var binding: VhRegularStoreSettingViewBinding

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {

            val binding = VhRegularStoreSettingViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            val vh = RegularStoreSettingViewHolder(binding.root)
            vh.setO4OViewBinding(binding)

            return vh
        }
    }


    private fun setO4OViewBinding(viewbind: VhRegularStoreSettingViewBinding) {
        this.binding = viewbind
    }

    override fun bindView(data: Any?, position: Int): Boolean {

        // Registers the listener on every bind; setOnClickListener replaces the earlier listener,
        // so rebinding doesn't stack handlers.
        binding.llAdd.setOnClickListener {

            val params = Mover.Params(itemView.context, LandingType.WEBVIEW)
            val strUrl = WebConfig.URL_LOTTE_PLUS + "/offlinestore/storeInfoPopup"
            Logger.d("@=========strUrl============$strUrl")
            // Passes request code 400 to Mover along with the popup URL built from the WebConfig
            // base.
            params.requestCode = 400
            params.webUrl = strUrl
            Mover.move(params)
        }

        // Always reports success, whatever data holds, including null.
        return true
    }

    override fun onLongClick(v: View): Boolean {

        return false
    }

    override fun onClick(v: View) {
    }


}
