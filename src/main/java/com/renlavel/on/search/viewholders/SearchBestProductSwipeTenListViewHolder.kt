/*
 * Shows a titled horizontal carousel of category best products and opens a product's detail screen
 * when one is tapped. The outer holder sets up the horizontal layout manager and the margin
 * decoration once in init. Each bind then sets the titles and attaches a new SubAdapter built from
 * the bound list and mall number. SubAdapter hands the whole list plus a position to
 * SubViewHolder, which picks its item by index and fills in the image, name and price. A tap sets
 * the area code, logs a Firebase event with the item's slot, and moves to product detail with the
 * item's ids and the mall number.
 */
package com.renlavel.on.search.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhSearchCategoryBestListBinding
import com.renlavel.on.databinding.VhSearchCategoryBestListItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.search.data.SearchMain
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.HorizontalMarginDecoration
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getNumberWithThousandsFormat

class SearchBestProductSwipeTenListViewHolder(itemView: View) : BaseViewHolder(itemView) {

    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            return SearchBestProductSwipeTenListViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_search_category_best_list, parent, false)
            )
        }
    }

    private val binding = VhSearchCategoryBestListBinding.bind(itemView)

    init {
        // The decoration gets 12dp of padding and 4dp margins, converted to pixels. Adding it in
        // init rather than bindView keeps rebinds from stacking decorations.
        val paddingSize: Int =
            convertDpToPx(itemView.context, 12.0f).toInt()
        val marginSize: Int =
            convertDpToPx(itemView.context, 4.0f).toInt()
        val linearLayoutManager = LinearLayoutManager(itemView.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.searchBestRecyclerView.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(
                HorizontalMarginDecoration(
                    paddingSize,
                    marginSize,
                    marginSize
                )
            )
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        return if (data is SearchMain.CategoryBest) {
            val best = data

            // Binding fails only when the list or its itemList is null. An empty itemList still
            // binds and shows a carousel with no items.
            if (best.categoryBestList == null || best.categoryBestList.itemList == null) {
                false
            } else {
                binding.tvSearchBestTitle.text = best.title ?: ""
                binding.tvSearchBestSubTitle.text = best.subTitle ?: ""

                // A new adapter is built on every bind. A missing mallNo becomes an empty string
                // and is carried into the product-detail navigation.
                binding.searchBestRecyclerView.adapter =
                    SubAdapter(best.categoryBestList, best.mallNo ?: "")
                true
            }

        } else {
            false
        }
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class SubAdapter(
        dataEntity: SearchMain.CategoryBest.CategoryBestList,
        mallNo: String
    ) : RecyclerView.Adapter<SubAdapter.SubViewHolder>() {
        private var dataSet = dataEntity
        private var selectedMallNo = mallNo

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
            val binding = VhSearchCategoryBestListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SubViewHolder(binding.root, binding)
        }

        override fun getItemCount(): Int {
            // A null itemList counts as zero items.
            return dataSet.itemList?.size ?: 0
        }

        override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
            // The whole list is passed rather than one item, so the sub holder can index it and
            // also report the list size in analytics.
            holder.bindView(dataSet, position)
        }

        /**
         * Declared inner so it can read selectedMallNo from the enclosing adapter.
         */
        inner class SubViewHolder(itemView: View, subBinding: VhSearchCategoryBestListItemBinding) :
            BaseViewHolder(itemView) {
            private val subViewBinding = subBinding
            private var dataSet: SearchMain.CategoryBest.CategoryBestList? = null
            private var item: SearchMain.CategoryBest.CategoryBestList.CategoryBestItem? = null
            private var viewPosition = 0
            /**
             * This color resource id is handed to Glide as both the placeholder and the error
             * image.
             */
            private val defaultImage = R.color.lightgray5

            init {
                subViewBinding.root.setOnClickListener {
                    moveToProductDetail(it)
                }
            }

            override fun bindView(data: Any?, position: Int): Boolean {
                (data as? SearchMain.CategoryBest.CategoryBestList)?.let {
                    dataSet = it
                    // getOrNull turns an out-of-range position into a null item. The view then
                    // still binds, with no image URL and a price of 0.
                    item = it.itemList?.getOrNull(position)
                    viewPosition = position

                    GlideApp.with(itemView.context)
                        .load(item?.imgUrl)
                        .placeholder(defaultImage)
                        .error(defaultImage)
                        .centerCrop()
                        .into(subViewBinding.productItem.imgItem)

                    // The favorite button in the shared product item layout is hidden in this
                    // carousel.
                    subViewBinding.productItem.dibsBtn.visibility = View.GONE

                    val goodsName = item?.goodsName
                    val brandName = item?.brandName
                    // With no brand, only the goods name is shown. Otherwise the brand is prefixed
                    // and rendered bold, so brand "A" with goods "B" shows "A B" with "A" in bold.
                    if (brandName.isNullOrEmpty()) {
                        subViewBinding.tvItemName.text = goodsName
                    } else {
                        val text = "$brandName $goodsName"
                        subViewBinding.tvItemName.setSpannedBoldText(
                            text,
                            listOf(item?.brandName.toString())
                        )
                    }

                    subViewBinding.tvItemPrice.text =
                        getNumberWithThousandsFormat(getSalePrice(item))

                    return true
                }

                return false
            }

            // Prefers benefit price 2, then benefit price 1, then the plain sale price
            private fun getSalePrice(entity: SearchMain.CategoryBest.CategoryBestList.CategoryBestItem?): String {
                // A null or non-numeric price parses to 0 and counts as absent. For example,
                // benefitPrice2 null, benefitPrice1 "9000" and salePrice "10000" give "9000",
                // which the caller passes to the thousands formatter.
                val price1 = entity?.benefitPrice1?.toIntOrNull() ?: 0
                val price2 = entity?.benefitPrice2?.toIntOrNull() ?: 0
                val originPrice = entity?.salePrice?.toIntOrNull() ?: 0
                return if (price2 > 0) {
                    price2.toString()
                } else if (price1 > 0) {
                    price1.toString()
                } else {
                    originPrice.toString()
                }
            }

            override fun onClick(v: View) {}

            override fun onLongClick(v: View): Boolean {
                return false
            }

            fun moveToProductDetail(v: View) {
                // The area code BES5001 matches the area code and location id sent in the
                // analytics event that follows.
                areaCode = "BES5001"
                setAreaCode()
                sendSearchBestProductGA()

                // The item's three ids, the adapter's mall number and the image URL go to the
                // detail screen with a transition animation. The inflow code SCM matches the one
                // logged in the event.
                Mover.move(
                    Mover.Params(v.context, LandingType.PRODUCT_DETAIL).apply {
                        sitmNo = item?.sItemId
                        spdNo = item?.spdId
                        pdNo = item?.pdId
                        mallNo = selectedMallNo
                        imageUrl = item?.imgUrl ?: ""
                        transitionAnimation = true
                        dpInfwCd = "SCM"
                    }
                )
            }

            private fun sendSearchBestProductGA() {
                with(LotteScreenFA.Builder()) {
                    this.setContextForBuilder(itemView.context)
                    this.setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
                    this.setCreativeName(item?.pdId)
                    // The slot is the 1-based position over the list size, so the third of ten
                    // items gives "3/10". A null list falls back to a size of 1.
                    this.setCreativeSlot(
                        "${viewPosition + 1}/${
                            dataSet?.itemList?.size ?: 1
                        }"
                    )

                    this.setPdNo(item?.pdId)
                    this.setPdNm(item?.goodsName)
                    this.setSpdNo(item?.spdId)
                    this.setSitmNo(item?.sItemId)
                    this.setContentType("scm_bestproduct")
                    this.setContentName("scm_product_select")
                    this.setDpInfwCd("SCM")
                    this.setAreaCode("BES5001")
                    this.setLocationId("SCM^BES5001")
                    this.build()
                }.sendFirebaseEvent()
            }
        }
    }
}
