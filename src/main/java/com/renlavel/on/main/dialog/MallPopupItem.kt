/*
 * Sealed, parcelable base type for the title, mall and other-app rows of the mall popup.
 */
package com.renlavel.on.main.dialog

import android.os.Parcelable

sealed class MallPopupItem : Parcelable
