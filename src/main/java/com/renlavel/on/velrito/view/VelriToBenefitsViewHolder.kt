/*
 * Fills a benefits card in a list from a VelriToBenefitsEntity. bindView stores the entity,
 * formats the point, coupon and voucher numbers, shows or hides the owners section, and switches
 * between the simple-member and normal-member containers. Its last step picks the divider and
 * bottom padding from visibilities set earlier, so the call order matters. Click listeners are set
 * once in init and read the stored entity at click time, logging an analytics event before opening
 * a web view.
 */
package com.renlavel.on.velrito.view

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhVelritoBenefitsBinding
import com.renlavel.on.ext.isZeroValue
import app.injection.ViewModelFactory
import com.renlavel.on.velrito.view.VelriToTopProfileViewHolder.Companion.sendFirebaseEventMltProfile
import com.renlavel.on.product.util.moveToWebViewWithDomainInfo
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getSpannedBoldText
import com.renlavel.on.util.getSpannedUnderlineText
import com.renlavel.on.webview.WebConfig
import kotlin.math.roundToInt

/**
 * Binds a VelriToBenefitsEntity into the benefits card. The click listeners are set once in init
 * and read the entity that is bound when the click happens.
 */
class VelriToBenefitsViewHolder constructor(private val binding: VhVelritoBenefitsBinding) :
    BaseViewHolder(binding.root) {

    /**
     * Null until the first successful bind; clicks before that pass a null URL.
     */
    private var entity: VelriToBenefitsEntity? = null

    // NOTE 4dp / 16dp 를 px 로 변환한 하단 패딩
    private val notOwnersPaddingValue by lazy { (4 * Resources.getSystem().displayMetrics.density).roundToInt() }
    /**
     * Both paddings use the system display density and are computed once, on first use; at density
     * 2.625, 4dp (10.5) rounds to 11px and 16dp to 42px.
     */
    private val ownersPaddingValue by lazy { (16 * Resources.getSystem().displayMetrics.density).roundToInt() }

    /**
     * Inflates the card without attaching it to the parent; the view model factory is not used.
     */
    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            return VelriToBenefitsViewHolder(
                VhVelritoBenefitsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Any other type, null included, returns false and leaves the previous entity and views as
        // they were.
        val validData = (data as? VelriToBenefitsEntity) ?: return false
        this.entity = validData

        setBenefitView(validData)
        setOwnersView(validData)
        setSimpleMemberViewVisibility(validData)
        // Must run after setSimpleMemberViewVisibility, because it reads the normal-member
        // visibility that call sets.
        setItemViewPaddingByNoticeSize(validData)

        return true
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    private fun setBenefitView(theEntity: VelriToBenefitsEntity) {
        binding.apply {
            // A "-" value is shown as is with its unit hidden; any other value goes through the
            // thousands formatter with the unit shown.
            fun TextView.applyThousandsFormat(value: String?, unitLabelView: View) {
                val result = if (value == "-") {
                    unitLabelView.visibility = View.GONE
                    value
                } else {
                    unitLabelView.visibility = View.VISIBLE
                    value.getNumberWithThousandsFormat()
                }
                // Text of 10 or more characters is cut with an ellipsis using its length minus 3
                // as the limit, so "12,345,678,901" (14 characters) gets a limit of 11, while
                // "1,234,567" stays whole.
                this.text = if (result.orEmpty().length >= 10) {
                    result.getLimitedTextWithEllipsize(
                        result.orEmpty().length - 3
                    )
                } else result
            }

            // NOTE 엘포인트
            lPointValueTextView.applyThousandsFormat(theEntity.lPoint, lPointUnitLabel)

            // NOTE 쿠폰
            couponValueTextView.applyThousandsFormat(theEntity.couponCount, couponUnitLabel)

            // NOTE 상품권
            voucherValueTextView.applyThousandsFormat(theEntity.giftCardPrice, voucherUnitLabel)

            // NOTE 간편회원 쿠폰
            simpleMemberCouponValueTextView.applyThousandsFormat(
                theEntity.couponCount,
                simpleMemberCouponUnitLabel
            )
        }
    }

    /**
     * The early return for non-members leaves the description text unchanged.
     */
    private fun setOwnersView(theEntity: VelriToBenefitsEntity) {
        // NOTE 오너스에 가입하지 않은 회원
        if (theEntity.isOwnersJoin.not()) {
            binding.ownersGroup.visibility = View.GONE
            return
        }

        // NOTE 오너스 가입 회원
        binding.ownersGroup.visibility = View.VISIBLE

        // A zero discount shows a fixed message. Otherwise the formatted amount plus a suffix
        // string fills a format string, and that amount is bolded inside the result.
        binding.owenrsDescTextView.text =
            if (theEntity.ownersDiscountsInfo?.discountPrice.isZeroValue()) {
                itemView.context.getString(R.string.velrito_owners_discount_zero_description)
            } else {
                "${theEntity.ownersDiscountsInfo?.discountPrice.getNumberWithThousandsFormat()}${itemView.context.getString(
                    R.string.txt_003
                )}".run {
                    itemView.context.getString(R.string.velrito_owners_total_discount_format, this)
                        .getSpannedBoldText(this)
                }
        }
    }

    private fun setSimpleMemberViewVisibility(theEntity: VelriToBenefitsEntity) {
        // NOTE 간편회원 또는 법인회원 혜택 정보 표시 여부와 일반회원 혜택 정보 표시여부는 반대로 작동
        binding.simpleMemberContainer.visibility =
            if (theEntity.isSimpleMember || theEntity.isCorporateMember) {
                View.VISIBLE
            } else View.GONE

        // This reads the visibility set just above, so exactly one of the two containers is
        // visible.
        binding.normalMemberContainer.visibility =
            if (binding.simpleMemberContainer.visibility == View.VISIBLE) {
                View.GONE
            } else View.VISIBLE
    }

    private fun setItemViewPaddingByNoticeSize(theEntity: VelriToBenefitsEntity) {
        binding.apply {
            // Only a non-owner in the normal-member view loses the divider and gets the small
            // padding. Owners and simple or corporate members get the divider and the larger
            // padding.
            if (theEntity.isOwnersJoin.not() && normalMemberContainer.visibility == View.VISIBLE) {
                benefitHorizontalDivider.visibility = View.GONE
                // setPadding sets all four sides, so left, top and right are reset to zero.
                itemView.setPadding(0, 0, 0, notOwnersPaddingValue)
            } else {
                benefitHorizontalDivider.visibility = View.VISIBLE
                itemView.setPadding(0, 0, 0, ownersPaddingValue)
            }
        }
    }

    private fun moveToWebView(url: String?) {
        url.moveToWebViewWithDomainInfo(itemView.context)
    }

    init {

        binding.lPointContainer.setOnClickListener {
            sendFirebaseEventMltProfile(itemView.context, "mlt_mylpoint_select")
            moveToWebView(entity?.lPointUseUrl)
        }

        binding.couponContainer.setOnClickListener {
            sendFirebaseEventMltProfile(itemView.context, "mlt_mycoupon_select")
            moveToWebView(entity?.couponUrl)
        }

        binding.voucherContainer.setOnClickListener {
            sendFirebaseEventMltProfile(itemView.context, "mlt_mgiftcard_select")
            moveToWebView(entity?.giftCardUseUrl)
        }

        // Logs the same event and opens the same coupon URL as the normal coupon tile.
        binding.simpleMemberCouponContainer.setOnClickListener {
            sendFirebaseEventMltProfile(itemView.context, "mlt_mycoupon_select")
            moveToWebView(entity?.couponUrl)
        }

        binding.ownersMoreBtn.apply {
            // Underlines the whole existing label.
            text = getSpannedUnderlineText(text.toString(), text.toString())
            setOnClickListener {
                // Uses the alarm helper below and a fixed WebConfig URL rather than one from the
                // entity.
                sendFirebaseEventMltAlarm(itemView.context, "mlt_onersinfo_select")
                moveToWebView(WebConfig.URL_ONERS_DETAIL)
            }
        }
    }

    companion object {
        /**
         * Sends a select-content event with a fixed content type and group, the given name, and an
         * optional status.
         */
        fun sendFirebaseEventMltAlarm(context: Context, name: String, status: String? = null){
            LotteScreenFA.Builder().run {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
                setContentType("mlt_alarm")
                setContentName(name)
                setContentStatus(status)
                setContentGroup("마이롯데")
                build()
            }.sendFirebaseEvent()
        }
    }
}
