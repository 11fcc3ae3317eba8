/*
 * Wraps one nullable, mutable subtitle string as a data class.
 */
package com.renlavel.on.retrofit.model

data class SubTitleText(
    var text: String?
)
