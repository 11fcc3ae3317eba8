/*
 * Shows one row of a parent list as a horizontally scrolling strip of product icons. Creator
 * inflates the layout, builds the holder and hands it the binding; setViewBinding then gives the
 * inner RecyclerView a horizontal LinearLayoutManager and an empty SubAdapter, so the binding must
 * be set before bindView runs. bindView accepts only SampleProducts and pushes its products into
 * that SubAdapter, which keeps its own mutable copy and redraws. Tapping an inner icon opens
 * product detail through Mover, with the icon as the transition source.
 */
package com.renlavel.on.sample.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.core.model.ProductInfo
import com.renlavel.on.core.model.ProductSampleItem
import com.renlavel.on.databinding.VhSampleMultiGuideBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.sample.recyclerview.model.SampleProducts
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class SampleGuideMultiViewHolder constructor(itemView: View) :
    BaseViewHolder(itemView) {

    /**
     * Assigned only through setViewBinding from Creator; calling bindView on a holder built any
     * other way throws, because the lateinit is still uninitialized.
     */
    private lateinit var binding: VhSampleMultiGuideBinding

    private fun setViewBinding(viewbind: VhSampleMultiGuideBinding) {
        binding = viewbind

        // layoutInit reads binding, so it has to run after the assignment above.
        layoutInit()
    }

    private fun layoutInit() {
        // todo 다중 아이템 초기화 작업 ...
        itemView.context.let {
            binding.recyclerView.layoutManager = LinearLayoutManager(it).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // An empty adapter is installed up front, so bindView normally takes the setDataSet
            // path and reuses one adapter across rebinds.
            binding.recyclerView.adapter = SubAdapter(emptyList())
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Any other type returns false and leaves the previously shown icons in place; true means
        // the strip was filled.
        if (data !is SampleProducts) {
            return false
        }

        // If the adapter is not a SubAdapter, the safe cast gives null and the strip is not
        // updated.
        if (binding.recyclerView.adapter != null) {
            (binding.recyclerView.adapter as? SubAdapter)?.setDataSet(data.products)
        } else {
            binding.recyclerView.adapter = SubAdapter(data.products)
        }

        return true
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?,
        ): BaseViewHolder {
            val binding = VhSampleMultiGuideBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // setViewBinding runs inside apply, so the holder comes back with its inner list
            // already configured.
            return SampleGuideMultiViewHolder(binding.root).apply {
                setViewBinding(binding)
            }
        }
    }

    class SubAdapter(
        list: List<ProductSampleItem>
    ) : RecyclerView.Adapter<SubAdapter.SubViewHolder>() {
        /**
         * Copies the incoming list, so later changes to the caller's list do not change what is
         * shown until setDataSet is called.
         */
        private val dataSet: MutableList<ProductSampleItem> =
            list.toMutableList() // todo 원본보존을 위해..

        class SubViewHolder constructor(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            private val iv = itemView.findViewById<ImageView>(R.id.imageIcono)
            private val tv = itemView.findViewById<TextView>(R.id.textTitle)
            // item and itemPosition keep the last bound data for the click handler; null and -1
            // mean nothing has been bound yet.
            private var item: ProductInfo? = null
            private var itemPosition = -1

            init {
                // Registered once per holder; onClick reads item at tap time, so it follows every
                // rebind.
                itemView.setOnClickListener(::onClick)
            }

            fun bindView(data: ProductSampleItem, position: Int) {
                item = data.productItem
                itemPosition = position
                tv.text = item?.titleText

                GlideApp.with(itemView)
                    .load(item?.imageUrl)
                    .into(iv)
            }

            private fun onClick(v: View) {
                // Opens product detail with the icon as the shared transition view and passes the
                // bound image URL, which is null if nothing was bound.
                Mover.move(
                    Mover.Params(
                        context = iv.context,
                        landingType = LandingType.PRODUCT_DETAIL,
                    ).apply {
                        sourceView = iv
                        imageUrl = item?.imageUrl
                        transitionAnimation = true
                    }
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.sub_vh_icon_view, parent, false
            )

            return SubViewHolder(view)
        }

        override fun getItemCount(): Int {
            return dataSet.count()
        }

        override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
            holder.bindView(dataSet[position], position)
        }

        /**
         * Clears first so stale items are dropped, then redraws every row without diffing; for
         * example, replacing 5 items with 3 leaves exactly 3 icons.
         */
        fun setDataSet(list: List<ProductSampleItem>) {
            this.dataSet.clear()
            this.dataSet.addAll(list) // todo toList 생략
            notifyDataSetChanged()
        }

    }

}
