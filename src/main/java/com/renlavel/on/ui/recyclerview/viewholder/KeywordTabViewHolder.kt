/*
 * Shows a list of keyword strings as wrapping chips inside one row of an outer list. The outer
 * holder, made by its factory, hosts a nested RecyclerView laid out by a flexbox manager and
 * passes each bound List to the nested adapter. That adapter gives every chip holder the whole
 * list plus a position. Each chip holder picks its text by that position and styles the chip at
 * position 0 differently from the others.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.ui.binding.KeywordBinding
import app.ui.binding.ModuleRecyclerBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.renlavel.R

class KeywordTabViewHolder(itemView: View) : BaseViewHolder(itemView) {
    
    private val binding = ModuleRecyclerBinding.bind(itemView)
    
    init {
        // ROW with WRAP lets chips flow left to right and break onto a new line when the row width
        // runs out, instead of scrolling sideways.
        val layoutManager = FlexboxLayoutManager(itemView.context).apply {
            flexDirection = FlexDirection.ROW /* row 방향으로 아이템을 나열한다 */
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        
        binding.recyclerView.layoutManager = layoutManager
        // An empty adapter is attached up front, so bind normally takes the update branch and
        // reuses this adapter across rebinds.
        binding.recyclerView.adapter = KeywordTabAdapter(emptyList())
    }
    
    override fun bind(item: Any?, position: Int): Boolean {
        // Any non-list item is rejected with false; list elements are cast to String without
        // checking each element.
        if (item !is List<*>) return false
        
        // 어댑터가 있으면 KeywordTabAdapter 일 때만 갱신하고, 없을 때만 새로 붙인다
        if (binding.recyclerView.adapter != null) {
            (binding.recyclerView.adapter as? KeywordTabAdapter)?.setItems(item as List<String>)
        } else {
            binding.recyclerView.adapter = KeywordTabAdapter(item as List<String>)
        }
        
        return true
    }
    
    /**
     * Inflates the keyword row without attaching it to the parent, since RecyclerView attaches
     * holder views itself; the params argument is not used.
     */
    class KeywordTabViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_sub_upper_tab2_keyword, parent, false)
            return KeywordTabViewHolder(view)
        }
    }
    
    class KeywordTabAdapter(
        list: List<String>
    ) : RecyclerView.Adapter<KeywordTabAdapter.KeywordItemViewHolder>() {
        
        @JvmField
        var items: List<String> = list
        
        class KeywordItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
            
            private var keywords = emptyList<String>()
            /**
             * Set by bind and read by the click listener as an index into keywords, so a click is
             * only meaningful after bind has run.
             */
            private var selectedPosition = -1
            private val binding = KeywordBinding.bind(itemView)
            
            init {
                itemView.setOnClickListener { view ->
                    Toast.makeText(view.context, keywords[selectedPosition] + " 클릭", Toast.LENGTH_SHORT).show()
                }
            }
            
            override fun bind(item: Any?, position: Int): Boolean {
                // Each chip receives the full list and indexes it itself; with [a, b, c] and
                // position 1 the text is b and the unselected style is used.
                keywords = item as List<String>
                selectedPosition = position
                
                binding.keywordView.text = keywords[position]
                // A new drawable is built on every bind, and both branches set the text color and
                // the background, so a recycled holder keeps no style from its previous chip.
                val gd = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 20f
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                }
                // Only position 0 gets the filled style; every other position gets the outlined
                // style with a 3 px stroke.
                if (selectedPosition == 0) {
                    binding.keywordView.setTextColor(Color.parseColor("#ffffff"))
                    gd.colors = intArrayOf(Color.parseColor("#21283c"), Color.parseColor("#21283c"))
                    binding.keywordView.background = gd
                } else {
                    binding.keywordView.setTextColor(Color.parseColor("#7f7f7f"))
                    gd.colors = intArrayOf(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"))
                    gd.setStroke(3, Color.parseColor("#dddddd"))
                    binding.keywordView.background = gd
                }
                return true
            }
            
        }
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_sub_upper_tab2_keyword_item, parent, false)
            return KeywordItemViewHolder(view)
        }
        
        override fun onBindViewHolder(holder: KeywordItemViewHolder, position: Int) {
            holder.bind(items, position)
        }
        
        override fun getItemCount(): Int {
            return items.size
        }
        
        fun setItems(list: List<String>) {
            this.items = list
            // Rebinds every chip, which is needed because each chip's style depends on its
            // position in the new list.
            notifyDataSetChanged()
        }
        
    }
    
}
