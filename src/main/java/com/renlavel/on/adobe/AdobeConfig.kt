/*
 * Holds compile-time Adobe SDK constants: production and development app IDs and three mbox
 * identifiers; the SDK initializer configures with PRD_KEY.
 */
package com.renlavel.on.adobe

internal object AdobeConfig{

    /**
    // 퍼블리싱용
    **/
    const val PRD_KEY = "YOUR_ADOBE_LAUNCH_PRODUCTION_APP_ID"

    /**
    // 개발용
    **/
    const val DEV_KEY = "YOUR_ADOBE_LAUNCH_DEVELOPMENT_APP_ID"

    const val MBOX_ID = "target-app-velrito-ban01"
    const val MBOX_ID_VELRITO_MAIN = "target-app-velrito-pop01"
    const val MAIN_BANNER_MBOX_ID = "target-app-main-pop01"


}
