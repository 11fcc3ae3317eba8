/*
 * Plays a muted video ad full-screen under a countdown, and shows a close button only once the
 * countdown reaches zero, at which point it reports the stamp mission as a win. onCreate reads the
 * video URL, ad length, mission number, accumulated count and completion flag from intent extras.
 * It then builds and starts one ExoPlayer, which every composable here shares, sets the Compose
 * content and hides the system bars. The main composable owns the countdown, running flag and
 * error message states and passes them down. The timer decrements the count while running, the
 * player screen stops the timer and sets an error on playback failure, and a lifecycle observer
 * pauses and resumes both.
 */
package com.renlavel.on.obreto

import app.util.AppColors
import app.util.WidthSpacer
import app.util.clickableNoRipple
import app.util.dpToSp
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.renlavel.R
import app.theme.PretendardTheme
import kotlinx.coroutines.delay
import app.logging.Log2
import params.ViewHolderParams
import app.obreto.ObreToViewModel
import app.obreto.StampNavigator
import app.activity.BaseDisplayActivity

class ObreToADVideoActivity : BaseDisplayActivity() {

    /**
     * Built in onCreate before setContent, so it is initialized before any composable dereferences
     * it; it is released both on ON_DESTROY and when the main composable's effect is disposed.
     */
    private lateinit var exoPlayer: ExoPlayer

    private lateinit var viewModel: ObreToViewModel

    private val context: Context = this@ObreToADVideoActivity
    /**
     * Both mission values come from intent extras, default to 0 when absent and are forwarded
     * unchanged to updateStampResult.
     */
    var missionNo: Int = 0
    var stampAccmCnt: Int = 0
    /**
     * Read from the intent, then set to true once the WIN result has been requested, so later
     * recompositions of CloseButton do not request it again.
     */
    private var isMissionComplete: Boolean = false
    /**
     * Must be assigned before onCreate reaches the ViewModelProvider call; reading a lateinit
     * property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewHolderParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(ObreToViewModel::class.java)

        val videoUrl = intent.getStringExtra("com.renlavel.on.EXTRA_OBRETO_VIDEO_URL")
        // Defaults to 0 when the extra is missing, which starts the countdown at zero and shows
        // the close button immediately.
        val adSecond = intent.getIntExtra("com.renlavel.on.EXTRA_OBRETO_VIDEO_COUNT", 0)
        missionNo = intent.getIntExtra("com.renlavel.on.EXTRA_OBRETO_VIDEO_MISSION_NO", 0)
        stampAccmCnt = intent.getIntExtra("com.renlavel.on.EXTRA_OBRETO_VIDEO_STAMP_ACCM_CNT", 0)
        isMissionComplete =
            intent.getBooleanExtra("com.renlavel.on.EXTRA_OBRETO_VIDEO_MISSION_COMPLETE", false)
        Log2.debug("ObreTo, 동영상광고시청, videoUrl = $videoUrl")
        Log2.debug("ObreTo, 동영상광고시청, count = $adSecond, missionNo = $missionNo, stampAccmCnt = $stampAccmCnt, isMissionComplete = $isMissionComplete")

        // Playback starts on its own once prepared because playWhenReady is true, and volume 0f
        // matches MuteButton's initial muted state.
        exoPlayer = ExoPlayer.Builder(this@ObreToADVideoActivity).build().apply {
            setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)))
            prepare()
            playWhenReady = true
            volume = 0f
        }

        setContent {
            PretendardTheme {
                // Example: a completed mission with adSecond 15 passes 0, so the close button
                // appears at once and no result is requested.
                ObreToAdVideoMainComposable(if (isMissionComplete) 0 else adSecond)
            }
        }
        hideSystemBars()
    }

    @Composable
    fun ObreToAdVideoMainComposable(count: Int) {
        val lifecycleOwner = LocalLifecycleOwner.current

        // remember has no key, so count is only used on first composition; later changes come from
        // the timer decrementing this state.
        val adTimeCount = remember { mutableIntStateOf(count) }
        val isRunning = remember { mutableStateOf(true) }
        val errorMessage: MutableState<String?> = remember { mutableStateOf(null) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.paletteColor10),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .safeDrawingPadding()
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    MuteButton()
                    WidthSpacer(12.dp)
                    CloseButton(adTimeCount)
                }

                Box(
                    modifier = Modifier.align(Alignment.CenterEnd),
                ) {
                    ADTimerView(isRunning, adTimeCount)
                }
            }
            // Video Player
            Box(
                modifier = Modifier
                    .safeDrawingPadding()
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                VideoPlayerScreen(isRunning, errorMessage)
            }

            // Keyed on lifecycleOwner, so the observer is added once and removed in onDispose, and
            // not re-registered on every recomposition.
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            exoPlayer.playWhenReady = true
                            // The countdown resumes only if no error message is set, so returning
                            // to the screen after a playback failure leaves the timer stopped.
                            isRunning.value = errorMessage.value.isNullOrEmpty()
                        }

                        // Setting isRunning to false changes the timer's LaunchedEffect key, which
                        // cancels its loop, so the countdown freezes while the activity is in the
                        // background.
                        Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                            exoPlayer.playWhenReady = false
                            isRunning.value = false
                        }

                        Lifecycle.Event.ON_DESTROY -> {
                            exoPlayer.release()
                        }

                        else -> {}
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                // Runs when the composable leaves composition, which detaches the observer and
                // releases the player even if ON_DESTROY is never delivered to it.
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                    exoPlayer.release()
                }
            }
        }
    }

    @Composable
    private fun ADTimerView(isRunning: MutableState<Boolean>, adTimeCount: MutableIntState) {
        // The effect restarts whenever isRunning flips, and the loop also rechecks isRunning on
        // each pass. Example: with a count of 3, it ticks 3→2→1→0 over about three seconds and
        // then exits.
        LaunchedEffect(isRunning.value) {
            while (isRunning.value && adTimeCount.intValue > 0) {
                delay(1000)
                adTimeCount.intValue -= 1
            }
        }
        // The number disappears at zero, which is the same moment CloseButton starts drawing,
        // because both read adTimeCount.
        if (adTimeCount.intValue > 0) {
            Text(
                text = "${adTimeCount.intValue}",
                modifier = Modifier,
                color = AppColors.paletteColor69,
                fontSize = dpToSp(18)
            )
        }
    }

    @Composable
    private fun MuteButton() {
        val context = LocalContext.current
        // This state is local to the button and starts as muted, matching the player's initial
        // volume of 0f.
        val isMuted = remember { mutableStateOf(true) }
        // Starts at 1f, so the first unmute sets full volume; after that it holds whatever volume
        // was in effect when the user last muted.
        val previousVolume = remember { mutableFloatStateOf(1f) }

        Image(
            painter = painterResource(
                if (isMuted.value) {
                    R.drawable.obreto_icon_volume_off
                } else {
                    R.drawable.obreto_icon_volume_on
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickableNoRipple {
                    StampNavigator.sendGaEvent(context, "엘스탬프-홈", "stp_home", "stp_video_mute")
                    // Unmuting restores the stored volume, while muting stores the current volume
                    // before setting it to zero, so the level survives a mute and unmute cycle.
                    if (isMuted.value) {
                        exoPlayer.setVolume(previousVolume.floatValue)
                    } else {
                        previousVolume.floatValue = exoPlayer.volume
                        exoPlayer.setVolume(0f)
                    }
                    // Flipped after the player change so that the icon chosen above reflects the
                    // new state on the next composition.
                    isMuted.value = !isMuted.value
                },
        )
    }

    @Composable
    private fun CloseButton(adTimeCount: MutableIntState) {
        // The close button exists only once the countdown hits 0. A WIN result for missionNo is
        // requested once, and only if the mission was not already complete.
        if (adTimeCount.intValue == 0) {
            // This runs during composition, not from a click, so the request fires as soon as the
            // count reaches zero on screen.
            if (!isMissionComplete) {
                viewModel.updateStampResult(
                    missionNo,
                    "WIN",
                    stampAccmCnt
                )
                isMissionComplete = true
            }
            Image(
                painter = painterResource(id = R.drawable.obreto_icon_close),
                contentDescription = null,
                modifier = Modifier.size(24.dp).clickableNoRipple {
                    StampNavigator.sendGaEvent(context, "엘스탬프-홈", "stp_home", "stp_video_close")
                    // Closing sends the analytics event first and then ends the activity; nothing
                    // else depends on the result here.
                    finish()
                }
            )
        }
    }

    @Composable
    private fun VideoPlayerScreen(
        isRunning: MutableState<Boolean>,
        errorMessage: MutableState<String?>
    ) {
        // The progress value is a fraction from 0 to 1 used by the bar below, refreshed about once
        // per second by the loop in the effect.
        val progress = remember { mutableFloatStateOf(0f) }
        val videoDuration = remember { mutableLongStateOf(0L) }

        // The player reference never changes, so this effect starts once. The listener is
        // registered a single time, and the endless loop is cancelled only when this composable
        // leaves composition.
        LaunchedEffect(exoPlayer) {
            exoPlayer.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_READY) {
                        // The duration is read on STATE_READY because it is not known before the
                        // media is prepared; until then the stored value stays 0 and progress
                        // stays at 0.
                        videoDuration.longValue = exoPlayer.duration
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    // Stopping isRunning halts the countdown, and a non-null message makes this
                    // composable show the error dialog on the next recomposition.
                    isRunning.value = false
                    errorMessage.value = error.localizedMessage
                }
            })

            while (true) {
                // Example: a position of 15,000 ms in a 60,000 ms video gives 0.25; a duration of
                // 0 or less gives 0 instead of dividing by it.
                progress.floatValue = if (videoDuration.longValue > 0) {
                    exoPlayer.currentPosition.toFloat() / videoDuration.longValue.toFloat()
                } else {
                    0f
                }
                delay(1000)
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AndroidView(
                factory = {
                    PlayerView(context).apply {
                        player = exoPlayer
                        // The built-in controls are hidden, so the mute and close buttons in the
                        // top row are the only ways to interact with the player.
                        useController = false
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7821782f)
            )
            LinearProgressIndicator(
                progress = progress.floatValue,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.paletteColor69,
                backgroundColor = AppColors.paletteColor15
            )
        }

        // Confirming and dismissing the dialog both finish the activity, so a playback error never
        // leads back to the ad.
        if (errorMessage.value != null) {
            VideoErrorDialog(
                onConfirm = {
                    finish()
                },
                onDismiss = {
                    finish()
                }
            )
        }
    }

    @Composable
    private fun VideoErrorDialog(
        onConfirm: () -> Unit = { },
        onDismiss: () -> Unit = { }
    ) {
        // onDismissRequest covers back presses and outside taps, which route to onDismiss, while
        // the button calls onConfirm.
        Dialog(onDismissRequest = onDismiss) {
            Column(
                modifier = Modifier
                    .background(
                        AppColors.paletteColor69,
                        RoundedCornerShape(15.dp)
                    )
                    .fillMaxWidth()
                    .padding(top = 32.dp, bottom = 20.dp)
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "동영상 재생에 실패했습니다\n다시 시도해 주세요",
                    color = AppColors.paletteColor10,
                    fontSize = dpToSp(16),
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(24.dp))

                Box(
                    modifier = Modifier
                        .width(256.dp)
                        .height(44.dp)
                        .background(
                            color = AppColors.paletteColor10,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clickableNoRipple { onConfirm() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "확인",
                        color = AppColors.paletteColor69,
                        fontSize = dpToSp(15),
                        fontWeight = FontWeight(700)
                    )
                }
            }
        }
    }

    private fun hideSystemBars() {
        // API 30 and above uses the insets controller. With BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
        // a swipe shows the bars only briefly before they hide again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat(window, window.decorView).let { controller ->
                controller.hide(WindowInsetsCompat.Type.systemBars())
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // Older versions fall back to visibility flags: IMMERSIVE_STICKY re-hides the bars
            // after a swipe, and the LAYOUT_ flags keep the content laid out as if the bars were
            // absent.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }
}
