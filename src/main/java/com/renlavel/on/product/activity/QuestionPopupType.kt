package com.renlavel.on.product.activity

/** Who answers the product questions: the seller, the service center, or no one (button hidden). */
enum class QuestionPopupType {
    NONE,
    SELLER,
    SERVICE_CENTER
}
