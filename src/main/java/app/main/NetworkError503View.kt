/*
 * Fills the shared error layout for a 503 with the network-error icon and the 503 texts. It adds a
 * retry button and a second button that opens a mall page through an ACTION_VIEW intent.
 * ErrorView.bind runs reset, show and dispose before showing the layout.
 */
package app.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.header.MallType
import app.logging.Log2
import app.logging.getStackTraceString
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication

internal class NetworkError503View(
	private val hostContext: Context,
) : ErrorView(hostContext) {
	override fun show() {
		mLayout.findViewById<TextView>(R.id.network_error_text_main).text = context.getString(R.string.network_error_503_main)
		mLayout.findViewById<TextView>(R.id.network_error_text_sub).text = context.getString(R.string.network_error_503_sub)
	}

	override fun reset() {
		mLayout.findViewById<ImageView>(R.id.network_error_icon).setImageResource(R.drawable.ic_network_error)
	}

	override fun dispose() {
		val action1View = mLayout.findViewById<RelativeLayout>(R.id.network_error_action1).apply {
			setOnClickListener(::onRetryClicked)
		}
		mLayout.findViewById<TextView>(R.id.network_error_action1_text).text =
			context.getString(R.string.network_error_503_action1_button)

		val action2View = mLayout.findViewById<RelativeLayout>(R.id.network_error_action2).apply {
			setOnClickListener(::onMallLinkClicked)
		}
		mLayout.findViewById<TextView>(R.id.network_error_action2_text).text =
			context.getString(R.string.network_error_503_action2_button)

		action1View.visibility = View.VISIBLE
		action2View.visibility = View.VISIBLE
	}

	private fun onRetryClicked(view: View) {
		retryAction?.invoke()
		hide()
	}

	private fun onMallLinkClicked(view: View) {
		// Looks up the current mall's mallNo in mallUserAgents, falling back to the LOTTE_ON entry
		// and then to "", which openUrlInBrowser ignores.
		val url = WebUrls.instance.mallUserAgents[(hostContext.applicationContext as LotteOnApplication).mainProperty.mall.mallNo]
			?: WebUrls.instance.mallUserAgents[MallType.LOTTE_ON.mallNo]
			?: ""
		openUrlInBrowser(url)
	}

	fun openUrlInBrowser(url: String) {
		try {
			// Only non-empty URLs beginning with "http" are opened, which also admits https;
			// others return silently.
			if (url.isNotEmpty() && url.startsWith("http")) {
				hostContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
			}
		} catch (t: Throwable) {
			Log2.logKeyValue("EXCEPTION", t.getStackTraceString())
		}
	}
}
