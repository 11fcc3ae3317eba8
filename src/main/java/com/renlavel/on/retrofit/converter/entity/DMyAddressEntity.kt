/*
 * Plain holder for address module fields; hasBaseDvpInfo copies isLoggedIn only at construction,
 * so both start false.
 */
package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

class DMyAddressEntity : ModuleInfo<ModuleItemInfo>() {
    var linkUrl: String? = null
    var zipAddr: String? = null
    var zipNo: String? = null
    var zipNoSeq: String? = null
    var isLoggedIn: Boolean? = false
    var hasBaseDvpInfo: Boolean? = isLoggedIn
}
