/*
 * Shows a list banner with two states: a collapsed image with a looping Lottie hint, and an
 * expanded area that shows either a second image or an inline video. Tapping the hint or the close
 * icon animates between the two states. bindData fills the views from a CompositeDataEntity. It
 * picks the video or image path by whether the composite data has a video URL, and it sends view
 * analytics. All toggles pass through toggleExpanded, which starts one of two prebuilt
 * AnimatorSets and flips the shared expanded flag. Those sets are built once, after the first
 * layout pass, from the heights measured then. Content taps open a web landing page and send a
 * select-promotion event, and video playback follows the expansion state, Wi-Fi and the auto-play
 * preference.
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
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import com.renlavel.on.videoplayer.VideoPlayData
import app.ui.binding.ExpandableBannerBinding
import com.renlavel.on.ext.loadImage
import app.list.performAccessibilityActionIfEnabled
import app.list.setAccessibilityImportant
import app.list.setContentDescriptionOrDefault
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import params.ViewHolderParams
import app.di2.ConfigPrefStore
import app.util.DeviceUtils
import app.player.PlayerController
import player.ItemLifecycleListener

/**
 * The holder is recycled across items, so its expansion fields outlive a single binding, and
 * bindData snaps them back to collapsed when needed.
 */
class ExpandableBannerViewHolder(private val binding: ExpandableBannerBinding) : LifecycleViewHolder(binding.root) {

    /**
     * True while the banner is open or opening. The player listener reads it, and toggleExpanded
     * flips it.
     */
    private var expanded: Boolean = false
    /**
     * Both sets stay null until onDefaultImageLaidOut builds them, so a toggle before the first
     * layout only flips the flag, because the ?.start() calls skip.
     */
    private var expandSet: AnimatorSet? = null
    private var collapseSet: AnimatorSet? = null
    /**
     * Last bound item. Every click and analytics path reads from it and returns early or sends
     * null JSON when it is null.
     */
    private var entity: CompositeDataEntity? = null
    /**
     * Pixel heights used as endpoints of the resize animators. Both stay 0 until the posted layout
     * callbacks run.
     */
    private var collapsedHeight = 0
    private var expandedHeight = 0
    /**
     * Prepared in bindData and sent by sendPromotionEvent, so it always reflects the most recent
     * binding.
     */
    private var contentJsonObj: JsonObject? = null
    /**
     * One shared listener, so onItemClick must tell the source view apart by its id.
     */
    private val clickListener = View.OnClickListener { onItemClick(it) }

    init {
        listOf(
            binding.defaultImage,
            binding.expansionImage,
            binding.textGuide,
            binding.videoView.controlViewBinding.exoDim
        ).forEach {
            it.setOnClickListener(clickListener)
        }

        // Shutter colour for the image-only case. bindData switches it to transparent when a video
        // is present.
        binding.videoView.setShutterBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.white1
            )
        )

        // post defers the height reads until after layout, when they are non-zero. This runnable
        // is queued before the next one, so expandedHeight is normally set by the time the
        // animators are built.
        binding.expansionImage.post { captureExpandedHeight() }
        binding.defaultImage.post { onDefaultImageLaidOut() }

        // The hint loops until bindData restarts it or the end of the expand animation hides the
        // view.
        binding.lottieView.repeatCount = LottieDrawable.INFINITE
        // The Lottie hint and the close icon both toggle. The close icon only shows while expanded
        // or while the video controller is visible.
        binding.lottieView.setOnClickListener(::onExpandClick)
        binding.imgContract.setOnClickListener(::onExpandClick)
        binding.videoViewSound.setOnClickListener(::onSoundClick)
    }

    private fun captureExpandedHeight() {
        expandedHeight = binding.expansionView.height
    }

    private fun onDefaultImageLaidOut() {
        // 확대 배너영역 사이즈 계산
        collapsedHeight = binding.defaultImage.height
        // The margin is converted from dp to px with the system density. For example, at density
        // 3.0 the margin is 180 px, so a 1080 px wide default image gets a width of 900.
        val offsetMarginDp = 60
        val offsetMarginPx =
            (offsetMarginDp * Resources.getSystem().displayMetrics.density).toInt()
        binding.defaultImage.layoutParams.width =
            binding.defaultImage.width - offsetMarginPx

        // The sets are built here and never rebuilt, so later rebinds reuse the heights captured
        // at this first layout.
        buildExpandAnimation()
        buildCollapseAnimation()
    }

    private fun onExpandClick(view: View) {
        toggleExpanded()
    }

    /**
     * Derives isMuted as the negation of the stored isSoundOn flag and uses it for both the icon
     * and setMuted. It then writes it back as isSoundOn, so each call flips the stored flag. The
     * collapse end also triggers it through callOnClick.
     */
    private fun onSoundClick(view: View) {
        val player = binding.videoView
        val isMuted = player.exoPlayerHandler.currentState().isSoundOn.not()

        binding.videoViewSound.setImageResource(
            if (isMuted) R.drawable.common_icon_sounds_off else R.drawable.common_icon_sounds_on
        )

        player.exoPlayerHandler.setMuted(isMuted)
        player.exoPlayerHandler.currentState().isSoundOn = isMuted
    }

    /**
     * Ramps a Float from 0 to 1 over 200 ms by default and hands each frame's value to listener.
     */
    private fun fadeInAnimator(
        duration: Long = 200L, interpolator: Interpolator = AccelerateInterpolator(),
        listener: ((Any) -> Unit)? = null
    ): ValueAnimator {
        return animateValues(
            floatRange = 0f to 1f,
            duration = duration,
            interpolator = interpolator,
            listener = listener
        )
    }

    /**
     * Ramps a Float from 1 to 0 over 200 ms by default, the mirror of fadeInAnimator.
     */
    private fun fadeOutAnimator(
        duration: Long = 200L, interpolator: Interpolator = AccelerateInterpolator(),
        listener: ((Any) -> Unit)? = null
    ): ValueAnimator {
        return animateValues(
            floatRange = 1f to 0f,
            duration = duration,
            interpolator = interpolator,
            listener = listener
        )
    }

    /**
     * create value animator
     * @param intRange start value to end value | pass null
     * @param floatRange start value to end value | pass null
     * @param duration animation duration
     * @param interpolator animating type
     * @param listener animated value observer
     * @return Animator
     */
    private fun animateValues(
        intRange: Pair<Number, Number>? = null,
        floatRange: Pair<Number, Number>? = null,
        duration: Long = 200L,
        interpolator: Interpolator = AccelerateInterpolator(),
        listener: ((Any) -> Unit)? = null
    ): ValueAnimator {
        // intRange wins when both ranges are given, and with neither the result is a plain 0..1
        // Int animator. Pairs of Number accept Int or Float, but toInt truncates, so 2.9 becomes
        // 2.
        val ani = intRange?.let {
            ValueAnimator.ofInt(it.first.toInt(), it.second.toInt())
        } ?: floatRange?.let {
            ValueAnimator.ofFloat(it.first.toFloat(), it.second.toFloat())
        } ?: ValueAnimator.ofInt(0, 1)

        return ani.apply {
            this.duration = duration
            this.interpolator = interpolator
            // Without a listener the animator still runs for its duration, but nothing observes
            // its values.
            listener?.let {
                addUpdateListener { ani -> notifyAnimatedValue(listener, ani) }
            }
        }
    }

    /**
     * The value arrives as Any. Callers cast to Int for an intRange and to Float for a floatRange,
     * so the cast must match the kind of range used.
     */
    private fun notifyAnimatedValue(listener: (Any) -> Unit, ani: ValueAnimator) {
        listener.invoke(ani.animatedValue)
    }

    /**
     * Shrinks expansionLayout from expandedHeight to collapsedHeight while fading the
     * collapsed-state views in and the close icon and guide text out. For example, with heights
     * 900 and 300 the layout height steps from 900 down to 300 over 200 ms.
     */
    private fun buildCollapseAnimation() {
        val resizeAnimator = animateValues(intRange = expandedHeight to collapsedHeight, listener = {
            binding.expansionLayout.layoutParams.height = it as Int
            binding.expansionLayout.requestLayout()
        })

        val fadeIn = fadeInAnimator(listener = {
            val alpha = it as Float
            binding.adIcon.alpha = alpha
            binding.defaultImage.alpha = alpha
            binding.defaultImageDim.alpha = alpha
            if (binding.expansionImage.visibility == View.VISIBLE) {
                // expansionDim follows the fade only on the image path. On the video path
                // expansionImage is GONE and the dim stays hidden.
                binding.expansionDim.alpha = alpha
            }
            binding.lottieView.alpha = alpha
        })

        val fadeOut = fadeOutAnimator(listener = {
            val alpha = it as Float
            binding.imgContract.alpha = alpha
            binding.textGuide.alpha = alpha
        })

        // The with() chain starts all three animators together. Two listeners are attached: the
        // first handles start and the second handles end.
        collapseSet = AnimatorSet().apply {
            play(resizeAnimator).with(fadeIn).with(fadeOut)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Alpha is zeroed before the image becomes visible, so it fades in rather than
                    // appearing at full opacity.
                    binding.defaultImage.alpha = 0f
                    binding.defaultImage.visibility = View.VISIBLE
                    if (binding.videoView.visibility == View.VISIBLE) {
                        // Rewinds the video so the next expansion plays from the start.
                        binding.videoView.player?.seekTo(0)
                    }
                    binding.lottieView.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // On the video path the player is released. If the stored sound flag is off, a
                    // programmatic tap on the sound button flips it back. updatePlayback then
                    // applies the network and auto-play rule.
                    if (binding.videoView.visibility == View.VISIBLE) {
                        binding.videoView.releasePlayer()
                        if (binding.videoView.exoPlayerHandler.currentState().isSoundOn.not()) {
                            binding.videoViewSound.callOnClick()
                        }

                        updatePlayback()
                    }
                    // Hidden only after its fade-out finishes, so the alpha change stays visible.
                    binding.imgContract.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
        }
    }

    private fun buildExpandAnimation() {
        // Grows expansionLayout from collapsedHeight to expandedHeight while fading out the
        // collapsed-state views and fading in the close icon and guide text, all in parallel.
        val resizeAnimator = animateValues(intRange = collapsedHeight to expandedHeight, listener = {
            binding.expansionLayout.layoutParams.height = it as Int
            binding.expansionLayout.requestLayout()
        })

        val fadeOut = fadeOutAnimator(listener = {
            val alpha = it as Float
            binding.adIcon.alpha = alpha
            binding.defaultImage.alpha = alpha
            binding.defaultImageDim.alpha = alpha
            if (binding.expansionImage.visibility == View.VISIBLE) {
                binding.expansionDim.alpha = alpha
            }
            binding.lottieView.alpha = alpha
        })

        val fadeIn = fadeInAnimator(listener = {
            val alpha = it as Float
            binding.imgContract.alpha = alpha
            binding.textGuide.alpha = alpha
        })

        expandSet = AnimatorSet().apply {
            play(resizeAnimator).with(fadeOut).with(fadeIn)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The default image must be visible while its alpha falls. The end listener
                    // then sets it to GONE.
                    binding.defaultImage.visibility = View.VISIBLE
                    binding.imgContract.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    binding.defaultImage.visibility = View.GONE
                    if (binding.videoView.visibility == View.VISIBLE) {
                        binding.videoView.pausePlayer()
                        // Only a player that is not already set to play takes the auto-play
                        // preference. updatePlayback may then still start it on Wi-Fi or pause it.
                        if (binding.videoView.player?.playWhenReady == false) {
                            binding.videoView.player?.playWhenReady =
                                ConfigPrefStore(itemView.context).autoPlay
                        }

                        updatePlayback()
                    }

                    // Sends a view event for the revealed content: the first video's JSON on the
                    // video path, otherwise the second image's. A third event for the second text
                    // item follows on both paths.
                    if (binding.videoView.visibility == View.VISIBLE) {
                        val impResVod =
                            entity?.compositeData?.vod?.firstOrNull()?.moduleContentAnalysisJsonData

                        LotteScreenFA.Builder().apply {
                            this.setContextForBuilder(itemView.context)
                            this.setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                            this.setModuleJsonObj(entity?.moduleAnalysisJsonData)
                            this.setContentJsonObj(impResVod)
                            this.build().sendFirebaseEvent()
                        }
                    } else {
                        val impres2 =
                            entity?.compositeData?.img?.getOrNull(1)?.moduleContentAnalysisJsonData
                        LotteScreenFA.Builder().apply {
                            this.setContextForBuilder(itemView.context)
                            this.setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                            this.setModuleJsonObj(entity?.moduleAnalysisJsonData)
                            this.setContentJsonObj(impres2)
                            this.build().sendFirebaseEvent()
                        }
                    }

                    val impres: JsonObject? =
                        entity?.compositeData?.txt?.getOrNull(1)?.moduleContentAnalysisJsonData
                    LotteScreenFA.Builder().apply {
                        this.setContextForBuilder(itemView.context)
                        this.setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        this.setModuleJsonObj(entity?.moduleAnalysisJsonData)
                        this.setContentJsonObj(impres)
                        this.build().sendFirebaseEvent()
                    }

                    // The hint stays hidden while expanded. The collapse start makes it visible
                    // again.
                    binding.lottieView.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
        }
    }

    private fun setupVideoPlayer() {
        // Without a first vod entry no player is bound. Otherwise its URL is played with the
        // second image as the preview.
        val vod = entity?.compositeData?.vod?.firstOrNull() ?: return
        val link = vod.vdoFullUrl
        val thumbLink = entity?.compositeData?.img?.getOrNull(1)?.imgFullUrl
        val player = binding.videoView
        val data = VideoPlayData(
            videoUrl = link,
            previewImageUrl = thumbLink
        )

        val playerListener = object : Player.Listener {
            // The dim overlay shows whenever playback is not requested. While collapsed, any
            // play-when-ready change releases the player, so the video does not run behind the
            // collapsed banner.
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
                player.controlViewBinding.exoDim.visibility =
                    if (playWhenReady.not()) View.VISIBLE else View.GONE
                if (expanded.not()) {
                    binding.videoView.releasePlayer()
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Reaching the end while expanded rewinds the video and collapses the banner
                // automatically.
                if (expanded && playbackState == Player.STATE_ENDED) {
                    binding.videoView.player?.seekTo(0)
                    toggleExpanded()
                }
            }
        }
        with(player) {
            bindPlayData(
                theVideoPlayData = data,
                theExternalVideoPlayerListener = playerListener,
            )

            // Looping is off on the player, so STATE_ENDED is reached
            // and triggers the collapse.
            this.player?.repeatMode = Player.REPEAT_MODE_OFF
            setControllerHideOnTouch(true)
            // The close icon copies the controller's visibility, so it hides whenever the controls
            // auto-hide.
            setControllerVisibilityListener(PlayerControlView.VisibilityListener(::onControllerVisibilityChanged))

            controlViewBinding.exoPlay.setImageResource(R.drawable.expandable_banner_vod_play_on)
            controlViewBinding.exoPause.setImageResource(R.drawable.expandable_banner_vod_play_off)
        }

        // The icon is chosen from the stored sound flag at bind time, before any sound tap.
        binding.videoViewSound.setImageResource(
            if (player.exoPlayerHandler.currentState().isSoundOn.not()) R.drawable.common_icon_sounds_on else R.drawable.common_icon_sounds_off
        )
    }

    private fun onControllerVisibilityChanged(visibility: Int) {
        binding.imgContract.visibility = visibility
    }

    /**
     * Picks a landing URL, target code and analytics JSON by the tapped view's id, opens the
     * landing page and sends a select-promotion event. For example, a tap on expansionImage uses
     * the second text item's link and target with the second image's JSON.
     */
    private fun onItemClick(view: View) {
        val compositeData = entity?.compositeData ?: return
        val adNo: String? = compositeData.adMdulNo

        // The default image and the fallback branch use the image link and the first image's JSON.
        // The other three branches share the second text item's link and target and differ only in
        // which JSON they send.
        val urlGaInfo: UrlGAInfo = when (view.id) {
            binding.defaultImage.id -> {
                val url = compositeData.getImageLinkUrl()
                val oputTgtCd = compositeData.getImageOputTgtCd()
                val contentJsonObj = compositeData.img?.getOrNull(0)?.moduleContentAnalysisJsonData
                UrlGAInfo(
                    url = url,
                    oputTgtCd = oputTgtCd,
                    contentJsonObj = contentJsonObj
                )
            }

            binding.expansionImage.id -> {
                val url = compositeData.getTextLinkUrl(1)
                val oputTgtCd = compositeData.txt?.getOrNull(1)?.oputTgtCd
                val contentJsonObj = compositeData.img?.getOrNull(1)?.moduleContentAnalysisJsonData
                UrlGAInfo(
                    url = url,
                    oputTgtCd = oputTgtCd,
                    contentJsonObj = contentJsonObj
                )
            }

            binding.textGuide.id -> {
                val url = compositeData.getTextLinkUrl(1)
                val oputTgtCd = compositeData.txt?.getOrNull(1)?.oputTgtCd
                val contentJsonObj = compositeData.txt?.getOrNull(1)?.moduleContentAnalysisJsonData
                UrlGAInfo(
                    url = url,
                    oputTgtCd = oputTgtCd,
                    contentJsonObj = contentJsonObj
                )
            }

            binding.videoView.controlViewBinding.exoDim.id -> {
                val url = compositeData.getTextLinkUrl(1)
                val oputTgtCd = compositeData.txt?.getOrNull(1)?.oputTgtCd
                val contentJsonObj = compositeData.vod?.firstOrNull()?.moduleContentAnalysisJsonData
                UrlGAInfo(
                    url = url,
                    oputTgtCd = oputTgtCd,
                    contentJsonObj = contentJsonObj
                )
            }

            else -> {
                val url = compositeData.getImageLinkUrl()
                val oputTgtCd = compositeData.getImageOputTgtCd()
                val contentJsonObj = compositeData.img?.firstOrNull()?.moduleContentAnalysisJsonData
                UrlGAInfo(
                    url = url,
                    oputTgtCd = oputTgtCd,
                    contentJsonObj = contentJsonObj
                )
            }
        }

        // The landing page always opens as a WEBVIEW link, carrying the ad module number, which
        // may be null.
        Mover.openLanding(
            Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                webUrl = urlGaInfo.url
                adMdulNo = adNo
                targetLinkType = urlGaInfo.oputTgtCd
            }
        )

        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setModuleJsonObj(entity?.moduleAnalysisJsonData)
            setContentJsonObj(urlGaInfo.contentJsonObj)
            build().apply { sendFirebaseEvent() }
        }
    }

    /**
     * Marks the video controls and guide text as important to accessibility only while expanded.
     * It then moves focus to the video when opening, or back to the default image when closing.
     */
    private fun setVideoAccessibility(isVisible: Boolean) {
        setAccessibilityImportant(binding.videoViewSound, isVisible)
        setAccessibilityImportant(binding.imgContract, isVisible)
        setAccessibilityImportant(binding.textGuide, isVisible)
        setAccessibilityImportant(binding.videoView, isVisible)
        binding.videoView.setVideoPlayerAccessibility(isVisible)

        if (isVisible) {
            binding.videoView.contentDescription =
                itemView.context.getString(R.string.tts_video_player)
            binding.videoView.performAccessibilityActionIfEnabled(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        } else {
            binding.defaultImage.performAccessibilityActionIfEnabled(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }

    }

    /**
     * Restores the collapsed look instantly, without the animators, for a recycled holder that was
     * left expanded. Close-icon visibility and the tooltip are left as they are.
     */
    private fun resetExpandedState() {
        expanded = false

        binding.expansionLayout.layoutParams.height = collapsedHeight
        binding.expansionLayout.requestLayout()
        binding.adIcon.alpha = 1f
        binding.defaultImage.alpha = 1f
        binding.defaultImageDim.alpha = 1f
        // expansionDim is only restored on the image path, matching the fade animators.
        if (binding.expansionDim.visibility == View.VISIBLE) {
            binding.expansionDim.alpha = 1f
        }
        binding.lottieView.visibility = View.VISIBLE
        binding.lottieView.alpha = 1f
        binding.imgContract.alpha = 0f
        binding.textGuide.alpha = 0f
        binding.defaultImage.visibility = View.VISIBLE
        if (binding.videoView.visibility == View.VISIBLE) {
            binding.videoView.releasePlayer()
        }
    }

    /**
     * Registers a single lifecycle listener under key 0 that wraps the video view in a
     * PlayerController.
     */
    override fun createListeners(): SparseArray<ItemLifecycleListener> {
        return SparseArray<ItemLifecycleListener>().apply {
            this.put(0, PlayerController(binding.videoView))
        }
    }

    /**
     * pause player on not wifi connection when not auto-play
     */
    private fun updatePlayback() {
        // For example, on mobile data with auto-play off the player is paused. On Wi-Fi it plays
        // regardless of the setting.
        if (DeviceUtils.isWifiConnected(itemView.context) || ConfigPrefStore(itemView.context).autoPlay) {
            binding.videoView.player?.playWhenReady = true
        } else {
            binding.videoView.exoPlayerHandler.pausePlayer()
        }
    }

    /**
     * Opening hides the tooltip, starts expandSet, moves accessibility focus and sends two
     * select-promotion events: one with the first text item's JSON and one with contentJsonObj.
     * Closing only starts collapseSet and resets accessibility.
     */
    private fun toggleExpanded() {
        if (expanded) {
            collapseSet?.start()
            setVideoAccessibility(false)
        } else {
            binding.tooltip.visibility = View.GONE
            expandSet?.start()
            setVideoAccessibility(true)
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(entity?.moduleAnalysisJsonData)
                val impres =
                    entity?.compositeData?.txt?.firstOrNull()?.moduleContentAnalysisJsonData
                setContentJsonObj(impres)
                build().apply { sendFirebaseEvent() }
            }

            sendPromotionEvent(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
        }

        // Flipped after the set starts, so the flag now names the state being animated toward.
        expanded = !expanded
    }

    fun trackImpression() {

        // Only entities with enableImpression true are tracked. Each call creates a fresh tracker
        // for this item view.
        if (entity?.enableImpression == true ) {
            ImpressionTracker().apply {
                // The local copy reads the property once, so the whole block works on the same
                // entity.
                val entity = entity
                initImpression2(itemView, entity?.shopNo, entity?.moduleId, theHolderName = ExpandableBannerViewHolder::class.java.simpleName)


                val impres =
                    entity?.compositeData?.img?.firstOrNull()?.moduleContentAnalysisJsonData

                val screenFa = LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(entity?.moduleAnalysisJsonData)
                    setContentJsonObj(impres)
                    setShowModuleImpression(entity?.showModuleImpression?:false)
                }

                // The tracker gets a prepared view-promotion event that carries the first image's
                // JSON and the entity's showModuleImpression flag, defaulting to false.
                setScreenFa(screenFa.build())



                setupAttachListener()
            }
        }
    }

    /**
     * Sends the given event type with the prepared contentJsonObj, which is null before the first
     * bind.
     */
    fun sendPromotionEvent(eventType: LotteScreenFA.EventType) {
        LotteScreenFA.Builder().apply {
            this.setContextForBuilder(itemView.context)
            this.setEventType(eventType)
            this.setModuleJsonObj(entity?.moduleAnalysisJsonData)
            this.setContentJsonObj(contentJsonObj)
            this.build().sendFirebaseEvent()
        }
    }

    override fun bindData(item: Any?, position: Int): Boolean {
        // Anything other than a CompositeDataEntity returns false and leaves the previous binding
        // in place.
        val entity = (item as? CompositeDataEntity) ?: return false
        this.entity = entity

        val adNo = entity.compositeData?.adMdulNo
        // The ad marker and its dim show only for a non-empty ad module number.
        val isAd = !adNo.isNullOrEmpty()
        binding.adIcon.visibility = if (isAd) View.VISIBLE else View.GONE
        binding.defaultImageDim.visibility = if (isAd) View.VISIBLE else View.GONE

        binding.defaultImage.loadImage(
            entity.compositeData?.getImageUrl(0) ?: "",
            R.color.defaultImageColor,
        )

        binding.defaultImage.setContentDescriptionOrDefault(
            entity.compositeData?.getImageAltCnts(),
            itemView.context.getString(R.string.tts_image_banner)
        )

        binding.expansionImage.loadImage(
            entity.compositeData?.getImageUrl(1) ?: ""
        )

        binding.expansionImage.setContentDescriptionOrDefault(
            entity.compositeData?.getImageAltCnts(1),
            itemView.context.getString(R.string.tts_image_banner)
        )

        // Text index 1 is the guide shown while expanded, and index 0 feeds both the tooltip and
        // the hint's description.
        binding.textGuide.text = entity.compositeData?.getText(1)
        binding.tooltip.text = entity.compositeData?.getText(0)
        binding.tooltip.requestLayout()

        binding.lottieView.contentDescription = entity.compositeData?.getText(0)
        binding.videoView.setVideoPlayerAccessibility(false)

        // The path is chosen from compositeData.vdoFullUrl, while setupVideoPlayer plays the first
        // vod entry's URL.
        if (!entity.compositeData?.vdoFullUrl.isNullOrEmpty()) {
            binding.videoView.visibility = View.VISIBLE
            binding.videoView.setShutterBackgroundColor(Color.TRANSPARENT)
            binding.videoView.controlViewBinding.exoDim.visibility = View.VISIBLE
            binding.videoViewSound.visibility = View.VISIBLE

            binding.expansionImage.visibility = View.GONE
            binding.expansionDim.visibility = View.GONE

            setupVideoPlayer()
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

        // Cancelling first makes playAnimation restart the newly set hint file from its beginning.
        if (binding.lottieView.isAnimating) {
            binding.lottieView.cancelAnimation()
        }
        binding.lottieView.playAnimation()

        trackImpression()

        // deepCopy keeps the added property out of the entity's own JSON, which other events send
        // unchanged. This field must be set before sendPromotionEvent runs below.
        contentJsonObj = entity
            .compositeData
            ?.txt
            ?.getOrNull(1)
            ?.moduleContentAnalysisJsonData?.deepCopy()
            ?.apply { this.addProperty("creative_name", "ETC_확장") }

        // The flag lives on the entity, so the tooltip and the first-view events happen once per
        // item even when it is rebound.
        if (entity.isCreated) {
            // 최초 노출 시에만 적용됩니다.
            entity.isCreated = false

            binding.tooltip.visibility = View.VISIBLE
            val impresTxt =
                entity.compositeData?.txt?.firstOrNull()?.moduleContentAnalysisJsonData
            LotteScreenFA.Builder().apply {
                this.setContextForBuilder(itemView.context)
                this.setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                this.setModuleJsonObj(entity.moduleAnalysisJsonData)
                this.setContentJsonObj(impresTxt)
                this.build().apply { sendFirebaseEvent() }
            }
            sendPromotionEvent(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
        }

        // A holder still expanded from its previous item is snapped back to collapsed without
        // animation.
        if (expanded) {
            resetExpandedState()
        }
        return true
    }

    class ExpandableBannerFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            // attachToRoot is false because the list attaches the view itself.
            val view = ExpandableBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ExpandableBannerViewHolder(view)
        }
    }

    /**
     * Carries the landing URL, target link code and analytics JSON that one tap resolves to.
     */
    data class UrlGAInfo(val url: String?, val oputTgtCd: String?, val contentJsonObj: JsonObject?)
}
