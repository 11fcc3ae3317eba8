/*
 * Fills a fixed row of seven icon slots from a module's items. bindView keeps the items that are
 * ModuleItemInfo, in order, and puts the n-th one into the n-th slot. It hides slots past the last
 * menu, ignores menus past the seventh, and makes each shown slot open its menu's link in a web
 * view.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renlavel.on.GlideApp
import com.renlavel.on.databinding.VhQuickMenuFixedBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

/**
 * The fixed quick menu: up to seven menus in a row, each an icon with its name. Tapping a menu
 * opens its link; slots without a menu are hidden.
 */
class QuickMenuFixedViewHolder(private val binding: VhQuickMenuFixedBinding) : BaseViewHolder(binding.root) {

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            QuickMenuFixedViewHolder(VhQuickMenuFixedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The index in this list is the menu index, so this order is the slot order.
     */
    private val slots: List<Triple<LinearLayout, ImageView, TextView>> = with(binding) {
        listOf(
            Triple(llFirst, ivFirst, tvFirst),
            Triple(llSecond, ivSecond, tvSecond),
            Triple(llThird, ivThird, tvThird),
            Triple(llFourth, ivFourth, tvFourth),
            Triple(llFifth, ivFifth, tvFifth),
            Triple(llSixth, ivSixth, tvSixth),
            Triple(llSeventh, ivSeventh, tvSeventh)
        )
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Returns false without touching the views when data is not a ModuleInfo.
        val module = data as? ModuleInfo<*> ?: return false
        // Other item types are dropped before indexing. For example, [menu, other, menu] fills
        // slots 0 and 1.
        val menus = module.items?.filterIsInstance<ModuleItemInfo>().orEmpty()
        slots.forEachIndexed { index, (layout, image, text) ->
            val menu = menus.getOrNull(index)
            // Set before the early return, so a slot emptied by a rebind with fewer menus is
            // hidden.
            layout.visibility = if (menu == null) View.GONE else View.VISIBLE
            menu ?: return@forEachIndexed
            text.text = menu.quickMenuText
            // Uses the menu text when no alt text is given.
            image.contentDescription = menu.quickMenuImgAltCnts ?: menu.quickMenuText
            GlideApp.with(itemView.context).load(menu.quickMenuImagUrl).into(image)
            layout.setOnClickListener { openLink(menu.quickMenuLinkUrl) }
        }
        return true
    }

    private fun openLink(linkUrl: String) {
        // An empty link makes the tap do nothing.
        if (linkUrl.isEmpty()) return
        Mover.move(Mover.Params(itemView.context, LandingType.WEBVIEW).apply { webUrl = linkUrl })
    }

    /**
     * Taps are handled by the per-slot listeners set in bindView.
     */
    override fun onClick(v: View) = Unit

    override fun onLongClick(v: View): Boolean = false
}
