/*
 * Contour listener that forwards each list of lip contours to the activity's lip overlay drawing.
 */
package com.renlavel.on.product.activity

import com.renlavel.on.product.util.LipContour

internal class ContourUpdateCallback(private val activity: AiMakeupActivity) : (List<LipContour>) -> Unit {
    override fun invoke(contours: List<LipContour>) {
        AiMakeupActivity.`drawLipOverlayFor`(activity, contours)
    }
}
