package com.renlavel.on.retrofit.model

/**
 * An image tab row over a two-column product list: its tabs are the items, and positionSelected
 * is the tab shown (0, the first, until one is picked).
 */
class ImageTabProductTwoListEntity : ModuleInfo<ModuleItemInfo>() {
    var positionSelected: Int = 0
}
