package app.product;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PluginType {
    /**
     * NORMAL maps to 0 and PLUGIN to 1; these ints are separate from the ordinals.
     */
    NORMAL(0), PLUGIN(1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * 타입 값으로 설정
     */
    private final int type;

    /**
     * 생성자
     *
     * @param type int
     */
    PluginType(int type) {
        this.type = type;
    }

    /**
     * 타입 값 반환 함수
     *
     * @return int
     */
    public final int getType() {
        return type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
