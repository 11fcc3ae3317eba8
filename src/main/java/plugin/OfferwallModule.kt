package plugin

import co.cyvobex.offerwall.module.lotteon.ui.support.LotteOnSupportActivity
import module.OfwModule

/** This app's offerwall module: its own support (inquiry) page; the other screens stay the offerwall's. */
class OfferwallModule : OfwModule() {
    override val moduleName: String = "lotteon"
    override val moduleVersion: String = "1.0.0"
    override val supportActivityClass: Class<*> = LotteOnSupportActivity::class.java
}
