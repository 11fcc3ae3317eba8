package com.renlavel.on.sticky

/** Which kind of module a row registers as the main list's sticky header. */
enum class MainStickyType {
    DEAL_CAT_LIST,
    PRODUCT_COMB08
}
