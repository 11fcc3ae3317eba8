package app.obreto;

import com.airbnb.lottie.compose.LottieCompositionSpec;

import java.util.Map;

import app.tuples.PairFactory;

import app.maps.MapUtils;

/**
 * Maps store codes to bundled Lottie asset files. A code absent from the map gets null from get.
 */
public final class ObreToAssetMap {

    public static final ObreToAssetMap INSTANCE = new ObreToAssetMap();

    /**
     * Keys are matched exactly and case-sensitively. "SKY" has three letters, and "READY" and
     * "ALL" are listed last although their files are numbered 00 and 14. File prefixes skip 16, 20
     * and 23, so a file's number is not its position in the list. Paths are relative to the assets
     * folder, as LottieCompositionSpec.Asset expects. Renaming a file without updating its entry
     * leaves that key pointing at a missing asset.
     */
    public static final Map assets = MapUtils.mapOf(PairFactory.pair("LTRA", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/01_lotteria.lottie"))), PairFactory.pair("SVEL", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/02_7eleven.lottie"))), PairFactory.pair("LTFS", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/03_super.lottie"))), PairFactory.pair("LTMT", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/04_mart.lottie"))), PairFactory.pair("LTCN", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/05_cinema.lottie"))), PairFactory.pair("ANGL", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/06_angelinus.lottie"))), PairFactory.pair("CRCR", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/07_krispy.lottie"))), PairFactory.pair("LTWD", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/08_world.lottie"))), PairFactory.pair("LTDF", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/09_dutyfree.lottie"))), PairFactory.pair("LTHT", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/10_hotel.lottie"))), PairFactory.pair("ELLT", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/11_department.lottie"))), PairFactory.pair("LTWM", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/12_worldmall.lottie"))), PairFactory.pair("LTON", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/13_lotteon.lottie"))), PairFactory.pair("LTCS", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/15_chilsungmall.lottie"))), PairFactory.pair("NTTR", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/17_natuur.lottie"))), PairFactory.pair("LTHM", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/18_himart.lottie"))), PairFactory.pair("SKY", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/19_sky31.lottie"))), PairFactory.pair("TFDH", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/21_thefoodhouse.lottie"))), PairFactory.pair("VDCL", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/22_vilade.lottie"))), PairFactory.pair("LTML", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/24_lottemall.lottie"))), PairFactory.pair("LTOL", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/25_lotteoutlets.lottie"))), PairFactory.pair("READY", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/00_ready.lottie"))), PairFactory.pair("ALL", LottieCompositionSpec.Asset.box_impl(LottieCompositionSpec.Asset.constructor_impl("obreto/v2/purchase/14_all.lottie"))));

    public static final int $stable = 8;

    /**
     * Returns the same map instance, built once at class initialisation.
     */
    public final Map<String, LottieCompositionSpec.Asset> getAssets() {
        return assets;
    }
}
