/*
 * Binds a time-deal product card in a RecyclerView from the first item of a TimeDealProductEntity,
 * and routes taps to product screens. bindView stores the entity and builds a sized image URL. It
 * then picks either the normal or the age-restricted image, and sets the title, emblem and flags.
 * Last, it calls setOpenLayout to fill the discount, price, sold-out and stock rows. onClick and
 * onLongClick later read the stored entity and the isNotAdultFlag set during binding, so they
 * always reflect the most recent bind.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.databinding.VhTimeDealProductBinding
import com.renlavel.on.ext.loadImageWithVisibility
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getScreenWidthToPx
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getSpannedBoldText
import com.renlavel.on.util.getSpannedSizeText

class TimeDealProductViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Used as both the Glide placeholder and the error drawable for the product image.
     */
    private val defaultImage = R.drawable.bg_timedeal_img

    /**
     * Corner radius in pixels, read once per holder and applied through RoundedCorners on each
     * normal image load.
     */
    private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)

    private val binding = VhTimeDealProductBinding.bind(itemView)

    /**
     * Last bound entity, kept so the click handlers can read its first item; stays null until
     * bindView succeeds once.
     */
    private var timeDealProductEntity: TimeDealProductEntity? = null

    /**
     * Result of confirmAdult for the last bind: true means the real image is shown, and the
     * long-press preview receives its negation.
     */
    private var isNotAdultFlag = false

    override fun bindView(data: Any?, position: Int): Boolean {

        // Any other data type makes bindView return false before any view or field is changed, so
        // the holder keeps its previous content.
        val uiData = if (data is TimeDealProductEntity) data else return false

        timeDealProductEntity = uiData

        val timeDealProductItemList = uiData.items

        // Only the first item is displayed; a null or empty list leaves it null, and every derived
        // text falls back to empty or default values.
        val timeDealProductItem = timeDealProductItemList?.getOrNull(0)

        // Target width is the screen width minus 32 dp of margins. For example, a 1080 px screen
        // where 32 dp converts to 96 px gives 984, and with a 300 px layout height imageSize
        // becomes 984X300.
        val screenWidth = getScreenWidthToPx() - convertDpToPx(itemView.context, 32f)
        val imageSize = "${screenWidth}X${binding.dealProductImg.layoutParams.height}"

        // A non-empty wdthImgUrl wins and is resized to the view's layout width and height.
        // Otherwise imgFullUrl is resized to the screen-derived size, and when that source is null
        // or empty the URL is an empty string.
        val imgUrl = if (timeDealProductItem?.wdthImgUrl.isNullOrEmpty()) {
            with(timeDealProductItem?.imgFullUrl ?: "" ) {
                when (this.isEmpty()) {
                    true -> ""
                    false -> "${this}/dims/resizef/${imageSize}"
                }
            }
        } else {
            val defaultImageSize = "${binding.dealProductImg.layoutParams.width}X${binding.dealProductImg.layoutParams.height}"
            with(timeDealProductItem?.wdthImgUrl ?: "" ) {
                when (this.isEmpty()) {
                    true -> ""
                    false -> "${this}/dims/resizef/$defaultImageSize"
                }
            }
        }

        isNotAdultFlag = confirmAdult(uiData)

        if (isNotAdultFlag) {
            // Clears the dark background that the restricted branch sets, since a recycled holder
            // may still carry it from an earlier bind.
            binding.dealProductImg.background = null
            GlideApp.with(itemView.context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(defaultImage)
                        .error(defaultImage)
                )
                .load(imgUrl)
                .transform(FitCenter(), RoundedCorners(radius))
                .into(binding.dealProductImg)

            // 성인이 아닐 경우
            binding.dealProductImg.setColorFilter(Color.parseColor("#08000000"))
        } else {
            // Cancels any pending load on this view first, so a request started by an earlier bind
            // cannot replace the restricted image after it is set.
            GlideApp.with(itemView.context).clear(binding.dealProductImg)
            binding.dealProductImg.setImageResource(R.drawable.product_img_adult)
            binding.dealProductImg.background = itemView.context.resources.getDrawable(R.drawable.bg_radius10_color_black_alpha3)
        }

        // The trailing space keeps brand and product name apart; an empty brand adds nothing, so
        // the title is just spdNm.
        val brdNm = if (timeDealProductItem?.brdNm.isNullOrEmpty()) "" else "${timeDealProductItem?.brdNm} "

        val prdNm = "${brdNm}${timeDealProductItem?.spdNm ?: ""}"

        // brdNm, with its trailing space, is the segment passed for bold styling inside the full
        // title.
        binding.dealProductTitle.text = prdNm.getSpannedBoldText(brdNm)

        binding.emblemImage.loadImageWithVisibility(timeDealProductItem?.emblImg)

        binding.flagContainer.setFlagData(timeDealProductItem?.flagInfoList,
            moduleId =  uiData.moduleId
        )

        setOpenLayout(uiData)

        return true
    }

    private fun setOpenLayout(data: TimeDealProductEntity) {
        // Every branch below sets visibility explicitly in both directions, because recycled views
        // keep whatever the previous bind left.
        binding.dealProductOpenLayout.visibility = View.VISIBLE
        binding.dealProductCloseLayout.visibility = View.GONE

        // 할인률
        val dcVal = data.items?.getOrNull(0)?.dcVal ?: 0
        // A null discount defaults to 0 and so also hides the discount layout.
        if (dcVal == 0) {
            // 할인율이 0이면 가격만 나타냄
            binding.dealProductDiscountLayout.visibility = View.GONE
        } else {
            binding.dealProductDiscountLayout.visibility = View.VISIBLE
            binding.dealProductDiscount.text = dcVal.toString()
        }

        // 판매가
        val slPrc = data.items?.getOrNull(0)?.slPrc ?: -1
        val scndFvrPrc = data.items?.getOrNull(0)?.scndFvrPrc ?: -1
        val onerFvrPrc = data.items?.getOrNull(0)?.onerFvrPrc ?: -1
        val isMultiPriceYn = data.items?.getOrNull(0)?.isMultiPriceYn ?: ""
        // Missing prices default to -1 so they fail the >= 0 checks. The struck-through list price
        // appears only when it exists and differs from scndFvrPrc: slPrc 10000 with scndFvrPrc
        // 8000 shows it, while 8000 with 8000 hides it.
        if (slPrc >= 0 && slPrc != scndFvrPrc) {
            binding.dealProductOriginPriceLayout.visibility = View.VISIBLE
            val priceString = getNumberWithThousandsFormat(data.items?.getOrNull(0)?.slPrc ?: "")
            binding.dealProductOriginPriceValue.text = getSpannedSizeText("$priceString${itemView.context.getString(R.string.price_unit)}", priceString, 13)
            // paintFlags is OR-ed so existing flags stay; nothing here removes the strike-through,
            // so it remains on this view across rebinds.
            binding.dealProductOriginPriceValue.paintFlags = binding.dealProductOriginPriceValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.dealProductOriginPriceLayout.visibility = View.GONE
        }

        // 원스의 혜택가
        if (onerFvrPrc >= 0 && onerFvrPrc != scndFvrPrc) {
            // Follows the same rule as the list price: the value must exist and differ from
            // scndFvrPrc.
            binding.layoutOnersPrice.visibility = View.VISIBLE
            binding.dealProductOnersPriceValue.text =
                getNumberWithThousandsFormat(onerFvrPrc)
        } else {
            binding.layoutOnersPrice.visibility = View.GONE
        }

        // 이커머스 복수가격(Y인경우 단위 붙이기)
        if (isMultiPriceYn.equals("Y")) {
            // Both branches write the same scndFvrPrc text; isMultiPriceYn equal to Y only toggles
            // the two currency-unit views.
            binding.dealProductTimeDealPriceCrryy.visibility = View.VISIBLE
            binding.dealProductOnersPriceCrryy.visibility = View.VISIBLE
            binding.dealProductTimeDealPriceValue.text =
                getNumberWithThousandsFormat(scndFvrPrc)
        } else {
            binding.dealProductTimeDealPriceCrryy.visibility = View.GONE
            binding.dealProductOnersPriceCrryy.visibility = View.GONE
            binding.dealProductTimeDealPriceValue.text =
                getNumberWithThousandsFormat(scndFvrPrc)
        }

        val slStatCd = data.items?.getOrNull(0)?.slStatCd ?: ""
        // A status of SOUT shows the sold-out overlays, hides both stock rows and skips all count
        // logic.
        if (slStatCd == "SOUT") {
            binding.dealProductSoldOutLayout.visibility = View.VISIBLE
            binding.almostSoldOut.visibility = View.VISIBLE
            binding.dealProductFewLeftLayout.visibility = View.GONE
            binding.dealProductTxtLayout.visibility = View.GONE
        } else {
            binding.dealProductSoldOutLayout.visibility = View.GONE
            binding.almostSoldOut.visibility = View.GONE

            // If neither count flag is "Y", the count row and the few-left banner are hidden and
            // the method returns before the few-left logic.
            when (setSlQtyEpsrYn(data) || setRmdrQtyEpsrYn(data)) {
                false -> {
                    binding.dealProductTxtLayout.visibility = View.GONE
                    binding.dealProductFewLeftLayout.visibility = View.GONE
                    return
                }
                true -> {
                    binding.dealProductTxtLayout.visibility = View.VISIBLE
                }
            }

            // When both flags are Y, this text is overwritten by the stock count below, so the
            // remaining-stock label wins.
            if (setSlQtyEpsrYn(data)) {
                binding.dealProductTotal.text = "${getNumberWithThousandsFormat(data.items?.getOrNull(0)?.dealAplQty)}${itemView.context.getString(R.string.timedeal_product_sell_count)}"
            }

            if (setRmdrQtyEpsrYn(data)) {
                binding.dealProductTotal.text = "${getNumberWithThousandsFormat(data.items?.getOrNull(0)?.dealStkQty)}${itemView.context.getString(R.string.timedeal_product_stock_count)}"
            }

            val salesVolume: Int = data.items?.getOrNull(0)?.dealAplQty ?: 0
            val stockVolume: Int = data.items?.getOrNull(0)?.dealStkQty ?: 0
            // Share of remaining stock among sold plus remaining. Zero stock short-circuits to 0,
            // which also avoids dividing by zero when both counts are 0. Example: sold 80 and
            // stock 20 give 20.0.
            val percent: Double = if (stockVolume.toDouble() == 0.0) 0.0 else stockVolume / (salesVolume + stockVolume.toDouble()) * 100

            // At or below 20 percent the few-left banner shows and the count turns primary1. Sold
            // 80 with stock 20 qualifies, sold 70 with stock 30 does not, and zero stock always
            // qualifies.
            if (percent.toInt() <= 20) {
                // 구매가능수량 나타내는 부분
                binding.dealProductFewLeftLayout.visibility = View.VISIBLE
                binding.dealProductTotal.setTextColor(itemView.context.resources.getColor(R.color.primary1))
            } else {
                binding.dealProductFewLeftLayout.visibility = View.GONE
                binding.dealProductTotal.setTextColor(itemView.context.resources.getColor(R.color.black1))
            }
        }
    }

    /**
     * True only when the first item's slQtyEpsrYn equals Y; the elvis binds before ==, so a
     * missing item or flag compares an empty string and gives false.
     */
    private fun setSlQtyEpsrYn(data: TimeDealProductEntity) =
       if (data.items?.getOrNull(0)?.slQtyEpsrYn ?: "" == "Y") true else false

    /**
     * Same rule as setSlQtyEpsrYn, applied to rmdrQtyEpsrYn.
     */
    private fun setRmdrQtyEpsrYn(data: TimeDealProductEntity) =
        if (data.items?.getOrNull(0)?.rmdrQtyEpsrYn ?: "" == "Y") true else false

    private fun setCloseLayout(data: TimeDealProductEntity) {
        binding.dealProductOpenLayout.visibility = View.GONE
        binding.dealProductCloseLayout.visibility = View.VISIBLE

        // 할인율 , 가격 미노출
        binding.dealProductDiscountLayout.visibility = View.GONE
        binding.dealProductOriginPriceLayout.visibility = View.GONE

        // 알림(안함) / 알림(함 + 빨간도트)
        if (data.items?.getOrNull(0)?.pdStatCd ?: "" !== "" && data.items?.getOrNull(0)?.pdStatCd ?: "" == "NEW") {
            binding.dealProductNoti.setImageResource(R.drawable.timedeal_icon_bell_on_black)
            binding.dealProductNotiDot.visibility = View.VISIBLE
        } else {
            binding.dealProductNoti.setImageResource(R.drawable.timedeal_icon_bell_default_grey)
            binding.dealProductNotiDot.visibility = View.GONE
        }
    }

    /**
     * Opens product detail for the first item of the last bound entity, handing over the image
     * view and enabling a shared transition. Before any bind, all ids are null and the image URL
     * is empty.
     */
    override fun onClick(v: View) {
        Mover.move(
            Mover.Params(
                context = v.context,
                type = LandingType.PRODUCT_DETAIL
            ).apply {
                val item = timeDealProductEntity?.items?.getOrNull(0)
                setSitmNo(item?.sitmNo)
                setSpdNo(item?.spdNo)
                setPdNo(item?.pdNo)
                setImageUrl(item?.imgFullUrl ?: "")
                setSourceView(binding.dealProductImg)
                setTransitionAnimation(true)
            })
    }

    /**
     * Its image falls back to imgFullUrl only when wdthImgUrl is null, not when it is empty,
     * unlike bindView. Returning true consumes the long press so a normal click does not follow.
     */
    override fun onLongClick(v: View): Boolean {
        Mover.move(
            Mover.Params(
                context = v.context,
                type = LandingType.PRODUCT_PRIVIEW
            ).apply {
                val item = timeDealProductEntity?.items?.getOrNull(0)
                setImageUrl(item?.wdthImgUrl ?: item?.imgFullUrl ?: "")
                setBrandNm(item?.brdNm ?: "")
                setProductNm(item?.spdNm ?: "")
                setLike(true)
                setPdNo(item?.pdNo)
                setSpdNo(item?.spdNo)
                setSitmNo(item?.sitmNo)
                setPrice(getNumberWithThousandsFormat(item?.scndFvrPrc))
                // Passes true when the card was shown with the age-restricted image.
                setAdultImgYN(!isNotAdultFlag)
            })
        return true
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches item views itself.
     */
    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            return TimeDealProductViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.vh_time_deal_product,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Returns false only when the entity is not flagged isAdult and the first item's ageLmtCd is
     * exactly 19. Every other case, including a missing item, returns true.
     */
    private fun confirmAdult(data: TimeDealProductEntity) =
        if (!data.isAdult && !data.items?.getOrNull(0)?.ageLmtCd.isNullOrEmpty() && data.items?.getOrNull(0)?.ageLmtCd == "19") {
            false
        } else {
            true
        }
}
