/*
 * Turns on session tracking as the only Amplitude autocapture option by adding sessions to the
 * builder.
 */
package com.renlavel.on.application

import com.amplitude.android.AutocaptureOptionsBuilder

object AutocaptureConfigurer : (AutocaptureOptionsBuilder) -> Unit {
    override fun invoke(autocaptureOptions: AutocaptureOptionsBuilder) {
        with(autocaptureOptions) { +sessions }
    }
}
