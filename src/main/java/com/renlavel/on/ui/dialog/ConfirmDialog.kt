/*
 * Shows a themed confirmation dialog built from a view-binding layout, filling a title, subtitle,
 * up to two buttons and an optional image from constructor strings. onCreate inflates the binding
 * first, and initView then applies each string, hiding any view whose string is empty. Button
 * clicks pass the dialog itself to the optional callbacks, so closing it is up to the caller.
 */
package com.renlavel.on.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.renlavel.on.GlideApp
import com.renlavel.on.databinding.DialogCommonBinding

/*******************************************************************************
 * Confirm Dialog (최대 2 button 지원, 빈 문자열 항목은 숨김)
 *
 * import com.renlavel.on.ui.dialog.ConfirmDialog
 *
 * ConfirmDialog(
 * context = this,     // required
 * style = themeResId,     // required
 * imgUrl= "url",        // required (empty : 이미지 숨김)
 * title = "Dialog 타이틀",   // required
 * subTitle = "Dialog 부타이틀",   // required
 * button_1 = "2Button 문구 1",   // required
 * button_2 = "2Button 문구 2",   // required
 * onButton1Clicked = { dialog -> dialog.dismiss() },  // optional (Default : null)
 * onButton2Clicked = { dialog -> dialog.dismiss() }  // optional (Default : null)
 * ).also {
 * it.setCancelable(true)
 * it.setCanceledOnTouchOutside(true)
 * it.show()
 * }
 ******************************************************************************/
class ConfirmDialog(
    context: Context,
    style: Int,
    private val imgUrl: String,
    private val title: String,
    private val subTitle: String,
    private val button_1: String,
    private val button_2: String,
    private val onButton1Clicked: ((ConfirmDialog) -> Unit)? = null,
    private val onButton2Clicked: ((ConfirmDialog) -> Unit)? = null
) : Dialog(context, style) {

    /**
     * Assigned in onCreate only when the dialog has a window, and initView reads it, so initView
     * must not run before that assignment.
     */
    private lateinit var binding: DialogCommonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When there is no window, inflation and view setup are both skipped and binding stays
        // unassigned.
        window?.let {
            binding = DialogCommonBinding.inflate(layoutInflater).apply {
                setContentView(root)
            }
            initView()
        }
    }

    /**
     * Every block follows one rule: an empty string sets GONE so the view takes no space, and
     * anything else sets VISIBLE explicitly and fills in the content.
     */
    private fun initView() {

        // [  Title  ]
        if (title.isEmpty()) {
            binding.txtTitle.visibility = View.GONE
        } else {
            binding.txtTitle.visibility = View.VISIBLE
            binding.txtTitle.text = title
        }
        // [  SubTitle  ]
        if (subTitle.isEmpty()) {
            binding.txtSubTitle.visibility = View.GONE
        } else {
            binding.txtSubTitle.visibility = View.VISIBLE
            binding.txtSubTitle.text = subTitle
        }

        // [  Button1  ]
        if (button_1.isEmpty()) {
            binding.btn1.visibility = View.GONE
        } else {
            binding.btn1.visibility = View.VISIBLE
            binding.btn1.text = button_1
            binding.btn1.setOnClickListener {
                // With a null callback the click does nothing, and the dialog stays open unless
                // the callback dismisses it.
                onButton1Clicked?.invoke(this)
            }
        }

        // [  Button2  ]
        if (button_2.isEmpty()) {
            binding.btn2.visibility = View.GONE
        } else {
            binding.btn2.visibility = View.VISIBLE
            binding.btn2.text = button_2
            // OR-ing keeps the existing paint flags and only adds underlining to the second
            // button's text.
            binding.btn2.paintFlags = binding.btn2.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.btn2.setOnClickListener {
                onButton2Clicked?.invoke(this)
            }
        }

        if (imgUrl.isEmpty()) {
            binding.imgItem.visibility = View.GONE
        } else {
            binding.imgItem.visibility = View.VISIBLE
            // Glide loads the URL into the image view, scaled with center crop.
            GlideApp.with(context).load(imgUrl).centerCrop().into(binding.imgItem)
        }

    }
}
