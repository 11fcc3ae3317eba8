/*
 * Holds benefit data for a linked module: point, installment and owners favor models plus benefit
 * info, all nullable and replaceable after construction.
 */
package app.product.state

import com.google.gson.JsonElement
import com.renlavel.on.product.retrofit.model.BnftInfoData
import com.renlavel.on.product.retrofit.model.CardFavorInfoModel as InstallmentFavorModel
import com.renlavel.on.product.retrofit.model.LpointFavorInfoModel
import com.renlavel.on.product.retrofit.model.SelectOwnersFavorInfoResponseModel
import app.product.detail2.LinkedModuleInfo

class BenefitFavorInfo(
    var lpointFavor: LpointFavorInfoModel? = null,
    var installmentFavor: InstallmentFavorModel? = null,
    var ownersFavor: SelectOwnersFavorInfoResponseModel? = null,
    var bnftInfo: BnftInfoData? = null,
) : LinkedModuleInfo() {
    /**
     * A favor's identity, label and raw JSON payload are set after construction rather than
     * through the constructor.
     */
    var favorId: String? = null
    var favorName: String? = null
    var extraData: JsonElement? = null
    val favorSelected: Boolean? = false
}
