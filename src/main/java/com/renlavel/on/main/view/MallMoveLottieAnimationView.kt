/*
 * Plays a two-stage Lottie logo from app assets: the first asset runs once, and when it ends a
 * listener makes the view repeat endlessly and loads the second asset. Each asset loads
 * asynchronously and appears only once its composition arrives. The last requested asset name,
 * checked together with repeatCount, lets playMallMove skip reloading the looping asset when its
 * animation ends again.
 */
package com.renlavel.on.main.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.renlavel.on.core.utils.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MallMoveLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attributeSet, defStyleAttr) {

    private var inPlayResName: String? = null

    fun setMallMoveLogo(firstResName: String, secondResName: String) {
        // An earlier logo may have left the view looping; the first asset plays once.
        repeatCount = 0
        playMallMove(firstResName)

        addAnimatorListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) = Unit

            override fun onAnimationCancel(animation: Animator?) = Unit

            override fun onAnimationStart(animation: Animator?) = Unit

            override fun onAnimationEnd(animation: Animator?) {
                CoroutineScope(Dispatchers.Main).launch {
                }

                // Set before loading, so the second asset loops, and so playMallMove can tell a
                // repeated end of that loop apart from a new request.
                repeatCount = LottieDrawable.INFINITE
                playMallMove(secondResName)
            }

        })
    }

    fun playMallMove(resName: String) {
        // The end listener calls playMallMove again, so an end event while the same asset is
        // already set to loop would reload it each time; this check stops that.
        if(inPlayResName == resName && repeatCount == LottieDrawable.INFINITE) {
            Logger.w("Device animation setting is turned off, so it doesn't seem to play infinitely. so ignore playing.")
            return
        }

        inPlayResName = resName

        LottieCompositionFactory.fromAsset(context, resName)
            .addListener(object : LottieListener<LottieComposition> {
                override fun onResult(result: LottieComposition?) {
                    result?.let { composition ->
                        setComposition(composition)
                        playAnimation()
                    }
                }
            })
            .addFailureListener { }
    }
}
