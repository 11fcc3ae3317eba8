/*
 * Pager adapter that builds one image page per list item: each page loads the item's url, uses its
 * description as content description, and keeps its position in the view tag so a click passes
 * that position to the supplied callback.
 */
package app.ui.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util2.ImageLoader
import app.ui.binding.ImageEventBinding
import com.renlavel.on.ui.dialog.ImageDataListItem
import ui.pager.ListPagerAdapter

class ImageDataAdapter(
    imageItems: List<ImageDataListItem>?,
    private val moveToDetailInvoker: Function1<Int, Unit>
) : ListPagerAdapter<ImageDataListItem>(imageItems) {
    /**
     * Holds only the most recently created page's binding, because each createItemView call
     * overwrites it.
     */
    private lateinit var binding: ImageEventBinding

    override fun createItemView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        binding = ImageEventBinding.inflate(inflater, viewGroup, false).apply {
            bindImage(position)
            rootLayout.contentDescription = items?.get(position)?.description
            rootLayout.run {
                tag = position
                setOnClickListener(::onItemClick)
            }
        }
        return binding.root
    }

    private fun ImageEventBinding.bindImage(position: Int) {
        eventImage.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // A missing item or url loads an empty string.
        ImageLoader.load(eventImage, items?.get(position)?.url.orEmpty())
        eventImage.setColorFilter(Color.parseColor("#08000000"));
    }

    private fun onItemClick(v: View) {
        val pos = v.tag as? Int
        pos?.let { moveToDetailInvoker(it) }
    }
}
