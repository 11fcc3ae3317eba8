/*
 * Runs a main-screen header on an existing layout through view binding: a search bar, a logo that
 * can be swapped for a Lottie animation, a daily-limited event area, a cart badge and a
 * notification dot. The host supplies data through loader callbacks. setAction feeds the event
 * area, loadPreloadSearchBar feeds the search bar and setCartListener feeds the logo animation.
 * Cart and notification state arrive as EventBus events, collected on the base class's scope. The
 * attribute resources must exist before any view is touched, so initializeState or initHeader has
 * to run first. Promotion and view events are logged only when both analytics JSON objects are
 * present.
 */
package com.renlavel.on.main.header

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import app.ui.binding.MainHeaderBinding
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.Preload
import com.renlavel.on.retrofit.model.SearchTextInfoModel
import com.renlavel.on.videoplayer.PlayerState
import com.renlavel.on.videoplayer.VideoPlayData
import app.ui.decor.runSafely
import app.dialog.MallPopupHelper
import app.eventbus.EventBus
import header.BadgeSize
import app.header.HeaderImageBanner as HeaderBanner
import app.header.HeaderNavigator
import app.header.MallType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import link.LinkType
import app.list.capCountText
import app.list.load
import app.util.AppHelpers
import app.webview.WebUrls.INSTANCE as WebUrls
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Header for one mall type. The constructor arguments go straight to BaseHeader, and every view is
 * reached through the binding created in init, so each access is null-guarded with ?.
 */
class LotteOnHeader(
    context: Context,
    headerType: MallType,
    headerView: RelativeLayout
) : BaseHeader(context, headerType, headerView) {

    /**
     * 속성
     */
    private lateinit var attribute: LotteOnHeaderAttribute
    /**
     * Holds the resource ids that differ per header. The arrow-up icon marks the mall popup as
     * open (showItems) and the arrow-down icon marks it as closed (onRecycle). The hint text is
     * what showSearchHint sets.
     */
    @Keep
    data class LotteOnHeaderAttribute(
        @DrawableRes val mallMoveCloseIcon: Int,
        @DrawableRes val mallMoveOpenIcon: Int,
        @StringRes val searchHintText: Int
    )

    /**
     * 리스너
     */
    private var listener: ((Any?) -> Unit)? = null
    override fun setListener(listener: ((Any?) -> Unit)?) { this.listener = listener }

    /**
     * Invoked when the mall-move arrow box is tapped, after the click has been tracked.
     */
    private var openCallback: (() -> Unit)? = null
    override fun setOpenCallback(callback: (() -> Unit)?) { openCallback = callback }

    /**
     * Invoked on a logo tap, after tracking and before the search bar is re-rolled.
     */
    private var logoCallback: (() -> Unit)? = null
    override fun setLogoCallback(callback: (() -> Unit)?) { logoCallback = callback }

    /**
     * 변수
     */
    private var webUrl: String? = null
    /**
     * Set from the event data. The value "event_hd_on_vod" sends the event area down the
     * video-then-image path, and any other value, including null, sends it down the Lottie path.
     */
    private var dcornId: String? = null
    /**
     * Module-level analytics JSON from the event data, shared by every promotion event sent from
     * the event area.
     */
    private var moduleJson: JsonObject? = null
    /**
     * Content analytics JSON of the first display target. It is paired with moduleJson for the
     * Lottie and video promotion events.
     */
    private var contentJson: JsonObject? = null
    /**
     * Built only on the video path. showEventHeaderImage returns at once while this is null, so a
     * Lottie event never shows the image banner.
     */
    private var headerBanner: HeaderBanner? = null
    /**
     * Each element is one candidate search-bar entry, held as the list of its display targets. The
     * list is cleared on every preload, and updateSearchBar picks one element at random.
     */
    private val searchBarItems : ArrayList<List<Preload.SearchBar.DpLnkDpTgtSet.DtgtJsn>> = ArrayList()
    /**
     * Target link type passed to the web landing. It falls back to OTHER whenever the second
     * display target has no oputTgtCd.
     */
    private var targetLinkType : String = OTHER

    /**
     * 화면 로그 디바운스 전송
     */
    private val debouncedScreenLog = AppHelpers.debounceAction<LotteScreenFA>(
        waitMs = 300L, scope = CoroutineScope(Dispatchers.Main)) { it.sendFirebaseEvent() }

    /**
     * Milliseconds, used both for the video fade-out and for the Coil crossfade of the banner
     * image.
     */
    private val animationDuration = 300

    companion object {
        /**
         * Default for targetLinkType when the event data gives none.
         */
        private const val OTHER = "01"
    }

    /**
     * 뷰 바인딩
     */
    private var binding: MainHeaderBinding? = null
    /**
     * Binding happens in the constructor so that every later method can rely on binding. Tapping
     * the whole search container is tracked with the button name "srch_input".
     */
    init {
        binding = MainHeaderBinding.bind(headerView)
        binding?.headerLotteOnSearchContainer?.setOnClickListener {
            HeaderNavigator.navigateToSearch(context = context, buttonName = "srch_input")
        }
    }

    /**
     * Fills attribute and sets the base lightStatusBar flag. It may run more than once, because
     * ensureAttribute also calls it, and it only assigns values.
     */
    override fun initializeState() {
        attribute = LotteOnHeaderAttribute(
            mallMoveCloseIcon   = R.drawable.header_mall_arrow_up_lotteon,
            mallMoveOpenIcon    = R.drawable.header_mall_arrow_down_lotteon,
            searchHintText      = R.string.header_search_default_display
            )

        // 상태바 색상 설정
        lightStatusBar = true
    }

    /**
     * Guards the lateinit attribute. showItems, onRecycle and showSearchHint read it and would
     * throw UninitializedPropertyAccessException if neither initializeState nor initHeader had run
     * first.
     */
    private fun ensureAttribute() {
        if (!::attribute.isInitialized) initializeState()
    }

    /**
     * 헤더 초기화
     */
    override fun initHeader() {
        // The base setup runs first, then ensureAttribute, because setupSearchBar below calls
        // showSearchHint, which needs attribute.searchHintText. Each setup launches its own
        // collector, so calling initHeader twice starts a second cart collector and a second
        // notification collector on the same scope.
        super.initHeader()
        ensureAttribute()

        // 검색바 초기화
        setupSearchBar()

        // 로고 클릭 설정
        setupLogoClick()

        // 몰 이동 버튼 설정
        setupMallMoveButton()

        // 상태바 설정
        setupStatusBar()

        // 이벤트 헤더 클릭 설정
        setupEventHeader()

        // 장바구니 카운터
        setupCartCounter()

        // 알림 OnOff
        setupNotiBox()
    }

    /**
     * Switches the arrow to the up icon while the popup is shown. onRecycle switches it back to
     * the down icon.
     */
    override fun showItems(items: List<*>) {
        // 닫기 버튼 설정
        binding?.mallMoveSideDownArrow?.setImageResource(attribute.mallMoveCloseIcon)

        // MallPopupHelper를 통한 팝업 표시
        MallPopupHelper.startMallMove(
            context = context,
            items = items,
            mallNo = headerType.mallNo
        )
    }

    /**
     * After the base cleanup, also stops and hides the event area unless it is already hidden.
     */
    override fun cancelScope() {
        super.cancelScope()
        hideEventHeaderIfNeeded()
    }

    /**
     * Each start hides any event area still showing from before, so a new setAction round decides
     * whether it reappears.
     */
    override fun onStart() {
        hideEventHeaderIfNeeded()
    }

    override fun onRecycle() {
        binding?.mallMoveSideDownArrow?.setImageResource(attribute.mallMoveOpenIcon)
    }

    /**
     * The loader gets a gate and a result callback. The gate has side effects: each call that
     * returns true increments today's display counter, so a loader that calls it twice counts two
     * displays.
     */
    override fun setAction(loader: ((() -> Boolean, (Preload.EventHdOn?) -> Unit) -> Unit)?) {
        loader?.invoke(::checkEventHeaderShowState) { onEventHdLoaded(it) }
    }

    // =================================================================================================================
    // Setup
    // =================================================================================================================
    private fun setupStatusBar() {
        (context as? Activity)?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // From API 34, the light status bar appearance is set through the insets
                // controller, and the window is made to draw edge to edge.
                window.getInsetsController()?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                WindowCompat.setDecorFitsSystemWindows(window, false)
            } else {

                // Below API 34, the bar background is drawn by the window, coloured white1 and
                // given dark icons. Assigning systemUiVisibility replaces any other UI flags set
                // earlier.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(window.context, R.color.white1)

                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * The logo always starts as the static image. A Lottie logo only appears later, through
     * onSearchTextLoaded.
     */
    private fun setupLogoClick() {
        // 원래 로고 이미지 표시
        showStaticLogo()

        // 로고 클릭
        binding?.mainLogoImageContainer?.setOnClickListener {
            onLogoClick()
        }
    }

    /**
     * The order is tracking, then the host callback, then updateSearchBar. Because the last step
     * picks a new random entry, each logo tap can change what the search bar shows.
     */
    private fun onLogoClick() {
        // 로고 클릭 통계 전송
        HeaderNavigator.trackHeaderClick(context, "logo")

        // 콜백 호출
        logoCallback?.invoke()

        /**
         * 검색바 갱신
         */
        updateSearchBar()
    }

    private fun setupMallMoveButton() {

        // The tracking key is built from the popup helper's layer prefix plus "open".
        binding?.mallMoveSideDownArrowBox?.setOnClickListener {

            // 몰 이동 팝업 열기 통계 전송
            HeaderNavigator.trackHeaderClick(context, MallPopupHelper.getLayerPrefix() + "open")

            // 몰 이동 콜백 호출
            openCallback?.invoke()
        }
    }

    private fun setupNotiBox() {

        binding?.mainNotiBox?.setOnClickListener {
            onAlarmClick()
        }

        // 새 알림 여부 수신
        scope.launch {
            // collectLatest keeps only the newest event. The dot is VISIBLE for a new message and
            // GONE otherwise, so it takes no layout space when there is nothing to show.
            EventBus.eventFlow.filterIsInstance<BusEvent.NotiNewMessage>()
                .collectLatest { counter ->
                    binding?.headerNotiDotImageView?.visibility =
                        if (counter.isNewMessage) View.VISIBLE else View.GONE
                }
        }
    }

    private fun onAlarmClick() {
        // 알림 클릭 통계 전송
        HeaderNavigator.trackHeaderClick(context, "alarm")

        // 알림 웹뷰 열기
        Mover.openLanding(Mover.Params(context, LinkType.SIDE_MENU_NOTI_WEBVIEW).apply {
            // The landing opens as the side-menu notification web view, with its URL from
            // WebUrls.getAlarmUrl.
            webUrl = WebUrls.getAlarmUrl()
        })
    }

    /**
     * Also used as the reset when a preload brings no search-bar items. It puts back the plain
     * search icon behaviour that updateSearchBar may have replaced.
     */
    private fun setupSearchBar() {
        // 검색 버튼
        binding?.headerSearchIcon?.apply {
            contentDescription = context.getString(R.string.tts_header_search)
            setOnClickListener { HeaderNavigator.navigateToSearch(context = context) }
        }
        // 기본 검색바
        showSearchHint()
    }

    /**
     * Shows the default hint text. A tap opens search, tracked as "srch_input", the same as
     * tapping the container.
     */
    private fun showSearchHint() {
        binding?.headerSearchText?.apply {
            visibility = View.VISIBLE
            setText(attribute.searchHintText)
            setOnClickListener { HeaderNavigator.navigateToSearch(context = context, buttonName = "srch_input") }
        }
    }

    // =================================================================================================================
    // Worker
    // =================================================================================================================
    private fun setupEventHeader(){
        // The three event views handle taps differently: the Lottie view hides itself, the player
        // switches to the image, and the image stays where it is.
        binding?.mainEventHeader?.setOnClickListener { onEventClick() }
        binding?.mainEventHeaderExoPlayerView?.setOnClickListener { onPlayerClick() }
        binding?.mainEventHeaderImageView?.setOnClickListener { onEventImageClick() }
    }

    /**
     * A Lottie event tap stops the animation, hides the whole event area, opens the event link and
     * logs a select-promotion event with the first target's content JSON.
     */
    private fun onEventClick() {
        binding?.mainEventHeader?.cancelAnimation()
        binding?.mainEventHeader?.visibility = GONE
        HeaderNavigator.trackHeaderClick(context, "event")
        setEventHeaderHidden(true)
        openWebView()
        sendSelectPromotion(moduleJson, contentJson)
    }

    /**
     * A video tap first hides all event views, including the image. showEventHeaderImage(true)
     * then sees the image as GONE, passes its early return and shows the banner image, the dim
     * layer and the container again. The result is that the video is replaced by the banner.
     */
    private fun onPlayerClick() {
        binding?.mainEventHeaderExoPlayerView?.playPlayer()
        setEventHeaderHidden(true)
        showEventHeaderImage(true)
        openWebView()
        sendSelectPromotion(moduleJson, contentJson)
    }

    /**
     * An image tap leaves the event area as it is. Its select-promotion event uses the banner's
     * own analytics JSON instead of contentJson.
     */
    private fun onEventImageClick() {
        openWebView()
        sendSelectPromotion(moduleJson, headerBanner?.contentAnalysisJsonObj)
    }

    private fun setupCartCounter() {

        binding?.mainCartBox?.setOnClickListener {
            HeaderNavigator.navigateToCart(context = context, name = headerType.mallNo)
        }

        // 장바구니 수량 수신
        scope.launch {
            // The count arrives as a String and only the exact text "0" hides the badge. Any other
            // value, including "", takes the else branch. For "", setCountText then hides the
            // badge again, but the content description still gets a count appended.
            EventBus.eventFlow.filterIsInstance<BusEvent.CartCounter>()
                .collectLatest { counter ->
                    val newCount = counter.cartCount
                    if (newCount == "0") { // 수량 없음
                        binding?.cartCountText?.visibility = INVISIBLE
                        binding?.mainCartBox?.contentDescription = context.getString(R.string.tts_header_cart_button)
                    }
                    else { // 수량 있음.
                        binding?.cartCountText?.apply {
                            visibility = VISIBLE
                            setCountText(this, newCount)
                            // The screen-reader text is the cart label followed by the capped
                            // count, so it stays in step with the badge text.
                            binding?.mainCartBox?.contentDescription = "${this@LotteOnHeader.context.getString(R.string.tts_header_cart_button)} ${newCount.capCountText()}"
                        }
                    }
                }
        }
    }

    /**
     * The badge size follows the length of the capped text, not the raw count. For example "7"
     * gives SINGLE, "12" gives DOUBLE and any longer text gives OVER. The badge's layoutParams
     * must be MarginLayoutParams, or the cast below throws.
     */
    private fun setCountText(countView : TextView?, newCount : String?) {
        countView?.let { countText->
            if (newCount.isNullOrEmpty()) { // 수량 없음
                countText.visibility = INVISIBLE
            }
            else { // 수량 있음
                countText.text = newCount.capCountText()

                val params = countText.layoutParams as ViewGroup.MarginLayoutParams

                // 자릿수 확인
                val sizeType = when (countText.text.length) {
                    1 -> BadgeSize.SINGLE // 1자리
                    2 -> BadgeSize.DOUBLE // 2자리
                    else -> BadgeSize.OVER // 3자리 이상
                }

                // 장바구니 수량바 사이즈 조정
                params.width = sizeType.width
                params.marginStart = sizeType.startMargin
                countText.layoutParams = params

                // 장바구니 수량바 이미지 변경
                countText.setBackgroundResource(sizeType.backgroundRes)
            }
        }
    }

    /**
     * The default logo state: the static image is shown and the Lottie view takes no space.
     */
    private fun showStaticLogo() {
        binding?.mainLogoImage?.visibility = View.VISIBLE
        binding?.mainLogoLottieView?.visibility = View.GONE
    }

    /**
     * A null or empty URL leaves the logo as it is. onSearchTextLoaded has already switched it
     * back to the static image before calling this.
     */
    private fun showLogoLottie(logoUrl: String?){
        if (logoUrl.isNullOrEmpty()) return

        binding?.mainLogoLottieView?.let { lottieView -> loadLottieAnimation(logoUrl, lottieView) }
    }

    /**
     * Any running logo animation is stopped first, and the static logo is always restored
     * afterwards, whether or not something was animating.
     */
    private fun resetLogoLottie(){
        binding?.mainLogoLottieView?.let { logoLottie->
            if(logoLottie.isAnimating) {
                logoLottie.cancelAnimation()
                logoLottie.clearAnimation()
            }
            //종료 후 원래 상태로 변경
            setLogoLottieVisible(false)
        }
    }

    /**
     * When the Lottie is shown, the static image becomes INVISIBLE rather than GONE, so it keeps
     * its space and the header layout does not shift.
     */
    private fun setLogoLottieVisible(isVisible : Boolean){
        binding?.mainLogoLottieView?.visibility = if(isVisible) View.VISIBLE else View.GONE
        binding?.mainLogoImage?.visibility = if(isVisible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Shared by the logo and the event Lottie. header captures this class so it can be reached
     * inside the anonymous listener. The composition is fetched from the URL asynchronously, so
     * anything already playing on the view is cancelled before the new load starts.
     */
    private fun loadLottieAnimation(lottieUrl: String, lottieAnimationView: LottieAnimationView) {
        val header = this
        if(lottieAnimationView.isAnimating) {
            lottieAnimationView.cancelAnimation()
            lottieAnimationView.clearAnimation()
        }

        // Lottie 생성 및 에니메이션 시작
        LottieCompositionFactory.fromUrl(context, lottieUrl)
            .addListener { composition: LottieComposition ->
                lottieAnimationView.setComposition(composition)
                // Listeners are removed on end and on cancel so they do not pile up across
                // reloads. Whenever an animation loaded here ends, the logo's included, the event
                // area is hidden unless it already is.
                lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        header.hideEventHeaderIfNeeded()

                        lottieAnimationView.removeAllAnimatorListeners()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        lottieAnimationView.removeAllAnimatorListeners()
                        header.resetLogoLottie()
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })

                // 애니메이션 시간 체크
                if (composition.duration > 0) {
                    // The identity check tells the logo view apart from the event view. Only the
                    // logo needs its static image swapped out, because the event view was already
                    // made visible by showEventLottie.
                    if (lottieAnimationView === binding?.mainLogoLottieView) header.setLogoLottieVisible(true)
                    lottieAnimationView.playAnimation()
                } else {
                    // A composition with zero duration is treated as nothing to play, and the
                    // static logo is restored. A failed load does the same, even when the target
                    // was the event view.
                    header.setLogoLottieVisible(false)
                }
            }
            .addFailureListener{ header.setLogoLottieVisible(false) }
    }

    /**
     * Returns true at most five times a day. Example: on a new date, the stored date is replaced
     * and prevCount becomes 0, so the counter is saved as 1 and the method returns true. Once the
     * counter has been saved as 5, the next call sees 5 ≥ 5, hides the area and returns false. If
     * runSafely gives null, the result is false.
     */
    private fun checkEventHeaderShowState(): Boolean {
        return runSafely(this) {
            // The date is formatted as yyyy-MM-dd in the device's default time zone. The locale
            // only affects the digits and symbols used.
            val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale("ko", "KR")).format(Date(System
                .currentTimeMillis()))
            val prevDate: String? = headerConfig?.eventHeaderLottieData
            var prevCount: Int? = headerConfig?.eventHeaderLottieCounter
            if (prevDate != todayDate) { // 저장된 날짜 업데이트
                headerConfig?.eventHeaderLottieData = todayDate
                prevCount = 0
            }

            // A null counter can only be seen on the same date as the stored one, because a date
            // change forces prevCount to 0.
            if (prevCount == null) {
                false // 값이 없으면 차단
            } else if (prevCount >= 5) { // 5번 이상 열리면 차단
                if (!isEventHeaderHidden()) setEventHeaderHidden(true)
                false
            } else {
                // 지금 보여지면 카운팅
                headerConfig?.eventHeaderLottieCounter = prevCount + 1
                true
            }
        } ?: false
    }

    /**
     * Gate handed to the logo loader. It never blocks and never counts anything.
     */
    private fun showLogoLottieAlways(): Boolean {
        return true
    }

    /**
     * The container's GONE state is the single flag for the whole event area. The other event
     * views are not checked.
     */
    private fun isEventHeaderHidden(): Boolean {
        return (binding?.mainEventHeaderView?.visibility == GONE)
    }

    private fun isHdOnVodEvent(): Boolean {
        return (dcornId == "event_hd_on_vod")
    }

    /**
     * Idempotent: once the container is GONE, later calls do nothing.
     */
    private fun hideEventHeaderIfNeeded(){
        if(isEventHeaderHidden()) return
        stopEventHeaderMedia()
        setEventHeaderHidden(true)
    }

    /**
     * Stops the Lottie and hides both the Lottie view and the player view. The container itself is
     * left to setEventHeaderHidden.
     */
    private fun stopEventHeaderMedia() {
        binding?.mainEventHeader?.run {
            cancelAnimation()
            clearAnimation()

            visibility = GONE
        }
        binding?.mainEventHeaderExoPlayerView?.run {
            playPlayer()
            visibility = GONE
        }
    }

    private fun showEventHeader() {
        setEventHeaderHidden(false)
    }

    /**
     * Hiding touches all six event views. Showing only makes the container visible, plus the
     * Lottie view for non-video events. The image, dim layer, player and ad icon stay as they were
     * until the video or image paths change them.
     */
    private fun setEventHeaderHidden(isHidden:Boolean){
        binding?.run {
            if(isHidden) {
                mainEventHeaderView.visibility = GONE
                mainEventHeader.visibility = GONE
                mainEventHeaderImageView.visibility = GONE
                bannerDimView.visibility = GONE
                mainEventHeaderExoPlayerView.visibility = GONE
                mainEventHeaderAdIcon.visibility = GONE
            } else {
                mainEventHeaderView.visibility = VISIBLE
                mainEventHeader.visibility = if(isHdOnVodEvent()) GONE else VISIBLE
            }
        }
    }

    /**
     * Uses the webUrl and targetLinkType stored by the latest onEventHdLoaded. Before any event
     * data has loaded, webUrl is still null.
     */
    private fun openWebView() {
        Mover.openLanding(Mover.Params(context, LinkType.WEBVIEW).apply {
            webUrl = this@LotteOnHeader.webUrl
            targetLinkType = this@LotteOnHeader.targetLinkType
        })
    }

    /**
     * The view-promotion event is sent as soon as loading starts, not when the composition
     * finishes loading, and it is skipped if either JSON is null.
     */
    private fun showEventLottie(lottieUrl: String?){
        if (lottieUrl.isNullOrEmpty()) return

        binding?.mainEventHeader?.run {
            visibility = VISIBLE
            loadLottieAnimation(lottieUrl, this)
            sendViewPromotion(moduleJson, contentJson)
        }
    }

    /**
     * Only the first display set is used. In its target list, entry 0 holds the media (the Lottie
     * URL in lnkUrl, or the video and thumbnail) and the content analytics, while entry 1 holds
     * the landing link, the banner image and the banner analytics. A null argument changes
     * nothing, and an empty list hides the area.
     */
    private fun onEventHdLoaded(eventHdOn: Preload.EventHdOn?){
        eventHdOn ?: return

        // 노출할 배너가 없으면 배너 닫기
        val dpLnkDpTgtSets = eventHdOn.dpLnkDpTgtSetList
        if(dpLnkDpTgtSets.isNullOrEmpty()){
            hideEventHeaderIfNeeded()
            return
        }

        dcornId = eventHdOn.dcornId
        moduleJson = eventHdOn.moduleAnalysisJsonData

        val adMdulNo = dpLnkDpTgtSets.getOrNull(0)?.adMdulNo
        // A banner counts as an ad only on the video path and only when the first set has a
        // non-empty adMdulNo.
        val isAd = isHdOnVodEvent() && adMdulNo!= null && adMdulNo.isNotEmpty()

        // If dtgtJsn is null, dcornId and moduleJson are already updated but the area is neither
        // shown nor hidden.
        dpLnkDpTgtSets.getOrNull(0)?.dtgtJsn?.let { dpTgtSets ->
            webUrl = dpTgtSets.getOrNull(1)?.lnkUrl
            targetLinkType = dpTgtSets.getOrNull(1)?.oputTgtCd ?: OTHER
            contentJson = dpTgtSets.getOrNull(0)?.moduleContentAnalysisJsonData

            //이벤트 헤더 표시
            showEventHeader()

            // 이벤트 유형 체크
            if(isHdOnVodEvent()) { //HD ON 동영상 이벤트용
                val videoUrl = dpTgtSets.getOrNull(0)?.vdoFullUrl
                val thumbnailUrl = dpTgtSets.getOrNull(0)?.vdoThnlFileFullUrl
                val bannerUrl = dpTgtSets.getOrNull(1)?.imgFullUrl

                val bannerJson = dpTgtSets.getOrNull(1)?.moduleContentAnalysisJsonData
                headerBanner = HeaderBanner(bannerUrl, isAd, bannerJson)

                binding?.mainEventHeaderExoPlayerView?.let { playerView->

                    val data = VideoPlayData(videoUrl, true, thumbnailUrl)
                    // With repeat off, STATE_ENDED is reached once per playback, which hands over
                    // to the banner image.
                    val state = PlayerState(repeatMode = Player.REPEAT_MODE_OFF)
                    val listener = object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            when(playbackState){
                                // The player stays out of sight until it is ready. Only then is
                                // the image hidden, the player faded in and the view promotion
                                // sent.
                                Player.STATE_READY -> {     //로딩 완료 시 동영상 표시
                                    showEventHeaderImage(false)
                                    playerView.alpha = 1f
                                    playerView.visibility = VISIBLE
                                    sendViewPromotion(moduleJson, contentJson)
                                }
                                Player.STATE_ENDED ->{      //재생 끝났을 때 이미지 배너로 전환
                                    // The player fades out over animationDuration. After the fade
                                    // it is hidden and the banner image is shown in its place.
                                    playerView.animate().alpha(0f)
                                        .setDuration(animationDuration.toLong()).withEndAction{
                                            playerView.visibility = GONE
                                            playerView.playPlayer()
                                            showEventHeaderImage(true)
                                        }
                                }
                            }
                        }

                        override fun onPlayerError(error: PlaybackException) {
                            // Any playback error hides the whole event area, image included.
                            setEventHeaderHidden(true)
                        }
                    }

                    playerView.bindPlayData(data, state, false, false, listener)

                    //비디오 컨트롤러 숨김
                    playerView.setControllerVisibilityListener(PlayerControlView.VisibilityListener { visibility ->
                        if (visibility == VISIBLE) playerView.hideController()
                    })
                }
            }
            else{ //로티 이벤트용
                // On the Lottie path, entry 0's lnkUrl is the animation URL. A missing URL leaves
                // the Lottie view as showEventHeader set it.
                val lottieUrl = dpTgtSets.getOrNull(0)?.lnkUrl
                showEventLottie(lottieUrl)
            }
        }
    }

    /**
     * Acts only for video events that have a banner. Showing returns early if the image is already
     * visible. It hides the whole area when the URL is empty, and does nothing when the context is
     * not a live Activity. Hiding leaves the container as it is.
     */
    private fun showEventHeaderImage(isVisible : Boolean) {

        if(!isHdOnVodEvent() || headerBanner == null) return

        val imageView = binding?.mainEventHeaderImageView ?: return

        if(isVisible) { //이미지 노출
            if(imageView.visibility == VISIBLE) return

            //이미지 불러오기
            val url = headerBanner?.imageBannerUrl
            if (url.isNullOrEmpty()) { //이미지가 없으면 닫기
                setEventHeaderHidden(true)
                return
            }

            //오류 방지
            val activity = imageView.context as? Activity ?: return
            if(activity.isFinishing || activity.isDestroyed) return

            //이미지 로딩 및 시작
            imageView.visibility = VISIBLE
            // The image, dim layer and container are made visible before the asynchronous load, so
            // a failed load must hide them again through setEventHeaderHidden.
            binding?.bannerDimView?.visibility = VISIBLE

            binding?.mainEventHeaderView?.let {
                if(it.visibility != VISIBLE)
                    it.visibility = VISIBLE
            }

            val request = ImageRequest.Builder(imageView.context)
                .data(url)
                .target(
                    onSuccess = { drawable ->
                        imageView.setImageDrawable(drawable)

                        binding?.mainEventHeaderAdIcon?.visibility = if(headerBanner?.isAd == true) VISIBLE else GONE
                        sendViewPromotion(moduleJson, headerBanner?.contentAnalysisJsonObj)
                    },
                    onError = {
                        setEventHeaderHidden(true)
                    }
                )
                .placeholder(R.color.transparent)
                .crossfade(animationDuration)
                .build()
            // Enqueued on Coil's shared loader for this context. The success callback sets the ad
            // icon and sends the banner view promotion.
            Coil.imageLoader(imageView.context).enqueue(request)
        } else {  //이미지 미노출
            if(imageView.visibility == View.VISIBLE) {
                imageView.visibility = GONE
            }
            binding?.bannerDimView?.visibility = GONE
            binding?.mainEventHeaderAdIcon?.visibility = GONE
        }
    }

    /**
     * Does nothing unless both the module and content JSON are present.
     */
    private fun sendSelectPromotion(module: JsonObject?, content: JsonObject?){
        if(module == null || content == null) return
        LotteScreenFA.Builder().apply {
            setContextForBuilder(this@LotteOnHeader.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(module)
            setContentJsonObj(content)
        }.build().sendFirebaseEvent()
    }

    /**
     * Same shape as sendSelectPromotion, but logs a view-promotion event.
     */
    private fun sendViewPromotion(module: JsonObject?, content: JsonObject?){
        if(module == null || content == null) return
        LotteScreenFA.Builder().apply {
            setContextForBuilder(this@LotteOnHeader.context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(module)
            setContentJsonObj(content)
        }.build().sendFirebaseEvent()
    }

    /**
     * The loader decides when, and how often, onSearchBarLoaded runs.
     */
    override fun loadPreloadSearchBar(loader: (((Preload.SearchBar)-> Unit) -> Unit)?){
        loader?.invoke{ searchBar -> onSearchBarLoaded(searchBar) }
    }

    /**
     * Sets whose dtgtJsn is null are skipped. A null or empty list resets the icon and hint
     * through setupSearchBar instead of updating them.
     */
    private fun onSearchBarLoaded(searchBar: Preload.SearchBar){
        searchBarItems.clear()
        val dpLnkDpTgtSetList = searchBar.dpLnkDpTgtSetList
        if(!dpLnkDpTgtSetList.isNullOrEmpty()) {
            dpLnkDpTgtSetList.forEach { itemSet ->
                itemSet.dtgtJsn?.let { item ->
                    searchBarItems.add(item)
                }
            }
            updateSearchBar()
        }else setupSearchBar()
    }

    /**
     * Passes the logo Lottie id and an always-true gate. Each result goes to onSearchTextLoaded.
     */
    override fun setCartListener(loader : ((String, () -> Boolean, (SearchTextInfoModel) -> Unit) -> Unit)?) {

        loader?.invoke(MallType.LOTTE_ON.LogoLottieId, this::showLogoLottieAlways) { data->
            onSearchTextLoaded(data)
        }
    }

    /**
     * The static logo is restored first. The Lottie URL is then the first target of the first set,
     * and "" when missing, which leaves the static logo showing.
     */
    private fun onSearchTextLoaded(data: SearchTextInfoModel) {
        setLogoLottieVisible(false)
        data.let {
            if(!it.dpLnkDpTgtSetList.isNullOrEmpty()) { //로티 있으면 재생
                val lnkUrl = it.dpLnkDpTgtSetList?.getOrNull(0)
                    ?.dtgtJsn?.getOrNull(0)
                showLogoLottie(lnkUrl?.lnkUrl ?: "")
            }else resetLogoLottie() //로티 없으면 리셋
        }
    }

    /**
     * Takes one random entry. Within it, the last TXT target sets the title and link and the last
     * IMG target sets the banner fields, and any IMG target wins over text. Example: [TXT "shoes",
     * IMG with a URL] shows the image, and the search icon then opens the IMG link.
     */
    private fun updateSearchBar() {

        if(searchBarItems.isEmpty()) {
            showSearchHint()
            return
        }
        //랜덤으로 하나 가져옴
        val selectedList = searchBarItems.random()
        var isBanner = false //배너 여부
        var bannerlnkUrl = "" //배너 링크
        var bannerAltCnts = ""
        var bannerImageUrl = "" //이미지 URL
        var title = "" //타이틀
        var lnkUrl = "" //타이틀 링크

        //TXT / IMG 구분
        for (data in selectedList){
            // Targets with any other code are ignored.
            when(data.dtgtDvsCd){
                "TXT" -> {
                    title = data.txtCnts ?: ""
                    lnkUrl = data.lnkUrl ?: ""
                }
                "IMG" -> {
                    isBanner = true
                    bannerImageUrl = data.imgFullUrl ?: ""
                    bannerlnkUrl = data.lnkUrl ?: ""
                    bannerAltCnts = data.imgAltCnts ?: ""
                }
            }
        }

        //검색 버튼 클릭 시 이동할 링크
        var searchUrl = ""

        /**
         * 타이틀 & 배너
         */
        if (isBanner) {
            // An IMG entry with no image falls back to the hint, but searchUrl is still taken from
            // the banner link.
            if (bannerImageUrl.isEmpty()) { //이미지가 없으면 닫기
                binding?.headerSearchImage?.visibility = GONE
                showSearchHint()
            } else {
                binding?.headerSearchText?.visibility = GONE
                binding?.headerSearchImage?.apply {
                    visibility = VISIBLE

                    //배너 표시
                    load(bannerImageUrl, placeholder = null, error = null)

                    //배너 클릭 리스너
                    setOnClickListener { HeaderNavigator.navigateToSearch(context = context) }
                }
                //FA
                val fa = LotteScreenFA.Builder().apply {
                    setContextForBuilder(this@LotteOnHeader.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_CONTENT)
                    setContentType("header_main")
                    setContentName("srch_srchbtn")
                    setContentStatus("IMG_" + bannerAltCnts)
                    setContentGroup("메인")
                }.build()

                // The view event carries "IMG_" plus the image's alt text.
                debouncedScreenLog(fa)
            }
            searchUrl = bannerlnkUrl
        }
        else {
            binding?.headerSearchImage?.visibility = GONE
            binding?.headerSearchText?.apply {
                // An empty title falls back to the hint, while searchUrl still takes the TXT link.
                if (title.isNotEmpty()) {
                    text = title
                    visibility = VISIBLE
                    contentDescription = context.getString(R.string.tts_title_keyword_search, title)
                    setOnClickListener { HeaderNavigator.navigateToSearch(context = context) }

                    //FA
                    val viewContext = context
                    val fa = LotteScreenFA.Builder().apply {
                        setContextForBuilder(viewContext)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_CONTENT)
                        setContentType("header_main")
                        setContentName("srch_srchbtn")
                        setContentStatus("TXT_" + title)
                        setContentGroup("메인")
                    }.build()

                    debouncedScreenLog.invoke(fa)
                } else showSearchHint() //텍스트조차 없으면 기존 사용
            }
            searchUrl = lnkUrl
        }

        // The icon's listener is replaced on every update and captures this call's searchUrl,
        // isBanner, title and alt text.
        binding?.headerSearchIcon?.apply {
            contentDescription = this@LotteOnHeader.context.getString(R.string.tts_button_keyword_search)
            setOnClickListener {
                val headerContext = this@LotteOnHeader.context
                // With a link, the click is tracked with the same IMG_/TXT_ status used in the
                // view event, and the link opens as a search-result web view. Without one, the
                // icon opens plain search.
                if (searchUrl.isNotEmpty()) { //딜링크가 있으면 해당 딜링크로 이동
                    if (isBanner) {
                        HeaderNavigator.trackHeaderClick(
                            headerContext,
                            "srch_srchbtn",
                            "IMG_" + bannerAltCnts,
                            bannerlnkUrl
                        )
                    } else
                        HeaderNavigator.trackHeaderClick(headerContext, "srch_srchbtn", "TXT_" + title)

                    val params = Mover.Params(headerContext, LinkType.SEARCH_RESULT_WEBVIEW)
                    params.getUrl = searchUrl
                    Mover.openLanding(params)
                } else {
                    // 검색바를 누르면 서치페이지로 이동
                    HeaderNavigator.navigateToSearch(context = headerContext)
                }
            }
        }
    }
}
