/*
 * Tracks whether an Android View is visible enough on screen and, once it has stayed so for
 * delayMs, sends its screenFa event. On attach, setupAttachListener registers scrollListener, and
 * each scroll runs computeArea. computeArea measures the view, checks the tab and impression
 * number, and schedules a delayed send guarded by pendingVisible and pendingToken. removeObserver2
 * ends observation and cancels any pending send; it runs after a send, on leaving the area and on
 * detach. initImpression2 must set view before setupAttachListener is called.
 */
package com.renlavel.on.analytics

import android.view.View
import android.view.ViewTreeObserver
import com.renlavel.on.application.LotteOnApplication
import app.util.DeviceUtils
import app.analytics.LotteImpressionTracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Log2
import app.ui.decor.runSafely

class ImpressionTracker {

    private val logTag = "IMPRESSION"

    /**
     * Only the left edge is checked for x. For y, with screenHeight 2000 and viewHeight 300: y 500
     * gives bottom 800 and visible 800-400=400, capped to 100 percent, so true. y 1800 gives
     * bottom 2100 and visible 2000-2100+300-150=50, which is 16 percent, so false.
     */
    fun isVisibleEnough(x: Int, y: Int): Boolean {

        val isInScreenX = x >= 0 && x <= screenWidth - sideMargin

        val y2 = y + viewHeight  // 뷰 하단 Y 좌표

        val visibleHeight = if (y2 <= screenHeight) {
            y2 - topThreshold  // 실제 보이는 부분 높이
        } else {
            screenHeight - y2 + viewHeight - bottomMargin
        }

        val percentage = if (visibleHeight > 0) {
            // Above the screen bottom the visible height is measured from topThreshold, so it can
            // exceed viewHeight; minOf caps the share at 100.
            minOf(100, (visibleHeight.toFloat() / viewHeight * 100).toInt())
        } else {
            0
        }

        // The share must be strictly more than half, so exactly 50 percent fails.
        return percentage > 50 && isInScreenX
    }


    /**
     * viewTreeObserver 는 detached 되면 재활용 안된다.
     */
    fun setupAttachListener() {

        if (viewTreeObserver != null) {
            removeObserver2()
        }

        runSafely {
            val temp = this@ImpressionTracker
            // The scroll listener is added only from onViewAttachedToWindow, so a view that is
            // already attached is not observed until its next attach.
            view?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    temp.removeObserver2()

                    temp.viewTreeObserver = temp.view?.viewTreeObserver
                    temp.viewTreeObserver?.addOnScrollChangedListener(temp.scrollListener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Detach ends tracking: the listener unregisters itself and view becomes null,
                    // so isViewMissing returns true unless a send already happened.
                    temp.removeObserver2()

                    val vv = temp.view
                    vv?.removeOnAttachStateChangeListener(this)
                    temp.view = null
                }
            })
        }
    }

    var view: View? = null
    var viewTreeObserver: ViewTreeObserver? = null
    /**
     * True while a delayed send is scheduled. Leaving the area, a tab mismatch, a new screenFa or
     * removeObserver2 clears it, and that cancels the send.
     */
    var pendingVisible = false
    /**
     * Example: the view becomes visible (token 1), goes out, then becomes visible again (token 2).
     * When token 1's delay ends, pendingVisible is true but 2 ≠ 1, so only token 2 sends.
     */
    private var pendingToken = 0
    var gaSent = false
    var screenName: String? = null
    // Set directly or through setScreenFa; either way a new one cancels a pending delayed send.
    var screenFa: LotteScreenFA? = null
        /**
         * The JVM name avoids a clash with the setScreenFa function. The first assignment, when
         * field is null, cancels nothing.
         */
        @JvmName("assignScreenFa") set(value) {
            if (field != null) pendingVisible = false
            field = value
        }
    var trackerParam: LotteImpressionTracker? = null
    var viewHeight = 0
    var viewWidth = 0

    private val screenLocation = IntArray(2)

    // GA 전송 후 호출되는 콜백
    var onImpressionSent: (() -> Unit)? = null

    /**
     * 활성화된 화면에서만 시청 GA 를 전송한다. (현재 탭 화면 , 다른 탭 화면에서 발생하는 impression 은 무시됨)
     */
    private fun computeArea() {

        // A null observer means tracking has ended, so scroll events that still arrive are
        // ignored.
        if (viewTreeObserver == null) {
            Log2.logger.logInfo(logTag,"removeObserver - skip computeArea : ${getDebugInfo()}")
            return
        }

        view?.getLocationOnScreen(screenLocation)
        val y = screenLocation.getOrNull(1) ?: 0 // 화면상의 Y좌표
        val x = screenLocation.getOrNull(0) ?: 0 // 화면상의 X좌표

        viewHeight = view?.height ?: 0
        viewWidth = view?.width ?: 0

        var isFinalVisible = isVisibleEnough(x, y)

        // 다른 탭에 attach 되는 경우 발생 방지
        if (!screenName.isNullOrEmpty()) {
            // The impression counts only if screenName equals the application's current linkKey,
            // so a view attached under another tab sends nothing.
            val currentPageLinkKey = view?.context?.applicationContext?.let {
                (it as? LotteOnApplication)?.mainProperty?.linkKey
            }
            if (screenName != currentPageLinkKey) {
                pendingVisible = false
                isFinalVisible = false
            }
        }


        // condition to send GA
        if (isFinalVisible) {
            if (trackerParam != null) {
                // 다른 impressionNo 의 computeArea 는 trigger 하지 않는다.
                if (trackerParam!!.impressionNo != impressionNo) {
                    return
                }
            }

            // Only one send is scheduled per visible stretch; scrolls while it is pending do not
            // restart the timer.
            if (!pendingVisible) {
                pendingVisible = true
                val token = ++pendingToken
                val currentScope = CoroutineScope(Dispatchers.Default)
                currentScope.launch {
                    delay(delayMs)

                    // The check and the observer removal run on Main; the send runs on Default.
                    launch(Dispatchers.Main) {
                        if (pendingVisible && pendingToken == token) {
                            launch(Dispatchers.Default) {
                                triggerSendGa()
                            }
                            // Ending observation once the send starts keeps later scrolls from
                            // scheduling a second send.
                            removeObserver2()
                        }
                    }
                }
            }
        } else { // out of area
            // 보이는 상태인지 확인
            if (pendingVisible) {
                Log2.logger.log(logTag,"computeArea : out of area : ${impressionInfo}")
                // Leaving the area after becoming visible also stops observation, so further
                // scrolling is not re-evaluated.
                pendingVisible = false
                removeObserver2()
            }
        }
    }

    fun getDebugInfo() : String {
        val currentPageLinkKey = view?.context?.applicationContext?.let {
            (it as? LotteOnApplication)?.mainProperty?.linkKey
        }
        return "$currentPageLinkKey,tracker no=${trackerParam?.impressionNo ?: ""}  ${trackerParam?.name ?: ""} , $impressionInfo"
    }

    /**
     * Screen sizes are read once, when the tracker is built.
     */
    private val screenWidth = DeviceUtils.getScreenWidth()

    private val screenHeight = DeviceUtils.getScreenHeight()


    private fun onScrolled() {

        if (viewTreeObserver != null) {
            computeArea()
        }
    }

    // add/remove 할때 같은 인스턴스로 비교되도록 필드에 보관한다.
    private var scrollListener = ViewTreeObserver.OnScrollChangedListener {
        onScrolled()
    }

    fun removeObserver2() {
        try {
            if (viewTreeObserver != null) {
                // Removing a listener from an observer that is no longer alive throws on Android,
                // so that case is only logged.
                if (viewTreeObserver!!.isAlive) {
                    viewTreeObserver!!.removeOnScrollChangedListener(scrollListener)
                } else {
                    Log2.logger.logInfo(logTag,"removeObserver() not Alive , viewTreeObserver : ${getDebugInfo()} ")
                }

            }
        } catch (e: Throwable) {
            Log2.logger.logInfo(logTag,"removeObserver() Alive , Exception ---")
        }
        // This line runs even when removal failed, and clearing pendingVisible also cancels any
        // pending delayed send.
        viewTreeObserver = null
        pendingVisible = false
    }

    /**
     * When reached from computeArea this runs on Dispatchers.Default, so onImpressionSent is
     * called off the main thread. With no screenFa nothing is sent and gaSent stays false.
     */
    fun triggerSendGa() {
        Log2.logger.log(logTag,"sendGA() : ${getDebugInfo()} flag=${pendingVisible}")
        val fa = screenFa
        if (fa != null) {
            fa.sendFirebaseEvent()
            gaSent = true
            onImpressionSent?.invoke()
        }
    }

    fun setScreenFa(ga: LotteScreenFA) {
        if (screenFa != null) {
            pendingVisible = false
        }
        screenFa = ga
    }

    // 화면 시청시간; callers set it directly or through setDelayMs
    @set:JvmName("assignDelayMs")
    var delayMs = 300L

    fun setDelayMs(msec: Long) {
        delayMs = msec
    }

    var impressionNo = ""
    /**
     * These margins are in screen pixels and are used by isVisibleEnough: a top band that does not
     * count as visible, a bottom inset, and the right limit for x.
     */
    var topThreshold = 400
    var bottomMargin = 150
    var sideMargin = 70
    var impressionInfo = ""
    var holderName = ""
    var itemInfo = ""

    // 생성 시각 (디버그 정보용)
    val createdAt: String = formatTimestamp()

    /**
     * This resets pendingVisible and rebuilds impressionInfo but leaves viewTreeObserver and
     * gaSent unchanged. Null names become empty, and an empty screenName turns off the tab check.
     */
    fun initImpression2(
        view: View,
        screenName: String? = "",
        itemName: String? = "",
        theImpressionNo: String = "",
        theHolderName: String = "",
        trackerParam: LotteImpressionTracker? = null,
    ) {
        this.view = view
        this.itemInfo = itemName ?: ""
        this.screenName = screenName ?: ""
        this.holderName = theHolderName
        pendingVisible = false
        this.impressionNo = theImpressionNo
        this.trackerParam = trackerParam
        this.impressionInfo = "${this.screenName} , $itemInfo , $createdAt , no=$theImpressionNo , $theHolderName "

        // The height may still be 0 before layout; computeArea measures it again on each scroll.
        viewHeight = view.height
        viewWidth = view.width
        Log2.logger.log(logTag,"initImpression() : ${getDebugInfo()}")
    }

    /**
     * initImpression2 in the form the module holders call it: the module id is logged as the item
     * name, the area id as the impression number and tag as the holder name.
     */
    fun initImpression(
        view: View,
        moduleId: String? = null,
        areaId: String? = null,
        screenName: String? = "",
        tag: String = "",
    ) = initImpression2(view, screenName, moduleId, areaId.orEmpty(), tag)

    fun isViewMissing(): Boolean {
        // A tracker that already sent is never reported missing, even after detach cleared view.
        if (gaSent) return false

        return view == null
    }

    private fun formatTimestamp(): String {
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.KOREA)
        return dateFormat.format(Date())
    }

}
