package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo

/** One time-deal product row: items holds the deal product it shows (the first one). */
class TimeDealProductEntity : ModuleInfo<TimeDealProductItem>() {
    /** True once the member has passed the adult check, so adult products show their image. */
    var isAdult: Boolean = false
}
