package com.renlavel.on.moloco

/**
 * One user event sent to the ad platform's event API: what the user did (MolocoConfig.EventType's
 * type), who did it, and the device it came from, which UserEventPoster fills in just before sending.
 */
data class UserEventRequest(
    val eventType: String,
    val userId: String,
    var device: Device? = null
)

/** The device of a user event: its advertising id and the app's install id. */
data class Device(
    val adId: String,
    val idfv: String
)
