/*
 * Shows a horizontally scrolling row of best-selling products inside one cell of a larger list,
 * with a wish toggle on each product. The dataSet field and the inner adapter start from the same
 * list, so isDibs flags changed on dataSet show up once the adapter is notified. bindView must run
 * before onAppear: onAppear observes dibsChanged on the view model and then queries wish status
 * for the stored items. Each item holder opens product detail on click and a preview on long
 * click. Its wish button sends a set or delete request tagged with the item's position.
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
import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.cart.Cart
import com.renlavel.on.databinding.VhProductBestListItemBinding
import com.renlavel.on.databinding.VhProductMoreListBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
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

class ProductBestGoodsListViewHolder(itemView: View, viewModelFactory: ViewModelFactory?) : BaseLifeCycleOwenerViewHolder(itemView) {
    /**
     * Value in dp, converted to pixels in getItemMargin. The local val in bindView shadows it.
     */
    private val itemMargin: Float = 16.0f

    val binding: VhProductMoreListBinding
    private lateinit var decoration: HorizontalMarginDecoration
    /**
     * Read from the session each time it is used, so a later login or logout is seen.
     */
    val isLogin: Boolean
        get() = (itemView.context.applicationContext as LotteOnApplication).userSession.volatileContainer.isLogin

    /**
     * Null when the creator gets no factory. Then onAppear neither observes nor queries, and wish
     * clicks by logged-in users do nothing.
     */
    var viewModel: DibsViewModel? = viewModelFactory?.let {
        ViewModelProvider(viewModelStore, it)[DibsViewModel::class.java]
    }
    /**
     * Internal so DibsChangedResponseHandler can flip isDibs on these items in place.
     */
    internal var dataSet: List<BestProductItem>? = null

    init {
        binding = VhProductMoreListBinding.bind(itemView).apply {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // One decoration is added once. bindView only updates its margin, so rebinding does
            // not stack decorations.
            decoration = HorizontalMarginDecoration()
            recyclerView.addItemDecoration(decoration)
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Other data types are rejected, leaving the previous items and adapter in place.
        if (data !is BestProductItemEntity) return false

        // Must be stored before onAppear, which builds the wish query from it.
        dataSet = data.items
        val itemMargin = getItemMargin(data)
        decoration.itemMargin = itemMargin.toInt()
        // A fresh adapter is created on each bind, holding the same list as dataSet.
        val adapter = BestGoodsAdapter(data.items)
        binding.recyclerView.adapter = adapter
        return true
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    override fun onAppear() {
        super.onAppear()
        // The observer is registered before the request below, so the query result can be
        // delivered to it.
        viewModel?.let { dibsViewModel ->
            dibsViewModel.dibsChanged?.observe(this, DibsChangedObserver(this))
        }
        initDibsViews()
    }

    private fun initDibsViews() {
        // The body has one entry per item in dataSet order. Missing product fields become empty
        // strings, and a null dataSet leaves the body empty.
        val queryBody = DibsProductQuery.QueryBody()
        dataSet?.let { data ->
            for (item in data) {
                val target = item.productList?.getOrNull(0)
                val data = DibsProductQuery.QueryBodyData().apply {
                    sellerItemNo = target?.sitmNo ?: ""
                    sellerProductNo = target?.spdNo ?: ""
                    setYn = target?.pdSetYn ?: ""
                }
                queryBody.data.add(data)
            }
        }

        // Guests skip the query, so their buttons show the flags as bound.
        if (isLogin) {
            viewModel?.requestDibsStatus(queryBody)
        }
    }

    /**
     * Returns the gap in pixels. If all items plus margins fit in the screen width, the spare
     * width is split into itemSize + 1 equal gaps. Otherwise the fixed 16dp margin is used.
     */
    private fun getItemMargin(data: BestProductItemEntity): Float {
        var imgW = getScreenWidthToPx().toFloat()
        var itemW = getSizeRelativeScreenWidth(itemView.context, 60F).toFloat() // item size
        val rvMg = convertDpToPx(itemView.context, itemMargin) // item margin
        val itemSize = data.items?.size ?: 0

        // Spread the items evenly when they all fit on the screen
        return if (imgW >= (itemW + rvMg) * itemSize) {
            ((imgW - (itemW * itemSize)) / (itemSize + 1))
        } else {
            rvMg
        }
    }

    /**
     * Toggles the wish state of the clicked item's first product; a guest is sent to the login
     * page instead. The result comes back through dibsChanged with the item's position as its index.
     */
    inner class DibsButtonClickListener(
        private val subHolder: BestGoodsAdapter.BestGoodsProductViewHolder,
        private val view: View,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Guests are sent to the login web view and no request is made.
            if (!isLogin) {
                Mover.move(Mover.Params(view.context, LandingType.LOGIN_WEBVIEW))
                return
            }
            // entity is null until the item holder has been bound; the click is then ignored.
            val entity = subHolder.entity ?: return
            val pdInfo = entity.productList?.getOrNull(0) ?: return
            val spdNo = pdInfo.spdNo ?: ""
            val sitmNo = pdInfo.sitmNo ?: ""
            val pdNo = pdInfo.pdNo ?: ""
            // The set flag defaults to "N" here, while the status query sends "" for a missing
            // value.
            val setYn = pdInfo.pdSetYn ?: "N"
            // The current isDibs decides between delete and set. itemPosition goes with the
            // request and indexes dataSet only while the adapter still holds the list from
            // bindView.
            if (entity.isDibs) {
                viewModel?.requestDeleteDibs(spdNo, sitmNo, pdNo, setYn, subHolder.itemPosition)
            } else {
                viewModel?.requestSetDibs(spdNo, sitmNo, pdNo, setYn, subHolder.itemPosition)
            }
        }
    }

    /**
     * best상품 어댑터
     */
    inner class BestGoodsAdapter(list: List<BestProductItem>?): RecyclerView.Adapter<BestGoodsAdapter.BestGoodsProductViewHolder>(){

        /**
         * setDataSet replaces only this reference and does not update the outer holder's dataSet.
         */
        private var dataSet: List<BestProductItem>? = list

        fun setDataSet(list: List<BestProductItem>){
            dataSet = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BestGoodsProductViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_product_best_list_item,parent,false)
            return BestGoodsProductViewHolder(view)
        }

        override fun onBindViewHolder(holder: BestGoodsProductViewHolder, position: Int) {
            // getOrNull turns a bad position into null, which bindView rejects.
            holder.bindView(dataSet?.getOrNull(position),position)
        }

        override fun getItemCount(): Int  = dataSet?.size ?: 0

        inner class BestGoodsProductViewHolder(itemView: View): BaseViewHolder(itemView){

            var entity: BestProductItem? = null
            /**
             * Updated on every bind and sent with wish requests as the index of the result.
             */
            var itemPosition: Int = 0
            private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
            private val itemViewBinding = VhProductBestListItemBinding.bind(itemView)

            init {
                // The listener is made once per item holder but reads entity and itemPosition at
                // click time, so a recycled holder acts on its current item.
                itemViewBinding.llTopContentItem.dibsBtn.setOnClickListener(DibsButtonClickListener(this,itemView))
            }

            override fun bindView(data: Any?, position: Int): Boolean {
                if (data !is BestProductItem) return false
                itemPosition = position
                entity = data
                val pdInfo = entity?.productList?.getOrNull(0)

                itemViewBinding.run {
                    // Brand and title are joined with a space, and the brand part is colored
                    // black1.
                    tvItemName.text = "${pdInfo?.brand ?: ""} ${pdInfo?.title ?: ""}".getSpannedColorText(pdInfo?.brand ?: "", ContextCompat.getColor(itemView.context,
                        R.color.black1),true)

                    llTopContentItem.dibsBtn.run {
                        visibility = View.VISIBLE
                    }

                    llTopContentItem.run {
                        with(virtureItem){
                            // Video takes precedence over 360. At most one of the two badges is
                            // shown.
                            if(pdInfo?.isVideo == true) {
                                visibility = View.GONE
                                itemViewBinding.llTopContentItem.videoItem.visibility = View.VISIBLE
                            } else if (pdInfo?.is360 == true) {
                                visibility = View.VISIBLE
                                itemViewBinding.llTopContentItem.videoItem.visibility = View.GONE
                            } else {
                                visibility = View.GONE
                                itemViewBinding.llTopContentItem.videoItem.visibility = View.GONE
                            }
                        }

                        GlideApp.with(itemView.context)
                            .load(pdInfo?.imgUrl)
                            .centerCrop()
                            .transform(CenterCrop(), RoundedCorners(radius))
                            .into(llTopContentItem.imgItem)

                        // After the handler changes isDibs and notifies the adapter, this rebind
                        // refreshes the button's selected state.
                        llTopContentItem.dibsBtn.isSelected = entity?.isDibs == true
                    }
                }

                return true
            }

            override fun onClick(v: View) {
                val pdInfo = entity?.productList?.getOrNull(0)
                // Missing product fields are passed as empty strings.
                goDetail(pdInfo?.sitmNo ?: "", pdInfo?.spdNo ?: "", pdInfo?.pdNo ?: "")
            }

            override fun onLongClick(view: View): Boolean {
                val pdInfo = entity?.productList?.getOrNull(0)

                Mover.Params(view.context, LandingType.PRODUCT_PRIVIEW).run {
                    imageUrl    = pdInfo?.imgUrl ?: ""
                    brandNm     = pdInfo?.brand ?: ""
                    productNm   = pdInfo?.title ?: ""
                    transitionAnimation = true
                    pdNo = pdInfo?.id ?: ""
                    spdNo = pdInfo?.spdNo ?: ""
                    sitmNo = pdInfo?.sitmNo ?: ""
                    pdSetYn = pdInfo?.pdSetYn ?: ""
                    Mover.move(this)
                }
                // Returning true consumes the long click.
                return true
            }

            fun setCart(paramsOfCart: Cart.Params) {
                Cart.cart(paramsOfCart)
            }

            fun goDetail(sitmNo: String, spdNo: String, pdNo: String) {
                Mover.Params(itemView.context, LandingType.PRODUCT_DETAIL).let {
                    it.sitmNo = sitmNo
                    it.spdNo = spdNo
                    it.pdNo = pdNo
                    it.transitionAnimation = true
                    Mover.move(it)
                }
            }
        }
    }

    /**
     * Inflates the row layout and passes the factory through. A null factory leaves the holder
     * without a view model.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_product_more_list, parent, false)
            return ProductBestGoodsListViewHolder(view, viewModelFactory)
        }
    }
}
