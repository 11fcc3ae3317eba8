/*
 * Renders one seller row: the store profile image and shortened name, a store dibs button, and a
 * horizontal nested list of that seller's products, each with its own dibs button. bindView stores
 * the productResultData in dataSet, fills the profile, creates or refreshes SubAdapter, builds
 * areaCode and draws the store button. onAppear subscribes to the holder-scoped DibsViewModel's
 * dibsChanged through DibsChangedHandler, then asks for store and product dibs status when logged
 * in. The handler writes results back into dataSet and redraws. The isInitDibs and
 * isIndexedResponse flags on the data decide whether a button snaps to its state or plays a change
 * animation.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.common.analytics.entrance.DibsStoreQuery
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.VhCxReco11Binding
import com.renlavel.on.databinding.VhCxReco11ItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.retrofit.model.productResultData
import com.renlavel.on.ui.extension.setResponsiveWidth
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import app.inject.presenter.DibsViewModel
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.util.isStandardWidth
import com.renlavel.on.webview.WebConfig
import javax.inject.Inject

/**
 * recyclerView View holder class
 * vh_cx_reco_11
 */
class CxReco11ViewHolder(itemView: View, viewModelFactory: ViewModelFactory?) : BaseLifeCycleOwenerViewHolder(itemView) {

    /**
     * Width passed to setResponsiveWidth for the nested list, applied only when the screen is not
     * standard width.
     */
    private val layoutViewWidth = 360

    private val storeDefaultImage = R.drawable.store_default_image_34dp

    /**
     * Read each time it is used.
     */
    private val isLogin get() = (itemView.context.applicationContext as LotteOnApplication).userSession.volatileContainer.isLogin

    /**
     * Store names are cut to this length by getLimitedTextWithEllipsize.
     */
    private val maxTextLen = 10

    /**
     * Prefix of every areaCode built here and the promotion id of both analytics events.
     */
    private val moduleName = "RCM1001"

    /**
     * Current row data, null until the first successful bindView. Click listeners and
     * DibsChangedHandler read and change its flags in place.
     */
    internal var dataSet: productResultData?=null

    /**
     * Bound in init; DibsChangedHandler reaches reRecyclerView and the store button through it.
     */
    internal lateinit var binding: VhCxReco11Binding
    /**
     * Stays null without a factory, and every dibs request below is then skipped through the safe
     * call.
     */
    var viewModel: DibsViewModel? = null

    init {
        binding = VhCxReco11Binding.bind(itemView)

        // Uses the holder's own viewModelStore, so each holder gets its own DibsViewModel
        // instance.
        viewModel = if (viewModelFactory != null) ViewModelProvider(this.viewModelStore, viewModelFactory).get(
            DibsViewModel::class.java) else null

        binding.apply {
            reRecyclerView.layoutManager = LinearLayoutManager(itemView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            if (!itemView.context.isStandardWidth()) {
                reRecyclerView.setResponsiveWidth(itemView.context, layoutViewWidth)
            }
            // Store dibs toggle. When logged in it sets areaCode and either deletes or sets by the
            // current isDibs, sending -1 as the index that DibsChangedHandler treats as the store
            // case. A null isDibs or trNo sends nothing. When logged out it opens the login web
            // view.
            imageDibs.apply {
                setOnClickListener {
                    if(isLogin) {
                        setAreaCode()
                        if(dataSet?.isDibs == true) {
                            dataSet?.sellerProfile?.trNo?.let{
                                viewModel?.requestStoreDeleteDibs(it,-1)
                            }
                        }else if(dataSet?.isDibs == false) {
                            dataSet?.sellerProfile?.trNo?.let{
                                viewModel?.requestStoreSetDibs(it,-1)
                            }
                        }
                    }
                    else {
                        Mover.move(Mover.Params(itemView.context,LandingType.LOGIN_WEBVIEW))
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Returns false and leaves the row unchanged when data is not productResultData.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is productResultData)
            return false

        dataSet = data as productResultData
        setSellerProfile()
        binding.apply {
            val subAdapter = reRecyclerView.adapter

            // An existing adapter is refreshed with the new list rather than replaced.
            if (subAdapter != null) {
                (reRecyclerView.adapter as? SubAdapter)?.setDataSet(dataSet?.sellerPdList?.dataList, dataSet?.faIndex ?: 0)
            } else {
                reRecyclerView.adapter = SubAdapter(dataSet?.sellerPdList?.dataList, dataSet?.faIndex ?: 0)
            }
        }

        // faIndex is zero-based and printed as two digits from one. For example, faIndex 2 gives
        // "03" and areaCode "RCM1001_S03".
        var faIndexed = String.format("%02d", (dataSet?.faIndex ?: 0) + 1)
        areaCode = "${moduleName}_S$faIndexed"
        // Marking the data as freshly loaded makes setDibsBtn show the state without animating.
        dataSet?.run {
            isInitDibs = true
        }
        setDibsBtn()

        return true
    }

    /**
     * With isInitDibs set, it loads the file for the current state and holds it at progress 0.
     * Otherwise it loads the opposite file and plays it once, for example isDibs true after a
     * toggle plays "01_wish_gray_44.json". Both flags are then cleared, so a later call animates
     * unless a flag is set again.
     */
    internal fun setDibsBtn() {
        binding.run {
            if(dataSet?.isInitDibs == true) {
                if(dataSet?.isDibs == true) imageDibs.setAnimation("01_wish_gray_44_r.json") else imageDibs.setAnimation("01_wish_gray_44.json")
            }
            else {
                if(dataSet?.isDibs == true) imageDibs.setAnimation("01_wish_gray_44.json") else imageDibs.setAnimation("01_wish_gray_44_r.json")
            }

            imageDibs.repeatCount = 0
            if(dataSet?.isInitDibs == true) imageDibs.progress = 0.0f else imageDibs.playAnimation()
            dataSet?.isInitDibs = false
            dataSet?.responseIndexed = false
        }
    }

    /**
     * Observes with this holder as lifecycle owner and ignores null responses. The status requests
     * are sent afterwards, so their answers reach the handler.
     */
    override fun onAppear() {
        super.onAppear()
        viewModel?.run {
            dibsChanged?.observe(this@CxReco11ViewHolder, Observer { response ->
                DibsChangedHandler(this@CxReco11ViewHolder).invoke(response ?: return@Observer)
            })
        }
        initDibsView()
    }

    /**
     * The analytics event is always sent, but navigation to the store detail web page only happens
     * when trNo is not null.
     */
    private fun moveToStoreDetail(context: Context, trNo: String?, prflImgAltCnts:String?) {
        LotteScreenFA.Builder().run {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(moduleName)
            setCreativeName(prflImgAltCnts)
            setCreativeSlot("1/1")
            build().sendFirebaseEvent()
        }
        trNo?.let {
            val url = "${WebConfig.URL_STORE_DETAIL}/$trNo"
            Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply {
                setWebUrl(url)
            })
        }
    }

    /**
     * Load dibs status
     */
    private fun initDibsView()
    {
        if(isLogin) {
            requestStoreDibsStatus()
            requestProductDibsStatus()
        }
    }

    /**
     * Queries the status of this row's single store. Nothing is sent when trNo is null.
     */
    private fun requestStoreDibsStatus()
    {
        dataSet?.sellerProfile?.trNo?.let {
            val body = DibsStoreQuery.QueryBody()
            body.storeNo?.add(it)
            viewModel?.requestStoreDibsStatus(body)
        }
    }

    /**
     * Adds one entry per product. The request is still sent when the list is null or empty.
     */
    private fun requestProductDibsStatus()
    {
        val body = DibsProductQuery.QueryBody()

        dataSet?.sellerPdList?.dataList?.apply {
            for(data in this) {
                val bodyData = DibsProductQuery.QueryBodyData()
                bodyData.sellerItemNo = data.sitmNo
                bodyData.sellerProductNo = data.spdNo
                bodyData.setYn = data.pdSetYn
                body.data?.add(bodyData)
            }
        }
        viewModel?.requestDibsStatus(body)
    }

    private fun setSellerProfile() {
        val sellerProfile = dataSet?.sellerProfile

        // The default store image covers both loading and a failed or null URL.
        binding.run {
            GlideApp.with(itemView.context)
                .load(sellerProfile?.prflImgFullUrl)
                .placeholder(storeDefaultImage)
                .error(storeDefaultImage)
                .centerCrop()
                .into(profileImgItem)

            // Both the profile image and the store name open the same store detail.
            profileImgItem.apply {
                setOnClickListener {
                    moveToStoreDetail(itemView.context, sellerProfile?.trNo, sellerProfile?.prflImgAltCnts)
                }
            }

            storeNm.apply {
                // A missing name shows as empty text.
                val trNm = sellerProfile?.trNm?: ""
                text = trNm.getLimitedTextWithEllipsize(maxTextLen)
                setOnClickListener {
                    moveToStoreDetail(itemView.context, sellerProfile?.trNo, sellerProfile?.prflImgAltCnts)
                }
            }
        }
    }

    /**
     * Inner class so its holders can use the outer viewModel, isLogin, moduleName and areaCode.
     * Inside it, dataSet means this adapter's product list, not the outer row data.
     */
    inner class SubAdapter(list: List<ProductItemEntity>?, index: Int) : RecyclerView.Adapter<SubAdapter.SubViewHolder>() {

        private var dataSet: List<ProductItemEntity>? = list
        /**
         * Becomes the S part of each product's areaCode.
         */
        private var faIndex = index

        inner class SubViewHolder(itemView: View) : BaseViewHolder(itemView) {
            private val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
            private val imageViewWidth = 102
            private var index = 0
            private var totalSize = 0
            private lateinit var bindingSubView: VhCxReco11ItemBinding
            /**
             * Sent as the index of set and delete requests. DibsChangedHandler uses that index to
             * update the product and refresh this row.
             */
            internal var itemPosition = 0
            val context = itemView.context
            var entity: ProductItemEntity? = null

            init {
                bindingSubView = VhCxReco11ItemBinding.bind(itemView)

                bindingSubView.apply {
                    // Product dibs toggle. Missing ids are sent as empty strings, and a null
                    // isDibs sends nothing.
                    picBtnLayout.setOnClickListener{
                        if(isLogin) {
                            setAreaCode()
                            if(entity?.isDibs == false) {
                                viewModel?.requestSetDibs(entity?.spdNo ?: "", entity?.sitmNo ?: "",entity?.pdNo ?: "", entity?.pdSetYn ?: "", itemPosition)
                            }
                            else if(entity?.isDibs == true) {
                                viewModel?.requestDeleteDibs(entity?.spdNo ?: "", entity?.sitmNo ?: "",entity?.pdNo ?: "", entity?.pdSetYn ?: "", itemPosition)
                            }
                        }
                        else {
                            Mover.move(Mover.Params(itemView.context,LandingType.LOGIN_WEBVIEW))
                        }
                    }

                    if (!itemView.context.isStandardWidth()) {
                        llItem.setResponsiveWidth(itemView.context, imageViewWidth)
                    }

                    // Tap opens product detail. Long press opens a preview and returns true to
                    // consume the event.
                    llTopContent.imgItem.apply {
                        setOnClickListener {
                            setAreaCode()
                            val pdNo = entity?.pdNo ?: ""
                            val sitmNo = entity?.sitmNo ?: ""
                            val spdNo = entity?.spdNo ?: ""
                            goDetail(this@SubViewHolder.context, sitmNo, spdNo, pdNo)
                        }

                        setOnLongClickListener {
                            val params = Mover.Params(it.context, LandingType.PRODUCT_PRIVIEW).apply {
                                setImageUrl(entity?.imgUrl?:"")
                                setBrandNm(entity?.brand?:"")
                                setProductNm(entity?.title?:"")
                                setLike(true)
                                setPdNo(entity?.id)
                                setSpdNo(entity?.spdNo)
                                setSitmNo(entity?.sitmNo)
                                setPdSetYn(entity?.pdSetYn)
                            }
                            Mover.move(params)
                            true
                        }
                    }
                }
            }

            override fun bindView(data: Any?, position: Int): Boolean {
                TODO("not implemented")
            }

            override fun onClick(v: View) {
            }

            override fun onLongClick(v: View): Boolean {
                return false
            }

            /**
             * Called by onBindViewHolder, and the Any overload above is never used.
             */
            fun bindView(data: ProductItemEntity?, position: Int, index: Int, totalSize: Int) {
                this.entity = data
                this.index = index
                this.totalSize = totalSize
                this.itemPosition = position

                bindingSubView.apply {
                    tvItemName.text = entity?.spdNm

                    val imgUrl = entity?.imgFullUrl?: ""
                    var url = ""

                    // The resize suffix is added only to a non-empty URL, so an empty string goes
                    // to Glide when there is no image.
                    if (imgUrl.isNotEmpty()) {
                        url = imgUrl + "/dims/resize/350X350"
                    }
                    itemView.run {
                        GlideApp.with(context)
                            .load(url)
                            .centerCrop()
                            .transform(CenterCrop(), RoundedCorners(radius))
                            .into(llTopContent.imgItem)
                    }
                }
                // With index 0 and position 4 this gives "RCM1001_S01_P05".
                var indexNo = String.format("%02d",index.plus(1))
                var subIndexNo = String.format("%02d",position.plus(1))
                areaCode = "${moduleName}_S${indexNo}_P${subIndexNo}"
                // Posted to the view's queue, so the flags are read when it runs. A status or
                // toggle result animates through setDibsBtn, and a plain rebind snaps through
                // initDibsBtn without clearing flags.
                itemView.post {
                    if(entity?.isInitDibs == true || entity?.isIndexedResponse == true) {
                        setDibsBtn(bindingSubView.picBtn)
                    }
                    else {
                        initDibsBtn(bindingSubView.picBtn)
                    }
                }
            }

            /**
             * go product detail page
             */
            fun goDetail(context: Context, sitmNo: String, spdNo: String, pdNo: String) {
                LotteScreenFA.Builder().run {
                    setContextForBuilder(context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(moduleName)
                    setCreativeName(entity?.pdNo)
                    setCreativeSlot("1/1")
                    setPdNo(entity?.pdNo)
                    setPdNm(entity?.spdNm)
                    setSpdNo(entity?.spdNo)
                    setSitmNo(entity?.sitmNo)
                    build().sendFirebaseEvent()
                }
                Mover.Params(context, LandingType.PRODUCT_DETAIL).run {
                    setSitmNo(sitmNo)
                    setSpdNo(spdNo)
                    setPdNo(pdNo)
                    setTransitionAnimation(true)
                    Mover.move(this)
                }
            }

            /**
             * Shows the current state at progress 0 and leaves the flags as they are.
             */
            internal fun initDibsBtn(picBtn: LottieAnimationView)
            {
                if(entity?.isDibs == true) {
                    picBtn.setAnimation("01_wish_white_20_r.json")
                }
                else {
                    picBtn.setAnimation("01_wish_white_20.json")
                }
                picBtn.repeatCount = 0
                picBtn.progress = 0.0f
            }

            /**
             * Same rule as the outer setDibsBtn. Clearing both flags here stops a later rebind
             * from replaying the animation.
             */
            internal fun setDibsBtn(picBtn: LottieAnimationView)
            {
                if(entity?.isInitDibs == true) {
                    if(entity?.isDibs == true) {
                        picBtn.setAnimation("01_wish_white_20_r.json")
                    }
                    else {
                        picBtn.setAnimation("01_wish_white_20.json")
                    }
                }
                else {
                    if(entity?.isDibs == true) {
                        picBtn.setAnimation("01_wish_white_20.json")
                    }
                    else {
                        picBtn.setAnimation("01_wish_white_20_r.json")
                    }
                }
                picBtn.repeatCount = 0
                if(entity?.isInitDibs == true) picBtn.progress = 0.0f else picBtn.playAnimation()
                entity?.isInitDibs = false
                entity?.isIndexedResponse = false
            }
        }

        /**
         * getOrNull gives the holder a null entity for a position past the list.
         */
        override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
            holder.bindView(dataSet?.getOrNull(position),position, faIndex, itemCount)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            SubViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vh_cx_reco_11_item, parent, false))

        override fun getItemCount(): Int {
            return dataSet?.size ?: 0
        }

        /**
         * Replaces the list and index, then redraws every row.
         */
        fun setDataSet(list: List<ProductItemEntity>?, index: Int) {
            this.dataSet = list
            this.faIndex = index
            notifyDataSetChanged()
        }
    }


    /**
     * dependency injection
     */
    class Creator @Inject constructor() : HolderCreator {
        /**
         * Inflates vh_cx_reco_11 and passes the factory, which may be null, to the holder.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            CxReco11ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_cx_reco_11, parent, false),
                viewModelFactory
            )
    }
}
