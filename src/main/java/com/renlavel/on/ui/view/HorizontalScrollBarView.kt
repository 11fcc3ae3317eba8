/*
 * Draws a horizontal bar made of a full-width rounded track and a left-aligned rounded thumb. The
 * thumb's width follows a progress value that is eased toward its target on display frames.
 * animateToProgress sets the target, and a Choreographer frame callback reposts itself while the
 * view is attached; each frame it moves a fraction of the remaining distance and invalidates.
 * Attribute values are read once at construction, and the corner radius defaults to half the bar
 * height at first measure.
 */
package com.renlavel.on.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Choreographer
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.math.max
import resources.StyleableIds

@StabilityInferred(parameters = 0)
class HorizontalScrollBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // ---- 스타일 속성 ----
    var trackColor: Int = 0xFFDDDDDD.toInt()
        set(value) {
            field = value
            trackPaint.color = value
            invalidate()
        }

    var progressColor: Int = 0xFF000000.toInt()
        set(value) {
            field = value
            progressPaint.color = value
            invalidate()
        }

    var barHeightPx: Float = dpToPx(4f)
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var minThumbPx: Float = dpToPx(24f)
        set(value) {
            field = value
            invalidate()
        }

    /**
     * A value of zero or below means onMeasure sets the radius to half of barHeightPx.
     */
    var radiusPx: Float = -1f
        set(value) { field = value; invalidate() }

    // ---- 진행 상태 ----
    private var targetProgress = 0f
    private var currentProgress = 0f
    private var dragging = false

    // ---- 애니메이션 관련 ----
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = trackColor }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = progressColor }

    private val choreographer = Choreographer.getInstance()
    private var isAnimating = false
    private var fastSpeed = 0.55f
    private var slowSpeed = 0.25f

    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            val speed = if (dragging) fastSpeed else slowSpeed
            // Each frame covers a fixed share of the remaining gap. Moving from 0 toward 1 at
            // slowSpeed 0.25 gives 0.25, then 0.4375, then about 0.578.
            currentProgress += (targetProgress - currentProgress) * speed

            // 목표 근접 시 고정
            if (kotlin.math.abs(targetProgress - currentProgress) < 0.002f) {
                currentProgress = targetProgress
            }
            invalidate()

            // The loop keeps reposting while attached, even after reaching the target;
            // onDetachedFromWindow clears the flag so the next frame stops it.
            if (isAnimating) {
                choreographer.postFrameCallback(this)
            }
        }
    }

    init {
        // The setters run here and update the paints, which is why this block comes after the
        // paint fields.
        context.obtainStyledAttributes(attrs, StyleableIds.HorizontalScrollBarView, 0, 0).apply {
            trackColor    = getColor(4, trackColor)
            progressColor = getColor(3, progressColor)
            barHeightPx   = getDimension(0, barHeightPx)
            minThumbPx    = getDimension(2, minThumbPx)
            radiusPx      = getDimension(1, radiusPx)
            recycle()
        }
    }

    /**
     * progress: 0f..1f
     * dragging = true면 빠르게, false면 천천히
     */
    fun animateToProgress(progress: Float, dragging: Boolean) {
        targetProgress = progress.coerceIn(0f, 1f)
        this.dragging = dragging
        // A running loop reads the new target on its next frame, so a callback is posted only when
        // none is active.
        if (!isAnimating && isAttachedToWindow) {
            isAnimating = true
            choreographer.postFrameCallback(frameCallback)
        }
    }

    private fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onAttach 시 현재 상태 기준으로 애니메이션 루프만 보장
        if (!isAnimating) {
            isAnimating = true
            choreographer.postFrameCallback(frameCallback)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAnimating = false
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val w = width.toFloat()
        val top = (h - barHeightPx) / 2f
        val bottom = top + barHeightPx
        val radius = radiusPx

        // 트랙
        canvas.drawRoundRect(0f, top, w, bottom, radius, radius, trackPaint)

        // 썸(애니메이션 적용: currentProgress 기반)
        val rawLen = w * currentProgress.coerceIn(0f, 1f)
        // A zero target still draws minThumbPx. Otherwise the thumb is never shorter than
        // minThumbPx: width 200 and progress 0.05 give 10, which is raised to minThumbPx.
        val progressWidth = if (targetProgress <= 0f) minThumbPx else max(minThumbPx, rawLen)
        // Capped at the view width so a large minThumbPx cannot draw past the track.
        val drawWidth = progressWidth.coerceAtMost(w)
        canvas.drawRoundRect(0f, top, drawWidth, bottom, radius, radius, progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = barHeightPx.toInt()
        val height = resolveSize(desiredHeight, heightMeasureSpec)
        // Width is taken from the spec size in every mode; only the height uses barHeightPx as the
        // wanted size.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, height)
        // Uses barHeightPx rather than the resolved height, so the radius does not depend on the
        // height the parent grants.
        if (radiusPx <= 0f) radiusPx = barHeightPx / 2f
    }
}
