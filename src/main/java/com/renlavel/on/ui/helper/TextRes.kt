package com.renlavel.on.ui.helper

import android.content.Context
import androidx.annotation.StringRes

/** A text handed from a view model to a screen: plain text, or a string resource with its format arguments. */
sealed class TextRes {

    data class Raw(val text: String) : TextRes()

    data class StringId(@StringRes val resId: Int, val args: List<Any?> = emptyList()) : TextRes()

    fun getText(context: Context): String = when (this) {
        is Raw -> text
        is StringId -> if (args.isEmpty()) context.getString(resId) else context.getString(resId, *args.toTypedArray())
    }
}
