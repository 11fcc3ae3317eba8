/*
 * Builds at most one big background image banner item from the module's origin data, and emits
 * nothing when there is no image.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.module.operate.ImageEntity

class ImageBannerBigConverter(moduleConvertParams: ModuleConvertParams) :
    BaseModuleConverter(moduleConvertParams) {

    override fun createBaseItemList(): List<BaseItem> {
        return ImageEntity(moduleConvertParams.originData)
            .apply { setCommonHolderEntityField(this) }
            .run {
                // These returns leave createBaseItemList directly. A null or empty img list falls
                // through to the empty result, so the entity built above is discarded.
                compositeData?.img?.let {
                    if (it.isNotEmpty()) {
                        return listOf(
                            BaseItem(
                                this,
                                ViewHolderType.BACKGROUND_IMAGE_BANNER_BIG_VIEW_HOLDER.ordinal
                            )
                        )
                    }
                }
                return emptyList()
            }
    }

}
