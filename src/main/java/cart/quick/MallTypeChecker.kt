package cart.quick

import app.di2.ConfigPrefStore
import app.header.MallType

class MallTypeChecker(val configValue: ConfigPrefStore) {
    /**
     * Always returns the same type, so isMallType is true for that one value only.
     */
    fun getMallType(): MallType {
        return MallType.LOTTE_ON
    }

    fun isMallType(mallType: MallType) = getMallType() == mallType
}
