package app.product.state

import app.product.detail2.LinkedModuleInfo

/**
 * The free gift module: the promotion page a tap on it opens.
 */
class FreeGiftState : LinkedModuleInfo() {
    var linkUrl: String? = null
}
