/*
 * Shows ad banners in a ViewPager with auto rolling, a page counter, a pause/play button and a
 * view-all button. onBind takes an AdEntity and asks it to request ad data on the first bind. On a
 * bind after the request, it records debug text once and drops entries with no image URL. The
 * inner pager adapter inflates one page per DpSet and loads its image. Tapping a page fires the ad
 * click callback, a Firebase promotion event and a web view move. The data field set in onBind is
 * read by the click and page listeners registered in init.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DebugModules
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.AdEntity
import app.ui.binding.AdBannerBinding2
import app.ui.binding.MagazineBannerBinding
import app.list.load
import image.ImageScaleType
import link.LinkType
import ui.pager.ListPagerAdapter
import params.ViewHolderParams
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import rolling.BannerRollingController
import player.ItemLifecycleListener
import app.util.SpanUtils

class ImageBannerBigMagazineViewHolder(itemView: View) : LifecycleViewHolder(itemView) {
    companion object

    class Factory2 : ViewHolderFactory {
        /**
         * The page layout is inflated with attachToRoot false and wrapped in the holder, which
         * binds it to MagazineBannerBinding itself.
         */
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): ImageBannerBigMagazineViewHolder = run {
            val inflater = LayoutInflater.from(parent.context)
            inflater.inflate(R.layout.vh_image_banner_big_magazine, parent, false)
        }.let { ImageBannerBigMagazineViewHolder(it) }
    }

    /**
     * Registers one listener under key 0, a BannerRollingController for the banner pager.
     */
    override fun createListeners(): SparseArray<ItemLifecycleListener> = SparseArray<ItemLifecycleListener>().apply {
        put(0, BannerRollingController(binding.bannerPager))
    }

    private val binding: MagazineBannerBinding = MagazineBannerBinding.bind(itemView)
    /**
     * The adapter is created once, with an empty list, on first access. onBind then replaces its
     * items on every bind.
     */
    private val adapterLazy = lazy { BannerPagerAdapter(emptyList()) }
    val bannerAdapter: BannerPagerAdapter
        get() = adapterLazy.value

    private var clickCallback: ((topTitleNm: String) -> Unit)? = null

    /**
     * A null URL is passed on as an empty string; nothing is called when no callback is set.
     */
    private fun invokeClickCallback(topTitleNm: String?) =
        clickCallback?.invoke(topTitleNm ?: "")

    inner class BannerPagerAdapter(data: List<DpSet>) : ListPagerAdapter<DpSet>(data) {
        override fun createItemView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View = inflater.inflate(R.layout.image_banner_big_magazine, viewGroup, false).also {
            bindItemView(it, position)
        }

        fun bindItemView(view: View, position: Int) {
            with(AdBannerBinding2.bind(view)) {
                // An out-of-range position gives a null dpSet, so the image loads an empty URL and
                // shows the placeholder drawables.
                val dpSet = items?.getOrNull(position)

                val compositeData = dpSet?.compositeData
                val isAd = compositeData?.isAd == true
                val imgUrl = compositeData?.imageUrl

                itemAdIcon.visibility = if (isAd) View.VISIBLE else View.GONE
                bannerImage.load(
                    imgUrl.orEmpty(),
                    ImageScaleType.FILL,
                    R.drawable.moduleholder_default,
                    R.drawable.moduleholder_default
                )
                // The screen reader hears the image alt text followed by the button word.
                bannerImage.contentDescription = compositeData?.getImageAltCnts().orEmpty() + itemView.context.getString(R.string.tts_button)

                view.setOnClickListener {
                    // Only the first image's click-call URL is reported.
                    val adClickCallUrl = compositeData?.img?.getOrNull(0)?.adClickCallUrl
                    invokeClickCallback(adClickCallUrl)

                    val builder = LotteScreenFA.Builder()
                    builder.setContextForBuilder(itemView.context)
                    builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    builder.setPromotionId(this@ImageBannerBigMagazineViewHolder.data.moduleId)
                    builder.setCreativeName(items?.getOrNull(position)?.compositeData?.img?.getOrNull(0)?.imgAltCnts)
                    // The slot is one-based over the adapter's count, so position 2 with count 5
                    // gives "3/5".
                    builder.setCreativeSlot("${position + 1}/$count")
                    builder.build().sendFirebaseEvent()

                    val params = Mover.Params(itemView.context, LinkType.WEBVIEW)
                    params.webUrl = items?.getOrNull(position)?.compositeData?.landingUrl
                    params.adMdulNo = items?.getOrNull(position)?.adMdulNo
                    params.targetLinkType = items?.getOrNull(position)?.compositeData?.img?.getOrNull(0)?.oputTgtCd
                    Mover.move(params)
                }
            }
        }
    }

    private lateinit var data: AdEntity
    override fun onBind(item: Any?, position: Int): Boolean {
        if (item !is AdEntity) return false
        data = item

        setSubtitle(item.moduleId)

        // First bind: requestAdData is invoked and items are used as they are. A later bind, once
        // the request flag is set, filters the items once; isAdDataResolved stops the debug text
        // and the filter from being redone.
        if (!data.isReqestAdData)
            data.requestAdData?.invoke(item)
        else if (!data.isAdDataResolved) {
            data.debugInfoText = DebugModules.getAdDebugInfoText(data.items)
            data.items = data.items?.filter { dpSet ->
                dpSet.compositeData?.imageUrl?.isNotEmpty() == true
            }

            data.isAdDataResolved = true
        }

        // Navigation shows only for more than one item, and bindAdapter is told the same flag.
        val hasSlider = (data.items?.size ?: 0) > 1

        binding.navGroup.visibility = if (hasSlider) View.VISIBLE else View.GONE
        bannerAdapter.items = data.items
        binding.bannerPager.bindAdapter(bannerAdapter, hasSlider)
        // The pager's resumed state follows the holder's lifecycle state at bind time.
        binding.bannerPager.setResumed(isResumed())

        // The callback is replaced on every bind, so clicks report to the currently bound entity.
        clickCallback = data.requestAdClickCall

        return true
    }


    init {
        binding.rollingButton.apply {
            // Activated means rolling is on, so the button starts with the pause label.
            isActivated = true
            contentDescription = itemView.context.getString(R.string.tts_banner_square_pause)

            setOnClickListener {
                // The activated state becomes the opposite of toggleBlockAutoRolling's result, and
                // the label switches between pause and play to match.
                isActivated = !binding.bannerPager.toggleBlockAutoRolling()

                if(this.isActivated)
                    binding.rollingButton.contentDescription = itemView.context.getString(R.string.tts_banner_square_pause)
                else
                    binding.rollingButton.contentDescription = itemView.context.getString(R.string.tts_banner_square_play)
            }
        }

        binding.viewAllButton.setOnClickListener {
            // The pager's current item is passed as the visible count.
            openAllView(data.items, binding.bannerPager.currentItem)
        }

        binding.bannerPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The announcement reads the total count followed by the current position.
                updatePageIndicator(position, data.items?.size ?: 0)

                // Position 0 gets no announcement; positions 1 to size do.
                if(position != 0 && position <= (data.items?.size ?: 0)) {
                    binding.bannerPager.announceForAccessibility(itemView.context.getString(R.string.tts_banner_square_total) + " " + data.items?.size + " " + itemView.context.getString(R.string.tts_banner_square_of_page) + " " + position + " " + itemView.context.getString(R.string.tts_banner_square_page))
                }
            }
        })
    }

    private fun updatePageIndicator(page: Int, pageCount: Int) {
        fun formatPageNumber(page: Int): String {
            return "%02d".format(page)
        }
        // With a count of 5, page 0 shows "05 / 05", page 3 shows "03 / 05", and page 6 wraps to
        // "01 / 05".
        val truePageNumber = if (page == 0) pageCount else page
        val formattedPage = formatPageNumber(if (truePageNumber > pageCount) 1 else truePageNumber)
        val formattedTotal = " / ${formatPageNumber(pageCount)}"
        val spannableText = "$formattedPage$formattedTotal"

        // The total suffix and the white_alpha50 color are passed to SpanUtils.colorDiff
        // separately from the current page.
        binding.viewAllButton.text = SpanUtils.colorDiff(
            spannableText,
            formattedTotal,
            ContextCompat.getColor(itemView.context, R.color.white_alpha50),
            false)
    }

    private fun openAllView(items: List<DpSet>?, visibleCount: Int) {
        // Each DpSet becomes an all-view item named after this holder, and null fields become
        // empty strings. Null items skip the move.
        items?.map { dpSet ->
            ImageBannerAllViewItem(
                "ImageBannerBigMagazineViewHolder",
                "",
                dpSet.adMdulNo ?: "",
                "",
                "",
                dpSet.compositeData?.oputTgtCd ?: "",
                dpSet.compositeData?.imageUrl ?: "",
                dpSet.compositeData?.getImageLinkUrl() ?: ""
            )
        }?.let { items->
            Mover.move(Mover.Params(itemView.context, LinkType.IMAGE_BANNER_ALLVIEW_POPUP).apply {
                // This holds the pager's current item from the view-all click.
                imageBannerVisibleCount = visibleCount
                imgBannerItems = ImageBannerAllViewData(items as ArrayList<ImageBannerAllViewItem>)
                noActivityAnimation = true
            })
        }
    }
}
