package com.renlavel.on.main.allviewpopup

/**
 * The list of the brand search popup. Its rows are typed by ItemViewType: an index letter, a brand
 * and the row shown when nothing was found.
 */
class ProductAllViewAdapter {
    enum class ItemViewType {
        INDEX,
        BRAND,
        EMPTY
    }
}
