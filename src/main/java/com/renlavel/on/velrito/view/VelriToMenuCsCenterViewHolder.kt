/*
 * Binds one customer-center menu row, choosing between a phone row and a link row by whether the
 * entity's title is null or empty. Phone rows show the number, mall and detail text and open the
 * dialer; link rows show only the title and route by URL either to the AI chat screen or to a web
 * view. Each branch logs an analytics event before navigating.
 */
package com.renlavel.on.velrito.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.core.view.isVisible

import com.renlavel.on.GlideApp
import com.renlavel.on.config.DomainInfo
import com.renlavel.on.databinding.VhVelritoMenuCscenterBinding
import com.renlavel.on.ext.startActivityOrNothing
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.velrito.sendFirebaseVelriToEventMltCustomerCenter
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class VelriToMenuCsCenterViewHolder(private val binding : VhVelritoMenuCscenterBinding) : BaseViewHolder(binding.root) {

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): VelriToMenuCsCenterViewHolder {
            return VelriToMenuCsCenterViewHolder(
                VhVelritoMenuCscenterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Returns false unless the data is a VelriToCsCenterMenuEntity.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        val entity: VelriToCsCenterMenuEntity? = (data as? VelriToCsCenterMenuEntity)
        entity ?: return false

        // The icon is loaded for both kinds of row.
        GlideApp.with(binding.root.context).load(entity.iconUrl).into(binding.imgMenu)

        // Both branches set the visibility of tvMall and tvDetail and replace the click listener,
        // because a recycled holder may still carry the other kind of row's state.
        if (entity.title.isNullOrEmpty()) {
            binding.tvMenu.text = entity.tel
            binding.tvMall.isVisible = true
            binding.tvMall.text = entity.mall

            binding.tvDetail.isVisible = true
            binding.tvDetail.text = entity.text

            binding.root.setOnClickListener {
                binding.root.context.sendFirebaseVelriToEventMltCustomerCenter("mlt_call_select")
                // ACTION_DIAL opens the dialer with the "tel:" number filled in but does not place
                // the call.
                binding.root.context.startActivityOrNothing(
                    Intent(Intent.ACTION_DIAL, "tel:${entity.tel}".toUri())
                )
            }

        } else {
            binding.tvMenu.text = entity.title
            binding.tvMall.isVisible = false
            binding.tvDetail.isVisible = false

            binding.root.setOnClickListener {
                entity.url?.let {
                    // "charlotte" is tested before emptiness, so any URL containing it goes to the
                    // chat screen; a null or empty URL makes the tap do nothing.
                    if (it.contains("charlotte")) {
                        binding.root.context.sendFirebaseVelriToEventMltCustomerCenter("mlt_chat_select")
                        Mover.move(Mover.Params(binding.root.context, LandingType.CHARLOTTE_AI_CHAT).apply {
                            charlotteParams.run {
                                // A chatFlag query parameter, when present, becomes
                                // charlotteParams.from, so "...?chatFlag=menu" sets from to
                                // "menu"; otherwise from keeps its value.
                                val chatFlag = it.toUri().getQueryParameter("chatFlag")
                                if (chatFlag != null) from = chatFlag
                            }
                        })
                    } else if (it.isNotEmpty()) {
                        binding.root.context.sendFirebaseVelriToEventMltCustomerCenter("mlt_inquiry_select")
                        Mover.move(Mover.Params(binding.root.context, LandingType.WEBVIEW).apply {
                            // No separator is added, so url is joined directly onto
                            // DomainInfo.webDomain.
                            webUrl = DomainInfo.webDomain + entity.url
                        })
                    }
                }
            }
        }

        return true
    }
}
