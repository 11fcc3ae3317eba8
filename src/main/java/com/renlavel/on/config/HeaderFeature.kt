package com.renlavel.on.config

/**
 * What a mall's main header shows and does: the talk icon, the notification icon, and whether it
 * registers for event-bus updates.
 */
data class HeaderFeature(
    val shouldDisplayTalkIcon: Boolean,
    val shouldDisplayNotificationIcon: Boolean,
    val shouldRegisterEventBus: Boolean,
)
