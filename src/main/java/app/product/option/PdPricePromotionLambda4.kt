/*
 * Holds one composable that renders nothing, shared as a single instance.
 */
package app.product.option

import androidx.compose.runtime.Composable

object PdPricePromotionLambda4 {
    val instance: @Composable () -> Unit = {}
}
