/*
 * Holds a video banner module's list of composite data and an optional list URL. equals, hashCode
 * and toString cover both fields, so two instances with equal content compare equal.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.CompositeData

class VideoBannerEntity(
         val videoList: List<CompositeData>,
        val videoListUrl: String?
) : ModuleHolderEntity(){
    override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is VideoBannerEntity) return false
                if (videoList != other.videoList) return false
                if (videoListUrl != other.videoListUrl) return false

                return true
        }

        override fun hashCode(): Int {
                var result = videoList.hashCode()
                // A null URL adds 0, so equal objects always get the same hash.
                result = 31 * result + (videoListUrl?.hashCode() ?: 0)
                return result
        }

        override fun toString(): String {
                return "VideoBannerEntity(videoList=$videoList, videoListUrl=$videoListUrl)"
        }


}
