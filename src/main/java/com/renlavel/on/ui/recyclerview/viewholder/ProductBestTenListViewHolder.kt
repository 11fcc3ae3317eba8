/*
 * Shows a horizontal strip of product cards from a PdListEntity inside one RecyclerView row. The
 * nested SubAdapter's holders either open the product detail screen or add the product to the
 * cart. Each bindView sets the decoration margin, then either hands the new list to the existing
 * SubAdapter or creates one, and then asks DibsViewModel for the dibs status of every product. The
 * view model is scoped to this holder's own viewModelStore and exists only when a factory is
 * given. onAppear subscribes to its dibsChanged data, and dibsButtons collects each sub-holder's
 * dibs button as that sub-holder is created.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.cart.Cart
import com.renlavel.on.databinding.VhProductBestListItemBinding
import com.renlavel.on.databinding.VhProductMoreListBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.PdListEntity
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import app.inject.presenter.DibsViewModel
import com.renlavel.on.ui.widget.HorizontalMarginDecoration
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getScreenWidthToPx
import com.renlavel.on.util.getSizeRelativeScreenWidth
import com.renlavel.on.util.getSpannedColorText

import javax.inject.Inject

class ProductBestTenListViewHolder(itemView: View, viewModelFactory: ViewModelFactory?) : BaseLifeCycleOwenerViewHolder(itemView) {
    internal var pdList: List<RawProductItem>? = null
    internal val binding: VhProductMoreListBinding

    /**
     * Entries are only ever added here, one for each SubViewHolder created, in creation order.
     */
    private val dibsButtons = mutableListOf<View>()

    private var decoration: HorizontalMarginDecoration
    /**
     * Value in dp, converted to pixels in getItemMargin.
     */
    private val itemMargin: Float = 16f
    /**
     * Stays null when no factory is passed, so initDibsViews and onAppear then skip their view
     * model calls.
     */
    var viewModel: DibsViewModel? =
        viewModelFactory?.let { ViewModelProvider(viewModelStore, it).get(DibsViewModel::class.java) }

    init {
        binding = VhProductMoreListBinding.bind(itemView).apply {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        }
        // The decoration is added once, here; bindView only updates its itemMargin, so rebinding
        // never stacks decorations.
        decoration = HorizontalMarginDecoration().apply {
            binding.recyclerView.addItemDecoration(this)
        }
    }

    override fun onClick(v: View) {}
    override fun onLongClick(v: View): Boolean = false

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is PdListEntity)
            return false

        // The margin is set before the adapter is given data, so the layout that follows the
        // update already uses it.
        decoration.itemMargin = getItemMargin(data).toInt()

        pdList = data.pdList
        binding.recyclerView.run {
            // On rebind, an existing SubAdapter gets the new list. If pdList is null, bindView
            // returns false without touching the adapter or requesting dibs status, but the pdList
            // field is already null by then.
            if (adapter != null) {
                (this.adapter as? SubAdapter)?.let { adapt ->
                    adapt.setDataSet(data.pdList ?: return false)
                }
            } else {
                // An adapter is created only when viewType is non-null; otherwise the adapter
                // stays null and the next bind tries again.
                adapter = data.let {
                    it.viewType?.let { SubAdapter(data.pdList) }
                }
            }
        }

        initDibsViews()
        return true
    }

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_product_more_list, parent, false)
            return ProductBestTenListViewHolder(view, viewModelFactory)
        }
    }

    /**
     * Declared inner so that its holders can add their buttons to dibsButtons on this outer
     * holder.
     */
    inner class SubAdapter(list: List<RawProductItem>?) : RecyclerView.Adapter<SubAdapter.SubViewHolder>() {
        private var dataSet: List<RawProductItem>? = list

        inner class SubViewHolder(itemView: View) : BaseViewHolder(itemView) {

            private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)

            private var entity: RawProductItem? = null
            private val defaultImage = R.color.defaultImageColor
            private val itemViewBinding = VhProductBestListItemBinding.bind(itemView)
            /**
             * Adapter position from the last bind, used for the analytics creative slot.
             */
            private var index = 0

            init {
                // Set once per holder and reads entity at click time, so it acts on the most
                // recent bind; before any bind nothing happens.
                itemViewBinding.llTopContent.setOnClickListener { view ->
                    entity?.run {
                        goDetail(
                            this.sitmNo.toString(),
                            this.spdNo.toString(),
                            this.pdNo.toString()
                        )
                    }
                }
                itemViewBinding.llTopContent.setOnLongClickListener {
                    return@setOnLongClickListener false
                }

                // Missing fields are sent as empty strings, while the seller and sale-type fields
                // are passed as they are, possibly null.
                itemViewBinding.llTopContentItem.dibsBtn.setOnClickListener {
                    setCart(
                        Cart.Params(
                            entity?.pdNo ?: "",
                            entity?.brdNm ?: "",
                            entity?.spdNm ?: "",
                            entity?.price ?: "",
                            entity?.imgUrl ?: ""
                        ).apply {
                            spdNo = entity?.spdNo
                            sitmNo = entity?.sitmNo
                            slTypCd = entity?.slTypCd
                        }
                    )
                }

                dibsButtons += itemViewBinding.llTopContentItem.dibsBtn
            }

            fun setCart(paramsOfCart: Cart.Params) {
                Cart.cart(paramsOfCart)
            }

            fun goDetail(sitmNo: String, spdNo: String, pdNo: String) {
                // The analytics event is sent before navigation. For example, index 2 with
                // itemCount 10 gives the slot "3/10".
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId("RCM1003")
                    setCreativeName(entity?.pdNo)
                    setCreativeSlot("${index + 1}/${itemCount}")
                    setPdNo(entity?.pdNo)
                    setPdNm(entity?.title)
                    setSpdNo(entity?.spdNo)
                    setSitmNo(entity?.sitmNo)
                }.also {
                    it.build().sendFirebaseEvent()
                }

                // Opens the product detail screen with a transition animation, using the string
                // ids passed in rather than those on entity.
                Mover.move(Mover.Params(itemView.context, LandingType.PRODUCT_DETAIL).apply {
                    this.sitmNo = sitmNo
                    this.spdNo = spdNo
                    this.pdNo = pdNo
                    this.transitionAnimation = true
                })
            }

            override fun onClick(v: View) {}
            override fun onLongClick(v: View): Boolean = false
            override fun bindView(data: Any?, position: Int): Boolean {
                if (data !is RawProductItem)
                    return false
                // index and entity are stored first because the click listeners read them later.
                index = position
                entity = data

                itemViewBinding.tvItemName.text =
                    getSpannedColorText(
                        "${entity?.brand} ${entity?.title}",
                        "${entity?.brand}",
                        ContextCompat.getColor(itemView.context, R.color.black1), true
                    )

                itemViewBinding.llTopContentItem.dibsBtn.visibility = View.VISIBLE
                itemViewBinding.llTopContentItem.virtureItem
                // Video is checked first, so an item flagged both as video and as 360 shows only
                // the video marker.
                if (entity != null && entity!!.isVideo) {
                    itemViewBinding.llTopContentItem.virtureItem.visibility = View.GONE
                    itemViewBinding.llTopContentItem.videoItem.visibility = View.VISIBLE
                } else if (entity != null && entity!!.is360) {
                    itemViewBinding.llTopContentItem.virtureItem.visibility = View.VISIBLE
                    itemViewBinding.llTopContentItem.videoItem.visibility = View.GONE
                } else {
                    itemViewBinding.llTopContentItem.virtureItem.visibility = View.GONE
                    itemViewBinding.llTopContentItem.videoItem.visibility = View.GONE
                }

                // The same color resource is used as both placeholder and error image, and the
                // corners are rounded after the center crop.
                GlideApp.with(itemView.context).applyDefaultRequestOptions(
                    RequestOptions().placeholder(defaultImage).error(defaultImage))
                    .load(entity?.imgUrl).centerCrop()
                    .transform(CenterCrop(), RoundedCorners(radius))
                    .into(itemViewBinding.llTopContentItem.imgItem)

                // The area code is padded to two digits: position 0 gives "RCM1003_P01" and
                // position 11 gives "RCM1003_P12".
                areaCode = "RCM1003_P" + String.format("%02d", position + 1)
                return true
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_product_best_list_item, parent, false)
            return SubViewHolder(view)
        }

        override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
            // getOrNull turns an out-of-range position into null, which bindView rejects by
            // returning false.
            holder.bindView(dataSet?.getOrNull(position), position)
        }

        /**
         * A null list counts as empty, so nothing is drawn.
         */
        override fun getItemCount(): Int = dataSet?.size?:0

        fun setDataSet(list: List<RawProductItem>) {
            dataSet = list
            // Rebinds every visible card, because no change ranges are computed.
            notifyDataSetChanged()
        }
    }

    /**
     * Builds one query entry per product, in pdList order, from its seller item number, seller
     * product number and set flag; a null or empty list adds no entries.
     */
    private fun initDibsViews(){

        val requestBody = DibsProductQuery.QueryBody()

        pdList?.forEach {pdData ->
            val body = DibsProductQuery.QueryBodyData()
            body.sellerItemNo = pdData.sitmNo
            body.sellerProductNo = pdData.spdNo
            body.setYn = pdData.pdSetYn
            requestBody.data.add(body)
        }

        viewModel?.requestDibsStatus(requestBody)
    }

    override fun onAppear() {
        super.onAppear()
        // The observer is registered with this holder as its lifecycle owner, so updates follow
        // the holder's own lifecycle.
        viewModel?.dibsChanged?.observe(this, DibsChangedObserver(this))
    }

    // When all items fit on screen, the leftover width is spread evenly around them
    private fun getItemMargin(data: PdListEntity):Float {
        // For example, with a screen of 1080 px, items of 600 px and a margin of 48 px, three
        // items need 1944 px, which is more than the screen, so 48 is used. A single item gives
        // (1080 − 600) / 2 = 240.
        val screenWidth = getScreenWidthToPx()
        val itemWidth = itemView.context.getSizeRelativeScreenWidth(60.0f)
        val itemMargin = itemView.context.convertDpToPx(this.itemMargin)
        val size = data.pdList?.size?:0
        return if(screenWidth < (itemWidth + itemMargin) * size){
            itemMargin
        }else{
            (screenWidth - itemWidth * size) / (1 + size).toFloat()
        }
    }
}
