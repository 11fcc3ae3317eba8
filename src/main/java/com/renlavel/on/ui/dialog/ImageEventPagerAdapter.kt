/*
 * Pager adapter that turns each image URL in the data set into a page loaded with Glide, and
 * reports the tapped page's position to the supplied callback.
 */
package com.renlavel.on.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.GlideApp
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ViewImageEventBinding

class ImageEventPagerAdapter(
    dataSet: List<String>?,
    private val moveToDetailInvoker: ((Int) -> Unit)
) : SlidePagerAdapter<String>(dataSet) {

    private lateinit var binding: ViewImageEventBinding

    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        // The field is replaced on every page creation, so it only points at the most recently
        // built page.
        binding = ViewImageEventBinding.inflate(inflater, viewGroup, false)
        with(binding) {

            GlideApp.with(ivEvent.context).load(dataSet?.get(position)).centerCrop().into(ivEvent)
            // The position is stored as the view's tag, and the click listener reads it back from
            // there.
            rootEventPopup.tag = position
            rootEventPopup.setOnClickListener {
                (it.tag as? Int)?.let { moveToDetailInvoker(it) }
            }
            return root
        }
    }
}
