/*
 * Shows a fixed list of mall items in a RecyclerView, inflating one vh_mall_move_item row per
 * position and handing its item to MallMoveViewHolder to fill.
 */
package ui.mallmove

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.R
import com.renlavel.on.main.mallmove.MallMoveIntigrationData

/**
 * 몰 이동 화면 어댑터
 */
class MallMoveAdapter(private val items: List<MallMoveIntigrationData>)
    : RecyclerView.Adapter<MallMoveViewHolder>() {

    fun bindItem(holder: MallMoveViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MallMoveViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.vh_mall_move_item, parent, false)
        return MallMoveViewHolder(rootView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Delegates to bindItem, which indexes items by position; positions come from getItemCount, so
     * they stay within the list.
     */
    override fun onBindViewHolder(holder: MallMoveViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
