package com.renlavel.on.product.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * The product's extra services (gift wrap, message card, book culture deduction, home pickup of
 * the old appliance, cashability, clearance); each row shows when its flag is on. isbnCode names
 * the book for the culture deduction text.
 */
class PDAddInfoEntity : ModuleInfo<ModuleItemInfo>() {
    var presentPackage: Boolean = false
    var presentMessage: Boolean = false
    var bookCultureDC: Boolean = false
    var collectingHomeApplicaton: Boolean = false
    var cashabilityProduct: Boolean = false
    var clearance: Boolean = false
    var isbnCode: String = ""

    val isPresentPackage: Boolean get() = presentPackage
    val isPresentMessage: Boolean get() = presentMessage
    val isBookCultureDC: Boolean get() = bookCultureDC
    val isCollectingHomeApplicaton: Boolean get() = collectingHomeApplicaton
    val isCashabilityProduct: Boolean get() = cashabilityProduct
    val isClearance: Boolean get() = clearance
}
