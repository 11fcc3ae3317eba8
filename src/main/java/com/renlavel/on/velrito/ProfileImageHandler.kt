/*
 * Reloads the activity's data after a profile image change, but only when the change succeeded.
 */
package com.renlavel.on.velrito

import com.renlavel.on.eventBus.BusEvent

class ProfileImageHandler(private val activity: VelriToActivity) {
    fun handle(event: BusEvent.ProfileImageChanged) {
        if (event.isSuccess) activity.refreshVelriToData()
    }
}
