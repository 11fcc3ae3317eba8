/*
 * Slide pager adapter that builds one page per review entry, loading the entry's photo and
 * reporting its three identifiers through callBack when the photo is tapped. instantiateView
 * inflates a fresh binding for each page, fills it through setData and setItemImage, and attaches
 * a click listener that captures the page position.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.VhMyStoryFeedImageBinding
import com.renlavel.on.retrofit.model.feedListData

class ImageReviewSwipeAdapter(
    dataSet: List<feedListData>?,
    val callBack: (sitmNo: String, spdNo: String, pdNo: String) -> Unit) : SlidePagerAdapter<feedListData>(dataSet) {

    private val defaultImage = R.color.defaultImageColor


    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val binding = VhMyStoryFeedImageBinding.inflate(layoutInflater, viewGroup, false)
        val context = viewGroup.context
        setData(context,binding,position)

        binding.ivImageReview.setOnClickListener{
            // The entry is looked up when the tap happens, not when the page is built, so the list
            // held at that moment is used; null ids become empty strings, so a missing spdNo is
            // passed as "".
            val data = dataSet?.get(position)
            data?.let {
                callBack.invoke(it.sitmNo ?: "",it.spdNo ?: "",it.pdNo ?: "")
            }
        }
        return binding.root
    }

    private fun setData(context: Context,binding: VhMyStoryFeedImageBinding, position:Int) {
        setItemImage(context,binding.ivImageReview, dataSet?.get(position)?.rvPhtoUrl)
    }

    /**
     * With a null URL no request is made and the view keeps whatever it already shows.
     */
    private fun setItemImage(context: Context, imageView: ImageView, item : String?){
        item?.apply {
            // Placeholder and error both use the default color, and the photo is center-cropped.
            GlideApp.with(context)
                .applyDefaultRequestOptions(RequestOptions().placeholder(defaultImage).error(defaultImage))
                .load(item)
                .centerCrop()
                .into(imageView)
        }
    }
}
