package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * A dummy module filled by its separate response, kept as the response came: its holder binds
 * the fields of the response that it shows.
 */
class DummyResponseEntity : ModuleInfo<ModuleItemInfo>() {
    var response: MainDummyRawModel? = null
}
