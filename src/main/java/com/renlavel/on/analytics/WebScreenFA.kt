package com.renlavel.on.analytics

/**
 * WebFAParam 을 함께 보관하는 FA
 */
class WebScreenFA(builder: LotteScreenFA.Builder) : LotteScreenFA(builder) {
    /**
     * The builder's value at construction is kept; reassigning it later has no effect.
     */
    val webFAParam = builder.webFAParam

    /** The same value, under the name the fragment bridge reads. */
    val webFAParam2: LotteScreenFA.WebFAParam?
        get() = webFAParam
}
