package com.renlavel.on.retrofit.model

/**
 * One display module as the list builds it: its view type (the module's corner id), its items and
 * the ids that clicks and logs report. Each module kind extends this with its own fields.
 */
open class ModuleInfo<T>(open var viewType: String = "") {

    open var items: List<T?>? = null

    open var moduleId: String? = null

    open var areaId: String? = null

    open var dShopNo: String? = null

    open var adMdulNo: String? = null

    open var pdNo: String? = null

    open var sitmNo: String? = null

    open var mallNo: String? = null

    open var cartBtnEpsrYn: String? = null

    open var groceryDeliveryInfo: GroceryDeliveryInfo? = null

    /**
     * Gives target this module's view type, ids and items, and returns it; used to turn a generic
     * module into the entity its view type needs.
     */
    @Suppress("UNCHECKED_CAST")
    fun <E : ModuleInfo<*>> copyTo(target: E): E {
        val t = target as ModuleInfo<Any?>
        t.viewType = viewType
        t.items = items as List<Any?>?
        t.moduleId = moduleId
        t.areaId = areaId
        t.dShopNo = dShopNo
        t.adMdulNo = adMdulNo
        t.pdNo = pdNo
        t.sitmNo = sitmNo
        t.mallNo = mallNo
        t.cartBtnEpsrYn = cartBtnEpsrYn
        t.groceryDeliveryInfo = groceryDeliveryInfo
        return target
    }
}
