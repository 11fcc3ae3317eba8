package app.product.detail2

import app.product.purchase.OptionManager
import java.util.LinkedHashMap

/**
 * Every slot is nullable and untyped, so invokers must null-check it and receivers must cast
 * arguments by position.
 */
open class ProductDetailCallbacks {
    var dataSource: OptionManager? = null
    /**
     * Insertion-ordered, so iteration follows the order entries were added.
     */
    var cache = LinkedHashMap<Any?, Any?>()
    var onLoad: ((Any?) -> Unit)? = null
    var onClick: ((Any?, Any?, Any?) -> Unit)? = null
    var onSelect: ((Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)? = null
    var onRefresh: ((Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)? = null
    var onDismiss: ((Any?, Any?, Any?) -> Unit)? = null
    var onScroll: ((Any?, Any?, Any?, Any?) -> Unit)? = null
    var onBind: ((Any?) -> Unit)? = null
    var onChange: ((Any?, Any?, Any?, Any?) -> Unit)? = null
    var onCancel: ((Any?, Any?, Any?, Any?) -> Unit)? = null
    var onFailure: ((Any?) -> Unit)? = null
    var onComplete: ((Any?) -> Unit)? = null
    var onStart: ((Any?) -> Unit)? = null
    var onEnd: ((Any?) -> Unit)? = null
    var onSubmit: ((Any?, Any?) -> Unit)? = null
    /**
     * This is the only slot that returns a value. An unset slot yields null through a safe call.
     */
    var onConfirm: ((Any?, Any?) -> Boolean)? = null
    var onReset: ((Any?, Any?) -> Unit)? = null
    var onLongPress: ((Any?, Any?) -> Unit)? = null
    var onTap: ((Any?, Any?) -> Unit)? = null
    /**
     * Being nullable, null is a third state beside true and false. It starts false.
     */
    var isLoading: Boolean? = false
    var onLoaded: ((Any?) -> Unit)? = null
    var onShow: (() -> Unit)? = null
    var onHide: (() -> Unit)? = null
    /**
     * The argument is itself a no-argument callback handed to the receiver.
     */
    var onPrepare: (((() -> Unit)) -> Unit)? = null
    var onFinish: (() -> Unit)? = null
}
