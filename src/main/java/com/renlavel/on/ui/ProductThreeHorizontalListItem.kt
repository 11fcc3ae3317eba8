/*
 * Binds one product entry of a horizontal product module into an inflated item view and wires its
 * tap, long-press, cart and pick actions. The caller assigns itemView first and then calls
 * setData, which stores the entity and analytics module id before bindView fills texts, the image
 * and badges. bindView decides most visibility by the module id string, then lets consulting
 * products override the price area. Click handlers read the entity field when tapped rather than
 * capturing it, so each one acts on whatever product was bound last.
 */
package com.renlavel.on.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.cart.Cart
import app.di2.AppLaunchState as MainProperty
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.pick.Pick
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.ui.extension.setResponsiveWidth
import com.renlavel.on.ui.widget.CharWrapTextView
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView
import com.renlavel.on.ui.widget.ResponsiveImageView
import com.renlavel.on.util.getSpannedBoldText
import com.renlavel.on.util.isStandardWidth

/**
 * Price unit defaults are cached on the first bind so that later binds can restore them after a
 * bundle has changed the text.
 */
open class ProductThreeHorizontalListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * Sent as the promotion id in the select-promotion analytics event; it is set only through
     * setData.
     */
    private var viewModuleID: String? = null
    var entity: ProductItemEntity? = null
    /**
     * Passed to setResponsiveWidth for llItem when the screen is not of standard width.
     */
    private val layoutViewWidth: Int = 102
    private var isBundleProduct: Boolean = false
    private var isConsultingProduct: Boolean = false
    private var defaultPriceUnitText: CharSequence? = null
    /**
     * Null until the first bind, so it doubles as the flag that the price unit defaults have been
     * captured.
     */
    private var defaultPriceUnitVisibility: Int? = null
    /**
     * Must be assigned before setData or bindView is called; isViewInflated reports whether that
     * has happened.
     */
    lateinit var itemView: View

    /**
     * Expects entity to be non-null already, as setData ensures; otherwise only the consulting
     * override and listener wiring run. Later module checks overwrite earlier ones for the same
     * view, so their order decides the final state.
     */
    fun bindView(data: ProductItemEntity?, moduleId: String, iscart: Boolean, mainProperty: MainProperty, totalOrdQty: Int?) {

        val context = itemView.context

        val resources = context.resources

        if (!itemView.context.isStandardWidth()) {
            itemView.findViewById<ConstraintLayout>(R.id.llItem).also {
                it.setResponsiveWidth(itemView.context, layoutViewWidth)
            }
        }

        resources.getDimensionPixelSize(R.dimen.roundedImage_10)

        // Everything inside runs only when an entity was set before this call.
        entity?.let {

            entity = data
            // Both flags are recomputed on every bind so that a reused view does not keep the
            // previous product's type.
            isBundleProduct = entity?.slTypCd == "BNDL"
            isConsultingProduct = entity?.slTypCd == "CNSL"

            // With brand "ABC" and title "Bag", the name reads "ABC Bag" with "ABC" in bold;
            // bundles and brandless items show only the title.
            if(entity?.brand.isNullOrEmpty() || isBundleProduct) {
                itemView.findViewById<CharWrapTextView>(R.id.tvItemName).also {
                    it.text = entity?.title
                }
            } else {
                this@ProductThreeHorizontalListItem.findViewById<CharWrapTextView>(R.id.tvItemName).also {
                    it.setSpannedBoldText(entity?.brand + " " + entity?.title, listOf(entity?.brand.toString()))
                }
            }

            itemView.findViewById<ExcludeFontPaddingTextView>(R.id.tvItemPrice).also {
                it.text = entity?.price
            }

            // Bundles set the unit text; other items get back the unit text and visibility the view started with.
            itemView.findViewById<ExcludeFontPaddingTextView>(R.id.tvItemPriceUnit).also {
                // Runs once per view: the caching happens before any bind has altered the unit
                // view, so later products restore the layout's own text and visibility.
                if (defaultPriceUnitVisibility == null) {
                    defaultPriceUnitText = it.text
                    defaultPriceUnitVisibility = it.visibility
                }
                it.visibility = defaultPriceUnitVisibility ?: View.VISIBLE
                it.text = if (isBundleProduct) itemView.context.getString(R.string.bundle_price_unit) else defaultPriceUnitText
            }

            itemView.findViewById<ExcludeFontPaddingTextView>(R.id.tvItemPercent).also { tv ->
                tv.visibility = View.GONE
                // Text is written only when percent parses as a positive whole number, for example
                // "15" becomes "15%" with "15" bold; "0", blank or non-numeric values leave it
                // hidden here.
                entity?.percent?.toIntOrNull()?.let { percentNum ->
                    if (percentNum > 0) {
                        tv.visibility = View.VISIBLE
                        tv.text = (entity?.percent + "%").getSpannedBoldText(entity?.percent)
                    }
                }
            }

            itemView.findViewById<TextView>(R.id.tvItemOriginPrice).also {
                it.text = entity?.originPrice
            }
            // These two modules replace the name set above, product_15 with the brand and
            // product_17 with the store.
            if (moduleId == "product_15") {
                itemView.findViewById<CharWrapTextView>(R.id.tvItemName).also {
                    it.text = entity?.brand
                }
            }

            if (moduleId == "product_17") {
                itemView.findViewById<CharWrapTextView>(R.id.tvItemName).also {
                    it.text = entity?.store
                }
            }

            // keyword_02 never shows media badges; elsewhere video takes precedence over 360 when
            // both flags are set, and neither shows otherwise.
            if (moduleId == "keyword_02") {
                itemView.findViewById<ImageView>(R.id.virtureItem).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.videoItem).visibility = View.GONE
            } else {
                if(entity?.isVideo == true) {
                    itemView.findViewById<ImageView>(R.id.virtureItem).also {
                        it.visibility = View.GONE
                    }
                    itemView.findViewById<ImageView>(R.id.videoItem).also {
                        it.visibility = View.VISIBLE
                    }
                } else if(entity?.is360 == true) {
                    itemView.findViewById<ImageView>(R.id.virtureItem).also {
                        it.visibility = View.VISIBLE
                    }
                    itemView.findViewById<ImageView>(R.id.videoItem).also {
                        it.visibility = View.GONE
                    }
                } else {
                    itemView.findViewById<ImageView>(R.id.virtureItem).also {
                        it.visibility = View.GONE
                    }
                    itemView.findViewById<ImageView>(R.id.videoItem).also {
                        it.visibility = View.GONE
                    }
                }
            }

            // True shows the normal product image; false, shown only for a non-adult-flagged item
            // whose ageLmtCd is exactly "19", swaps in the age-restricted image instead.
            val isGone = it.let { data ->
                if (data.isAdult){
                    true
                } else {
                    return@let data.ageLmtCd.isNullOrEmpty() || data.ageLmtCd !=  "19"
                }
            }

            if(isGone){
                itemView.findViewById<ResponsiveImageView>(R.id.imgItem).also { img->
                    img.visibility = View.VISIBLE
                }
                itemView.findViewById<ResponsiveImageView>(R.id.imgItem19).also { img->
                    img.visibility = View.GONE
                }

                val img = entity?.imgUrl ?: ""

                val url = if(img.isEmpty()) "" else "$img/dims/resize/250x250"

                // The default colour is used both while loading and on failure, so a missing image
                // still fills the slot.
                GlideApp.with(itemView.context)
                    .applyDefaultRequestOptions(RequestOptions().placeholder(R.color.defaultImageColor).error(R.color.defaultImageColor))
                    .load(url)
                    .fitCenter()
                    .into(itemView.findViewById<ResponsiveImageView>(R.id.imgItem))

            }else{
                itemView.findViewById<ResponsiveImageView>(R.id.imgItem).also { img->
                    img.visibility = View.GONE
                }
                itemView.findViewById<ResponsiveImageView>(R.id.imgItem19).also { img->
                    img.visibility = View.VISIBLE
                }
            }

            itemView.findViewById<CharWrapTextView>(R.id.tvItemName).also {
                if(moduleId == "product_14" || moduleId == "product_16") {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                }
            }

            // 성인상품일 때는 장바구니버튼이 노출되지 않도록 한다
            if(isQuickCartModule(moduleId) && iscart && isGone) {
                itemView.findViewById<QuickCartIconView>(R.id.cartIcon).also {
                    it.visibility = View.VISIBLE
                    // The icon receives the current mall number and the total ordered quantity
                    // given by the caller.
                    it.setMallNo(mainProperty.curMallType.mallNo)
                    it.setCartCount(totalOrdQty)
                }
            } else {
                itemView.findViewById<QuickCartIconView>(R.id.cartIcon).also {
                    it.visibility = View.GONE
                }
            }

            itemView.findViewById<RelativeLayout>(R.id.picBtnLayout).also {

                if(moduleId == "product_12" ||
                        moduleId == "product_13" ||
                        moduleId == "keyword_02" ||
                        moduleId == "ad_03") {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                }
            }

            itemView.findViewById<ConstraintLayout>(R.id.llPriceTop).also {
                // The top price row appears only in product_13 and only when a percent is present
                // and not "0".
                if (moduleId == "product_13" && (!entity?.percent.isNullOrEmpty() && entity?.percent != "0")) {
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }

            // Visibility here depends on the module alone: product_13 shows the percent view and
            // every other module hides it, replacing what the earlier percent check set.
            itemView.findViewById<ExcludeFontPaddingTextView>(R.id.tvItemPercent).also {
                if (moduleId == "product_13") {
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }


            itemView.findViewById<LinearLayout>(R.id.llPrice).also {

                if(moduleId == "product_14" ||
                    moduleId == "product_15" ||
                        moduleId == "product_17") {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                }
            }

            itemView.findViewById<View>(R.id.lltrance).also {
                if(moduleId == "product_13" ||
                        moduleId == "product_15") {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                }
            }
        }

        // Runs after the module rules, so a consulting product shows its price row with the
        // consulting text even in product_14, product_15 or product_17, and without a unit or top
        // price row.
        if(isConsultingProduct) { // 컨설팅 상품인 경우
            itemView.findViewById<LinearLayout>(R.id.llPrice).also {
                it.visibility = View.VISIBLE
            }

            itemView.findViewById<ExcludeFontPaddingTextView>(R.id.tvItemPrice).also {
                it.text = itemView.context.getString(R.string.product_for_consulting)
            }

            itemView.findViewById<ExcludeFontPaddingTextView>(R.id.tvItemPriceUnit).also {
                it.visibility = View.GONE
            }

            itemView.findViewById<ConstraintLayout>(R.id.llPriceTop).also {
                it.visibility = View.GONE
            }
        }

        itemView.findViewById<QuickCartIconView>(R.id.cartIcon).also{
            it.setOnClickListener (object : OnClickListener {
                override fun onClick(v: View?) {
                    entity?.let {
                        // Missing product fields are sent as empty strings; the second-level ids
                        // and sales type are added after construction.
                        setCart(Cart.Params(
                            entity?.pdNo ?: "",
                            entity?.brand ?: "",
                            entity?.dpPdNm ?: "",
                            entity?.price ?: "",
                            entity?.imgUrl ?: ""
                        ).apply {
                            setSpdNo(entity?.spdNo)
                            setSitmNo(entity?.sitmNo)
                            setSlTypCd(entity?.slTypCd)
                        })
                    }

                }
            })
        }

        // The analytics event is sent before navigation, always with creative slot "1/1" and the
        // product number as the creative name.
        itemView.setOnClickListener (object : OnClickListener {
            override fun onClick(v: View?) {

                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(viewModuleID)
                    setCreativeName(entity?.pdNo)
                    setCreativeSlot("1/1")
                    setPdNo(entity?.pdNo)
                    setPdNm(entity?.title)
                    setSpdNo(entity?.spdNo)
                    setSitmNo(entity?.sitmNo)
                }.build().sendFirebaseEvent()

                goDetail(entity?.sitmNo ?: "",entity?.spdNo ?: "", entity?.pdNo ?: "", entity?.slTypCd, moduleId)
            }
        })

        itemView.findViewById<RelativeLayout>(R.id.picBtnLayout).also {
            it.setOnClickListener (object : OnClickListener {
                override fun onClick(v: View?) {
                    // Nothing happens when the product has no id.
                    entity?.id?.let {
                        setPick(it)
                    }
                }
            })
        }


        // Returning true consumes the long press, so the normal click handler does not also fire.
        itemView.setOnLongClickListener (object : OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                Mover.move(Mover.Params(v.context, LandingType.PRODUCT_PRIVIEW).apply {
                    setImageUrl(entity?.imgUrl ?: "")
                    setBrandNm(entity?.brand ?: "")
                    setProductNm(entity?.title ?: "")
                    setLike(true)
                    // The preview receives id as the product number, whereas the cart and detail
                    // actions use pdNo.
                    setPdNo(entity?.id)
                    setSpdNo(entity?.spdNo)
                    setSitmNo(entity?.sitmNo)
                    setPdSetYn(entity?.pdSetYn)
                    setSlTypCd(entity?.slTypCd)
                    setPrice(entity?.price)

                    val size = this@ProductThreeHorizontalListItem.itemView.findViewById<ResponsiveImageView>(R.id.imgItem19);
                    // The adult flag follows the image view the bind left visible, not the entity
                    // fields.
                    if (size.visibility == View.VISIBLE) {
                        setAdultImgYN(true)
                    }
                })
                return true
            }
        })
    }

    open fun isViewInflated() = ::itemView.isInitialized

    /**
     * Returns without binding when data or moduleId is null; otherwise the entity and analytics id
     * are stored before bindView reads them.
     */
    fun setData(data: ProductItemEntity?, moduleId: String?, iscart: Boolean, mainProperty: MainProperty,viewModuleId: String?,totalOrdQty: Int?){
        if(data !is ProductItemEntity || moduleId !is String) {
            return
        } else {
            entity = data
            viewModuleID = viewModuleId
            bindView(data, moduleId, iscart, mainProperty,totalOrdQty)
        }
    }

    fun setCart(paramsOfCart: Cart.Params) {

        Cart.cart(paramsOfCart)

    }

    fun goDetail(sitmNo: String, spdNo: String, pdNo: String, slTypCd: String?, moduleId: String) {
        // For ad_03, the ad click URL is reported with "&redirectYn=false" appended before
        // navigation proceeds.
        if (moduleId == "ad_03") {
            entity?.requestAdClickCall?.invoke((entity?.clickUrl + "&redirectYn=false"))
        }
        // Uses this layout's own context, not itemView's.
        context.let{
            Mover.move(Mover.Params(it, LandingType.PRODUCT_DETAIL).apply {
                setSitmNo(sitmNo)
                setSpdNo(spdNo)
                setPdNo(pdNo)
                setSlTypCd(slTypCd)
                // The product image view is passed as the transition source only when the params'
                // imageUrl is non-null.
                if (imageUrl != null) {
                    setSourceView(itemView.findViewById<ResponsiveImageView>(R.id.imgItem))
                    setImageUrl(imageUrl)
                }
                setTransitionAnimation(true)
            })
        }

    }

    fun setPick(id: String) {
        Pick.pick(Pick.Params(id))
    }

    open fun setView(view: View) {
    }

    /**
     * Lists the modules in which the quick cart icon may be shown; bindView also requires iscart
     * and a non-restricted item.
     */
    private fun isQuickCartModule(moduleId: String) : Boolean {
        return moduleId == "product_12"
                || moduleId == "ad_03"
                || moduleId == "keyword_02"
    }
}
