package com.renlavel.on.ui.widget

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.widget.TextView.BufferType
import app.util.SpanUtils

// Text 중간 줄 바꿈 허용
// 줄바꿈이 될 만한 zero-width space 를 문자열 사이마다 삽입해 준다.
open class CharWrapTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    ) : ExcludeFontPaddingTextView(context, attrs, defStyleAttr) {

    fun insertWrapPoints(text: String): String {
        val regEx = ".(?!\$)" // Any character that is not the last one.
        val replaceWith = "\$0\u200B" // Insert a zero-width space after the matched character.

        return text.replace(regEx.toRegex(), replaceWith)
    }

    fun setColoredSpanText(text: String, spanTextList: List<String>, color: Int) {
        // Span targets get the same wrap points so they still match inside the converted text.
        // super.setText skips the override, so wrap points are not added twice.
        super.setText(SpanUtils.colorAllChanges(insertWrapPoints(text), spanTextList.map { insertWrapPoints(it) }, color), BufferType.NORMAL)
    }

    fun setSpanText(text: String, spanTextList: List<String>) {
        super.setText(SpanUtils.boldAllChanges(insertWrapPoints(text), spanTextList.map { insertWrapPoints(it) }), BufferType.NORMAL)
    }

    /** The text with every word of spanTextList in bold, under the name the list rows call. */
    fun setSpannedBoldText(text: String, spanTextList: List<String>) = setSpanText(text, spanTextList)

    fun setHighlightSpanText(text: String, spanTextList: List<String>, color: Int) {
        super.setText(SpanUtils.colorAllMatchesOrNull(insertWrapPoints(text), spanTextList.map { insertWrapPoints(it) }, color), BufferType.NORMAL)
    }

    /**
     * Bypasses the override, so the spans survive and no wrap points are added.
     */
    fun setSpannedText(spannableText: Spannable) {
        super.setText(spannableText, BufferType.SPANNABLE)
    }

    override fun setText(text: CharSequence?, type: BufferType) {
        // A null text is ignored and the current text stays. toString() drops any spans.
        if (text != null) {
            super.setText(insertWrapPoints(text.toString()), type)
        }
    }

    fun setText(text: String) = setText(text, BufferType.NORMAL)
}
