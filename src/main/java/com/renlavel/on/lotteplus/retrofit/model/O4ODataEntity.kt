package com.renlavel.on.lotteplus.retrofit.model

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * One module of an O4O (store) page: dataAny holds the module's own data class (O4Omodule01Dt,
 * O4Omodule02Dt ...), member the signed-in member block that came before it in the response.
 */
class O4ODataEntity : ModuleInfo<ModuleItemInfo>() {
    var dataAny: Any? = null
    var member: O4Omember? = null
}
