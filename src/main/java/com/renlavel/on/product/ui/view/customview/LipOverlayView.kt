package com.renlavel.on.product.ui.view.customview

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import com.renlavel.on.product.util.LipContour
import app.link.LipRenderer

/**
 * Draws lip contours over a camera frame, scaled to fill the view with the aspect ratio kept and
 * the overflow cropped evenly on both sides.
 */
class LipOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var colorInt = 0
    private var alpha = 0
    private var mirrored = false
    var currentContours: List<LipContour> = emptyList()
    var previousContours: List<LipContour> = emptyList()
    var fullLipMode = false

    private val lipPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // The 16px blur softens the fill edges.
        maskFilter = BlurMaskFilter(16f, BlurMaskFilter.Blur.NORMAL)
    }

    data class Quad(val width: Float, val height: Float, val offsetX: Float, val offsetY: Float)

    /**
     * 컨투어 목록을 업데이트하고 다시 그리기를 요청합니다.
     */
    fun setContours(
        contours: List<LipContour>,
        colorInt: Int,
        transparency: Float,
        mirrored: Boolean,
        isFullLipMode: Boolean
    ) {
        // 이전 컨투어와 새 컨투어 사이에 보간 적용
        val newContours = if (previousContours.isNotEmpty() && contours.isNotEmpty()) {
            // Each update moves 30% toward the new points. For example, a point at x=100 followed
            // by frames at 200 gives 130, then 151.
            interpolateContours(previousContours, contours)
        } else {
            contours
        }
        
        // 이전 컨투어를 설정하고 현재 컨투어 업데이트
        currentContours = newContours
        /**
         * The smoothed result is stored, not the raw input, so each frame eases from the last
         * drawn shape. clearContours resets this.
         */
        previousContours = newContours
        
        this.colorInt = colorInt
        this.alpha = LipRenderer.toAlpha(transparency)
        this.mirrored = mirrored
        this.fullLipMode = isFullLipMode
        
        // 페인트 속성 업데이트
        lipPaint.color = colorInt
        /**
         * Alpha must be set after the color, because setting the color also replaces the paint's
         * alpha.
         */
        lipPaint.alpha = alpha

        // 다시 그리기 요청
        invalidate()
    }

    /**
     * 스타일 속성만 업데이트하고 컨투어 좌표는 유지합니다.
     */
    fun updateStyle(colorInt: Int, transparency: Float, mirrored: Boolean, isFullLipMode: Boolean) {
        this.colorInt = colorInt
        this.alpha = LipRenderer.toAlpha(transparency)
        this.mirrored = mirrored
        this.fullLipMode = isFullLipMode
        
        // 페인트 속성 업데이트
        lipPaint.color = colorInt
        lipPaint.alpha = alpha
        
        // Style changes redraw only when there is something to draw.
        if (currentContours.isNotEmpty()) {
            invalidate()  // 다시 그리기 요청
        }
    }

    /**
     * 현재 컨투어를 지웁니다.
     */
    fun clearContours() {
        currentContours = emptyList()
        previousContours = emptyList()
        invalidate()
    }

    /**
     * 두 컨투어 목록 사이에 선형 보간을 수행합니다.
     * @param oldContours 이전 컨투어 목록
     * @param newContours 새 컨투어 목록
     * @return 보간된 컨투어 목록
     */
    fun interpolateContours(oldContours: List<LipContour>, newContours: List<LipContour>): List<LipContour> {
        // Smoothing is skipped, and the new contours are used as they are, when the contour count,
        // image size or point count differs.
        return if (oldContours.size != newContours.size) {
            newContours  // 크기가 다르면 보간 없이 새 컨투어 반환
        } else {
            val interpolationFactor = 0.3f // 30%의 새 컨투어로 이동
            
            oldContours.zip(newContours).map { (oldContour, newContour) ->
                if (oldContour.imageWidth == newContour.imageWidth && 
                    oldContour.imageHeight == newContour.imageHeight) {
                    
                    // 모든 점 목록에 대해 보간 수행
                    LipContour(
                        upperTop = interpolatePoints(oldContour.upperTop, newContour.upperTop, interpolationFactor),
                        upperBottom = interpolatePoints(oldContour.upperBottom, newContour.upperBottom, interpolationFactor),
                        lowerTop = interpolatePoints(oldContour.lowerTop, newContour.lowerTop, interpolationFactor),
                        lowerBottom = interpolatePoints(oldContour.lowerBottom, newContour.lowerBottom, interpolationFactor),
                        imageWidth = newContour.imageWidth,
                        imageHeight = newContour.imageHeight,
                        rotationDegrees = newContour.rotationDegrees,
                        rotationX = newContour.rotationX,
                        rotationY = newContour.rotationY,
                        rotationZ = newContour.rotationZ
                    )
                } else {
                    // 이미지 크기가 변경된 경우 새 컨투어 사용
                    newContour
                }
            }
        }
    }

    /**
     * 두 점 목록 사이에 선형 보간을 수행합니다.
     * @param oldPoints 이전 점 목록
     * @param newPoints 새 점 목록
     * @param factor 보간 계수 (0.0~1.0)
     * @return 보간된 점 목록
     */
    fun interpolatePoints(oldPoints: List<PointF>?, newPoints: List<PointF>?, factor: Float): List<PointF>? {
        // If either list is null, the new list is used without smoothing.
        return if (oldPoints == null || newPoints == null) {
            newPoints
        } else if (oldPoints.size != newPoints.size) {
            newPoints  // 크기가 다르면 보간 없이 새 목록 반환
        } else {
            oldPoints.zip(newPoints).map { (oldPoint, newPoint) ->
                PointF(
                    oldPoint.x + (newPoint.x - oldPoint.x) * factor,
                    oldPoint.y + (newPoint.y - oldPoint.y) * factor
                )
            }
        }
    }

    override fun onDraw(c: Canvas) {
        // A zero width or height would make the aspect ratios below divide by zero.
        if (currentContours.isEmpty() || width == 0 || height == 0) return

        // The image size and rotation of the first contour are used for the whole set.
        val first = currentContours[0]

        /* 1) 회전 보정 후 소스 Bitmap 크기 계산 */
        val (bmpW, bmpH) = when (first.rotationDegrees) {
            // A 90 or 270 degree frame is upright with its sides swapped. For example, 640x480
            // becomes 480x640.
            90 -> first.imageHeight to first.imageWidth
            180 -> first.imageWidth to first.imageHeight
            270 -> first.imageHeight to first.imageWidth
            else -> first.imageWidth to first.imageHeight
        }

        /* 2) 비율을 유지한 채 캔버스를 가득 채우도록 확대하고 중앙에 배치 */
        val containerAspect = width.toFloat() / height
        val bitmapAspect = bmpW.toFloat() / bmpH.toFloat()

        // For example, a 1080x1920 view (0.5625) and a 480x640 frame (0.75) take the else branch:
        // width 1440, offsetX -180.
        val quad = if (containerAspect > bitmapAspect) {
            val scaledHeight = width / bitmapAspect
            val offsetY = (height - scaledHeight) / 2f
            Quad(width.toFloat(), scaledHeight, 0f, offsetY)
        } else {
            val scaledWidth = height * bitmapAspect
            val offsetX = (width - scaledWidth) / 2f
            Quad(scaledWidth, height.toFloat(), offsetX, 0f)
        }

        val (drawW, drawH, offsetX, offsetY) = quad

        // With the aspect ratio kept, fx and fy match. In the example above both are 3.
        val fx = drawW / bmpW
        val fy = drawH / bmpH

        val saveCount = c.save()
        c.translate(offsetX, offsetY)

        try {
            LipRenderer.drawContours(
                c,
                currentContours,
                lipPaint,
                fx,
                fy,
                mirrored,
                drawW.toInt(),
                fullLipMode
            )
        } finally {
            // Restored in finally, so a failure in drawing cannot leave the canvas translated.
            c.restoreToCount(saveCount)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The scale depends on the view size, so a resize needs a redraw.
        if (currentContours.isNotEmpty() && (w != oldw || h != oldh)) {
            invalidate()
        }
    }
}
