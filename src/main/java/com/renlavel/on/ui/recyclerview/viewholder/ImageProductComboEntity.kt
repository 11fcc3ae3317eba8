package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** An image with its products (product_comb_02). */
class ImageProductComboEntity : ModuleInfo<ModuleItemInfo>()
