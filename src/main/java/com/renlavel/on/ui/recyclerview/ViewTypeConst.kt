/*
 * Holds the string keys for module view types, see-more footers, grid modules, quick-menu buttons,
 * event tabs, a time-deal module and story-feed modules, so code elsewhere can match type strings
 * through a constant instead of a literal. Kotlin string equality is exact and case-sensitive, so
 * each value must match the incoming text character for character.
 */
package com.renlavel.on.ui.recyclerview

// 헤더 데이터
const val VT_TITLE_MAIN_LEFT = "vt_title_main_left"                                 // 메인 타이틀 (좌측 정렬)
const val VT_TITLE_MAIN_LEFT_WITH_AD = "vt_title_main_left_with_ad"                 // 메인 타이틀 (좌측 정렬)
/**
 * Matching goes by value, and this value spells sub_left even though the constant's name says
 * MAIN.
 */
const val VT_TITLE_MAIN_LEFT_WITH_AD_MSG77 = "vt_title_sub_left_with_ad_msg77"
const val VT_TITLE_MAIN_CENTER = "vt_title_main_center"                             // 메인 타이틀 (가운데 정렬)
const val VT_TITLE_MAIN_CENTER_TWO_LINES = "vt_title_main_center_two_lines"
const val VT_TITLE_MAIN_BIG = "vt_title_main_big"
const val VT_TITLE_MAIN_BOLD_LEFT = "vt_title_main_bold_left"
const val VT_TITLE_MAIN_SUB_BIG = "vt_title_main_sub_big"
const val VT_TITLE_SUB_CENTER = "vt_title_sub_center"                               // 서브 타이틀 (가운데 정렬)
const val VT_TITLE_DELIVERY_ALL_VIEW = "vt_title_delivery_all_view"                 // 배송 전체 보기

const val VT_TITLE_SUB_LEFT = "vt_title_sub_left"                                   // 서브 타이틀 (좌측 정렬)
const val VT_TITLE_SUB_LEFT_ONE_LINE = "vt_title_sub_left_one_line"                 // 서브 타이틀 (좌측 정렬)
const val VT_TITLE_TWO_LINE_MAIN_LEFT = "vt_title_two_line_main_left"
const val VT_TITLE_MAIN_ALL_VIEW = "vt_title_main_all_view"
const val VT_TITLE_CUSTOM_TWO_LINE = "vt_title_custom_two_line"

// 더보기 데이터
const val VT_SEE_MORE_ARROW_RIGHT = "vt_see_more_arrow_right"                       // 더보기 (>)
const val VT_SEE_MORE_ARROW_RIGHT_O4O = "vt_see_more_arrow_right_o4o"               // 더보기 (>) O4O 전용
const val VT_SEE_MORE_ARROW_RIGHT_O4O_ONTV = "vt_see_more_arrow_right_o4o_ontv"     // 더보기 (>) O4O 전용
const val VT_SEE_MORE_ARROW_DOWN = "vt_see_more_arrow_down"
const val VT_SEE_MORE_ADD_DATA = "vt_see_more_add_data"
const val VT_SEE_MORE_MOVE_TAB_POSITION = "vt_see_more_move_tab_position"           // 더보기 - tab 이동
const val VT_SEE_MORE_EXPAND_AND_FOLD = "vt_see_more_expand_and_fold"               // 더보기 (확장 / 축소)
const val VT_SEE_MORE_RECENT_PRODUCT = "vt_see_more_recent_product"
const val VT_SEE_MORE_SEARCH_RECENT = "vt_see_more_search_recent"                   // 더보기 (최근검색)

const val VT_SEE_MORE_D_EVENT_01 = "vt_see_more_d_event_01"
const val VT_SEE_MORE_EXPAND_AND_FOLD_STICKY = "vt_see_more_expand_and_fold_sticky" // 더보기 (확장 / 축소) title sticky
const val VT_SEE_MORE_D_PROMOTION_COMB_LIST = "vt_see_more_d_promotion_comb_list"
const val VT_SEE_MORE_IMAGE_BANNER_17 = "vt_see_more_image_banner_17"

const val VT_SEE_MORE_EXPAND_AND_FOLD_CUSTOM_TEXT = "vt_see_more_expand_and_fold_custom_text"
/**
 * Unlike the vt_ keys above, the grid keys have no vt_ prefix and hold bare module codes such as
 * d_category_01.
 */
const val VT_GRID_D_CATEGORY = "d_category_01"

const val VT_SEE_MORE_PLUS_RIGHT = "vt_see_more_plus_right"
const val VT_GRID_BRAND_NO_TEXT = "brand_01_no_text"
const val VT_GRID_BRAND = "brand_01"
const val VT_GRID_EXPAND_D_MID_CATEGORY = "d_midcategory_01"
const val VT_GRID_D_SEARCH_02 = "d_search_02"

/* 빠른 메뉴 */
const val BC_TYPE_MART = "mart"

/**
 * The quick-menu keys are single lowercase words with no prefix.
 */
const val BC_TYPE_LPAY = "lpay"

const val BC_TYPE_LPOINT = "lpoint"

const val BC_TYPE_LOHBS = "lohbs"

const val BC_TYPE_M_COUPON = "mcoupon"

/* 이벤트 */
const val EVENT_TYPE_ONGOING = "evt"       // 진행 중 이벤트
const val EVENT_TYPE_FINISH = "win"        // 당첨자 발표

/* 타임딜 */
const val D_TIMEDEAL_05 = "seltDTimedeal05"

/* 퀵 메뉴 */
const val QUICK_MENU_03 = "quick_menu_03"
/**
 * The QUICK_MENU keys share one prefix and differ only in a two-digit suffix, and the suffixes
 * skip numbers.
 */
const val QUICK_MENU_04 = "quick_menu_04"
const val QUICK_MENU_06 = "quick_menu_06"
const val QUICK_MENU_09 = "quick_menu_09"
const val QUICK_MENU_11 = "quick_menu_11"

/* 스토리 피드 */
const val DMYSTORY_FEED_01 = "seltDMystoryFeed01"
/**
 * Like D_TIMEDEAL_05, the story-feed keys use a camel-case selt prefix instead of the snake-case
 * vt_ form.
 */
const val DMYSTORY_FEED_02 = "seltDMystoryFeed02"
const val DMYSTORY_FEED_05 = "seltDMystoryFeed05"
const val DMYSTORY_FEED_06 = "seltDMystoryFeed06"
const val DMYSTORY_FEED_18 = "seltDMystoryFeed18"
