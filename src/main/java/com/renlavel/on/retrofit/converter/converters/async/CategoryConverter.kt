/*
 * Turns a category response into one category view item, and when a main category is picked,
 * fetches that category's own list from its rnklCatInfoApiUrl and stores it as the entity's
 * sub-category list. The received list and the entity are kept in fields so that the listener and
 * the fetch coroutine can reach them. Position 0 is loaded once, before the view item is sent.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.injection.BaseItem
import injection.ViewHolderType
import kotlinx.coroutines.launch
import app.model.DummyModuleBase
import app.model.ModuleConvertParams

class CategoryConverter(moduleConvertParams: ModuleConvertParams) : DummyModuleBase<CategoryResponse>(moduleConvertParams) {
    private var categoryList: List<CategoryResponse.Category>? = null
    /**
     * The fetch coroutine reads this field, so a fetch that returns while it is null is dropped.
     */
    private var currentCategoryEntity: LotteOnCategoryEntity? = null

    override val classInfo: Class<CategoryResponse> = CategoryResponse::class.java

    override fun onReceiveAsyncDataResponse(requestUrl: String, response: CategoryResponse) {
        if (response.categoryList == null) {
            sendEmptyModuleData()
        } else {
            categoryList = response.categoryList

            currentCategoryEntity = LotteOnCategoryEntity(categoryList).apply {
                // Each pick of a main category runs the fetch again for that position.
                mainCategoryChangedListener = { position ->
                    selectedCategory(position)
                }
                setCommonHolderEntityField()
            }

            selectedCategory(0)

            addCategoryView(currentCategoryEntity)
        }
    }

    private fun addCategoryView(categoryEntity: LotteOnCategoryEntity?) {
        if (categoryEntity == null) {
            sendEmptyModuleData()
        } else {
            sendNewBaseItemList(listOf(BaseItem(categoryEntity, ViewHolderType.CATEGORY_VIEW_HOLDER.ordinal)))
        }
    }

    private fun selectedCategory(position: Int) {
        // An out-of-range position, for example 3 on a two-item list, or a missing URL, returns
        // without fetching.
        val receiveData = categoryList?.getOrNull(position) ?: return
        val requestUrl = receiveData.rnklCatInfoApiUrl ?: return

        safetyCoroutineScope.launch {
            val response = moduleConvertParams.shopRepository?.fetchWithFallback(requestUrl, classInfo)
            val responseCategoryList = response?.categoryList ?: return@launch
            val entity = currentCategoryEntity ?: return@launch
            val responseFirstCategory = responseCategoryList.getOrNull(0)

            responseFirstCategory?.apply {
                // Only the first returned entry is flagged, and only when its id equals the picked
                // category's id.
                isSelected = this.dispCatId == receiveData.dispCatId
            }

            // This is set when the request completes, which can be after the entity has already
            // been sent.
            entity.subCategoryList = responseCategoryList
        }
    }
}
