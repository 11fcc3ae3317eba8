/*
 * Builds link arguments only for a restored launch whose intent carries data, taking the API type
 * from an intent extra; in every other case create returns null.
 */
package com.renlavel.on.splash

import androidx.annotation.Keep
import app.di2.AppLaunchState

@Keep
data class LinkArgs(
    val apiType: String?,
) {
    companion object {
        fun create(mainProperty: AppLaunchState): LinkArgs? {
            if (!mainProperty.isRestored) return null

            val intent = mainProperty.intent ?: return null
            intent.data ?: return null
            return LinkArgs(
                apiType = mainProperty.intent?.getStringExtra("com.renlavel.on.EXTRA_API_TYPE"),
            )
        }
    }
}
