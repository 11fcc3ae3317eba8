package com.renlavel.on.sample.paging.legacy

/** A paged list's owner: asked for the next page when the list reaches its end. */
interface OnNextPageEventListener {
    fun onNext()

    fun hasNextPage(): Boolean

    fun getCurrentPage(): Int
}
