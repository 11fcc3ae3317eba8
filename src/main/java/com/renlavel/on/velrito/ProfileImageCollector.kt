/*
 * Collects the event bus and hands each profile image change event to a new handler for the
 * activity.
 */
package com.renlavel.on.velrito

import app.eventbus.EventBus
import com.renlavel.on.eventBus.BusEvent

class ProfileImageCollector(private val activity: VelriToActivity) {
    suspend fun start() {
        ProfileImageFilterFlow(EventBus.instance.eventFlow)
            .collect { ProfileImageHandler(activity).handle(it as BusEvent.ProfileImageChanged) }
    }
}
