/*
 * Maps a coupon-apply code to a layer name string. Each of three known codes gives its own name,
 * and any other code, null included, gives an empty string.
 */
package app.product;

public abstract class PddLayerMapper {

    public static final String toLayerName(final String cpnApplyYn, final boolean itemOptYn) {
        String layerName = "";
        if (cpnApplyYn != null) {
            // The hash comparison only narrows the candidates; the equals check that follows
            // decides the match, so a string with a colliding hash still falls through to the
            // empty result.
            int i = cpnApplyYn.hashCode();
            if (i != 1112881962) {

                if (i != 1112937344) {

                    if (i == 1270910493 && cpnApplyYn.equals("ORDER_ONLY")) {
                        return "pdd_layer_view_benefit";
                    }

                } else if (cpnApplyYn.equals("CPN_DNLD")) {
                    return "pdd_layer_coupon_download";
                }

            } else if (cpnApplyYn.equals("CPN_BRWS")) {
                return "pdd_layer_change_benefit";
            }
        }
        return layerName;
    }


    // 기본 인자 처리: mask 의 두 번째 비트가 켜져 있으면 itemOptYn = false
    public static String toLayerName$default(String cpnApplyYn, boolean itemOptYn, int mask, Object handler) {
        String layerName;

        layerName = toLayerName(cpnApplyYn, (mask & 2) != 0 ? false : itemOptYn);
        return layerName;
    }

}
