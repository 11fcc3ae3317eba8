/*
 * Carries an option-layer operator with optional additional-option info and detail; by default it
 * holds HIDE_OPTION_LAYER and no payload.
 */
package com.renlavel.on.product.data

import app.product.OptionLayerEvent as UpdateOptionOperator
import com.renlavel.on.product.retrofit.model.AdditionalOptionDetail
import com.renlavel.on.product.retrofit.model.AdditionalOptionInfo

class UpdateAdditionalOptionParam (
    val operator: UpdateOptionOperator = UpdateOptionOperator.HIDE_OPTION_LAYER,
    val info: AdditionalOptionInfo? = null,
    val detail: AdditionalOptionDetail? = null,
    )
