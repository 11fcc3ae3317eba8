package com.renlavel.on.ui.dialog

/** One image page of an event popup: the image address and its text for screen readers. */
data class ImageDataListItem(
    val url: String?,
    val description: String?
)
