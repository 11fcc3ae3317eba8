/*
 * Visibility and selection flags, plus the PrstPckData, for the prstPck module.
 */
package app.product.state

import app.product.detail2.LinkedModuleInfo
import com.renlavel.on.product.retrofit.model.PrstPckData

class PrstPckState(
    var isPrstPckVisible: Boolean = false,
    var isPrstPckSelected: Boolean = false,
    var prstPck: PrstPckData? = null,
) : LinkedModuleInfo() {
}
