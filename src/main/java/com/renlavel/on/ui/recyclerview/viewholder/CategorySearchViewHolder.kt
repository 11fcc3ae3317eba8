/*
 * Hosts a horizontally scrolling row of category items inside one row of an outer list, and turns
 * a category choice into grid data for another module. bindView hands the entity's non-null items
 * and stored selection to a CategorySearchSubAdapter. A tap comes back through itemClickListener,
 * which moves the adapter's selection. Only when the entity's view type is d_search_02 does it
 * build a GridViewEntity from the chosen category's sub items, then pass it to
 * changeCategoryDataCallBack and save the index on the entity so the next bind restores it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renlavel.on.R
import com.renlavel.on.config.DomainInfo
import com.renlavel.on.databinding.VhHorizontalRecyclerViewBinding
import app.injection.ViewModelFactory
import com.renlavel.on.retrofit.model.GridViewEntity
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.retrofit.model.TxtData
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.HorizontalMarginDecoration
import com.renlavel.on.util.convertDpToPx

// 카테고리 검색 모듈 전용 view holder
class CategorySearchViewHolder(itemView: View) : BaseViewHolder(itemView) {


    /**
     * listener object
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int?)
    }

    private var dataSet: CategorySearchEntity? = null
    private val itemMargin: Int = convertDpToPx(itemView.context, 16f).toInt()

    private var moduleId = ""
    private var mallNo = "1"
    private val binding = VhHorizontalRecyclerViewBinding.bind(itemView)
    private val itemClickListener: OnItemClickListener

    private lateinit var adapter: CategorySearchSubAdapter
    private val decoration: HorizontalMarginDecoration

    init {


        // Work continues only on a real change: updateSelectedItem returns false for a repeat tap
        // on the current item, so no callback fires then.
        itemClickListener = object: OnItemClickListener{
            override fun onItemClick(position: Int?) {

                position?.let {
                    if( adapter.updateSelectedItem(position) ) {

                        dataSet?.apply {

                            // Inside apply, viewType is the entity's own. Any other value maps to
                            // null, so the adapter's selection still moves, but nothing is
                            // reported or saved on the entity.
                            when(viewType) {
                                "d_search_02" -> {
                                    createEntityDSearch02(position)
                                }
                                else -> {
                                    null
                                }
                            }?.let {
                                dataSet?.selectedPosition = position
                                // The callback receives the view type, this outer row's
                                // adapterPosition, the constant 1 and the built grid entity.
                                changeCategoryDataCallBack?.invoke(viewType, adapterPosition, 1, it)
                            }
                        }
                    }
                }
            }
        }

        // layout manager
        val layoutManager = LinearLayoutManager(itemView.context)
        layoutManager.orientation = RecyclerView.HORIZONTAL

        binding.horizontalRecyclerView.apply {
            setLayoutManager(layoutManager)

            // add category search item adapter
            this@CategorySearchViewHolder.adapter = CategorySearchSubAdapter(itemClickListener)
            // The lateinit adapter is created here in init, before itemClickListener can be
            // invoked.
            setAdapter(this@CategorySearchViewHolder.adapter)
        }

        // add horizontal margin decoration
        decoration = HorizontalMarginDecoration(itemMargin)
        // itemMargin is 16 dp converted to pixels. The decoration is added once here rather than
        // in bindView, so rebinding does not add it again.
        binding.horizontalRecyclerView.addItemDecoration(decoration)
    }

    /**
     * bind view
     * @param data data
     * @param position position
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if(data !is CategorySearchEntity) return false


        dataSet = data
        moduleId = dataSet?.moduleId ?: ""
        // When items is null the adapter keeps its previous list. Otherwise null entries are
        // dropped, and the stored selection, or 0 if none is stored, is selected.
        mallNo = dataSet?.mallNo ?: "1"

        dataSet?.items?.also { items ->
            adapter.setDataSet(items.filterNotNull(), dataSet?.selectedPosition ?: 0, data.viewType)
        }

        return true
    }

    override fun onClick(v: View) {}
    override fun onLongClick(v: View): Boolean {
        return false
    }

    // 선택된 카테고리의 하위 항목으로 d_search_02 그리드 데이터 생성
    private fun createEntityDSearch02( position: Int ): Any {
        // The lookup uses the adapter's filtered list, so the position matches the tapped row. An
        // out-of-range position or missing subItems yields a grid with no items.
        val linkUrl = adapter.dataSet.getOrNull(position)?.subItems
        val itemList  = ArrayList<ModuleItemInfo?>()
        linkUrl?.forEach { item ->
            val moduleItem = ModuleItemInfo()
            val text = ArrayList<TxtData>()
            text.apply {
                add( TxtData().apply {
                    // Only the first text entry of each sub item is carried over; when it is
                    // missing, txtCnts is null.
                    txtCnts = item.txt?.getOrNull(0)?.txtCnts
                })
            }
            moduleItem.apply {
                txt = text
                // Each link is formed by prefixing the web domain to the sub item's brandLnk.
                this.linkUrl = DomainInfo.getWebDomain() + item.brandLnk
            }
            itemList.add(moduleItem )
        }

        val infoData = GridViewEntity()
        infoData.apply {
            viewType = "d_search_02"
            items = itemList
        }
        return infoData
    }

    class Creator: HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_horizontal_recycler_view, parent, false)
            return CategorySearchViewHolder(view)
        }
    }
}
