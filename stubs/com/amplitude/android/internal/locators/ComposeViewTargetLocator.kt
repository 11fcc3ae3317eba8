// Stand-in for Amplitude's ComposeViewTargetLocator (autocapture of Compose elements); it keeps the
// logger it is given and locates nothing, since this build sends no element interactions.
package com.amplitude.android.internal.locators

import app.log2.Logger

class ComposeViewTargetLocator(private val logger: Logger)
