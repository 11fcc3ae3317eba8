/*
 * Binds a themed module with one main banner image, two header texts and up to five product slots
 * to a list row, reading all of it from the first entry of the bound entity's items. Creator
 * inflates the layout and builds the holder; the constructor gathers the five slot views into
 * parallel lists and tags each slot container with its index. bindView stores the entity and
 * module ID, which the click handlers read at tap time, so taps use the most recently bound data.
 * Slot taps and image taps both log a promotion-select analytics event and then open product
 * detail through Mover.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import app.ui.binding.ThemeProductSixTypeBinding as VhThemeProductSixTypeBinding
import com.renlavel.on.ext.loadThumbnail
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.viewItem.ThumbnailType
import com.renlavel.on.util.getNumberWithThousandsFormat

class ThemeProductSixViewHolder(itemView: View): BaseViewHolder(itemView) {

    private val binding = VhThemeProductSixTypeBinding.bind(itemView)
    /**
     * Assigned only in bindView; the click listeners read it when tapped, so it must be bound
     * before any of them runs.
     */
    private lateinit var dataSet: ThemeProductSixEntity
    private var moduleID: String? = null

    /**
     * The five lists below are parallel: index i in each list is the same product slot and shows
     * pd[i] of the first item.
     */
    private val layouts = listOf(
        binding.cl1ThemeProductSixType, binding.cl2ThemeProductSixType, binding.cl3ThemeProductSixType,
        binding.cl4ThemeProductSixType, binding.cl5ThemeProductSixType
    )

    private val imageViews = listOf(
        binding.iv1ThemeProductSixType, binding.iv2ThemeProductSixType, binding.iv3ThemeProductSixType,
        binding.iv4ThemeProductSixType, binding.iv5ThemeProductSixType
    )

    private val textViews = listOf(
        binding.tv1ThemeProductSixType, binding.tv2ThemeProductSixType, binding.tv3ThemeProductSixType,
        binding.tv4ThemeProductSixType, binding.tv5ThemeProductSixType
    )

    private val priceUnitViews = listOf(
        binding.tv1ThemeProductSixTypeUnit, binding.tv2ThemeProductSixTypeUnit, binding.tv3ThemeProductSixTypeUnit,
        binding.tv4ThemeProductSixTypeUnit, binding.tv5ThemeProductSixTypeUnit
    )

    /**
     * Captured once at construction, before any bind changes the texts, so a non-bundle slot can
     * get back the layout's own unit text after a recycled holder showed the bundle unit.
     */
    private val defaultPriceUnitTexts = priceUnitViews.map { it.text }

    private val rentalViews = listOf(
        binding.label1ThemeProductSixTypeRental, binding.label2ThemeProductSixTypeRental, binding.label3ThemeProductSixTypeRental,
        binding.label4ThemeProductSixTypeRental, binding.label5ThemeProductSixTypeRental
    )

    private val maxDisplayTextLen = 28 // 표시 텍스트 최대 길이
    private val ellipsis = "\u2026" // 말줄임표

    /**
     * Color resource used as both placeholder and error image for every Glide load in this holder.
     */
    private val defaultImage =  R.color.defaultImageColor

    /**
     * One listener is shared by all five slot containers, and it finds the slot from the view tag
     * set in init. Example: tapping the third slot with four products gives creative slot "3/4".
     * With no pd list the total falls back to 1.
     */
    private val itemClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            view?.let {
                val idx = it.tag.toString().toInt()
                val pd = dataSet.items?.getOrNull(0)?.pd?.getOrNull(idx)
                LotteScreenFA.Builder()
                    .setContextForBuilder(itemView.context)
                    .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    .setPromotionId(moduleID)
                    .setCreativeName(pd?.pdNo)
                    .setCreativeSlot("${idx+1}" + "/" + "${
                        dataSet.items?.getOrNull(0)?.pd?.size ?: 1 }")
                    .setPdNo(pd?.pdNo)
                    .setPdNm(pd?.title)
                    .setSpdNo(pd?.spdNo)
                    .setSitmNo(pd?.sitmNo)
                    .build()
                    .sendFirebaseEvent()

                // The tag is parsed again here, so analytics and navigation use the same slot
                // index.
                moveToDetail(view.tag.toString().toInt())
            }
        }
    }

    init {
        // Tags are stored as Int; the click listener reads them back through toString().toInt().
        layouts.forEachIndexed { idx, constraintLayout ->
            constraintLayout.tag = idx
            constraintLayout.setOnClickListener(itemClickListener)
        }
    }

    /**
     * Returns false without touching any view when data is not a ThemeProductSixEntity.
     */
    override fun bindView(data: Any?, position: Int): Boolean {

        if(data !is ThemeProductSixEntity) {
            return false
        }

        dataSet = data
        moduleID = data.moduleId
        // Image URL and link both come from the first img entry of the first item.
        setMainImage(binding.iv0ThemeProductSixType,
            data.items?.getOrNull(0)?.img?.getOrNull(0)?.imgFullUrl,
            data.items?.getOrNull(0)?.img?.getOrNull(0)?.lnkUrl
        )
        // The first txt entry fills the title and the second fills the subtitle. A missing entry
        // becomes an empty string, so text from a recycled bind is cleared.
        binding.tvThemeProductSixType.text = data.items?.getOrNull(0)?.txt?.getOrNull(0)?.txtCnts ?: ""
        binding.tv0ThemeProductSixType.text = data.items?.getOrNull(0)?.txt?.getOrNull(1)?.txtCnts ?: ""

        val size = data.items?.getOrNull(0)?.pd?.size ?: 0
        // Unused slots are INVISIBLE rather than GONE, so they still take their layout space.
        // Example: with three products, slots 0–2 show and slots 3–4 are hidden.
        layouts.forEachIndexed { idx, constraintLayout ->
            constraintLayout.visibility = if (idx < size) View.VISIBLE else View.INVISIBLE
        }
        // Only the slots that have products are filled. The text shown is the formatted scndFvrPrc
        // price.
        for(idx in 0 until size) {
            val pdElem = data.items?.getOrNull(0)?.pd?.getOrNull(idx)
            // The sale type code "BNDL" switches the price unit label to the bundle string.
            val isBundle = (pdElem?.slTypCd == "BNDL")
            setItemImage(imageViews[idx], pdElem, idx)
            setItemText(textViews[idx], priceUnitViews[idx], getNumberWithThousandsFormat(pdElem?.scndFvrPrc), maxDisplayTextLen, isBundle)
            setRentalViewVisibility(rentalViews[idx], pdElem)
        }

        return true
    }

    /**
     * Loads the banner at 600x600. The old click listener is cleared first, so a recycled holder
     * keeps no earlier link. A listener is attached only when lnkUrl is non-null.
     */
    private fun setMainImage(imageView: ImageView, img: String?, lnkUrl: String?) {
        GlideApp.with(itemView.context)
            .loadThumbnail(
                img,
                ThumbnailType.DIMS_RESIZE,
                "600x600"
            )
            .placeholder(defaultImage)
            .error(defaultImage)
            .centerCrop()
            .into(imageView)

        imageView.setOnClickListener(null)
        lnkUrl?.let {
            imageView.setOnClickListener { view ->
                // 메인 이미지의 링크 URL로 이동
                Mover.move(
                    Mover.Params(
                        view.context,
                        LandingType.WEBVIEW
                    ).apply {
                        setUrl(lnkUrl)
                    }
                )
            }
        }
    }

    /**
     * Every step here, including both listeners, runs only when imgFullUrl is non-null.
     */
    private fun setItemImage(imageView: ImageView, data: RawProductItem?, idx: Int) {
        data?.imgFullUrl?.let {
            // A product with ageLmtCd "19" shows a fixed adult image unless isAdult is true. The
            // same check is sent as the preview's adult flag.
            if(!data.isAdult && data.ageLmtCd == "19") {
                // 성인 인증이 안 된 경우 성인 상품 이미지 설정
                imageView.setImageResource(R.drawable.product_img_adult)
            } else {
                // Slot index 4 loads at 600x600 and the other slots at 300x300.
                GlideApp.with(itemView.context)
                    .loadThumbnail(
                        data.imgFullUrl,
                        ThumbnailType.DIMS_RESIZE_FILL,
                        if(idx == 4) "600x600" else "300x300"
                    )
                    .placeholder(defaultImage)
                    .error(defaultImage)
                    .centerCrop()
                    .into(imageView)
            }
            // A long press opens a preview built from this product's data. Returning true consumes
            // the event.
            imageView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {

                    Mover.move(
                        Mover.Params(
                            view.context,
                            LandingType.PRODUCT_PRIVIEW
                        ).apply {
                            setSourceView(view)
                            setImageUrl(data.imgUrl)
                            setBrandNm(data.brand)
                            setProductNm(data.title)
                            setLike(true)
                            setPdNo(data.pdNo)
                            setSpdNo(data.spdNo)
                            setSitmNo(data.sitmNo)
                            setPdSetYn(data.pdSetYn)
                            setSlTypCd(data.slTypCd)
                            setPrice(getNumberWithThousandsFormat(data.slPrc))
                            setAdultImgYN(!data.isAdult && data.ageLmtCd == "19")
                        }
                    )
                    return true
                }
            })

            // Handles the tap on the image itself. It sends the same analytics event as the slot
            // listener, then opens detail with a transition from this image view.
            imageView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    val pd = dataSet.items?.getOrNull(0)?.pd?.getOrNull(idx)
                    LotteScreenFA.Builder()
                        .setContextForBuilder(itemView.context)
                        .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                        .setPromotionId(moduleID)
                        .setCreativeName(pd?.pdNo)
                        .setCreativeSlot("${idx+1}" + "/" + "${
                            dataSet.items?.getOrNull(0)?.pd?.size ?: 1 }")
                        .setPdNo(pd?.pdNo)
                        .setPdNm(pd?.title)
                        .setSpdNo(pd?.spdNo)
                        .setSitmNo(pd?.sitmNo)
                        .build()
                        .sendFirebaseEvent()
                    Mover.move(
                        Mover.Params(
                            view!!.context,
                            LandingType.PRODUCT_DETAIL
                        ).apply {
                            setSitmNo(data.sitmNo)
                            setSpdNo(data.spdNo)
                            setPdNo(data.pdNo)
                            setSlTypCd(data.slTypCd)
                            // A null imgUrl is passed as an empty string.
                            setImageUrl(data.imgUrl ?: "")
                            setSourceView(view)
                            setTransitionAnimation(true)
                        }
                    )
                }

            })
        }
    }

    /**
     * Empty or null text becomes "". Longer text is cut to maxDisplayTextLen and gets the
     * ellipsis. Example: 30 characters with a limit of 28 become the first 28 plus "…", 29
     * characters in all.
     */
    private fun setItemText(textView: TextView, priceUnitView: TextView, text: String?, maxDisplayTextLen: Int, isBundleProduct: Boolean) {
        var displayText = if(text.isNullOrEmpty()) "" else text
        if(displayText.length > maxDisplayTextLen) {
            displayText = displayText.substring(0, maxDisplayTextLen) + ellipsis
        }
        textView.text = displayText

        // Only bundle products get the bundle unit string; other items get the view's original
        // text from the layout.
        if (isBundleProduct) {
            priceUnitView.text =  itemView.context.getString(R.string.bundle_price_unit)
        } else {
            // indexOf finds the slot by the view itself, so priceUnitView must be one of
            // priceUnitViews.
            priceUnitView.text = defaultPriceUnitTexts[priceUnitViews.indexOf(priceUnitView)]
        }
    }

    private fun setRentalViewVisibility(rentalView: View, pdElem: RawProductItem?) {
        // The label shows only when shouldShowRentalPrice() returns true; a null product hides it
        // with GONE.
        rentalView.visibility = if (pdElem?.shouldShowRentalPrice() == true) View.VISIBLE else View.GONE
    }

    /**
     * The holder-level handlers do nothing; taps are handled by the listeners set on the slot and
     * image views.
     */
    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {

        /**
         * Inflates with attachToRoot false so the RecyclerView attaches the view itself.
         */
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_theme_product_six_type, parent, false)
            return ThemeProductSixViewHolder(view)
        }
    }

    /**
     * When the slot has no product, empty IDs are passed. The shared-element source and image URL
     * are set only when imgFullUrl exists, using the slot's image view and imgFullUrl.
     */
    private fun moveToDetail(idx: Int) {
        val data = dataSet.items?.getOrNull(0)?.pd?.getOrNull(idx)

        Mover.move(
            Mover.Params(
                itemView.context,
                LandingType.PRODUCT_DETAIL
            ).apply {
                setSitmNo(data?.sitmNo ?: "")
                setSpdNo(data?.spdNo ?: "")
                setPdNo(data?.pdNo ?: "")
                setSlTypCd(data?.slTypCd)
                data?.imgFullUrl?.let {
                    setSourceView(imageViews[idx])
                    setImageUrl(it)
                }
                setTransitionAnimation(true)
            }
        )
    }

}
