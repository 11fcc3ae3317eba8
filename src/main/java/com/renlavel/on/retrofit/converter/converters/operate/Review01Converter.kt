/*
 * Shows up to three products with reviews: first as a loading placeholder, then as a
 * REVIEW_THREE_VIEW_HOLDER item once the review request finishes. createBaseItemList keeps the
 * products that have both pdNo and spdNo, builds the ReviewEntity, starts requestReviewData and
 * returns the placeholder at once. The coroutine later fills reviewsMap and hands the new item to
 * sendNewBaseItemList.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.RequestReviewData
import com.renlavel.on.retrofit.model.module.operate.ReviewEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Review01Converter(
    moduleConvertParams: ModuleConvertParams
) : BaseModuleConverter(moduleConvertParams) {

    private fun requestReviewData(
        reviewEntity: ReviewEntity,
        pdList: List<RawProductItem>
    ) {
        safetyCoroutineScope.launch {
            val spdNo = mutableListOf<String>()

            pdList.forEach { item ->
                item.spdNo?.run { spdNo.add(this) }
            }

            val requestData = RequestReviewData(spdNos = spdNo)
            // The fetch runs on the IO dispatcher. A missing shopRepository or response leaves
            // reviewsMap null, but the review item is still sent.
            val response = withContext(Dispatchers.IO) {
                moduleConvertParams.shopRepository?.fetchReview(requestData)
            }

            reviewEntity.reviewsMap = response?.data?.firstOrNull()

            sendNewBaseItemList(
                listOf(
                    BaseItem(
                        reviewEntity,
                        ViewHolderType.REVIEW_THREE_VIEW_HOLDER.ordinal
                    )
                )
            )
        }
    }

    override fun createBaseItemList(): List<BaseItem> {
        if (moduleConvertParams.module.compositeData?.pd.isNullOrEmpty()) return listOf()

        val pdList = moduleConvertParams.module.compositeData?.pd?.filter {
            !it.pdNo.isNullOrEmpty() && !it.spdNo.isNullOrEmpty()
        }?.let {
            // Only the first three qualifying products are kept, in their original order.
            it.take(3)
        } ?: return listOf()

        val reviewEntity = ReviewEntity(pdList)

        // This runs before the request starts, so the entity is fully set up by the time the
        // coroutine sends it.
        setCommonHolderEntityField(reviewEntity)

        requestReviewData(reviewEntity, pdList)

        return listOf(
            BaseItem(
                Unit,
                ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal
            )
        )
    }
}
