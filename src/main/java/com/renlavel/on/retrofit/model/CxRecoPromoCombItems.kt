package com.renlavel.on.retrofit.model

/**
 * One recommended promotion: its title row, its product grid and its "see more" row.
 */
class CxRecoPromoCombItems(
    var title: ModuleInfo<*>? = null,
    var product: ModuleInfo<*> = ModuleInfo<ModuleItemInfo>(),
    var seeMore: ModuleInfo<*>? = null,
) : ModuleItemInfo()
