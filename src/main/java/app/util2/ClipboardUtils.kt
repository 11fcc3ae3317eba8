/*
 * Puts plain text on the system clipboard under the given label, then runs the optional callback
 * once the clip is set.
 */
package app.util2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun Context.copyToClipboard(
    label: String,
    text: String,
    onCopied: (() -> Unit)? = null
) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
    onCopied?.invoke()
}
