/*
 * Turns an operate module into at most one list item, choosing the holder by module id. Video
 * banner modules get a video text banner item only when the composite data has a non-empty vod.
 * day_01 gets a D-day item only while the first display set's end time is still ahead, and that
 * time is copied onto the entity. Any other module id, or a failed check, gives an empty list.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class CompositeDataConverter(moduleConvertParams: ModuleConvertParams): BaseModuleConverter(moduleConvertParams) {
    override fun createBaseItemList(): List<BaseItem> {
        val mList = mutableListOf<BaseItem>()
        CompositeDataEntity(moduleConvertParams.module).also { entity ->
            setCommonHolderEntityField(entity)
            when(moduleId) {
                "video_banner_01", "video_banner_02", "video_banner_03" -> {
                    if (!entity.compositeData?.vod.isNullOrEmpty()) {
                        mList.add(BaseItem(entity, ViewHolderType.VIDEO_TEXT_BANNER_VIEW_HOLDER.ordinal))
                    } else {
                        // This returns from createBaseItemList itself, not just from the inline
                        // also block.
                        return emptyList()
                    }
                }
                "day_01" -> {
                    // Only the first display set is checked; a null or empty list adds no item.
                    moduleConvertParams.module.dpSetList
                        ?.getOrNull(0)?.let { dpSet ->
                            val endDate = dpSet.dpEndDttm ?: ""
                            // A null end date becomes empty and ends with no item. A non-empty one
                            // must match the pattern, with Z as an offset such as +0900, or Joda's
                            // parse throws.
                            if (endDate.isEmpty()) return emptyList()
                            // Shown only while the display end time is still ahead
                            val isDDay = DateTime.now() < DateTime.parse(endDate, DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
                            if (isDDay)  {
                                // The end time is copied onto the entity so it travels with the
                                // D-day item.
                                entity.dpEndDttm = endDate
                                mList.add(BaseItem(entity, ViewHolderType.DDAY_VIEW_HOLDER.ordinal))
                            }
                        }
                }
            }
        }
        return mList
    }
}
