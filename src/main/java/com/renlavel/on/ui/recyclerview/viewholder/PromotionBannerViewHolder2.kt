/*
 * Shows a promotion banner that expands from a collapsed image to a larger image or video and
 * collapses back, opening a web link when its parts are tapped. onBind loads the entity's images,
 * texts and optional video and picks image or video mode from whether a video URL is present. The
 * expand and collapse animator sets are built once, after the first layout measures both heights,
 * and togglePromotionState starts one of them and flips isExpanded. Two impression trackers are
 * created per bind and are started and stopped by the holder's lifecycle callbacks, and each
 * interaction sends an analytics event through LotteScreenFA.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Color
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import params.ViewHolderParams
import com.airbnb.lottie.LottieDrawable
import com.google.android.exoplayer2.Player
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import com.renlavel.on.videoplayer.VideoPlayData
import app.ui.binding.BannerN03Binding
import com.renlavel.on.ext.loadImage
import app.list.performAccessibilityActionIfEnabled
import app.list.setAccessibilityImportant
import app.list.setContentDescriptionOrDefault
import link.LinkType
import app.player.PlayerController
import player.ItemLifecycleListener
import app.di2.ConfigPrefStore
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import unnamed.ImpressionTracker
import unnamed.ImpressionTrackerFactory
import app.util.DeviceUtils

/**
 * Expandable promotion banner that switches between a collapsed image and an
 * expanded image or video.
 */
class PromotionBannerViewHolder2(private val binding: BannerN03Binding) :
    LifecycleViewHolder(binding.root) {

    /**
     * Read by the animators, by the player listener in bindVideo and by onBind's reset;
     * togglePromotionState flips it right after it starts an animator.
     */
    private var isExpanded = false
    /**
     * Both sets stay null until the defaultImage post in init has run; until then a toggle only
     * flips the flag and the accessibility state.
     */
    private var expandAnimator: AnimatorSet? = null
    private var collapseAnimator: AnimatorSet? = null
    /**
     * Set only by onBind on a successful cast; every click and analytics path reads from it and
     * does nothing when it is null.
     */
    private var entity: CompositeDataEntity? = null

    /**
     * Watches lottieView and is replaced on every bind that enables impressions.
     */
    private var videoImpressionTracker: ImpressionTracker? = null
    /**
     * Watches the whole item and, once created, is kept across binds until tracking is disabled or
     * the holder is recycled.
     */
    private var moduleImpressionTracker: ImpressionTracker? = null

    /**
     * One listener is shared by four views; onBannerClick tells them apart by view id.
     */
    private val clickListener =
        View.OnClickListener { view -> onBannerClick(view) }

    init {
        binding.defaultImage.setOnClickListener(clickListener)
        binding.expansionImage.setOnClickListener(clickListener)
        binding.textGuide.setOnClickListener(clickListener)
        binding.videoView.controlViewBinding.exoDim.setOnClickListener(clickListener)
        binding.videoView.setShutterBackgroundColor(
            ContextCompat.getColor(itemView.context, R.color.white1)
        )
        // Heights are read in posted callbacks because the views have no measured size until the
        // first layout pass.
        binding.expansionImage.post {
            expandedHeight = binding.expansionView.height
        }
        binding.defaultImage.post {
            collapsedHeight = binding.defaultImage.height
            // 54 dp converted with the system density, e.g. density 3 gives 162 px taken off the
            // image width.
            val paddingPx = (54 * Resources.getSystem().displayMetrics.density).toInt()
            binding.defaultImage.layoutParams.width = binding.defaultImage.width - paddingPx
            // The animators copy collapsedHeight and expandedHeight as their start and end values
            // when built, so later changes to these fields do not reach them.
            createExpandAnimator()
            createCollapseAnimator()
        }

        binding.lottieView.repeatCount = LottieDrawable.INFINITE

        binding.lottieView.setOnClickListener { view -> onPromotionClick(view) }
        binding.imgContract.setOnClickListener { view -> onExpandClick(view) }
        binding.videoViewSound.setOnClickListener { view -> onSoundToggleClick(view) }
    }

    /**
     * Lottie taps toggle the banner and report a select-promotion event carrying the first image's
     * analytics data.
     */
    private fun onPromotionClick(view: View) {
        togglePromotionState()

        val entity = entity
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(entity?.moduleAnalysisJsonData)
            setContentJsonObj(entity?.compositeData?.img?.firstOrNull()?.moduleContentAnalysisJsonData)
        }.build().sendFirebaseEvent()
    }

    private fun onExpandClick(view: View) {
        togglePromotionState()
    }

    private var collapsedHeight = 0
    private var expandedHeight = 0


    private fun onSoundToggleClick(view: View) {
        // The state is read before the toggle below, so the icon shows the state after it. If
        // sound is on now, the sound-off icon is set and the sound is then turned off.
        val isMuted = binding.videoView.exoPlayerHandler.currentState().isSoundOn
        val soundIconRes = if (isMuted) R.drawable.ic_bn_n03_sound_off else R.drawable.ic_bn_n03_sound_on
        binding.videoViewSound.setImageResource(soundIconRes)

        val isSoundOn = !isMuted
        binding.videoView.exoPlayerHandler.setMuted(isSoundOn)
        binding.videoView.exoPlayerHandler.currentState().isSoundOn = isSoundOn
    }

    /**
     * Returns without acting when there is no bound entity or composite data; otherwise picks the
     * link and target code for the tapped view and opens it in a web view tagged with the ad
     * module number.
     */
    private fun onBannerClick(view: View) {
        val compositeData = entity?.compositeData ?: return
        val adMdulNo = compositeData.adMdulNo
        val urlInfo = when (view.id) {
            binding.defaultImage.id -> {
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(entity?.moduleAnalysisJsonData)
                    // The creative name joins a fixed prefix with the image alt text, so alt text
                    // "Sale" gives "IMG_view_more_Sale".
                    setContentJsonObj(JsonObject().apply {
                        addProperty("creative_name", "IMG_view_more_" + compositeData.getImageAltCnts())
                    })
                }.build().sendFirebaseEvent()
                UrlGAInfo(compositeData.getImageLinkUrl(), compositeData.getImageOputTgtCd())
            }
            // The expanded image and the video dim both open the second text's link and send no
            // event of their own.
            binding.expansionImage.id ->
                UrlGAInfo(compositeData.getTextLinkUrl(1), compositeData.txt?.getOrNull(1)?.oputTgtCd)
            binding.textGuide.id -> {
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setModuleJsonObj(entity?.moduleAnalysisJsonData)
                    setContentJsonObj(compositeData.txt?.getOrNull(1)?.moduleContentAnalysisJsonData)
                }.build().sendFirebaseEvent()
                UrlGAInfo(compositeData.getTextLinkUrl(1), compositeData.txt?.getOrNull(1)?.oputTgtCd)
            }
            binding.videoView.controlViewBinding.exoDim.id ->
                UrlGAInfo(compositeData.getTextLinkUrl(1), compositeData.txt?.getOrNull(1)?.oputTgtCd)
            else -> UrlGAInfo(compositeData.getImageLinkUrl(), compositeData.getImageOputTgtCd())
        }
        Mover.move(Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
            setWebUrl(urlInfo.linkUrl)
            setAdMdulNo(adMdulNo)
            setTargetLinkType(urlInfo.targetCode)
        })
    }

    /**
     * Returns false and keeps the previous entity when the argument is not a CompositeDataEntity;
     * otherwise binds everything and returns true.
     */
    override fun onBind(entity: Any?, position: Int): Boolean {
        this.entity = entity as? CompositeDataEntity ?: return false

        val data = this.entity?.compositeData
        val promotionText = data?.getText(0)

        val badgeMdluNo = this.entity?.compositeData?.adMdulNo
        // A non-empty ad module number shows both the ad icon and the dim over the default image;
        // null or empty hides both.
        val hasBadge = !badgeMdluNo.isNullOrEmpty()
        val badgeVisibility = if (hasBadge) View.VISIBLE else View.GONE
        binding.adIcon.visibility = badgeVisibility
        binding.defaultImageDim.visibility = badgeVisibility


        binding.defaultImage.loadImage(this.entity?.compositeData?.getImageUrl(0) ?: "", R.color.defaultImageColor)
        binding.defaultImage.clipToOutline = true
        // The corner radius is 0, so the clip is the plain rectangle of the view bounds.
        binding.defaultImage.outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(view: View, outline: android.graphics.Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, 0f)
            }
        }
        binding.defaultImage.setContentDescriptionOrDefault(this.entity?.compositeData?.getImageAltCnts(), itemView.context.getString(R.string.tts_image_banner))

        binding.expansionImage.loadImage(this.entity?.compositeData?.getImageUrl(1) ?: "")
        binding.expansionImage.setContentDescriptionOrDefault(this.entity?.compositeData?.getImageAltCnts(1), itemView.context.getString(R.string.tts_image_banner))

        // Index 1 holds the guide text shown when expanded; index 0 is the tooltip and lottie
        // description.
        binding.textGuide.text = this.entity?.compositeData?.getText(1)
        binding.tooltip.text = promotionText
        binding.tooltip.visibility =
            if (promotionText.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tooltip.requestLayout()
        binding.lottieView.contentDescription = this.entity?.compositeData?.getText(0)

        binding.videoView.setVideoPlayerAccessibility(false)

        val vdoUrl = this.entity?.compositeData?.vdoFullUrl
        val hasVideo = !vdoUrl.isNullOrEmpty()
        // Video mode is chosen by the composite data's video URL, while bindVideo reads the first
        // vod entry and does nothing when there is none.
        if (hasVideo) {
            binding.videoView.visibility = View.VISIBLE
            binding.videoView.setShutterBackgroundColor(Color.TRANSPARENT)
            binding.videoView.controlViewBinding.exoDim.visibility = View.VISIBLE
            binding.videoViewSound.visibility = View.VISIBLE
            binding.expansionImage.visibility = View.GONE
            binding.expansionDim.visibility = View.GONE
            bindVideo()
            updatePlayback()

            binding.lottieView.setAnimation("lottie_expandable_banner_video.json")
        } else {

            binding.videoView.visibility = View.GONE
            binding.videoView.controlViewBinding.exoDim.visibility = View.GONE
            binding.videoViewSound.visibility = View.GONE
            binding.expansionImage.visibility = View.VISIBLE
            binding.expansionDim.visibility = View.VISIBLE
            binding.lottieView.setAnimation("lottie_expandable_banner_image.json")
        }

        // Cancelling first makes the newly set animation start from its beginning on every bind.
        if (binding.lottieView.isAnimating) binding.lottieView.cancelAnimation()
        binding.lottieView.playAnimation()

        // The isCreated flag is cleared on first use, so a reused holder that was left expanded is
        // snapped back to collapsed only once per entity.
        if (this.entity?.isCreated == true) {
            this.entity?.isCreated = false
            binding.tooltip.visibility =
                if (promotionText.isNullOrEmpty()) View.GONE else View.VISIBLE


            if (isExpanded) {
                resetToCollapsed()
            }
        }

        // The safe cast above has already returned for any other type, so this cast cannot fail
        // here.
        val holderEntity = entity as CompositeDataEntity
        updateTracking(holderEntity.moduleId, holderEntity.enableImpression)

        return true
    }

    /**
     * Trackers are stopped before the base pause handling and restarted after the base resume
     * handling.
     */
    override fun onPause(owner: LifecycleOwner) {
        videoImpressionTracker?.stopTracking()
        moduleImpressionTracker?.stopTracking()
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        videoImpressionTracker?.startTracking()
        moduleImpressionTracker?.startTracking()
    }

    /**
     * Fired by the lottie tracker; sends a view-promotion event with the first image's analytics
     * data and the module-impression flag off.
     */
    private fun trackImpression() {
        entity?.let {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(it.moduleAnalysisJsonData)
                setContentJsonObj(it.compositeData?.img?.firstOrNull()?.moduleContentAnalysisJsonData)
                setShowModuleImpression(false)
            }.build().sendFirebaseEvent()
        }
    }

    /**
     * When impressions are on, the lottie tracker is stopped and rebuilt for the current module id
     * while the item tracker is only built if absent; when off, both are stopped and dropped. A
     * null module id becomes an empty name, giving "_Module" for the item tracker.
     */
    private fun updateTracking(moduleId: String?, shouldTrack: Boolean) {
        if (shouldTrack) {
            videoImpressionTracker?.stopTracking()
            videoImpressionTracker = ImpressionTrackerFactory.createTracker(
                targetView = binding.lottieView,
                moduleName = moduleId ?: "",
                lifecycleStateProvider = { holderState() },
                onImpression = { _, _ -> trackImpression() }
            )
            if (moduleImpressionTracker == null) {
                moduleImpressionTracker = ImpressionTrackerFactory.createTracker(
                    targetView = itemView,
                    moduleName = "${moduleId ?: ""}_Module",
                    lifecycleStateProvider = { holderState() },
                    onImpression = { _, _ -> onModuleImpressionVisible() }
                )
            }
        } else {
            videoImpressionTracker?.stopTracking()
            videoImpressionTracker = null
            moduleImpressionTracker?.stopTracking()
            moduleImpressionTracker = null
        }
    }

    private fun holderState() = lifecycleStatus

    /**
     * Sends the module-level view event only when the entity asks for module impressions, with the
     * creative name "module".
     */
    private fun onModuleImpressionVisible() {
        val entity = entity ?: return
        if (!entity.showModuleImpression) return
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(entity.moduleAnalysisJsonData)
            setCreativeName("module")
            setShowModuleImpression(true)
        }.build().sendFirebaseEvent()
    }

    /**
     * The tooltip is hidden on expand and only onBind shows it again; the flag flips after the
     * animator starts, so listeners that run later see the new state.
     */
    private fun togglePromotionState() {
        if (isExpanded) {
            collapseAnimator?.start()
            setVideoMode(false)
        } else {
            binding.tooltip.visibility = View.GONE
            expandAnimator?.start()
            setVideoMode(true)
        }

        isExpanded = !isExpanded
    }

    /**
     * Enabled while expanded so the sound, collapse, guide and video controls are reachable by
     * accessibility services, with focus moved to the video; collapsing returns focus to the
     * default image.
     */
    private fun setVideoMode(enabled: Boolean) {
        binding.videoViewSound.setAccessibilityImportant(enabled)
        binding.imgContract.setAccessibilityImportant(enabled)
        binding.textGuide.setAccessibilityImportant(enabled)
        binding.videoView.setAccessibilityImportant(enabled)
        binding.videoView.setVideoPlayerAccessibility(enabled)

        if (enabled) {
            binding.videoView.contentDescription = itemView.context.getString(R.string.tts_video_player)
            binding.videoView.performAccessibilityActionIfEnabled(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        } else {
            binding.defaultImage.performAccessibilityActionIfEnabled(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }

    private fun createExpandAnimator() {
        // Height grows from collapsedHeight to expandedHeight over 200 ms with an accelerating
        // curve; the value arrives as Any and is an Int because the range is passed as
        // startValues.
        val heightAnim = createAnimator(startValues = collapsedHeight to expandedHeight) { value ->
            binding.expansionLayout.layoutParams.height = value as Int
            binding.expansionLayout.requestLayout()
        }

        val fadeOutAnim = createFadeOut { value ->
            val alpha = value as Float
            binding.adIcon.alpha = alpha
            binding.defaultImage.alpha = alpha
            binding.defaultImageDim.alpha = alpha
            // The expansion dim fades only in image mode, where the expansion image is visible.
            if (binding.expansionImage.visibility == View.VISIBLE) binding.expansionDim.alpha = alpha
            binding.lottieView.alpha = alpha
        }

        val fadeInAnim = createFadeIn { value ->
            val alpha = value as Float
            binding.imgContract.alpha = alpha
            binding.textGuide.alpha = alpha
        }

        // All three animations run together as one set.
        expandAnimator = AnimatorSet().apply {
            play(heightAnim).with(fadeOutAnim).with(fadeInAnim)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The default image is made visible so it can fade out, then hidden once the
                    // set ends.
                    binding.defaultImage.visibility = View.VISIBLE
                    binding.imgContract.visibility = View.VISIBLE
                }
                override fun onAnimationEnd(animation: Animator) {
                    binding.defaultImage.visibility = View.GONE
                    if (binding.videoView.visibility == View.VISIBLE) {
                        binding.videoView.showController()
                        val player = binding.videoView.player
                        // A paused player takes the auto-play setting first; updatePlayback then
                        // forces play on Wi-Fi or with auto-play on, and pauses otherwise.
                        if (player != null && !player.playWhenReady) {
                            binding.videoView.player?.playWhenReady = ConfigPrefStore(itemView.context).autoPlay
                        }
                        updatePlayback()
                    }
                    binding.lottieView.visibility = View.GONE
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    private fun createCollapseAnimator() {
        // Mirrors the expand set: height shrinks back and the collapsed-state views fade in while
        // the controls fade out.
        val heightAnim = createAnimator(startValues = expandedHeight to collapsedHeight) { value ->
            binding.expansionLayout.layoutParams.height = value as Int
            binding.expansionLayout.requestLayout()
        }

        val fadeInAnim = createFadeIn { value ->
            val alpha = value as Float
            binding.adIcon.alpha = alpha
            binding.defaultImage.alpha = alpha
            binding.defaultImageDim.alpha = alpha
            if (binding.expansionImage.visibility == View.VISIBLE) binding.expansionDim.alpha = alpha
            binding.lottieView.alpha = alpha
        }

        val fadeOutAnim = createFadeOut { value ->
            val alpha = value as Float
            binding.imgContract.alpha = alpha
            binding.textGuide.alpha = alpha
        }

        collapseAnimator = AnimatorSet().apply {
            play(heightAnim).with(fadeInAnim).with(fadeOutAnim)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Alpha is zeroed before the view is shown so it fades in from transparent
                    // rather than appearing at full opacity.
                    binding.defaultImage.alpha=0f
                    binding.defaultImage.visibility = View.VISIBLE
                    if (binding.videoView.visibility == View.VISIBLE) {
                        binding.videoView.player?.seekTo(0)
                    }
                    binding.lottieView.visibility = View.VISIBLE
                }
                override fun onAnimationEnd(animation: Animator) {
                    if (binding.videoView.visibility == View.VISIBLE) {
                        binding.videoView.hideController()
                        // If sound is on, clicking the sound button runs onSoundToggleClick, which
                        // mutes the player and swaps the icon before playback is re-evaluated.
                        if (binding.videoView.exoPlayerHandler.currentState().isSoundOn) binding.videoViewSound.callOnClick()
                        updatePlayback()
                    }
                    binding.imgContract.visibility = View.GONE
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * The thumbnail is the second image, the same slot the expansion image uses in image mode.
     */
    private fun bindVideo() {
        val vdoData = entity?.compositeData?.vod?.firstOrNull() ?: return
        val url = vdoData.vdoFullUrl
        val thumbUrl = entity?.compositeData?.img?.getOrNull(1)?.imgFullUrl

        val playData = VideoPlayData(url, false, thumbUrl)

        val listener = object : Player.Listener {
            // The dim covers the video whenever it is not set to play, and the controller stays
            // hidden while collapsed.
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                binding.videoView.controlViewBinding.exoDim.visibility =
                    if (playWhenReady) View.GONE else View.VISIBLE
                if (!isExpanded) binding.videoView.hideController()
            }
            override fun onPlaybackStateChanged(playbackState: Int) {
                // When the video finishes while expanded it rewinds and collapses the banner.
                if (isExpanded && playbackState == Player.STATE_ENDED) {
                    binding.videoView.player?.seekTo(0)
                    togglePromotionState()
                }
            }
        }

        binding.videoView.bindPlayData(
            playData,
            theExternalVideoPlayerListener = listener,
        )
        // Only play and pause presses send a select-promotion event, with the first vod entry's
        // analytics data.
        binding.videoView.exoPlayerHandler.playbackCallback = { buttonName: String ->
            if (buttonName == "play" || buttonName == "pause") {
                entity?.let { current ->
                    LotteScreenFA.Builder().apply {
                        setContextForBuilder(itemView.context)
                        setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                        setModuleJsonObj(current.moduleAnalysisJsonData)
                        setContentJsonObj(current.compositeData?.vod?.firstOrNull()?.moduleContentAnalysisJsonData)
                    }.build().sendFirebaseEvent()
                }
            }
        }

        // Configure video player
        binding.videoView.apply {
            player?.repeatMode = Player.REPEAT_MODE_OFF
            setControllerHideOnTouch(true)
            // The collapse button's visibility follows the player controller's visibility.
            setControllerVisibilityListener { visibility ->
                this@PromotionBannerViewHolder2.setControllerVisibility(visibility)
            }
        }

        binding.videoView.controlViewBinding.exoPlay.apply {
            setImageResource(R.drawable.bn_n03_vod_play_on)
            val params = layoutParams
            // 32 dp in pixels, e.g. density 2.625 gives 84 px for each side of the play button.
            params.width = (Resources.getSystem().displayMetrics.density * PLAY_BTN_SIZE_DP).toInt()
            params.height = (Resources.getSystem().displayMetrics.density * PLAY_BTN_SIZE_DP).toInt()
            layoutParams = params
        }
        binding.videoView.controlViewBinding.exoPause.apply {
            setImageResource(R.drawable.bn_n03_vod_play_off)
            val params = layoutParams
            params.width = (Resources.getSystem().displayMetrics.density * PLAY_BTN_SIZE_DP).toInt()
            params.height = (PLAY_BTN_SIZE_DP * Resources.getSystem().displayMetrics.density).toInt()
            layoutParams = params
        }

        // With sound on, the sound-on icon is shown, so the icon reflects the state the player is
        // already in.
        val isMuted = binding.videoView.exoPlayerHandler.currentState().isSoundOn
        val soundIconRes = if (isMuted) R.drawable.ic_bn_n03_sound_on else R.drawable.ic_bn_n03_sound_off
        binding.videoViewSound.setImageResource(soundIconRes)
    }

    private fun setControllerVisibility(visibility: Int) {
        binding.imgContract.visibility = visibility
    }

    /**
     * Pauses only when there is neither Wi-Fi nor auto-play; Wi-Fi alone or auto-play alone sets
     * the player to play.
     */
    private fun updatePlayback() {
        if (!DeviceUtils.isWifiConnected(itemView.context)
            && !ConfigPrefStore(itemView.context).autoPlay
        ) {
            binding.videoView.exoPlayerHandler.pausePlayer()
        } else {
            binding.videoView.player?.playWhenReady = true
        }
    }

    /**
     * Trackers are started again after the base save-page handling.
     */
    override fun savePage() {
        super.savePage()

        videoImpressionTracker?.startTracking()
        moduleImpressionTracker?.startTracking()
    }

    override fun onHolderDetached() {
        videoImpressionTracker?.stopTracking()
        moduleImpressionTracker?.stopTracking()
        super.onHolderDetached()
    }

    /**
     * Trackers are dropped on recycle, so the next bind builds both anew.
     */
    override fun onHolderRecycled() {
        videoImpressionTracker?.stopTracking()
        videoImpressionTracker = null
        moduleImpressionTracker?.stopTracking()
        moduleImpressionTracker = null
        super.onHolderRecycled()
    }

    /**
     * Puts the views straight into the end state of the collapse animation without animating, and
     * clears the flag first.
     */
    private fun resetToCollapsed() {
        isExpanded = false
        binding.expansionLayout.layoutParams.height = collapsedHeight
        binding.expansionLayout.requestLayout()
        binding.adIcon.alpha = 1f
        binding.defaultImage.alpha = 1f
        binding.defaultImageDim.alpha = 1f
        if (binding.expansionDim.visibility == View.VISIBLE) binding.expansionDim.alpha = 1f
        binding.lottieView.visibility = View.VISIBLE
        binding.lottieView.alpha = 1f
        // Zero alpha matches the collapse fade-out's end value for the collapse button and guide
        // text.
        binding.imgContract.alpha = 0f
        binding.textGuide.alpha = 0f
        binding.defaultImage.visibility = View.VISIBLE
        if (binding.videoView.visibility == View.VISIBLE) {
            binding.videoView.hideController()
        }
    }

    /**
     * A 200 ms float animation from 0 to 1; the listener receives each alpha as Any, to be cast to
     * Float.
     */
    fun createFadeIn(
        duration: Long = 200,
        interpolator: Interpolator? = AccelerateInterpolator(),
        listener: ((Any) -> Unit)? = null
    ): ValueAnimator = createAnimator(
        endValues = 0f to 1f,
        duration = duration,
        interpolator = interpolator,
        listener = listener
    )

    fun createFadeOut(
        duration: Long = 200,
        interpolator: Interpolator? = AccelerateInterpolator(),
        listener: ((Any) -> Unit)? = null
    ): ValueAnimator = createAnimator(
        endValues = 1f to 0f,
        duration = duration,
        interpolator = interpolator,
        listener = listener
    )

    /**
     * An Int range wins when both ranges are given, a Float range is used otherwise, and with
     * neither the animator runs 0 to 1 as Int; callers must cast the update value to match.
     */
    fun createAnimator(
        startValues: Pair<Int, Int>? = null,
        endValues: Pair<Float, Float>? = null,
        duration: Long = 200,
        interpolator: Interpolator? = AccelerateInterpolator(),
        listener: ((Any) -> Unit)? = null
    ): ValueAnimator {
        val animator = when {
            startValues != null -> ValueAnimator.ofInt(startValues.first, startValues.second)
            endValues   != null -> ValueAnimator.ofFloat(endValues.first, endValues.second)
            else                -> ValueAnimator.ofInt(0, 1)
        }

        animator.duration = duration
        animator.interpolator = interpolator

        // No update listener is attached when listener is null, so the animator then changes
        // nothing.
        listener?.let { callback ->
            animator.addUpdateListener { ani -> callback(ani.animatedValue) }
        }
        return animator
    }

    /**
     * Pairs the link to open with its target code for Mover; equality and hash cover both fields,
     * with null hashing as 0.
     */
    class UrlGAInfo(
        val linkUrl: String?,
        val targetCode: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UrlGAInfo) return false

            if (linkUrl != other.linkUrl) return false
            if (targetCode != other.targetCode) return false
            return true
        }

        override fun hashCode(): Int {
            var result = linkUrl?.hashCode() ?: 0
            result = 31 * result + (targetCode?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "UrlGAInfo(url=$linkUrl, oputTgtCd=$targetCode)"
        }
    }

    /**
     * Registers a player controller for the video view under key 0.
     */
    override fun createListeners(): SparseArray<ItemLifecycleListener> {
        return SparseArray<ItemLifecycleListener>().apply {
            put(LIST_LISTENER_KEY_PLAYER, PlayerController(binding.videoView))
        }
    }

    class BannerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            // Inflated without attaching to the parent, since the RecyclerView adds the item view
            // itself.
            val binding = BannerN03Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PromotionBannerViewHolder2(binding)
        }
    }

    companion object {
        private const val PLAY_BTN_SIZE_DP    = 32f

        const val LIST_LISTENER_KEY_PLAYER = 0
    }


}
