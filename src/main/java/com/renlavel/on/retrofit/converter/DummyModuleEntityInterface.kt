package com.renlavel.on.retrofit.converter

import com.renlavel.on.retrofit.model.MainDummyRawModel
import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * Builds the entity of a dummy module from the separate response that carries its content.
 */
interface DummyModuleEntityInterface {
    fun newInstance(rawModel: MainDummyRawModel): ModuleInfo<ModuleItemInfo>

    /**
     * The form ModuleEntityFactory calls with a response body: a missing body gives no entity.
     * A given cart-button flag is handed on to the entity.
     */
    fun newInstance(rawModel: MainDummyRawModel?, cartBtnEpsrYn: String? = null): ModuleInfo<ModuleItemInfo>? =
        rawModel?.let { newInstance(it) }?.also { entity ->
            if (cartBtnEpsrYn != null) entity.cartBtnEpsrYn = cartBtnEpsrYn
        }
}
