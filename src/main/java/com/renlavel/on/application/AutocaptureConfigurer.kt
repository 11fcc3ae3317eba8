package com.renlavel.on.application

import n1.c_2

/**
 * Autocapture configuration block passed to analytics setup in LotteOnApplication.
 */
object AutocaptureConfigurer : (c_2) -> Unit {
    override fun invoke(autocaptureOptions: c_2) {
        autocaptureOptions.c(autocaptureOptions.b())
    }
}
