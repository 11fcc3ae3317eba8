package com.renlavel.on.retrofit.model

/**
 * The modules of one tab page, in display order.
 */
data class TabDetailModel(
    var tabId: String? = null,
    var moduleDataList: List<ModuleDataModel>? = null,
) {
    /** Whether the page's products show a cart button ("Y"/"N"). */
    var cartBtnEpsrYn: String? = null

    /** The same modules, by the name the page readers use. */
    val moduleData: List<ModuleDataModel>?
        get() = moduleDataList
}
