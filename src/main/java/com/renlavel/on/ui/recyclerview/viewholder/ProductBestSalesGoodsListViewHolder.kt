/*
 * Shows a horizontal strip of up to ten best-selling products inside one list row, each with a
 * wish (dibs) toggle. bindView takes the product list of the first item group, caps it and hands
 * it to a nested adapter. That adapter's sub-holders draw the image and name, open product detail
 * on tap and a preview on long press, and send wish-button taps through DibsClickListener to the
 * row's DibsViewModel. onAppear relies on an earlier bind: it starts observing dibsChanged and,
 * for a logged-in user, asks for the wish status of the products bindView stored in pdDataList.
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
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import app.inject.presenter.DibsViewModel
import com.renlavel.on.util.getSpannedColorText
import javax.inject.Inject

class ProductBestSalesGoodsListViewHolder(itemView: View, viewModelFactory: ViewModelFactory?) :
    BaseLifeCycleOwenerViewHolder(itemView) {

    /**
     * Upper bound on shown products; bindView trims longer lists to this count.
     */
    private val maxPdCnt = 10
    /**
     * Read from the session each time it is used, so a later login or logout is seen.
     */
    val isLogin: Boolean
        get() = (itemView.context.applicationContext as LotteOnApplication).userSession.volatileContainer.isLogin
    val binding = VhProductMoreListBinding.bind(itemView)

    /**
     * Set by bindView and read by initDibsViews; stays null until a bind succeeds.
     */
    var pdDataList: List<ProductItemEntity>? = null
    /**
     * Null when no factory is passed, and then every viewModel?. call below does nothing.
     */
    var viewModel: DibsViewModel? = null

    /**
     * Inflates vh_product_more_list without attaching it to the parent and passes the factory
     * through.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.vh_product_more_list, parent, false)
            return ProductBestSalesGoodsListViewHolder(itemView, viewModelFactory)
        }
    }



    init {
        viewModel = viewModelFactory?.let {
            // The view model is keyed to this holder's own viewModelStore.
            ViewModelProvider(this.viewModelStore, it).get(DibsViewModel::class.java)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context).apply {
            orientation = RecyclerView.HORIZONTAL
        }

        binding.recyclerView.addItemDecoration(CxRecoDecoration(16F))

    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Returning false reports that the row was not bound.
        if (data !is BestSalseProductItemEntity) {
            return false
        }

        val bestSalesProductItemsEntity = data
        // Only the first element of items is used; missing items, an empty list or a null pdList
        // give 0, and the row is then reported unbound.
        val pdSize = bestSalesProductItemsEntity.items?.getOrNull(0)?.pdList?.size ?: 0
        if (pdSize == 0) return false

        var cnt = pdSize

        // For example, 14 products give cnt 10 and the first ten are shown; 6 products stay 6.
        if(cnt > maxPdCnt){
            cnt = maxPdCnt
        }

        pdDataList = bestSalesProductItemsEntity.items?.getOrNull(0)?.pdList?.subList(0, cnt)
        // A new adapter is built on every bind and replaces the previous one.
        binding.recyclerView.adapter = BestSalesProductAdapter(pdDataList)
        return true
    }

    override fun onAppear() {
        super.onAppear()

        // Wish results arriving through dibsChanged are handled by DibsChangedObserver, tied to
        // this holder's lifecycle.
        viewModel?.dibsChanged?.observe(this, DibsChangedObserver(this))

        initDibsViews()
    }

    /**
     * 찜 버튼 초기화
     */
    private fun initDibsViews() {

        // Builds one query entry per shown product, with setYn "N" and empty strings for missing
        // numbers. A guest sends no query and keeps the isDibs flags from binding.
        val body = DibsProductQuery.QueryBody()

        pdDataList?.forEach {
            val data = DibsProductQuery.QueryBodyData()
            data.sellerItemNo = it.sitmNo ?: ""
            data.sellerProductNo = it.spdNo ?: ""
            data.setYn = "N"
            body.data.add(data)
        }

        if(isLogin) {
            viewModel?.requestDibsStatus(body)
        }
    }

    override fun onClick(v: View) {
    }

    /**
     * Returns false so a long press on the row itself is not consumed.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Toggles the wish state of the clicked product; a guest is sent to the login page instead.
     * The result comes back through dibsChanged with the product's position as its index.
     */
    inner class DibsClickListener(
        private val subHolder: BestSalesProductAdapter.BestSalesProductSubViewHolder,
        private val view: View,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // A guest is sent to the login web view and nothing is toggled.
            if (!isLogin) {
                Mover.move(Mover.Params(view.context, LandingType.LOGIN_WEBVIEW))
                return
            }
            // A sub-holder that has not been bound yet has no entity, so the click is ignored.
            val entity = subHolder.entity ?: return
            val spdNo = entity.spdNo ?: ""
            val sitmNo = entity.sitmNo ?: ""
            val pdNo = entity.pdNo ?: ""
            // A missing set flag is sent as "N", as in the status query.
            val setYn = entity.pdSetYn ?: "N"
            // The current isDibs value picks between delete and set, and itemPosition lets the
            // result be matched to the row.
            if (entity.isDibs) {
                viewModel?.requestDeleteDibs(spdNo, sitmNo, pdNo, setYn, subHolder.itemPosition)
            } else {
                viewModel?.requestSetDibs(spdNo, sitmNo, pdNo, setYn, subHolder.itemPosition)
            }
        }
    }


    /**
     * An inner class, so its sub-holders can build the outer DibsClickListener and reach the outer
     * viewModel.
     */
    inner class BestSalesProductAdapter(list: List<ProductItemEntity>?):
        RecyclerView.Adapter<BestSalesProductAdapter.BestSalesProductSubViewHolder>() {

        private var dataSet: List<ProductItemEntity>? = null

        init {
            dataSet = list
        }

        override fun onCreateViewHolder(parent: ViewGroup, ViewType: Int): BestSalesProductSubViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_product_best_list_item, parent, false)
            return BestSalesProductSubViewHolder(view)
        }

        override fun onBindViewHolder(holder: BestSalesProductSubViewHolder, position: Int) {
            // getOrNull turns an out-of-range position into null, which the sub-holder's bindView
            // rejects.
            holder.bindView(dataSet?.getOrNull(position), position)
        }

        override fun getItemCount(): Int {
            return dataSet?.size ?: 0
        }

        /**
         * Replaces the whole list and redraws every item.
         */
        fun setDataSet(list: List<ProductItemEntity>) {
            dataSet = list
            notifyDataSetChanged()
        }

        inner class BestSalesProductSubViewHolder(itemView: View) : BaseViewHolder(itemView) {

            private val itemViewBinding = VhProductBestListItemBinding.bind(itemView)
            /**
             * Corner radius in pixels, passed to RoundedCorners when the image loads.
             */
            private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
            /**
             * Position at the last bind, sent with wish requests.
             */
            var itemPosition = 0
            var entity: ProductItemEntity? = null

            /**
             * The listener is attached once per sub-holder. It reads entity at click time, so it
             * follows later rebinds.
             */
            init {

                //찜버튼 클릭처리하기...
                itemViewBinding.llTopContentItem.dibsBtn.setOnClickListener(DibsClickListener(this, itemView))

            }

            override fun bindView(data: Any?, position: Int): Boolean {
                if (data !is ProductItemEntity) {
                    return false
                }

                itemPosition = position

                // The name shown is the brand followed by the product name; brdNm is also passed
                // on its own, with the black1 color.
                entity = data as ProductItemEntity?

                itemViewBinding.tvItemName.text = getSpannedColorText("${entity?.brdNm ?: ""} ${entity?.spdNm ?: ""}", entity?.brdNm ?: "", ContextCompat.getColor(itemView.context, R.color.black1), true)

                // Holders are reused, so these views are reset on every bind: the dibs button is
                // shown and the virtual and video items are hidden.
                itemViewBinding.llTopContentItem.dibsBtn.visibility = View.VISIBLE
                itemViewBinding.llTopContentItem.virtureItem.visibility = View.GONE
                itemViewBinding.llTopContentItem.videoItem.visibility = View.GONE

                val imgUrl = entity?.imgUrl ?: ("")
                var imgUrlWidthWh = ""
                // For example, "img/a.jpg" becomes "img/a.jpg/dims/resize/450X450". With no URL,
                // an empty string is loaded.
                if (imgUrl.isNotEmpty()) {
                    imgUrlWidthWh = "$imgUrl/dims/resize/450X450"
                }

                GlideApp.with(itemView.context)
                    .load(imgUrlWidthWh)
                    .centerCrop()
                    .transform(CenterCrop(), RoundedCorners(radius))
                    .into(itemViewBinding.llTopContentItem.imgItem)

                // The selected state mirrors isDibs and is false when it is absent.
                itemViewBinding.llTopContentItem.dibsBtn.isSelected = entity?.isDibs ?: false


                return true
            }

            /**
             * Missing numbers are sent to the detail page as empty strings.
             */
            override fun onClick(v: View) {
                val sitmNo = entity?.sitmNo ?: ("")
                val spdNo = entity?.spdNo ?: ("")
                val pdNo = entity?.pdNo ?: ("")

                goDetail(sitmNo, spdNo, pdNo)
            }

            override fun onLongClick(v: View): Boolean {

                // The preview reads brandName and goodsName, not the brdNm and spdNm used for the
                // name text. spdNo and sitmNo are passed as they are, possibly null.
                val params = Mover.Params(v.context, LandingType.PRODUCT_PRIVIEW).apply {
                    imageUrl = entity?.imgUrl ?: ""
                    brandNm = entity?.brandName ?: ""
                    productNm = entity?.goodsName ?: ""
                    transitionAnimation = true
                    like = true
                    pdNo = entity?.pdNo ?: ""
                    spdNo = entity?.spdNo
                    this.sitmNo = entity?.sitmNo
                }
                Mover.move(params)

                return true
            }

            fun setCart(paramsOfCart: Cart.Params) {
                Cart.cart(paramsOfCart)
            }

            /**
             * Opens product detail with a transition animation; the context is asserted non-null.
             */
            fun goDetail(sitmNo: String, spdNo: String, pdNo: String) {
                val params = Mover.Params(itemView.context!!, LandingType.PRODUCT_DETAIL).apply {
                    this.sitmNo = sitmNo
                    this.spdNo = spdNo
                    this.pdNo = pdNo
                    transitionAnimation = true
                }
                Mover.move(params)
            }
        }
    }

}
