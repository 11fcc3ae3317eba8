package com.renlavel.on.monitor.data

/**
 * One line of the session-id history kept in the debug log: the on_sid in force, where it was set
 * or cleared, and what happened.
 */
data class OnSidHistoryData(
    val onSid: String?,
    val location: String,
    val description: String,
)
