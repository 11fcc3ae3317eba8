package app.list

import android.content.res.Resources
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.renlavel.R

/**
 * 텍스트 변경 / 길이에 따라 너비 업데이트
 */
fun TextView.setTextWithWidthForLength(text: String?, isUpdateWidth: Boolean? = true) {
    // 텍스트 길이에 따라 크기 업데이트(99 초과는 "99+")
    this.text = text?.capCountText()
    // Only an explicit true updates the width. Null behaves like false.
    if (isUpdateWidth != true) return

    // This is the length of the capped text. "5" gives 17dp, "42" gives 21dp, and "99+" or empty
    // text gives 25dp.
    val length = this.text.length
    val params = layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

    val size = when (length) {
        1 -> 17F
        2 -> 21F
        else -> 25F
    }

    params.width = (size * Resources.getSystem().displayMetrics.density).toInt()

    // Reassigning layoutParams makes the view pick up the new width.
    layoutParams = params
}

/**
 * Sets text with a zero-width space after every character but the last, so a line may break
 * between any two characters (as CharWrapTextView does); null clears the text.
 */
fun TextView.setCharWrap(text: String?) {
    this.text = text?.replace(Regex(".(?!$)"), "$0\u200B")
}

fun TextView.setFontByWeight(weight: FontWeight2) {
    typeface = ResourcesCompat.getFont(context, weight.fontRes)
}

/**
 * Pretendard 폰트와 스타일 설정
 */
fun TextView.setPretendardFont(style: Int) {
    // style is the Typeface style passed to setTypeface, e.g. Typeface.BOLD.
    setTypeface(ResourcesCompat.getFont(context, R.font.pretendard), style)
}

/** setPretendardFont for callers that pass the view first. */
@JvmName("setPretendardFontOn")
fun setPretendardFont(textView: TextView, style: Int) = textView.setPretendardFont(style)

/**
 * contentDescription 문자열 수정 공통 로직
 *
 * @param base 수정 베이스 문자열입니다. null 인 경우 contentDescription 을 null 로 설정합니다.
 * @param oldValue 수정할 문자열입니다. base 에 oldValue 에 해당하는 문자열이 있으면 newValue 로 바꿉니다.
 * @param newValue 바꿀 문자열입니다
 */
fun TextView.replaceContentDescription(base: String?, oldValue: String, newValue: String) {
    // Every occurrence of oldValue is replaced, not just the first.
    contentDescription = if (base != null) {
        base.replace(oldValue, newValue)
    } else {
        null
    }
}

fun TextView.setTextOrHide(value: String?) {
    if(!value.isNullOrBlank()) {
        visibility = View.VISIBLE
        text = value
    } else {
        // Hiding leaves the previous text in place.
        visibility = View.GONE
    }
}
/**
 * 텍스트에 밑줄 적용. 기존 paintFlags 보존.
 */
fun TextView.setStrikeThrough() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * Gives a text holding short dates ("M/D", the day after [delimiter]) a description the screen
 * reader reads as a date: each "12/25" is read as "12[monthWord] 25일". The shown text and its
 * spans stay as they are.
 */
fun TextView.applyDateFormat(source: String, delimiter: String, monthWord: String) {
    val datePattern = Regex("(\\d{1,2})" + Regex.escape(delimiter) + "(\\d{1,2})")
    contentDescription = datePattern.replace(source) { match ->
        "${match.groupValues[1]}$monthWord ${match.groupValues[2]}일"
    }
}
