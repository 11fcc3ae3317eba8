package com.renlavel.on.ui.recyclerview.viewholder;

/**
 * 메뉴 타입 (카테고리/서브카테고리)
 */
public enum CategoryType {
    /**
     * Only two menu levels exist: a category and its subcategory.
     */
    CATEGORY,
    SUBCATEGORY
}
