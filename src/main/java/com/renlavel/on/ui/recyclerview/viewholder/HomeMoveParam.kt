package com.renlavel.on.ui.recyclerview.viewholder

/**
 * Pairs a mallNo with a dshopNo. As a data class it has value-based equals, hashCode and copy.
 */
data class HomeMoveParam(val mallNo: String, val dshopNo: String)
