/*
 * Request listener that also receives the loaded tag repository, which may be null.
 */
package com.beltevik.sdk.viewer

import com.beltevik.sdk.viewer.internal.tags.repository.Tag2DRepository
import proguard.KeepPublic

@KeepPublic
interface TagsRequestListener : RequestListener {
    fun onTagsReady(tag2DRepository: Tag2DRepository?)
}
