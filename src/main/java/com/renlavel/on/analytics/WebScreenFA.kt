package com.renlavel.on.analytics

/**
 * WebFAParam 을 함께 보관하는 FA
 */
class WebScreenFA(builder: LotteScreenFA.Builder) : LotteScreenFA(builder) {
    /**
     * The builder's value at construction is kept; reassigning it later has no effect.
     */
    private var webFAParam = builder.webFAParam
    fun getWebFAParam2(): LotteScreenFA.WebFAParam? {
        return webFAParam
    }
}
