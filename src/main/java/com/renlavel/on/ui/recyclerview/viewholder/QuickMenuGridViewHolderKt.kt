@file:JvmName("QuickMenuGridViewHolderKt")

package com.renlavel.on.ui.recyclerview.viewholder

/**
 * Text is as wide as the image, 14 less than the item's 68.
 */
private const val IMG_WIDTH_ITEM = 54 //이미지 넓이
private const val IMG_HEIGHT_ITEM = 36 //이미지 높이
private const val TXT_WIDTH_ITEM = 54 //텍스트 넓이
private const val ITEM_WIDTH_ITEM = 68 //메뉴 넓이
private const val ITEM_TXT_SIZE = 12f //텍스트 사이즈
