package extensions

import android.graphics.Typeface
import android.widget.TextView
import app.list.setPretendardFont

/** Draws this text in the app's font (Pretendard), keeping its current bold/normal style. */
fun TextView.applyFont() = setPretendardFont(typeface?.style ?: Typeface.NORMAL)
