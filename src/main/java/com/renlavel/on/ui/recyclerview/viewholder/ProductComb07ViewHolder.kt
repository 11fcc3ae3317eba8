/*
 * Shows the first product of a ProductComb07Entity as a card. bindView fills in the image, title,
 * prices, description, channel logo, cart icon and video icon, then stores the product's
 * identifiers and display values as tags on itemView. The listeners registered once in init read
 * those tags back when an event fires, so they act on the most recently bound product without
 * holding the item themselves. Tapping the card sends a select-promotion analytics event and opens
 * product detail, long-pressing the image opens a preview, and the cart icon passes the tagged
 * values to Cart.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.LotteScreenFA.EventType
import com.renlavel.on.cart.Cart
import com.renlavel.on.databinding.VhProductComb07Binding
import com.renlavel.on.ext.setColorFilterById
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getPriceText
import com.renlavel.on.util.getSpannedBoldText
import com.renlavel.on.retrofit.model.RawProductItem

/** The broadcaster's channel logo for the product, or -1 when its code has none. */
private val RawProductItem.brdLogoId: Int
    get() = when (bcstCoDvsCd) {
        "OT" -> R.drawable.logo_channel_onetv
        "IM" -> R.drawable.logo_channel_imall
        else -> -1
    }

class ProductComb07ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val defaultImage = R.drawable.drawable_module_default_image_10dp
    /**
     * Corner radius in pixels, read once per holder and used by the RoundedCorners transform on
     * every bind.
     */
    private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)

    private val binding = VhProductComb07Binding.bind(itemView)

    /**
     * Returns false when data is not a ProductComb07Entity or productItems is null or empty; only
     * the item at index 0 is displayed and any further items are ignored.
     */
    public override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is ProductComb07Entity) {
            return false
        }
        data.productItems?.getOrNull(0)?.let { item ->
            with(binding) {
                pc07ProductTopSpace.isVisible = data.showTopSpace

                GlideApp.with(itemView.context)
                    .load(item.imgUrl)
                    .placeholder(defaultImage)
                    .error(defaultImage)
                    .centerCrop()
                    .transform(CenterCrop(), RoundedCorners(radius))
                    .into(pc07ProductImg)

                // With brdNm "Acme" and spdNm "Shirt" the title is "Acme Shirt"; with no brand it
                // is just spdNm, and the bold argument becomes an empty string.
                val title = if (!item.brdNm.isNullOrEmpty()) "${item.brdNm} ${item.spdNm}" else item.spdNm.toString()
                pc07ProductTitle.text = getSpannedBoldText(title, item.brdNm.orEmpty())

                pc07ProductPrice.text = item.price
                val percent = item.percent
                // The discount group appears only when percent parses as an integer above zero:
                // "15" shows "15%", while null, "0", "abc" or "12.5" all fall to 0 and hide the
                // group.
                if (percent != null && (percent.toIntOrNull() ?: 0) > 0) {
                    pc07ProductOriginPriceGroup.visibility = View.VISIBLE
                    pc07ProductOriginPricePercent.text = getSpannedBoldText("$percent%", percent)
                    pc07ProductOriginPrice.text =
                        getPriceText(item.originPrice.orEmpty(), itemView.context.getString(R.string.price_unit), 10)
                    // The strike-through flag is OR-ed in so the text view keeps its other paint
                    // flags.
                    pc07ProductOriginPrice.paintFlags = pc07ProductOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    pc07ProductOriginPriceGroup.visibility = View.GONE
                }
                if (!item.comment.isNullOrEmpty()) {
                    pc07ProductDesc.isVisible = true
                    pc07ProductDesc.text = item.comment
                } else {
                    pc07ProductDesc.isVisible = false
                }
                // The logo appears only when the code is non-null and maps to a drawable: "OT" and
                // "IM" show their logos, and any other code hides the view.
                if (item.bcstCoDvsCd != null) {
                    pc07ProductBcImg.isVisible = true
                    if (item.brdLogoId > -1) {
                        pc07ProductBcImg.setImageResource(item.brdLogoId)
                    } else {
                        pc07ProductBcImg.isVisible = false
                    }
                } else {
                    pc07ProductBcImg.isVisible = false
                }
                // Whether the cart icon shows depends only on the entity's cartBtnEpsrYn, not on
                // the item.
                pc07ProductCartImg.isVisible = isShownCart(data.cartBtnEpsrYn)
                pc07ProductVideoIcon.isVisible = item.isVideo
                // These tags are the only data the init listeners receive, so each key set here
                // must match the key those listeners read.
                itemView.setTag(R.id.tag_key_pd_no, item.pdNo)
                itemView.setTag(R.id.tag_key_spd_no, item.spdNo)
                itemView.setTag(R.id.tag_key_sitm_no, item.sitmNo)
                itemView.setTag(R.id.tag_key_pd_brand, item.brdNm)
                itemView.setTag(R.id.tag_key_pd_title, item.spdNm)
                itemView.setTag(R.id.tag_key_pd_price, item.price)
                itemView.setTag(R.id.tag_key_pd_img_url, item.imgUrl)
                itemView.setTag(R.id.tag_key_pd_adult, item.isAdult)
                itemView.setTag(R.id.tag_key_pd_ageLmtCd, item.ageLmtCd)
            }
            return true
        } ?: run { return false }
    }

    /**
     * Clicks are handled by the listeners registered in init rather than here.
     */
    override fun onClick(v: View) {
        // no-code
    }

    override fun onLongClick(v: View): Boolean = false

    private fun setCart(paramsOfCart: Cart.Params) {
        Cart.cart(paramsOfCart)
    }

    /**
     * Listeners are attached once for each holder and read the current tags when the event fires,
     * so they follow recycling without being re-registered.
     */
    init {
        // Tints the product image with the product_dim colour.
        binding.pc07ProductImg.setColorFilterById(R.color.product_dim)
        binding.pc07ProductImg.setOnLongClickListener {
            // Each of the three listeners calls setAreaCode before it sends an event or navigates.
            setAreaCode()

            Mover.move(
                Mover.Params(it.context, LandingType.PRODUCT_PRIVIEW).apply {
                    setSourceView(it)
                    setImageUrl(itemView.getTag(R.id.tag_key_pd_img_url) as? String ?: "")
                    setBrandNm(itemView.getTag(R.id.tag_key_pd_brand) as? String ?: "")
                    setProductNm(itemView.getTag(R.id.tag_key_pd_title) as? String ?: "")
                    setLike(true)
                    setPdNo(itemView.getTag(R.id.tag_key_pd_no) as? String ?: "")
                    setSpdNo(itemView.getTag(R.id.tag_key_spd_no) as? String ?: "")
                    setSitmNo(itemView.getTag(R.id.tag_key_sitm_no) as? String ?: "")
                    setPrice(itemView.getTag(R.id.tag_key_pd_price) as? String ?: "")
                    val isAdult: Boolean = itemView.getTag(R.id.tag_key_pd_adult) as? Boolean ?: false
                    val ageLmtCd : String = itemView.getTag(R.id.tag_key_pd_ageLmtCd) as? String ?: ""
                    // The adult-image flag is true only when the item is not marked adult and its
                    // age limit code is exactly "19"; for example isAdult false with "19" gives
                    // true, and isAdult true gives false.
                    setAdultImgYN(!isAdult && ageLmtCd.isNotEmpty() && ageLmtCd == "19")
                }
            )
            // Returning true consumes the long press, so the image's click handling does not also
            // run.
            return@setOnLongClickListener true
        }

        binding.pc07ProductItemView.setOnClickListener {

            setAreaCode()

            // Uses the product number as the creative name and the rendered title, which includes
            // the brand prefix, as the product name.
            LotteScreenFA.Builder()
                .setContextForBuilder(itemView.context)
                .setEventType(EventType.EVENT_SELECT_PROMOTION)
                .setPromotionId("product_comb_07")
                .setCreativeName(itemView.getTag(R.id.tag_key_pd_no) as? String)
                .setPdNo(itemView.getTag(R.id.tag_key_pd_no) as? String)
                .setPdNm(binding.pc07ProductTitle.text.toString())
                .setSpdNo(itemView.getTag(R.id.tag_key_spd_no) as? String)
                .setSitmNo(itemView.getTag(R.id.tag_key_sitm_no) as? String)
                .build().sendFirebaseEvent()

            // Passes the tapped view as the source for the transition animation into product
            // detail.
            Mover.move(
                Mover.Params(it.context, LandingType.PRODUCT_DETAIL).apply {
                    setPdNo(itemView.getTag(R.id.tag_key_pd_no) as? String)
                    setSpdNo(itemView.getTag(R.id.tag_key_spd_no) as? String)
                    setSitmNo(itemView.getTag(R.id.tag_key_sitm_no) as? String)
                    setImageUrl(itemView.getTag(R.id.tag_key_pd_img_url) as? String)
                    setSourceView(it)
                    setTransitionAnimation(true)
                }
            )
        }

        // Any missing tag becomes an empty string, so Cart.Params is always built with non-null
        // values.
        binding.pc07ProductCartImg.setOnClickListener {
            setAreaCode()
            setCart(
                Cart.Params(
                    itemView.getTag(R.id.tag_key_pd_no) as? String ?: "",
                    itemView.getTag(R.id.tag_key_pd_brand) as? String ?: "",
                    itemView.getTag(R.id.tag_key_pd_title) as? String ?: "",
                    itemView.getTag(R.id.tag_key_pd_price) as? String ?: "",
                    itemView.getTag(R.id.tag_key_pd_img_url) as? String ?: "",
                ).apply {
                    setSpdNo(itemView.getTag(R.id.tag_key_spd_no) as? String ?: "")
                    setSitmNo(itemView.getTag(R.id.tag_key_sitm_no) as? String ?: "")
                }
            )
        }
    }

    /**
     * Inflates vh_product_comb_07 without attaching it to the parent.
     */
    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_product_comb_07, parent, false)
            return ProductComb07ViewHolder(view)
        }

    }
}
