package com.renlavel.on.retrofit.model

/**
 * A keyword module whose chips work as tabs. positionSelected keeps the chosen chip while the row
 * is off screen (-1: none chosen).
 */
class KeywordTabEntity(viewType: String = "") : ModuleInfo<ModuleItemInfo>(viewType) {
    var positionSelected: Int = -1
}
