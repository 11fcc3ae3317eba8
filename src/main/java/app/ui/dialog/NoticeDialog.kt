/*
 * Dialog listing notice items as inflated rows in one container, 328dp wide and at most half the
 * screen tall. onCreate builds the content through initView, then sizes and centres the window,
 * dims the background and wires the close button to dismiss; tapping outside or pressing back also
 * cancels it.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.list.dismissSafely
import app.list.resetAccessibility
import app.ui.binding.CouponNoteListItemBinding
import app.ui.binding.TabContentType
import com.renlavel.R

class NoticeDialog(
    context: Context,
    private val noticeItems: List<NoticeItem>,
) : Dialog(context, R.style.MainDialogTheme) {

    private var binding: TabContentType? = null

    private fun dismissDialog(v: View) = dismissSafely()

    private fun initView() {
        binding = TabContentType.inflate(LayoutInflater.from(context), null, false)

        for ((i, item) in noticeItems.withIndex()) {
            val ib = CouponNoteListItemBinding.inflate(LayoutInflater.from(context), binding?.container, false)
            item.title?.let {
                ib.tvNoticeTitle.visibility = View.VISIBLE
                ib.tvNoticeTitle.text = item.title
            } ?: run {
                ib.tvNoticeTitle.visibility = View.GONE
            }
            ib.tvNoticeContent.text = item.content
            // Dividers only go between rows: with three items, rows 0 and 1 show one and row 2
            // hides it.
            ib.divider.visibility = if(i != noticeItems.size -1) View.VISIBLE else View.GONE

            binding?.container?.addView(ib.root)
        }

        val displayMetrics = context.resources.displayMetrics
        // Caps the content at half the display height, e.g. a 2400 px tall screen gives 1200 px.
        val maxH = displayMetrics.heightPixels / 2

        binding?.layout?.maxHeight = maxH
        binding?.root?.let { setContentView(it) }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.run {
            // Content is built only when a window exists; with none, binding stays null and the
            // close button is never wired.
            initView()

            val displayMetrics = Resources.getSystem().displayMetrics
            val dpWidth = 328
            // With density 2.75, 328 × 2.75 = 902 px.
            val pxWidth = (dpWidth * displayMetrics.density).toInt()

            setLayout(pxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setDimAmount(0.4f)

            binding?.closeButton?.setOnClickListener { dismissDialog(it) }
        }
        binding?.closeButton?.let { resetAccessibility(it) }
    }
}
