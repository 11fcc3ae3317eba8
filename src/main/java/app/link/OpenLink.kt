package app.link

import android.content.Context
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover

/** Opens this URL in the app's web view; a null or empty URL opens nothing. */
fun String?.openLink(context: Context) {
    val url = this
    if (url.isNullOrEmpty()) return
    Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply { webUrl = url })
}
