/*
 * Starts the Adobe Mobile SDK once per process. The private constructor binds the application,
 * sets error-only logging and registers six extensions. It then starts the core and configures it
 * with the production app ID inside the start callback. Callers get the single instance through
 * getInstance, which builds it on the first call.
 */
package com.renlavel.on.adobe

import android.app.Application
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Audience
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.UserProfile
import com.renlavel.on.adobe.AdobeConfig.PRD_KEY

class AdobeSDKInit private constructor(application: Application) {
    /**
     * This is fixed to PRD_KEY, so using DEV_KEY means changing this line.
     */
    private val mAppKey: String = PRD_KEY

    init {

        MobileCore.setApplication(application)
        MobileCore.setLogLevel(LoggingMode.ERROR) // Use LoggingMode.DEBUG for more detailed logging
        try {

            Audience.registerExtension()
            Target.registerExtension()
            UserProfile.registerExtension()
            Identity.registerExtension()
            Lifecycle.registerExtension()
            Signal.registerExtension()

            MobileCore.start(object : AdobeCallback<Any?> {
                override fun call(value: Any?) {
                    // Configuration runs only once start has called back, which is after every
                    // extension above is registered.
                    MobileCore.configureWithAppID(mAppKey)
                }
            })

        } catch (e: Exception) {

            // Any failure in registration or start is only printed, and the instance is still
            // created.
            e.printStackTrace()
        }

    }

    companion object {
        @Volatile
        private var instance: AdobeSDKInit? = null

        /**
         * Synchronizing the check and the create means the constructor, and with it the SDK setup,
         * runs at most once. Later calls ignore their application argument.
         */
        @Synchronized
        fun getInstance(application: Application): AdobeSDKInit {
            var init = instance
            if (init == null) {
                init = AdobeSDKInit(application)
                instance = init
            }
            return init
        }
    }
}
