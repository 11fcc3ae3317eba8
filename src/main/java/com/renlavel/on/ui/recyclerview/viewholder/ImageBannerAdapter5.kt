/*
 * Adapts a list of image banners to a RecyclerView, choosing one of three bindings by layoutType
 * and, when infiniteScroll is on, reporting a huge item count that wrapPosition folds back into
 * the list. onBindViewHolder hands each wrapped position to a holder, which stores it and reads
 * its item from items. A click then uses that stored position to send a select-promotion analytics
 * event and open either a search or a web landing. trackPromotionView sends the matching
 * view-promotion event for a given adapter position.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import transform.RoundedCornersTransform
import app.injection.BaseViewHolder
import link.LinkType
import app.list.clearRoleDescription
import app.list.load
import app.list.setRoleDescription
import app.ui.binding.AdBannerBinding
import app.ui.binding.ImageMidBannerBinding
import app.ui.binding.ImageSmallBannerBinding
import util.unboxInt
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ImageBannerItem
import com.renlavel.on.retrofit.model.ModuleAttribution
import com.renlavel.on.retrofit.model.TargetTypeModuleAttr

/**
 * items is a var and every lookup reads it at call time, so replacing it changes the count,
 * bindings, clicks and analytics together.
 */
internal class ImageBannerAdapter5(
    var items: List<ImageBannerItem?>?,
    val layoutType: String?,
    val promotionId: String?,
    val promotionName: String?,
    val mallNo: String,
    val attribution: ModuleAttribution?,
    private val extraLabel: String?,
    val moduleJsonObj: JsonObject?,
    private val impressionEnabled: Boolean,
    private val infiniteScroll: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Single-banner layouts show only the first item once the list has more than one. Infinite
     * scroll over a non-empty list reports Int.MAX_VALUE so paging can keep going, and
     * wrapPosition maps each position back into the list.
     */
    override fun getItemCount(): Int =
        when {
            ImageBannerLayoutChecker.isSingleBannerType(layoutType.orEmpty()) -> {
                when {
                    // Lists above one item are caught here, so the next branch fires only for
                    // exactly one item: one item with infiniteScroll gives Int.MAX_VALUE, while
                    // three items give 1.
                    getListSize() > 1 -> 1
                    infiniteScroll && getListSize() > 0 -> Int.MAX_VALUE
                    else -> getListSize()
                }
            }
            else -> when {
                    // Other layouts show every item or loop it: five items give Int.MAX_VALUE with
                    // infiniteScroll and 5 without it.
                    infiniteScroll && getListSize() > 0 -> Int.MAX_VALUE
                    else -> getListSize()
                }
        }

    /**
     * Remainder by list size, e.g. adapter position 7 with 3 items maps to index 1.
     */
    private fun wrapPosition(position: Int): Int =
        position % getListSize()

    fun getListSize(): Int =
        items?.size.unboxInt()

    /**
     * Both the item and the index handed to bind are wrapped, so holders can use the index
     * directly on items.
     */
    fun bindItem(holder: BaseViewHolder, position: Int) {
        val actualPosition = wrapPosition(position)
        holder.bind(items?.get(actualPosition), actualPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is ignored, so layoutType alone picks the binding and holder, and every row of
        // one adapter gets the same holder type; unknown or null layouts fall back to the mid
        // banner.
        return when (layoutType) {
            "big_image_one_no_radius", "big_image_one", "big_image_text_one", "big_image_multi" -> {
                val binding = AdBannerBinding.inflate(inflater, parent, false)
                AdBannerViewHolder(binding.root, binding)
            }
            "mid_image_one", "mid_image_one_no_radius", "mid_image_text_multi" -> {
                val binding = ImageMidBannerBinding.inflate(inflater, parent, false)
                CouponBannerViewHolder(binding.root, binding)
            }
            "small_image_one_no_radius" -> {
                val binding = ImageSmallBannerBinding.inflate(inflater, parent, false)
                ImageBannerViewHolder(binding.root, binding)
            }
            else -> {
                val binding = ImageMidBannerBinding.inflate(inflater, parent, false)
                CouponBannerViewHolder(binding.root, binding)
            }
        }
    }

    /**
     * The cast holds because onCreateViewHolder only returns BaseViewHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BaseViewHolder, position)
    }

    abstract inner class BaseBannerViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Wrapped list index from the last bind; clicks and select events read it, so they refer
         * to whichever item was bound most recently.
         */
        private var position = 0

        fun setPosition(pos: Int) {
            position = pos
        }

        /**
         * The select event is sent before navigation; a SEARCH target type opens search with the
         * banner's remark text, and any other target opens a web view with its link URL and target
         * code.
         */
        open fun handleClick(view: View) {
            sendSelectEvent(view, position)
            if (attribution?.targetType == TargetTypeModuleAttr.SEARCH.attr) {
                openLanding(view, LinkType.SEARCH_MAIN) {
                    mallNo = this@ImageBannerAdapter5.mallNo
                    searchLabel = items?.get(position)?.imageRmksCnts
                }
            } else {
                openLanding(view, LinkType.WEBVIEW) {
                    webUrl = items?.get(position)?.imageBannerLinkUrl
                    targetLinkType = items?.get(position)?.oputTgtCd
                }
            }
        }

        fun bindImageBanner(imageView: ImageView, itemData: ImageBannerItem?) {
            // image_banner_08 loads the URL unchanged, while others get a resize suffix, e.g. a
            // base URL X becomes X/dims/resize/600X600; an empty URL stays empty rather than
            // becoming just the suffix.
            val mainImageUrl = if (promotionId == "image_banner_08") {
                itemData?.imageUrl.orEmpty()
            } else {
                itemData?.imageUrl.orEmpty().let { if (it.isEmpty()) "" else "$it/dims/resize/600X600" }
            }

            // The radius is 14 density-independent pixels scaled by the system display density,
            // e.g. 42 px at density 3.0; the four listed promotions get null, which becomes an
            // empty transformation list below.
            val rounding = when (promotionId) {
                "d_deal_01", "image_banner_08", "image_banner_10", "image_banner_12" -> null
                else -> listOf(RoundedCornersTransform((14 * Resources.getSystem().displayMetrics.density).toInt()))
            }

            imageView.load(
                mainImageUrl,
                placeholder = R.drawable.moduleholder_default,
                error = R.drawable.moduleholder_default,
                transformations = rounding.orEmpty()
            )

            // Blank parts are dropped before joining, so a banner titled A with no subtitle is
            // read as A followed by the image-banner phrase.
            val contentDescription = arrayOf(
                itemData?.bannerTitle.orEmpty(),
                itemData?.bannerSubTitle.orEmpty(),
                itemView.context.getString(R.string.tts_image_banner)
            ).filter { it.isNotBlank() }.joinToString(" ")

            imageView.contentDescription = contentDescription

            if (itemData?.imageBannerLinkUrl.isNullOrBlank()) {
                imageView.setRoleDescription(null)
            } else {
                imageView.clearRoleDescription()
            }
        }

        /**
         * The four listed promotions report module and content JSON, and all others report flat
         * promotion fields with a 1-based slot, e.g. position 0 of five items gives 1/5; getOrNull
         * leaves the content or creative empty instead of throwing.
         */
        open fun sendSelectEvent(view: View, position: Int) {
            if (promotionId in listOf("image_banner_05", "image_banner_08", "image_banner_10", "image_banner_12")) {
                LotteScreenFA.build(view.context) {
                    eventType = LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
                    moduleJsonObj = this@ImageBannerAdapter5.moduleJsonObj
                    contentJsonObj = this@ImageBannerAdapter5.items?.getOrNull(position)?.bannerContentAnalysisJsonDataGA
                }.sendFirebaseEvent()
            } else {
                LotteScreenFA.build(view.context) {
                    eventType = LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
                    promotionId = this@ImageBannerAdapter5.promotionId
                    creativeName = this@ImageBannerAdapter5.items?.getOrNull(position)?.imgAltCnts
                    creativeSlot = "${position + 1}/${getListSize()}"
                    promotionName = this@ImageBannerAdapter5.promotionName
                }.sendFirebaseEvent()
            }
        }

        /**
         * The caller's block fills the params after the context and link type are set, and the
         * landing opens only once the block has run.
         */
        protected fun openLanding(view: View, type: LinkType, block: Mover.Params.() -> Unit) {
            val params = Mover.Params(view.context, type)
            params.block()
            Mover.openLanding(params)
        }
    }

    inner class AdBannerViewHolder(itemView: View, val binding: AdBannerBinding) :
        BaseBannerViewHolder(itemView) {

        /**
         * Each holder registers its click listener once at creation; later binds only update the
         * stored position and the views.
         */
        init {
            itemView.setOnClickListener { handleClick(it) }
        }

        /**
         * Only the type of data is checked, and the content shown comes from items at the bound
         * position; with an empty list the views keep their old content, but bind still returns
         * true.
         */
        override fun bind(data: Any?, position: Int): Boolean {
            if (data !is ImageBannerItem) return false
            setPosition(position)
            val item = items?.getOrNull(position)

            binding.apply {
                if (items.isNullOrEmpty()) return@apply

                bindImageBanner(bannerImage, item)
                mainTitle.text = item?.bannerTitle?.trim().orEmpty()
                subTitle.text = item?.bannerSubTitle?.trim().orEmpty()
                // The label shows only when isAd is exactly true, so a null flag or a missing item
                // hides it.
                adLabel.visibility = if (item?.isAd == true) View.VISIBLE else View.GONE
            }
            return true
        }
    }

    inner class CouponBannerViewHolder(itemView: View, val binding: ImageMidBannerBinding) :
        BaseBannerViewHolder(itemView) {

        init {
            itemView.setOnClickListener { handleClick(it) }
        }

        override fun bind(data: Any?, position: Int): Boolean {
            if (data !is ImageBannerItem) return false
            setPosition(position)
            val item = items?.getOrNull(position)

            binding.apply {
                if (items.isNullOrEmpty()) return@apply

                bindImageBanner(imageInBanner, item)
                titleInMidBanner.text = item?.bannerTitle?.trim().orEmpty()
                subTitleInMidBanner.text = item?.bannerSubTitle?.trim().orEmpty()
                // The coupon tag and the ad icon each show only when their flag is true, so a
                // missing item hides both.
                tagCoupon.visibility = if (item?.isCoupon == true) View.VISIBLE else View.GONE
                adIcon.visibility = if (item?.isAd == true) View.VISIBLE else View.GONE
            }
            return true
        }
    }

    inner class ImageBannerViewHolder(itemView: View, val binding: ImageSmallBannerBinding) :
        BaseBannerViewHolder(itemView) {

        init {
            itemView.setOnClickListener { handleClick(it) }
        }

        override fun bind(data: Any?, position: Int): Boolean {
            if (data !is ImageBannerItem) return false
            setPosition(position)
            val item = items?.getOrNull(position)

            binding.apply {
                if (items.isNullOrEmpty()) return@apply

                // Unlike the other holders, this one binds only the image and sets no text.
                bindImageBanner(imageInBanner, item)
            }
            return true
        }
    }

    fun trackPromotionView(context: Context, position: Int) {
        // No event is sent when impressions are disabled for this module.
        if (!impressionEnabled) return

        val actualPosition = wrapPosition(position)

        // Wrapping the already-wrapped index again leaves it unchanged, and getOrNull skips the
        // event when no item is found.
        items?.getOrNull(wrapPosition(actualPosition))?.apply {
            LotteScreenFA.build(context) {
                eventType = LotteScreenFA.EventType.EVENT_VIEW_PROMOTION
                moduleJsonObj = this@ImageBannerAdapter5.moduleJsonObj
                contentJsonObj = this@apply.bannerContentAnalysisJsonDataGA
                showModuleImpression = false
            }.sendFirebaseEvent()
        }
    }
}
