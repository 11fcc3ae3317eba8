package com.renlavel.on.retrofit.model

data class DealProductSwipeEntity(
    val title:String,
    val subTitle:String,
    val pdList:List<ProductItemEntity>
): ModuleInfo<ModuleItemInfo>() {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var isAdult : Boolean = false

    /** The member's name, put in place of "{userName}" in the title; null or empty leaves it. */
    var userName: String? = null
}
