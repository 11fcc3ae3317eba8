package com.renlavel.on.retrofit.converter.converters

import app.model.ModuleConvertParams

/**
 * d_deal_cx_reco_01: deals recommended for the viewer, shown like d_deal_search_01 under their own
 * title.
 */
class DDealCxReco01ModuleConverter(
    moduleConvertParams: ModuleConvertParams
) : DDealSearch01ModuleConverter(moduleConvertParams) {

    override val title: String = "추천 딜"
    override val subTitle: String = "고객님을 위해 고른 딜이에요"
}
