package app.product;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 이미지 레이아웃 이벤트 정의
 */
public enum ImageLayoutEvent {
    /**
     * 성인 제한 이미지 보여주는 경우
     */
    SHOW_ADULT_LIMIT_IMAGE,
    /**
     * 상품평 탭으로 이동하는 경우
     */
    MOVE_TO_REVIEW_TAB,
    /**
     * 세로형 상단 이미지 레이아웃을 적용 하는 경우
     */
    SET_VERTICAL_TOP_IMAGE_LAYOUT,
    /**
     * 정방형 상단 이미지 레이아웃을 적용 하는 경우
     */
    SET_SQURE_TOP_IMAGE_LAYOUT;

    /**
     * Entries keep declaration order; the SET_SQURE spelling is part of the constant name.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
