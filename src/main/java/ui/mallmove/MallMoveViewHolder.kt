/*
 * Fills one mall row and handles its tap. bindItem stores the item and redraws icon, label and
 * accessibility text from it. The click listener, set once per holder, reads whichever item was
 * bound last, runs its optional invoker and then sends a select-content analytics event.
 */
package ui.mallmove

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import app.ui.binding.MallMoveItemBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.main.mallmove.MallMoveIntigrationData

class MallMoveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding = MallMoveItemBinding.bind(itemView)
    var item: MallMoveIntigrationData? = null

    init {
        itemView.setOnClickListener { onItemClick(this, it) }
    }

    private fun bindContent() {

        val _default_image_circle_res = R.drawable.drawable_module_default_image_circle

        // A null item or null icon URL shows the default circle directly; otherwise the loader
        // uses that circle as placeholder and error image.
        item?.iconUrl?.let { iconUrl ->
            ImageLoader.load(binding.mallMoveItemIcon, iconUrl,
                placeholder = _default_image_circle_res,
                error = _default_image_circle_res
            )
        } ?: binding.mallMoveItemIcon.setImageResource(_default_image_circle_res)

        binding.mallMoveItemText.text = item?.name
        // With no item or name the description starts with a single space before the spoken
        // suffix.
        itemView.contentDescription = (item?.name?: "") + " " + binding.root.context.getString(R.string.tts_mall_move)
    }

    fun bindItem(data: MallMoveIntigrationData) {
        item = data
        bindContent()
    }

    companion object {
        fun onItemClick(holder: MallMoveViewHolder, v: View) {
            // Nothing happens, not even the analytics event, when no item has been bound yet.
            holder.item?.let { invokerData ->
                invokerData.mallMoveInvoker?.invoke(invokerData)
                LotteScreenFA.Builder().run {
                    setContextForBuilder(holder.binding.root.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
                    setContentGroup("카테고리레이어")
                    setContentType("ctl_header")
                    setContentName("mall_layer")
                    setContentStatus(invokerData.name)
                    build()
                }.sendFirebaseEvent()
            }
        }
    }
}
