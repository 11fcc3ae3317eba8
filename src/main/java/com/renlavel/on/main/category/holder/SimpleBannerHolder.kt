/*
 * Binds a side-menu banner that always shows the same bundled drawable, whatever the entity holds.
 * Tapping it launches an external app through AppLauncher using the bound entity's packageName and
 * scheme. bindView stores the entity in dataSet so that onClick can read it later. The private
 * setItemImage overload takes a resource id instead of an image URL.
 */
package com.renlavel.on.main.category.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renlavel.on.R
import com.renlavel.on.databinding.VhSideMenuSimpleBannerBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import app.util.AppLauncher
import javax.inject.Inject

class SimpleBannerHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = VhSideMenuSimpleBannerBinding.bind(itemView)

    /**
     * This is null until the first matching bind, so a tap before that passes empty strings for
     * both the package and the scheme.
     */
    private var dataSet: SimpleBannerEntity? = null
    private val bannerImgRsc = R.drawable.search_banner_mall_toysrus_tiny

    /**
     * Data of another type leaves dataSet at the previously bound entity, so a recycled holder
     * keeps its old tap target.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        (data as? SimpleBannerEntity)?.let {
            dataSet = it
            binding.ivSimpleBanner.setItemImage(bannerImgRsc)
        }
        return true
    }


    override fun onClick(v: View) {
        moveToDetail()
    }

    override fun onLongClick(v: View) = false

    private fun ImageView.setItemImage(imageRsc: Int) {
        setImageResource(imageRsc)
    }

    private fun moveToDetail() {
        AppLauncher.launchAppWithScheme(
            itemView.context,
            dataSet?.packageName ?: "",
            dataSet?.scheme ?: ""
        )
    }

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_side_menu_simple_banner, parent, false)
            return SimpleBannerHolder(view)
        }
    }
}
