/*
 * A LinearLayout card that shows one product in a vertical list: its name, image, price, discount,
 * member price and quick-cart icon. setData stores the entity, the sale-type flags and the
 * analytics ids, then calls bindView, which fills the views through the externally assigned
 * itemView. bindView shows or hides each price panel from the entity's fields. A final
 * consulting-product pass overrides the earlier price panels. Click listeners read the entity
 * field when tapped, so they follow the latest setData, and they send an analytics event, add to
 * the cart or open the detail screen.
 */
package com.renlavel.on.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.cart.Cart
import app.di2.AppLaunchState as MainProperty
import app.di2.LoginManager as UserSession
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView
import com.renlavel.on.ui.widget.ResponsiveImageView
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getSpannedBoldText
import com.renlavel.on.util.getSpannedColorText

import com.bumptech.glide.request.RequestOptions

open class ProductVerticalListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {
    private var puserSession: UserSession? = null
    /**
     * Color resource used as both the Glide placeholder and the error image.
     */
    private val defaultImage: Int = R.color.defaultImageColor

    /**
     * Must be assigned before setData or bindView runs, or reading it throws
     * UninitializedPropertyAccessException; isViewInflated reports whether it has been set.
     */
    lateinit var itemView: View
    var entity: ProductItemEntity? = null
    private var isBundleProduct = false
    private var isConsultingProduct = false
    private var viewModuleID : String? = null
    private var viewAreaID : String? = null
    /**
     * Holds the layout's original unit label, so a card first bound as a bundle can get it back
     * when rebound as a normal product.
     */
    private var defaultPriceUnit: CharSequence? = null

    private val drawable by lazy {
        GradientDrawable()
    }

    /**
     * Rounded rectangle with 10dp corners, used only to clip the adult placeholder image.
     */
    init {
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = context.convertDpToPx(10f)
    }

    companion object {
        const val PRODUCT_VERTICAL_TYPE_STRONG = "product_11"
    }

    fun bindView(
        data: ProductItemEntity?,
        moduleId: String,
        iscart: Boolean,
        mainProperty: MainProperty,
        totalOrdQty : Int?
    ) {
        // Binds only when entity is already non-null; item is the entity as it was before this
        // line replaces it with data, and setData makes the two the same object.
        entity?.let { item ->
            this.entity = data
            // Bundle products and products with no brand show the title alone; otherwise the brand
            // is prefixed and colored, e.g. brand "A" and title "Bag" give "A Bag" with "A"
            // highlighted.
            if (data?.brand.isNullOrEmpty() || isBundleProduct) {
                itemView.findViewById<TextView>(R.id.tvItemName).text = this.entity?.title
            } else {
                val desc =
                    this.entity?.brand + " " + this.entity?.title
                val highlight = this.entity?.brand.toString()
                itemView.findViewById<TextView>(R.id.tvItemName).text =
                    getSpannedColorText(
                        desc,
                        highlight,
                        ContextCompat.getColor(itemView.context, R.color.black1),
                        true
                    )
            }
            itemView.findViewById<TextView>(R.id.tvItemPrice).text = this.entity?.price
            // Read only on the first bind, before any bundle label can overwrite the text.
            if (defaultPriceUnit == null) {
                defaultPriceUnit = itemView.findViewById<TextView>(R.id.tvItemPriceUnit).text
            }
            if (isBundleProduct) {
                itemView.findViewById<TextView>(R.id.tvItemPriceUnit).text =
                    itemView.context.getString(R.string.bundle_price_unit)
            } else {
                itemView.findViewById<TextView>(R.id.tvItemPriceUnit).text = defaultPriceUnit
            }
            itemView.findViewById<TextView>(R.id.tvItemOriginPrice).text = this.entity?.originPrice

            val imageSize = itemView.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
            val eleImgUrl = this.entity?.imgUrl ?: ""
            var imgUrl = ""

            // A non-empty URL gets the 450x450 resize path appended; an empty URL is passed to
            // Glide unchanged.
            if (eleImgUrl.isNotEmpty()) {
                imgUrl = "$eleImgUrl/dims/resizef/450x450"
            }

            val isAdult = item.isAdult
            val ageLmtCd = item.ageLmtCd
            // True only when the item is not flagged adult and its age code is "19", e.g.
            // isAdult=false and ageLmtCd="19" shows the static adult image and hides the cart
            // icon.
            val isAdultImage = !isAdult && !ageLmtCd.isNullOrEmpty() && ageLmtCd == "19"

            if (isAdultImage) {
                findViewById<ResponsiveImageView>(R.id.imgItem).run {
                    background = drawable
                    clipToOutline = true
                    // Clears any Glide request on this view first, so an earlier load on a reused
                    // card cannot replace the static image.
                    GlideApp.with(itemView.context).clear(this)
                    setImageResource(R.drawable.product_img_adult)
                }
                itemView.findViewById<QuickCartIconView>(R.id.cartIcon).hide()
            } else {
                GlideApp.with(itemView.context)
                    .applyDefaultRequestOptions(RequestOptions().placeholder(defaultImage).error(defaultImage))
                    .load(imgUrl)
                    .fitCenter().into(itemView.findViewById<ResponsiveImageView>(R.id.imgItem))

                if (iscart) {
                    itemView.findViewById<QuickCartIconView>(R.id.cartIcon).visible()
                    itemView.findViewById<QuickCartIconView>(R.id.cartIcon)
                        .setMallNo(mainProperty.curMallType.mallNo)
                    itemView.findViewById<QuickCartIconView>(R.id.cartIcon).setCartCount(totalOrdQty)
                } else {
                    itemView.findViewById<QuickCartIconView>(R.id.cartIcon).hide()
                }
            }

            // Both discount views start hidden and are shown only when the percent parses to an
            // integer above 0: "15" shows "15%" with "15" bold, while "0", "abc" or null keep them
            // hidden.
            itemView.findViewById<LinearLayout>(R.id.llOriginPrice).hide()
            itemView.findViewById<TextView>(R.id.tvItemPercent).hide()

            this.entity?.let {
                val percent = this.entity?.percent
                percent?.toIntOrNull()?.let { tmpRated ->
                    if (tmpRated > 0) {
                        itemView.findViewById<LinearLayout>(R.id.llOriginPrice).visible()
                        itemView.findViewById<TextView>(R.id.tvItemPercent).visible()
                        itemView.findViewById<TextView>(R.id.tvItemPercent).text =
                            getSpannedBoldText("${percent}%", percent)
                    }
                }
            }

            // Member-price panel: hidden unless chrgMbShopYn is "Y" and mOnerFfvrPrc is neither
            // "0" nor equal to price; e.g. price "10,000", mOnerFfvrPrc "9,000" and onerDcRt "5"
            // show "9,000" with "추가5%".
            if (this.entity?.chrgMbShopYn == "Y" && ("0" == this.entity?.mOnerFfvrPrc)) {
                findViewById<LinearLayout>(R.id.llSppOnersPriceLayout).hide()
            } else if (this.entity?.chrgMbShopYn == "Y") {
                findViewById<LinearLayout>(R.id.llSppOnersPriceLayout).visible()

                val tmpMobileOnlyPriceValue = this.entity?.mOnerFfvrPrc
                val tmpMobileOnlyPriceLabel = this.entity?.mOnerFfvrPrc
                val onerPrice = this.entity?.price

                // Compares the strings, not numbers, so "9000" and "9,000" count as different; two
                // nulls count as equal and hide the panel.
                if (tmpMobileOnlyPriceLabel.equals(onerPrice)) {
                    itemView.findViewById<LinearLayout>(R.id.llSppOnersPriceLayout).hide()
                } else {
                    itemView.findViewById<ExcludeFontPaddingTextView>(R.id.tvSppOnersPrice).text =
                        tmpMobileOnlyPriceValue

                    // A rate of "0" hides the extra-discount icon and label; any other value,
                    // including null, shows them.
                    if ("0" == this.entity?.onerDcRt) {
                        itemView.findViewById<ImageView>(R.id.imgSppOnersDc).hide()
                        itemView.findViewById<ExcludeFontPaddingTextView>(R.id.tvSppOnersDc).hide()
                    } else {
                        itemView.findViewById<ImageView>(R.id.imgSppOnersDc).visible()
                        itemView.findViewById<ExcludeFontPaddingTextView>(R.id.tvSppOnersDc).visible()

                        itemView.findViewById<ExcludeFontPaddingTextView>(R.id.tvSppOnersDc).text =
                            "추가${this.entity?.onerDcRt}%"
                    }
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.llSppOnersPriceLayout).hide()
            }

            // Runs after all the price steps, so a consulting product replaces the price with its
            // label and hides every panel shown above.
            if (isConsultingProduct) {
                itemView.findViewById<LinearLayout>(R.id.llPrice).visible()
                itemView.findViewById<TextView>(R.id.tvItemPrice).text =
                    itemView.context.getString(R.string.product_for_consulting)
                itemView.findViewById<TextView>(R.id.tvItemPriceUnit).hide()
                itemView.findViewById<TextView>(R.id.tvItemPercent).hide()
                itemView.findViewById<LinearLayout>(R.id.llOriginPrice).hide()
                itemView.findViewById<LinearLayout>(R.id.llSppOnersPriceLayout).hide()
            } else {
                itemView.findViewById<TextView>(R.id.tvItemPriceUnit).visible()
            }

            itemView.findViewById<QuickCartIconView>(R.id.cartIcon).setOnClickListener {
                // Reads the entity property at tap time, not the data passed in; missing text
                // fields become empty strings.
                entity?.let {
                    setCart(
                        Cart.Params(
                            it.pdNo ?: "",
                            it.brand ?: "",
                            it.dpPdNm ?: "",
                            it.price ?: "",
                            it.imgUrl ?: "",
                        ).apply {
                            spdNo = it.spdNo
                            sitmNo = it.sitmNo
                            slTypCd = it.slTypCd
                        }
                    )
                }
            }

            itemView.setOnClickListener {
                // Sends the promotion-select event before navigating, using the module and area
                // ids stored by setData.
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
                    setPromotionName(viewAreaID)
                }.build().sendFirebaseEvent()
                goDetail(
                    entity?.sitmNo ?: "",
                    entity?.spdNo ?: "",
                    entity?.pdNo ?: "",
                    entity?.slTypCd
                )
            }

            // The long-click listener receives the same binding arguments as this call.
            itemView.setOnLongClickListener(BindViewLongClickListener(item,this,data,iscart,mainProperty,totalOrdQty))
        }
    }

    /**
     * 데이터 설정
     */
    fun setData(
        data: ProductItemEntity?,
        moduleId: String?,
        iscart: Boolean,
        mainProperty: MainProperty,
        userSession: UserSession,
        viewModuleId: String?,
        areaId: String?,
        totalOrdQty: Int?
    ) {
        // Both parameters are declared with their own types, so these checks only return early
        // when data or moduleId is null, leaving the card unchanged.
        if (data !is ProductItemEntity) return
        if (moduleId !is String) return

        this.entity = data
        this.puserSession = userSession
        // Sale-type code "BNDL" marks a bundle and "CNSL" a consulting product; the flags must be
        // set before bindView reads them.
        isBundleProduct = data.slTypCd == "BNDL"
        isConsultingProduct = entity?.slTypCd == "CNSL"
        viewModuleID = viewModuleId
        viewAreaID = areaId

        bindView(entity, moduleId, iscart, mainProperty, totalOrdQty)
    }

    fun setCart(paramsOfCart: Cart.Params) {
        Cart.cart(paramsOfCart)
    }

    /**
     * Empty here; subclasses can override it.
     */
    open fun setView(view: View) {
    }

    open fun isViewInflated(): Boolean = ::itemView.isInitialized

    fun goDetail(
        sitmNo: String,
        spdNo: String,
        pdNo: String,
        slTypCd: String?
    ) {
        // Opens the product detail screen with the given ids and an empty string for any missing
        // id.
        Mover.move(
            Mover.Params(
                context,
                LandingType.PRODUCT_DETAIL
            ).apply {
                this.sitmNo = sitmNo
                this.spdNo = spdNo
                this.pdNo = pdNo
                this.slTypCd = slTypCd
                // Only when the entity has an image URL are the card image and that URL passed as
                // the transition source.
                entity?.imgUrl?.let {
                    sourceView = itemView.findViewById<ResponsiveImageView>(R.id.imgItem)
                    imageUrl = it
                }
                transitionAnimation = true
            }
        )
    }
}
