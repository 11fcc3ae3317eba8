/*
 * Holds the date tab row: the tab list, the click callback and the highlighted index.
 */
package com.renlavel.on.retrofit.converter.converters.async

import app.model.ModuleHolderEntity

class PdBnTabCpN01DateTabEntity(val dateTabs: List<DateTabData>, var clickDateTabCallback: ((Int) -> Unit)? = null) : ModuleHolderEntity() {
    var selectedPosition: Int = 0
}
