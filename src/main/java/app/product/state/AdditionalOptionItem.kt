/*
 * Wraps one additional option detail as a module entry, with flags defaulting to "N" and "Y" and a
 * callback that receives such a detail.
 */
package app.product.state

import com.renlavel.on.product.retrofit.model.AdditionalOptionDetail
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

class AdditionalOptionItem(item: AdditionalOptionDetail) : ModuleInfo<ModuleItemInfo>() {

    val option = item
    var dlcrtYn: String? = "N"
    var dlcrtPrcDpYn: String? = "Y"
    var actionInfo: ((AdditionalOptionDetail) -> Unit)? = null

}
