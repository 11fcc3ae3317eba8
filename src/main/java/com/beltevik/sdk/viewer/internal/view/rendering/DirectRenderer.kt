/*
 * A rendering view that passes almost every call on to its current RenderDelegate. It keeps its
 * own copies of rotation, the portrait flag, background colour, fit mode, view size and
 * RenderConfig, so setDelegate can replay them onto a new delegate. Pan and scale gestures update
 * a Transformer whose matrix becomes the delegate's transform before a render is requested; these
 * gestures and reset act only when isSurfaceReady. delegateListener relays the delegate's
 * callbacks to whichever listener is current.
 */
package com.beltevik.sdk.viewer.internal.view.rendering

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

import androidx.annotation.RestrictTo

import com.beltevik.sdk.common.DLog
import com.beltevik.sdk.common.Overlay
import com.beltevik.sdk.common.filter.ImageFilter
import com.beltevik.sdk.common.internal.RenderConfig
import com.beltevik.sdk.common.internal.opengl.GlSurface
import com.beltevik.sdk.common.rendering.AutoFitMode
import com.beltevik.sdk.common.rendering.FyuseRenderer
import com.beltevik.sdk.common.rendering.RenderDelegate
import com.beltevik.sdk.core.internal.CompletionListener
import com.beltevik.sdk.viewer.internal.view.RenderSurfaceView

import java.io.IOException

import proguard.KeepLib

/**
 * Simple implementation for [FyuseRenderer] that requests the update of a [RenderDelegate].
 *
 */
@SuppressLint("ViewConstructor")
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class DirectRenderer(
    ctx: Context, attrs: AttributeSet?,
    delegate: RenderDelegate<*>, outgoingListener: FyuseRenderer.RenderListener?
) : RenderSurfaceView(ctx, attrs), FyuseRenderer {

    /**
     * Starts as the constructor argument and is replaced by setDelegate.
     */
    private var renderDelegate: RenderDelegate<*>
    private var listener: FyuseRenderer.RenderListener? = null
    private val transformer: Transformer = Transformer()
    private var compositor: RenderConfig? = null
    private var frameLimit: Float = 0.toFloat()
    private var rotation: Float = 0.toFloat()
    private var portrait: Boolean = false
    private var bgColor: Int = 0
    private var fitMode: AutoFitMode
    private val viewSize: IntArray

    /**
     * Reads listener on each callback, so a later setRenderListener takes effect without
     * re-registering with the delegate.
     */
    private val delegateListener = object : RenderDelegate.AnimationListener {
        override fun onStart() {
            val listener = listener
            listener?.onStart()
        }

        override fun onSizeChanged(width: Int, height: Int) {
            val listener = listener
            listener?.onSizeChanged(width, height)
        }

        override fun onFrame(requestID: Long, frame: Float) {
            val listener = listener
            listener?.onFrame(requestID, frame)
        }
    }

    init {
        fitMode = AutoFitMode.ZOOM_TO_CROP
        bgColor = -16777216
        viewSize = intArrayOf(0, 0)
        renderDelegate = delegate
        listener = outgoingListener
        setId(-1)
        renderDelegate.setAnimationListener(delegateListener)
        setEGLContextClientVersion(2)
        initialRenderDelegate = renderDelegate
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    override fun hitTest(point: PointF): RenderDelegate.Vector3? {
        return renderDelegate.unproject(point)
    }

    override fun setZoom(zoom: Float) {
        renderDelegate.setZoom(zoom)
    }

    /**
     * Moves the transform by dx and dy relative to the view's current pixel size, then pushes the
     * matrix and redraws; ignored while the surface is not ready.
     */
    override fun setRotation(dx: Float, dy: Float) {
        if (isSurfaceReady) {
            val referenceSize = floatArrayOf(view.width.toFloat(), view.height.toFloat())
            transformer.translate(dx, dy, referenceSize)
            renderDelegate.transform = transformer.matrix
            requestRender()
        }
    }

    /**
     * Scales by scaleFac about the focus point, with the view size as reference; gated the same
     * way as setRotation.
     */
    override fun setTranslation(scaleFac: Float, focusX: Float, focusY: Float) {
        if (isSurfaceReady) {
            val referenceSize = floatArrayOf(view.width.toFloat(), view.height.toFloat())
            transformer.scale(scaleFac, focusX, focusY, referenceSize)
            renderDelegate.transform = transformer.matrix
            requestRender()
        }

    }

    override fun setZoomAnimated(angle: Float, portrait: Boolean) {
        // Kept so that setDelegate can replay them.
        rotation = angle
        this.portrait = portrait
        renderDelegate.setZoomAnimated(angle, portrait)
    }

    @KeepLib
    override fun setFrame(color: Int) {
        bgColor = color
        renderDelegate.setFrame(color)
    }

    override fun setViewSize(width: Int, height: Int) {
        viewSize!![0] = width
        viewSize!![1] = height
        renderDelegate.setViewSize(width, height)
    }

    override fun addOverlay(ovl: Overlay) {
        val compositor = this.compositor
        compositor?.addOverlay(ovl)
    }

    override fun setRenderConfig(compositor: RenderConfig) {
        this.compositor = compositor
        renderDelegate.setRenderConfig(compositor)
    }

    override fun setAutoFitMode(mode: AutoFitMode) {
        fitMode = mode
        renderDelegate.setAutoFitMode(mode)
    }

    override fun setRenderListener(listener: FyuseRenderer.RenderListener) {
        this.listener = listener
    }

    override fun setDelegate(delegate: RenderDelegate<*>) {
        if (isSurfaceReady) {
            DLog.warn(TAG, "Please disable the renderer before switching the delegate !")
        }
        // Detaches the old delegate first so its callbacks stop reaching the listener.
        renderDelegate.setAnimationListener(null)
        renderDelegate = delegate
        // A width of 0 means no size has arrived yet, so the new delegate keeps its own size
        // rather than being given 0x0.
        if (viewSize!![0] != 0) {
            renderDelegate.setViewSize(viewSize!![0], viewSize!![1])
        }

        // The replayed state is rotation and the portrait flag, fit mode, colour, listener and, if
        // one is set, the compositor.
        renderDelegate.setZoomAnimated(rotation, portrait)
        renderDelegate.setAutoFitMode(fitMode)
        renderDelegate.setFrame(bgColor)
        renderDelegate.setAnimationListener(delegateListener)
        val compositor = this.compositor
        if (compositor != null) {
            renderDelegate.setRenderConfig(compositor)
        }

        // updateRenderDelegate runs last, after the new delegate holds all the replayed state.
        updateRenderDelegate(renderDelegate)
    }

    /**
     * Synchronized on this view. When the surface is not ready, a non-null bundle is closed here
     * instead of being passed on, and a close failure is only logged.
     */
    @Synchronized
    override fun setCallback(bundle: CompletionListener?) {
        if (isSurfaceReady) {
            renderDelegate.setCallback(bundle)
        } else if (bundle != null) {
            try {
                bundle.close()
            } catch (e: IOException) {
                DLog.error(TAG, "Cannot close image bundle", e)
            }

        }
    }

    /**
     * Filters are ignored.
     */
    override fun setFilters(imageFilters: List<ImageFilter<*>>?) {}

    override val glSurface: GlSurface
        get() = renderDelegate.glSurface

    override fun removeOverlay(ovl: Overlay) {
        // Without a compositor nothing happens; with one, a redraw is requested only when the
        // surface is ready. addOverlay, by contrast, never requests one.
        if (isInitialized) {
            val compositor = this.compositor
            compositor?.removeOverlay(ovl)
            if (isSurfaceReady) {
                requestRender()
            }
        }

    }

    override fun hasFrame(milliseconds: Int): Boolean {
        // Stores the value, passes it to setFrameLimit and returns true whatever the input.
        frameLimit = milliseconds.toFloat()
        setFrameLimit(milliseconds)
        return true
    }

    override val autoFitMode: AutoFitMode
        get() = fitMode

    override fun pauseRendering() {
        val compositor = this.compositor
        compositor?.pause()
    }

    /**
     * True once setRenderConfig has supplied a compositor; nothing here sets it back to null.
     */
    override val isInitialized: Boolean
        get() = compositor != null

    override val view: View
        get() = this

    override fun recycle() {
        release()
    }

    /**
     * Resets the Transformer and pushes its matrix as the delegate's transform, then redraws;
     * ignored before the surface is ready.
     */
    override fun reset() {
        if (isSurfaceReady) {
            transformer.reset()
            renderDelegate.transform = transformer.matrix
            requestRender()
        }

    }

    companion object {
        private const val TAG = "DirectRender"
    }
}
