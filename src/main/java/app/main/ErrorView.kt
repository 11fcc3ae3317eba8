/*
 * Base for the network error screens: bind keeps the layout and retry callback, runs the
 * subclass's reset, show and dispose in that order, then shows the layout.
 */
package app.main

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

abstract class ErrorView(
	val context: Context,
) : OverlayLayer {
	lateinit var mLayout: RelativeLayout
	var retryAction: (() -> Unit)? = null

	override fun bind(parentLayout: RelativeLayout, onRetry: (() -> Unit)?) {
		mLayout = parentLayout
		retryAction = onRetry

		reset()
		show()
		dispose()

		parentLayout.visibility = View.VISIBLE
	}

	override fun hide() {
		mLayout.visibility = View.GONE
	}
}
