/*
 * Binds one brand banner row: a banner image with two texts, an optional brand name with a wish
 * button, and a nested product grid. init sets up the grid once from spanCount and attaches three
 * click listeners that read the item field set by bindItem, so taps act on the last bound item and
 * do nothing before the first bind. Wish taps only go out through onWishClick with the adapter
 * position; the button's look changes in updateWishState, which bindItem calls without motion.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN01Item
import com.renlavel.on.retrofit.converter.converters.operate.PdBnN01Theme
import app.injection.BaseViewHolder
import app.util2.ImageLoader
import app.list.announceIfAccessible
import extensions.applyAccessibilityDefaults
import app.ui.binding.ItemPdBnN01Binding
import transform.RoundedCornersTransform
import link.LinkType
import app.decoration.TopRowDecoration

class BrandBannerViewHolder2 (
    val binding: ItemPdBnN01Binding,
    val onWishClick: (PdBnN01Item, Int) -> Unit,
    val theme: PdBnN01Theme,
    private val spanCount: Int
) : BaseViewHolder(binding.root)  {
    private var item: PdBnN01Item? = null
    private val adapter = ProductListAdapter5()
    /**
     * Despite its name this is a corner-rounding transform for the banner image, sized in pixels
     * from the system display density rather than the view context's: at density 3.0, 4 * 3.0
     * gives 12 px.
     */
    private val spacing = RoundedCornersTransform((4 * Resources.getSystem().displayMetrics.density).toInt())

    init {
        with(binding.productRecyclerView) {
            layoutManager = GridLayoutManager(itemView.context, spanCount, GridLayoutManager.VERTICAL, false)
            adapter = this@BrandBannerViewHolder2.adapter
            // Item animations are off for the inner grid; the decoration is given spanCount, a
            // value of 2 times density in pixels (6 px at density 3.0) and 0.
            itemAnimator = null
            addItemDecoration(
                TopRowDecoration(
                    spanCount,
                    (2 * Resources.getSystem().displayMetrics.density).toInt(),
                    0
                )
            )
        }

        binding.bannerImageView.setOnClickListener { v ->
            item?.let {
                // Log analytics
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(v.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(it.moduleAnalysisJsonData)
                    setContentJsonObj(it.bannerAnalysisJsonData)
                }.build()
                    .sendFirebaseEvent()

                // A non-empty linkUrl wins over the brand page, and the analytics event above is
                // sent in every case. A brandNo of only whitespace passes the check below, but
                // openBrandPage then opens nothing.
                if (it.linkUrl.isNotEmpty()) {
                    // Move to Landing Page
                    val params = Mover.Params(itemView.context, LinkType.WEBVIEW)
                    params.webUrl = it.linkUrl
                    params.adMdulNo = null
                    params.targetLinkType = it.oputTgtCd
                    Mover.openLanding(params)
                } else if (!it.brandNo.isNullOrEmpty()) {
                    openBrandPage(it)
                }
            }
        }

        binding.wishButton.setOnClickListener {
            item?.let {
                val position = bindingAdapterPosition
                // bindingAdapterPosition is NO_POSITION while the holder is not tied to an adapter
                // position, for example during removal; such taps are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    onWishClick(it, position)
                }
            }
        }

        binding.brandTextView.setOnClickListener { v ->
            item?.let {
                // Log analytics
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(v.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(it.moduleAnalysisJsonData)
                    setContentJsonObj(it.brandAnalysisJsonData)
                }.build()
                    .sendFirebaseEvent()

                openBrandPage(it)
            }
        }
    }

    private fun openBrandPage(item: PdBnN01Item) {
        if (!item.brandNo.isNullOrBlank()) {
            val brandUrl = item.getBrandLinkUrl(item.mallNumber, item.brandNo)
            val params = Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                webUrl = brandUrl
            }
            Mover.openLanding(params)
        }
    }

    fun updateWishState(isWish: Boolean, shouldMotion: Boolean) {
        with(binding.wishButton) {
            setAnimation(
                if (isWish) "renewal_heart_brand_on.json"
                else "renewal_heart_brand_off.json"
            )

            // With motion the new animation plays once from its start; without it any running
            // animation is cancelled and progress 1 shows the final frame at once, which is how
            // bindItem restores the state on rebind.
            if (shouldMotion) {
                repeatCount = 0
                playAnimation()
            } else {
                cancelAnimation()
                progress = 1f
            }

            val wish = if (isWish) {
                itemView.context.getString(R.string.tts_brand_wish)
            } else {
                itemView.context.getString(R.string.tts_brand_wish_cancel)
            }

            contentDescription = wish
            applyAccessibilityDefaults()

            // The announcement is made only for animated changes, so rebinding a row stays silent.
            if (shouldMotion) {
                announceIfAccessible(
                    this,
                    itemView.context.getString(
                        R.string.tts_format_button,
                        wish
                    )
                )
            }
        }
    }

    fun updateContentDescription(item: PdBnN01Item) {
        val mainTitle = item.mainTitle.orEmpty()
        val subTitle = item.subTitle.orEmpty()
        val bannerInfo = itemView.context.getString(R.string.tts_image_banner)

        // Blank parts are dropped before joining: title "Sale", a blank subtitle and the banner
        // label give "Sale" and that label separated by one space.
        val contentDescription = listOf(mainTitle, subTitle, bannerInfo).filter {
            !it.isBlank()
        }.joinToString(" ")

        binding.bannerImageView.contentDescription = contentDescription
        binding.bannerImageView.applyAccessibilityDefaults()
    }

    override fun bindItem(data: Any?, topPadding: Int): Boolean {
        if (data !is PdBnN01Item) {
            return false
        }

        this.item = data

        with(binding) {
            mainTextView.text = data.mainTitle
            subTextView.text = data.subTitle

            ImageLoader.loadImage(
                bannerImageView,
                data.brandImageUrl ?: "",
                transformations = listOf(spacing)
            )

            brandGroup.visibility =
                if (data.brandNo.isNullOrBlank()) View.GONE
                else View.VISIBLE

            // The wish button shows only when the brand group is visible and isVisibleWishIcon is
            // true; otherwise it is forced to GONE so a reused holder keeps no button from an
            // earlier row.
            if (brandGroup.visibility == View.VISIBLE) {
                brandTextView.text = data.brandName
                brandTextView.contentDescription = data.brandName
                brandTextView.applyAccessibilityDefaults()

                wishButton.visibility =
                    if (data.isVisibleWishIcon) View.VISIBLE
                    else View.GONE

                if (wishButton.visibility == View.VISIBLE) {
                    updateWishState(
                        data.isWish,
                        false
                    )
                }
            } else {
                wishButton.visibility = View.GONE
            }

            updateContentDescription(data)

            // A null productList becomes an empty list; theme comes from the constructor, so every
            // item bound by this holder uses the same theme.
            adapter.updateList(data.productList ?: emptyList(), theme)
        }

        return true
    }
}
