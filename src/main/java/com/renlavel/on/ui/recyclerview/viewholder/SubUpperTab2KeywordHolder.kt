/*
 * Shows a list of keyword strings as wrapping rows of pill-shaped labels inside one outer row of a
 * parent list. The outer holder sets up a nested RecyclerView with a flexbox layout manager and an
 * adapter that starts empty. bindView then hands each new list to the adapter. Each inner holder
 * receives the whole list plus its position and styles itself, so the first keyword is highlighted
 * and the rest get an outlined look.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.renlavel.on.R
import com.renlavel.on.databinding.VhSubUpperTab2KeywordBinding
import com.renlavel.on.databinding.VhSubUpperTab2KeywordItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class SubUpperTab2KeywordHolder (itemView : View) : BaseViewHolder(itemView) {
    private val binding : VhSubUpperTab2KeywordBinding

    init {

        binding = VhSubUpperTab2KeywordBinding.bind(itemView)

        // Keywords flow left to right and wrap onto new lines instead of scrolling, packed against
        // the start edge.
        val layoutManager = FlexboxLayoutManager(itemView.context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START;
        }

        binding.recyclerView.layoutManager = layoutManager

        // The adapter starts with an empty list, so bindView normally takes the setData branch
        // rather than creating a new adapter.
        binding.recyclerView.adapter = SubUpperTab2KeywordAdapter(listOf())
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindView(data: Any?, position: Int): Boolean {


        // Anything that is not a List is refused with false. The cast below is unchecked, so the
        // element types are not verified here.
        if (data !is List<*>) {
            return false
        }

        // If an adapter of another type is set, the safe cast yields null and the data is silently
        // not applied.
        if(binding.recyclerView.adapter != null) {
            (binding.recyclerView.adapter as? SubUpperTab2KeywordAdapter)?.setData(data as List<String>)
        }
        else{
            binding.recyclerView.adapter = SubUpperTab2KeywordAdapter(data as List<String>)
        }

        return true
    }



    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean {
        return false
    }


    class SubUpperTab2KeywordAdapter(list: List<String>) : RecyclerView.Adapter<SubUpperTab2KeywordAdapter.SubViwHolder>(){

        /**
         * The full keyword list is kept here, and every inner holder receives this same list in
         * onBindViewHolder.
         */
        private var data: List<String> = list

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViwHolder {

            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_sub_upper_tab2_keyword_item, parent, false)

            return SubViwHolder(view)

        }

        override fun getItemCount(): Int {

            return data!!.count()

        }

        override fun onBindViewHolder(holder: SubViwHolder, position: Int) {

            holder.bindView(data, position)

        }

        /**
         * Replaces the list reference and redraws every row. There is no item-level diffing.
         */
        fun setData(list: List<String>) {
            data = list
            notifyDataSetChanged()
        }

        class SubViwHolder(itemView: View) : BaseViewHolder(itemView) {

            val itemBinding = VhSubUpperTab2KeywordItemBinding.bind(itemView)

            private var item: List<String> = listOf()

            private var itemPosition : Int = -1

            @Suppress("UNCHECKED_CAST")
            override fun bindView(data: Any?, position: Int) : Boolean {

                // Each holder stores the whole list and reads its own entry by position. For
                // example, a list of five with position 2 shows the third keyword.
                this.item = data as List<String>
                itemPosition = position

                itemBinding.tvKeyword.text = item[itemPosition]
                // A fresh drawable is built on every bind, so recycled views never share or keep a
                // previous background. Equal start and end colours make the gradient a solid fill.
                val shape = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 20F
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                }

                // Only the first keyword gets the dark filled style. Both branches set text colour
                // and background, so a recycled view cannot keep the other style.
                if(itemPosition == 0)
                {
                    itemBinding.tvKeyword.setTextColor(Color.parseColor("#ffffff"))
                    shape.colors = intArrayOf(
                        Color.parseColor("#21283c"),
                        Color.parseColor("#21283c")
                    )
                    itemBinding.tvKeyword.background = shape
                }
                else
                {
                    itemBinding.tvKeyword.setTextColor(Color.parseColor("#7f7f7f"))
                    shape.colors = intArrayOf(
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#ffffff")
                    )
                    // Only non-first labels get the 3-pixel light border.
                    shape.setStroke(3, Color.parseColor("#dddddd"))
                    itemBinding.tvKeyword.background = shape
                }

                return true
            }

            override fun onClick(v: View) {
                // Reads the item stored by bindView, so it depends on bindView having run. Before
                // that, itemPosition is -1.
                Toast.makeText(v.context, item[itemPosition] + " 클릭", Toast.LENGTH_SHORT).show()
            }

            override fun onLongClick(v: View): Boolean {
                return false
            }
        }

    }

    class Creator : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.vh_sub_upper_tab2_keyword, parent, false)
            return SubUpperTab2KeywordHolder(v)
        }
    }
}
