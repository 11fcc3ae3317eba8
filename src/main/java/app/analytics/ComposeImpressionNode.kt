/*
 * A Compose modifier node that reports an impression once enough of its layout has stayed visible
 * for a delay. Each global position change goes through onGloballyPositioned into
 * updateVisibility. That method measures how much of the node lies inside the given bounds, turns
 * that into a per-mille ratio, and switches the visible flag. On the switch to visible it starts a
 * delayed coroutine, which calls onImpression only if visible is still true when the delay ends.
 * The flag is therefore the state shared between the layout callback and the pending job.
 * impressionName only tags log lines.
 */
package app.analytics

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.unit.IntSize
import app.logging.Log2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * The properties are vars so the node can be given new values without being recreated. threshold
 * is compared against a ratio scaled by 1000.
 */
class ComposeImpressionNode(
    var key: String,
    var onImpression: (key: String) -> Unit,
    var threshold: Double,
    var delayMillis: Long
) : Modifier.Node(), GlobalPositionAwareModifierNode {
    /**
     * True while the latest measurement met the threshold; other code can read it but only this
     * class sets it.
     */
    var visible = false
        private set
    /**
     * Built by initImpressionName, in init and again when ImpressionElement hands the node a new key.
     */
    private var impressionTime = ""
    private var impressionName = ""
    /**
     * The pending delayed callback, if any; it is cancelled before a new one is started.
     */
    private var showJob: Job? = null

    init {
        Log2.logger.logPair(
            "ComposeImpression",
            " ImpressionNode >  init() ${threshold}---------------------"
        )
        initImpressionName()

    }

    /**
     * key arrives as Any and is turned into a String only when onImpression is called.
     */
    private fun updateVisibility(
        key: Any,
        visibleWindowBounds: IntSize,
        componentWindowBounds: Rect,
        composeViewWindowBounds: Rect
    ) {
        /*
         * Window 기준의 Node위치 >> componentWindowBounds
         * Window 기준의 View위치 >> composeViewWindowBounds
         */
        Log2.logger.logPair(
            "ComposeImpression",
            "$impressionName : --------------------------------------------------- "
        )
        Log2.logger.logPair(
            "ComposeImpression",
            "$impressionName onLayoutCoordinatesChange($visible) : boundsRect.top=${componentWindowBounds.top} boundsRect.bottom=${componentWindowBounds.bottom} "
        )
        Log2.logger.logPair(
            "ComposeImpression",
            "$impressionName onLayoutCoordinatesChange($visible)" + " : composeViewRect.top=${composeViewWindowBounds.top} composeViewRect.bottom=${composeViewWindowBounds.bottom}"
        )
        Log2.logger.logPair(
            "ComposeImpression",
            "$impressionName onLayoutCoordinatesChange($visible) : width=${visibleWindowBounds.width} height=${visibleWindowBounds.height}"
        )
        Log2.logger.logPair(
            "ComposeImpression",
            "$impressionName : --------------------------------------------------- "
        )

        // visible vertical range is the overlap of the node and the view
        val top = max(componentWindowBounds.top, composeViewWindowBounds.top)
        val bottom = min(componentWindowBounds.bottom, composeViewWindowBounds.bottom)
        Log2.logger.logPair(
            "ComposeImpression",
            "$impressionName onLayoutCoordinatesChange() : top=${top} bottom=${bottom} visibleHeight=${bottom - top}"
        )
        val visibleHeight = bottom - top
        // With no vertical overlap the node is hidden at once and the method returns. Any pending
        // job is not cancelled, but it sees visible false after its delay and skips the callback.
        if (visibleHeight <= 0f) {
            if (visible) {
                Log2.logger.logWarningPair(
                    "ComposeImpression",
                    "$impressionName onLayoutCoordinatesChange() height :: hide ----------------------"
                )
            }
            visible = false
            return
        }

        // visible horizontal range is the overlap of the node and the view
        val left = max(componentWindowBounds.left, composeViewWindowBounds.left)
        val right = min(componentWindowBounds.right, composeViewWindowBounds.right)
        Log2.logger.logPair(
            "ComposeImpression",
            "$impressionName onLayoutCoordinatesChange() : left=${left} right=${right} visibleWidth=${right - left}"
        )
        val visibleWidth = right - left
        // Same rule as the vertical check, for width.
        if (visibleWidth <= 0f) {
            if (visible) {
                Log2.logger.logWarningPair(
                    "ComposeImpression",
                    "$impressionName onLayoutCoordinatesChange() width ::  hide ----------------------"
                )
            }
            visible = false
            return
        }

        val visibleArea = visibleHeight * visibleWidth
        // Visible area divided by the node's full pixel size, times 1000. For example, a 200×100
        // node with 200×50 showing gives 10000/20000×1000 = 500, which passes a threshold of 500.
        // A zero-size node has no height and returns above, so it never reaches this division.
        val visibleRatioCurrent =
            visibleArea.div(visibleWindowBounds.width * visibleWindowBounds.height) * 1000
        Log2.logger.logPair(
            "ComposeImpression",
            "$impressionName onLayoutCoordinatesChange() : isVisibleItem=$visible , visibleRatioCurrent= $visibleRatioCurrent"
        )
        // Only the switch from hidden to visible starts a job, so staying visible across many
        // layout passes yields one impression per entry.
        if (visibleRatioCurrent >= threshold) {
            if (!visible) {
                Log2.logger.logPair(
                    "ComposeImpression",
                    "$impressionName onLayoutCoordinatesChange() show ---------------------"
                )
                visible = true
                // If a job from an earlier entry is still waiting, it is dropped so that only the
                // latest entry can fire.
                showJob?.cancel()
                // Uses the node's own coroutineScope, which Compose cancels when the node is
                // detached, so a pending impression dies with the node.
                showJob = coroutineScope.launch(Dispatchers.Main) {
                    Log2.logger.logPair(
                        "ComposeImpression",
                        "$impressionName onLayoutCoordinatesChange() show-delay-start : $visibleRatioCurrent"
                    )
                    delay(delayMillis)
                    Log2.logger.logTiming(
                        "ComposeImpression",
                        "$impressionName onLayoutCoordinatesChange() show : $threshold , $visibleRatioCurrent , $visible"
                    )
                    // This is the only guard against firing after the node has left view during
                    // the delay, because the hide branches clear the flag without cancelling the
                    // job.
                    if (visible) {
                        onImpression(key.toString())
                    }
                }
            }
        } else {
            // Falling below the threshold only clears the flag, and the next rise above it starts
            // a fresh delay.
            if (visible) {
                Log2.logger.logWarningPair(
                    "ComposeImpression",
                    "$impressionName onLayoutCoordinatesChange() hide : $threshold , $visibleRatioCurrent"
                )
                visible = false
            }
        }
    }

    fun initImpressionName() {
        // The millisecond timestamp makes log names differ between instances that share a key.
        impressionTime = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.KOREA).format(Date())
        impressionName = "impression_${impressionTime}_${key}"
        Log2.logger.logPair(
            "ComposeImpression",
            "$impressionName ImpressionNode >  onModifyUpdate() ${threshold}---------------------"
        )
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // After a detach the flag is cleared, but measuring still goes on below, so
        // updateVisibility can set it again from these coordinates.
        if (!coordinates.isAttached) {
            Log2.logger.logKeyValue(
                "ComposeImpression",
                "$impressionName onLayoutCoordinatesChange() detached *****"
            )
            visible = false
        }

        Log2.logger.logPair(
            "ComposeImpression",
            "$impressionName onLayoutCoordinatesChange()  *****************"
        )
        Log2.logger.logPair(
            "ComposeImpression",
            "$impressionName coordinates.positionInRoot=${coordinates.positionInRoot()}"
        )
        Log2.logger.logPair(
            "ComposeImpression",
            "$impressionName coordinates.positionInWindow=${coordinates.positionInWindow()}"
        )
        Log2.logger.logPair(
            "ComposeImpression",
            "$impressionName coordinates.localToRoot=${coordinates.localToRoot(Offset.Zero)}"
        )
        Log2.logger.logPair(
            "ComposeImpression",
            "$impressionName coordinates.windowToLocal=${coordinates.windowToLocal(Offset.Zero)}"
        )
        Log2.logger.logPair(
            "ComposeImpression",
            "$impressionName coordinates.localBoundingBoxOf=" + "${coordinates.parentCoordinates?.let { coordinates.localBoundingBoxOf(it, true) }}"
        )
        Log2.logger.logPair(
            "ComposeImpression",
            "$impressionName onLayoutCoordinatesChange()  *****************"
        )
        // The same boundsInWindow value is passed for both the node and the view, so the overlap
        // is just the node's window-clipped bounds. The ratio then compares that clipped area with
        // coordinates.size, the node's unclipped size.
        updateVisibility(key,
            coordinates.size,
            coordinates.boundsInWindow(),
            coordinates.boundsInWindow()/*composeView*/)
    }

    /**
     * Empty companion object.
     */
    companion object

}
