package com.renlavel.on.velrito

import com.google.gson.annotations.Expose

/**
 * Only a holder for nested types. The amounts and dates are kept as strings for callers to parse,
 * and any field missing from the data stays null.
 */
class VelriToData {

    // Owners' discount figures and their validity dates.
    data class OwnersDiscountsInfo(
        @Expose(deserialize = true, serialize = true) val ownersDcAmt: String? = null,
        @Expose(deserialize = true, serialize = true) val ownersCpnDcAmt: String? = null,
        @Expose(deserialize = true, serialize = true) val ownersPntAccmAmt: String? = null,
        @Expose(deserialize = true, serialize = true) val discountPrice: String? = null,
        @Expose(deserialize = true, serialize = true) val ownersDvCstExmtAmt: String? = null,
        @Expose(deserialize = true, serialize = true) val ownersStartDate: String? = null,
        @Expose(deserialize = true, serialize = true) val ownersEndDate: String? = null
    )

}
