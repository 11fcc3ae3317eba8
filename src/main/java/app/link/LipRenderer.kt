package app.link

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceContour
import com.renlavel.on.product.util.LipContour
import kotlin.math.roundToInt

/**
 * Draws lipstick over a face: takes the lip outlines from a detected face and fills them with a
 * soft-edged colour, on a photo or over the camera preview.
 */
object LipRenderer {

    /** transparency 0 (opaque) .. 1 (clear) as a paint alpha 255 .. 0; values outside are clamped. */
    fun toAlpha(transparency: Float): Int = ((1f - transparency.coerceIn(0f, 1f)) * 255f).roundToInt()

    fun createBlurPaint(colorInt: Int, alpha: Int, blurRadius: Float): Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = colorInt
            // After the colour: setting the colour also replaces the alpha.
            this.alpha = alpha
            if (blurRadius > 0f) maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
        }

    /**
     * The four lip outlines of the face in image coordinates, with the head angles; null when the
     * detector found no lip outline at all.
     */
    fun buildLipContour(face: Face, imageWidth: Int, imageHeight: Int, rotationDegrees: Int = 0): LipContour? {
        val upperTop = face.getContour(FaceContour.UPPER_LIP_TOP)?.points
        val upperBottom = face.getContour(FaceContour.UPPER_LIP_BOTTOM)?.points
        val lowerTop = face.getContour(FaceContour.LOWER_LIP_TOP)?.points
        val lowerBottom = face.getContour(FaceContour.LOWER_LIP_BOTTOM)?.points
        if (upperTop.isNullOrEmpty() && upperBottom.isNullOrEmpty() &&
            lowerTop.isNullOrEmpty() && lowerBottom.isNullOrEmpty()
        ) {
            return null
        }
        return LipContour(
            upperTop = upperTop,
            upperBottom = upperBottom,
            lowerTop = lowerTop,
            lowerBottom = lowerBottom,
            imageWidth = imageWidth,
            imageHeight = imageHeight,
            rotationY = face.headEulerAngleY,
            rotationX = face.headEulerAngleX,
            rotationZ = face.headEulerAngleZ,
            rotationDegrees = rotationDegrees
        )
    }

    /**
     * Fills each contour's lips on the canvas, its points scaled by scaleX/scaleY. With shouldMirror
     * the picture is flipped across mirrorWidth (a front camera preview). isFullFace fills the whole
     * mouth (upper lip top down to lower lip bottom) instead of the two lips. In preview mode the
     * points are turned by previewRotationDegrees about the image centre first.
     */
    fun drawContours(
        canvas: Canvas,
        contours: List<LipContour>,
        paint: Paint,
        scaleX: Float,
        scaleY: Float,
        shouldMirror: Boolean = false,
        mirrorWidth: Int = 0,
        isFullFace: Boolean = false,
        isPreviewMode: Boolean = false,
        previewRotationDegrees: Int = 0
    ) {
        contours.forEach { contour ->
            val map: (PointF) -> PointF = { p ->
                val rotated = if (isPreviewMode && previewRotationDegrees % 360 != 0) {
                    rotate(p, previewRotationDegrees, contour.imageWidth, contour.imageHeight)
                } else p
                val x = rotated.x * scaleX
                PointF(if (shouldMirror) mirrorWidth - x else x, rotated.y * scaleY)
            }
            if (isFullFace) {
                closedPath(contour.upperTop, contour.lowerBottom, map)?.let { canvas.drawPath(it, paint) }
            } else {
                closedPath(contour.upperTop, contour.upperBottom, map)?.let { canvas.drawPath(it, paint) }
                closedPath(contour.lowerTop, contour.lowerBottom, map)?.let { canvas.drawPath(it, paint) }
            }
        }
    }

    /** One outline along [first] and back along [second]; null when both are empty. */
    private fun closedPath(first: List<PointF>?, second: List<PointF>?, map: (PointF) -> PointF): Path? {
        val points = first.orEmpty() + second.orEmpty().asReversed()
        if (points.size < 3) return null
        val path = Path()
        points.map(map).forEachIndexed { index, p ->
            if (index == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y)
        }
        path.close()
        return path
    }

    /** Turns a point of a width x height image by a multiple of 90 degrees into the upright frame. */
    private fun rotate(p: PointF, degrees: Int, width: Int, height: Int): PointF =
        when (((degrees % 360) + 360) % 360) {
            90 -> PointF(height - p.y, p.x)
            180 -> PointF(width - p.x, height - p.y)
            270 -> PointF(p.y, width - p.x)
            else -> p
        }
}
