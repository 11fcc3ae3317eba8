/*
 * Pager adapter that builds one guide page per position, showing the image resource and string
 * resource held by the BarQrGuideAlertActivity.GuideEntity at that index.
 */
package com.renlavel.on.camera

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.CameraGuideMessageBinding
import ui.pager.ListPagerAdapter

class GuideAdapter(list: List<Any>?, activity: Context) : ListPagerAdapter<Any>(list) {

    private val context = activity

    override fun createItemView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        // The inflater and parent passed in are ignored; the page is inflated from the stored
        // context with no parent.
        val view = CameraGuideMessageBinding.inflate(LayoutInflater.from(context))
        items?.let { items ->
            (items[position] as BarQrGuideAlertActivity.GuideEntity?)?.img?.let {
                view.iconImage.setBackgroundResource(it)
            }
        }
        items?.let { items ->
            (items[position] as BarQrGuideAlertActivity.GuideEntity?)?.text?.let {
                view.txtMainMsg.text = context.getString(it)
            }
        }
        return view.root
    }
}
