package com.renlavel.on.retrofit.model

/**
 * Recommended promotions (d_cx_reco_09): each item is one promotion (CxRecoPromoCombItems) with
 * its title, product grid and "see more" button.
 */
class CxRecoPromoCombEntity : ModuleInfo<ModuleItemInfo>()
