package com.renlavel.on.retrofit.converter.converters.async

import app.sticky.ModuleType
import app.sticky.TabController

/**
 * The search bar with its two main tabs (가나다 / ABC) and the sticky first-letter sub tabs of the
 * category brand search. A main tab tap reloads the brands through clickMainTabCallback; the
 * sticky view reports the scroll direction through changeScrollCallback. Main tab taps are
 * ignored (clickDisabled) until the list of the last tap is built.
 */
class CateBrandSearchStickyTabEntity : TabController(emptyList(), ModuleType.CATE_BRAND_SEARCH_STICKY_VIEW) {
    var clickMainTabCallback: ((Int) -> Unit)? = null
    var changeScrollCallback: ((Boolean) -> Unit)? = null
    var clickDisabled: Boolean = false
    var selectedMainTabPosition: Int = 0
}
