/*
 * Builds at most one item, a theme product holder made from the first dpSet's compositeData. It is
 * added only when that data holds five or more products; otherwise an empty list is returned.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams

class ProductThemeSixConverter(moduleConvertParams: ModuleConvertParams) :
   BaseModuleConverter(moduleConvertParams) {
   override fun createBaseItemList(): List<BaseItem> {
      val baseItemList = mutableListOf<BaseItem>()

      // A missing dpSetList, an empty dpSetList or a null compositeData skips every block below,
      // and the empty list is returned.
      moduleConvertParams.moduleHolderEntity.dpSetList?.let { dpSetList ->

         dpSetList.getOrNull(0)?.let { data ->

            data.compositeData?.let { compositeData ->
               val productItemCount = compositeData.pd?.size?:0
               // A null pd counts as 0 products. With 4 products the result is empty, and with 5
               // it holds one item.
               if (productItemCount < 5) { // 5개 미만일 때는 시현하지 않는다
                  return@createBaseItemList baseItemList
               }

               ProductEntity(
                  moduleConvertParams.moduleHolderEntity
               ).apply {
                  // The constructor takes only the holder entity, so the product data is set
                  // afterward and before the common fields are applied.
                  this.compositeData = compositeData
                  setCommonHolderEntityField(this)
                  baseItemList.add(
                     BaseItem(
                        this,
                        ViewHolderType.THEME_PRODUCT_SIX_HOLDER.ordinal
                     )
                  )
               }
            }
         }
      }
      return baseItemList
   }
}
