package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity

/** The recently viewed product module: its first item (a RecentProductItem) is shown. */
class RecentProductEntity : ModuleHolderEntity() {
    var items: List<Any?>? = null
}
