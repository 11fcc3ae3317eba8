/*
 * Shows a logged-in user's info card in a recycler list. bindView stores the entity, then fills a
 * membership banner from the application-wide user session, and fills the profile image, name and
 * four wish counts from the entity. The banner reads only the session, and its day count compares
 * the membership join date with the last login date. Click handlers set in init send each
 * container to a web view path. They first log an event that uses the bound entity, so they rely
 * on bindView having run before any tap.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.VhMyInfoLoginBinding
import app.injection.ViewModelFactory
import app.di2.LoginManager as UserSession
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.entity.MyInfoLoginEntity
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.checkValidationByPoint
import com.renlavel.on.util.getChangedIndex
import com.renlavel.on.webview.WebConfig
import com.renlavel.on.webview.screen.MyWishActivity
import java.text.SimpleDateFormat

class MyInfoLoginViewHolder(
    itemView: View,
    private val viewBinding: VhMyInfoLoginBinding
) : BaseViewHolder(itemView) {

    /**
     * Read once when the holder is built. The cast requires the application to be a
     * LotteOnApplication, or construction throws ClassCastException.
     */
    private val userSession: UserSession =
        (itemView.context.applicationContext as LotteOnApplication).userSession

    /**
     * Assigned in bindView. moveToWebView reads moduleId from it, so a tap before the first bind
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var dataSet: MyInfoLoginEntity

    init {
        viewBinding.ownersContainer.setOnClickListener { moveToWebView(it, WebConfig.URL_MY_WISH_ONERS) }
        viewBinding.storeContainer.setOnClickListener { moveToWebView(it, WebConfig.URL_MY_WISH_STORE) }
        viewBinding.brandContainer.setOnClickListener { moveToWebView(it, WebConfig.URL_MY_WISH_BRAND) }
        viewBinding.custContainer.setOnClickListener { moveToWebView(it, WebConfig.URL_MY_WISH_CUST) }
        viewBinding.productContainer.setOnClickListener { moveToWebView(it, WebConfig.URL_MY_WISH_PRODUCT) }
        viewBinding.profileContainer.setOnClickListener { moveToWebView(it, WebConfig.URL_MY_PROFILE) }
        viewBinding.tvMyDibsBtn.setOnClickListener { view -> moveToMyWish(view) }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Unchecked cast: null or any other type throws ClassCastException.
        dataSet = data as MyInfoLoginEntity
        setOwners()
        setMyInfo()

        return true
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    private fun setOwners() {
        // The banner shows only when chrgMbYn is exactly "Y"; a null memberBasicInfo or any other
        // value hides it. Both branches set visibility because a recycled holder may keep the
        // previous row's state.
        if (userSession.memberBasicInfo?.chrgMbYn == "Y") {
            viewBinding.ownersContainer.visibility = View.VISIBLE

            val strText = "${userSession.userName}님은 롯데오너스 회원입니다."
            val spannable = SpannableStringBuilder(strText)
            // The returned pair gives the start and end offsets for the span set below.
            val index = strText.getChangedIndex("${userSession.userName}님")
            val changedIndex = strText.getChangedIndex(itemView.context.getString(R.string.lotte_oners))

            spannable.setSpan(StyleSpan(Typeface.BOLD), index.first, index.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.owner_text)),
                changedIndex.first,
                changedIndex.second,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            viewBinding.tvOwnersTitle.text = spannable
            viewBinding.tvOwnersDesc.text = "롯데오너스로 함께한 지 ${calDate()}일째"
        } else {
            viewBinding.ownersContainer.visibility = View.GONE
        }
    }

    private fun calDate() : String {
        // A missing or empty join date or last login date gives a count of "0".
        if (userSession.memberBasicInfo?.chrgMbJoinDttm.isNullOrEmpty()) { // 롯데 ONERS 회원 가입 일자
            return "0"
        }

        if (userSession.memberBasicInfo?.fnlLinDttm.isNullOrEmpty()) {
            return "0"
        }

        // Only the first eight characters are kept, to match the yyyyMMdd pattern below. Values
        // shorter than eight characters come back as "" from getSubString.
        val sStartDt = getSubString(userSession.memberBasicInfo?.chrgMbJoinDttm ?: "", 0, 8)
        val sEndDt = getSubString(userSession.memberBasicInfo?.fnlLinDttm ?: "", 0, 8)

        val dateFormat = SimpleDateFormat("yyyyMMdd")
        val startDt = dateFormat.parse(sStartDt)
        val endDt = dateFormat.parse(sEndDt)
        val startTm = startDt.time
        val endTm = endDt.time
        val diffTime = endTm - startTm
        // The divisor is 86,400,000 milliseconds per day, and integer division drops any
        // remainder. The +1 counts both ends: a join date nine days before the last login gives
        // diffDay 9 and returns "10", and the same day returns "1".
        val diffDay = diffTime / (60 * 1000 * 60 * 24)

        return (diffDay + 1).toString()
    }

    /**
     * Returns "" for null or empty input, and also when the range is out of bounds; in that case
     * the stack trace is printed instead of the exception being thrown.
     */
    private fun getSubString(strText: String?, startIndex: Int, endIndex: Int): String {
        if (strText.isNullOrEmpty()) {
            return ""
        }

        var result = ""
        try {
            result = strText.substring(startIndex, endIndex)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }


    /**
     * The default image shows both while the URL loads and when it fails or is null.
     */
    private fun setMyInfo() {
        GlideApp.with(itemView)
            .load(dataSet.userImageUrl)
            .placeholder(R.drawable.seller_login_default_image)
            .error(R.drawable.seller_login_default_image)
            .centerCrop()
            .into(viewBinding.imageMyInfo)

        viewBinding.tvMyInfoName.text = dataSet.userNm

        // Each value is later converted with toInt, so it must be numeric text. Counts above 99
        // are capped: 150 shows "99+", 42 shows "42".
        val storeCount = checkValidationByPoint(dataSet.storeCount)
        val brandCount = checkValidationByPoint(dataSet.brandCount)
        val custCount = checkValidationByPoint(dataSet.custCount)
        val productCount = checkValidationByPoint(dataSet.productCount)

        viewBinding.tvStoreCnt.text = if (storeCount.toInt() > 99) "99+" else storeCount
        viewBinding.tvBrandCnt.text = if (brandCount.toInt() > 99) "99+" else brandCount
        viewBinding.tvCustCnt.text = if (custCount.toInt() > 99) "99+" else custCount
        viewBinding.tvProductCnt.text = if (productCount.toInt() > 99) "99+" else productCount
    }


    /**
     * Opens the main wish page inside the bottom-tab web view landing, with MyWishActivity's class
     * name passed along.
     */
    private fun moveToMyWish(view: View) {
        Mover.move(
            Mover.Params(view.context, LandingType.MAIN_BOTTOM_WEBVIEW).apply {
                setClassString(MyWishActivity::class.java.name)
                setWebUrl(WebConfig.URL_MY_WISH_MAIN)
            }
        )
    }

    /**
     * Sends a select-promotion event with the entity's moduleId and a fixed creative slot "1/1"
     * before navigating, so the event fires even if navigation fails.
     */
    private fun moveToWebView(view: View, path: String) {
        LotteScreenFA.Builder()
            .setContextForBuilder(view.context)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            .setPromotionId(dataSet.moduleId)
            .setCreativeSlot("1/1")
            .build().sendFirebaseEvent()

        Mover.move(Mover.Params(view.context, LandingType.WEBVIEW).apply {
            setWebUrl(path)
        })
    }

    /**
     * Inflates the binding without attaching it to parent, leaving that to the RecyclerView, and
     * hands its root to the holder.
     */
    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val viewBinding = VhMyInfoLoginBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyInfoLoginViewHolder(viewBinding.root, viewBinding)
        }
    }
}
