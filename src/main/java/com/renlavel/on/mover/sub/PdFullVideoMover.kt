/*
 * Opens the full-screen product video, handing over the playback position, mute state and play
 * state as strings along with the video URL.
 */
package com.renlavel.on.mover.sub

import androidx.appcompat.app.AppCompatActivity

import com.renlavel.on.mover.BaseMover
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.activity.ProductDetailFullVideoActivity

class PdFullVideoMover(params: Mover.Params) : BaseMover(params) {

    /**
     * These three values travel as strings; for example, a position of 1500 becomes "1500".
     */
    private val currentPosition = params.videoCurrentPosition.toString()
    private val mute = params.isVidoeMute.toString()
    private val isPlay = params.isVideoPlay.toString()
    private val url = params.videoUrl

    override var requestCode: Int = params.requestCode

    override fun getTargetClass() = ProductDetailFullVideoActivity::class.java

    /**
     * Started through the given launcher; without one, for a result with requestCode, which needs an
     * AppCompatActivity context.
     */
    override fun move() {
        val intent = makeIntent(
            context,
            getTargetClass(),
            mapOf(
                "com.renlavel.on.EXTRA_PRODUCT_VIDEO_CURRENT_POSITION" to currentPosition,
                "com.renlavel.on.EXTRA_PRODUCT_VIDEO_MUTE" to mute,
                "com.renlavel.on.EXTRA_PRODUCT_VIDEO_IS_PLAY" to isPlay,
                "com.renlavel.on.EXTRA_PRODUCT_VIDEO_URL" to url,
            )
        )
        // The safe-call fallback runs when no launcher is set; if the context is then not an
        // AppCompatActivity, nothing starts.
        params.activityLauncher?.launch(intent) ?: (context as? AppCompatActivity)?.startActivityForResult(intent, requestCode)
    }
}
