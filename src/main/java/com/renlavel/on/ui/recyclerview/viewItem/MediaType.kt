package com.renlavel.on.ui.recyclerview.viewItem

/**
 * What a product item shows besides its image, chosen from its data: VIDEO with a video URL,
 * BELTEVIK with a 360-degree image id, IMAGE otherwise. The holders pick the corner icon from it.
 */
enum class MediaType {
    IMAGE,
    VIDEO,
    BELTEVIK
}
