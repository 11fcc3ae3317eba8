/*
 * Holds fixed mall lookup tables built once in the static initializer. String mall ids map to mall
 * codes, header mall types, scheme strings and header gradient drawables, and header mall types
 * map back to codes and ids. Id "1" is the default. defaultMall uses the nested MallType enum,
 * which pairs each type code with a scheme, and not app.header.MallType, which is the key type of
 * the maps. The getters return these shared map instances directly, so all callers see the same
 * maps.
 */
package mall.config;

import com.renlavel.R;

import java.util.Map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class MallConfig {

    public static final MallConfig INSTANCE = new MallConfig();

    /** The same object, for callers that write MallConfig.instance. */
    public static final MallConfig instance = INSTANCE;

    public static final String defaultMallName = "ExampleMall";

    public static final MallType defaultMall;

    public static final String defaultMallType;

    /**
     * Has four keys. A header type with no entry, such as the one stored under id "9" in idToMall,
     * yields null from get.
     */
    public static final Map<app.header.MallType, String> mallTypeToCode;

    /**
     * Holds only ids "1", "2" and "4". The types that idToMall stores under "3" and "9" have no id
     * here.
     */
    public static final Map<app.header.MallType, String> mallTypeToId;

    /**
     * Keyed by the same id strings as idToMall. For example, "4" maps to "LTMT", and an unknown id
     * yields null.
     */
    public static final Map<String, String> idToCode;

    public static final Map<String, app.header.MallType> idToMall;

    public static final String defaultMallId;

    /**
     * There is no id "3" here or in headerGradientIds, so a lookup for that mall returns null from
     * both.
     */
    public static final Map<String, String> idToScheme;

    /**
     * Values are drawable resource ids boxed as Integer, keyed by the same four ids as idToScheme.
     */
    public static final Map<String, Integer> headerGradientIds;

    static {
        // defaultMallType is read from the nested enum, so it holds "LTON", the same code that id
        // "1" maps to in idToCode.
        MallType mallType = MallType.LOTTE_ON;
        defaultMall = mallType;
        defaultMallType = mallType.getType();
        mallTypeToCode = MapsKt.mapOf(TuplesKt.to(app.header.MallType.LOTTE_ON, "LTON"), TuplesKt.to(app.header.MallType.EL_LOTTE, "ELLT"), TuplesKt.to(app.header.MallType.EL_LOTTE_PREMIUM, "ELLT_PRMM_MALL"), TuplesKt.to(app.header.MallType.LOTTE_MART, "LTMT"));
        Pair onIdPair = TuplesKt.to(app.header.MallType.LOTTE_ON, "1");
        Pair elIdPair = TuplesKt.to(app.header.MallType.EL_LOTTE, "2");
        app.header.MallType martKind = app.header.MallType.LOTTE_MART;
        mallTypeToId = MapsKt.mapOf(onIdPair, elIdPair, TuplesKt.to(martKind, "4"));
        idToCode = MapsKt.mapOf(TuplesKt.to("1", "LTON"), TuplesKt.to("2", "ELLT"), TuplesKt.to("3", "ELLT_PRMM_MALL"), TuplesKt.to("4", "LTMT"), TuplesKt.to("9", "TOYS"));
        idToMall = MapsKt.mapOf(TuplesKt.to("1", app.header.MallType.LOTTE_ON), TuplesKt.to("2", app.header.MallType.EL_LOTTE), TuplesKt.to("3", app.header.MallType.EL_LOTTE_PREMIUM), TuplesKt.to("4", martKind), TuplesKt.to("9", app.header.MallType.LOTTE_TOY));
        defaultMallId = "1";
        idToScheme = MapsKt.mapOf(TuplesKt.to("1", "onlotte"), TuplesKt.to("2", "ellotte"), TuplesKt.to("4", "mtlotte"), TuplesKt.to("9", "tylotte"));
        headerGradientIds = MapsKt.mapOf(TuplesKt.to("1", Integer.valueOf(R.drawable.bg_main_header_gradation_lotte_on)), TuplesKt.to("2", Integer.valueOf(R.drawable.bg_main_header_gradation_el_lotte)), TuplesKt.to("4", Integer.valueOf(R.drawable.bg_main_header_gradation_mart)), TuplesKt.to("9", Integer.valueOf(R.drawable.bg_main_header_gradation_toysrus)));
    }

    public final String getDefaultMallName() {
        return defaultMallName;
    }

    public final MallType getDefaultMall() {
        return defaultMall;
    }

    public final String getDefaultMallType() {
        return defaultMallType;
    }

    public final Map<String, String> getIdToCodeMap() {
        return idToCode;
    }

    public final Map<String, app.header.MallType> getIdToMallMap() {
        return idToMall;
    }

    public final String getDefaultMallId() {
        return defaultMallId;
    }

    public final Map<app.header.MallType, String> getMallTypeToCodeMap() {
        return mallTypeToCode;
    }

    public final Map<String, String> getIdToSchemeMap() {
        return idToScheme;
    }

    public final Map<String, Integer> getHeaderGradientIds() {
        return headerGradientIds;
    }

    /**
     * Separate from app.header.MallType. Each constant carries a type code and a scheme, and ERROR
     * carries empty strings for both.
     */
    public enum MallType {
        LOTTE_ON("LTON", "onlotte"),
        EL_LOTTE("ELLT", "ellotte"),
        LOTTE_MART("LTMT", "mtlotte"),
        LOTTE_TOY("TOYS", "tylotte"),
        ERROR("", "");

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final String scheme;

        private final String type;

        MallType(String type, String scheme) {
            this.type = type;
            this.scheme = scheme;
        }

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        public final String getType() {
            return this.type;
        }

        public final String getScheme() {
            return this.scheme;
        }
    }
}
