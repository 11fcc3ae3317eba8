package com.renlavel.on.core

import com.renlavel.on.BuildConfig

/**
 * Build-wide switches of the app core.
 */
object Lotte {
    /** Answers API calls from the bundled mock JSON instead of the network; debug builds only. */
    @JvmField
    val MOCK_DATA: Boolean = BuildConfig.DEBUG
}
