/*
 * Binds a CMS banner list row by loading the entity's image URL into the image view with Glide. A
 * tap on that image sends an analytics event and then runs the entity's optional click callback.
 * The nested creator inflates the row's binding for the recycler view.
 */
package com.renlavel.on.velrito.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.GlideApp
import com.renlavel.on.databinding.VhVelritoBannerCmsBinding
import app.injection.ViewModelFactory
import com.renlavel.on.velrito.sendFirebaseVelriToEvent
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class VelriToBannerCmsViewHolder(
    private val binding: VhVelritoBannerCmsBinding
) : BaseViewHolder(binding.root) {

    /**
     * Row-level clicks do nothing; only the image's own listener reacts.
     */
    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Anything other than a VelriToBannerCmsEntity binds nothing and returns false.
        return (data as? VelriToBannerCmsEntity)?.let { entity ->
            binding.root.apply {
                GlideApp.with(context)
                    .load(entity.adobeData.imgUrl)
                    .into(binding.imgCms)
            }
            // Set on each bind, replacing the earlier listener, so a recycled holder never fires a
            // previous entity's callback.
            binding.imgCms.setOnClickListener {
                binding.root.context.sendFirebaseVelriToEvent("mlt_cms", "mlt_banner_select")
                entity.onCmsClickListener?.invoke()
            }
            true
        } ?: false
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): VelriToBannerCmsViewHolder {
            // Passing false for attachToRoot leaves adding the row to the recycler view, while
            // parent still supplies layout params.
            val binding = VhVelritoBannerCmsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return VelriToBannerCmsViewHolder(binding)
        }
    }
}
