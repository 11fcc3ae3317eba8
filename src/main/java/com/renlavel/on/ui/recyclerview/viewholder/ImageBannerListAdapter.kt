/*
 * Binds a list of image banners into a horizontal RecyclerView and routes a banner tap to a
 * landing screen. The owner calls setDataSet to hand over the items and ids, then notifies the
 * adapter itself. onBindViewHolder casts each item to ImageBannerListItem and passes it to the
 * holder. The holder loads the image, keeps the landing URL in the view tag and keeps the item in
 * itemData. A tap reads both back and picks a web view, another web view type or a generic view
 * intent from the item's oputTgtCd.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.databinding.VhImageBannerItemBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ImageBannerListItem
import com.renlavel.on.retrofit.model.ModuleItemInfo

class ImageBannerListAdapter : RecyclerView.Adapter<ImageBannerListAdapter.ImageBannerSubViewHolder>() {

    /**
     * Null until setDataSet runs; until then getItemCount reports zero and nothing is bound.
     */
    private var dataSet: List<ModuleItemInfo>? = null
    private var moduleID: String? = null
    private var areaID: String? = null
    
    inner class ImageBannerSubViewHolder(
        itemView: View,
        binding: VhImageBannerItemBinding
    ) : RecyclerView.ViewHolder(itemView) {
        
        private val mSubBinding = binding
        // The landing URL is kept in the item view's tag by bindView
        private val onClickListener = View.OnClickListener {
            // A missing or non-String tag becomes null, which moveToDetail treats as nothing to
            // open.
            moveToDetail(itemView.context, itemView.tag as? String)
        }
        private val defaultImage = R.color.defaultImageColor
        private var itemData : ImageBannerListItem? = null
        
        init {
            // The listener is attached once per holder and reads the tag at click time, so a
            // recycled holder opens whichever item was bound to it last.
            itemView.setOnClickListener(onClickListener)
        }
        
        fun bindView(data: ImageBannerListItem) {
            itemData = data
            setItemImage(mSubBinding.ivBannerItem, data.imageUrl)
            // moveToDetail relies on this tag and on itemData both coming from the same bound
            // item.
            itemView.tag = data.landingUrl
        }
        
        private fun setItemImage(imageView: ImageView, imageUrl: String?) {
            // Clears any color filter left on the recycled image view before the next image loads.
            imageView.clearColorFilter()
            
            // The same color resource shows while loading and when loading fails, including for a
            // null URL.
            GlideApp.with(itemView.context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(defaultImage)
                        .error(defaultImage)
                )
                .load(imageUrl)
                .centerCrop()
                .into(imageView)
        }
        
        fun moveToDetail(context: Context, linkUrl: String?) {
            if (linkUrl.isNullOrEmpty()) return
            
            // A null item or null code falls to the else branch, as does any code other than "01"
            // or "02".
            val oputTgtCd = itemData?.oputTgtCd ?: ""
            
            when (oputTgtCd) {
                "01" -> {
                    val params = Mover.Params(context, LandingType.WEBVIEW).apply {
                        setWebUrl(linkUrl)
                    }
                    Mover.move(params)
                }
                "02" -> {
                    val params = Mover.Params(context, LandingType.ETC_WEBVIEW).apply {
                        setWebUrl(linkUrl)
                    }
                    Mover.move(params)
                }
                else -> {
                    // Any other code hands the URL to the system as an ACTION_VIEW intent; for
                    // example, code "03" with an https link opens whatever app handles that URI.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(linkUrl)
                    }
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageBannerSubViewHolder {
        val binding = VhImageBannerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        
        return ImageBannerSubViewHolder(binding.root, binding)
    }

    override fun getItemCount(): Int = dataSet?.size ?: 0

    override fun onBindViewHolder(holder: ImageBannerSubViewHolder, position: Int) {
        dataSet?.let { dataSet ->
            val imagebannerItem = dataSet[position] as ImageBannerListItem
            holder.bindView(imagebannerItem)
        }
    }

    /**
     * Only replaces the references; the caller must call notifyDataSetChanged, as
     * ImageBannerListViewHolder does, for the change to show.
     */
    fun setDataSet(list: List<ModuleItemInfo>, moduleId: String?, areaId: String?) {
        this.dataSet = list
        this.moduleID = moduleId
        this.areaID = areaId
    }
}
