/*
 * Tells DiffUtil how to match popup entries when the list changes. Two Image or two Ad entries are
 * the same item when their ids match, any other pairing falls back to full equality, and contents
 * match only when entries are equal.
 */
package app.popup

import androidx.recyclerview.widget.DiffUtil
import co.vellezo.offerwall.data.PopupEntity

internal class PopupDiffCallback : DiffUtil.ItemCallback<PopupEntity>() {
    override fun areItemsTheSame(oldItem: PopupEntity, newItem: PopupEntity): Boolean {
        return if (oldItem is PopupEntity.Image && newItem is PopupEntity.Image) {
            oldItem.id == newItem.id
        } else if (oldItem is PopupEntity.Ad && newItem is PopupEntity.Ad) {
            oldItem.id == newItem.id
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: PopupEntity, newItem: PopupEntity): Boolean = oldItem == newItem
}
