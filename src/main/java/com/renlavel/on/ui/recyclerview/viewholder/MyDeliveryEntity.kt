/*
 * Module type that adds no members to ModuleInfo over ModuleItemInfo items.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

class MyDeliveryEntity : ModuleInfo<ModuleItemInfo>()
