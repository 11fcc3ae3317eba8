/*
 * Shows a looping Lottie loading animation centred in a frame, with an asset and size that depend
 * on the app's preload state. On first attach, the state is read from the application.
 * configureAnimation then picks either a downloaded animation file, used only for mall "1", or a
 * bundled asset, and sets the pixel size. Attaching adds the animation child at that size, and
 * detaching cancels and removes it. show, hide and the start/stop aliases all route to onShow and
 * onHide.
 */
package com.renlavel.on.ui.view

import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.retrofit.model.PreloadConstants
import app.util.DateUtils
import app.logging.Log2
import app.logging.getStackTraceString as getThrowableInfo
import app.di2.AppLaunchState
import java.io.File

class LotteLoadingProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr), ViewLifecycleCallbacks {

    private val lottieView = LottieAnimationView(context)
    var preload: AppLaunchState? = null
    /**
     * Sizes are pixels derived from system density, so 80 dp at density 2.0 gives 160. They are
     * read only when the child is added in onAttachedToWindow, so later changes take effect on the
     * next attach.
     */
    var loadingWidth = (80 * Resources.getSystem().displayMetrics.density).toInt()
    var loadingHeight = (80 * Resources.getSystem().displayMetrics.density).toInt()


    private fun setLottieByFile(lottieFile: File) {
        // readText runs synchronously and throws for an unreadable file. The caller's runCatching
        // turns that into the bundled fallback.
        val lottieJson = lottieFile.readText()
        // The composition parses asynchronously, so failures land in the failure listener rather
        // than the caller's runCatching. On failure the view is hidden through onHide.
        LottieCompositionFactory.fromJsonString(lottieJson, "").addListener { result ->
            lottieView.setComposition(result)
            lottieView.addAnimatorListener(AnimationCleanupListener(this))
        }.addFailureListener { ex ->
            onHide()
            Log2.d("EXCEPTION", ex.getThrowableInfo())
        }
    }

    /**
     * Shows the view and starts playback only if it is not already running, so repeated calls do
     * not restart the animation.
     */
    override fun onShow() {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
        if (lottieView.isAnimating == false) {
            lottieView.playAnimation()
        }
    }

    override fun onHide() {
        lottieView.cancelAnimation()
        visibility = View.GONE
    }

    fun show() = onShow()

    fun hide() = onHide()

    fun startLoadingProgress() = onShow()

    fun stopLoadingProgress() = onHide()

    fun configureAnimation() {
        var lottieFileName: String? = null
        // A null preload or mall number falls into the else branch, which gives the tower asset at
        // 80 by 80 dp.
        when (preload?.mall?.mallNo) {
            "1" -> {
                // Only the first target set and its first object are examined.
                val list = preload?.modulePrimary?.dpLnkDpTgtSetList?.firstOrNull()
                val firstObj = list?.dtgtJsn?.firstOrNull()
                val firstObjStrtDttm = list?.dpStrtDttm ?: ""
                val firstObjEndDttm = list?.dpEndDttm ?: ""
                if (firstObj?.lnkUrl.isNullOrBlank()) {
                    lottieFileName = "default_screen_change_loading_text.json"
                } else {
                    // 노출 기간 안이면 내려받은 로띠 파일을 사용
                    if (DateUtils.isWithinRange(firstObjStrtDttm, firstObjEndDttm) == true) {
                        // The == true above makes a null range result count as out of range. If
                        // reading the downloaded file throws here, the bundled text animation is
                        // chosen instead.
                        runCatching {
                            setLottieByFile(PreloadConstants.DOWNLOADFILE.loadingLottieFile(this@LotteLoadingProgressView.context))
                        }.onFailure {
                            Log2.i(
                                "EXCEPTION",
                                it.getThrowableInfo()
                            )
                            lottieFileName =
                                "default_screen_change_loading_text.json"
                        }
                    } else {
                        lottieFileName =
                            "default_screen_change_loading_text.json"
                    }
                }
                // Mall "1" uses 128 by 88 dp, whichever animation was chosen.
                loadingWidth = (128 * Resources.getSystem().displayMetrics.density).toInt()
                loadingHeight = (88 * Resources.getSystem().displayMetrics.density).toInt()
            }
            else -> {
                lottieFileName = "01_screen_change_loading_tower.json"
                loadingWidth = (80 * Resources.getSystem().displayMetrics.density).toInt()
                loadingHeight = (80 * Resources.getSystem().displayMetrics.density).toInt()
            }
        }
        // lottieFileName stays null when the downloaded file was used. In that case no asset is
        // set here, and the composition arrives through the listener in setLottieByFile.
        if (lottieFileName.isNullOrBlank().not()) {
            lottieView.setAnimation(lottieFileName!!)
        }
        // With infinite repeats, the animation stops only through cancelAnimation.
        lottieView.repeatCount = LottieDrawable.INFINITE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Configuration runs only while preload is null. If a caller assigns preload before
        // attach, configureAnimation is not called here and that caller must call it.
        if (preload == null) {
            preload = ((context.applicationContext as? LotteOnApplication)?.mainProperty)
            configureAnimation()
        }

        // The child is removed on detach, so it is re-added on each attach using the current
        // loadingWidth and loadingHeight.
        if (lottieView.isAttachedToWindow == false) {
            val layoutParams = LayoutParams(loadingWidth, loadingHeight)
            layoutParams.gravity = (Gravity.CENTER)

            addView(lottieView, layoutParams)
        }

        requestLayout()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (lottieView.isAnimating) {
            lottieView.cancelAnimation()
        }

        lottieView.clearAnimation()
        removeView(lottieView)
    }

    /**
     * Only cancellation is handled. It strips all animator listeners from the view, including this
     * one, so listeners added by earlier loads do not pile up past a hide.
     */
    class AnimationCleanupListener(
        private val view: LotteLoadingProgressView,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {
            view.lottieView.removeAllAnimatorListeners()
        }

        override fun onAnimationRepeat(animation: Animator) {

        }

    }
}
