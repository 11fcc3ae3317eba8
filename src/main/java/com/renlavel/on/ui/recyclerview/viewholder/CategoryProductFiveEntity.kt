package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/** A category with five products (shop_02). */
class CategoryProductFiveEntity : ModuleInfo<ModuleItemInfo>()
