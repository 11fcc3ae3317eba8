/*
 * Builds the header settings for each mall type. Every type shows the talk icon except TEMP_MORE,
 * and none shows the notification icon. Only LOTTE_MART registers with the event bus and sets
 * usingShippingPoint; the other types leave that at HeaderFeature's default.
 */
package mall.config

import app.header.MallType
import com.renlavel.on.config.HeaderFeature

fun MallType.createHeaderFeature(): HeaderFeature {
    // There is no else branch, so adding a MallType value stops compiling until it gets a case
    // here.
    return when (this) {
        MallType.LOTTE_ON -> HeaderFeature(
            shouldDisplayTalkIcon = true,
            shouldDisplayNotificationIcon = false,
            shouldRegisterEventBus = false,
        )

        MallType.EL_LOTTE_PREMIUM,
        MallType.EL_LOTTE,
        -> HeaderFeature(
            shouldDisplayTalkIcon = true,
            shouldDisplayNotificationIcon = false,
            shouldRegisterEventBus = false,
        )

        MallType.LOTTE_MART -> HeaderFeature(
            shouldDisplayTalkIcon = true,
            shouldDisplayNotificationIcon = false,
            shouldRegisterEventBus = true,
            usingShippingPoint = true,
        )

        MallType.LOTTE_TOY -> HeaderFeature(
            shouldDisplayTalkIcon = true,
            shouldDisplayNotificationIcon = false,
            shouldRegisterEventBus = false,
        )

        MallType.TEMP_MORE -> HeaderFeature(
            shouldDisplayTalkIcon = false,
            shouldDisplayNotificationIcon = false,
            shouldRegisterEventBus = false,
        )
    }
}

/** The same factory for callers that write HeaderFeatureFactory.createHeaderFeature(mallType). */
object HeaderFeatureFactory {
    /**
     * Delegates to the extension function, so both ways of calling give identical settings.
     */
    fun createHeaderFeature(mallType: MallType): HeaderFeature = mallType.createHeaderFeature()
}
