/*
 * Shows a feed card announcing new products from a brand or a store, with a circular profile
 * image, name, label, time, explanation text and a horizontal row of product images. bindView
 * picks the brand or store header from the entity's viewType and sets the row spacing through
 * getItemMargin. It creates the nested SubAdapter on the first bind and only swaps its list later,
 * then asks DibsViewModel for the dibs status of the listed products when the user is logged in.
 * onAppear observes the ViewModel's dibsChanged and redraws the nested row, while taps on the
 * header or a product image navigate through Mover.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.cart.Cart
import com.renlavel.on.databinding.VhProductSellNewMyfeedItemBinding
import com.renlavel.on.databinding.VhProductSellStoreMyfeedBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed05ViewEntity
import com.renlavel.on.retrofit.model.PdData
import com.renlavel.on.retrofit.model.myStoryListData
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import app.inject.presenter.DibsViewModel
import com.renlavel.on.ui.widget.HorizontalMarginDecoration
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.util.getScreenWidthToPx
import com.renlavel.on.util.getSizeRelativeScreenWidth
import com.renlavel.on.webview.WebConfig
import javax.inject.Inject

class ProductSellNewMyfeedViewHolder(itemView: View, viewModelFactory: ViewModelFactory?) : BaseLifeCycleOwenerViewHolder(itemView) {
    /**
     * Last bound entity; the click listeners read it at tap time, so a recycled holder always
     * navigates with the data of its current bind.
     */
    private var dataSet: MyStoryFeed05ViewEntity? = null
    var viewModel: DibsViewModel? = null
    /**
     * Each SubViewHolder created by this holder's adapter appends its dibs button here in its init
     * block.
     */
    private val dibsBtnList = mutableListOf<View>()
    /**
     * Spacing in dp; getItemMargin converts it to pixels before comparing it with screen widths.
     */
    private val itemMargin: Float = 16f
    private val storeDefaultImage: Int = R.drawable.store_default_image_34dp
    /**
     * Character limit passed to getLimitedTextWithEllipsize for the brand or store name.
     */
    private val maxTextLen : Int = 10

    private val binding = VhProductSellStoreMyfeedBinding.bind(itemView)
    /**
     * One decoration instance is added once and mutated on every bind, so its margin always
     * reflects the most recent item count.
     */
    private var decoration =  HorizontalMarginDecoration()

    /**
     * Injected factory that inflates vh_product_sell_store_myfeed and wraps it in this holder.
     */
    class Creator @Inject constructor(): HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_product_sell_store_myfeed, parent, false)
            return ProductSellNewMyfeedViewHolder(view, viewModelFactory)
        }
    }

    init {
        // The ViewModel is scoped to this holder's own viewModelStore, and with a null factory it
        // stays null, so the dibs request and the observation in onAppear are skipped by the safe
        // calls.
        viewModel = viewModelFactory?.let {
            ViewModelProvider(viewModelStore, viewModelFactory).get(DibsViewModel::class.java)
        }
        val manager = LinearLayoutManager(itemView.context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.sellStorerecyclerView.layoutManager = manager

        // Added only here because adding it in bindView would stack one more decoration on each
        // rebind.
        binding.sellStorerecyclerView.addItemDecoration(decoration)
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // For any other data type the views are left untouched and false is returned.
        if (data is MyStoryFeed05ViewEntity == false)
            return false

        (data as MyStoryFeed05ViewEntity).let {
            dataSet = data
            viewType = data.viewType
            // For any other viewType neither header setter runs, so a recycled view keeps the
            // header text and image from its previous bind.
            when(viewType){
                "seltDMystoryFeed01" -> {
                    setBrand()
                }
                "seltDMystoryFeed02" -> {
                    setStore()
                }
            }

            // The margin is set before the adapter is attached or refreshed, so the relayout below
            // already uses it.
            decoration.itemMargin = getItemMargin(dataSet?.myStoryList).toInt()

            // The adapter is built once, so its moduleId stays the one from the first bind and
            // later binds only replace the list; if viewType is null on the first bind, no adapter
            // is set and creation is tried again on the next bind.
            if( binding.sellStorerecyclerView.adapter == null ) {
                binding.sellStorerecyclerView.adapter =
                    data.viewType?.let { viewType -> SubAdapter(dataSet?.myStoryList?.pdList, viewType) }
            }else{
                if(binding.sellStorerecyclerView.adapter is SubAdapter) {
                    (binding.sellStorerecyclerView.adapter as SubAdapter).setDataSet(dataSet?.myStoryList?.pdList)
                }
            }
            // Runs after the list is in place so the status request covers the products now shown.
            initDibsViews()

            return true
        }
    }

    // Keeps the default margin when the items overflow the screen, otherwise spreads them evenly
    private fun getItemMargin(data: myStoryListData?): Float {
        val screenWidth = getScreenWidthToPx().toFloat()
        // Width in pixels of one product card, sized relative to the screen width.
        val itemWidthAtMatchScreenWidth = getSizeRelativeScreenWidth(itemView.context, 252f)
        val marginWidthAtMatchScreenWidth = convertDpToPx(itemView.context, itemMargin)
        val itemCount = data?.pdList?.size ?: 0

        // Example: screen 1080 px, card 300 px, margin 48 px, 3 items gives (300+48)*3 = 1044,
        // which is not above 1080, so the margin becomes (1080-900)/4 = 45 px; with 4 items 1392
        // exceeds 1080 and the 48 px default is kept.
        val margin =
            if (screenWidth < (itemWidthAtMatchScreenWidth + marginWidthAtMatchScreenWidth) * itemCount) {
                marginWidthAtMatchScreenWidth
            } else {
                (screenWidth - (itemWidthAtMatchScreenWidth * itemCount)) / (itemCount + 1)
            }

        return margin
    }

    private fun initDibsViews(){
        val pdList = dataSet?.myStoryList?.pdList
        // A null or empty product list sends no status request.
        if(pdList.isNullOrEmpty()){
            return
        }

        val body: DibsProductQuery.QueryBody =
            DibsProductQuery.QueryBody()
        // Builds one query entry per product from its seller item number, seller product number
        // and set flag.
        dataSet?.myStoryList?.pdList?.forEach {
            val data: DibsProductQuery.QueryBodyData =
                DibsProductQuery.QueryBodyData()
            data.sellerItemNo = it.sitmNo
            data.sellerProductNo = it.spdNo
            data.setYn = it.pdSetYn
            body.data.add(data)
        }.run {
            // The request is sent only for a logged-in session; the observer registered in
            // onAppear redraws the row when dibsChanged emits.
            if((itemView.context.applicationContext as LotteOnApplication).userSession.volatileContainer.isLogin){
                viewModel?.requestDibsStatus(body)
            }
        }
    }


    /**
     * Inner class, so its holders can reach the outer holder's dibsBtnList.
     */
    inner class SubAdapter(list: List<PdData>?, moduleId:String) :
        RecyclerView.Adapter<SubAdapter.SubViewHolder>() {
        private var dataSet: List<PdData>? = null
        var moduleId_: String = ""

        init {
            dataSet = list
            moduleId_ = moduleId
        }

        /**
         * The whole row is redrawn because the new list is not compared with the old one.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setDataSet(list: List<PdData>?) {
            dataSet = list
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
            // getOrNull turns an out-of-range position into a null entity rather than an
            // exception.
            holder.bindView(dataSet?.getOrNull(position), moduleId_, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
            return SubViewHolder(
                LayoutInflater.from(parent.context).let { inflater ->
                    inflater.inflate(R.layout.vh_product_sell_new_myfeed_item, parent, false)
                }
            )
        }

        override fun getItemCount(): Int = dataSet?.size ?: 0

        inner class SubViewHolder(itemView: View): BaseViewHolder(itemView) {
            private var entity: PdData? = null
            private var mPosition: Int = 0
            private val radius: Int = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
            private val defaultImage: Int = R.drawable.drawable_module_default_image_10dp
            private val imageViewWidth: Int = 128

            private val subItemBinding = VhProductSellNewMyfeedItemBinding.bind(itemView)
            init {
                // Missing product numbers are passed as empty strings so navigation still runs.
                subItemBinding.contentProuctItem.imgItem.setOnClickListener {
                    entity?.let { item -> goDetail(item.sitmNo ?: "", item.spdNo ?: "", item.pdNo ?: "") }
                }
                subItemBinding.contentProuctItem.dibsBtn.setOnClickListener { v ->
                    v.isFocusable = true
                    // When logged out, the tap is forwarded as a click on the contentProuctItem
                    // view; when logged in this listener does nothing more.
                    if(!(itemView.context.applicationContext as LotteOnApplication).userSession.volatileContainer.isLogin){
                        itemView.findViewById<View>(R.id.contentProuctItem).performClick()
                    }
                }
                dibsBtnList.add(subItemBinding.contentProuctItem.dibsBtn)
            }

            fun bindView(data: PdData?, moduleId: String, position: Int) {
                mPosition = position
                entity = data

                // Visibility is reset on every bind because recycled views may carry state from
                // another use.
                subItemBinding.contentProuctItem.dibsBtn.visibility = View.VISIBLE
                subItemBinding.contentProuctItem.virtureItem.visibility = View.GONE
                subItemBinding.contentProuctItem.videoItem.visibility = View.GONE

                // Cards are center-cropped and then given rounded corners of the roundedImage_10
                // dimension, with the default image as placeholder and on error.
                GlideApp.with(itemView.context)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .placeholder(defaultImage)
                            .error(defaultImage)
                    )
                    .load(entity?.imgFullUrl)
                    .centerCrop()
                    .transform(CenterCrop(), RoundedCorners(radius))
                    .into(subItemBinding.contentProuctItem.imgItem)

                // Removes any color filter left on the recycled image view.
                subItemBinding.contentProuctItem.imgItem.clearColorFilter()
            }

            /**
             * The adapter calls the three-argument bindView instead, so this override only
             * satisfies BaseViewHolder.
             */
            override fun bindView(data: Any?, position: Int): Boolean {
                return true
            }

            fun setCart(paramsOfCart: Cart.Params) {
                Cart.cart(paramsOfCart)
            }

            /**
             * Opens the product detail screen with a transition animation, using whichever of the
             * three numbers are present.
             */
            fun goDetail(sitmNo: String, spdNo: String, pdNo: String) {
                 Mover.move(
                     Mover.Params(itemView.context, LandingType.PRODUCT_DETAIL).apply {
                     this.sitmNo = sitmNo
                     this.spdNo = spdNo
                     this.pdNo = pdNo
                     transitionAnimation = true
                })
            }

            override fun onClick(v: View) {
            }

            override fun onLongClick(v: View): Boolean {
                return false
            }
        }
    }
    /**
     * Fills the header from the brand fields; both the profile image and the name open the brand
     * page.
     */
    private fun setBrand(){
        GlideApp.with(itemView.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(storeDefaultImage)
                    .error(storeDefaultImage)
            )
            .load(dataSet?.myStoryList?.data?.brdImgUrl)
            .circleCrop()
            .into(binding.profileImgItem)

        binding.profileImgItem.setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(view: View) {
                moveToBrandDetail(itemView.context, dataSet?.myStoryList?.data?.brdNo)
            }
        })

        binding.storeNm?.apply{
            // An absent brand name becomes an empty string before the length limit is applied.
            text = (dataSet?.myStoryList?.data?.brdNm?:"").getLimitedTextWithEllipsize(maxTextLen)
            setOnClickListener(object : View.OnClickListener {
                override
                fun onClick(view: View) {
                    moveToBrandDetail(itemView.context, dataSet?.myStoryList?.data?.brdNo)
                }
            })
        }

        // Fixed Korean label for the brand variant; setStore sets the store counterpart.
        binding.storeNmRec.text = "브랜드"
        binding.txtTime.text = dataSet?.myStoryList?.data?.regDttm?:""

        (binding.txtExplain).text = "${dataSet?.myStoryList?.data?.brdNm ?: ""}에 신상품이 입고 되었어요. 지금 바로 확인해 보세요."
    }

    /**
     * Same layout as setBrand, but it reads the store fields and navigates with trNo.
     */
    private fun setStore(){
        GlideApp.with(itemView.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(storeDefaultImage)
                    .error(storeDefaultImage)
            )
            .load(dataSet?.myStoryList?.data?.storeImgFullUrl)
            .circleCrop()
            .into(binding.profileImgItem)

        binding.profileImgItem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                moveToStoreDetail(itemView.context, dataSet?.myStoryList?.data?.trNo)
            }
        })

        binding.storeNm?.apply{
            text = (dataSet?.myStoryList?.data?.storeNm?:"").getLimitedTextWithEllipsize(maxTextLen)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    moveToStoreDetail(itemView.context, dataSet?.myStoryList?.data?.trNo)
                }
            })
        }

        binding.storeNmRec.text = "스토어"
        binding.txtTime.text = dataSet?.myStoryList?.data?.regDttm?:""
        (binding.txtExplain).text = "새롭게 선보이는 ${dataSet?.myStoryList?.data?.storeNm ?: ""}의 신상품을 만나 보세요."
    }

    /**
     * A null trNo makes the tap a no-op; otherwise the store path is appended to the base URL
     * after a slash.
     */
    private fun moveToStoreDetail(context: Context, trNo:String?){
        trNo?.let{
            Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply {
                webUrl = WebConfig.URL_STORE_DETAIL + '/' + it
            })
        }
    }

    /**
     * A null brdNo makes the tap a no-op; otherwise mallNo and brdNo are appended to the brand
     * base URL, each after a slash.
     */
    private fun moveToBrandDetail(context: Context, brdNo:String?){
        brdNo?.let {
            Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply {
                webUrl = WebConfig.URL_BRAND_DETAIL + '/' + dataSet?.mallNo + '/' + it
            })
        }
    }

    /**
     * Observes with this holder as the lifecycle owner and redraws the whole nested row on each
     * dibsChanged emission.
     */
    override fun onAppear() {
        super.onAppear()
        viewModel?.dibsChanged?.observe(this, Observer {
            binding.sellStorerecyclerView.adapter?.notifyDataSetChanged()
        })
    }
    /**
     * Row-level clicks are ignored here; the listeners set in setBrand, setStore and SubViewHolder
     * handle every tap.
     */
    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

}
