/*
 * Builds each guide page for a slide pager from a list of guide entries. A page shows the icon
 * background and main text of the entry at its position, and either is skipped when it is null.
 */
package com.renlavel.on.camera

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import com.renlavel.on.camera.BarQrGuideAlertActivity.GuideEntity
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import app.ui.binding.CameraGuideMessageBinding as ViewCameraGuideMessageBinding

class GuidePagerAdapter(dataSet: MutableList<GuideEntity>?, activity: Context)  : SlidePagerAdapter<GuideEntity>(dataSet) {
    private val context: Context

    init {
        context = activity
    }

    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        // Inflates from the stored context with no parent, so the passed inflater and viewGroup
        // are not used.
        val binding = ViewCameraGuideMessageBinding.inflate(LayoutInflater.from(context))
        dataSet?.get(position)?.img?.let { binding.iconImage.setBackgroundResource(it) }
        dataSet?.get(position)?.text?.let {
            binding.txtMainMsg.text = context.getString(it)
        }

        return binding.root
    }
}
