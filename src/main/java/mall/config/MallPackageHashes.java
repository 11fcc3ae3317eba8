/*
 * Maps three package names to fixed 32-character hex strings, one per package. The map is built
 * once at class load, and the getter returns that same instance.
 */
package mall.config;

import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class MallPackageHashes {

    public static final MallPackageHashes INSTANCE = new MallPackageHashes();

    public static final Map<String, String> packageHashes;

    static {
        Map<String, String> hashes;
        hashes = MapsKt.mapOf(
            TuplesKt.to("com.renlavel", "b050aad645e464730ae285ad3d1032d4"),
            TuplesKt.to("com.renlavel.ellotte", "93fcbf8c5a45537f902962f9aa37106c"),
            TuplesKt.to("com.lottemart.shopping", "cfae66b4f85231fdf929fc24978ee639")
        );
        packageHashes = hashes;
    }

    public final Map<String, String> getPackageHashes() {
        return packageHashes;
    }
}
