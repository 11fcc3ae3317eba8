/*
 * Holds one mall's event popup show time and latest event number.
 */
package com.renlavel.on.retrofit.model

data class PopupInfoLocalStore(
    val mallNo: String,
    val eventShowTime: Long,
    val eventLatestNo: Long,
)
