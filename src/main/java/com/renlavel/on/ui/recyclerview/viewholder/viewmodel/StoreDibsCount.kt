package com.renlavel.on.ui.recyclerview.viewholder.viewmodel

/** How many members have wished a store, as the store wish-count request answers it. */
data class StoreDibsCount(
    var resultCode: String? = null,
    var dibsCount: Int = 0,
)
