/*
 * Base holder that gets the input method manager from the item view's context once, at
 * construction, and passes page saving and detaching straight to BaseViewHolder.
 */
package app.injection

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

abstract class InputMethodViewHolder(itemView: View):BaseViewHolder(itemView) {

    val inputMethodManager: InputMethodManager? =
        itemView.context
            ?.getSystemService(Context.INPUT_METHOD_SERVICE)
            ?.let { (it as InputMethodManager).takeIf { true } }

    open override fun savePage() {
        super.savePage()
    }

    open override fun onHolderDetached() {
        super.onHolderDetached()
    }
}
