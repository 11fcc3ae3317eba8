package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * The feed store planning module (my story feed 07), and whether the viewer may see adult
 * products.
 */
class MyStoryFeed07Entity : ModuleInfo<ModuleItemInfo>() {
    var adult: Boolean = false
}
