/*
 * Wraps an optional point favor model, replaceable later, as a linked module.
 */
package app.product.state

import com.renlavel.on.product.retrofit.model.LpointFavorInfoModel
import app.product.detail2.LinkedModuleInfo

class LpointFavorHolder(
    var lpointFavor: LpointFavorInfoModel? = null,
) : LinkedModuleInfo()
