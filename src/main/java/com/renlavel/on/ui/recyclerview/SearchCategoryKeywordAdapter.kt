/*
 * Shows a list of keyword tabs and turns a tap on one into either a swap of the shown list or a
 * selection plus a data request. setData supplies the items and restores the saved selected
 * position, and saveTabState writes it back. The setters store what the request needs: the adapter
 * and parent positions, tab mode and the callback. Every created row gets the same click listener,
 * which reads the row's position from the tapped TabExtendTextView rather than from the view
 * holder.
 */
package com.renlavel.on.ui.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.core.ui.tryOrNull
import com.renlavel.on.databinding.VhKeywordExpandItemBinding
import com.renlavel.on.main.viewmodel.EventTicket
import com.renlavel.on.retrofit.model.KeywordTabEntity
import com.renlavel.on.ui.recyclerview.viewholder.SearchTitleItem
import kotlinx.android.extensions.LayoutContainer

class SearchCategoryKeywordAdapter(
    moduleInfo: List<Array<out List<SearchTitleItem>>>
) : RecyclerView.Adapter<SearchCategoryKeywordAdapter.ViewHolder>() {

    /**
     * Reassigned on every onCreateViewHolder, so it only refers to the most recently inflated row.
     */
    private lateinit var binding: VhKeywordExpandItemBinding

    private val tabSelectManager: TabSelectManager = TabSelectManager()
    private var data: List<SearchTitleItem> = arrayListOf()
    private var isTabMode: Boolean = false
    private val adapter: SearchCategoryKeywordAdapter = this
    /**
     * Taken from the constructor; the click listener reads its second array, indexed by
     * positionOfParent, to refill the shown list.
     */
    private var moduleData: List<Array<out List<SearchTitleItem>>>
    private var eventTicket: EventTicket? = null
    private var mAdapterPosition = -1
    private var requestDSearch05Data: ((pIndex: Int?, idx: Int?, dispCtgNo: String?, ctgTpCd: Int?, pDspChnCd: Any?, pMallNo: String?, responseCallback: String?) -> Unit)? =
        null
    private var mMallNo = ""
    private var positionOfParent = -1

    init {
        moduleData = moduleInfo
    }

    fun setData(moduleInfo: List<SearchTitleItem>) {
        data = moduleInfo
        // Only a list that is also a KeywordTabEntity carries a saved selection; any other list
        // starts with none, which is -1.
        tabSelectManager.positionSelected = (data as? KeywordTabEntity)?.positionSelected ?: -1
        notifyDataSetChanged()
    }

    fun saveTabState() {
        (data as? KeywordTabEntity)?.let {
            it.positionSelected = tabSelectManager.positionSelected
        }
    }

    fun setTabMode(isTabMode: Boolean) {
        this.isTabMode = isTabMode
    }

    fun setEventTicket(eventTicket: EventTicket?) {
        this.eventTicket = eventTicket
    }

    fun setAdapterPosition(adapterPosition: Int) {
        mAdapterPosition = adapterPosition
    }

    fun setPositionOfParent(positionOfParent: Int) {
        this.positionOfParent = positionOfParent
    }

    fun setUpdateDatasetRelative(requestDSearch05Data: ((pIndex: Int?, idx: Int?, dispCtgNo: String?, ctgTpCd: Int?, pDspChnCd: Any?, pMallNo: String?, responseCallback: String?) -> Unit)?) {
        this.requestDSearch05Data = requestDSearch05Data
    }

    fun setMallColor(mallNo: String) {
        mMallNo = mallNo
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = VhKeywordExpandItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewHolder = ViewHolder(binding.root)
        // One listener object serves every row, so it must get the position from the clicked view
        // and keep no per-row state.
        binding.tvKeywordItem.setOnClickListener(searchKeywordClickListener)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    var searchKeywordClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            // A click from a view that is not a TabExtendTextView, or that yields no position,
            // returns here and changes nothing.
            val viewHolderPosition =
                (view as? TabExtendTextView)?.tryOrNull { it.position } ?: run { return }

            // A single-space label replaces the shown list with moduleData[1][positionOfParent]
            // and stops there; the !! throws if either index is missing.
            if ((view as TabExtendTextView).text == " ") {
                data = moduleData.getOrNull(1)?.getOrNull(positionOfParent)!!
                notifyDataSetChanged()
                return
            }

            notifyDataSetChanged()

            // Outside tab mode a tap only redraws the list.
            if (isTabMode) {

                tabSelectManager.notifySelector(viewHolderPosition)
                // pIndex is the stored adapter position and idx the next one, so with
                // mAdapterPosition 3 the callback gets 3 and 4, plus the tapped item's
                // display_category_id; the other arguments are -1 or null.
                requestDSearch05Data?.invoke(
                    mAdapterPosition,
                    mAdapterPosition + 1,
                    data.get(viewHolderPosition).display_category_id,
                    -1,
                    null,
                    null,
                    null
                )
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View = itemView

        fun bindView(data: List<SearchTitleItem>, index: Int, positionSelected: Int, pPos: Int): Boolean {
            return false
        }
    }
}
