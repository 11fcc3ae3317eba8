/*
 * Shows one product card from a PdModule14 inside a LinearLayout: brand and name, discount percent
 * with a struck-through original price, the sale price and an image, and opens product detail on
 * tap. The host must assign itemView and call requestBind before setData or bindView, because
 * bindView returns silently until the binding exists. Each bind rewrites every field and replaces
 * the click listener, so a reused card shows only the latest item.
 */
package com.renlavel.on.ui

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.cart.Cart
import com.renlavel.on.databinding.VhProductO4LobsListItemBinding
import com.renlavel.on.lotteplus.retrofit.model.PdModule14
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.extension.setResponsiveWidth
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getSpannedColorText
import com.renlavel.on.util.isStandardWidth

open class ProductTwoHorizontalO4LobsListItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Set only by requestBind, from the R.id.llItem child of itemView.
     */
    private lateinit var binding: VhProductO4LobsListItemBinding
    lateinit var itemView: View
    /**
     * Width handed to setResponsiveWidth when the screen is not of standard width.
     */
    private val layoutViewWidth = 158
    /**
     * One color resource serves as both the placeholder and the error image for Glide.
     */
    private val defaultImage = R.color.defaultImageColor

    fun requestBind() {
        binding = VhProductO4LobsListItemBinding.bind(itemView.findViewById(R.id.llItem))
    }

    open fun isViewInflated(): Boolean {
        return this::itemView.isInitialized
    }

    /**
     * Open hook with no base behaviour.
     */
    open fun setView(view: View) {
    }

    fun setData(data: PdModule14?) {
        if (data is PdModule14) {
            bindView(data)
        }
    }

    fun setCart(paramsOfCart: Cart.Params) {
        Cart.cart(paramsOfCart)
    }

    fun goDetail(
        it: View,
        img: String,
        pdNo: String,
        sitmNo: String,
        spdNo: String,
        mallNo: String,
        entryPoint: String,
        slTypCd: String,
    ) {
        // The tapped view becomes the source of the transition animation into the detail screen.
        Mover.move(Mover.Params(it.context, LandingType.PRODUCT_DETAIL).apply {
            this.mallNo = mallNo
            this.entryPoint = entryPoint
            this.pdNo = pdNo
            this.sitmNo = sitmNo
            this.spdNo = spdNo
            imageUrl = img
            sourceView = it
            transitionAnimation = true
            this.slTypCd = slTypCd
        })
    }

    fun bindView(data: PdModule14?) {
        if (!this::binding.isInitialized) return
        if (!isStandardWidth(itemView.context)) {
            setResponsiveWidth(binding.llItem, itemView.context, layoutViewWidth)
        }

        data?.let { entity ->
            val brandName = entity.brdNm ?: ""
            val productName = entity.pdNm ?: ""

            // With no brand the bare name is shown; otherwise the text is "brand name" with the
            // brand part colored black1.
            if (brandName.isEmpty()) {
                binding.tvItemName.text = productName
            } else {
                val productNameTitle = "$brandName $productName"
                binding.tvItemName.text =
                    getSpannedColorText(
                        productNameTitle,
                        brandName,
                        ContextCompat.getColor(itemView.context, R.color.black1),
                        true
                    )
            }

            // These are reset to visible on every bind because the zero-discount branch below
            // hides them; without the reset a reused card would keep an earlier item's hidden
            // state.
            binding.tvItemPercent.visibility = View.VISIBLE
            binding.tvItemOriginPrice.visibility = View.VISIBLE
            binding.tvItemOriginPriceWon.visibility = View.VISIBLE
            // A null dcVal counts as "0", so the discount views end up invisible; INVISIBLE keeps
            // their space in the layout.
            val strDcPrice = entity.dcVal ?: "0"
            binding.tvItemPercent.text = "${strDcPrice}%"
            binding.tvItemOriginPrice.text = entity.slPrc

            // OR adds strike-through while keeping the TextView's other paint flags.
            binding.tvItemOriginPrice.paintFlags =
                binding.tvItemOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            if (strDcPrice == "0") {
                binding.tvItemPercent.visibility = View.INVISIBLE
                binding.tvItemOriginPrice.visibility = View.INVISIBLE
                binding.tvItemOriginPriceWon.visibility = View.INVISIBLE
            }

            // The shown price comes from scndFvrPrc, not from slPrc, which is the struck-through
            // original.
            binding.tvItemPrice.text =
                getNumberWithThousandsFormat(entity.scndFvrPrc).toString()

            // 상품 이미지
            GlideApp.with(itemView.context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(defaultImage).error(defaultImage)
                )
                .load(entity.pdImgRteNm)
                .centerCrop()
                .into(binding.imgItem)

            // Null ids become "", the image URL is passed empty, and mlBlNo is sent as the entry
            // point.
            itemView.setOnClickListener { view ->
                val pdNo = entity.pdNo ?: ""
                val sitmNo = entity.sitmNo ?: ""
                val spdNo = entity.spdNo ?: ""
                val mallNo = entity.mallNo ?: ""
                val entpCd = entity.mlBlNo ?: ""
                val slTypCd = entity.slTypCd ?: ""
                goDetail(view, "", pdNo, sitmNo, spdNo, mallNo, entpCd, slTypCd)
            }
        }
    }

    /**
     * Integer division truncates: "3000" and "10000" give 100 * 3000 / 10000 = "30%". Unparsable
     * numbers count as 0, and a null or empty discount or a zero price returns "".
     */
    fun getPercent(strDcPrice: String?, strPrice: String?): String {
        if (strDcPrice.isNullOrEmpty()) return ""
        val dcPrice = strDcPrice.toIntOrNull() ?: 0
        val price = strPrice?.toIntOrNull() ?: 0
        if (price == 0) return ""
        return "${100 * dcPrice / price}%"
    }
}
