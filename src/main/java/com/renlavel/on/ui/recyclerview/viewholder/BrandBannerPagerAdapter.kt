/*
 * Feeds a list of banner images to a looping slide pager. Each page is inflated from
 * ViewBrandBannerBinding, gets its image through Glide with a colour placeholder, and stores its
 * position in its root view's tag. A click reads that position back, sends a select-promotion
 * analytics event carrying the module id and a slot label, then opens the item's link in a web
 * view. setDataList swaps in a new list before redrawing.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ViewBrandBannerBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ImgData
import com.renlavel.on.ui.extension.setResponsiveSize

class BrandBannerPagerAdapter(dataSet: List<ImgData>?, moduleId: String?) :
    SlidePagerAdapter<ImgData>(dataSet) {
    /**
     * Colour resource used as both the placeholder and the error image, so a slow or failed load
     * still fills the banner area.
     */
    private val defaultImage = R.color.defaultImageColor
    private var moduleID: String? = moduleId

    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val binding = ViewBrandBannerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)

        var rootView = binding.root

        rootView.context.let {
            var context = it
            setData(context, binding, position)
        }

        return rootView
    }

    fun setDataList(list: List<ImgData>?) {
        dataSet = list
        notifyDataSetChanged()
    }

    private fun setData(
        context: Context,
        itemBinding: ViewBrandBannerBinding,
        position: Int
    ){
        // A null list gives a null URL here, while a position past the end of a non-null list
        // makes get throw.
        setItemImage(context, itemBinding.ivBrandBanner, dataSet?.get(position)?.imgFullUrl)

        // the position is read back from the tag on click
        with(itemBinding.rootBrandBanner) {
            tag = position
        }


        itemBinding.rootBrandBanner.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                moveToDetail(context, view.tag as Int?)
            }
        })
    }

    private fun setItemImage(context: Context, imageView: ImageView, imageUrl: String?){
        imageView.setResponsiveSize(context,268, 84)
        GlideApp
            .with(context)
            .load(imageUrl)
            .placeholder(defaultImage)
            .error(defaultImage)
            .centerCrop()
            .into(imageView)
    }

    private fun moveToDetail(context: Context, position: Int?){
        // A view without a position tag ends the click with no analytics event and no navigation.
        position ?: return
        LotteScreenFA.Builder().apply {
            this.setContextForBuilder(context)
            this.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            this.setPromotionId(moduleID)
            // The slot label is the 1-based position over the list size, e.g. position 2 in a
            // 5-item list gives "3/5"; a null list gives a denominator of 1.
            this.setCreativeSlot((position+1).toString() + "/" + (dataSet?.size ?: 1).toString())
        }.build().sendFirebaseEvent()
        // getOrNull keeps a stale position from throwing after the list shrinks; the web view then
        // gets a null webUrl.
        Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply { webUrl = dataSet?.getOrNull(position)?.lnkUrl })
    }
}
