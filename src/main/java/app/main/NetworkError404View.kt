/*
 * Fills the shared error layout for a 404. reset sets the search-none icon, show sets the 404
 * texts, and dispose wires two buttons with their labels and makes both visible. ErrorView.bind
 * calls these before showing the layout.
 */
package app.main

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import link.LinkType
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.R
import com.renlavel.on.mover.Mover

internal class NetworkError404View(
	context: Context,
) : ErrorView(context) {
	override fun show() {
		mLayout.findViewById<TextView>(R.id.network_error_text_main).text = context.getString(R.string.network_error_404_main)
		mLayout.findViewById<TextView>(R.id.network_error_text_sub).text = context.getString(R.string.network_error_404_sub)
	}

	override fun reset() {
		mLayout.findViewById<ImageView>(R.id.network_error_icon).setImageResource(R.drawable.ic_search_none)
	}

	override fun dispose() {
		val action1View = mLayout.findViewById<RelativeLayout>(R.id.network_error_action1).apply {
			setOnClickListener(::onRetryClicked)
		}
		mLayout.findViewById<TextView>(R.id.network_error_action1_text).text =
			context.getString(R.string.network_error_404_action1_button)

		val action2View = mLayout.findViewById<RelativeLayout>(R.id.network_error_action2).apply {
			setOnClickListener(::onWebViewClicked)
		}
		mLayout.findViewById<TextView>(R.id.network_error_action2_text).text =
			context.getString(R.string.network_error_404_action2_button)

		action1View.visibility = View.VISIBLE
		action2View.visibility = View.VISIBLE
	}

	/**
	 * Runs the caller's retry callback, if any, then hides the error layout.
	 */
	private fun onRetryClicked(view: View) {
		retryAction?.invoke()
		hide()
	}

	/**
	 * Hides the error layout first, then opens the customer main page through Mover as a WEBVIEW
	 * link.
	 */
	private fun onWebViewClicked(view: View) {
		hide()
		Mover.openLanding(
			Mover.Params(context, LinkType.WEBVIEW).apply {
				webUrl = WebUrls.instance.customerMainUrl
			}
		)
	}
}
