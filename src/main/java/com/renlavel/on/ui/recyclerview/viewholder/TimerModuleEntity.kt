/*
 * Holds a timer product module's title, link, theme, timer flag, end time and product list.
 * toString labels its output "PdTimerN01Entity", and every field is mutable.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity

data class TimerModuleEntity(
    var title: String?, var moreLinkUrl: String?, var bgTheme: String, var isShowTimer: Boolean, var dpEndDttmStr: String?, var productList: List<*>?
) : ModuleHolderEntity() {

    override fun toString(): String {
        return "PdTimerN01Entity(title=" + title + ", moreLinkUrl=" + moreLinkUrl + ", bgTheme=" + bgTheme +
            ", isShowTimer=" + isShowTimer + ", dpEndDttmStr=" + dpEndDttmStr + ", productList=" + productList + ")"
    }
}
