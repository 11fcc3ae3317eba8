package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleInfo

/** A module whose items are the tabs of a sub-tab row; viewType names the tab style. */
abstract class SubTabEntity<T>(viewType: String) : ModuleInfo<T>(viewType)
