/*
 * Renders the seller block of a product detail page from a PDSellerTokEntity. It picks a compact
 * layout with only an image and a name when sellerDvsType is null or empty, and a fuller store
 * layout otherwise. bindView stores the entity in item first, and every helper and click handler
 * afterwards reads item rather than the bound argument, so the clicks only carry data once
 * bindView has run. The store layout shows a type badge, response and shipping rates, and a store
 * name whose tag holds a built URL; tapping the name opens that URL in a web view. The question
 * button opens a seller-question screen, and both clicks send a select-content event.
 */
package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.renlavel.on.R
import com.renlavel.on.databinding.VhPdSellerBinding
import com.renlavel.on.ext.loadImage
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.activity.QuestionPopupType
import com.renlavel.on.product.entity.PDSellerTokEntity
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.util.getSpannedColorText

/**
 * 판매자 톡 정보 (판매자/롯데 판매자)
 *
 */
class ProductDetailSellerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductDetailBaseCustomView<PDSellerTokEntity>(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view during construction, so the child views exist before init
     * sets their listeners.
     */
    private val binding = VhPdSellerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shared analytics content type; the two names below tell which control was tapped.
     */
    private val contentType = "pdd_basicinfo"
    private val contentNmSellerInfoLayout = "pdd_seller_storelink"
    private val contentNmQuestionButton = "pdd_seller_chat"

    init {
        binding.sellerInfoLayout.setOnClickListener {
            // This is the same check that removes the arrow from the store name, so a tap does
            // nothing exactly when no arrow is shown.
            if (isStoreLinkNone()) {
                return@setOnClickListener
            }

            // The URL comes from the view's tag, which isSellerView sets from makeSellerLinkUrl.
            moveToDetail(it)
        }
        binding.questionButton.setOnClickListener {
            showQuestionPopup()
        }

        binding.tmInAnsRtTextView.setOnClickListener(TmInAnsRtClickListener(context))
        binding.dvDdObyRtTextView.setOnClickListener(DvDdObyRtClickListener(context))
    }

    override fun bindView(data: PDSellerTokEntity) {
        // Assigned before the layout helpers run because they read item, not data.
        item = data

        viewType = data.viewType

        // A null or empty type picks the compact layout, and any non-empty value, even one not
        // handled below, picks the store layout.
        data.sellerDvsType.let {
            if (it.isNullOrEmpty()) {
                isLotteSellerView()
            } else {
                isSellerView()
            }
        }

        // Visibility is set on every bind, so a reused view does not keep a stale state.
        binding.questionButton.visibility =
            if (data.popupType == QuestionPopupType.NONE) View.GONE else View.VISIBLE
    }

    /**
     * The two layouts exclude each other: exactly one is VISIBLE and the other is GONE.
     */
    private fun isLotteSellerInfo(isVisible: Boolean) {
        binding.sellerIsLotteInfoLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.sellerInfoLayout.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    private fun isLotteSellerView() {
        item?.let { item ->
            binding.ivSellerIsLotte.loadImage(item.sellerImg ?: "")
            binding.tvSellerIsLotte.text = item.sellerName
            isLotteSellerInfo(true)
        }
    }

    private fun isSellerView() {
        item?.let { item ->
            when (item.sellerDvsType) {
                "HEAD" -> {
                    headSetImageText(
                        R.drawable.ic_seller_store_head_icon_head,
                        "본사",
                        "#ff7e0e",
                        Typeface.BOLD
                    )
                }

                "PUBL" -> {
                    headSetImageText(
                        R.drawable.ic_seller_store_head_icon_publ,
                        "공식판매처",
                        "#ff7e0e",
                        Typeface.BOLD
                    )
                }

                "STORE" -> {
                    headSetImageText(
                        R.drawable.ic_seller_store_head_icon_store,
                        "스토어",
                        "#666666",
                        Typeface.NORMAL
                    )
                }
            }

            setTrStoreInfo()

            // Stored as a tag so the click listener can read it without rebuilding it;
            // moveToDetail casts it back to String.
            binding.sellerInfoLayout.tag = makeSellerLinkUrl()

            val itemSellerName = item.sellerName ?: ""
            // The name is cut to 15 characters with an ellipsis by the shared util, and a null
            // name shows as empty text.
            binding.sellerStoreName.text = itemSellerName.getLimitedTextWithEllipsize(15, false)

            if (isStoreLinkNone()) {
                binding.sellerStoreName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                binding.sellerStoreName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.common_morebtn_page_arrow_2_normal, 0
                )
            }

            isLotteSellerInfo(false)
        }
    }

    private fun headSetImageText(
        resDrawble: Int,
        text: String?,
        colorString: String,
        boldType: Int
    ) {
        binding.sellerStoreHeadIcon.setBackgroundResource(resDrawble)
        binding.sellerStoreHeadText.text = text ?: ""
        binding.sellerStoreHeadText.setTextColor(Color.parseColor(colorString))
        binding.sellerStoreHeadText.setTypeface(null, boldType)
    }

    private fun setTrStoreInfo() {
        // Missing rates default to "0", and the checks compare strings, so only exactly "0" hides
        // a rate. For example, respondRate "95" with deliverRate "0" shows only the response rate
        // and its container, and hides the spacer, which needs both rates.
        val tmResPerPodByRt = item?.respondRate ?: "0"
        val dlvMkTmObsDddUrt = item?.deliverRate ?: "0"

        binding.tmInAnsRtTextView.visibility = if (tmResPerPodByRt != "0") View.VISIBLE else View.GONE
        binding.dvDdObyRtTextView.visibility = if (dlvMkTmObsDddUrt != "0") View.VISIBLE else View.GONE

        binding.trStoreInfoLayout.visibility =
            if (dlvMkTmObsDddUrt != "0" || tmResPerPodByRt != "0") {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.trStoreSpaceView.visibility =
            if (dlvMkTmObsDddUrt != "0" && tmResPerPodByRt != "0") {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Only the percentage part, such as "95%", is coloured with pd_price_default inside the
        // full label.
        binding.tmInAnsRtTextView.text = getSpannedColorText(
            "24 응대율 ${tmResPerPodByRt}%",
            "${tmResPerPodByRt}%",
            ContextCompat.getColor(context, R.color.pd_price_default),
            true
        )

        binding.dvDdObyRtTextView.text = getSpannedColorText(
            "발송준수율 ${dlvMkTmObsDddUrt}%",
            "${dlvMkTmObsDddUrt}%",
            ContextCompat.getColor(context, R.color.pd_price_default),
            true
        )
    }

    private fun makeSellerLinkUrl(): String {
        val sellerLinkUrl = item?.sellerLinkUrl ?: ""
        val lrtrStoreDpYn = item?.lrtrStoreDpYn ?: "N"
        val trNo = item?.basicInfo?.trNo ?: ""
        val lrtrNo = item?.basicInfo?.lrtrNo ?: ""
        // When lrtrStoreDpYn is "Y" in any case, the path ends with lrtrNo, otherwise with trNo;
        // for example sellerLinkUrl "S", flag "Y" and lrtrNo "L7" give "SL7" before the query.
        var tmpSellerUrl = if (lrtrStoreDpYn.equals("Y", ignoreCase = true)) {
            sellerLinkUrl + lrtrNo
        } else {
            sellerLinkUrl + trNo
        }

        val pdno = item?.basicInfo?.pdNo ?: ""
        val spdNo = item?.basicInfo?.spdNo ?: ""
        val sitmNo = item?.basicInfo?.sitmNo ?: ""
        val trGrpCd = item?.basicInfo?.trGrpCd ?: ""
        val dvCstPolNo = item?.dlvInfo?.dvCstPolNo ?: ""
        val owhpNo = item?.dlvInfo?.owhpNo ?: ""

        // Values are added unencoded, missing ones become empty parameters such as "spdNo=&", and
        // pageNo is always 1.
        tmpSellerUrl += "?pdNo=${pdno}&spdNo=${spdNo}&sitmNo=${sitmNo}&trGrpCd=${trGrpCd}&trNo=${trNo}&lrtrNo=${lrtrNo}&dvCstPolNo=${dvCstPolNo}&owhpNo=${owhpNo}&pageNo=1"
        return tmpSellerUrl
    }

    private fun moveToDetail(view: View) {
        sendSelectContentEvent(contentNmSellerInfoLayout)

        Mover.move(Mover.Params(view.context, LandingType.WEBVIEW).apply {
            // A tag that is not a String gives a null webUrl.
            webUrl = view.tag as? String
        })
    }

    private fun showQuestionPopup() {
        sendSelectContentEvent(contentNmQuestionButton)

        Mover.move(Mover.Params(context, LandingType.PD_SELLER_QUESTION).apply {
            // Enums are passed by name, and a null item leaves each field null.
            questionPopupType = item?.popupType?.name
            sellerTalkType = item?.sellerTalkType?.name
            pdNo = item?.basicInfo?.pdNo
            spdNo = item?.basicInfo?.spdNo
            sitmNo = item?.basicInfo?.sitmNo
            trNo = item?.basicInfo?.trNo
            lrtrNo = item?.basicInfo?.lrtrNo
            sellerTelNo = item?.sellerTelNo
        })
    }

    private fun sendSelectContentEvent(contentName: String) {
        // Does nothing when item or its callback is null.
        item?.setFirebaseSelectContentData?.invoke(contentType, contentName)
    }

    private fun isStoreLinkNone(): Boolean {
        val lrtrStoreDpYn = item?.lrtrStoreDpYn ?: "N"
        val lrtrNo = item?.basicInfo?.lrtrNo ?: ""

        // True only when the flag is "N" in any case and lrtrNo is non-empty; a missing flag
        // counts as "N", so when lrtrNo is present the link is treated as absent.
        return lrtrStoreDpYn.equals("N", ignoreCase = true) && lrtrNo.isNotEmpty()
    }
}
