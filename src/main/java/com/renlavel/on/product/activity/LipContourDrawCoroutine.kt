/*
 * Paints lipstick onto a copy of a photo: one lip contour is built per face, faces without a
 * contour are logged and dropped, and the rest are drawn with a blurred paint in the given color.
 */
package com.renlavel.on.product.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.google.mlkit.vision.face.Face
import app.link.LipRenderer
import app.logging.Log2
import com.renlavel.on.product.util.LipContour

internal suspend fun `LipContourDrawCoroutine`(transparency: Float, originalBitmap: Bitmap, faces: List<Face>, colorInt: Int, activity: AiMakeupActivity): Bitmap {
    val alpha: Int = LipRenderer.`toAlpha`(transparency)

    // Drawing goes into a mutable ARGB_8888 copy, so the caller's bitmap stays unchanged and
    // Canvas can draw on it.
    val resultBitmap: Bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
    val canvas: Canvas = Canvas(resultBitmap)

    // 얼굴에서 입술 윤곽선 데이터 추출
    val contours: List<LipContour> = faces.mapNotNull { face ->
        val contour: LipContour? = LipRenderer.`buildLipContour`(face, resultBitmap.width, resultBitmap.height)
        // mapNotNull drops faces with no contour; for example, 2 faces with one failure give 1
        // contour.
        if (contour == null) {
            Log2.logger.`logWarningPair`(AiMakeupActivity.tag, "Failed to extract lip contour from face")
        }
        contour
    }
    Log2.logger.`logKeyValue`(AiMakeupActivity.tag, "Extracted ${contours.size} lip contour(s) from ${faces.size} face(s)")
    if (contours.isEmpty() && faces.isNotEmpty()) {
        Log2.logger.`logWarningPair`(AiMakeupActivity.tag, "No lip contours extracted from ${faces.size} detected face(s). This may indicate that faces are detected but lip contours are not available.")
    }

    // 페인트 생성
    val paint: Paint = LipRenderer.`createBlurPaint`(colorInt, alpha, 8f)

    // 입술 윤곽 그리기
    if (contours.isNotEmpty()) {
        // This is still-image drawing, so preview mode is off with no rotation or mirroring; with
        // no contours the copy is returned unpainted.
        LipRenderer.`drawContours`(canvas, contours, paint, 1f, 1f, isPreviewMode = false, previewRotationDegrees = 0, isFullFace = activity.isFullFace, shouldMirror = false)
    }

    return resultBitmap
}
