/*
 * Binds the first product item of a ProductEntity into a small product tile and handles taps on
 * it. bindView fills in the image, name, price and cart button. It then stores the item's
 * identifiers, brand, title, formatted price, image URL and age data as tags on itemView. The
 * listeners set up in init read those tags back, so they act on the item most recently bound to
 * this recycled view. A tap on the image logs a promotion event and opens product detail, a tap on
 * the cart adds to cart, and a long press opens a preview.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.cart.Cart
import com.renlavel.on.databinding.VhProductSmallBinding
import app.injection.ViewModelFactory
import app.di2.AppLaunchState as MainProperty
import app.header.MallType
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ProductEntity
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import app.util.ColorResolver
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getSpannedColorText

class ProductSmallViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {

    private val binding = VhProductSmallBinding.bind(itemView)

    private val mainProperty: MainProperty

    private val defaultImage: Int
    /**
     * Set once when the holder is created, true only if the current mall type is LOTTE_MART at
     * that moment; a later mall change does not update an existing holder.
     */
    private val isShowCart: Boolean

    /**
     * Updated on every bindView and read by the image click listener for the analytics event;
     * clickIndex holds the 0-based adapter position.
     */
    private var moduleID: String? = null
    private var areaID: String? = null
    private var clickIndex: Int = 0
    private var dataTotalSize: Int = 0

    init {
        binding.imageOfProduct.let {
            // Every value read here comes from the tags of the last bind; an unset or wrongly
            // typed tag becomes null through the as? casts.
            it.setOnClickListener { v ->
                setAreaCode()

                LotteScreenFA.Builder()
                    .setContextForBuilder(v.context)
                    .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    .setPromotionId(moduleID)
                    .setCreativeName(itemView.getTag(R.id.tag_key_pd_no) as? String)
                    .setCreativeSlot("${clickIndex+1}/${dataTotalSize}")
                    .setPdNo(itemView.getTag(R.id.tag_key_pd_no) as? String)
                    .setPdNm(itemView.getTag(R.id.tag_key_pd_title) as? String)
                    .setSpdNo(itemView.getTag(R.id.tag_key_spd_no) as? String)
                    .setSitmNo(itemView.getTag(R.id.tag_key_sitm_no) as? String)
                    .setPromotionName(areaID)
                    .build()
                    .sendFirebaseEvent()

                val params = Mover.Params(
                    v.context,
                    LandingType.PRODUCT_DETAIL
                ).apply {
                    this.pdNo = (itemView.getTag(R.id.tag_key_pd_no) as? String)
                    this.spdNo = (itemView.getTag(R.id.tag_key_spd_no) as? String)
                    this.sitmNo = (itemView.getTag(R.id.tag_key_sitm_no) as? String)
                    this.imageUrl = (itemView.getTag(R.id.tag_key_pd_img_url) as? String)
                    this.sourceView = v
                    this.transitionAnimation = true
                }

                Mover.move(params)
            }
        }
        binding.cart.let {
            it.setOnClickListener { v ->
                setAreaCode()
                // Missing tags fall back to empty strings, so Cart.Params always gets non-null
                // values; the price is the thousands-formatted string stored by bindView.
                setCart(
                    Cart.Params(
                        itemView.getTag(R.id.tag_key_pd_no) as? String ?: "",
                        itemView.getTag(R.id.tag_key_pd_brand) as? String ?: "",
                        itemView.getTag(R.id.tag_key_pd_title) as? String ?: "",
                        itemView.getTag(R.id.tag_key_pd_price) as? String ?: "",
                        itemView.getTag(R.id.tag_key_pd_img_url) as? String ?: ""
                    ).apply {
                        spdNo = itemView.getTag(R.id.tag_key_spd_no) as? String ?: ""
                        sitmNo = itemView.getTag(R.id.tag_key_sitm_no) as? String ?: ""
                    }
                )
            }
        }

        itemView.setOnLongClickListener {
            setAreaCode()
            val params = Mover.Params(
                it.context,
                LandingType.PRODUCT_PRIVIEW
            ).apply {
                this.sourceView = it
                this.imageUrl = (itemView.getTag(R.id.tag_key_pd_img_url) as? String) ?: ""
                this.brandNm = (itemView.getTag(R.id.tag_key_pd_brand) as? String) ?: ""
                this.productNm = (itemView.getTag(R.id.tag_key_pd_title) as? String) ?: ""
                this.like = true
                this.pdNo = (itemView.getTag(R.id.tag_key_pd_no) as? String) ?: ""
                this.spdNo = (itemView.getTag(R.id.tag_key_spd_no) as? String) ?: ""
                this.sitmNo = (itemView.getTag(R.id.tag_key_sitm_no) as? String) ?: ""
                this.price = (itemView.getTag(R.id.tag_key_pd_price) as? String) ?: ""
                // Adult image only for age-limited products the user is not verified for
                this.adultImgYN = (!(itemView.getTag(R.id.tag_key_pd_adult) as? Boolean ?: false) && (itemView.getTag(R.id.tag_key_pd_ageLmtCd) as? String ?: "") == "19")
            }
            Mover.move(params)
            // Returning true consumes the long press.
            true
        }

        (itemView.context.applicationContext as LotteOnApplication).let {
            // The application context must be a LotteOnApplication, or the cast above throws;
            // assigning these vals after the listeners is fine because the listeners run only
            // after construction.
            mainProperty = it.mainProperty
            defaultImage = R.color.defaultImageColor
            isShowCart = it.mainProperty.curMallType == MallType.LOTTE_MART
        }
    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            ProductSmallViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_product_small, parent, false)
            )
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Anything that is not a ProductEntity returns false and leaves the view untouched; only
        // the first entry of productItems is shown, and if it is missing every field below is
        // null.
        if (data !is ProductEntity) return false
        val productItem = data.productItems?.getOrNull(0)
        // This is the same age rule the long-press preview uses: age code "19" without isAdult set
        // shows the adult placeholder instead of the product image.
        if("19" == productItem?.ageLmtCd && !(productItem?.isAdult?: false)){
            // Clearing cancels any load still aimed at this recycled view, so an earlier product's
            // image cannot overwrite the placeholder.
            GlideApp.with(itemView.context).clear(binding.imageOfProduct)
            binding.imageOfProduct.setBackgroundResource(R.drawable.product_img_adult)
            binding.cart.visibility = GONE
        }
        else {
            // The placeholder and the error image are both the default color resource, so a null
            // imgUrl shows that color.
            GlideApp
                .with(itemView.context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(defaultImage)
                        .error(defaultImage)
                )
                .load(productItem?.imgUrl)
                .centerCrop()
                .into(binding.imageOfProduct)


            if (isShowCart) {
                binding.cart.visibility = VISIBLE
            } else {
                binding.cart.visibility = GONE
            }
        }
        binding.nameOfProduct.text = getSpannedColorText(
            "${productItem?.brdNm ?: ""} ${productItem?.spdNm ?: ""}",
            productItem?.brdNm ?: "",
            ContextCompat.getColor(itemView.context, R.color.black1),
            true
        )
        binding.priceOfProduct.text = getNumberWithThousandsFormat(productItem?.slPrc)

        // These tags must be rewritten on every bind because the listeners read them; a null value
        // replaces the previous item's value.
        itemView.setTag(R.id.tag_key_pd_no, productItem?.pdNo)
        itemView.setTag(R.id.tag_key_spd_no, productItem?.spdNo)
        itemView.setTag(R.id.tag_key_sitm_no, productItem?.sitmNo)
        itemView.setTag(R.id.tag_key_pd_brand, productItem?.brdNm)
        itemView.setTag(R.id.tag_key_pd_title, productItem?.spdNm)
        itemView.setTag(R.id.tag_key_pd_price, getNumberWithThousandsFormat(productItem?.slPrc))
        itemView.setTag(R.id.tag_key_pd_img_url, productItem?.imgUrl)
        itemView.setTag(R.id.tag_key_pd_adult, productItem?.isAdult)
        itemView.setTag(R.id.tag_key_pd_ageLmtCd, productItem?.ageLmtCd)

        binding.imageOfProduct.setColorFilter(Color.parseColor("#0A000000"))


        // This check runs after the branches above and decides the cart button's final visibility;
        // if ColorResolver returns null for the mall number, the icon falls back to
        // list_icon_cart_1_large.
        if (isShownCart(data.cartBtnEpsrYn)) {
            binding.cart.visibility = VISIBLE
            binding.cart.setImageResource(
                ColorResolver.getLargeCartIcon(mainProperty.curMallType.mallNo) ?: R.drawable.list_icon_cart_1_large
            )
        } else binding.cart.visibility = GONE

        // Two-digit, 1-based position: position 0 gives "01" and position 11 gives "12".
        val tempPosString = "%02d".format(position+1)

        moduleID = data.moduleId
        areaID = data.areaId
        dataTotalSize = data.items?.size ?: 0
        clickIndex = position

        // For example, position 4 gives "RCM1103_P05".
        areaCode = "RCM1103_P${tempPosString}"
        return true
    }

    fun setCart(paramsOfCart: Cart.Params) {
        Cart.cart(paramsOfCart)
    }

    /**
     * Taps are handled by the listeners set in init, so these base hooks do nothing.
     */
    override fun onClick(v: View) {
        //Nothing
    }
    override fun onLongClick(v: View): Boolean = false

}
