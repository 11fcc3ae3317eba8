/*
 * Wraps one ExoPlayer SimpleExoPlayer that plays a looping video from a URL, first in an inline
 * PlayerView and later in a fullscreen view that can take over. The first initExoPlayerHandler()
 * builds the player and attaches it to the inline view. It then wires the sound, play/pause and
 * fullscreen buttons and starts playback when on Wi-Fi. The fullscreen button stores this handler
 * in ExoPlayerAllHandler, starts FullscreenVideoActivity and pauses the inline player. The
 * overload of initExoPlayerHandler takes the mute flag, saved volume and player, along with the
 * fullscreen view. Once mFullscreenPlayerView is set, every pause, resume, volume and button
 * method acts on that view and its binding instead of the inline ones.
 */
package com.renlavel.on

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.core.view.isVisible

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.offline.FilteringManifestParser
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.renlavel.on.activity.FullscreenVideoActivity
import com.renlavel.on.core.utils.Logger
import app.ui.binding.PlayerControlsBinding as ExoPlaybackControlViewBinding
import com.renlavel.on.ui.widget.ExoPlayerView
import app.util.isWifiConnected

/**
 * Every constructor argument is nullable and is only stored; no player exists until
 * initExoPlayerHandler is called.
 */
class ExoPlayerHandler (
    playerView: PlayerView?,
    context: Context?,
    videoUrl: String?,
    autoPlay: Boolean?,
    thumbnailView: View? = null,
    // 미리보기 이미지 URL
    preViewImageUrl : String? = null
) {
    private var mContext: Context? = null
    private var mPlayerView: PlayerView? = null
    /**
     * Once set by the fullscreen overload it is never cleared, so all later branching methods keep
     * targeting the fullscreen view.
     */
    var mFullscreenPlayerView: PlayerView? = null
    /**
     * The player this handler created or was handed; prepareExoPlayerForUri builds a new one only
     * while this is null.
     */
    private var mPlayer: SimpleExoPlayer? = null
    /**
     * Bound to the inline view's controls once at construction; null when no inline view was
     * given, which turns the inline icon methods into no-ops.
     */
    private val binding = if (playerView == null) null else ExoPlaybackControlViewBinding.bind(playerView)
    private var bindingFullscreenPlayer: ExoPlaybackControlViewBinding? = null
    private var mVideoUrl: String? = null
    private var mThumbView: View? = null
    private var mPreviewImgUrl: String? = null
    /**
     * Null counts as true in goToForeground and initPlayer, but as not auto-play in initPlay,
     * which tests "!= true".
     */
    private var mIsAutoPlay: Boolean? = false
    /**
     * True means sound on; the icon click listeners flip it after applying the new state.
     */
    private var mIsVol: Boolean = false
    /**
     * Level restored on unmute. It starts at 0f, so unmuting before any mute or setPlayerVolume
     * call sets the volume to 0.
     */
    private var mPlayerVolume: Float = 0f
    /**
     * Holds the last Player.STATE_* value reported by the listener in initPlayer, or -1 before the
     * first report.
     */
    private var mPlayState: Int = -1

    init {
        mContext = context
        mVideoUrl = videoUrl
        mIsAutoPlay = autoPlay
        mPlayerView = playerView
        mThumbView = thumbnailView
        // 미리보기 이미지 URL
        mPreviewImgUrl = preViewImageUrl
    }

    fun getIsVol(): Boolean {
        return this.mIsVol
    }

    fun setIsVol(isVol: Boolean) {
        this.mIsVol = isVol
    }

    val playerVolume: Float
        get() = this.mPlayerVolume

    /**
     * A null argument is stored as 0f.
     */
    fun setPlayerVolume(playerVolume: Float?) {
        this.mPlayerVolume = playerVolume ?: 0f
    }

    var playState: Int
        get() = this.mPlayState
        set(playState) {
            this.mPlayState = playState
        }


    fun getPlayerView(): PlayerView? {
        return this.mPlayerView
    }


    val player: SimpleExoPlayer?
        get() = this.mPlayer

    val videoUrl: String?
        get() = this.mVideoUrl

    /**
     * initialize Exo Player
     */
    fun initExoPlayerHandler() {
        // With a null URL no player is built; the later steps still run and find no player on the
        // view.
        if (mVideoUrl != null) {
            val videoUri = Uri.parse(mVideoUrl)
            prepareExoPlayerForUri(videoUri)
        }

        // Runs after the player exists so setIsVolume can apply the mute state to it.
        // setPlayerState runs last so a Wi-Fi auto-play can hide the preview that initPlay may
        // have shown.
        initVolume()
        initPlay()
        initFullScreen()

        setPlayerState()
    }




    /**
     * 전체화면으로 전환시 데이터를 유지하기 위한 전체화면 Player 초기화 구문
     * @param isVol SoundState : On / Off
     * @param playerVolume PlayerInstance 의 PlayerVolume 값
     * @param player 오디오셋을 제외한 이전값들을 지닌 Player
     * @param fullScreenView
     */
    fun initExoPlayerHandler(isVol: Boolean, playerVolume : Float?, player : SimpleExoPlayer?, fullScreenView: ExoPlayerView) {
        // Pauses the inline player so it does not keep playing under the fullscreen one.
        mPlayerView?.let { playerView ->
            playerView.player?.apply { playWhenReady = false }
        }

        // Set before prepareExoPlayerForUri so that, if a player still has to be built, the
        // fullscreen view is the one whose old player gets released.
        mFullscreenPlayerView = fullScreenView
        bindingFullscreenPlayer = ExoPlaybackControlViewBinding.bind(fullScreenView)

        if (mVideoUrl != null) {
            val videoUri = Uri.parse(mVideoUrl)
            prepareExoPlayerForUri(videoUri)
        }

        // Carries over the mute flag, saved volume and player from the inline session, overwriting
        // any player just built above.
        mIsVol = isVol
        mPlayerVolume = playerVolume ?: 0f
        mPlayer = player



        // Because mFullscreenPlayerView is now set, this wires the fullscreen sound icon and
        // applies the carried mute state to the fullscreen view's player.
        initVolume()
        initPlayFullScreen()

        goToForeground()
    }

    /**
     * Wi-Fi 연결 시 자동 재생 상태로 전환
     */
    private fun setPlayerState() {
        val context = mContext
        // Only Wi-Fi forces auto-play; on other networks the constructor's autoPlay value stays.
        if (context != null && isWifiConnected(context)) {
            // Kept as true from then on, so later goToForeground calls resume playback.
            mIsAutoPlay = true
            goToForeground()
            hidePreViewImage()
        }
    }

    /**
     * Player 일시정지 상태
     */
    fun goToBackground() {
        // After fullscreen starts, only the fullscreen view's player is paused; the inline view is
        // left alone.
        if (mFullscreenPlayerView != null) {
            mFullscreenPlayerView?.player?.let { player -> player.playWhenReady = false }
        } else mPlayerView?.player?.let { player -> player.playWhenReady = false }
    }

    /**
     * Player 재생 상태 시작
     */
    fun goToForeground() {
        if(mFullscreenPlayerView != null) {
            mFullscreenPlayerView?.player?.let { player -> player.playWhenReady = mIsAutoPlay ?: true }
        } else {
            mPlayerView?.player?.let {
                    player -> player.playWhenReady = mIsAutoPlay ?: true
            }

            // The thumbnail is hidden only in the inline branch.
            if (mThumbView != null) mThumbView!!.visibility = View.GONE
        }
    }

    /**
     * Play Button 클릭 또는 미리보기 등에서 강제 재생 상태 시작
     */
    fun goToForegroundClick() {
        if(mFullscreenPlayerView != null) {
            mFullscreenPlayerView?.player?.let { player -> player.playWhenReady = true }
        } else {
            mPlayerView?.player?.let {
                    // Plays the inline player even when mIsAutoPlay is false. The fullscreen
                    // branch does the same.
                    player -> player.playWhenReady = true
            }
            if (mThumbView != null) mThumbView!!.visibility = View.GONE
        }
    }

    ///
    ///  volume
    ///
    fun setVisibleVolumeIcon(isVisible: Boolean) {
        binding?.ivSound?.isVisible = isVisible
    }

    ///
    ///  full Screen
    ///
    fun setVisibleFullScreenIcon(isVisible: Boolean) {
        binding?.ivFullscreen?.isVisible = isVisible
    }

    fun clickFullScreenView() {
        // Runs whatever listener initFullScreen registered; before initialization no listener is
        // set, so nothing happens.
        binding?.ivFullscreen?.performClick()
    }

    fun clickSoundView() {
        binding?.ivSound?.performClick()
    }

    /**
     * ExtractorMediaSource 를 Player 에 설정
     * @param uri
     */
    private fun prepareExoPlayerForUri(uri: Uri) {
        // Picks the fullscreen view when one is set, otherwise the inline view.
        var currentPlayerView : PlayerView? = null

        currentPlayerView = this.mPlayerView

        val tempPlayerView = this.mFullscreenPlayerView
        if (tempPlayerView != null) {
            currentPlayerView = tempPlayerView
        }

        // Builds only once; to load again, releaseVideoPlayer must first clear mPlayer.
        if (mPlayer == null) {
            // Releases any player already on the chosen view before detaching it.
            if (currentPlayerView?.player != null && currentPlayerView != null) {
                currentPlayerView.player?.release()
            }

            currentPlayerView?.player = null

            // 서비스 업계 표준 User-Agent 제외 -> LotteOn 전용
            val userAgent = Util.getUserAgent(
                mContext,
                "LotteOn"
            )
            // The final true allows redirects across protocols, such as http to https.
            val mediaDataSourceFactory = DefaultHttpDataSourceFactory(
                userAgent,
                DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
                true
            )
            // DefaultDataSourceFactory uses the HTTP factory for network URIs and its own sources
            // for local ones such as file or asset URIs; the listener is null.
            val mediaSource = buildMediaSource(uri, DefaultDataSourceFactory(mContext, null, mediaDataSourceFactory))

            // Loops the source; initPlayer also sets REPEAT_MODE_ALL.
            val loopingMediaSource = LoopingMediaSource(mediaSource)

            val renderersFactory = DefaultRenderersFactory(mContext)
            val trackSelector = DefaultTrackSelector()
            val loadControl = DefaultLoadControl()

            initPlayer(renderersFactory, trackSelector, loadControl, loopingMediaSource)
        }
    }


    // 다양한 미디어 포맷을 제어하기 위한 미디어 소스
    /***
     * Manifests 는 기기에서 접근하기 위해 로컬 파일의 형태로 가지고 있긴 하지만
     * 서버에 들어 있으며 DASH, HLS 의 스펙에 지정된 파일형식입니다.
     * mp4 파싱은 ExtractorMediaSource 를 통해 파일 위치를 가져와서 Parsing 합니다.
     * @param uri Single File uri: Media imported
     * @param mediaDataSourceFactory
     * @return
     */
    private fun buildMediaSource(uri: Uri, mediaDataSourceFactory: DataSource.Factory): MediaSource {
        // With a null override the type comes from the URI path. For example, "a.m3u8" gives
        // TYPE_HLS, "a.mpd" gives TYPE_DASH and "a.mp4" gives TYPE_OTHER.
        val type = Util.inferContentType(uri, null)

        return when (type) {
            C.TYPE_OTHER -> {
                ExtractorMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri)
            }
            C.TYPE_HLS -> {
                val parserFactory = DefaultHlsPlaylistParserFactory()
                HlsMediaSource.Factory(mediaDataSourceFactory).setPlaylistParserFactory(parserFactory)
                    .createMediaSource(uri)
            }
            C.TYPE_DASH -> {
                // With null stream keys, FilteringManifestParser returns the parsed manifest
                // without filtering it.
                DashMediaSource.Factory(mediaDataSourceFactory)
                    .setManifestParser(FilteringManifestParser(DashManifestParser(), null))
                    .createMediaSource(uri)
            }
            else -> {
                // Reached for TYPE_SS (for example an ".ism" path); the exception propagates out
                // of initExoPlayerHandler.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * init player
     * @param renderersFactory
     * @param trackSelector
     * @param loadControl
     * @param loopingMediaSource
     */
    private fun initPlayer(renderersFactory: DefaultRenderersFactory, trackSelector: DefaultTrackSelector, loadControl: DefaultLoadControl, loopingMediaSource: LoopingMediaSource) {
        // The new player is attached only to the inline view, even when prepareExoPlayerForUri
        // chose the fullscreen view.
        mPlayer = ExoPlayerFactory.newSimpleInstance(mContext, renderersFactory, trackSelector, loadControl)
        if (mPlayerView != null) {
            mPlayerView!!.player =mPlayer
        }

        if (mPlayer != null) {
            mPlayer!!.prepare(loopingMediaSource)
        }

        if (mPlayer != null) {
            mPlayer!!.repeatMode = Player.REPEAT_MODE_ALL
        }

        if (mPlayer != null) {
            // A null mIsAutoPlay starts playback once the source is ready.
            mPlayer!!.playWhenReady = mIsAutoPlay ?: true
        }

        if (mPlayer != null) {
            mPlayer!!.addListener(object : ExoPlayer.EventListener {
                override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {

                }

                override fun onLoadingChanged(isLoading: Boolean) {

                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // Feeds the playState property.
                    mPlayState = playbackState
                }

                // On any playback error the thumbnail is shown again and the player released.
                // mPlayer becomes null, so a later initialization builds a new one.
                override fun onPlayerError(error: ExoPlaybackException?) {
                    Logger.e("LOTTE_DEBUG", "onPlayerError : $error ")
                    if (mThumbView != null) mThumbView!!.visibility = View.VISIBLE
                    releaseVideoPlayer()
                }
            })
        }
    }

    private fun initPlay() {
        // Null or false shows the controller and, when a URL exists, the preview image; true hides
        // both.
        if (mIsAutoPlay != true) {
            mPlayerView?.showController()
            mPreviewImgUrl?.apply { setPreviewImage(this) }
        } else {
            mPlayerView?.hideController()
            hidePreViewImage()
        }

        initPlayButtonListener()
    }

    // 전체화면 초기설정 메소드
    private fun initPlayFullScreen() {
        // Both branches call initPlayButtonListener, which makes its own choice between the
        // fullscreen and inline bindings.
        if (mFullscreenPlayerView != null) {
            mFullscreenPlayerView?.hideController()
            initPlayButtonListener()
        } else {
            mPlayerView?.hideController()
            initPlayButtonListener()
        }

    }

    // Play Listener
    private fun initPlayButtonListener() {
        // Each listener hides its own button, shows the opposite one and sets playWhenReady, so
        // the two buttons alternate.
        if (mFullscreenPlayerView != null) {

            bindingFullscreenPlayer?.exoPlay?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    Logger.e("LOTTE_DEBUG", "mFullscreenPlayerView exo_play")
                    view.visibility = View.GONE
                    bindingFullscreenPlayer?.exoPause?.visibility = View.VISIBLE
                    mFullscreenPlayerView?.hideController()
                    mFullscreenPlayerView?.player?.apply {
                        playWhenReady = true
                    }
                }
            })

            bindingFullscreenPlayer?.exoPause?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    Logger.e("LOTTE_DEBUG", "mFullscreenPlayerView exo_pause")
                    view.visibility = View.GONE
                    bindingFullscreenPlayer?.exoPlay?.visibility = View.VISIBLE
                    mFullscreenPlayerView?.player?.apply {
                        playWhenReady = false
                    }
                }
            })
        }
        else {
            binding?.exoPlay?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    Logger.e("LOTTE_DEBUG", "exo_play")
                    view.visibility = View.GONE
                    binding?.exoPause?.visibility = View.VISIBLE
                    mPlayerView?.hideController()

                    mPlayerView?.player?.apply {
                        playWhenReady = true
                    }
                    /**
                     * 미리보기 이미지 삭제시 오작용 방지
                     */
                    hidePreViewImage()

                }
            })

            binding?.exoPause?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    Logger.e("LOTTE_DEBUG", "exo_pause")
                    view.visibility = View.GONE
                    binding?.exoPlay?.visibility = View.VISIBLE

                    mPlayerView?.player?.apply {
                        playWhenReady = false
                    }
                }
            })
        }
    }

    /**
     * VolumeButton Listener
     */
    private fun initVolume() {
        // Applies the current mute state to the player before the icon listener is registered.
        setIsVolume(mIsVol)

        if (mFullscreenPlayerView != null) {

            bindingFullscreenPlayer?.ivSound?.setOnClickListener {
                // setIsVolume receives the new state before the flag flips. For example, from
                // sound on (true) it is called with false, which saves the volume and mutes, and
                // then mIsVol becomes false.
                setIsVolume(!mIsVol)
                mIsVol = !mIsVol
            }
        } else {
            binding?.ivSound?.setOnClickListener {
                setIsVolume(!mIsVol)
                mIsVol = !mIsVol
            }
        }
    }

    /**
     * FullScreenButton Listener
     */
    private fun initFullScreen() {
        binding?.ivFullscreen?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Stores this handler before launching the activity; the inline player is paused
                // only after startActivity returns.
                ExoPlayerAllHandler.setExoPlayerHandler(this@ExoPlayerHandler)
                val intent = Intent(mContext, FullscreenVideoActivity::class.java)
                mContext?.startActivity(intent)

                mPlayerView?.player?.apply {
                    // 미디어 플레이어 상태 백그라운드 세팅
                    playWhenReady = false
                }
            }
        })
    }

    /**
     * 비디오플레이어 해제
     */
    fun releaseVideoPlayer() {
        // Releases the handler's player and then any player on the inline view; the fullscreen
        // view's player is not touched.
        if (mPlayer != null) {
            mPlayer?.release()
            mPlayer = null
        }

        if (mPlayerView?.player != null) {
            mPlayerView?.player?.release()
        }

        mPlayerView?.player = null
    }

    /**
     * Video 소리 On/Off
     * @param isVol Boolean
     */
    private fun setIsVolume(isVol: Boolean) {
        if(mFullscreenPlayerView != null) {
            // Unmuting sets the player back to mPlayerVolume and shows the sound-on icon.
            if (isVol) {
                mFullscreenPlayerView?.player?.audioComponent?.volume = mPlayerVolume
                bindingFullscreenPlayer?.ivSound?.setImageResource(R.drawable.common_icon_sounds_on)
            } else {
                // Muting saves the live volume before zeroing it, for example 0.8 saved and the
                // player set to 0. Unmuting restores 0.8. With no player attached or a zero
                // volume, the saved level is kept.
                mPlayerVolume = mFullscreenPlayerView?.player?.audioComponent?.volume?.takeIf { it > 0f } ?: mPlayerVolume
                mFullscreenPlayerView?.player?.audioComponent?.volume = 0f
                bindingFullscreenPlayer?.ivSound?.setImageResource(R.drawable.common_icon_sounds_off)
            }
        } else {
            if (isVol) {
                mPlayerView?.player?.audioComponent?.volume = mPlayerVolume
                binding?.ivSound?.setImageResource(R.drawable.common_icon_sounds_on)
            } else {
                // The inline branch saves the current volume as is, so a null player or a volume
                // already at 0 stores 0f.
                mPlayerVolume = mPlayerView?.player?.audioComponent?.volume?:0f
                mPlayerView?.player?.audioComponent?.volume = 0f
                binding?.ivSound?.setImageResource(R.drawable.common_icon_sounds_off)
            }
            Logger.e("LOTTE_DEBUG", "volume : ${mPlayerView?.player?.audioComponent?.volume} / mPlayerVolume : $mPlayerVolume")
        }
    }

    /**
     * 비디오 미리보기 이미지 출력용
     * @see Glide
     */
    private fun setPreviewImage(imgUrl: String) {
        // Runs only when an inline view exists. An empty URL hides the preview layout, but Glide
        // is still asked to load it, and on failure it shows defaultImageColor.
        mPlayerView?.run {
            val isVisible = imgUrl.isNotEmpty()
            binding?.preImageViewLayout?.isVisible = isVisible

            binding?.preImageView?.let {
                GlideApp.with(mPlayerView!!.context)
                    .load(imgUrl)
                    .fitCenter()
                    .error(R.color.defaultImageColor)
                    .into(it)
            }
        }
    }


    /**
     * 비디오 미리보기 이미지 숨김 처리용
     */
    private fun hidePreViewImage() {
        // Hides only the inline preview layout; the fullscreen binding has none handled here.
        binding?.preImageViewLayout?.isVisible = false
    }
}
