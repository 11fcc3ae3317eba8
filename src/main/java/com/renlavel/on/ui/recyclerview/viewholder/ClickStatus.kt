package com.renlavel.on.ui.recyclerview.viewholder

/** A state of a coupon download button: each state draws the button its own way. */
interface ClickStatus {
    fun decorateButton()
}
