package com.renlavel.on.ui.recyclerview.viewholder

import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * A product row item of a recommended brand (d_cx_reco_07).
 */
class RecomBrandItem : ModuleItemInfo()
