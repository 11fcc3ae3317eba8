/*
 * Shows a menu title row that may carry a shortcut link: bindView sets the title text from a
 * VelriToMenuTitleEntity and shows tvGoDirect only when the entity has a non-empty url. Tapping
 * that link sends an analytics event and then opens DomainInfo.webDomain joined with the url
 * through moverMoveWebUrl. Creator inflates the binding without attaching it to the parent.
 */
package com.renlavel.on.velrito.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.config.DomainInfo
import com.renlavel.on.databinding.VhVelritoMenuTitleBinding
import app.injection.ViewModelFactory
import com.renlavel.on.velrito.sendFirebaseVelriToEventMltCustomerCenter
import com.renlavel.on.product.util.moverMoveWebUrl
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class VelriToMenuTitleViewHolder(
    private val binding: VhVelritoMenuTitleBinding
) : BaseViewHolder(binding.root) {

    /**
     * Returns false for anything that is not a VelriToMenuTitleEntity, and nothing is bound then.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        (data as? VelriToMenuTitleEntity)?.let { entity ->
            binding.tvMenu.text = entity.title
                // A null url and an empty url both hide the link, and the view must be set back to
                // GONE here because a recycled holder may still show it from an earlier row that
                // set it to VISIBLE.
                if (entity.url.isNullOrEmpty()) {
                    binding.tvGoDirect.visibility = View.GONE
                } else {
                    binding.tvGoDirect.visibility = View.VISIBLE
                    // Plain string concatenation adds no separator, so the url needs its own
                    // leading slash when webDomain has no trailing one; for example, webDomain
                    // "a.com" and url "/faq" give "a.com/faq".
                    binding.tvGoDirect.setOnClickListener {
                        sendFirebaseVelriToEventMltCustomerCenter(
                            context = binding.root.context,
                            ga4UiAction = "mlt_directcenter_select"
                        )
                        "${DomainInfo.webDomain}${entity.url}".moverMoveWebUrl(binding.root.context)
                    }
                }
        } ?: return false

        return true
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): VelriToMenuTitleViewHolder {
            return VelriToMenuTitleViewHolder(
                VhVelritoMenuTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
