/*
 * Binds one menu row of a list: it loads the icon with Glide, sets the label and a "new" badge,
 * and fills a description line whose text and highlighting depend on the menu code. The Creator
 * inflates the row layout and builds the holder, then bindView applies the data and sets a row
 * click that sends an analytics event and opens a web page built from the domain and the menu's
 * url. Amounts arrive as strings and pass through a grouped-number formatter, and an amount that
 * formats to "0" hides the description.
 */
package com.renlavel.on.velrito.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.config.DomainInfo
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.VhVelritoMenuBinding
import app.injection.ViewModelFactory
import com.renlavel.on.velrito.VelriToData
import com.renlavel.on.velrito.sendFirebaseVelriToEvent
import com.renlavel.on.product.util.moverMoveWebUrl
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSpannedBoldText

class VelriToMenuViewHolder(private val binding: VhVelritoMenuBinding) :
    BaseViewHolder(binding.root) {

    /**
     * Returns false and binds nothing when data is not a VelriToMenuEntity.
     */
    override fun bindView(data: Any?, position: Int): Boolean {

        (data as? VelriToMenuEntity)?.let { entity ->

            GlideApp.with(binding.root.context).load(entity.menu.iconUrl).into(binding.imgMenu)
            binding.tvMenu.text = entity.menu.text
            // The badge shows only when isUpdateYN equals "Y", ignoring case; null or any other
            // value hides it.
            binding.viewNew.visibility =
                if (entity.menu.isUpdateYN?.equals("Y", true) == true) View.VISIBLE else View.GONE

            // The listener is set again on every bind and replaces the previous one, so a recycled
            // row always opens the link of the entity it now shows.
            binding.root.setOnClickListener {
                // Domain and url are joined with no separator added between them.
                val link = "${DomainInfo.webDomain}${entity.menu.url}"
                Logger.d("resres >> $link >> $entity")
                // The event is sent before navigation; a code with no mapping still sends an
                // event, with an empty parameter.
                sendFirebaseEventMltContentList(binding.root.context, entity.menu.code)
                link.moverMoveWebUrl(binding.root.context)
            }
            applyMenuStyle(entity.menu)

            return true
        }

        return false
    }

    /**
     * Every branch sets tvDesc visibility itself, so a recycled row never keeps the text or
     * visibility of an earlier menu; codes without a branch hide the description.
     */
    private fun applyMenuStyle(menu: VelriToData.LnbInfo.VelriToMenuGroup.LnbMenu) {
        binding.tvDesc.visibility = View.VISIBLE
        val gray3 =
            ContextCompat.getColor(binding.root.context, R.color.gray3)
        val primary1 =
            ContextCompat.getColor(binding.root.context, R.color.primary1)

        when (menu.code) {
            "menu_17" -> {// ON마일리지
                binding.tvDesc.setTextColor(primary1)
                // A null amount becomes "0" and hides the line; for example "12500" formats to
                // "12,500" and is shown as "12,500온" with the number in bold.
                val balance = menu.isUpdateNum1?.toCurrencyFormat() ?: "0"
                if (balance == "0") {
                    binding.tvDesc.visibility = View.GONE
                } else {
                    val text = "${balance}온"
                    binding.tvDesc.text = getSpannedBoldText(text, balance)
                    binding.tvDesc.visibility = View.VISIBLE
                }
            }

            "menu_04" -> {// 선물하기
                binding.tvDesc.setTextColor(gray3)
                val desc = menu.isUpdateNum1?.toCurrencyFormat() ?: "0"
                val descB = menu.isUpdateNum2?.toCurrencyFormat() ?: "0"
                // The line is hidden only when both amounts are zero; if only one is zero, it is
                // still shown, drawn in black instead of primary1.
                if (desc == "0" && descB == "0") {
                    binding.tvDesc.visibility = View.GONE
                } else {
                    val text = "받은 선물 ${desc} ｜ 보낸 선물 ${descB}"

                    val startA = text.indexOf(desc, 0)
                    // The search starts past the first amount so that equal amounts find their own
                    // positions: for "3" and "3", startA is 6 and the search from 11 finds the
                    // second "3" at 16.
                    val startB = text.indexOf(descB, startA + 5)

                    val spannable = SpannableString(text)
                    spannable.setSpan(
                        ForegroundColorSpan(if (desc == "0") Color.BLACK else primary1),
                        startA,
                        startA + desc.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(if (descB == "0") Color.BLACK else primary1),
                        startB,
                        startB + descB.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Both amounts are bold whatever their color; the rest of the text keeps the
                    // gray3 set on the view.
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startA,
                        startA + desc.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startB,
                        startB + descB.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvDesc.text = spannable
                    binding.tvDesc.visibility = View.VISIBLE
                }
            }

            "menu_15" -> {// 환불금
                binding.tvDesc.setTextColor(primary1)
                val balance = menu.isUpdateNum1?.toCurrencyFormat() ?: "0"
                if (balance == "0") {
                    binding.tvDesc.visibility = View.GONE
                } else {
                    val text = "환불금 ${balance}원"
                    binding.tvDesc.text = getSpannedBoldText(text, balance)
                    binding.tvDesc.visibility = View.VISIBLE
                }
            }

            "menu_06" -> {// 보증금
                binding.tvDesc.setTextColor(primary1)
                val balance = menu.isUpdateNum1?.toCurrencyFormat() ?: "0"
                if (balance == "0") {
                    binding.tvDesc.visibility = View.GONE
                } else {
                    val text = "보증금 ${balance}원"
                    binding.tvDesc.text = getSpannedBoldText(text, balance)
                    binding.tvDesc.visibility = View.VISIBLE
                }
            }

            "menu_07" -> {// 렌탈
                binding.tvDesc.setTextColor(gray3)
                val balance = menu.isUpdateNum1?.toCurrencyFormat() ?: "0"
                if (balance == "0") {
                    binding.tvDesc.visibility = View.GONE
                } else {
                    val text = "계약완료 $balance"
                    // The prefix holds only letters and a space, so the first match is the
                    // formatted amount that follows it.
                    val startA = text.indexOf(balance, 0)

                    val spannable = SpannableString(text)
                    spannable.setSpan(
                        ForegroundColorSpan(primary1),
                        startA,
                        startA + balance.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startA,
                        startA + balance.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.tvDesc.text = spannable
                    binding.tvDesc.visibility = View.VISIBLE
                }
            }

            else -> {
                binding.tvDesc.visibility = View.GONE
            }
        }
    }

    /**
     * Parses the string as a double and truncates it to a Long, so "1234.9" gives "1,234" and
     * unparseable text gives "0"; a negative value such as "-5" stays "-5" and is shown. Grouping
     * follows the default locale of String.format.
     */
    private fun String.toCurrencyFormat(): String {
        if (this.isEmpty()) return "0"

        return String.format("%,d", toDoubleOrNull()?.toLong() ?: 0L)
    }

    /**
     * Does nothing; row clicks are handled by the listener set in bindView.
     */
    override fun onClick(v: View) {}

    /**
     * Returning false leaves long clicks unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        /**
         * The layout is inflated without attaching it to the parent, as the RecyclerView attaches
         * the row itself.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): VelriToMenuViewHolder {
            return VelriToMenuViewHolder(
                VhVelritoMenuBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    companion object {
        fun sendFirebaseEventMltContentList(context: Context, code: String?) {
            var param = ""
            // The let runs for a null code as well, and null, like any code not listed, maps to an
            // empty parameter.
            code.let {
                param = when (it) {
                    "menu_01" -> "mlt_orderlist_select"       // 주문/배송 조회
                    "menu_02" -> "mlt_bookinglist_select"     // 예약구매 내역
                    "menu_03" -> "mlt_claimlist_select"       // 취소/반품/교환 내역
                    "menu_04" -> "mlt_giftlist_select"        // 선물하기
                    "menu_05" -> "mlt_subscriptionlist_select"// 정기배송 내역
                    "menu_06" -> "mlt_coolbag_select"         // 보증금
                    "menu_07" -> "mlt_rentallist_select"      // 렌탈 내역
                    "menu_08" -> "mlt_eventapplylist_select"  // 이벤트 응모내역
                    "menu_09" -> "mlt_lpaymanage_select"      // 간편결제 관리
                    "menu_10" -> "mlt_billingmanage_select"   // 빌링 관리
                    "menu_11" -> "mlt_smartreciept_select"    // 스마트영수증
                    "menu_12" -> "mlt_addressmanage_select"   // 배송지 관리
                    "menu_13" -> "mlt_myinfomanage_select"    // 회원정보 관리
                    "menu_15" -> "mlt_refundamount_select"    // 환불금 조회
                    "menu_16" -> "mlt_lpointmanage_select"    // L.POINT 관리
                    "menu_17" -> "mlt_onmileage_select"       // ON마일리지 조회
                    else -> ""
                }
            }
            // The event name is fixed; only the parameter varies with the menu code.
            context.sendFirebaseVelriToEvent("mlt_contentlist", param)
        }
    }
}
