/*
 * onCreate reads ImageBannerAllViewData from the intent, titles the screen with a count and fills
 * a vertical list through the private BannerAdapter. Each row's click comes back to openBanner,
 * which routes the banner link with web-view params and then finishes the screen. The two
 * companion keys name every extra the screen reads.
 */
package com.renlavel.on.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.RouteDispatcher
import com.renlavel.on.databinding.ActivityImagebannerAllviewBinding
import com.renlavel.on.databinding.VhImagebannerAllviewItemBinding
import com.renlavel.on.ext.loadImage
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerAllViewData
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerAllViewItem
import link.LinkType

/**
 * 이미지 배너 전체보기: every banner of a banner module in one list, opened by
 * ImageBannerAllViewMover. A tap opens the banner's link and closes the list.
 */
class ImageBannerAllViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityImagebannerAllviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagebannerAllviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // API 33 and above use the typed getParcelableExtra; older versions fall back to the
        // deprecated untyped one. A missing extra gives null, and the list is then empty.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_DATA, ImageBannerAllViewData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_DATA)
        }
        val items = data?.dataItem.orEmpty()
        // The module shows visibleCount banners; the title counts every banner of the list.
        val visibleCount = intent.getIntExtra(EXTRA_VISIBLE_COUNT, 0)
        // The count is the larger of the two values. For example, 7 items with visibleCount 4
        // shows 7, and 0 items with visibleCount 3 shows 3.
        binding.tvTitle.text = "전체보기 (${maxOf(items.size, visibleCount)})"

        binding.ivCloseBtn.setOnClickListener { finish() }
        binding.rvImgList.layoutManager = LinearLayoutManager(this)
        binding.rvImgList.adapter = BannerAdapter(items) { openBanner(it) }
    }

    /**
     * A banner with an empty link url does nothing and the screen stays open. Otherwise finish
     * runs after the route call.
     */
    private fun openBanner(item: ImageBannerAllViewItem) {
        if (item.imageLinkUrl.isEmpty()) return
        RouteDispatcher.routeUrl(this, item.imageLinkUrl, Mover.Params(this, LinkType.WEBVIEW))
        finish()
    }

    /**
     * The list it is given is never changed here, so the item count stays the same for the life of
     * the screen.
     */
    private class BannerAdapter(
        private val items: List<ImageBannerAllViewItem>,
        private val onClick: (ImageBannerAllViewItem) -> Unit,
    ) : RecyclerView.Adapter<BannerAdapter.Holder>() {

        class Holder(val binding: VhImagebannerAllviewItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(VhImagebannerAllviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        /**
         * A new click listener is set on every bind, so a recycled row opens the banner it now
         * shows.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.ivItem.loadImage(item.imageUrl)
            holder.binding.tvImageBannerBigType.text = item.bannerMainTitle
            holder.binding.tvSubImageBannerBigType.text = item.bannerSubTitle
            // Paid banners carry a click-count address; they are marked as ads.
            holder.binding.adIcon.visibility = if (item.adClickCallUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.itemView.setOnClickListener { onClick(item) }
        }
    }

    /**
     * Callers must put their extras under exactly these keys. EXTRA_DATA holds the Parcelable.
     * EXTRA_VISIBLE_COUNT is an Int, read as 0 when absent.
     */
    companion object {
        const val EXTRA_VISIBLE_COUNT = "com.renlavel.on.EXTRA_ImageBannerVisibelCount_CODE"
        const val EXTRA_DATA = "com.renlavel.on.EXTRA_ImageBannerData_CODE"
    }
}
