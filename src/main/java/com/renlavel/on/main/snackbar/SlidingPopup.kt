/*
 * Shows an image popup at the bottom of the screen inside an indefinite Snackbar whose default
 * content is replaced by an inflated layout. Construction requests Adobe Target content, and
 * checkAdobeData then shows either the Target image or the first admin sliding entry from the
 * passed data. Each source is gated by a last-closed key stored in ConfigPrefStore, and isCMSShow
 * records which source is showing. Clicking the image or the close button saves that key and
 * dismisses. An image click also sends tracking and analytics and opens the link in a webview.
 */
package com.renlavel.on.main.snackbar

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.snackbar.Snackbar
import com.renlavel.on.adobe.AdobeSDKManager
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.config.MallInfo
import com.renlavel.on.databinding.SlidingPopupBinding
import com.renlavel.on.ext.loadImageCustomRoundedCorners
import app.di2.ConfigPrefStore as ConfigValue
import app.di2.LoginManager as UserSession
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.PopupInfoRespModel
import com.renlavel.on.solution.push.PushManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * data is only used when it is a PopupInfoRespModel; any other value gives no admin popup.
 */
open class SlidingPopup(
    view: View,
    private val popupType: String?,
    data: Any?,
    private val userSession: UserSession,
    private val mallNo: String,
    mAdobeSDK: AdobeSDKManager,
    scope: LifecycleCoroutineScope
) {
	companion object {
		const val SLIDE = "SLIDING"

		fun make(view: View, popupType: String?, data: Any?, userSession: UserSession, mallNo:String, mAdobeSDK: AdobeSDKManager, scope: LifecycleCoroutineScope): SlidingPopup {
			return SlidingPopup(view, popupType, data, userSession, mallNo, mAdobeSDK, scope)
		}
	}

	private val lifecycleScope = scope
	/**
	 * Empty text with LENGTH_INDEFINITE keeps the Snackbar up until dismiss() is called.
	 */
	private val slideSnackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
	private val snackbarLayout: Snackbar.SnackbarLayout = slideSnackbar.view as Snackbar.SnackbarLayout
	private val inflater = LayoutInflater.from(view.context)
	private val viewBinding: SlidingPopupBinding = SlidingPopupBinding.inflate(inflater)
	val context: Context = view.context
	private val dataSet = data
	/**
	 * Stays 0 when there is no admin entry; it is the admin duplicate key and the FA promotion
	 * name.
	 */
	var popupNo : Long = 0 // 운영팀 팝업 NO
	var imgAlt : String? = null //운영팀 팝업 img alt 명
	private val adobeSDK = mAdobeSDK
	var adobeData: AdobeSDKManager.TargetData? = null
	var isCMSShow: Boolean = false

	/**
	 * When null, both duplicate checks return true and the save methods do nothing, so a popup can
	 * show every time.
	 */
	val configValue : ConfigValue? = (context.applicationContext as? LotteOnApplication)?.configValue

	// 팝업 클릭 시 Landing 하는 url
	private var linkUrl: String? = null

	//중복체크 변수 (액티비티 시트, 레시피 id)
	var activityID: String = ""
	var recipeId: String = ""

	/**
	 * initView runs before requestAdobe so the Snackbar already holds the layout when a Target
	 * response leads to show().
	 */
	init {
		initView()
		requestAdobe()

		viewBinding.slidePopupImage.setOnClickListener {
			// Runs before popupClicked, and both branch on the same isCMSShow value.
			closeSaveLastPopupData()
			adobeSDK.trackLocationClick(getMboxId())
			popupClicked()
			moveToDetailWeb(linkUrl)
		}

		viewBinding.slideClose.setOnClickListener {
			 closeClicked()
			 closeSaveLastPopupData()
		}
	}

	// AT 요청 후 CMS/ADMIN 체크
	private fun requestAdobe() {
		val pushManager = PushManager()
		// Counts as agreed only when both the notification flag and the marketing flag are "Y".
		val isPushAgree = (pushManager.getNotiFlag(context) == "Y" && pushManager.getMktFlag(context) == "Y")
		val appType = MallInfo.MALL_APP_TYPE_MAP.type

		// The request runs on the IO dispatcher, and its callback calls checkAdobeData; showing
		// and dismissing go back through lifecycleScope.
		CoroutineScope(Dispatchers.IO).launch {
			adobeSDK.loadTargetContent(mallNo, appType, isPushAgree, userSession, getMboxId(), {
				checkAdobeData(it)
			})
		}
	}

	private fun initView(){
		snackbarLayout.run {
			// Removes the Snackbar's own text and action views, padding and background, so only
			// the binding root is visible.
			removeAllViews()
			setPadding(0, 0, 0, 0)
			setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
			addView(viewBinding.root,0)
		}
	}

	private fun moveToDetailWeb(url: String?) {
		Mover.move(Mover.Params(context, LandingType.WEBVIEW).also {
			it.webUrl = url
		})
	}

	private fun showSlidePopup(imageUrl: String?, linkUrl: String?) {
		this.linkUrl = linkUrl

		// A null image URL shows nothing, but linkUrl is still stored.
		if (imageUrl != null) {
			lifecycleScope.launch {
				// Only the top corners are rounded, at 14dp converted with the system density,
				// e.g. density 3.0 gives 42 px.
				viewBinding.slidePopupImage.loadImageCustomRoundedCorners(
					url = imageUrl,
					transformations = CenterCrop(),
					topLeft = (14 * Resources.getSystem().displayMetrics.density).roundToInt(),
					topRight = (14 * Resources.getSystem().displayMetrics.density).roundToInt()
				)
				show()
			}
		}
	}

	private fun closeSaveLastPopupData() {
		if (isCMSShow) {
			cmsCloseSavePopupLastData()
		} else {
			adminCloseSavePopupLastNo()
		}
		dismiss()
	}

	// 팝업 클릭 시 광고용 데이터 송부
	open fun popupClicked() {
		if (isCMSShow) {
			sendEventATActivity(LotteScreenFA.EventType.EVENT_AT_ACTIVITY, adobeData)
		} else {
			sendFirebaseEvent()
		}
	}

	open fun closeClicked() {
	}

	private fun sendFirebaseEvent() {
		LotteScreenFA.Builder()
			.setContextForBuilder(context)
			.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)  // FA 전송 타입 결정
			.setPromotionId("Popup_${SLIDE}")
			.setPromotionName("Popup_${popupNo}")
			.setCreativeName(imgAlt)
			.setCreativeSlot("1/1")
			.setContentGroup("메인")
			.build()
			.sendFirebaseEvent()
	}

	// AdobeSDKManager 에서 #TargetData response 체크
	internal fun checkAdobeData(data: AdobeSDKManager.TargetData?) {
		// The view event is sent whenever event is non-empty, even when the code below falls back
		// to the admin popup.
		if (!data?.event.isNullOrEmpty()) { //server response 있을 때마다
			sendEventATActivity(LotteScreenFA.EventType.EVENT_AT_ACTIVITY_VIEW, data)
		}

		// Falls back to admin only when popupType matches SLIDE ignoring case; otherwise the CMS
		// branch is taken even without an image.
		if (data?.imgUrl.isNullOrEmpty() && popupType.equals(SLIDE, ignoreCase = true)) {
			checkAdminData()
		}else{
			isCMSShow =  true
			adobeData = data
			activityID = data?.activity_id ?: ""
			recipeId =  data?.recipe_id ?: ""

			if (getCmsPopupShowCheck(activityID, recipeId)) {
				showSlidePopup(data?.imgUrl, data?.linkUrl)
			} else {
				checkAdminData()
			}
		}
	}

	private fun checkAdminData() {
		isCMSShow = false

		// Non-matching data or an empty slidingTypList gives a null result, so popupNo becomes 0
		// and no image is shown.
		val dataSet = (dataSet as? PopupInfoRespModel)
		val result = dataSet?.slidingTypList?.getOrNull(0)

		popupNo = result?.ppupNo?.toLong() ?: 0
		imgAlt = result?.imgAltCnts
		if (getAdminPopupShowCheck(popupNo)) {
			showSlidePopup(result?.imgFullPath, result?.imgUrl)
		}
	}

	fun sendEventATActivity(eventName: LotteScreenFA.EventType, adobeData: AdobeSDKManager.TargetData?){
		LotteScreenFA.Builder()
			.setContextForBuilder(context)
			.setEventType(eventName)// FA 전송 타입 결정
			.setAdobeTargetData(adobeData)
			.build()
			.sendAdobeCMSEvent()
	}

	//Adobe CMS 중복 방지 처리 함수
	open fun getCmsPopupShowCheck(activityID: String, recipeId: String) : Boolean{
		//Adobe CMS 중복 방지 처리 로직
		if(activityID.isNotEmpty() && configValue?.adobeSlidingPopupLatestActivityID == activityID){
			// Hidden only when both ids are non-empty and both match the stored pair, e.g. stored
			// A/1 with new A/2 is still shown.
			if(recipeId.isNotEmpty() && configValue.adobeSlidingPopupLatestRecipeId == recipeId) return false
		}
		return true
	}

	//Admin 중복 방지 처리 함수
	open fun getAdminPopupShowCheck(popupNo: Long) : Boolean{
		// Any popupNo other than the stored one is shown.
		if(configValue?.adminSlidingPopupLatestNo == popupNo) return false
		return true
	}

	fun isShowing(): Boolean {
		return slideSnackbar.isShown
	}

	fun dismiss() {
		lifecycleScope.launch {
			// Dismisses only a visible Snackbar.
			if (slideSnackbar.isShown) {
				slideSnackbar.dismiss()
			}
		}
	}

	//Adobe CMS 중복 방지용 데이터 저장
	open fun cmsCloseSavePopupLastData() {
		configValue?.adobeSlidingPopupLatestActivityID = activityID
		configValue?.adobeSlidingPopupLatestRecipeId = recipeId
	}
	//Admin 중복 방지용 데이터 저장
	open fun adminCloseSavePopupLastNo() {
		configValue?.adminSlidingPopupLatestNo = popupNo
	}

	private fun show() {
		slideSnackbar.show()
	}

	//팝업 타겟용 Mbox
	open fun getMboxId() : String { //팝업 구분용 아이디 mbox name
		// The same mbox name is used for the Target request and for click tracking.
		return "target-app-main-pop01"
	}
}
