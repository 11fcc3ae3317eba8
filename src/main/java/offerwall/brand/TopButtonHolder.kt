/*
 * Holds a RecyclerView row with one image button whose clicks call the optional onClick callback;
 * the button is found lazily through TopButtonFinder.
 */
package offerwall.brand

import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes

class TopButtonHolder(view: View, private val onClick: (() -> Unit)?) : RecyclerView.ViewHolder(view) {
    private val button: ImageButton by lazy(TopButtonFinder(view))

    fun bindClickListener() {
        button.setOnClickListener {
            onClick?.invoke()
        }
    }

    class TopButtonFinder(private val view: View) : Function0<ImageButton> {
        override fun invoke(): ImageButton =
            view.findViewById(IdRes.btn_top)
    }
}
