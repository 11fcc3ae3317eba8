/*
 * Ties request execution to a host lifecycle: start resumes tracked requests and targets, stop
 * pauses them, and destroy clears every tracked target and request, then detaches from the
 * lifecycle, the connectivity monitor and the viewer. Construction registers with the viewer and
 * the lifecycle at once, except that the lifecycle step is posted to the main-thread handler when
 * the manager is built on a background thread. Pausing, resuming and target clearing are
 * main-thread work, and clear re-posts itself to the main thread when called elsewhere. load
 * passes model loading to a new RequestBuilder.
 */
package com.beltevik.sdk.viewer

import android.os.Handler
import com.beltevik.sdk.common.DLog
import com.beltevik.sdk.core.internal.util.MainThreadHandler
import com.beltevik.sdk.viewer.internal.manager.ConnectivityMonitor
import com.beltevik.sdk.viewer.internal.manager.ConnectivityMonitorFactory
import com.beltevik.sdk.viewer.internal.manager.Lifecycle
import com.beltevik.sdk.viewer.internal.manager.LifecycleListener
import com.beltevik.sdk.viewer.internal.manager.RequestTracker
import com.beltevik.sdk.viewer.internal.manager.TargetTracker
import com.beltevik.sdk.viewer.internal.manager.TreeNode
import com.beltevik.sdk.viewer.internal.request.Request2
import com.beltevik.sdk.viewer.internal.request.target.Target
import com.beltevik.sdk.viewer.internal.util.ThreadUtil
import proguard.KeepLib
import proguard.KeepPublic

@KeepPublic
class RequestManager @KeepLib constructor(
        private val viewer: FyuseViewer,
        private val lifecycle: Lifecycle,
        private val treeNode: TreeNode,
        private val requestTracker: RequestTracker,
        factory: ConnectivityMonitorFactory
) : LifecycleListener {
    /**
     * Holds the targets passed to track, so lifecycle events reach them and onDestroy can clear
     * each one.
     */
    private val targetTracker = TargetTracker()
    // Registers this manager with the lifecycle once it runs on the main handler
    private val attachRunnable: Runnable = Runnable {
        lifecycle.addListener(this@RequestManager)
    }
    private val handler: Handler
    private val connectivityMonitor: ConnectivityMonitor

    override fun onStart() {
        resumeRequests()
        targetTracker.onStart()
    }

    override fun onStop() {
        pauseRequests()
        targetTracker.onStop()
    }

    override fun onDestroy() {
        targetTracker.onDestroy()
        // Each target is cleared while targetTracker still lists it, before both trackers are
        // emptied below.
        for (target in targetTracker.getAll()) {
            clear(target)
        }
        targetTracker.clear()
        requestTracker.clearRequests()
        lifecycle.removeListener(this)
        lifecycle.removeListener(connectivityMonitor)
        // Drops a still-pending deferred registration so a destroyed manager is not added back to
        // the lifecycle.
        handler.removeCallbacks(attachRunnable)
        viewer.unregisterRequestManager(this)
    }

    fun startLoading() {
    }

    fun resumeRequests() {
        ThreadUtil.assertMainThread()
        requestTracker.resumeRequests()
    }

    fun pauseRequests() {
        ThreadUtil.assertMainThread()
        requestTracker.pauseRequests()
    }

    fun track(target: Target<*>, request: Request2) {
        targetTracker.track(target)
        requestTracker.runRequest(request)
    }

    /**
     * A target with no request counts as already untracked and returns true. Otherwise the target
     * leaves targetTracker and loses its request only if requestTracker cleared that request, and
     * the result reports whether it did.
     */
    fun untrack(target: Target<*>): Boolean {
        val request = target.getRequest() ?: return true
        val requestCleared: Boolean = requestTracker.clearRequest(request)
        if (requestCleared) {
            targetTracker.untrack(target)
            targetTracker.removeWrappedObject(target.getWrappedObject())
            target.setRequest(null)
        }
        return requestCleared
    }

    /**
     * Takes the public target type but acts only on the internal Target subclass. Other targets
     * are only logged.
     */
    fun clear(target: com.beltevik.sdk.viewer.request.target.Target?) {
        if (target == null) return;
        if (target is Target<*>) {
            val target2 = target as Target<*>
            if (ThreadUtil.isOnMainThread()) {
                cancelTarget(target2)
            } else {
                handler.post { clear(target) }
            }
        } else {
            DLog.warn(TAG, "The provided target is not an instance of the right target class")
        }
    }

    private fun cancelTarget(target: Target<*>) {
        // When requestTracker did not clear the request, the viewer is asked to clear the target
        // instead.
        if (!untrack(target)) {
            viewer.clearTarget(target)
        }
    }

    fun onLowMemory() {
        DLog.e(TAG, "onLowMemory is not handled")
    }

    fun onTrimMemory(level: Int) {
        viewer.viewerContext().trimMemory(level)
    }

    @Deprecated("")
    fun autoLoad(autoload: Boolean): RequestManager {
        return this
    }

    val isPaused: Boolean
        get() {
            ThreadUtil.assertMainThread()
            return requestTracker.isPaused()
        }

    /**
     * Each call starts a fresh builder bound to this manager and the viewer's context.
     */
    fun load(model: Any?): RequestBuilder {
        return RequestBuilder(viewer.viewerContext(),this).load(model)
    }

    class ConnectivityChangeListener(private val requestTracker: RequestTracker) : ConnectivityMonitor.ConnectivityListener {
        override fun onConnectivityChanged(isConnected: Boolean) {}
    }

    companion object {
        private const val TAG = "RequestManager"
    }

    constructor(viewer: FyuseViewer, lifecycle: Lifecycle, treeNode: TreeNode) : this(viewer, lifecycle, treeNode, RequestTracker(), viewer.connectivityMonitorFactory()) {}

    init {
        handler = MainThreadHandler()
        connectivityMonitor = factory.create(viewer.viewerContext().baseContext, ConnectivityChangeListener(requestTracker))
        // Off the main thread, lifecycle registration is deferred to the main handler
        val main = ThreadUtil.isOnBackgroundThread()
        if (main) {
            handler.post(attachRunnable)
        } else {
            lifecycle.addListener(this)
        }
        lifecycle.addListener(connectivityMonitor)
        // Registration with the viewer happens immediately even when lifecycle registration is
        // deferred; onDestroy undoes both.
        viewer.registerRequestManager(this)
    }
}
