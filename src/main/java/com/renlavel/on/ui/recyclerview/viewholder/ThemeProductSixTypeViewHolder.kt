/*
 * Binds a product module into a fixed grid: one banner image with two text lines, then up to five
 * product slots. Each slot has an image, a formatted price line, a bundle unit label and a
 * rental-price marker. bind must run before any click is handled, since it stores the entity in
 * the lateinit dataSet that the click handlers and bindImage read. Container clicks go through
 * onProductClicked, which logs a select-promotion event and then opens the product detail. Image
 * clicks do the same through onImageClicked, using the image as the transition source, and banner
 * clicks open their link in a web view.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity

import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.ui.binding.ThemeProductSixTypeBinding
import link.LinkType
import com.renlavel.on.ext.loadImage
import params.ViewHolderParams
import app.util.formatNumber

class ThemeProductSixTypeViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {
    private val binding = ThemeProductSixTypeBinding.bind(itemView)

    // 자른후 추가"..."
    private val maxLength = 28
    /**
     * bindTitle appends this after cutting, so a truncated title is maxLength plus one characters
     * long.
     */
    private val ellipsis = "\u2026" // Unicode "..." (ELLIPSIS).

    /**
     * These five lists are parallel and indexed by slot, so index i in each list belongs to the
     * same product; their length of five caps how many items bind draws.
     */
    private val layoutContainers =
        listOf(binding.cl1ThemeProductSixType, binding.cl2ThemeProductSixType, binding.cl3ThemeProductSixType, binding.cl4ThemeProductSixType, binding.cl5ThemeProductSixType)
    private val imageViews =
        listOf(binding.iv1ThemeProductSixType, binding.iv2ThemeProductSixType, binding.iv3ThemeProductSixType, binding.iv4ThemeProductSixType, binding.iv5ThemeProductSixType)
    private val titleViews = listOf(binding.tv1ThemeProductSixType, binding.tv2ThemeProductSixType, binding.tv3ThemeProductSixType, binding.tv4ThemeProductSixType, binding.tv5ThemeProductSixType)
    private val unitViews =
        listOf(binding.tv1ThemeProductSixTypeUnit, binding.tv2ThemeProductSixTypeUnit, binding.tv3ThemeProductSixTypeUnit, binding.tv4ThemeProductSixTypeUnit, binding.tv5ThemeProductSixTypeUnit)
    private val rentalPriceViews =
        listOf(
            binding.label1ThemeProductSixTypeRental,
            binding.label2ThemeProductSixTypeRental,
            binding.label3ThemeProductSixTypeRental,
            binding.label4ThemeProductSixTypeRental,
            binding.label5ThemeProductSixTypeRental
        )
    /**
     * A color resource id passed to loadImage as the placeholder for every image in this holder.
     */
    private val placeholderColor = R.color.defaultImageColor

    /**
     * Assigned only in bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataSet: ProductEntity
    private var moduleId: String? = null

    init {
        val listener = View.OnClickListener { onProductClicked(itemView, it) }
        // Each container carries its slot index as its tag, so one shared listener can tell which
        // product was tapped.
        layoutContainers.onEachIndexed { idx, view ->
            view.tag = idx
            view.setOnClickListener(listener)
        }
    }

    private fun onProductClicked(
        itemView: View,
        it: View?
    ) {
        // A null view carries no tag, so nothing is logged or opened.
        if (it == null) return

        // Recovers the slot index stored as the tag in init.
        val index = it.tag.toString().toInt()
        val item = dataSet.productItemList?.getOrNull(index)

        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(moduleId)
            setCreativeName(item?.pdNo)
            // The slot label is one-based over the list size; for example, the third of five items
            // gives "3/5".
            setCreativeSlot((index + 1).toString() + "/" + (dataSet.productItemList?.size ?: 1))
            setPdNo(item?.pdNo)
            setPdNm(item?.title)
            setSpdNo(item?.spdNo)
            setSitmNo(item?.sitmNo)
        }.build().sendFirebaseEvent()
        openProductDetail(it.tag.toString().toInt())
    }

    private fun openProductDetail(index: Int) {
        // An index past the end of the list gives a null item, so the landing opens with empty
        // product numbers.
        val item = dataSet.productItemList?.getOrNull(index)

        Mover.Params(
            context = itemView.context, linkType = LinkType.PRODUCT_DETAIL
        ).apply {
            sitmNo = item?.sitmNo.orEmpty()
            spdNo = item?.spdNo.orEmpty()
            pdNo = item?.pdNo.orEmpty()

            slTypCd = item?.slTypCd
            // The shared-element source view and image URL are set only when the item has a full
            // image URL.
            item?.imgFullUrl?.let {
                sourceView = imageViews[index]
                imageUrl = it
            }
            transitionAnimation = true
        }.also(Mover::openLanding)
    }

    private fun onImageClicked(
        index: Int,
        item: RawProductItem,
        view: View
    ) {
        // The event fields are read again from the stored list by index, while navigation below
        // uses the item passed in from bindImage.
        val dataItem = dataSet.productItemList?.getOrNull(index)

        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(moduleId)
            setCreativeName(dataItem?.pdNo)
            setCreativeSlot((index + 1).toString() + "/" + (dataSet.productItemList?.size ?: 1))
            setPdNo(dataItem?.pdNo)
            setPdNm(dataItem?.title)
            setSpdNo(dataItem?.spdNo)
            setSitmNo(dataItem?.sitmNo)
        }.build().sendFirebaseEvent()

        Mover.Params(
            context = view.context, linkType = LinkType.PRODUCT_DETAIL
        ).apply {
            sitmNo = item.sitmNo
            spdNo = item.spdNo
            pdNo = item.pdNo

            slTypCd = item.slTypCd

            // This uses imgUrl, not the imgFullUrl that bindImage loaded, and falls back to an
            // empty string when it is null.
            imageUrl = item.imgUrl ?: ""
            sourceView = view
            transitionAnimation = true
        }.also(Mover::openLanding)
    }

    private fun openLinkUrl(
        linkUrl: String,
        view: View
    ) {
        Mover.Params(
            context = view.context, linkType = LinkType.WEBVIEW
        ).apply {
            webUrl = linkUrl
        }.also(Mover::openLanding)
    }

    /**
     * Returns before setting the image or a click listener when the item or its full image URL is
     * null, so the view keeps whatever it showed before.
     */
    fun bindImage(
        view: ImageView,
        item: RawProductItem?,
        index: Int
    ) {
        if (item == null || item.imgFullUrl == null) return

        val isAdultAuthorized = dataSet.isAdult
        // Without adult authorization, items whose age limit code is "19" show a fixed adult
        // drawable instead of their photo; the click listener below is still set.
        if (!isAdultAuthorized && !item.ageLmtCd.isNullOrEmpty() && "19" == item.ageLmtCd) {
            view.setImageResource(R.drawable.product_img_adult_v2)
        } else {
            val imgFullUrl = item.imgFullUrl.orEmpty()
            // Index 4, the fifth slot, requests a 600x600 resize; slots 0 to 3 request 300x300,
            // giving for example "<url>/dims/resizef/300x300".
            val url = if (imgFullUrl.isEmpty()) "" else "${imgFullUrl}${
                if (index == 4)
                    "/dims/resizef/600x600"
                else "/dims/resizef/300x300"
            }"
            view.loadImage(
                url,
                placeholderColor,
            )
        }

        view.setOnClickListener { onImageClicked(index, item, it) }
    }

    /**
     * Truncates the text to maxLength characters and appends the ellipsis; a null text becomes an
     * empty title.
     */
    fun bindTitle(
        view: TextView,
        unitView: TextView,
        text: String?,
        maxLength: Int,
        bundleProduct: Boolean
    ) {
        var title = text.orEmpty()
        // With maxLength 28, a 30-character text keeps its first 28 characters plus one ellipsis,
        // 29 in all; a 28-character text stays whole.
        if (title.length > maxLength) {
            title = "${title.substring(0, maxLength)}${ellipsis}" // "..."
        }
        view.text = title
        // The unit text is written only for bundles; a non-bundle slot keeps whatever text the
        // layout or an earlier bind left there.
        if (bundleProduct) {
            unitView.text = itemView.context.getString(R.string.bundle_price_unit)
        }
    }

    fun bindBannerImage(
        view: ImageView,
        url: String?,
        linkUrl: String?
    ) {
        val imageUrl = url.orEmpty()
        // Unlike product images, the banner uses the plain resize path at 600x600; a null or empty
        // URL loads an empty string.
        val resizedUrl = if (imageUrl.isEmpty()) "" else "${imageUrl}${
            "/dims/resize/600x600"
        }"
        view.loadImage(
            resizedUrl,
            placeholderColor,
        )

        // A null link sets no listener, so any earlier banner listener stays in place.
        linkUrl?.let {
            view.setOnClickListener { view ->
                openLinkUrl(it, view)
            }
        }
    }

    fun bindRentalVisibility(
        view: View,
        item: RawProductItem?
    ) {
        // Null items and items whose shouldShowRentalPrice is not true both hide the marker with
        // GONE.
        view.visibility = if (item?.shouldShowRentalPrice() == true) View.VISIBLE else View.GONE
    }

    override fun bind(
        data: Any?,
        position: Int
    ): Boolean {
        // Any data that is not a ProductEntity returns false and leaves the previous dataSet in
        // place.
        if (data !is ProductEntity) return false
        dataSet = data
        moduleId = dataSet.moduleId
        setSubtitle(moduleId)

        val imageUrl = dataSet.compositeData?.getImageUrl()
        val imageLinkUrl = dataSet.compositeData?.getImageLinkUrl()
        bindBannerImage(binding.iv0ThemeProductSixType, imageUrl, imageLinkUrl)
        // Composite text index 0 fills the header view and index 1 the second text view; missing
        // composite data shows empty text.
        binding.tvThemeProductSixType.text = dataSet.compositeData?.getText(0) ?: ""
        binding.tv0ThemeProductSixType.text = dataSet.compositeData?.getText(1) ?: ""

        // Only as many slots as there are items are bound, at most the five the view lists hold.
        val rawProductItemsSize = dataSet.productItemList?.size ?: 0
        (0 until minOf(rawProductItemsSize, imageViews.size)).forEach { idx ->
            val item = dataSet.productItemList?.getOrNull(idx)
            // The sale type code "BNDL" marks a bundle, which controls the unit label.
            val isBundleProct: Boolean = item?.slTypCd == "BNDL"
            // 이미지
            bindImage(imageViews[idx], item, idx)

            // The title view shows scndFvrPrc passed through formatNumber, not the item's title,
            // and that result goes through the same 28-character cut.
            bindTitle(
                view = titleViews[idx],
                unitView = unitViews[idx],
                text = item?.scndFvrPrc.formatNumber(),
                maxLength = maxLength,
                bundleProduct = isBundleProct
            )

            // 렌탈가 표시
            bindRentalVisibility(rentalPriceViews[idx], item)
        }
        // Slots beyond the item count are not written here, so with fewer than five items those
        // slots keep content from an earlier bind.
        return true
    }

    /**
     * Inflates the six-type layout without attaching it to the parent and wraps it in a new
     * holder; params is not read.
     */
    class Factory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_theme_product_six_type, parent, false)
            return ThemeProductSixTypeViewHolder(view)
        }
    }
}
