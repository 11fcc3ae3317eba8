/*
 * Builds a review module in two phases. createBaseItemList filters the module's products, starts
 * requestReviewData and returns a single loading placeholder right away. requestReviewData then
 * fetches review data for those products on the IO dispatcher. It wraps each product in a
 * ProductEntity that carries its reviews and pushes the finished list through sendNewBaseItemList.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.injection.BaseItem
import injection.ViewHolderType
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.RequestReviewData
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.BaseModuleConverter
import app.model.ModuleConvertParams

/**
 * 구매평 02
 *
 * 리뷰 모듈은 각 리뷰에 필요한 데이터를 별도로 추가로 받아와야 사용이 가능
 */
class Review02Converter(moduleConvertParams: ModuleConvertParams) : BaseModuleConverter(moduleConvertParams) {

    /**
     * @param pdList api전송에 필요한 spdNo만 포함한 RawProductItem
     */
    private fun requestReviewData(pdList: List<RawProductItem>) {
        safetyCoroutineScope.launch {
            val baseItems = mutableListOf<BaseItem>()
            // Only non-null spdNo values go into the request, but the whole pdList is still
            // iterated below.
            val pdListParam = pdList.mapNotNull { item ->
                item.spdNo?.let { spdNo -> spdNo }
            }
            val request = RequestReviewData(pdListParam)

            // With no shopRepository, reviewData is null and every entity gets a null review list.
            val reviewData = withContext(Dispatchers.IO) {
                moduleConvertParams.shopRepository?.fetchReview(request)
            }

            pdList.forEach { raw ->
                val viewHolderType = ViewHolderType.REVIEW02_VIEW_HOLDER

                raw.run {
                    showWishButton = true
                    setCommonHolderEntityField(raw)
                }

                val entity = ProductEntity(
                    module = moduleConvertParams.dpShopModule,
                    productItem = raw,
                )

                setCommonHolderEntityField(entity)

                // Only the first map in the response data is consulted, keyed by this product's
                // spdNo, so a product missing from it gets no reviews.
                val data = reviewData?.data?.firstOrNull()?.get(raw.spdNo)
                entity.review = data?.toMutableList()

                baseItems += BaseItem(entity, viewHolderType.ordinal)
            }

            sendNewBaseItemList(baseItems)
        }
    }

    override fun createBaseItemList(): List<BaseItem> {
        // 유효한 포맷의 pdList만 api전송을 위해 따로 리스트로 만들어 보냄.
        val spdNoList = moduleConvertParams.dpShopModule.compositeData?.pd?.run {
            // A product is kept only when both pdNo and spdNo are non-null and non-empty. An empty
            // result still triggers a request.
            filter { pd ->
                val pdNo = pd.pdNo
                return@filter pdNo?.isNotEmpty() == true
                        && pd.spdNo?.isNotEmpty() == true
            }
        } ?: return emptyList()

        requestReviewData(spdNoList)

        return listOf(BaseItem(Unit, ViewHolderType.DUMMY_LOADING_VIEW_HOLDER.ordinal))
    }
}
