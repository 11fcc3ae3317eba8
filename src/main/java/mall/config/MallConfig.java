package mall.config;

import com.renlavel.R;

import java.util.Map;

import app.header.MallKind;
import enums.EnumEntryList;
import enums.EnumEntryLists;
import tuples.Pair;
import tuples.PairFactory;

import collections.MapUtils;

/**
 * Static lookup tables keyed by mall kind or by id string. Ids and codes must agree across all
 * maps.
 */
public final class MallConfig {

    public static final MallConfig INSTANCE = new MallConfig();

    /** The same object, for callers that write MallConfig.instance. */
    public static final MallConfig instance = INSTANCE;

    public static final String defaultMallName = "ExampleMall";

    public static final MallType defaultMall;

    public static final String defaultMallType;

    public static final Map<MallKind, String> mallTypeToCode;

    public static final Map<MallKind, String> mallTypeToId;

    public static final Map<String, String> idToCode;

    public static final Map<String, MallKind> idToMall;

    public static final String defaultMallId;

    public static final Map<String, String> idToScheme;

    public static final Map<String, Integer> headerGradientIds;

    static {
        // defaultMall is assigned before defaultMallType is read from it. The default type is its
        // code, "LTON".
        MallType mallType = MallType.LOTTE_ON;
        defaultMall = mallType;
        defaultMallType = mallType.getType();
        mallTypeToCode = MapUtils.mapOf(PairFactory.of(MallKind.LOTTE_ON, "LTON"), PairFactory.of(MallKind.EL_LOTTE, "ELLT"), PairFactory.of(MallKind.EL_LOTTE_PREMIUM, "ELLT_PRMM_MALL"), PairFactory.of(MallKind.LOTTE_MART, "LTMT"));
        Pair onIdPair = PairFactory.of(MallKind.LOTTE_ON, "1");
        Pair elIdPair = PairFactory.of(MallKind.EL_LOTTE, "2");
        MallKind martKind = MallKind.LOTTE_MART;
        // Only three kinds have an id here, so no other kind has an entry.
        mallTypeToId = MapUtils.mapOf(onIdPair, elIdPair, PairFactory.of(martKind, "4"));
        // Following kind to id to code must give the same code as mallTypeToCode. For example, id
        // "2" gives "ELLT" both ways.
        idToCode = MapUtils.mapOf(PairFactory.of("1", "LTON"), PairFactory.of("2", "ELLT"), PairFactory.of("3", "ELLT_PRMM_MALL"), PairFactory.of("4", "LTMT"), PairFactory.of("9", "TOYS"));
        idToMall = MapUtils.mapOf(PairFactory.of("1", MallKind.LOTTE_ON), PairFactory.of("2", MallKind.EL_LOTTE), PairFactory.of("3", MallKind.EL_LOTTE_PREMIUM), PairFactory.of("4", martKind), PairFactory.of("9", MallKind.LOTTE_TOY));
        // Must name an id present in every id-keyed map here; "1" is.
        defaultMallId = "1";
        // Id "3" has a code and kind but no scheme or header gradient. Only ids 1, 2, 4 and 9
        // appear in these two maps.
        idToScheme = MapUtils.mapOf(PairFactory.of("1", "onlotte"), PairFactory.of("2", "ellotte"), PairFactory.of("4", "mtlotte"), PairFactory.of("9", "tylotte"));
        headerGradientIds = MapUtils.mapOf(PairFactory.of("1", Integer.valueOf(R.drawable.bg_main_header_gradation_lotte_on)), PairFactory.of("2", Integer.valueOf(R.drawable.bg_main_header_gradation_el_lotte)), PairFactory.of("4", Integer.valueOf(R.drawable.bg_main_header_gradation_mart)), PairFactory.of("9", Integer.valueOf(R.drawable.bg_main_header_gradation_toysrus)));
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

    public final Map<String, MallKind> getIdToMallMap() {
        return idToMall;
    }

    public final String getDefaultMallId() {
        return defaultMallId;
    }

    public final Map<MallKind, String> getMallTypeToCodeMap() {
        return mallTypeToCode;
    }

    public final Map<String, String> getIdToSchemeMap() {
        return idToScheme;
    }

    public final Map<String, Integer> getHeaderGradientIds() {
        return headerGradientIds;
    }

    public enum MallType {
        LOTTE_ON("LTON", "onlotte"),
        EL_LOTTE("ELLT", "ellotte"),
        LOTTE_MART("LTMT", "mtlotte"),
        LOTTE_TOY("TOYS", "tylotte"),
        ERROR("", "");

        private static final EnumEntryList $ENTRIES = EnumEntryLists.enumEntries(values());
        private final String scheme;

        private final String type;

        /**
         * Arguments are code then scheme, matching the order in each constant above.
         */
        MallType(String type, String scheme) {
            this.type = type;
            this.scheme = scheme;
        }

        public static EnumEntryList getEntries() {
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
