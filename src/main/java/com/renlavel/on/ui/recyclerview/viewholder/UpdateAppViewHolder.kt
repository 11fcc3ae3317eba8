/*
 * Shows one image for an UpdateAppEntity. bindView loads the first image of the first item through
 * Glide, using the default color as placeholder and error image, and returns false for any other
 * data type. goDetail opens a given URL in a web view with a transition animation.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.databinding.VhUpdateAppBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

class UpdateAppViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private var binding: VhUpdateAppBinding = VhUpdateAppBinding.bind(itemView)
    private val defaultImage = R.color.defaultImageColor

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is UpdateAppEntity) return false
        // getOrNull turns a missing item or image into a null URL, so Glide shows the default
        // color instead of the call throwing.
        GlideApp.with(itemView.context).applyDefaultRequestOptions(
            RequestOptions().placeholder(defaultImage).error(defaultImage)
        )
            .load(data.items?.getOrNull(0)?.img?.getOrNull(0)?.imgFullUrl).centerCrop()
            .into(binding.ivUpdateAppImg)
        // Consumes the click without further action
        binding.ivUpdateAppImg.setOnClickListener { }

        return true
    }

    /**
     * Takes the context from the given view and turns on the transition animation for the web view
     * move.
     */
    fun goDetail(it: View, url: String) {
        Mover.move(Mover.Params(it.context, LandingType.WEBVIEW).apply {
            webUrl = url
            transitionAnimation = true
        })
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * The injectable constructor lets dependency injection provide this creator; the view model
     * factory goes unused, because this holder has no view model.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            return LayoutInflater.from(parent.context).inflate(R.layout.vh_update_app, parent, false)
                .let {
                    UpdateAppViewHolder(it)
                }
        }
    }
}
