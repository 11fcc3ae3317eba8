@file:JvmName("ObreToLottieAssets")

package app.obreto

import com.airbnb.lottie.compose.LottieCompositionSpec

/**
 * LottieCompositionSpec.Asset for a file under the assets folder, handed back boxed so Java code
 * (ObreToAssetMap) can build and hold it; Asset is a value class that Java cannot construct.
 */
fun lottieAsset(assetName: String): LottieCompositionSpec = LottieCompositionSpec.Asset(assetName)
