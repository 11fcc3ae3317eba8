/*
 * Shows a module's composite data as a horizontal list of image banners with a snap helper and
 * custom edge spacing. The layout manager, item decoration and snap helper are attached once in
 * init. Each successful bind then installs a new ImageBannerAdapter2 built from the module's list,
 * module id and area id. A nested factory inflates the layout.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import databinding.SlideImageBannerBinding
import params.ViewHolderParams
import snap.PagerSnapHelper2

class SlideImageBannerViewHolder(itemView:View) : BaseViewHolder(itemView) {

    /**
     * Assigned once in init from the view passed to the constructor.
     */
    lateinit var binding : SlideImageBannerBinding
    init {
        binding = SlideImageBannerBinding.bind(itemView).apply {
            rvBanner.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            rvBanner.addItemDecoration(SlideImageItemDecoration())

            val snapHelper = PagerSnapHelper2()
            snapHelper.attachToRecyclerView(this.rvBanner)
        }
    }

    class SlideImageBannerFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams
        ): BaseViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_slide_image_banner_list, parent, false)
            return SlideImageBannerViewHolder(view)
        }
    }

    override fun bind(module: Any?, position: Int): Boolean {
        val currentModule = module as? CompositeDataListEntity ?: run {
            return false
        }

        val moduleId = currentModule.moduleId
        // The subtitle is set before the emptiness check, so it stays set even when bind returns
        // false.
        this.setSubtitle(moduleId)

        val entity = currentModule.module
        val compositeDataList = entity.compositeDataList

        // A null or empty list returns false, and the previously installed adapter is kept.
        if ((compositeDataList?.size ?: 0) == 0) {
            return false
        }

        // A new adapter is created on every bind, not just updated in place.
        binding.rvBanner.adapter = ImageBannerAdapter2(currentModule.compositeDataList, currentModule.moduleId, currentModule.areaId)

        return true
    }

    /**
     * Gives the first item a 16dp left gap, every later item a 12dp left gap, and the last item an
     * extra 16dp right gap. At density 2 with three items, the left offsets are 32, 24 and 24 px,
     * and the last item also gets 32 px on the right.
     */
    class SlideImageItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {

            val itemCount = state.itemCount
            // With no items there is nothing to offset, and outRect is left as given.
            if(itemCount == 0) {
                return
            }

            // A view with no adapter position yields -1, which matches neither branch condition
            // and so gets the 12dp left gap.
            val position = parent.getChildAdapterPosition(view)

            // With a single item, position 0 is also the last, but only this branch runs, so it
            // gets no right gap.
            if (position == 0) {
                outRect.left = (16 * Resources.getSystem().displayMetrics.density).toInt()
            } else if(position == itemCount - 1) {
                outRect.left = (12 * Resources.getSystem().displayMetrics.density).toInt()
                outRect.right = (16 * Resources.getSystem().displayMetrics.density).toInt()
            } else {
                outRect.left = (12 * Resources.getSystem().displayMetrics.density).toInt()
            }
        }
    }
}
