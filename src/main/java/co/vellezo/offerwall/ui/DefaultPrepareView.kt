/*
 * A splash overlay shown before the offer wall. Once attached, it sets how long to stay visible
 * from the drawable's frame durations plus 500 ms. It schedules hide() on the main thread after
 * that time and starts the drawable. setPrepareInfo fills the title and counts the coin label up
 * from zero. hide(), also triggered by a tap, fades out over 200 ms, then sets GONE and calls
 * onPrepareViewHide.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import co.vellezo.offerwall.utils.CountAnimationTextView
import java.text.DecimalFormat
import app.res.IdRes
import app.res.LayoutRes
import offerwall.core.OfferWallSdk
import widget.PrepareView

internal class DefaultPrepareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : PrepareView(context, attrs, defStyleAttr) {

    // 개별 애니메이션 프레임 별 duration + 끝나고 나서 500ms 기다렸다가 없앰
    var duration: Long = 1800
    var textAnimationDuration = 1000L
    /**
     * This is read once at construction, so later changes to the user info do not reach this view.
     */
    var drawable: Drawable? = OfferWallSdk.userInfo.prepareDrawable()

    init {
        val layout = LayoutInflater.from(context).inflate(LayoutRes.view_prepare, null)
        addView(layout)

        // click to hide prepare screen(layout)
        layout.setOnClickListener { hide() }
    }

    fun hide() {
        val view = findViewById<ImageView>(IdRes.view_counter_anim)
        try {
            // If no view animation is set, the null dereference throws, and the catch turns that
            // into a no-op.
            view.animation.cancel()
        } catch (ignore: Exception) {
        }
        animate().alpha(0f).setInterpolator(AccelerateInterpolator()).setDuration(200).withEndAction {
            visibility = View.GONE
            // Runs only after the fade finishes, so the callback sees the view already GONE.
            onPrepareViewHide?.invoke()
        }
    }

    @Suppress("DEPRECATION")
    fun startCounterAnimation() {
        // The background thread only inspects the drawable; every view change is posted back to
        // the view's UI thread.
        Thread {
            val view = findViewById<ImageView>(IdRes.view_counter_anim)
            try {
                val anim = drawable as? AnimationDrawable
                if (anim != null) {
                    // One-shot makes the animation stop on its last frame instead of looping.
                    anim.isOneShot = true
                    view.post {
                        view.setBackgroundDrawable(anim)
                        anim.start()
                    }
                } else if (drawable != null) {
                    view.post { view.setImageDrawable(drawable) }
                }
            } catch (ignored: OutOfMemoryError) {
            } catch (ignored: Exception) {
            }
        }.start()
    }

    override fun setPrepareInfo(campaignName: String?, currencyName: String?,  totalCoin: Int) {
        findViewById<TextView>(IdRes.lbl_title).let { textView ->
            if (campaignName != null) {
                textView.text = "지금 받을 수 있는 $campaignName!"
            }

            // set prepare view title
            val prepareTitle = OfferWallSdk.userInfo.prepareTitle()

            // A configured prepare title overrides the campaign-based text set just above.
            if (prepareTitle != null) {
                textView.text = prepareTitle
            }
        }.run {
            val animationView = findViewById<CountAnimationTextView>(IdRes.lbl_counter)
            animationView.setAnimationDuration(textAnimationDuration)
            animationView.setDecimalFormat(DecimalFormat("#,###"))
            // The label counts from 0 to totalCoin over textAnimationDuration (1000 ms by
            // default), formatted with thousands separators.
            animationView.countAnimation(0, totalCoin)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // determine animation element duration
        try {
            val anim = drawable as? AnimationDrawable
            if (anim != null) {
                var duration = 0L
                val count = anim.numberOfFrames
                var i = 0
                while (i < count) {
                    duration += anim.getDuration(i).toLong()
                    i++
                }
                // Example: three frames of 400 ms give 1200 + 500 = 1700 ms. A non-animated
                // drawable keeps the 1800 ms default.
                this.duration = duration + 500
            }
        } catch (ignore: Exception) {
        }

        // schedule hide
        try {
            Thread {
                val handler = Handler(Looper.getMainLooper())

                val runnable = Runnable {
                    // The view may already be gone, for example after a tap, so this avoids a
                    // second fade and a second onPrepareViewHide call.
                    if (visibility == View.GONE) {
                        return@Runnable
                    }

                    hide()
                }

                // The handler is bound to the main looper, so hide() runs on the UI thread even
                // though it is scheduled from a worker thread.
                handler.postDelayed(runnable, duration)
            }.start()
        } catch (ignore: Exception) {
        }

        // start counter animation
        startCounterAnimation()
    }
}
