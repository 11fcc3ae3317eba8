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
    var moduleId: String? = null,
    var moduleEntity: com.google.gson.JsonElement? = null,
)
