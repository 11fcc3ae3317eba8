/*
 * Notification count with result code and message, defaulting to zero and null.
 */
package com.renlavel.on.retrofit.model

data class ChatCountData(val notiCount: Int = 0, val resultCode :String? = null, val resultMsg :String? = null)
