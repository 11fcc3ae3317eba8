/*
 * Shows one recommended-store card: the store's profile image and name, a wish (dibs) button for
 * the store, and a horizontal row of that store's products, each with its own wish button.
 * bindView keeps the StoreListData and draws the store button. onAppear subscribes to the
 * DibsViewModel's dibsChanged stream and, when logged in, requests the wish status of the store
 * and its products. Replies arrive at that one observer and are routed by type. Flags on the data
 * decide whether a button snaps to its state or plays the toggle animation, and each button's
 * drawing method clears them.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.common.analytics.entrance.DibsStoreQuery
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.VhProductRecomStoreListBinding
import com.renlavel.on.databinding.VhProductThreePriceTypeListItemBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ProductItemEntity
import com.renlavel.on.retrofit.model.StoreListData
import com.renlavel.on.ui.extension.setResponsiveWidth
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import app.inject.presenter.DibsViewModel
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.util.getSpannedColorText
import com.renlavel.on.util.isStandardWidth
import com.renlavel.on.webview.WebConfig
import javax.inject.Inject

/**
 * The DibsViewModel is taken from this holder's own viewModelStore, and the inner product rows
 * reach the same instance through the outer viewModel property.
 */
class BestStoreViewHolder(
    itemView: View,
    viewModelFactory: ViewModelFactory?,
    private val viewBinding: VhProductRecomStoreListBinding
) : BaseLifeCycleOwenerViewHolder(itemView) {
    /**
     * Stays null until bindView receives a StoreListData, so clicks and status requests made
     * before then do nothing.
     */
    private var dataSet: StoreListData? = null
    /**
     * Null when no factory is given; every request and the observer are then skipped through the
     * safe calls.
     */
    var viewModel: DibsViewModel? =
        viewModelFactory?.let { ViewModelProvider(viewModelStore, it).get(DibsViewModel::class.java) }
    /**
     * Read each time it is used, so a later login or logout is seen by this holder.
     */
    val isLogin: Boolean
        get() = (itemView.context.applicationContext as LotteOnApplication).userSession.volatileContainer.isLogin
    private val storeDefaultImage = R.drawable.store_default_image_34dp
    /**
     * Base width handed to setResponsiveWidth for the product row, applied only on screens that
     * are not standard width.
     */
    private val layoutViewWidth: Int = 360
    private val maxTextLen = 5 // 최대 텍스트길이

    /**
     * Listeners are set once per holder and read dataSet when clicked, so they act on whatever
     * store was bound last.
     */
    init {
        val layoutManager = LinearLayoutManager(itemView.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.reRecyclerView.layoutManager = layoutManager
        if (!(itemView.context.isStandardWidth())) {
            viewBinding.reRecyclerView.setResponsiveWidth(itemView.context, layoutViewWidth)
        }
        viewBinding.imageDibs.setOnClickListener {
            if (isLogin) {
                // A null isDibs falls to the empty branch and sends nothing. The index -1 is the
                // value the IndexedDibsResponse branch in onAppear treats as the store rather than
                // a product position.
                when (dataSet?.isDibs) {
                    true -> {
                        dataSet?.sellerProfile?.trNo?.let {
                            viewModel?.requestStoreDeleteDibs(it, -1)
                        }
                    }

                    false -> {
                        dataSet?.sellerProfile?.trNo?.let {
                            viewModel?.requestStoreSetDibs(it, -1)
                        }
                    }
                    else -> {}
                }
            } else {
                // When logged out, the button opens the login web view instead of changing any
                // state.
                Mover.move(Mover.Params(itemView.context, LandingType.LOGIN_WEBVIEW))
            }
        }
        viewBinding.profileImgItem.setOnClickListener {
            moveToStoreDetail()
        }
        viewBinding.storeNm.setOnClickListener {
            moveToStoreDetail()
        }
    }

    /**
     * Returns false for any other data type without touching the views or dataSet.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data is StoreListData) {
            // 타이틀 표시여부
            if (data.isShowTitle == true) {
                viewBinding.title.visibility = View.VISIBLE
                viewBinding.subtitle.visibility = View.GONE
            } else {
                viewBinding.title.visibility = View.GONE
                viewBinding.subtitle.visibility = View.GONE
            }
            // The title text is set even when the title is hidden; the second argument is a phrase
            // inside the first string, passed with the emphasis_text color.
            viewBinding.title.text = getSpannedColorText(
                "요즘 다른 고객들이\n많이 찜한 스토어예요",
                "많이 찜한 스토어",
                ContextCompat.getColor(itemView.context, R.color.emphasis_text),
                true
            )
            viewBinding.title.gravity = Gravity.CENTER_HORIZONTAL
            // A null or failing profile URL shows store_default_image, because it is set as both
            // placeholder and error image.
            GlideApp.with(itemView)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(storeDefaultImage)
                        .error(storeDefaultImage)
                )
                .load(data.sellerProfile?.prflImgFullUrl)
                .centerCrop()
                .circleCrop()
                .into(viewBinding.profileImgItem)
            // 데코레이션 적용
            viewBinding.profileImgItem.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            viewBinding.profileImgItem.setColorFilter(Color.parseColor("#0A000000"))

            // A missing shop name becomes an empty string before it is shortened to maxTextLen.
            val dshopNm = data.sellerProfile?.dshopNm ?: ""
            viewBinding.storeNm.text =
                dshopNm.getLimitedTextWithEllipsize(maxTextLen, false)
            // The existing adapter is reused on rebind and given the new product list; a null
            // faIndex becomes 0.
            if (viewBinding.reRecyclerView.adapter != null) {
                (viewBinding.reRecyclerView.adapter as? SubAdapter)?.setDataSet(data.sellerPdList?.dataList, data.faIndex ?: 0)
            } else {
                viewBinding.reRecyclerView.adapter = SubAdapter(data.sellerPdList?.dataList, data.faIndex ?: 0)
            }
        } else {
            return false
        }

        // dataSet is assigned only after the views are filled. Setting isInitDibs makes setDibsBtn
        // show the resting frame instead of animating.
        dataSet = data
        dataSet?.isInitDibs = true
        setDibsBtn()
        return true
    }

    private fun moveToStoreDetail() {
        dataSet?.sellerProfile?.trNo?.let {
            val url = WebConfig.URL_STORE_DETAIL + "/" + it
            Mover.move(
                Mover.Params(
                    itemView.context, LandingType.WEBVIEW
                ).apply {
                    webUrl = url
                }
            )
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }


    /**
     * Chooses the Lottie file from both flags. On first load with isDibs true it shows the "_r"
     * file at progress 0. After a toggle reply with isDibs true it plays the file without "_r"
     * from the start, so the same files swap roles between the two cases.
     */
    private fun setDibsBtn() {
        var animationString = if (dataSet?.isInitDibs == true) { // 초기로딩(데이터 응답있음)일때만
            if (dataSet?.isDibs == true)
                "01_wish_gray_44_r.json"
            else
                "01_wish_gray_44.json"
        } else {
            if (dataSet?.isDibs == true)
                "01_wish_gray_44.json"
            else
                "01_wish_gray_44_r.json"
        }
        viewBinding.imageDibs.setAnimation(animationString)
        // A repeat count of 0 makes a played animation run once and stop.
        viewBinding.imageDibs.repeatCount = 0
        if (dataSet?.isInitDibs == true) { // 초기로딩(데이터 응답있음)일때만
            viewBinding.imageDibs.progress = 0f
        } else {
            viewBinding.imageDibs.playAnimation()
        }

        // Clearing the flags makes any later redraw without a new status reply count as a toggle
        // and animate.
        dataSet?.isInitDibs = false
        dataSet?.responseIndexed = false
    }

    /**
     * Registers the observer against this holder's lifecycle and then sends the status requests
     * through initDibsView.
     */
    override fun onAppear() {
        super.onAppear()
        viewModel?.dibsChanged?.observe(this) { dibsResponseBody ->
            when (dibsResponseBody) {
                is DibsStoreQuery.QueryResponse -> {
                    // A store reply updates the button only for the item whose itemNo equals this
                    // store's trNo. A status of "Y" sets isDibs true, and any other value sets it
                    // false.
                    val storeNo = dataSet?.sellerProfile?.trNo
                    dibsResponseBody.items?.forEach { responseData ->
                        if (storeNo == responseData.itemNo) {
                            dataSet?.isDibs = (responseData.status == "Y")
                            dataSet?.isInitDibs = true
                            setDibsBtn()
                        }
                    }
                }

                is DibsProductQuery.QueryResponse -> {
                    // Every reply item is checked against every product in the row by spdNo. Each
                    // match is marked for a snap redraw and its position is refreshed, so the
                    // row's holder rebinds with the new flags.
                    dibsResponseBody.items?.forEach { responseData ->
                        val productId = responseData.sellerProductNo
                        val status = responseData.status
                        dataSet?.sellerPdList?.dataList?.forEachIndexed { index, _data ->
                            if (productId == _data.spdNo) {
                                _data.isDibs = (status == "Y")
                                _data.isInitDibs = true
                                viewBinding.reRecyclerView.adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }

                is IndexedDibsResponse -> {
                    // Index -1 is the store; other indexes are product positions. An index outside
                    // the list, such as 5 in a list of 3, or any other negative value, changes
                    // nothing.
                    if (dibsResponseBody.index != -1) { // 좋아요 index
                        dataSet?.let {
                            it.sellerPdList?.dataList?.let { list ->
                                if (list.size > dibsResponseBody.index && dibsResponseBody.index >= 0) {
                                    list.getOrNull(dibsResponseBody.index)
                                        ?.apply {
                                            this.isDibs = dibsResponseBody.isDibs
                                        }
                                    list.getOrNull(dibsResponseBody.index)
                                        ?.apply {
                                            this.isIndexedResponse =
                                                true
                                        }
                                    viewBinding.reRecyclerView.adapter?.notifyItemChanged(
                                        dibsResponseBody.index
                                    )
                                }
                            }
                        }

                    } else { // 스토어 index = -1
                        // isInitDibs was cleared by the last setDibsBtn, so this store toggle
                        // reply plays the animation.
                        dataSet?.isDibs = dibsResponseBody.isDibs
                        dataSet?.responseIndexed = true
                        setDibsBtn()
                    }
                }
            }
        }
        initDibsView()
    }

    /**
     * When logged out, no request is sent and the buttons keep the state drawn by bindView.
     */
    private fun initDibsView() {
        if (isLogin) {
            requestStoreDibsStatus()
            requestProductDibsStatus()
        }
    }

    /**
     * Sends the single store number; nothing is sent when dataSet or trNo is null.
     */
    private fun requestStoreDibsStatus() {
        // 스토어 찜 상태조회 api
        val dibsStoreQueryBody = DibsStoreQuery.QueryBody()
        dataSet?.sellerProfile?.trNo?.let { trNo ->
            dibsStoreQueryBody.storeNo.add(trNo)
            viewModel?.requestStoreDibsStatus(dibsStoreQueryBody)
        }

    }

    /**
     * Unlike the store query, this request is sent even when the product list is null or empty,
     * with an empty data list.
     */
    private fun requestProductDibsStatus() {
        // 상품 찜 상태조회 api
        val dibsProductQueryBody = DibsProductQuery.QueryBody()
        dataSet?.sellerPdList?.dataList?.forEach {
            val simpleProductData = DibsProductQuery.QueryBodyData()
            simpleProductData.sellerItemNo = it.sitmNo
            simpleProductData.sellerProductNo = it.spdNo
            simpleProductData.setYn = it.pdSetYn //세트여부
            dibsProductQueryBody.data.add(simpleProductData)
        }
        viewModel?.requestDibsStatus(dibsProductQueryBody)
    }

    /**
     * Inner class, so its rows use the outer holder's viewModel for toggles.
     */
    inner class SubAdapter(private var dataSet: List<ProductItemEntity>?, private var faIndex: Int) :
        RecyclerView.Adapter<SubAdapter.SubViewHolder>() {

        inner class SubViewHolder(
            itemView: View,
            private val itemBinding: VhProductThreePriceTypeListItemBinding
        ) : BaseViewHolder(itemView) {
            /**
             * Last bound product; the click listeners read it at click time.
             */
            var entity: ProductItemEntity? = null
            /**
             * Sent as the index of a toggle request. The outer IndexedDibsResponse branch uses it
             * to find and refresh this row.
             */
            private var itemPosition: Int = 0
            private val radius: Int = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
            private val imageViewWidth: Int = 102

            init {
                // Sends the item's identifiers, its current isDibs, its row position and an empty
                // string for a missing brand number. Nothing is sent before the first bind.
                itemBinding.picBtnLayout.setOnClickListener {
                    entity?.let {
                        viewModel?.requestSetDibsWithItemNo(
                            it.sitmNo,
                            it.spdNo,
                            itemPosition,
                            it.isDibs,
                            it.brdNo ?: "",
                            it.pdSetYn
                        )
                    }
                }
                itemView.setOnLongClickListener {
                    goToProductPreview(itemView.context, entity)
                    true
                }
                if (!(itemView.context.isStandardWidth())) {
                    itemBinding.llItem.setResponsiveWidth(
                        itemView.context,
                        imageViewWidth
                    )
                }
            }

            /**
             * Data of another type leaves the row unchanged.
             */
            override fun bindView(data: Any?, position: Int): Boolean {
                if (data is ProductItemEntity) {
                    itemPosition = position
                    entity = data
                    itemBinding.tvItemName.text = getSpannedColorText(
                        "${entity?.brdNm} ${entity?.spdNm}",
                        entity?.brdNm ?: "",
                        ContextCompat.getColor(itemView.context, R.color.black1),
                        true
                    )
                    itemBinding.cartIcon.visibility = View.GONE
                    itemBinding.llPriceTop.visibility = View.GONE // 즉시할인가 영역제거
                    itemBinding.llPrice.visibility = View.GONE

                    // A non-empty URL u becomes u + "/dims/resize/350X350"; an empty URL stays
                    // empty.
                    val url = entity?.imgFullUrl ?: ""
                    val finalUrl =
                        if (url.isEmpty()) "" else url + "/dims/resize/350X350"

                    GlideApp.with(itemView.context)
                        .load(finalUrl)
                        .transform(RoundedCorners(radius), CenterCrop())
                        .into(itemBinding.llTopContent.imgItem)

                    // Posting defers the button drawing until after this bind returns. The check
                    // reads entity when the posted task runs.
                    itemView.post {
                        // Either reply path sets a flag and leads to setDibsBtn. Otherwise
                        // initDibsBtn shows the resting frame without changing any flag.
                        if (entity?.isInitDibs == true || entity?.isIndexedResponse == true) {
                            setDibsBtn(itemBinding.picBtn)
                        } else {
                            initDibsBtn(itemBinding.picBtn)
                        }
                    }

                } else {
                    return true
                }
                return true
            }

            private fun initDibsBtn(picBtn: LottieAnimationView) {
                val animationString = if (entity?.isDibs == true)
                    "01_wish_white_20_r.json"
                else
                    "01_wish_white_20.json"
                picBtn.setAnimation(animationString)
                picBtn.repeatCount = 0
                picBtn.progress = 0f
            }

            /**
             * Same file and flag mapping as the store button's setDibsBtn, using the white 20
             * files.
             */
            private fun setDibsBtn(picBtn: LottieAnimationView) {
                var animationString = if (entity?.isInitDibs == true) { // 초기로딩(데이터 응답있음)일때만
                    if (entity?.isDibs == true)
                        "01_wish_white_20_r.json"
                    else
                        "01_wish_white_20.json"
                } else {
                    if (entity?.isDibs == true)
                        "01_wish_white_20.json"
                    else
                        "01_wish_white_20_r.json"
                }
                picBtn.setAnimation(animationString)
                picBtn.repeatCount = 0
                if (entity?.isInitDibs == true) { // 초기로딩(데이터 응답있음)일때만
                    picBtn.progress = 0f
                } else {
                    picBtn.playAnimation()
                }

                entity?.isInitDibs = false
                entity?.isIndexedResponse = false
            }

            /**
             * Missing ids are passed to the detail screen as empty strings.
             */
            override fun onClick(v: View) {
                goDetail(entity?.sitmNo ?: "", entity?.spdNo ?: "", entity?.pdNo ?: "")
            }

            override fun onLongClick(v: View): Boolean {
                goToProductPreview(itemView.context, entity)
                return true
            }

            fun goDetail(sitmNo: String, spdNo: String, pdNo: String) {
                Mover.move(
                    Mover.Params(itemView.context, LandingType.PRODUCT_DETAIL).apply {
                        this.sitmNo = sitmNo
                        this.spdNo = spdNo
                        this.pdNo = pdNo
                        this.transitionAnimation = true
                    }
                )
            }

            /**
             * 상품 미리보기
             * @param context :Context
             * @param data : ProductItemEntity(상품 데이터 정보)
             */
            private fun goToProductPreview(
                context: Context, data: ProductItemEntity?
            ) {
                // like is always true here. adultImgYN is true only when isAdult is false and
                // ageLmtCd equals "19"; for example, isAdult true with "19" gives false.
                data?.let {
                    Mover.move(
                        Mover.Params(context, LandingType.PRODUCT_PRIVIEW).apply {
                            this.imageUrl = it.imgUrl ?: ""
                            this.brandNm = it.brand
                            this.productNm = it.spdNm
                            this.like = true
                            this.pdNo = it.pdNo
                            this.spdNo = it.spdNo
                            this.sitmNo = it.sitmNo
                            this.pdSetYn = it.pdSetYn
                            this.adultImgYN =
                                !it.isAdult && (!it.ageLmtCd.isNullOrEmpty() && it.ageLmtCd == "19")
                        }
                    )
                }
            }
        }

        /**
         * The row is inflated without attaching it; RecyclerView adds it itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder =
            VhProductThreePriceTypeListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).run { SubViewHolder(root, this) }

        override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
            // An out-of-range position gives null, which bindView ignores.
            holder.bindView(dataSet?.getOrNull(position), position)
        }

        override fun getItemCount(): Int = dataSet?.size ?: 0

        /**
         * Replaces the list reference and redraws every row.
         */
        fun setDataSet(dataSet: List<ProductItemEntity>?, fIndex: Int) {
            this.dataSet = dataSet
            this.faIndex = fIndex
            this.notifyDataSetChanged()
        }
    }

    /**
     * Injected factory that inflates the card layout and builds the holder with the given view
     * model factory.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            VhProductRecomStoreListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).run { BestStoreViewHolder(root, viewModelFactory, this) }
    }

    companion object {
        /**
         * Equals the -1 used by the store button click and by the store branch of the observer.
         */
        const val DIBS_TYPE_STORE = -1
    }
}
