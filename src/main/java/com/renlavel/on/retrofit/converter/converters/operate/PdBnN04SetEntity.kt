/*
 * Pairs one set's banner entity with its product entity, along with the module id and the module,
 * as one element of the set list.
 */
package com.renlavel.on.retrofit.converter.converters.operate

import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.DpShopModule

data class PdBnN04SetEntity(
    val modId: String?= null,
    val bannerEntity: PdBnN04BannerEntity?,
    val productEntity: PdBnN04ProductEntity?,
    val module: DpShopModule? = null,
): ModuleHolderEntity()
