package app.product.option

import androidx.compose.runtime.Composable

// Empty composable slots used by the price promotion view holder.
object PdPricePromotionComposables {
    val lambda1: @Composable () -> Unit = PdPricePromotionLambda1.instance
    val lambda2: @Composable () -> Unit = PdPricePromotionLambda2.instance
    val lambda3: @Composable () -> Unit = PdPricePromotionLambda3.instance
    val lambda4: @Composable () -> Unit = PdPricePromotionLambda4.instance
}
