package com.renlavel.on.retrofit.converter.entity

import com.renlavel.on.retrofit.model.ModuleInfo
import com.renlavel.on.retrofit.model.ModuleItemInfo

/**
 * Placeholder of a module whose content comes from a separate request; requestId names that
 * request ("seltDCxReco01" ...). An empty requestId means the view type has no request.
 */
class DummyEntity : ModuleInfo<ModuleItemInfo>() {
    var requestId: String = ""
}
