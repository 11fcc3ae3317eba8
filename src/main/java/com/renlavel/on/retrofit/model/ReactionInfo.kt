package com.renlavel.on.retrofit.model

/**
 * What shoppers do with a product (e.g. "120 people bought this today"), in the server's short
 * and long wording; boldText is the part a view sets in bold.
 */
data class ReactionInfo(
    val text: ReactionText? = null,
    val boldText: String? = null,
) {
    data class ReactionText(
        val type01: String? = null,
        val type02: String? = null,
    )
}
