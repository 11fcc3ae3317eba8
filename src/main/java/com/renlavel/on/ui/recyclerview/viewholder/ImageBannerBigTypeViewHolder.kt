/*
 * Shows a looping, auto-rolling pager of image banners with a "current / total" page counter, a
 * play/stop toggle and an all-view popup. bindData filters ad entities down to entries with an
 * image URL and stores that list. It then builds an ImageBannerAdapter4 and replaces the pager's
 * page-change listener with one that drives updatePageIndicator. The rolling controller registered
 * in createListeners, together with setResumed, ties auto-scroll to the holder's lifecycle. The
 * companion's click handlers read the holder's stored items and viewType, so they always reflect
 * the most recent bind.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import params.ViewHolderParams
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.renlavel.on.databinding.ImageBannerBigTypeBinding
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DebugModules
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.AdEntity
import com.renlavel.on.ui.extension.setResponsiveHeight as setScaledHeight
import extension.nullToEmpty
import player.ItemLifecycleListener
import extensions.setScaledPosition
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import kotlin.jvm.internal.Ref
import rolling.BannerRollingController as AutoScrollPagerLifecycle
import link.LinkType
import app.util.colorDiff
import app.util.scaleWidthUnit

class ImageBannerBigTypeViewHolder(itemView: View, private val binding: ImageBannerBigTypeBinding) : LifecycleViewHolder(itemView) {

    class ImageBannerBigTypeViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val view = ImageBannerBigTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageBannerBigTypeViewHolder(view.root, view)
        }
    }

    /**
     * This value is passed as moduleViewType on every item sent to the all-view popup.
     */
    private val logTag: String = "ImageBannerBigType"
    private var viewType: String = ""
    /**
     * Holds the list from the last bind, after filtering, so the all-view popup shows the same
     * banners as the pager.
     */
    private var items: List<DpSet>? = null
    /**
     * Kept so the next bind can remove the old listener. Without that, listeners from earlier
     * binds would pile up and keep writing their stale counts into the indicator.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        binding.imageBannerBigTypeViewPager.setScaledHeight(itemView.context, 280)
        binding.rlBottomPage.setScaledPosition(itemView.context, 288)

        val imgLeftMargin: Float = 0.scaleWidthUnit
        val imgRightMargin: Float = 16.scaleWidthUnit
        val centerPaddingMargin: Float = 48.scaleWidthUnit

        binding.imageBannerBigTypeViewPager.applyPageMargins(centerPaddingMargin, imgLeftMargin, imgRightMargin)
        binding.playControlLayout.setOnClickListener { view -> view.togglePlayIcon(this@ImageBannerBigTypeViewHolder) }
        binding.allViewButton.setOnClickListener { view -> view.openAllViewPopup(itemView, this@ImageBannerBigTypeViewHolder) }
    }

    /**
     * Key 0 registers the rolling controller for this holder's pager, so auto-scroll follows the
     * item's lifecycle events.
     */
    override fun createListeners(): SparseArray<ItemLifecycleListener> = SparseArray<ItemLifecycleListener>().apply {
        put(0, AutoScrollPagerLifecycle(binding.imageBannerBigTypeViewPager))
    }

    override fun bindData(item: Any?, position: Int): Boolean {
        if (item !is AdEntity)
            return false

        setSubtitle(item.moduleId)

        // For non-ad entities, the nullable requestAdData callback is invoked with the entity, and
        // binding goes on with the items the entity already holds.
        if(!item.isReqestAdData) //광고 데이터가 아니면 호출
            item.requestAdData?.invoke(item)

        // Boxed count that the page listener below captures and reads when a page is selected.
        val count = Ref.IntRef()
        count.element = item.items?.size ?: 0
        viewType = item.viewType

        if(item.isReqestAdData) {  //광고 데이터인 경우 작업
            //광고 데이터 debugInfoText 설정
            item.debugInfoText = DebugModules.getAdDebugInfoText(item.items)

            // 유효한 이미지 url 이 있는 배열만 추출
            val adImageList = ArrayList<DpSet>().apply {
                // Example: given three entries whose image URLs are valid, null and empty, only
                // the first is kept and the count becomes 1.
                item.items?.forEach {
                    val imageUrl = it.compositeData?.imageUrl
                    if(!imageUrl.isNullOrEmpty())
                        add(it)
                }
            }
            // This overwrites the entity's own items, so later binds of the same entity start from
            // the filtered list.
            item.items = adImageList
            count.element = item.items?.size ?: 0
        }

        // Resets the counter to page one, for example "01 / 04", before any page event arrives.
        updatePageIndicator(1, count.element) // 인덱스 초기화
        items = item.items
        val adapter = ImageBannerAdapter4(item.items, item.moduleId, item.viewType)
        binding.imageBannerBigTypeViewPager.setLoopAdapter(adapter, true)
        binding.imageBannerBigTypeViewPager.applyPageCount(adapter.count, 16f, 16f)
        pageChangeListener?.let { binding.imageBannerBigTypeViewPager.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Only positions 1 through count are treated as real pages. With count 3,
                // positions 1, 2 and 3 show "01 / 03" to "03 / 03", while 0 and 4 leave the
                // counter unchanged.
                if(position > count.element || position == 0)
                    return
                updatePageIndicator(position, count.element)
            }
        }
        pageChangeListener = listener
        binding.imageBannerBigTypeViewPager.addOnPageChangeListener(listener)
        // Syncs the pager with the holder's current resumed state right after the new adapter is
        // set.
        binding.imageBannerBigTypeViewPager.setResumed(this.isResumed())

        adapter.setOnAdClickListener(item.requestAdClickCall)   // 광고 클릭 콜백 설정
        return true

    }

    private fun formatPageNumber(pageNumber: Int): String {
        // Zero-pads to two digits: 7 becomes "07", 12 stays "12", and 123 prints as "123".
        return String.format("%02d", pageNumber)
    }


    private fun updatePageIndicator(selectedIndex: Int, totalCount: Int) {
        // Index 0 maps to the last page, indices up to totalCount pass through unchanged, and
        // anything larger falls back to 1. With total 5: 0 gives 05, 3 gives 03, 6 gives 01.
        val pageNumber = if (selectedIndex == 0) totalCount else if (selectedIndex <= totalCount) selectedIndex else 1
        val formattedNumber = formatPageNumber(pageNumber)
        val formattedAllCount = " / " + formatPageNumber(totalCount)
        val resultString = "$formattedNumber$formattedAllCount"
        val colorApplyString = "$formattedAllCount"
        // colorDiff tints the " / 05" part with white_alpha50 and leaves the current number in the
        // default color, without bold.
        binding.pageIndicatorText.text = colorDiff(
            resultString,
            colorApplyString,
            ContextCompat.getColor(itemView.context, R.color.white_alpha50),
            setBold = false
        )
    }

    companion object {

        private fun View.togglePlayIcon(holder: ImageBannerBigTypeViewHolder) {
            // The icon follows toggleBlockAutoRolling's return value: true shows the play icon,
            // false shows the stop icon.
            if (holder.binding.imageBannerBigTypeViewPager.toggleBlockAutoRolling()) {
                holder.binding.playControlIcon.setBackgroundResource(R.drawable.imgbanner_playbtn)
            } else {
                holder.binding.playControlIcon.setBackgroundResource(R.drawable.imgbanner_stopbtn)
            }
        }

        private fun View.openAllViewPopup(parentView: View, holder: ImageBannerBigTypeViewHolder) {
            var params: Mover.Params? = parentView.let {
                Mover.Params(it.context, LinkType.IMAGE_BANNER_ALLVIEW_POPUP)
            }
            val imageBannerList = mutableListOf<ImageBannerAllViewItem>()
            // Each stored banner becomes one popup item in the same order. Missing composite
            // fields become empty strings through nullToEmpty.
            holder.items?.let { items ->
                items.forEachIndexed { _, item ->
                    imageBannerList.add(
                        ImageBannerAllViewItem(
                            moduleViewType = holder.logTag,
                            randomType = holder.viewType,
                            adMdulNo = item.adMdulNo.nullToEmpty(),
                            bannerMainTitle = item.compositeData?.bannerTitle.nullToEmpty(),
                            bannerSubTitle = item.compositeData?.bannerSubTitle.nullToEmpty(),
                            oputTgtCd = item.compositeData?.getImageOputTgtCd().nullToEmpty(),
                            imageUrl = item.compositeData?.imageUrl.nullToEmpty(),
                            imageLinkUrl = item.compositeData?.getImageLinkUrl().nullToEmpty(),
                        )
                    )
                }
            }

            var imageBanners = ImageBannerAllViewData(dataItem = imageBannerList)

            // The pager's current item is passed as the visible count, with 0 as the fallback.
            params?.setImageBannerVisibleCount(holder.binding.imageBannerBigTypeViewPager?.currentItem ?: 0)
            params?.setImgBannerItems(imageBanners)
            params?.setNoActivityAnimation(true)
            if (params != null)
                // Opens the all-view popup landing with the items and flags set above and no
                // activity animation.
                Mover.openLanding(params!!)
        }
    }
}
