/*
 * Builds each slide of a looping product carousel. instantiateView inflates a fresh binding for a
 * position, reads that position's ProductItemEntity from the inherited dataSet, and fills in the
 * image, name, price, badge and cart views. A tap sends an analytics event and then opens product
 * detail. A long press opens a preview through Mover, and a tap on the cart icon builds
 * Cart.Params and hands them to setCart. The three flag fields are overwritten on every
 * instantiateView call, so they only describe the slide being built at that moment.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.cart.Cart
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.VhImageProductComboCenterBinding
import com.renlavel.on.ext.isGreaterThan
import com.renlavel.on.ext.isZeroValue
import com.renlavel.on.ext.loadImage
import com.renlavel.on.ext.loadImageWithVisibility
import app.di2.AppLaunchState as MainProperty
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.ui.model.goToProductDetail
import com.renlavel.on.util.getNumberWithThousandsFormat

/**
 * Cart counts come from cartResultMap, which is keyed by slide position rather than by product
 * number, so the caller must keep its keys aligned with dataSet order.
 */
class SwipeAdapter(
    dataSet: MutableList<ProductItemEntity>?,
    val isShownCart: Boolean,
    val mainProperty: MainProperty,
    val moduleID: String?,
    val areaID: String?,
    val cartResultMap: HashMap<Int, Cart.CartResult>
) :
    SlidePagerAdapter<ProductItemEntity>(dataSet) {

    /**
     * Every instantiateView reassigns these flags before reading them, so a value left over from
     * the previously built slide never leaks into the next one.
     */
    private var isBundleProduct = false
    private var isConsultingProduct = false
    private var isShowRentalProduct = false

    override fun instantiateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        position: Int
    ): View {
        val binding = VhImageProductComboCenterBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        val view = binding.root
        // With a null dataSet the bare layout is returned unfilled. With an out-of-range position,
        // getOrNull yields a null pdData, and every text then falls back to an empty string or
        // "0".
        dataSet?.let { list ->
            val pdData = list.getOrNull(position)
            isBundleProduct = pdData?.slTypCd == "BNDL"
            isConsultingProduct = pdData?.slTypCd == "CNSL"
            isShowRentalProduct = pdData?.shouldShowRentalPrice() ?: false
            val imageUrl = pdData?.imgFullUrl.orEmpty()
            val brandName = pdData?.brdNm.orEmpty()
            val productName = pdData?.spdNm.orEmpty()
            val pblcStnc = pdData?.pblcStnc.orEmpty()
            // Defaults to "0" so the price formatter below always receives a string.
            val scndFvrPrc = pdData?.scndFvrPrc ?: "0"
            // Prefer the wide image; either one is requested resized for the slide
            val imgUrl: String =
                if (pdData?.wdthImgUrl.isNullOrEmpty()) {
                    // An empty URL stays empty instead of becoming a bare resize suffix.
                    when (pdData?.imgUrl.orEmpty()) {
                        "" ->
                            ""
                        else ->
                            pdData?.imgUrl.orEmpty() + "/dims/resizef/750X450"
                    }
                } else {
                    when (pdData?.wdthImgUrl.orEmpty()) {
                        "" ->
                            ""
                        else ->
                            pdData?.wdthImgUrl.orEmpty() + "/dims/resizef/750X450"
                    }
                }

            when {
                // This is the adult gate. It applies when isAdult is not true (null counts as not
                // true) and ageLmtCd is "19". The placeholder replaces the image and the cart icon
                // is hidden, and the emblem, flags and cart count are not loaded.
                pdData?.isAdult != true && !pdData?.ageLmtCd.isNullOrEmpty() && pdData?.ageLmtCd == "19" -> {
                    binding.imgItem.visibility = View.GONE
                    binding.adultimgItem.visibility = View.VISIBLE
                    binding.cartIcon.visibility = View.GONE
                }
                else -> {
                    binding.imgItem.visibility = View.VISIBLE
                    binding.adultimgItem.visibility = View.GONE
                    binding.imgItem.loadImage(imgUrl)
                    binding.emblemImage.loadImageWithVisibility(pdData?.emblImg.orEmpty())

                    binding.flagContainer.setFlagData(
                        pdData?.flagInfoList,
                        moduleId = moduleID
                    )

                    if (isShownCart) {
                        binding.cartIcon.visibility = View.VISIBLE
                        // A position missing from the map passes null to setCartCount.
                        val cartResult = cartResultMap[position]
                        binding.cartIcon.setCartCount(cartResult?.totalOrdQty)
                    } else {
                        binding.cartIcon.visibility = View.GONE
                    }
                }
            }
            // Bundle products show only the product name. Others prefix the trimmed brand, which
            // is then bolded.
            val brandProductStr =
                if (isBundleProduct) {
                    productName.trim()
                } else {
                    "${brandName.trim()} ${productName.trim()}"
                }
            if (isBundleProduct) {
                binding.tvItemName.text = brandProductStr
            } else {
                binding.tvItemName.setSpannedBoldText(brandProductStr, listOf(brandName.trim()))
            }
            if (pblcStnc.isEmpty()) {
                binding.tvItemComment.visibility = View.GONE
            } else {
                binding.tvItemComment.text = pblcStnc
            }
            binding.tvItemPercent.text = pdData?.percent.orEmpty()
            binding.tvItemOriginPrice.text = pdData?.originPrice
            // The origin price group appears only when needOriginPriceShown finds a positive
            // percent. It stays hidden when pdData is null.
            binding.groupOriginPrice.visibility = when {
                pdData?.let { needOriginPriceShown(it) } ?: false -> View.VISIBLE
                else -> View.GONE
            }
            binding.tvItemPrice.text = scndFvrPrc.getNumberWithThousandsFormat()

            if (isBundleProduct) {
                binding.tvItemPriceUnit.text = view.context.getString(R.string.bundle_price_unit)
            }
            binding.tvSppOnersPrice.text = pdData?.mOnerFfvrPrc.orEmpty()

            // The badge image and the discount text share the same onerDcRt test, so they always
            // appear or disappear together.
            binding.imgSppOnersDc.visibility = when {
                !pdData?.onerDcRt.isZeroValue() -> View.VISIBLE
                else -> View.GONE
            }

            binding.tvSppOnersDc.visibility = when {
                !pdData?.onerDcRt.isZeroValue() -> View.VISIBLE
                else -> View.GONE
            }
            binding.tvSppOnersDc.text = "추가" + pdData?.onerDcRt + "%"

            // The rental and consulting block at the end of this method may later force this group
            // to GONE, so that block must stay after this line.
            binding.groupOnersPrice.visibility = when {
                pdData?.let { needOnersPriceShown(it) } ?: false -> View.VISIBLE
                else -> View.GONE
            }
            binding.cartIcon.setMallNo(mainProperty.curMallType.mallNo)
            // The cart uses slPrc and imgFullUrl, not the displayed scndFvrPrc or the resized
            // image. The lambda reads pdData captured for this slide.
            binding.cartIcon.setOnClickListener {
                pdData?.let { data ->
                    setCart(
                        Cart.Params(
                            data.pdNo.orEmpty(),
                            brandName,
                            data.dpPdNm.orEmpty(),
                            price = data.slPrc.getNumberWithThousandsFormat(),
                            imgUrl = imageUrl
                        ).apply {
                            spdNo = data.spdNo.orEmpty()
                            sitmNo = data.sitmNo.orEmpty()
                            slTypCd = data.slTypCd
                            quantityDcPromotion = data.isQuantityDcPromotion ?: false
                        }
                    )
                }
            }
            view.setOnClickListener {
                LotteScreenFA.Builder().apply {
                    contextForBuilder = it.context
                    eventType = LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
                    promotionId = moduleID
                    creativeName = pdData?.pdNo
                    // This is a 1-based slot over the adapter's count. For example, position 2 in
                    // a five-item set gives "3/5".
                    creativeSlot = "${position + 1}/$count"
                    pdNo = pdData?.pdNo
                    pdNm = pdData?.spdNm
                    spdNo = pdData?.spdNo
                    sitmNo = pdData?.sitmNo
                    promotionName = areaID
                }.build().sendFirebaseEvent()
                pdData?.goToProductDetail(it.context)
            }
            view.setOnLongClickListener {
                Mover.move(
                    Mover.Params(it.context, LandingType.PRODUCT_PRIVIEW).apply {
                        // The preview prefers imgFullUrl and falls back to imgUrl only when
                        // imgFullUrl is null.
                        this.imageUrl = pdData?.imgFullUrl ?: pdData?.imgUrl.orEmpty()
                        brandNm = brandName
                        productNm = productName
                        like = true
                        pdNo = pdData?.pdNo.orEmpty()
                        spdNo = pdData?.spdNo
                        sitmNo = pdData?.sitmNo
                        pdSetYn = pdData?.pdSetYn
                        slTypCd = pdData?.slTypCd
                        price = pdData?.slPrc.getNumberWithThousandsFormat()
                        // The preview is marked adult only when the gate above swapped in the
                        // placeholder, which keeps both views consistent.
                        if (binding.adultimgItem.visibility == View.VISIBLE) {
                            adultImgYN = true
                        }
                    }
                )
                // Returning true consumes the long press, so the regular click listener does not
                // also fire.
                true
            }

            // Rental takes precedence over consulting. The rental branch overwrites the formatted
            // price with monthlyRentalPrice. Both branches hide the member price group whatever
            // needOnersPriceShown decided.
            if (isShowRentalProduct) {
                binding.tvLabelRentalPrice.visibility = View.VISIBLE
                binding.tvItemConsultationProduct.visibility = View.GONE
                binding.llPrice.visibility = View.VISIBLE
                binding.groupOnersPrice.visibility = View.GONE
                binding.tvItemPrice.text = pdData?.monthlyRentalPrice

            } else if (isConsultingProduct) {
                binding.tvLabelRentalPrice.visibility = View.GONE
                binding.tvItemConsultationProduct.visibility = View.VISIBLE
                binding.llPrice.visibility = View.GONE
                binding.groupOnersPrice.visibility = View.GONE
            } else {
                binding.tvLabelRentalPrice.visibility = View.GONE
                binding.tvItemConsultationProduct.visibility = View.GONE
            }
        }

        return view
    }

    /**
     * This is a public pass-through to Cart.cart, called from the cart icon listener with the
     * parameters built there.
     */
    fun setCart(paramsOfCart: Cart.Params) {
        Cart.cart(paramsOfCart)
    }

    private fun needOriginPriceShown(entity: ProductItemEntity): Boolean {
        // It is the single rule behind groupOriginPrice. A percent that isGreaterThan rejects
        // keeps the origin price hidden.
        return entity.percent.isGreaterThan(0)
    }

    private fun needOnersPriceShown(entity: ProductItemEntity): Boolean {
        // All three conditions must hold: the member shop flag is "Y", mOnerFfvrPrc is not
        // zero-valued, and it differs from price as a string. For example, price "10000" with
        // mOnerFfvrPrc "10000" hides the group, while "9000" shows it.
        return entity.chrgMbShopYn == "Y" && entity.mOnerFfvrPrc.isZeroValue().not() &&
            entity.mOnerFfvrPrc != entity.price
    }
}
