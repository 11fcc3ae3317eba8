/*
 * Handles a face detection result for an activity that is still alive: detected faces are stored
 * and lipstick is drawn on the bitmap, while an empty result or any exception restores the preview
 * instead.
 */
package com.renlavel.on.product.activity

import android.graphics.Bitmap
import app.logging.Log2
import com.google.mlkit.vision.face.Face

internal suspend fun `FaceDetectionCoroutine`(activity: AiMakeupActivity, faces: List<Face>, originalBitmap: Bitmap, colorInt: Int, transparency: Float) {
    // Returns without touching the activity once isAlive reports it gone, so no preview or drawing
    // work starts.
    if (!AiMakeupActivity.isAlive(activity)) {
        return
    }

    try {
        Log2.logger.`logKeyValue`(AiMakeupActivity.tag, "Face detection result: ${faces.size} face(s) detected")

        if (faces.isNotEmpty()) {
            AiMakeupActivity.setFaces(activity, faces)

            AiMakeupActivity.`drawLipstickSuspend`(activity, originalBitmap, faces, colorInt, transparency)
        } else {
            Log2.logger.`logWarningPair`(AiMakeupActivity.tag, "No faces detected in image (size: ${originalBitmap.width}x${originalBitmap.height})")
            AiMakeupActivity.restorePreviewFor(activity)
        }
    } catch (e: Exception) {
        Log2.logger.`logWithCause`(AiMakeupActivity.tag, "Failed to process face detection result error : ${e.message}", e)
        AiMakeupActivity.restorePreviewFor(activity)
    }
}
