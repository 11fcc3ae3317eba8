package com.renlavel.on.product.activity

/**
 * How a buyer can talk to the seller from the product page. The name is what the question screen
 * receives (for example "SELLER_TALK").
 */
enum class SellerTalkType {
    NONE,
    SELLER_TALK,
    CHATTING,
}
