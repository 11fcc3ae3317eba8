/*
 * Renders the product-detail block of purchase benefits: free gifts, L.POINT accrual, card offers,
 * interest-free installments and a sign-up banner. bindView runs the free gift, L.POINT and card
 * binders in that order and stores whether each one showed. The later binders read those flags to
 * set dividers and titles, and the whole view hides when none of the three showed.
 * failValidateData can hide the view before binding. Each click handler reads the inherited item
 * when it is clicked, logs a select-content event through that item's callback and opens a web
 * view.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.renlavel.on.R
import com.renlavel.on.config.DomainInfo
import com.renlavel.on.databinding.VhPdBenefitToBuyBinding
import com.renlavel.on.databinding.ViewCardBenefitItemBinding
import com.renlavel.on.databinding.ViewFreeGiftItemBinding
import com.renlavel.on.databinding.ViewLpointBenefitItemBinding
import com.renlavel.on.ext.loadImage
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.entity.PdBenefitToBuyEntity
import com.renlavel.on.util.getSpannedBoldText
import com.renlavel.on.util.getSpannedColorText
import com.renlavel.on.util.ViewPool
import com.renlavel.on.util.zeroIfNull
import java.text.NumberFormat
import java.util.Locale

class ProductDetailBenefitToBuyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductDetailBaseCustomView<PdBenefitToBuyEntity>(context, attrs, defStyleAttr) {
    /**
     * Analytics values passed to the item's select-content callback; contentType is shared and
     * each name belongs to one clickable row.
     */
    private val contentType = "pdd_detailinfo"
    private val contentNmLlCardBenefitInfo = "pdd_benefit_card_more"
    private val contentNmLlFreeGiftInfo = "pdd_benefit_freesample_more"
    private val contentNmLlLpointBenefitInfo = "pdd_benefit_accum_more"
    private val contentNmLlLpointBenefitSignInTotalAccount = "pdd_benefit_accum_join"
    private val contentNmLlInterestFreeInfo = "pdd_dtl_NoInstallmentList_more"

    /**
     * Passing this as the parent attaches the inflated layout directly to this view.
     */
    private val binding = VhPdBenefitToBuyBinding.inflate(LayoutInflater.from(context), this)
    /**
     * These flags are written in bindView's binder order; bindCardBenefit reads the first two, and
     * bindInterestFreeInfo reads the card flag.
     */
    private var isFreeGiftVisible: Boolean = false
    private var isLpointBenefitVisible: Boolean = false
    private var isCardBenefitVisible: Boolean = false
    /**
     * Created lazily with the free-gift container, so it first exists when bindFreeGift runs.
     */
    private val viewPool by lazy {
        ViewPool(100, binding.freeGiftItemContainer)
    }

    init {
        binding.apply {
            // The card, gift and L.POINT rows open the same linkUrl with the same benefit data and
            // differ only in the "anchor" property; the anchor is added only when getBenefitData
            // returns a value.
            llCardBenefitInfo.setOnClickListener {
                sendSelectContentEvent(contentNmLlCardBenefitInfo)

                Mover.move(Mover.Params(context = it.context, landingType = LandingType.WEBVIEW).apply {
                    this.webUrl = item?.linkUrl
                    this.benefitInitData = item?.getBenefitData?.invoke()
                    this.benefitInitData?.asJsonObject?.addProperty("anchor", "card")
                })
            }

            llFreeGiftInfo.setOnClickListener {
                sendSelectContentEvent(contentNmLlFreeGiftInfo)

                Mover.move(Mover.Params(context = it.context, landingType = LandingType.WEBVIEW).apply {
                    this.webUrl = item?.linkUrl
                    this.benefitInitData = item?.getBenefitData?.invoke()
                    this.benefitInitData?.asJsonObject?.addProperty("anchor", "gift")
                })
            }

            llLpointBenefitInfo.setOnClickListener {
                sendSelectContentEvent(contentNmLlLpointBenefitInfo)

                Mover.move(Mover.Params(context = it.context, landingType = LandingType.WEBVIEW).apply {
                    this.webUrl = item?.linkUrl
                    this.benefitInitData = item?.getBenefitData?.invoke()
                    this.benefitInitData?.asJsonObject?.addProperty("anchor", "lpoint")
                })
            }

            lpointBenefitSignInTotalAccount.setOnClickListener {
                // Acts only for simple members, the same condition under which
                // bindBenefitToBuyBanner shows this banner.
                if (item?.isSimpleMember == true) {
                    sendSelectContentEvent(contentNmLlLpointBenefitSignInTotalAccount)

                    Mover.move(Mover.Params(context = it.context, landingType = LandingType.WEBVIEW).apply {
                        // The join path is appended to the web domain, so lpointJoinUrl is treated
                        // as a relative path.
                        this.webUrl = "${DomainInfo.webDomain}${item?.lpointJoinUrl}"
                    })
                }
            }

            llInterestFreeInfo.setOnClickListener {
                sendSelectContentEvent(contentNmLlInterestFreeInfo)

                Mover.move(Mover.Params(context = it.context, landingType = LandingType.WEBVIEW).apply {
                    this.webUrl = "${DomainInfo.webDomain}${item?.interestFreeUrl}"
                })
            }
        }
    }

    /**
     * Returning true marks the data invalid. When both lpointFavor and cardFavor are null it
     * returns true but leaves visibility unchanged.
     */
    override fun failValidateData(data: PdBenefitToBuyEntity): Boolean {
        // Neither L.POINT nor card benefit data: invalid without hiding anything here
        if (data.lpointFavor == null && data.cardFavor == null) {
            return true
        }
        // Null sizes count as 0, and a null point value counts as -1. For example, no gifts, no
        // card favors and maxAccmPoint null gives -1 < 0, so the view hides. With maxAccmPoint 0
        // the data stays valid, because 0 < 0 is false.
        return if (
            data.freeGiftList?.size.zeroIfNull() == 0 &&
            data.cardFavor?.fvrCnts?.cardFavors?.size.zeroIfNull() == 0 &&
            data.lpointFavor?.maxAccmPoint  ?: -1 < 0
        ) {
            binding.squareDivider.visibility = GONE
            this.visibility = GONE
            true
        } else {
            false
        }
    }

    override fun bindView(data: PdBenefitToBuyEntity) {
        // The order is required: bindCardBenefit reads the gift and L.POINT flags set by the two
        // calls before it.
        isFreeGiftVisible = bindFreeGift(data)
        isLpointBenefitVisible = bindLpointBenefit(data)
        isCardBenefitVisible = bindCardBenefit(data)

        // The interest-free section and banner are still bound after this, but they sit inside the
        // hidden view.
        if (!isCardBenefitVisible && !isFreeGiftVisible && !isLpointBenefitVisible) {
            binding.squareDivider.visibility = GONE
            this.visibility = GONE
        }

        bindInterestFreeInfo(data)
        bindBenefitToBuyBanner(data)
    }

    private fun bindCardBenefit(data: PdBenefitToBuyEntity): Boolean {
        if ((data.cardFavor?.fvrCnts?.cardFavors?.size ?: 0) > 0) {
            binding.llCardBenefitInfo.visibility = VISIBLE
            // The top divider shows only when a gift or L.POINT section is above the card rows.
            binding.viewDividerWithTopArea.visibility = if (!isFreeGiftVisible && !isLpointBenefitVisible) GONE else VISIBLE
            // Clearing first keeps rows from an earlier bind from piling up when the view is bound
            // again.
            binding.cardBenefitItemContainer.removeAllViews()
            data.cardFavor?.fvrCnts?.cardFavors?.forEach { item ->
                val binding = ViewCardBenefitItemBinding.inflate(LayoutInflater.from(context))
                // The highLight text is passed to getSpannedBoldText as the part of fvrCnt to
                // embolden.
                binding.textCardBenefitDesc.text =
                    item.fvrCnt.orEmpty().getSpannedBoldText(
                        item.highLight.orEmpty()
                    )
                this.binding.cardBenefitItemContainer.addView(binding.root)
            }
            return true
        } else {
            binding.llCardBenefitInfo.visibility = GONE
            binding.viewDividerWithBottomArea.visibility = GONE
            return false
        }
    }

    private fun bindLpointBenefit(data: PdBenefitToBuyEntity): Boolean {
        // A zero maximum with event favors present still shows the section, with the fixed event
        // message instead of a point amount. A null lpointFavor falls through to the hidden
        // branch.
        return if (data.lpointFavor?.maxAccmPoint == 0 && data.lpointFavor?.purchaseEventFavors != null) {
            showLpointBenefit(0)
            true
        } else if ((data.lpointFavor?.maxAccmPoint?:-1) > 0) {
            showLpointBenefit(data.lpointFavor?.maxAccmPoint ?: -1)
            true
        } else {
            binding.llLpointBenefitInfo.visibility = GONE
            binding.viewDividerWithBottomArea.visibility = GONE
            false
        }
    }

    /**
     * Clears the container, so at most one L.POINT row is shown.
     */
    private fun showLpointBenefit(maxAccmPoint: Int) {
        binding.llLpointBenefitInfo.visibility = View.VISIBLE
        binding.lpointBenefitItemContainer.removeAllViews()
        val binding = ViewLpointBenefitItemBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        binding.textLpointBenefitDesc.text = getLpointBenefitSpannable(maxAccmPoint)
        this.binding.lpointBenefitItemContainer.addView(binding.root)
    }

    private fun bindFreeGift(data: PdBenefitToBuyEntity): Boolean {
        // Recycling runs before the size check, so gift rows from an earlier bind go away even
        // when the new list is empty.
        viewPool.removeAllViewsAndRecycled()
        return if ((data.freeGiftList?.size ?: 0) > 0) {
            binding.llFreeGiftInfo.visibility = VISIBLE
            binding.viewDividerWithBottomArea.visibility = VISIBLE
            data.freeGiftList?.forEachIndexed { index, item ->
                val view: View = viewPool.getOrCreateBenefitView(context, R.layout.view_free_gift_item)
                val binding = ViewFreeGiftItemBinding.bind(view)
                // The dotted line separates rows, so the first row has none.
                binding.dottedLine.visibility = if (index == 0) GONE else VISIBLE
                val text = item.gftCndCnts.orEmpty()
                // The title falls back from pdPblcStnc to spdNm to an empty string. "\n" plus the
                // condition text is passed as the part to colour gray2.
                binding.textFreeGift.text = "${item.pdPblcStnc ?: item.spdNm ?: ""}\n$text".getSpannedColorText(
                    "\n$text",
                    ContextCompat.getColor(context, R.color.gray2)
                )

                // A null stock count is treated as 0, so the gift shows as sold out.
                if ((item.stockCnt ?: 0) <= 0) {
                    binding.imageFreeGift.visibility = INVISIBLE
                    binding.imageSoldOutFreeGift.visibility = VISIBLE
                } else {
                    binding.imageFreeGift.visibility = VISIBLE
                    binding.imageSoldOutFreeGift.visibility = GONE
                    if (!item.imgRteNm.isNullOrEmpty() && !item.imgFileNm.isNullOrEmpty()) {
                        // For example, route "/a/" and file "b.jpg" give the product image domain
                        // plus "/itemimage/a/b.jpg/dims/resizef/150X150".
                        val imageRoot = "${DomainInfo.DOMAIN_PRODUCT_IMAGE}/itemimage${item.imgRteNm}${item.imgFileNm}"
                            .let {
                                if (it.isNotEmpty())
                                    it + "/dims" + "/resizef" + "/150X150" else ""
                            }

                        binding.imageFreeGift.loadImage(imageRoot, defaultImage)
                    } else {
                        // Gifts in stock without both image parts show the no-gift drawable
                        // directly.
                        binding.imageFreeGift.setImageResource(R.drawable.my_img_nogift)
                    }
                }

                this.binding.freeGiftItemContainer.addView(view)
            }
            true
        } else {
            binding.llFreeGiftInfo.visibility = GONE
            binding.viewDividerWithBottomArea.visibility = GONE
            false
        }
    }

    val defaultImage = R.drawable.my_img_nogift
    
    /**
     * Zero yields the fixed event message. Otherwise the number is grouped in US format and
     * suffixed with P, e.g. 12000 becomes "12,000P", and that part is bold inside the label.
     */
    private fun getLpointBenefitSpannable(maxAccmPoint: Int): Spannable {
        return if (maxAccmPoint == 0) SpannableStringBuilder("추가 이벤트 신청 가능!")
        else {
            val maxAccmPointSpan = NumberFormat.getNumberInstance(Locale.US).format(maxAccmPoint).toString() + "P"
            "L.POINT 최대 $maxAccmPointSpan".getSpannedBoldText(
                maxAccmPointSpan
            )
        }
    }

    private fun bindInterestFreeInfo(data: PdBenefitToBuyEntity) {
        // The section shows when either installment list has entries; favors are added before
        // descriptions.
        if ((data.cardFavor?.fvrCnts?.installmentDesc?.size ?: 0) > 0 ||
            (data.cardFavor?.fvrCnts?.installmentFavors?.size ?: 0) > 0
        ) {
            binding.llInterestFreeInfo.visibility = VISIBLE
            // Under visible card rows, a dotted line separates the sections and the title becomes
            // INVISIBLE, which keeps its space, rather than GONE.
            binding.dottedLine.visibility = if (isCardBenefitVisible) VISIBLE else GONE
            binding.textInterestFreeTitle.visibility = if (isCardBenefitVisible) INVISIBLE else VISIBLE
            // Both branches of this method write viewDividerWithBottomArea, and it runs after the
            // other binders, so its value is the one that remains.
            binding.viewDividerWithBottomArea.visibility = if (!isCardBenefitVisible) VISIBLE else GONE
            binding.interestFreeItemContainer.removeAllViews()
            data.cardFavor?.fvrCnts?.installmentFavors?.forEach { item ->
                binding.interestFreeItemContainer.addView(ViewCardBenefitItemBinding.inflate(LayoutInflater.from(context)).apply {
                    this.textCardBenefitDesc.text = item.fvrCnt.orEmpty().getSpannedBoldText(item.highLight.orEmpty())
                }.root)
            }

            data.cardFavor?.fvrCnts?.installmentDesc?.forEach { item ->
                binding.interestFreeItemContainer.addView(ViewCardBenefitItemBinding.inflate(LayoutInflater.from(context)).apply {
                    this.textCardBenefitDesc.text = item.fvrCnt.orEmpty().getSpannedBoldText(item.highLight.orEmpty())
                }.root)
            }
        } else {
            binding.llInterestFreeInfo.visibility = GONE
            binding.dottedLine.visibility = GONE
            binding.viewDividerWithBottomArea.visibility = GONE
        }
    }

    private fun bindBenefitToBuyBanner(data: PdBenefitToBuyEntity) {
        binding.lpointBenefitSignInTotalAccount.visibility =
            if (data.isSimpleMember == true) VISIBLE else GONE
    }

    private fun sendSelectContentEvent(contentName: String) {
        // Does nothing when item or its callback is null.
        item?.setFirebaseSelectContentData?.invoke(contentType, contentName)
    }
}
