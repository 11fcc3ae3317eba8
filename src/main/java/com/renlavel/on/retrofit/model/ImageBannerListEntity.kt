package com.renlavel.on.retrofit.model

/**
 * The "image_banner_07" module: a horizontal list of image banners, one card per item.
 */
class ImageBannerListEntity : ModuleInfo<ModuleItemInfo>()
