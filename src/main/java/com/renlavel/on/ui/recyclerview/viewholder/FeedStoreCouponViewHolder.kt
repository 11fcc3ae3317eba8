/*
 * Shows a feed entry with a seller's round profile image, the seller's name and the first coupon
 * in the feed list. It lets the user download that coupon or open the seller's store page in a web
 * view. The coupon-download view model comes from the holder's own viewModelStore, and only when a
 * factory is supplied. bindView must run before any click, because every listener reads dataSet
 * when it fires. Creator inflates the binding and builds the holder from its root.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.databinding.VhFeedStoreCouponBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed08ViewEntity
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.DisplayCouponDownloadViewModel
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.webview.WebConfig

class FeedStoreCouponViewHolder(itemView: View, viewModelFactory: ViewModelFactory?, private val viewBinding: VhFeedStoreCouponBinding,) : BaseLifeCycleOwenerViewHolder(itemView) {


    /**
     * This is null when no factory is passed, and then the download button does nothing.
     */
    var mViewModel: DisplayCouponDownloadViewModel? =
        viewModelFactory?.let { ViewModelProvider(this.viewModelStore, it).get(DisplayCouponDownloadViewModel::class.java) }

    /**
     * This is set only by bindView. The listeners read it at click time, so they always act on the
     * most recent bound item.
     */
    private lateinit var dataSet: MyStoryFeed08ViewEntity

    /**
     * This limit applies only to the seller label, while tvStore shows the full name.
     */
    private val maxTextLen: Int = 10

    private val storeDefaultImage = R.drawable.store_default_image_34dp

    init {
        viewBinding.btnCouponDownload.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Only the first feed entry's coupon is used. With an empty or null list, the
                // empty string is passed instead.
                mViewModel?.couponDownload(dataSet.feedList?.getOrNull(0)?.cpnNo ?: "", itemView.context)
            }
        })
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Returning false lets the caller know the item was not shown, and the previous dataSet is
        // left unchanged.
        if (data !is MyStoryFeed08ViewEntity ) {
            return false
        }

        dataSet = data
        setData()
        return true
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    private fun setData(){
        // The store default image serves as both placeholder and error image, so a slow or failed
        // load still shows it.
        GlideApp.with(itemView).applyDefaultRequestOptions(
            RequestOptions().placeholder(storeDefaultImage).error(storeDefaultImage)).load(dataSet.sellerProfile?.prflImgFullUrl).circleCrop().into(viewBinding.ivSeller)
        // Each bind replaces these listeners, so rebinding does not stack them.
        viewBinding.ivSeller.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                moveToStoreDetail(itemView.context, dataSet.sellerProfile?.trNo)
            }
        })
        val trNm: String = dataSet.run { sellerProfile?.trNm ?: "" }

        viewBinding.tvSeller.text = trNm.getLimitedTextWithEllipsize(maxTextLen)
        viewBinding.tvSeller.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                moveToStoreDetail(itemView.context, dataSet.sellerProfile?.trNo)
            }
        })
        viewBinding.tvStore.text = dataSet.run { sellerProfile?.trNm ?: "" }
        viewBinding.tvCouponInfo.text = dataSet.run { feedList?.getOrNull(0)?.cpnNm ?: "" }
        // The start date and time is shown as received, with no formatting.
        viewBinding.tvTime.text = dataSet.run { feedList?.getOrNull(0)?.cpnEvStrtDttm ?: "" }
    }

    private fun moveToStoreDetail(context: Context, trNo: String?) {
        // A null trNo skips navigation. For example, trNo "123" opens URL_STORE_DETAIL followed by
        // "/123".
        trNo?.let {
            Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply {
                webUrl = "${WebConfig.URL_STORE_DETAIL}/$trNo"
            })
        }
    }

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup, viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {

            val binding =
                VhFeedStoreCouponBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            return FeedStoreCouponViewHolder(binding.root, viewModelFactory, binding)

        }
    }
}
