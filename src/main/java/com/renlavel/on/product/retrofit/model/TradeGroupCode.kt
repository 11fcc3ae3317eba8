/*
 * Lists trade group codes, each with its display name in codeNm; valueOf throws on any unlisted
 * code.
 */
package com.renlavel.on.product.retrofit.model

enum class TradeGroupCode(
    val codeNm: String
) {
    // 대형셀러
    BS("대형셀러"),

    // E-커머스
    EC01("E-커머스"),

    LB("롭스"),
    LE("롯데백화점"),
    LF("롯데슈퍼프레시"),
    LH("롯데하이마트"),
    LI("롯데홈쇼핑(아이몰)"),
    LM("롯데마트"),
    LO("롯데ON"),

    // 일반셀러
    SR("일반셀러")
}
