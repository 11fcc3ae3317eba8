package com.beltevik.sdk.viewer.internal.view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.RestrictTo
import androidx.annotation.UiThread
import com.beltevik.sdk.common.DLog
import com.beltevik.sdk.common.Overlay
import com.beltevik.sdk.common.internal.RenderConfig
import com.beltevik.sdk.common.internal.util.AppScope
import com.beltevik.sdk.common.rendering.AutoFitMode
import com.beltevik.sdk.common.rendering.FyuseRenderer
import com.beltevik.sdk.common.rendering.RendererFactory
import com.beltevik.sdk.viewer.internal.GestureInput
import com.beltevik.sdk.viewer.internal.MotionListener
import com.beltevik.sdk.viewer.internal.MotionSensor
import com.beltevik.sdk.viewer.internal.SessionTracker
import com.beltevik.sdk.viewer.internal.analytics.AnalyticsSession
import com.beltevik.sdk.viewer.internal.analytics.AnalyticsSessions
import com.beltevik.sdk.viewer.internal.motion.Motion
import com.beltevik.sdk.viewer.internal.view.input.InputController
import com.beltevik.sdk.viewer.internal.view.input.InputData
import com.beltevik.sdk.viewer.internal.view.tweening.TweeningMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import proguard.KeepLib

/**
 * Organizes the input for a Fyuse and owns the rendering of that Fyuse. Requires calls to
 * onResume() and onStop().
 *
 * @param RENDERCLASS The renderer to be used
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
open class FyuseDisplayControl<RENDERCLASS : FyuseRenderer>(
    ctx: Context,
    frontend: RendererFactory<RENDERCLASS>,
    tweeningMode: TweeningMode,
    stateListener: StateListener?
) : InputController.Listener {

    private companion object {
        private const val TAG = "FyDsplyCntrl"
    }

    /**
     * Only compared in setSettings. The renderer and input controller are built from the
     * constructor's mode.
     */
    private var _tweeningMode: TweeningMode = tweeningMode

    private var stateListener: StateListener? = stateListener

    private var currentData: InputData? = null

    /** Created on first request by [helper]  */
    private var helper: Helper? = null

    /**
     * Runs under the control's lock because it changes input controller state that motion and
     * swipe callbacks also touch.
     */
    private val rendererCallback: FyuseRenderer.RenderListener = object : FyuseRenderer.RenderListener {
        override fun onStart() {
        }

        override fun onSizeChanged(width: Int, height: Int) {
            synchronized(this@FyuseDisplayControl) {
                inputController.setSize(width, height)

                val d = data()
                if (d != null) {
                    // Only the -1 marker falls back to defaultPerspective here.
                    val perspective = if (currentPerspective == -1f) defaultPerspective else currentPerspective
                    val swipe = inputController.findSwipe(perspective)
                    if (swipe != null) {
                        val callback = inputController.resolveSwipe(swipe)
                        if (callback != null) {
                            currentPerspective = swipe.perspective()

                            // Perspectives are expected in [-1, 1] with 0.01 of tolerance. An
                            // out-of-range value is only logged and is still applied.
                            if (currentPerspective > 1.01f || currentPerspective < -1.01f) {
                                DLog.e(TAG, "Illegal perspective $currentPerspective set by fakeswipe in DC ${hashCode()} with ID ${d.sessionKey()}")
                            }

                            renderer.setCallback(callback)
                            renderer.requestRender()
                        }
                    }
                }
            }

            // Called outside the lock on every size change, even when no data is bound.
            this@FyuseDisplayControl.stateListener?.onFrameReady()
        }

        override fun onFrame(requestID: Long, frame: Float) {
        }
    }

    /** Controls the rendering of the fyuse  */
    // Create specific renderer with the mode's render config and the listener
    private val renderer: RENDERCLASS = frontend.create(tweeningMode.renderConfig(), rendererCallback)

    /** Manages the current input data and all renderer input data  */
    // Links up the components responsible for user input
    val inputController: InputController = InputController(
        renderer,
        tweeningMode.inputSettings(),
        tweeningMode.tweenSettings()
    )

    /** Provides session tracking for perspectives  */
    private val sessionTracker: SessionTracker = SessionTracker()

    /**
     * Stays CREATED until the first onResume. Only RUNNING makes onResume skip its work.
     */
    private var state = State.CREATED

    private var panZoomEnabled = true
    private var edgeSwipeEnabled = true
    private var frameNavigationEnabled = true

    /** The current perspective  */
    @get:KeepLib
    var currentPerspective = -1f

    /** The simple rotation of the device, not the data  */
    private var rotation: Int = 0

    /** Stores the current zoom explicitly applied to the object. Starting at 1:1  */
    private var intrinsicZoom = 1f

    private var motionEnabled = true
    private var swipeEnabled = true
    private var rotateWithGravity = true

    /** Forwards device motion to the input controller while frame navigation is enabled  */
    private val motionListener = object : MotionListener {
        // Motion is dropped while frame navigation is disabled.
        override fun onMotion(e: Motion) {
            synchronized(this@FyuseDisplayControl) {
                if (!frameNavigationEnabled) return
                inputController.onMotionEvent(e)
            }
        }
    }

    /** The default gesture detector  */
    @JvmField
    var gestureDetector = GestureInput(ctx).also { it.setPanZoomEnabled(panZoomEnabled) }

    /** The default gesture callback functions  */
    @JvmField
    var gestureCallbacks: GestureInput.Callbacks = object : GestureInput.Callbacks {
        // Scrolls drive the renderer rotation directly, bypassing the input controller, so
        // swipeEnabled does not affect them.
        override fun onScroll(dx: Float, dy: Float) {
            renderer.setRotation(dx, dy)
            renderer.requestRender()

            recordSwipe(dx, dy)
        }

        override fun onScale(scale: Float, focusX: Float, focusY: Float) {
            renderer.setTranslation(scale, focusX, focusY)
            renderer.requestRender()

            recordZoom(scale, focusX, focusY)
        }

        override fun onSingleTap(touchX: Float, touchY: Float, event: MotionEvent?) {
            gestureListener?.onSingleTap(touchX, touchY, event)
        }

        override fun onFling(
            distanceX: Float,
            distanceY: Float,
            event1: MotionEvent?,
            event2: MotionEvent?,
            gestureState: GestureInput.GestureState?
        ) {
            // Returning true from the gesture listener skips everything below: motion sensor
            // toggling, analytics and frame navigation.
            if (gestureListener?.onGesture(distanceX, distanceY, event1, event2, gestureState) == true) {
                return
            }

            if (frameNavigationEnabled && motionEnabled) {
                when (gestureState) {
                    // The motion sensor is active only between HAS_STARTED and HAS_ENDED of a
                    // fling. Other states leave it as it is.
                    GestureInput.GestureState.HAS_STARTED -> MotionSensor.setActive(true)
                    GestureInput.GestureState.HAS_ENDED -> MotionSensor.setActive(false)
                    else -> { }
                }

                // Recorded whenever frame navigation and motion are enabled, even if swipeEnabled
                // is false.
                recordSwipe(distanceX, distanceY)
            }

            synchronized(this@FyuseDisplayControl) {
                // Forwarding needs swipeEnabled and frameNavigationEnabled, but not motionEnabled.
                if (swipeEnabled && frameNavigationEnabled) {
                    inputController.onFlingEvent(distanceX, distanceY, gestureState)
                }
            }
        }

        override fun onLongPress(touchX: Float, touchY: Float, event: MotionEvent?) = Unit
    }

    private var preventParentTouch = false
    var defaultPerspective = 0f
    /** This keeps track of the currently set rotation amount under basic rotation  */
    private var rotationAngle = 0f
    @Volatile
    private var analyticsSession: AnalyticsSession? = null
    @Volatile
    private var recordingStarted = false

    /**
     * The gesture listener. This is useful if you want to override the default gesture
     * callback(s); null uses the default.
     */
    var gestureListener: GestureListener? = null

    /**
     * Runs during construction, so the listener is notified before any subclass initializer has
     * run.
     */
    init {
        // Notify state listener we are attached
        this.stateListener?.onAttached()
    }

    /**
     * Gets the current data.
     *
     * @return the currently loaded data or null, if no data loaded.
     */
    fun data(): InputData? = currentData

    /** Record and post a user swipe event to analytics  */
    private fun recordSwipe(distanceX: Float, distanceY: Float) {
        // Only NullPointerException is caught here. Zero-distance swipes are skipped.
        try {
            if (hasAnalyticsSession()) {
                if (distanceX != 0f || distanceY != 0f) {
                    analyticsSession?.recordSwipe(distanceX, distanceY)
                }
            }
        } catch (e: NullPointerException) {
            DLog.logException(TAG, "Failed to record swipe event", e)
        }
    }

    /** Record and post a user zoom event to analytics  */
    private fun recordZoom(scale: Float, focusX: Float, focusY: Float) {
        try {
            if (hasAnalyticsSession()) {
                analyticsSession?.recordZoom(scale, focusX, focusY)
            }
        } catch (e: NullPointerException) {
            DLog.logException(TAG, "Failed to record zoom event", e)
        }
    }

    /** Record a "frame" being displayed and post it to analytics  */
    private fun recordFrame(frame: Int) {
        // Unlike the swipe, zoom and motion recorders, no exception is caught here.
        if (hasAnalyticsSession()) {
            analyticsSession?.recordFrame(frame.toFloat())
        }
    }

    /** Check if this is a new recording session or initialize a new sessions. */
    private fun startRecordingIfNew() {
        try {
            // With no data, startRecordingSession returns without creating anything. Otherwise a
            // new session starts when there is none, it has ended, or its id() differs from the
            // data's sessionKey().
            if (analyticsSession == null
                    || analyticsSession != null && analyticsSession!!.isEnded()
                    || currentData == null) {
                // If there isn't an analytics session or it has ended, create a new one.
                startRecordingSession()
            } else if (analyticsSession != null && analyticsSession!!.id() != currentData!!.sessionKey()) {
                // If the current analytics session ID doesn't match the current data session, initialize a new session.
                startRecordingSession()
            }
        } catch (e: Exception) {
            DLog.logException(TAG, "Failed to check if this is a new recording session or initialize a new sessions.", e)
        }
    }

    /**
     * Returns whether this display control has an AnalyticsSession that has not ended. If
     * there is no such session, [startRecordingSession] is called first.
     *
     * @return true if there is a current session.
     */
    private fun hasAnalyticsSession(): Boolean {
        // Beyond answering the question, this starts an asynchronous session creation. The session
        // is only assigned later on the IO dispatcher, so the call that triggers creation returns
        // false, and events arriving before the assignment are not recorded.
        if (analyticsSession == null
                || analyticsSession != null && analyticsSession!!.isEnded()
        ) {
            startRecordingSession()
        }

        return analyticsSession != null && !analyticsSession!!.isEnded()
    }

    /** Record a motion event. */
    private fun recordMotionEvent() {
        try {
            if (hasAnalyticsSession()) {
                analyticsSession?.recordMotion()
            }
        } catch (e: NullPointerException) {
            DLog.logException(TAG, "Failed to record motion event", e)
        }
    }

    /**
     * @return an instance of [Helper] to help with common actions.
     */
    fun helper(): Helper {
        // Created once and then reused.
        var instance = helper
        if (instance == null) {
            instance = Helper(this)
            helper = instance
        }
        return instance
    }

    /** Helper function to get the correct renderer rotation angle  */
    private fun updateRotation() {
        // No-op without data. A rotation set before bindData takes effect when bindData calls
        // this.
        val data = currentData ?: return

        if (rotateWithGravity) {
            // Rotation according to device spherical cords
            rotationAngle = data.rotationToPerspective(rotation)
            renderer.setOrientation(rotationAngle, data.isLandscape)
        } else {
            // Simple 90 degree flips of the rotation
            var r = 0
            val rotation = rotation

            // Rotation is expected in 0..3. Any other value leaves r at 0.
            if (data.isLandscape) {
                // LANDSCAPE
                when (rotation) {
                    0       -> r = 270
                    1       -> r = 0
                    2       -> r = 270
                    3       -> r = 0
                }
            } else {
                // PORTRAIT
                when (rotation) {
                    // Example: portrait with rotation 1 gives 180 when reversed and 0 otherwise.
                    0       -> r = if (data.isReversed) 90 else 270
                    1       -> r = if (data.isReversed) 180 else 0
                    2       -> r = if (data.isReversed) 90 else 270
                    3       -> r = if (data.isReversed) 180 else 0
                }
            }

            rotationAngle = r.toFloat()
            renderer.setOrientation(rotationAngle, data.isLandscape)
        }

        // The input controller gets the same angle the renderer uses.
        inputController.setAngle(rotationAngle)
    }

    /**
     * Gets the state this display control is in.
     *
     * @return the current state
     */
    fun state(): State {
        return state
    }

    /**
     * Sets the current perspective if data is loaded.
     *
     * @param perspective the perspective to set.
     */
    fun setPerspective(perspective: Float) {
        // Ignored while no data is set. The swipe is applied before the controller's perspective
        // is updated.
        synchronized(this) {
            if (currentData != null) {
                applyPerspective(perspective)
                inputController.setPerspective(perspective)
            }
        }
    }

    /**
     * Set the frame range for this control's current data.
     *
     * @param startFrame the frame to start at
     * @param endFrame the frame to end at
     */
    fun setFrameRange(startFrame: Int, endFrame: Int) {
        // Does nothing when no data is set.
        currentData?.run {
            setFrameRange(startFrame, endFrame)

            inputController.setFrameRange(startFrame, endFrame, 0f)
        }
    }

    /**
     * Gets the current state listener.
     *
     * @return the listener
     */
    fun stateListener(): StateListener? {
        return stateListener
    }

    /**
     * Registers the default gesture detector and callback on the specified 
     * [android.view.View].
     *
     * @param view The view to which to attach the gesture detector.
     */
    fun attachView(view: View?) {
        gestureDetector.attach(view, gestureCallbacks)
    }

    /**
     * Sets the current state
     *
     * @param state The state the display control has transitioned to.
     */
    fun setState(state: State) {
        this.state = state
    }

    /**
     * Sets the state listener.
     *
     * @param listener the listener to be notified about state changes.
     */
    fun setStateListener(listener: StateListener?) {
        stateListener = listener
    }

    /**
     * Sets new data to display.
     *
     * @param data new data to display
     */
    fun setData(data: InputData?) {
        // Only assigns the data. Unlike bindData, it does not rebind the input controller, apply
        // rotation or perspective, or start tracking and analytics.
        currentData = data
    }

    /**
     * Defines the desired perspective.
     *
     * @param data data to feed into the frontend
     * @param userPerspective the perspective to start at, can also be -1 to use the data's default
     */
    @Synchronized
    fun bindData(data: InputData, userPerspective: Float) {
        // Data counts as the same when its id() matches the bound data. Rebinding the same id
        // keeps currentPerspective as the starting point and ignores userPerspective for it,
        // though defaultPerspective is still updated. Example: bind A at 0.5, the user moves to
        // 0.2, then bind A at 0.8: the view stays at 0.2 and defaultPerspective becomes 0.8.
        val sameAsBefore = currentData != null && currentData!!.id() == data.id()

        // currentData must be assigned before updateRotation and applyPerspective, because both
        // read it and return early while it is null.
        currentData = data

        // p may be the -1 marker. applyPerspective maps an exact -1 to the data's default
        // perspective.
        val p = if (sameAsBefore) currentPerspective else userPerspective

        if (!sameAsBefore) {
            sessionTracker.start(data.sessionKey())
        }

        defaultPerspective = if (userPerspective == -1f) data.defaultPerspective() else userPerspective

        // Prepare for this data instance
        updateRotation()

        // The input controller is bound before applyPerspective, since that method looks up a
        // swipe through the controller for this data.
        inputController.bind(data, p)

        renderer.setRotation(data.minAngle(), data.maxAngle())
        renderer.setFrame(data.startFrame())

        applyPerspective(p)

        if (data.needsCallback()) {
            stateListener?.onDataChanged()
        }

        // Start recording analytics session
        startRecordingIfNew()
    }

    /**
     * Sets the current perspective (does not do anything if there is no data currently setup
     * in this display control).
     *
     * @param newPerspective the perspective to set, -1 for the data's default.
     */
    private fun applyPerspective(newPerspective: Float) {
        // An exact -1 selects the data's default. Silently returns when there is no data or no
        // swipe matches. currentPerspective is not changed here.
        synchronized(this) {
            val data = currentData ?: return
            val perspective = if (newPerspective == -1f) data.defaultPerspective() else newPerspective
            val swipe = inputController.findSwipe(perspective) ?: return
            inputController.applySwipe(swipe)
        }
    }

    /** Start recording a new analytics session.  */
    @Synchronized
    private fun startRecordingSession() {
        try {
            val data = currentData
            if (data != null) {
                // The flag stops a second launch while a creation is still pending. It is cleared
                // only after the session is assigned.
                if (!recordingStarted) {
                    recordingStarted = true
                    val sessionKey = data.sessionKey()
                    // Creates an analytics session on the IO dispatcher; the suffix is the coroutine scope's hash
                    AppScope.launch(Dispatchers.IO) {
                        val value: String
                        value = sessionKey + "@" + Integer.toHexString(hashCode())
                        analyticsSession = AnalyticsSessions.create(value)
                        recordingStarted = false
                    }
                }
            }
        } catch (e: NullPointerException) {
            DLog.logException(TAG, "Failed to initialize new gesture recording session.", e)
        }
    }

    /**
     * Notifies this object that a significant motion event has been recognized.
     *
     * @param motion the motion definition
     */
    override fun onMotion(motion: InputController.MotionInput) {
        // currentPerspective changes only when the motion resolves to a callback.
        synchronized(this) {
            val targetCallback = inputController.resolveMotion(motion)

            if (targetCallback != null) {
                currentPerspective = motion.perspective()

                if (currentPerspective > 1.01f || currentPerspective < -1.01f) {
                    DLog.e(TAG, "Illegal perspective $currentPerspective set by motion in DC${hashCode()}")
                }

                // Falls back to a frame count of 1 when no data is set.
                sessionTracker.update(targetCallback.frame().value().toInt(), currentData?.frameCount() ?: 1)

                // Post to analytics
                recordFrame(targetCallback.frame().value().toInt())

                renderer.setCallback(targetCallback)
                renderer.requestRender()

                recordMotionEvent()
            }
        }
    }

    /**
     * Notifies this object that an in-place swipe occurred.
     *
     * @param swipe the swipe definition
     */
    override fun onSwipe(swipe: InputController.Swipe) {
        synchronized(this) {
            val swipeCallback = inputController.resolveSwipe(swipe)

            if (swipeCallback != null) {
                currentPerspective = swipe.perspective()

                if (currentPerspective > 1.01f || currentPerspective < -1.01f) {
                    DLog.e(TAG, "Illegal perspective $currentPerspective set by swipe in DC${hashCode()}")
                }

                // The session tracker is not updated while no data is set.
                currentData?.run {
                    sessionTracker.update(swipeCallback.frame().value().toInt(), frameCount())
                }

                renderer.setCallback(swipeCallback)

                // Post to analytics
                recordFrame(swipeCallback.frame().value().toInt())

                renderer.requestRender()
            }
        }
    }

    /**
     * Changes the settings. If the given settings is of the same type as the currently active one, then this method
     * will not do anything. If it is a new type, the following will happen:
     * * Renderer is paused
     * * new settings are applied to input controller
     * * the new [RenderConfig] is applied to the renderer
     * * renderer is reactivated
     * * the current perspective is re-applied
     *
     * @param newMode the mode to use
     */
    fun setSettings(newMode: TweeningMode) {
        // Modes are compared by class only. A different instance of the same mode class is
        // ignored, even if its settings differ.
        if (_tweeningMode.javaClass == newMode.javaClass) {
            return
        }

        // Rendering stays off while input settings and render config are swapped, so no frame is
        // drawn with one changed and the other not.
        renderer.setRenderEnabled(false)

        synchronized(this) {
            inputController.setSettings(newMode.inputSettings(), newMode.tweenSettings())
        }

        renderer.setRenderConfig(newMode.renderConfig())

        _tweeningMode = newMode

        renderer.setRenderEnabled(true)
        // Re-applied after rendering is back on. A currentPerspective of -1 resolves to the data's
        // default.
        applyPerspective(currentPerspective)
    }

    /**
     * Gets the renderer.
     *
     * @return the renderer
     */
    fun renderer(): RENDERCLASS {
        return renderer
    }

    /**
     * Adds a new overlay to the rendering
     *
     * @param ovl overlay to add
     */
    @KeepLib
    fun addOverlay(ovl: Overlay) {
        // An uninitialized renderer first gets a default RenderConfig, so overlays can be added
        // before any render config has been applied.
        if (!renderer.isInitialized) {
            renderer.setRenderConfig(RenderConfig())
        }

        renderer.addOverlay(ovl)
    }

    /** Removes all overlays from the rendering  */
    @KeepLib
    fun clearOverlays() {
        // Ignored until the renderer is initialized.
        if (renderer.isInitialized) {
            renderer.clearOverlays()
        }
    }

    /**
     * Maps a given frame number to the corresponding perspective.
     *
     * @param frame the frame to map
     *
     * @return the perspective reported by the input controller
     */
    fun mapFrame(frame: Float): Float {
        synchronized(this) {
            return inputController.frameToPerspective(frame)
        }
    }

    /**
     * Gets the currently assigned rotation.
     *
     * @return the last known rotation.
     */
    fun rotation(): Int {
        return rotation
    }

    /**
     * Assign new rotation; will update renderer accordingly.
     *
     * @param newRotation that should be assigned
     */
    fun setRotation(newRotation: Int) {
        // Assigned outside the lock, then read by updateRotation inside it.
        rotation = newRotation
        synchronized(this) {
            inputController.setRotation(newRotation)
            updateRotation()
        }
    }

    /**
     * Pauses this FyuseDisplayControl by clearing renderer
     * and resetting input controller
     */
    @CallSuper
    @UiThread
    @KeepLib
    open fun onPause() {
        // The data and currentPerspective are kept, unlike in onStop. PAUSED makes isRunning
        // false, so the next onResume restarts everything.
        sessionTracker.reset()
        synchronized(this) {
            gestureDetector.pause()
            MotionSensor.unregister(motionListener)
            inputController.pause()
            inputController.setListener(null)
            state = State.PAUSED
        }

        // The renderer is recycled outside the lock.
        renderer.recycle()
    }

    /** Reset the state of this control. All data is unloaded and renderer is cleared. */
    @Synchronized
    fun reset() {
        // The callback is detached before the renderer reset, so the reset renderer keeps no
        // callback tied to the unloaded data.
        inputController.reset()
        currentData = null
        renderer.setCallback(null)
        renderer.reset()
    }

    /**
     * Starts this FyuseDisplayControl if not currently running. This method avoids
     * unnecessary restarts.
     */
    @CallSuper
    @UiThread
    @KeepLib
    @Synchronized
    open fun onResume() {
        // Motion listener registration does not happen here. onPause and onStop unregister it, so
        // after a pause motion input stays off until registerMotionListener or
        // setMotionEnabled(true) registers it again.
        if (!isRunning()) {

            // The listener is set before start so events raised by start reach this control.
            inputController.setListener(this)

            inputController.start()
            inputController.resume()
            renderer.onResume()

            currentData?.run {
                sessionTracker.start(sessionKey())
            }

            // Reapply the perspective
            applyPerspective(if (currentPerspective == -1f) defaultPerspective else currentPerspective)
            state = State.RUNNING
        }
    }

    /**
     * Clears the data through reset. The next bindData therefore treats any data as new and starts
     * from its userPerspective.
     */
    @UiThread
    @KeepLib
    @Synchronized
    fun onStop() {
        reset() // resets input controller and renderer

        sessionTracker.reset()
        gestureDetector.pause()
        MotionSensor.unregister(motionListener)
        inputController.pause()
        inputController.setListener(null)

        renderer.recycle()

        // -1 marks the perspective as unset for onResume and onSizeChanged.
        currentPerspective = -1f
        state = State.STOPPED
    }

    @KeepLib
    fun removeOverlay(ovl: Overlay) {
        // Ignored until the renderer is initialized.
        if (renderer.isInitialized) {
            renderer.removeOverlay(ovl)
        }
    }

    /**
     * The renderer's auto-fitting mode.
     *
     * @see FyuseRenderer
     */
    @get:KeepLib
    @set:KeepLib
    var autoFitting: AutoFitMode
        get() = renderer.autoFitMode
        set(mode) {
            renderer.autoFitMode = mode
        }

    /**
     * Indicates whether this control is in state running.
     *
     * @return true if the control is running, false otherwise
     */
    @UiThread
    @KeepLib
    @Synchronized
    fun isRunning(): Boolean {
        return state == State.RUNNING
    }

    fun isEdgeSwipeEnabled(): Boolean {
        return edgeSwipeEnabled
    }

    fun isFrameNavigationEnabled(): Boolean {
        return frameNavigationEnabled
    }

    fun intrinsicZoom(): Float {
        return intrinsicZoom
    }

    fun isMotionEnabled(): Boolean {
        return motionEnabled
    }

    fun isPanZoomEnabled(): Boolean {
        return panZoomEnabled
    }

    fun isPreventParentTouch(): Boolean {
        return preventParentTouch
    }

    fun isRotateWithGravity(): Boolean {
        return rotateWithGravity
    }

    fun isSwipeEnabled(): Boolean {
        return swipeEnabled
    }

    /**
     * Allows enabling/disabling of edge swipes.
     *
     * @param r enabled?
     */
    @KeepLib
    fun setEnableEdgeSwipe(r: Boolean) {
        edgeSwipeEnabled = r
        gestureDetector.setEdgeSwipe(r)
    }

    @KeepLib
    fun setFrameIntervalLimit(milliseconds: Int): Boolean {
        return renderer.hasFrame(milliseconds)
    }

    @KeepLib
    fun setFrameNavigationEnabled(m: Boolean) {
        frameNavigationEnabled = m
    }

    /**
     * Applies zoom directly to the renderer. No animation is available.
     *
     * @param z zoom to apply
     */
    @KeepLib
    fun setIntrinsicZoom(z: Float) {
        intrinsicZoom = z
        renderer.setZoom(z)
    }

    /**
     * Enables or disables motion events either by registering or un-registering the motion
     * listener.
     *
     * @param enable on or off
     *
     * @see .setMotionSensitivity
     */
    @KeepLib
    fun setMotionEnabled(enable: Boolean) {
        // No-op when the value is unchanged. motionEnabled starts as true, so calling
        // setMotionEnabled(true) first does not register the listener; registerMotionListener does
        // that.
        if (motionEnabled == enable) {
            return  // nothing to do
        }

        motionEnabled = enable

        if (enable) {
            MotionSensor.register(motionListener) // only if enabled
        } else {
            MotionSensor.unregister(motionListener)
        }
    }

    /**
     * Sets the motion sensitivity of the input controller.
     *
     * @param sense the sensitivity
     */
    @KeepLib
    @Synchronized
    fun setMotionSensitivity(sense: Float) {
        inputController.setSensitivity(sense)
    }

    /**
     * Allows enabling/disabling of panning and zooming.
     *
     * @param enabled new value
     */
    @KeepLib
    fun setPanZoomEnabled(enabled: Boolean) {
        panZoomEnabled = enabled
        gestureDetector.setPanZoomEnabled(enabled)
    }

    /**
     * Can be used to disable touch event on the parent for certain elements of the display control
     * (e.g. if the container should actually not swipe Fyuse but something else).
     *
     * @param pvt enable this if you don't want the parent interrupt your touch events
     */
    @KeepLib
    fun setPreventParentTouch(pvt: Boolean) {
        preventParentTouch = pvt
        gestureDetector.setPreventParentTouch(pvt)
    }

    /**
     * Defines a clear color that will be set before each rendering.
     *
     * @param color the color
     */
    @KeepLib
    fun setRenderBackground(color: Int) {
        renderer.setFrame(color)
    }

    /**
     * Allow the renderer to gravity rotate the items, or rotate 90 degrees each time.
     *
     * @param rotate true to gravity-rotate, false about-face
     */
    @KeepLib
    fun setRotateWithGravity(rotate: Boolean) {
        rotateWithGravity = rotate

        synchronized(this) {
            inputController.setRotateWithGravity(rotate)
            updateRotation()
        }
    }

    /**
     * Allows selectively enabling swipe.
     *
     * @param r enabled?
     */
    @KeepLib
    fun setSwipeEnabled(r: Boolean) {
        // Only gates fling forwarding to the input controller.
        swipeEnabled = r
    }

    /**
     * Sets the swiping scale of the input controller.
     *
     * @param scale the swipe scale
     */
    @KeepLib
    @Synchronized
    fun setSwipeScaling(scale: Float) {
        inputController.setSwipeScale(scale)
    }

    /** Re-registers the old motion listener. This should be called if the listener is ever unregistered. */
    fun registerMotionListener() {
        // Registers regardless of motionEnabled.
        MotionSensor.register(motionListener)
    }

    /**
     * Listener for notifying the listener of successful single (tap) fuse gestures (not swipes).
     */
    interface GestureListener {
        /**
         * Called when a single tap is detected in a given view.
         *
         * @param touchX the X position of the touch event in the view
         * @param touchY the Y position of the touch event in the view
         * @param event the motion event
         */
        fun onSingleTap(touchX: Float, touchY: Float, event: MotionEvent?)

        /**
         * Handles a gesture event. The default handling runs if this callback returns false and
         * is skipped if it returns true.
         *
         * @see GestureInput.Callbacks.onFling
         */
        fun onGesture(
            distanceX: Float,
            distanceY: Float,
            event1: MotionEvent?,
            event2: MotionEvent?,
            gestureState: GestureInput.GestureState?
        ): Boolean
    }

    /** indicates this display control's current state  */
    enum class State {
        /** Control has been created, but nothing done yet.  */
        CREATED,

        /** Control has been started.  */
        RUNNING,

        /** Control has been paused.  */
        PAUSED,

        /** Control has been stopped.  */
        STOPPED,
    }

    /** Listener for receiving status updates from the control.  */
    interface StateListener {
        /** Called once the display control has been constructed.  */
        fun onAttached()

        /** Called after the renderer's size has changed.  */
        fun onFrameReady()

        /** Called after data has been bound that asks for a callback.  */
        fun onDataChanged()
    }
}
