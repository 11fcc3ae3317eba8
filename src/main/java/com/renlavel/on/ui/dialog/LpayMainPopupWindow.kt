/*
 * Manages one PopupWindow inflated from the LPAY popup layout and placed on screen relative to a
 * given view. Reading popupWindow rebuilds the window and dismisses any previous one.
 * showPopupWindow with a view and offsets then shows that fresh window. The layout's close button
 * and closePopupWindow both dismiss the current instance.
 */
package com.renlavel.on.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.renlavel.on.R
import app.di2.ConfigPrefStore as ConfigValue

/*******************************************************************************
 * LPAY 팝업창
 *
 * showPopupWindow(v, 50, 50)
 *******************************************************************************/
class LpayMainPopupWindow @JvmOverloads constructor(
    context: Context,
    private val prefConfig: ConfigValue, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var mPopupWindow: PopupWindow? = null

    /**
     * Every read has a side effect: a new, not yet shown window replaces the old one.
     */
    val popupWindow: PopupWindow?
        get() {
            showPopupWindow()
            return mPopupWindow
        }

    fun showPopupWindow() {
        mPopupWindow?.dismiss()
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_lpay_popup_window, null)
        mPopupWindow = PopupWindow(
            inflate,
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        (inflate.findViewById<View>(R.id.pWindowClose) as ImageButton).setOnClickListener(
            View.OnClickListener {
                mPopupWindow?.dismiss()
            }
        )

    }

    /**
     * Offsets are added to the view's screen coordinates, so a view at (100, 400) with offsets 50,
     * 50 puts the popup's top-left corner at (150, 450). widgetView must have a View parent, which
     * is used as the anchor.
     */
    fun showPopupWindow(widgetView: View, offsetX: Int, offSetY: Int) {
        val parentView = widgetView.parent as View
        val location = IntArray(2)
        widgetView.getLocationOnScreen(location)
        val positionX = location[0] + offsetX
        val positionY = location[1] + offSetY
        popupWindow?.showAtLocation(parentView, Gravity.NO_GRAVITY, positionX, positionY)
    }

    fun closePopupWindow() {
        mPopupWindow?.dismiss()
    }

}
