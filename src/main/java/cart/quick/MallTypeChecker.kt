package cart.quick

import app.di2.ConfigPrefStore
import app.header.MallType

class MallTypeChecker(val configValue: ConfigPrefStore) {
    /**
     * Always the same type, so isMallType is true for that one value only.
     */
    val mallType: MallType
        get() = MallType.LOTTE_ON

    /** The mall the app opens with; the same as mallType. */
    val defaultMallType: MallType
        get() = mallType

    /** The mall type in its short form, as the home mover reads it; the same as mallType. */
    val mallTypeCompact: MallType
        get() = mallType

    fun isMallType(mallType: MallType) = this.mallType == mallType

    fun isDefaultMall(mallType: MallType?) = mallType == defaultMallType
}
