/*
 * Holds a single nullable Int, which is null by default.
 */
package com.renlavel.on.retrofit.model

data class HtmlData(
    var tmp: Int? = null,

    )
