/*
 * Forwards a boolean slide popup result to the activity's update method.
 */
package com.renlavel.on.velrito

class SlidePopupResultAction(private val activity: VelriToActivity) : Function1<Boolean, Unit> {

    override fun invoke(result : Boolean) {
        activity.updateSlidePopup(result)
    }
}
