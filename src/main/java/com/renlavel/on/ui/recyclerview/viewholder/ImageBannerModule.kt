package com.renlavel.on.ui.recyclerview.viewholder

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.RefactImageBannerItem

/**
 * A swipe row of image banners (banner_text_swipe, and the extra images of a product combination
 * set): the banners in display order plus the module fields of the base.
 */
class ImageBannerModule(val items: List<RefactImageBannerItem>) : ModuleHolderEntity()
