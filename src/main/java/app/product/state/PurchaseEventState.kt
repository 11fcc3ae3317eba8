package app.product.state

import app.product.detail2.LinkedModuleInfo

/**
 * The purchase event module; it carries only the common module fields.
 */
class PurchaseEventState : LinkedModuleInfo()
