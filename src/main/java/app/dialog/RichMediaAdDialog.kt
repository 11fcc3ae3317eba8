/*
 * Shows a full-screen rich media ad that plays a video from the event's first media entry and
 * falls back to an image banner when playback ends or fails. The companion's shouldShowBanner
 * gates display with a per-day counter kept in ConfigPrefStore, and the first STATE_READY of
 * playback increments that counter. onCreate reads preferences and event data from the application
 * object, and onViewCreated parses the event into image, link and analytics fields before starting
 * the player. Clicks send promotion analytics, open the link, or store a hide-for-today state, and
 * then dismiss.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import link.LinkType
import app.list.load
import app.list.requestFocusForAccessibility
import app.list.setDefaultDescription
import app.ui.binding.RichMediaAdBinding
import app.util.fromJsonSafely
import util.orZero
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ModuleContentAnalysisJsonData
import com.renlavel.on.retrofit.model.Preload
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.videoplayer.PlayerState
import com.renlavel.on.videoplayer.VideoPlayData

class RichMediaAdDialog : BaseDialogFragment() {
    companion object {
        fun newInstance(): RichMediaAdDialog {
            val dialog = RichMediaAdDialog()
            return dialog
        }

         /**
          * Returns false when any argument is null, the target set list is empty, or the first
          * entry's video URL or second entry's image URL is null or empty. It also writes to
          * preferences: a stored date other than today resets the counter to 0, so yesterday's
          * count of 3 becomes 0 and the method returns true.
          */
         fun shouldShowBanner(
            eventData: Preload.EventHdOn?,
            preferences: ConfigPrefStore?,
            context: Context?,
        ): Boolean {
            val event = eventData ?: return false
            val prefs = preferences ?: return false
            context ?: return false

            val dataset = event.dpLnkDpTgtSetList
            val dp = dataset?.takeIf { it.isNotEmpty() } ?: return false

            val item = dp.getOrNull(0)
            val mediaList = item?.dtgtJsn
            val video = mediaList?.getOrNull(0)
            val image = mediaList?.getOrNull(1)

            val videoUrl = video?.vdoFullUrl
            val imageUrl = image?.imgFullUrl

            if (videoUrl.isNullOrEmpty() || imageUrl.isNullOrEmpty()) {
                return false
            }
            // Dates are compared as yyyy-MM-dd strings, so any change of calendar day counts as a
            // new day.
            val currentDate = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale("ko", "KR")).format(java.util.Date())
            if (prefs.richMediaAdDate != currentDate) {
                prefs.richMediaAdDate = currentDate
                prefs.richMediaAdCounter = 0
            }

            val count = prefs.richMediaAdCounter
            // A counter of 2 still shows the ad and 3 does not, and the Int.MAX_VALUE written by
            // hideForToday also blocks it until the date changes.
            return (count < 3)
        }
    }

    /**
     * Set only between onCreateView and onDestroyView, which is why every use goes through a safe
     * call.
     */
    private var binding: RichMediaAdBinding? = null
    private var eventData: Preload.EventHdOn? = null
    private var dismissAction: (() -> Unit)? = null

    private var imageUrl: String? = null
    private var linkUrl: String? = null
    private var moduleContent: ModuleContentAnalysisJsonData? = null
    private var targetType: String? = null
    /**
     * STATE_READY can fire again after a replay or buffering, so this flag keeps the count and the
     * view event to once per dialog instance.
     */
    private var isViewCounted = false


    private var preferences: ConfigPrefStore? = null
    private var session: AppLaunchState? = null

    /**
     * 다이얼로그가 닫힐 때 실행할 콜백 함수를 설정
     *
     * @param action 다이얼로그가 닫힐 때 실행할 함수
     */
    fun setDismissAction(action: (() -> Unit)?) {
        dismissAction = action
    }

    /**
     * The string template turns a null moduleContent into the text null inside the promotion name.
     */
    private fun sendViewPromotionEvent() {
        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(context)
        builder.setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
        builder.setPromotionId("Popup_video_ad")
        builder.setPromotionName("Popup_${moduleContent?.getCreativeSetinfo()}")
        builder.setCreativeName(moduleContent?.getCreativeName())
        builder.build().sendFirebaseEvent()
    }

    /**
     * Hides the controller as soon as it reports VISIBLE, so playback controls do not stay on
     * screen.
     */
    private fun autoHideController(playerView: ExoPlayerView, visibility: Int) {
        if (visibility == View.VISIBLE) {
            playerView.hideController()
        }
    }

    /**
     * Close and hide-for-today pass fixed labels, and media clicks fall back to the module
     * content's creative name.
     */
    private fun sendSelectPromotionEvent(creativeName: String? = null) {

        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(context)
        builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
        builder.setPromotionId("Popup_video_ad")
        builder.setPromotionName("Popup_${moduleContent?.getCreativeSetinfo()}")
        builder.setCreativeName(creativeName ?: moduleContent?.getCreativeName())
        builder.build().sendFirebaseEvent()
    }

    fun incrementViewCount() {
        preferences?.let {
            // The safe call gives a null sum when the stored counter is null, and that value
            // passes through orZero before it is written back.
            it.richMediaAdCounter = (it.richMediaAdCounter?.plus(1)).orZero()
        }
    }

    /**
     * 이벤트 데이터에서 리치미디어 광고 정보를 파싱한다
     *
     * eventData에서 필요한 정보(이미지 URL, 링크 URL 등)를 추출하여
     * 다이얼로그에서 사용할 형태로 변환한다
     */
    fun parseEventData() {
        val detailData = eventData?.dpLnkDpTgtSetList
        if (!detailData.isNullOrEmpty()) {
            // Index 0 holds the module content JSON used for analytics, and index 1 holds the
            // banner image, link URL and target code. The target code falls back to "01" when
            // absent.
            detailData.getOrNull(0)?.let { data ->
                data.dtgtJsn?.let { dtgtJsnList ->
                    this.moduleContent =
                        fromJsonSafely(
                            dtgtJsnList.getOrNull(0)?.moduleContentAnalysisJsonData,
                            ModuleContentAnalysisJsonData::class.java,
                        )
                    this.imageUrl = dtgtJsnList.getOrNull(1)?.imgFullUrl
                    this.linkUrl = dtgtJsnList.getOrNull(1)?.lnkUrl
                    this.targetType = dtgtJsnList.getOrNull(1)?.oputTgtCd ?: "01"
                }
            }
        }
    }

    /**
     * 비디오 플레이어를 설정한다
     *
     * ExoPlayerView를 초기화하고 비디오 URL과 썸네일을 바인딩하며
     * 재생 상태 리스너를 설정하여 재생 완료 시 처리한다
     */
    fun setupVideoPlayer() {
        // Returns silently without a media list or binding. A null video URL is still handed to
        // the player.
        val detailData = eventData?.dpLnkDpTgtSetList
        val data = detailData?.getOrNull(0)
        val mediaList = data?.dtgtJsn ?: return
        val videoUrl = mediaList.getOrNull(0)?.vdoFullUrl
        val thumbnailUrl = mediaList.getOrNull(0)?.vdoThnlFileFullUrl
        val exoPlayerView = binding?.playerView ?: return

        exoPlayerView.bindPlayData(
            theVideoPlayData = VideoPlayData(
                videoUrl = videoUrl,
                isAutoPlay = true,
                previewImageUrl = thumbnailUrl,
            ),
            thePlayerState = PlayerState(
                repeatMode = Player.REPEAT_MODE_OFF,
            ),
            theExternalVideoPlayerListener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        // Switches from banner to player and gives the container the video
                        // description for screen readers.
                        Player.STATE_READY -> {
                            if (!isViewCounted) {
                                isViewCounted = true
                                incrementViewCount()
                                sendViewPromotionEvent()
                            }
                            setBannerVisible(false)
                            exoPlayerView.visibility = View.VISIBLE
                            binding?.cardMediaContainer?.contentDescription = getString(R.string.tts_video_player)
                        }

                        // Repeat mode is off, so this fires at the end of each playback: the
                        // player fades out over 300 ms and then gives way to the banner.
                        Player.STATE_ENDED -> {
                            exoPlayerView.animate()
                                .alpha(0f)
                                .setDuration(300)
                                .withEndAction {
                                    exoPlayerView.visibility = View.GONE
                                    exoPlayerView.playPlayer()
                                    setBannerVisible(true)
                                }
                        }
                    }
                }

                // Only the banner is shown on error. The player's visibility is left as it was.
                override fun onPlayerError(error: PlaybackException) {
                    setBannerVisible(true)
                }
            },
        )
        exoPlayerView.setControllerVisibilityListener { visibility ->
            autoHideController(exoPlayerView, visibility)
        }
    }

    /**
     * 링크 URL을 웹뷰로 연다
     */

    fun openLinkUrl() {
        // Needs both a link URL and an attached context, otherwise nothing opens. The target type
        // comes from parseEventData.
        val url = linkUrl ?: return
        val params = Mover.Params(context ?: return, LinkType.WEBVIEW)
        params.setWebUrl(url)
        params.setTargetLinkType(targetType)
        Mover.openLanding(params)
    }

    /**
     * 오늘 하루 더 이상 보지 않기 기능
     * 현재 날짜를 설정에 저장하고 노출 횟수를 최대로 채워 오늘은 더 이상 표시되지 않도록 한다
     */
    fun hideForToday() {
        // Storing today's date keeps shouldShowBanner from resetting the counter today, and
        // Int.MAX_VALUE then fails its count < 3 check.
        val currentDate = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale("ko", "KR")).format(
            java.util.Date(),
        )
        preferences?.richMediaAdDate = currentDate
        preferences?.richMediaAdCounter = Int.MAX_VALUE
    }

    /**
     * Only showing the banner changes the description and moves accessibility focus. Hiding leaves
     * the description for STATE_READY to overwrite.
     */
    fun setBannerVisible(isShow: Boolean) {
        binding?.imageViewMedia?.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) {
            binding?.cardMediaContainer?.also {
                it.contentDescription = getString(R.string.tts_image_banner)
                it.requestFocusForAccessibility()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.RichMediaAdDialog)

        (context?.applicationContext as? LotteOnApplication).also {
            preferences = it?.configValue
            session = it?.mainProperty
            eventData = session?.eventHdOn
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = RichMediaAdBinding.inflate(inflater, container, false)
        // 배경 클릭 시 다이얼로그가 닫히도록 처리
        binding?.root?.setOnClickListener {
            dismissIfAdded()
        }
        // 닫기 버튼 클릭 시 다이얼로그가 닫히도록 처리
        binding?.buttonClose?.also {
            it.setDefaultDescription()
            it.setOnClickListener {
                sendSelectPromotionEvent("Close")
                dismissIfAdded()
            }
        }

        binding?.layoutNotShowToday?.also {
            it.setDefaultDescription()
            it.setOnClickListener {
                sendSelectPromotionEvent("Chktoday")
                hideForToday()
                dismissIfAdded()
            }
        }
        // Shared by the card and the player view so both send the select event. Landing and
        // dismissal happen only when the link is non-empty.
        val mediaClickEvent = {
            sendSelectPromotionEvent()
            linkUrl?.let { url ->
                if (url.isNotEmpty()) {
                    // 링크 URL 처리 후 다이얼로그 닫기
                    openLinkUrl()
                    dismissIfAdded()
                }
            }
        }
        binding?.cardMediaContainer?.also {
            it.setDefaultDescription()
            it.setOnClickListener { mediaClickEvent() }
        }
        binding?.playerView?.setOnClickListener { mediaClickEvent() }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released before the binding is cleared, because it cannot be reached
        // afterwards.
        binding?.playerView?.releasePlayer()
        binding = null
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal path, including background tap, close, link opening and
        // hide-for-today.
        dismissAction?.invoke()
    }

    /**
     * 다이얼로그 시작 시 윈도우 설정을 수행한다
     * 애니메이션과 풀스크린을 설정하며 상태바 스타일을 조정한다
     */
    override fun onStart() {
        super.onStart()
        // Stretches the window to full screen and lets content draw behind the system bars with a
        // transparent status bar and dark status icons.
        dialog?.window?.run {
            setWindowAnimations(R.style.DialogFadeInAnimation)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            WindowCompat.setDecorFitsSystemWindows(this, false)
            this.statusBarColor = resources.getColor(R.color.transparent, null)
            val windowController =
                WindowCompat.getInsetsController(this, this.decorView)
            windowController.isAppearanceLightStatusBars = true
        }
    }

    /**
     * 뷰가 생성된 후 초기화 작업을 수행한다
     *
     * @param view 생성된 뷰
     * @param savedInstanceState 저장된 상태 번들
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Parsing must come first so imageUrl is set. The banner image is loaded up front as the
        // fallback for video end or error, with an empty string when no URL exists.
        parseEventData()
        binding?.imageViewMedia?.let { image -> image.load(imageUrl ?: "", placeholder = R.color.transparent) }
        // Without event data there is nothing to play, so the dialog closes immediately.
        if (eventData != null) {
            setupVideoPlayer()
        } else {
            dismissIfAdded()
        }
    }
}
