/*
 * Horizontal adapter of image tabs taken from an ImageTabProductTwoListEntity, with the selected
 * tab stored inside that entity. A click reads the tapped ImageTabView's position, first reports
 * the event ticket, the parent row position and the tab position through updateDatasetRelative
 * when both the callback and the ticket are set, then stores the position in
 * dataSet.positionSelected and redraws every row so each tab can compare itself with the new
 * selection. The parent holder has to call the setters for ticket, callback and parent position
 * before clicks report anything.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.R
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.databinding.VhImageTabItemBinding
import com.renlavel.on.main.viewmodel.EventTicket
import com.renlavel.on.retrofit.model.ImageTabItem
import com.renlavel.on.retrofit.model.ImageTabProductTwoListEntity
import kotlinx.android.extensions.LayoutContainer

class ImageTabAdapter(data:ImageTabProductTwoListEntity):RecyclerView.Adapter<ImageTabAdapter.ViewHolder>() {
    private var dataSet: ImageTabProductTwoListEntity  = data
    /**
     * Replaces the whole entity and redraws every row, with no diffing.
     */
    fun setData(data:ImageTabProductTwoListEntity){
        // 1. DataSet 설정
        this.dataSet = data
        // 3. 표시
        this.notifyDataSetChanged()
    }

    private var eventTicket : EventTicket? = null
    private var updateDatasetRelative: ((EventTicket, Int, Int) -> Unit)? = null
    /**
     * Stays -1 until the parent holder sets its own adapter position.
     */
    private var positionOfParent = -1

    fun setEventTicket(eventTicket: EventTicket?) {
        this.eventTicket = eventTicket
    }

    fun setUpdateDatasetRelative(updateDatasetRelative: ((EventTicket, Int, Int) -> Unit)?) {
        this.updateDatasetRelative = updateDatasetRelative
    }

    fun setPositionOfParent(positionOfParent: Int) {
        this.positionOfParent = positionOfParent
    }

    private val imageTabClickListener = object : View.OnClickListener{
        override fun onClick(view: View?) {
            // A click on a view that is not an ImageTabView is ignored.
            val imageTabView = view as? ImageTabView
            imageTabView?.tryOrNull {
                position
            }?.apply selected@{
                // Without a ticket the callback is skipped, but the local selection below still
                // changes.
                updateDatasetRelative?.apply {
                    eventTicket?.let {
                        invoke(it,positionOfParent,this@selected)
                    }
                }
                // 2. View
                dataSet.positionSelected = this
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val layoutId = R.layout.vh_image_tab_item
        return ViewHolder(layoutInflater.inflate(layoutId, parent, false)).apply {
            // All rows share one listener; the clicked view itself supplies the tab position.
            itemView.setOnClickListener(imageTabClickListener)
        }
    }

    override fun getItemCount(): Int {
        // A null item list gives zero rows.
        return dataSet.items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(dataSet.items?.get(position),position,dataSet.positionSelected)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View = itemView
        private val binding = VhImageTabItemBinding.bind(itemView)


        fun bindView(data: Any?,position: Int,selectedPos:Int): Boolean {
            // data must be an ImageTabItem; anything else, including null, makes this cast throw.
            val imageTabItem = data as ImageTabItem

            binding.imageTabView.setData(imageTabItem)

            // Passing the selected position lets the tab view decide whether it is drawn as
            // selected.
            binding.imageTabView.bindPosition(position,selectedPos)
            return true
        }

    }
}
