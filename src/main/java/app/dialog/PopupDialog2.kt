/*
 * Shows a full-screen event popup dialog whose images come from a PopupInfoRespModel, paged in a
 * ViewPager with a dot indicator. onCreate sizes the window, inflates the binding and clears the
 * stored show time for the popup's owner. It then builds four index-aligned lists from the entries
 * that have an image path, and either wires the views or dismisses when there is nothing to show.
 * The pager position is the shared key: close, image tap, the "don't show today" checkbox and view
 * logging all look up the popup at that index. The checkbox writes a show timestamp and the
 * highest popup number into ConfigPrefStore per owner, and an image tap sends a select event
 * before opening a coupon callback, the login screen or a web view.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.viewpager.widget.ViewPager
import link.LinkType
import app.list.dismissSafely
import app.list.nullIfEmpty
import app.ui.binding.ImageEventDialogBinding
import app.ui.dialog.ImageDataAdapter
import viewutil.ViewPaddingUtils
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.velrito.VelriToActivity
import com.renlavel.on.retrofit.model.PopupInfoRespModel
import com.renlavel.on.retrofit.model.PopupOwner
import com.renlavel.on.retrofit.model.PopupType
import com.renlavel.on.retrofit.model.PpupTypList
import com.renlavel.on.ui.dialog.ImageDataListItem
import com.renlavel.on.ui.recyclerview.viewItem.Slot
import app.di2.ConfigPrefStore
import java.util.Collections

/**
 * 이벤트 팝업
 */
class PopupDialog2(context: Context, private val dataSet: PopupInfoRespModel) : BasePopupDialog(context, R.style.MainDialogTheme), DialogInterface.OnDismissListener {
    /**
     * Assigned in setupContentView, so every method that reads binding depends on onCreate having
     * reached that step with a non-null window.
     */
    lateinit var binding : ImageEventDialogBinding

    /**
     * These four lists are filled together by loadImageItems, one element per popup entry that has
     * imgFullPath, so index i in each one refers to pager page i.
     */
    private val imageItems = mutableListOf<ImageDataListItem>()
    private val imageUrls = mutableListOf<String>()
    private val popupTypeCodes = mutableListOf<String>()
    private val imageInfos = mutableListOf<PpupTypList>()

    /**
     * Taken from the application's configValue in initRepository; it stays null if the application
     * context is not LotteOnApplication, and then every preference write below is skipped by the
     * safe calls.
     */
    private var repository: ConfigPrefStore? = null

    /**
     * Set by setCouponCallback and invoked when a logged-in user taps a coupon-type image; if it
     * is never set, that tap only logs.
     */
    private var couponCallback: ((code: String) -> Unit)? = null

    /**
     * Passed as both width and height of containerImage, so the image area is square.
     */
    private val imageSize: Int = 288
    private var itemClicked = false

    /**
     * 창 설정
     */
    private fun setupContentView(window: Window) {
        window.setLayout(MATCH_PARENT, MATCH_PARENT)
        binding = ImageEventDialogBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
    }

    /**
     * 설정 세이브 객체 갱신
     */
    private fun initRepository() {
        repository = (context.applicationContext as? LotteOnApplication)?.configValue
        // 팝업 위치별 표시 시간 초기화
        when (dataSet.popupOwner) {
            PopupOwner.MAIN -> {
                repository?.eventPopupShowTime = 0L
            }
            PopupOwner.MY_LOTTE -> {
                repository?.velriToEventPopupShowTime = 0L
            }
            PopupOwner.PRODUCT_DETAIL -> {
                repository?.productDetailEventPopupShowTime = 0L
            }
            else -> {
            }
        }
    }

    /**
     * 닫기 눌렀을 때
     */
    fun onFooterCloseClicked(view: View) {
        // Logs a Close select event for the page currently shown, with a content label per owner;
        // other owners log nothing but still dismiss.
        when (dataSet.popupOwner) {
            PopupOwner.MAIN -> {
                VelriToActivity.sendPromotionSelectEvent(
                    context,
                    "Popup_LAYER",
                    "Popup_" + getPpupNoAt(binding.imgViewPager.currentItem),
                    "Close",
                    null,
                    "메인"
                )
            }
            PopupOwner.MY_LOTTE -> {
                VelriToActivity.sendPromotionSelectEvent(
                    context,
                    "Popup_LAYER",
                    "Popup_" + getPpupNoAt(binding.imgViewPager.currentItem),
                    "Close",
                    null,
                    "내정보"
                )
            }
            PopupOwner.PRODUCT_DETAIL -> {
                VelriToActivity.sendPromotionSelectEvent(
                    context,
                    "Popup_LAYER",
                    "Popup_" + getPpupNoAt(binding.imgViewPager.currentItem),
                    "Close",
                    null,
                    "상품상세"
                )
            }
            else -> {
            }
        }
        // 그대로 닫는다.
        dismissSafely(this)
    }

    /**
     * 체크박스 체크/해제 시 - 체크된 상태는 별도 저장
     */
    fun onCheckboxChanged(view: View) {
        saveDismissState()
    }

    /**
     * 오늘 안보기를 누른 영역
     */
    fun onTodayRowClicked(view: View) {
        // 클릭하면 체크박스 토글 하고 체크값 저장 진행
        binding.eventCheck.isChecked = !binding.eventCheck.isChecked
        // The row toggles the checkbox in code before saving, while onCheckboxChanged runs after
        // the checkbox's own click has already toggled it; both then persist the new state.
        saveDismissState()
    }

    /**
     * LTON_NMBR 대상 팝업인지
     */
    private fun isNumberPopup(popupInfo: PpupTypList?) :Boolean {
        // Exact match on the target code; a null entry or a null code gives false.
        return popupInfo?.ppupTgtInfoCd == "LTON_NMBR"
    }

    /**
     * 연관된 팝업 번호
     */
    private fun getPpupNoAt(position: Int): String? {
        // Out-of-range positions give null instead of throwing.
        return imageInfos.getOrNull(position)?.ppupNo
    }

    /**
     * 이미지 아이템들 읽기
     */
    private fun loadImageItems() : Boolean {
        // Entries without imgFullPath are skipped, so pages count only entries with an image; for
        // example, entries [A without image, B, C] give page 0 = B and page 1 = C. A null imgUrl
        // or ppupTypCd is stored as an empty string so the lists stay aligned.
        dataSet.ppupTypList?.forEach { popupInfo ->
            popupInfo.imgFullPath?.let {
                imageItems.add(ImageDataListItem(it, popupInfo.imgAltCnts))
                imageInfos.add(popupInfo)
                imageUrls.add(popupInfo.imgUrl ?: "")
                // Added only for entries with an image, so this list matches imageItems.
                popupTypeCodes.add(popupInfo.ppupTypCd ?: "")
            }
        }
        // False makes onCreate dismiss the dialog.
        return imageItems.size > 0
    }

    /**
     * 스크롤 이벤트 처리
     */
    private fun setupPager() {
        // 두 개 이상일 때 페이지 넘김 처리
        if (imageItems.size > 1) {
            // Page changes are tracked on the dot indicator, which setupViews binds to
            // imgViewPager; with a single image no listener is set and only the initial page-0 log
            // fires.
            binding.dotViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    logPromotionView(position)
                }
            })
        }

        // 0번으로 view event
        logPromotionView(0)
    }

    /**
     * 하부 요소 설정
     */
    private fun setupViews() {
        // 이미지 영역의 크기 조정
        ViewPaddingUtils.setViewSize(binding.containerImage, context, imageSize, imageSize)

        // The adapter's click lambda receives the tapped page index and hands it to moveToDetail.
        binding.imgViewPager.adapter = ImageDataAdapter(imageItems) {
            moveToDetail(it)
        }

        binding.dotViewPager.bindViewPager(binding.imgViewPager)
        binding.closeBtn.setOnClickListener(::onFooterCloseClicked)
        binding.eventCheck.setOnClickListener(::onCheckboxChanged)
        binding.tvEventCheck.setOnClickListener(::onTodayRowClicked)

        setupPager()
    }

    /**
     * 창생성
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            setupContentView(it)
            // Clears the owner's saved show time every time the popup is created; the time is
            // written again only if the box is checked in this dialog.
            initRepository()
            if (loadImageItems()) {
                setupViews()
            } else {
                dismissSafely(this)
            }
        } ?: kotlin.run {
            dismissSafely(this)
        }
    }

    /**
     * 닫기 종료
     */
    override fun onDismiss(dialog: DialogInterface?) {
    }

    /**
     * 아이템 클릭해서 열기
     */
    fun moveToDetail(position: Int) {
        val infoItem = imageInfos.getOrNull(position)
        // Creative name for analytics is imgAltCnts, with "^nmb" appended for LTON_NMBR popups;
        // logPromotionView builds the same value for view events.
        val willMoveUrl = if (isNumberPopup(infoItem)) infoItem?.imgAltCnts + "^nmb" else infoItem?.imgAltCnts
        when (dataSet.popupOwner) {
            PopupOwner.MAIN -> {
                // Slot gets a 1-based position and the page count; for example, tapping the second
                // of three pages sends Slot(2, 3).
                VelriToActivity.sendPromotionSelectEvent(
                    context,
                    "Popup_LAYER",
                    "Popup_" + getPpupNoAt(position),
                    willMoveUrl,
                    Slot(position + 1, imageItems.size),
                    "메인"
                )
            }
            PopupOwner.MY_LOTTE -> {
                VelriToActivity.sendPromotionSelectEvent(
                    context,
                    "Popup_LAYER",
                    "Popup_" + getPpupNoAt(position),
                    willMoveUrl,
                    Slot(position + 1,imageItems.size),
                    "내정보"
                )
            }
            PopupOwner.PRODUCT_DETAIL -> {
                VelriToActivity.sendPromotionSelectEvent(
                    context,
                    "Popup_LAYER",
                    "Popup_" + getPpupNoAt(position),
                    willMoveUrl,
                    Slot(position + 1, imageItems.size),
                    "상품상세"
                )
            }
            else -> {
            }
        }
        // 열기를 눌렀음 표시
        itemClicked = true
        // Coupon-type taps do not dismiss the dialog: a logged-in user gets couponCallback with
        // the first coupon's group number, or an empty string when the entry has no coupons, and
        // anyone else is sent to the login web view.
        if (popupTypeCodes.getOrNull(position) == PopupType.POPUP_TYPE_CD_COUPON.ppupTypCd) {
            // 로그인 여부에 따라 쿠폰 다운로드와 로그인 화면 이동 구분
            val session = (context.applicationContext as? LotteOnApplication)?.userSession
            if (session?.sessionState?.isLogin == true) {
                val cpnGroupNo =
                        infoItem
                                ?.popupCpnList?.getOrNull(0)?.cpnGrpNo ?: ""
                couponCallback?.invoke(cpnGroupNo)
            } else {
                Mover.openLanding(Mover.Params(context, LinkType.LOGIN_WEBVIEW))
            }
        } else {
            // Non-coupon taps open the stored imgUrl only when nullIfEmpty yields a value.
            nullIfEmpty(imageUrls.getOrNull(position))
                    ?.let { openWebUrl(it) }
        }
    }

    /**
     * 열기
     */
    private fun openWebUrl(willMoveUrl: String) {
        // Dismisses before navigating, so the popup is closed when the web view opens.
        dismissSafely(this)
        // 웹뷰로 페이지 이동
        Mover.openLanding(
                Mover.Params(context, LinkType.WEBVIEW).also {
                    it.webUrl = willMoveUrl
                }
        )
    }

    /**
     * 프로모션 노출 로깅
     */
    private fun logPromotionView(position: Int) {
        val contentGroup = PopupDialog3.labelFor(dataSet.popupOwner)

        var count = 0
        // Finds the entry by counting only entries with imgFullPath, as loadImageItems does, so
        // position matches the pager index. The return leaves logPromotionView at the matching
        // entry, and a null ppupNo sends nothing.
        dataSet.ppupTypList?.forEach { popupInfo ->
            if (popupInfo.imgFullPath != null) {
                if (count++ == position) {
                    popupInfo.ppupNo?.let { ppupNo ->
                        val creativeName =
                               if (isNumberPopup(popupInfo)) popupInfo.imgAltCnts + "^nmb" else popupInfo.imgAltCnts
                        val builder = LotteScreenFA.Builder()
                        builder.setContextForBuilder(context)
                        builder.setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        builder.setPromotionId("Popup_LAYER")
                        builder.setPromotionName("Popup_$ppupNo")
                        builder.setContentGroup(contentGroup)
                        builder.setCreativeName(creativeName)
                        builder.build().sendFirebaseEvent()
                    }
                    return // 끝냄
                }
            }
        }
    }

    /**
     * 쿠폰 다운로드 연결 처리
     */
    fun setCouponCallback(callCouponDownload: (code: String) -> Unit) {
        // Replaces any earlier callback, so only the last one set is invoked.
        couponCallback = callCouponDownload
    }

    /**
     * 현재 상태로 표시 정보 저장
     */
    private fun saveDismissState() {
        when (dataSet.popupOwner) {
            PopupOwner.MAIN -> {
                // A checked box stores the current time in milliseconds as the show time, and an
                // unchecked box resets it to 0; the Chktoday event is logged only when the box is
                // checked.
                repository?.eventPopupShowTime = when {
                    binding.eventCheck.isChecked -> System.currentTimeMillis()
                    else -> 0L
                }
                if (binding.eventCheck.isChecked) {
                    VelriToActivity.sendPromotionSelectEvent(
                        context,
                        "Popup_LAYER",
                        "Popup_" + getPpupNoAt(binding.imgViewPager.currentItem),
                        "Chktoday",
                        null,
                        "메인"
                    )
                }
            }
            PopupOwner.MY_LOTTE -> {
                repository?.velriToEventPopupShowTime = when {
                    binding.eventCheck.isChecked -> System.currentTimeMillis()
                    else -> 0L
                }
                if (binding.eventCheck.isChecked) {
                    VelriToActivity.sendPromotionSelectEvent(
                        context,
                        "Popup_LAYER",
                        "Popup_" + getPpupNoAt(binding.imgViewPager.currentItem),
                        "Chktoday",
                        null,
                        "내정보"
                    )
                }
            }
            PopupOwner.PRODUCT_DETAIL -> {
                repository?.productDetailEventPopupShowTime = when {
                    binding.eventCheck.isChecked -> System.currentTimeMillis()
                    else -> 0L
                }
                if (binding.eventCheck.isChecked) {
                    VelriToActivity.sendPromotionSelectEvent(
                        context,
                        "Popup_LAYER",
                        "Popup_" + getPpupNoAt(binding.imgViewPager.currentItem),
                        "Chktoday",
                        null,
                        "상품상세"
                    )
                }
            }
            else -> {

            }
        }

        // 가장 최근 팝업 번호 저장
        val ppupNos = mutableListOf<Long>()
        // Collects popup numbers from every entry, including those without an image, and stores
        // the largest per owner; for example, "12", "30" and "7" save 30. Each ppupNo must parse
        // as a Long or toLong throws, and with no numbers nothing is stored.
        dataSet.ppupTypList?.forEach {
            val ppupNo = it.ppupNo
            if (ppupNo != null) {
                ppupNos.add(ppupNo.toLong())
            }
        }
        if (ppupNos.size > 0) {
            when (dataSet.popupOwner) {
                PopupOwner.MAIN -> {
                    repository?.eventPopupLatestNo = Collections.max(ppupNos)
                }
                PopupOwner.MY_LOTTE -> {
                    repository?.velriToEventPopupLatestNo = Collections.max(ppupNos)
                }
                PopupOwner.PRODUCT_DETAIL -> {
                    repository?.productDetailEventPopupLatestNo = Collections.max(ppupNos)
                }
                else -> {

                }
            }

        }
    }
}
