package com.renlavel.on.retrofit.model

/**
 * One module of a page as the server lists it: its type, the module built for it, and the ids the
 * page request carried for it.
 */
data class ModuleDataModel(
    var type: String? = null,
    var moduleData: ModuleInfo<*>? = null,
    var blnkCd: String? = null,
    var brdNo: String? = null,
    var grpSeq: String? = null,
    var trNo: String? = null,
    /** The product detail converters name a module by its type only; their readers ask for moduleId. */
    var moduleId: String? = type,
    var moduleEntity: com.google.gson.JsonElement? = null,
)
