/*
 * Shows a notice as a fixed-width dialog holding one tappable image and a close button. onCreate
 * sizes the window and sets the content first, then sets up the clicks. Tapping the image opens
 * the notice link, logs an event and closes the dialog. The close button logs a different event
 * and closes it.
 */
package com.renlavel.on.velrito.view

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import com.renlavel.on.R
import com.renlavel.on.databinding.DialogVelritoNoticeLayerPopupBinding
import com.renlavel.on.ext.loadImage
import com.renlavel.on.velrito.VelriToData
import com.renlavel.on.product.util.moveToWebViewWithDomainInfo
import kotlin.math.roundToInt
import android.view.LayoutInflater

class VelriToNoticeLayerPopupDialog(
    context: Context,
    private val notice: VelriToData.Notice
) : Dialog(context, R.style.MainDialogTheme) {

    /**
     * Inflated lazily with the dialog's context; the first access is setContentView in initDialog.
     */
    private val binding by lazy { DialogVelritoNoticeLayerPopupBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            initDialog(it)
            initView()
        } ?: dismiss()
    }

    private fun initDialog(window: Window) {
        // Converts 288 dp to pixels using the system display density; for example, density 3.0
        // gives 864 px.
        val width = (288 * Resources.getSystem().displayMetrics.density).roundToInt()
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
    }

    private fun initView() {
        binding.layerImageView.setOnClickListener {
            notice.linkUrl.moveToWebViewWithDomainInfo(context)
            VelriToBenefitsViewHolder.sendFirebaseEventMltAlarm(context, "mlt_alarmview_select")
            dismiss()
        }
        binding.closeBtn.setOnClickListener {
            VelriToBenefitsViewHolder.sendFirebaseEventMltAlarm(context, "mlt_alarmview_close")
            dismiss()
        }
        // A null image URL is passed as an empty string.
        binding.layerImageView.loadImage(notice.imgUrl.orEmpty())
    }
}
