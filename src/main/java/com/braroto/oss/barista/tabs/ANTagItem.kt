/*
 * Keeps a selectable tag's state and, when a view is attached, mirrors that state on the view's
 * IdRes.txt_name text as its selected flag and as a heavier or normal weight.
 */
package com.braroto.oss.barista.tabs

import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.TextView
import app.res.IdRes

class ANTagItem(var name: String, var slug: String) {
    var isSelected = false
    var view: View? = null
    /**
     * The flag updates even when no view is attached; from API 28 the text gets weight 500, and
     * older versions fall back to bold.
     */
    fun select() {
        isSelected = true
        if (view != null) {
            val name = view!!.findViewById<TextView>(IdRes.txt_name)
            if (name != null) {
                name.isSelected = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    name.typeface = Typeface.create(name.typeface, 500, false) // 500 = fontWeight
                } else {
                    name.setTypeface(name.typeface, Typeface.BOLD)
                }
            }
        }
    }

    /**
     * Mirrors select: weight 400 from API 28, and below that a normal style built from the current
     * typeface.
     */
    fun unselect() {
        isSelected = false
        if (view != null) {
            val name = view!!.findViewById<TextView>(IdRes.txt_name)
            if (name != null) {
                name.isSelected = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    name.typeface = Typeface.create(name.typeface, 400, false) // 400 = fontWeight
                } else {
                    name.setTypeface(Typeface.create(name.typeface, Typeface.NORMAL), Typeface.NORMAL)
                }
            }
        }
    }
}
