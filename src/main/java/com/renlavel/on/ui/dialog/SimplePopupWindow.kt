/*
 * Builds and places a small message popup near a given view, choosing between two inflated layouts
 * by a boolean flag. Callers set the message and flag first, then call showPopupWindow(view). That
 * method measures the view against its parent on screen and reads popWindow. The read runs show(),
 * which inflates a new layout, stores a new PopupWindow in mPopupWindow and wires its close
 * button. closePopupWindow dismisses whatever mPopupWindow holds last.
 */
package com.renlavel.on.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.renlavel.on.databinding.DialogSimplePopupWindowBinding
import com.renlavel.on.databinding.DialogSimplePopupWindowLpointBinding

class SimplePopupWindow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Replaced on every show() call, so it refers only to the most recently built popup.
     */
    private var mPopupWindow: PopupWindow? = null
    private var message: CharSequence? = null
    private var isVelriToLpoint = false // 롯데 자사 포인트
    private lateinit var binding: DialogSimplePopupWindowBinding
    private lateinit var bindingLpoint: DialogSimplePopupWindowLpointBinding

    /**
     * Each read rebuilds the popup through show() before returning it, so two reads yield two
     * different PopupWindow instances.
     */
    val popWindow: PopupWindow?
        get() {
            show()
            return mPopupWindow
        }

    /**
     * 팝업 메시지 추가
     */
    fun setMessage(msg: CharSequence) {
        this.message = msg
    }

    /**
     * 팝업 레이아웃분기
     */
    fun setIsVelriToLpoint(flag: Boolean) {
        this.isVelriToLpoint = flag;
    }

    /**
     * The layout depends on isVelriToLpoint at call time, not when the flag was set.
     */
    fun show() {
        if (this.isVelriToLpoint) {
            showPopupWindowLpoint()
        } else {
            showPopupWindow()
        }
    }

    /**
     * 팝업의 Layout 설정을 한다
     */
    private fun showPopupWindow() {
        binding = DialogSimplePopupWindowBinding.inflate(LayoutInflater.from(context))
        val popup = binding.root
        mPopupWindow = PopupWindow(popup, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // A null message leaves the layout's own text in place.
        if (null != this.message) {
            binding.popupMessage.text = message
        }

        // The listener closes the popup created by this call.
        val window = mPopupWindow
        binding.closeButton.setOnClickListener {
            window?.dismiss()
        }

        if (null != mPopupWindow) {
            mPopupWindow?.isOutsideTouchable = true // 팝업 화면 외 부분 touch 가능
        }
    }

    private fun showPopupWindowLpoint() {
        bindingLpoint = DialogSimplePopupWindowLpointBinding.inflate(LayoutInflater.from(context))
        val popup = bindingLpoint.root

        mPopupWindow = PopupWindow(popup, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        mPopupWindow?.isOutsideTouchable = true

        if (null != this.message) {
            bindingLpoint.pWindowContents.text = message
        }

        val window = mPopupWindow
        bindingLpoint.pWindowClose.setOnClickListener {
            window?.dismiss()
        }
    }

    /**
     * Returns true when the screen point lies within the view's on-screen rectangle, edges
     * included; e.g. a view at (0, 200) sized 1080×600 contains (100, 300) and also (1080, 800).
     */
    private fun chkTouchInside(sufaceView: View, xTouch: Int, yTouch: Int): Boolean {
        val loc = IntArray(2)

        sufaceView.getLocationOnScreen(loc)
        val x = loc[0]
        if (xTouch >= x && xTouch <= x + sufaceView.width) {
            val y = loc[1]
            return yTouch >= y && yTouch <= y + sufaceView.height
        }

        return false
    }

    /**
     * 팝업을 띄운다.
     */
    fun showPopupWindow(widgetView: View, offsetX: Int = 80, offSetY: Int = 80) {

        // Requires widgetView to have a parent that is a View, since the popup is shown relative
        // to that parent.
        val rootWidgetView = widgetView.parent as View
        val loc = IntArray(2)

        widgetView.getLocationOnScreen(loc)
        val xTouch = loc[0]
        val yTouch = loc[1]

        // The test point is the widget's own top-left corner, so this checks whether that corner
        // lies within the parent's bounds on screen.
        if (chkTouchInside(rootWidgetView, xTouch, yTouch)) {
            // With the default offsets and the widget at screen y 300, the popup is placed at x
            // offset 80 and y 380.
            val y = loc[1] + offSetY
            popWindow?.let {
                it.showAtLocation(rootWidgetView, Gravity.TOP, offsetX, y)
            }
        } else {
            popWindow?.let {
                // Fixed fallback position that ignores the offsets passed in.
                it.showAtLocation(rootWidgetView, Gravity.TOP, 80, 900)
            }
        }
    }

    /**
     * 팝업을 닫는다
     */
    fun closePopupWindow() {
        // Does nothing when no popup has been built yet.
        mPopupWindow?.dismiss()
    }

}
