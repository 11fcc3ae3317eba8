/*
 * Only landingType is in the constructor, so equals, hashCode and copy ignore all the mutable
 * fields.
 */
package com.renlavel.on.mover.vo

import androidx.annotation.Keep
import app.header.MallType
import link.LinkType
import app.main.TabType

@Keep
data class MoverParams(
    val landingType: LinkType,
) {
    var webUrl: String? = null
    var classString: String? = null
    var headerType: MallType? = null
    var hasBottomTapBar: Boolean = true
    var bottomTabType: TabType = TabType.TAB_NONE
}
