package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import app.util.DeviceUtils
import com.renlavel.on.retrofit.converter.converters.DSearch05CategoryResponse
import com.renlavel.on.retrofit.converter.converters.DSearch05SubTabEntity

/**
 * 검색 카테고리 관련 유틸리티
 *
 */
object SearchCategoryUtils {
    /**
     * 카테고리 보기 형식에 맞는 아이템 간 간격과 가장자리 간격을 계산
     * @return 아이템 간 간격 to 가장자리 간격 px 값 Pair
     *
     */
    fun createItemDecoration(
        context: Context,
        type: String?,
        gridColumn: Int,
        paddingPx: Int
    ): Pair<Int, Int> {
        val screenWidth = DeviceUtils.getScreenWidth()
        // A null or unknown type is laid out like "grid". A list of 5 or more columns keeps an 8dp
        // edge.
        val defaultEdgePaddingDp: Float = when (type) {
            "list" -> { if (gridColumn < 5) 0F else 8F}
            "grid" -> 9F
            else -> 9F
        }
        val defaultEdgePadding = DeviceUtils.dpToPx(context, defaultEdgePaddingDp)

        // Lists use 10dp between items and everything else uses 2dp. Lists under 5 columns replace
        // this below.
        val itemPadding = DeviceUtils.dpToPx(context, when (type) {
            "list" -> 10F
            "grid" -> 2F
            else -> 2F
        })

        // Short lists spread the leftover width over gridColumn + 1 equal gaps. For example, a
        // 1080px screen, paddingPx 300, 3 columns and a 0 edge give (1080 - 900) / 4 = 45px. The
        // result is negative once paddingPx * gridColumn exceeds the screen width.
        val tempItemPadding = if (type == "list" && gridColumn < 5) {
            (screenWidth - (paddingPx * gridColumn) - (defaultEdgePadding * 2)) / (gridColumn + 1)
        } else {
            itemPadding
        }

        // toInt truncates both values toward zero.
        return tempItemPadding.toInt() to defaultEdgePadding.toInt()
    }

    /**
     * 선택된 탭의 카테로리 목록 반환
     */
    fun DSearch05SubTabEntity.getSelectedTabCategories(): List<DSearch05CategoryResponse.TabItem.Category>? =
        tabList.firstOrNull { it.isSelected }?.let { it as? DSearch05SubTabEntity.Tab }?.searchTabItem?.categoryList

    /**
     * 선택된 카테고리 인덱스 반환
     */
    fun List<DSearch05CategoryResponse.TabItem.Category>.indexOfSelectedCategory(): Int =
        indexOfFirst { it.isSelected }.takeIf { it >= 0 } ?: 0

    /**
     * 선택된 카테고리 보기 형식 반환
     */
    fun DSearch05SubTabEntity.getSelectedCategoryViewType(): String? =
        tabList.firstOrNull { it.isSelected }?.let { it as? DSearch05SubTabEntity.Tab }?.categoryViewType

    /**
     * 선택된 서브 카테고리 목록 반환
     */
    fun DSearch05SubTabEntity.getSelectedSubCategories(): List<DSearch05CategoryResponse.TabItem.Category.SubCategory>? =
        getSelectedTabCategories()?.firstOrNull { it.isSelected }?.subCategoryList

    /**
     * 선택된 서브 카테고리 인덱스 반환
     */
    fun List<DSearch05CategoryResponse.TabItem.Category.SubCategory>.indexOfSelectedSubCategory(): Int =
        indexOfFirst { it.isSelected }.takeIf { it >= 0 } ?: 0

    /*
     * Argument forms of the receiver functions above, for callers that pass the entity or list as
     * an argument. The JVM names keep them apart from the receiver forms.
     */
    @JvmName("selectedTabCategoriesOf")
    fun getSelectedTabCategories(entity: DSearch05SubTabEntity) = entity.getSelectedTabCategories()

    @JvmName("selectedCategoryIndexOf")
    fun indexOfSelectedCategory(categories: List<DSearch05CategoryResponse.TabItem.Category>) =
        categories.indexOfSelectedCategory()

    @JvmName("selectedCategoryViewTypeOf")
    fun getSelectedCategoryViewType(entity: DSearch05SubTabEntity) = entity.getSelectedCategoryViewType()

    @JvmName("selectedSubCategoriesOf")
    fun getSelectedSubCategories(entity: DSearch05SubTabEntity) = entity.getSelectedSubCategories()

    @JvmName("selectedSubCategoryIndexOf")
    fun indexOfSelectedSubCategory(subCategories: List<DSearch05CategoryResponse.TabItem.Category.SubCategory>) =
        subCategories.indexOfSelectedSubCategory()
}
