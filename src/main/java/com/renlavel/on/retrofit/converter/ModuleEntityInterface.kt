package com.renlavel.on.retrofit.converter

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * Builds the entity a module's view is drawn from, out of the module as the main API sent it.
 * ModuleEntityFactory keeps the result only when it is a ModuleInfo.
 */
interface ModuleEntityInterface {
    fun newInstance(moduleInfo: ModuleInfo<ModuleItemInfo>): Any?
}
