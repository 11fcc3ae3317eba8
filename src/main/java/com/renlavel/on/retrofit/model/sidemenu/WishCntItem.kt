/*
 * Holds three wish counts, for brands, stores and products, each as a nullable string.
 */
package com.renlavel.on.retrofit.model.sidemenu

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred( parameters = 1 )
data class WishCntItem(
    val brandCount: String?,
    val storeCount: String?,
    val productCount: String?
){

}
