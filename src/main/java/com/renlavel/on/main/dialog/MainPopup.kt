package com.renlavel.on.main.dialog

import android.app.Dialog
import android.content.Context

/**
 * Base of the home's own popups (event image popup, floating popup): a dialog in the given theme.
 */
open class MainPopup(context: Context, themeResId: Int) : Dialog(context, themeResId)
