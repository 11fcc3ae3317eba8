package com.renlavel.on.config

/**
 * What a mall's main header shows and does: the talk icon, the notification icon, whether it
 * registers for event-bus updates, the shipping point and a sub mall logo.
 */
data class HeaderFeature(
    val shouldDisplayTalkIcon: Boolean,
    val shouldDisplayNotificationIcon: Boolean,
    val shouldRegisterEventBus: Boolean,
    /** The header shows the member's shipping point under the logo. */
    val usingShippingPoint: Boolean = false,
    /** The header shows the logo of a mall inside the mall. */
    val usingSubMall: Boolean = false,
)
