/*
 * Shows a module of keyword chips: a fixed header plus a nested RecyclerView whose flexbox layout
 * flows the chips left to right and wraps them onto new lines. bindView takes a list, writes the
 * fixed header texts and pushes the list into the nested adapter. That adapter hands the whole
 * list and a position to each chip holder, which shows its own entry on a gradient pill picked by
 * position. Creator inflates the module layout and builds the holder, and clicks on the module or
 * on a chip only show a toast.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.renlavel.on.R
import com.renlavel.on.databinding.VhHotKeywordItemBinding
import com.renlavel.on.databinding.VhHotkeywordBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class HotKeywordViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * The layout manager and adapter are set once when the holder is built, so later binds only
     * swap data; the adapter starts empty so it exists before the first bind.
     */
    private val binding = VhHotkeywordBinding.bind(itemView).apply {
        recyclerView.apply {
            layoutManager = FlexboxLayoutManager(itemView.context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = HotKeywordAdapter(emptyList())
        }
    }

    override fun onClick(v: View) {
        Toast.makeText(itemView.context, "랜딩 추후 연결", Toast.LENGTH_SHORT).show()
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Returns false and leaves the views untouched when data is not a List; element types are not
     * checked here, and the list is read as strings.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is List<*>) {
            return false
        }

        binding.tvModuleName.text ="인기 쇼핑 키워드"
        binding.tvModuleDesc.text = "더 많은 걸 발견해보세요."
        binding.tvMove.text ="더보기 >"

        // The adapter is created in the binding initializer, so rebinding normally reuses it
        // through setData; the else branch runs only when the adapter is null.
        if(binding.recyclerView.adapter != null) {
            (binding.recyclerView.adapter as? HotKeywordAdapter)?.setData(data as List<String>)
        }else {
            binding.recyclerView.adapter = HotKeywordAdapter(data as List<String>)
        }
        return true
    }

    class HotKeywordAdapter(list:List<String>):RecyclerView.Adapter<HotKeywordAdapter.SubViwHolder>(){
        /**
         * Replaced wholesale by setData; never changed in place.
         */
        private var data = list
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViwHolder{
            return SubViwHolder(LayoutInflater.from(parent.context).inflate(R.layout.vh_hot_keyword_item,parent ,false))
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: SubViwHolder, position: Int) {
            // Passes the whole list along with the position, and the chip holder picks its own
            // entry.
            holder.bindView(data, position)
        }

        /**
         * No diff is computed, so every chip is rebound after the list reference is swapped.
         */
        fun setData(list: List<String>){
            data = list
            notifyDataSetChanged()
        }

        class SubViwHolder(itemView: View) : BaseViewHolder(itemView) {
            private val itemBinding: VhHotKeywordItemBinding = VhHotKeywordItemBinding.bind(itemView)
            /**
             * The list and position from the last bind are kept so onClick can look up the keyword
             * that is showing.
             */
            private var item:List<String> = emptyList()
            private var itemPosition = RecyclerView.NO_POSITION
            override fun onClick(v: View) {
                Toast.makeText(v.context, "${item[itemPosition]} 클릭", Toast.LENGTH_SHORT).show()
            }

            override fun onLongClick(v: View): Boolean {
                return false
            }

            /**
             * A new GradientDrawable is built on every bind, so a recycled chip never keeps the
             * colors of its previous position.
             */
            override fun bindView(data: Any?, position: Int): Boolean {
                item = data as List<String>
                itemPosition = position
                itemBinding.tvKeyword.text = item[itemPosition]

                val gradiant = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // The radius is in pixels, and GradientDrawable caps rounding at half the
                    // shorter side, so chips up to 180 px tall get fully round ends.
                    cornerRadius = 90f
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    colors = setBgColors(itemPosition)
                }
                itemBinding.tvKeyword.background = gradiant
                return true
            }

            /**
             * Each pair is start and end color, and with LEFT_RIGHT orientation index 0 is drawn
             * on the left.
             */
            val colorSet = listOf(
                listOf(
                    "#EDC76F",
                    "#FB430B"
                ),
                listOf(
                "#64F4D9",
                "#12C2F8"
                ),
                listOf(
                "#BA9EDA",
                    "#3838EA"
                ),
                listOf(
                "#A6D7FA",
                    "#3BC4F6"
                ),
                listOf(
                "#D1B2E6",
                    "#B604CE"
                )
            )

            // Cycles through the color pairs by item position
            private fun setBgColors(position: Int): IntArray {
                // Position 7 gives 7 % 5 = 2, the third pair; positions 0 to 4 each get a
                // different pair, and then the pairs repeat.
                val colorPosition = position % colorSet.size
                val color1 = Color.parseColor(colorSet[colorPosition][0])
                val color2 = Color.parseColor(colorSet[colorPosition][1])
                return intArrayOf(color1, color2)
            }

        }
    }

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            // attachToRoot is false because RecyclerView attaches the holder's view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_hotkeyword, parent, false)
            return HotKeywordViewHolder(itemView = view)
        }

    }



}
