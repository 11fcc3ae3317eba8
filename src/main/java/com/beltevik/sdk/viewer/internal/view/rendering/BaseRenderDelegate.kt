/*
 * Holds a render delegate's shared state: a model matrix rebuilt from rotation angle, auto-fit
 * mode and zoom, a view matrix set from outside, image and view sizes, a background colour and the
 * current image bundle. setCallback and resetView share the disposed flag and bundle key under a
 * lock on this object. After resetView, incoming bundles are closed instead of stored until
 * advance clears the flag.
 */
package com.beltevik.sdk.viewer.internal.view.rendering

import android.graphics.PointF
import android.opengl.Matrix

import androidx.annotation.CallSuper
import androidx.annotation.RestrictTo

import com.beltevik.sdk.common.DLog
import com.beltevik.sdk.common.internal.RenderConfig
import com.beltevik.sdk.common.internal.opengl.GlResource
import com.beltevik.sdk.common.internal.opengl.GlSurface
import com.beltevik.sdk.common.internal.opengl.OpenGLException
import com.beltevik.sdk.common.rendering.AutoFitMode
import com.beltevik.sdk.common.rendering.RenderDelegate
import com.beltevik.sdk.core.internal.CompletionListener

import java.io.IOException

import kotlin.math.roundToInt

import proguard.KeepLib

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
internal abstract class BaseRenderDelegate : RenderDelegate<RenderState.Parameters>, GlSurface {

    /**
     * Background colour channels in [0, 1], filled by setFrame.
     */
    var red: Float = 0.0f
    var green: Float = 0.0f
    var blue: Float = 0.0f
    var listener: RenderDelegate.AnimationListener? = null
    var baseMatrix: FloatArray
    var imageBundle: CompletionListener? = null
    /**
     * Set by resetView and cleared by advance; isReady returns it.
     */
    private var disposed: Boolean = false
    var bundleChanged: Boolean = false
    /**
     * Key of the stored bundle, or 0 when there is none; setCallback compares against it to decide
     * whether to raise bundleChanged.
     */
    private var bundleKey: Int = 0
    private var viewMatrix: FloatArray
    private var modelMatrix: FloatArray
    private var currentOrientation: RenderDelegate.Orientation? = null
    var imageSize: IntArray
    var viewSize: IntArray
    var zoomFactor: Float = 1f
    var compositor: RenderConfig? = null
    private var angle: Float = 0f
    private var portrait: Boolean = false
    private var autoFitMode = AutoFitMode.ZOOM_TO_CROP
    private val resources = mutableListOf<GlResource<*>>()

    init {
        viewMatrix = FloatArray(16)
        modelMatrix = FloatArray(16)
        baseMatrix = FloatArray(16)
        imageSize = intArrayOf(0, 0)
        viewSize = intArrayOf(0, 0)
        Matrix.setIdentityM(viewMatrix, 0)
        Matrix.setIdentityM(modelMatrix, 0)
        Matrix.setIdentityM(baseMatrix, 0)
    }

    /**
     * When this method succeeds, it returns a vector with the following values :
     *
     *  *  x: [-1;1]
     *  *  y: [-1;1]
     *  *  z: the value of [currentFrame]
     *
     *  @return the vector or `null` if the hit-test failed
     */
    override fun unproject(screenPoint: PointF): RenderDelegate.Vector3? {
        // Maps the point, with z 0 and w 1, through the inverse of position without dividing by w;
        // a result with x or y outside [-1, 1] counts as a miss.
        val frameBundle = position
        val vec = floatArrayOf(screenPoint.x, screenPoint.y, 0.0f, 1.0f)
        val res = FloatArray(4)
        val invertedMatrix = FloatArray(16)
        Matrix.invertM(invertedMatrix, 0, frameBundle, 0)
        Matrix.multiplyMV(res, 0, invertedMatrix, 0, vec, 0)

        return if (res[0] < -1 || res[0] > 1 || res[1] < -1 || res[1] > 1) null else RenderDelegate.Vector3(res[0], res[1], currentFrame)
    }

    /**
     * Rebuilds modelMatrix as a rotation of angle degrees about z, followed by a scale. Fitting
     * applies only when both widths are positive, the mode is not NONE, and the rotated view's
     * aspect ratio differs from the image's by more than 5%; otherwise only zoomFactor is applied.
     * setZoom alone does not call this.
     */
    private fun updateMatrix() {
        Matrix.setIdentityM(modelMatrix, 0)
        if (angle != 0f)
            Matrix.rotateM(modelMatrix, 0, angle, 0.0f, 0.0f, 1.0f)

        if (viewSize[0] > 0 && imageSize[0] > 0 && autoFitMode != AutoFitMode.NONE) {
            val sb = floatArrayOf(viewSize[0].toFloat(), viewSize[1].toFloat(), 0.0f, 0.0f)
            val da0 = FloatArray(4)
            // With w 0 only the rotation acts: a 1080x1920 view at angle 90 gives about (-1920,
            // 1080), which is taken as 1920x1080.
            Matrix.multiplyMV(da0, 0, modelMatrix, 0, sb, 0)

            val partialVectorFwd = Math.abs(da0[0].roundToInt())
            val partialVectorInv = Math.abs(da0[1].roundToInt())
            val corrRat = partialVectorFwd.toFloat() / partialVectorInv.toFloat()
            val rat = imageSize[0].toFloat() / imageSize[1].toFloat()

            // Example: a 1080x1920 view at angle 0 with a 1920x1080 image gives 0.5625 against
            // 1.778, a relative gap of about 0.68, so fitting runs; at angle 90 the ratios match.
            if (Math.abs(corrRat - rat) / rat > 0.05f) {
                val res = FloatArray(16)
                val varScaleX: Float
                val varScaleY: Float
                val constScaleX = partialVectorFwd.toFloat() / imageSize[0].toFloat()
                val constScaleY = partialVectorInv.toFloat() / imageSize[1].toFloat()
                val transformationFwd: Boolean
                val tG = FloatArray(16)
                // ZOOM_TO_CROP keeps the axis with the smaller view-to-image scale at 1 and
                // enlarges the other; other modes do the reverse. In the example, 0.5625 and 1.778
                // give scales of 1 and about 3.16.
                if (autoFitMode == AutoFitMode.ZOOM_TO_CROP) {
                    transformationFwd = constScaleX < constScaleY
                } else {
                    transformationFwd = constScaleX > constScaleY
                }

                if (transformationFwd) {
                    varScaleX = 1.0f
                    varScaleY = constScaleY / constScaleX
                } else {
                    varScaleX = constScaleX / constScaleY
                    varScaleY = 1.0f
                }

                Matrix.setIdentityM(tG, 0)
                Matrix.scaleM(tG, 0, varScaleX * zoomFactor, varScaleY * zoomFactor, 1.0f * zoomFactor)
                Matrix.multiplyMM(res, 0, tG, 0, modelMatrix, 0)

                for (i in 0..15) {
                    modelMatrix[i] = res[i]
                }

                return
            }
        }

        // The scale goes at offset 0 and the product at offset 16, since multiplyMM must not write
        // over one of its inputs.
        val tmp = FloatArray(32)
        Matrix.setIdentityM(tmp, 0)
        Matrix.scaleM(tmp, 0, zoomFactor, zoomFactor, zoomFactor)
        Matrix.multiplyMM(tmp, 16, tmp, 0, modelMatrix, 0)

        for (i in 0..15) {
            modelMatrix[i] = tmp[16 + i]
        }
    }

    /**
     * translateM then scaleM map pixels to [-1, 1] by x' = 2x/width - 1, so 0 maps to -1 and width
     * maps to 1; position is applied after that.
     */
    override val rotation: FloatArray
        get() {
            val compositor = position
            val identity = FloatArray(16)
            Matrix.setIdentityM(identity, 0)
            Matrix.translateM(identity, 0, -1.0f, -1.0f, 0.0f)
            Matrix.scaleM(identity, 0, 2.0f / this.viewSize[0].toFloat(), 2.0f / this.viewSize[1].toFloat(), 1.0f)

            val res = FloatArray(16)
            Matrix.multiplyMM(res, 0, compositor, 0, identity, 0)
            return res
        }

    override fun setZoom(zoom: Float) {
        this.zoomFactor = zoom
    }

    @CallSuper
    override fun setZoomAnimated(angle: Float, portrait: Boolean) {
        this.angle = angle
        this.portrait = portrait
        this.updateMatrix()
    }

    @KeepLib
    override fun setFrame(color: Int) {
        // The low 24 bits are read as 8-bit red, green and blue, each scaled to [0, 1]; the top
        // byte is ignored. 0x00FF8000 gives 1.0, about 0.502, and 0.
        this.red = (color shr 16 and 255).toFloat() / 255.0f
        this.green = (color shr 8 and 255).toFloat() / 255.0f
        this.blue = (color and 255).toFloat() / 255.0f
    }

    @CallSuper
    override fun setViewSize(width: Int, height: Int) {
        viewSize!![0] = width
        viewSize!![1] = height
        updateMatrix()
    }

    @CallSuper
    override fun setImageSize(width: Int, height: Int) {
        imageSize[0] = width
        imageSize[1] = height
        // A square image is first marked LANDSCAPE, then overridden to SQUARE.
        currentOrientation = if (width < height) RenderDelegate.Orientation.PORTRAIT else RenderDelegate.Orientation.LANDSCAPE
        if (width == height) {
            currentOrientation = RenderDelegate.Orientation.SQUARE
        }
        updateMatrix()
        val compositor = compositor
        compositor?.setViewSize(imageSize[0], imageSize[1])
        val listener = listener
        listener?.onSizeChanged(width, height)
    }

    @CallSuper
    override fun seekTo(requestID: Long) {
        val compositor = compositor
        compositor?.add(this)
    }

    override fun setRenderConfig(compositor: RenderConfig) {
        this.compositor = compositor
        if (compositor != null) {
            compositor!!.setViewSize(imageSize!![0], imageSize!![1])
        }

    }

    override fun removeResource(resource: GlResource<*>) {
        this.resources.remove(resource)
    }

    override fun setAutoFitMode(mode: AutoFitMode) {
        autoFitMode = mode
    }

    override val isAnimating: Boolean
        get() = this.portrait

    override fun setAnimationListener(listener: RenderDelegate.AnimationListener?) {
        this.listener = listener
    }

    override fun setCallback(bundle: CompletionListener?) {
        synchronized(this) {
            // After resetView, a new bundle is closed at once and never stored.
            if (disposed && bundle != null) {
                try {
                    bundle.close()
                } catch (e: IOException) {
                    DLog.warnWithCause(TAG, "Error closing image bundle", e)
                }

            } else {
                // The flag is raised when the key changes or exactly one side is null. With stored
                // and new keys both 5 it is left alone, yet the old bundle is still closed and
                // replaced.
                if (imageBundle == null || bundle == null || bundle.key != bundleKey) {
                    if (imageBundle != null || bundle != null) {
                        bundleChanged = true
                    }

                    bundleKey = if (bundle != null) bundle.key else 0
                }

                try {
                    imageBundle?.close()
                } catch (e: IOException) {
                    DLog.error(TAG, "Error closing image bundle", e)
                }

                imageBundle = bundle
            }
        }
    }

    override var transform: FloatArray
        get() = viewMatrix
        set(viewTransform) {
            val length = viewTransform.size

            for (i in 0 until length) {
                viewMatrix!![i] = viewTransform[i]
            }

        }

    /**
     * Writes the product of the view transform and the model matrix into [matrix].
     */
    fun computeModelViewMatrix(matrix: FloatArray) {
        // The product is viewMatrix times modelMatrix, so the model transform applies first.
        if (matrix.size < 16) {
            throw OpenGLException("Supplied matrix too small")
        }
        Matrix.multiplyMM(matrix, 0, viewMatrix, 0, modelMatrix, 0)
    }

    override val dimensions: IntArray
        get() = viewSize

    /**
     * Lets setCallback store bundles again and forces the next bundle to count as changed.
     */
    override fun advance() {
        disposed = false
        bundleChanged = true
    }

    override fun isReady(): Boolean {
        return disposed
    }

    override val orientation: RenderDelegate.Orientation?
        get() = this.currentOrientation

    override val glSurface: GlSurface
        get() = this

    override fun addResource(resource: GlResource<*>) {
        this.resources.add(resource)
    }

    @CallSuper
    override fun resetView() {
        // A repeat call before advance returns without notifying the listener again; onStart fires
        // before the lock is taken.
        if (disposed) {
            return
        }
        val listener = listener
        listener?.onStart()
        synchronized(this) {
            disposed = true
            val context = imageBundle
            if (context != null) {
                try {
                    context.close()
                    // The key resets only if closing succeeds; imageBundle is dropped either way.
                    bundleKey = 0
                } catch (e: IOException) {
                    DLog.error(TAG, "Error closing image bundle", e)
                }

            }
            imageBundle = null
        }
        // Resources are released outside the lock; the delegate then leaves the compositor and the
        // list is emptied.
        for (resource in this.resources) {
            resource.release()
        }

        compositor?.remove(this)
        resources.clear()
    }

    companion object {
        private const val TAG = "BsRndrDlgt"
    }
}
