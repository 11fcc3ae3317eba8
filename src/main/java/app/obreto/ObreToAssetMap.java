/*
 * Provides a fixed, read-only lookup from short uppercase codes to Lottie asset specs. The map is
 * built once when the class initializes, and getAssets hands that same map to every caller.
 */
package app.obreto;

import com.airbnb.lottie.compose.LottieCompositionSpec;

import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class ObreToAssetMap {

    public static final ObreToAssetMap INSTANCE = new ObreToAssetMap();

    /**
     * Twenty-three entries, each pairing a code of three to five letters with the asset built from
     * a path in one shared folder. mapOf keeps insertion order when iterating, so READY and ALL
     * come last. A code not listed here yields null from get, so callers need their own fallback.
     */
    public static final Map assets = MapsKt.mapOf(TuplesKt.to("LTRA", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/01_lotteria.lottie")), TuplesKt.to("SVEL", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/02_7eleven.lottie")), TuplesKt.to("LTFS", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/03_super.lottie")), TuplesKt.to("LTMT", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/04_mart.lottie")), TuplesKt.to("LTCN", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/05_cinema.lottie")), TuplesKt.to("ANGL", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/06_angelinus.lottie")), TuplesKt.to("CRCR", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/07_krispy.lottie")), TuplesKt.to("LTWD", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/08_world.lottie")), TuplesKt.to("LTDF", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/09_dutyfree.lottie")), TuplesKt.to("LTHT", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/10_hotel.lottie")), TuplesKt.to("ELLT", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/11_department.lottie")), TuplesKt.to("LTWM", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/12_worldmall.lottie")), TuplesKt.to("LTON", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/13_lotteon.lottie")), TuplesKt.to("LTCS", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/15_chilsungmall.lottie")), TuplesKt.to("NTTR", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/17_natuur.lottie")), TuplesKt.to("LTHM", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/18_himart.lottie")), TuplesKt.to("SKY", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/19_sky31.lottie")), TuplesKt.to("TFDH", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/21_thefoodhouse.lottie")), TuplesKt.to("VDCL", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/22_vilade.lottie")), TuplesKt.to("LTML", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/24_lottemall.lottie")), TuplesKt.to("LTOL", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/25_lotteoutlets.lottie")), TuplesKt.to("READY", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/00_ready.lottie")), TuplesKt.to("ALL", ObreToLottieAssets.lottieAsset("obreto/v2/purchase/14_all.lottie")));

    public static final int $stable = 8;

    /**
     * The field is a raw Map, so this typed return relies on unchecked conversion; every value
     * stored must stay a LottieCompositionSpec.Asset, or a caller fails with ClassCastException
     * when it reads one.
     */
    public final Map<String, LottieCompositionSpec.Asset> getAssets() {
        return assets;
    }
}
