package com.renlavel.on.main.fragment

/** What a home tab shows in the tab bar: its name, an image, or a Lottie animation. */
enum class ContentType {
    TEXT,
    IMAGE,
    LOTTIE,
}
