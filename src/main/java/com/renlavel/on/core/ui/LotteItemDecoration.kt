package com.renlavel.on.core.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration of the display lists. A holder says what it shows through [ViewType], so a
 * decoration can tell the modules apart.
 */
abstract class LotteItemDecoration : RecyclerView.ItemDecoration() {

    interface ViewType {
        var dummyId: String?
        var viewType: String?
    }
}
