/*
 * Shows a store or brand header and up to four recommended product images, each with a heart that
 * toggles a wish. bindView keeps the entity and picks the store or brand header by view type. It
 * then binds the product slots, clears unused ones and, when the user is logged in, asks the wish
 * view model for the current wish status. Answers from toggles and status queries both arrive
 * through dibsChanged, which onAppear observes to set the hearts. Taps on images, the header image
 * or the name send an analytics event and navigate through Mover.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.common.analytics.entrance.DibsProductQuery
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.VhMystoryFeed05Binding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.entity.MyStoryFeed05ViewEntity
import com.renlavel.on.retrofit.model.PdData
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import app.inject.presenter.DibsViewModel
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import com.renlavel.on.ui.widget.ResponsiveImageView
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.webview.WebConfig
import javax.inject.Inject

/**
 *  [스토어] 관심 스토어 추천 상품
 *  [브랜드] 관심 브랜드 추천 상품
 */
class MyStoryFeed05ViewHolder(private val binding: VhMystoryFeed05Binding, viewModelFactory: ViewModelFactory?) : BaseLifeCycleOwenerViewHolder(binding.root) {
    /**
     * Last bound entity. The heart listeners are set once in init and read this at tap time, so a
     * rebound holder acts on its current products.
     */
    private var dataSet: MyStoryFeed05ViewEntity? = null
    /**
     * Copied from the entity on each bind; while false, products with age limit code "19" show a
     * placeholder image and are previewed as adult images.
     */
    private var isadult: Boolean = false

    /**
     * Fixed slots: product i of pdList maps to imageViews[i] and imgHeart[i], so at most four
     * products are shown.
     */
    private val imageViews = listOf<ResponsiveImageView>(binding.imageView1, binding.imageView2, binding.imageView3, binding.imageView4)
    /**
     * A selected heart means the product at the same index is wished; the selection is only
     * changed by the dibsChanged observer in onAppear.
     */
    private val imgHeart = listOf<ImageView>(binding.imgHeart1, binding.imgHeart2, binding.imgHeart3, binding.imgHeart4)
    private val storeDefaultImage: Int = R.drawable.store_default_image_34dp
    private val maxTextLen: Int = 10
    /**
     * Null when no factory is passed; every wish call goes through ?. so toggling and status
     * loading then do nothing.
     */
    var viewModel: DibsViewModel? = null

    init {
        // 찜하기 viewModel
        this.viewModel = viewModelFactory?.let { ViewModelProvider(viewModelStore, it).get(DibsViewModel::class.java) }

        // The index is captured once per heart; the product behind it is looked up from dataSet on
        // every tap.
        imgHeart.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                val context = itemView.context
                val isLogin = (context.applicationContext as LotteOnApplication).userSession.volatileContainer.isLogin

                // 비로그인 또는 상품 목록이 없으면 로그인 화면으로 이동
                if (isLogin && false == dataSet?.myStoryList?.pdList.isNullOrEmpty()) {
                    // A tap past the end of the list still sends a request, with empty strings
                    // from the getOrNull fallbacks.
                    val sellerProductItemNo = dataSet?.myStoryList?.pdList?.getOrNull(index)?.spdNo ?: ""
                    val sellerItemNo = dataSet?.myStoryList?.pdList?.getOrNull(index)?.sitmNo ?: ""
                    val sellerProductNo = dataSet?.myStoryList?.pdList?.getOrNull(index)?.pdNo ?: ""
                    val setYn = "N"

                    // The current selection decides between delete and set; the heart is not
                    // flipped here but waits for the view model's answer.
                    if (it.isSelected) {
                        viewModel?.requestDeleteDibs(sellerProductItemNo, sellerItemNo, sellerProductNo, setYn, index)
                    } else {
                        viewModel?.requestSetDibs(sellerProductItemNo, sellerItemNo, sellerProductNo, setYn, index)
                    }
                } else {
                    Mover.move(Mover.Params(context, LandingType.LOGIN_WEBVIEW))
                }
            }
        }
    }

    /**
     * Returns false for any other entity type without touching the views.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is MyStoryFeed05ViewEntity) {
            return false
        }

        isadult = data.isAdult
        dataSet = data
        // viewType is also used as the analytics promotion id and as the area code prefix in
        // goDetail.
        viewType = data.viewType

        // Any other value sets neither header, so header views keep whatever an earlier bind left.
        when (viewType) {
            "seltDMystoryFeed05" -> {
                setStore()
            }

            "seltDMystoryFeed06" -> {
                setBrand()
            }
        }

        // Products beyond the fourth are ignored; with six products only indexes 0 to 3 are bound.
        dataSet?.myStoryList?.pdList?.forEachIndexed { index, pdData ->
            if (index < 4) {
                setItemImage(imageViews[index], pdData, index)
            }
        }
        // Slots with no product are emptied. The Glide request is cleared so an earlier load on a
        // recycled holder cannot land later, and listeners are removed so taps do nothing. With
        // two products, slots 2 and 3 are cleared.
        imageViews.forEachIndexed { index, imageView ->
            if (index >= (dataSet?.myStoryList?.pdList?.size ?: 0)) {
                GlideApp.with(itemView).clear(imageView)
                imageView.setImageDrawable(null)
                imageView.setOnClickListener(null)
                imageView.setOnLongClickListener(null)
            }
        }

        // Runs after binding so the status answer can be matched against the current pdList.
        initDibsViews()

        return true
    }

    /** 상품 리스트 */
    private fun setItemImage(imageView: ImageView, pdData: PdData, index: Int) {
        val cornerRadius = itemView.context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
        val ageLmtCd = pdData.ageLmtCd

        // The check shows the adult image only when the user is not adult and the code is exactly
        // "19"; null or empty codes load normally.
        if (false == isadult && false == ageLmtCd.isNullOrEmpty() && "19" == ageLmtCd) {
            // 성인인증 필요.
            imageView.setImageResource(R.drawable.product_img_adult)
        } else {
            val imgUrl = pdData.imgFullUrl ?: ""
            // An empty URL stays empty instead of getting the resize suffix; "x/a.jpg" becomes
            // "x/a.jpg/dims/resize/450X450".
            var url: String = if (imgUrl.isEmpty()) {
                ""
            } else {
                imgUrl + "/dims/resize/450X450"
            }

            // Crops to fill the view, then rounds the corners with the radius read above.
            GlideApp.with(itemView)
                .load(url)
                .centerCrop()
                .transform(CenterCrop(), RoundedCorners(cornerRadius))
                .into(imageView)
        }
        // 색상 필터 초기화
        imageView.clearColorFilter()

        // Stores the slot index under the view's own id; the click listener reads it back and
        // goDetail casts it to Int.
        imageView.setTag(imageView.id, index)

        imageView.setOnClickListener {
            /** 파베 공통*/
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(viewType)
                setCreativeName(pdData.pdNo)
                // One-based slot over list size, e.g. index 1 of three products gives "2/3".
                setCreativeSlot("${index + 1}/${dataSet?.myStoryList?.pdList?.size ?: 1}")
                setPdNo(pdData.pdNo)
                setPdNm(pdData.spdNm)
                setSpdNo(pdData.spdNo)
                setSitmNo(pdData.sitmNo)
            }.build().sendFirebaseEvent()

            goDetail(itemView.context, pdData.sitmNo ?: "", pdData.spdNo ?: "", pdData.pdNo ?: "", it.getTag(it.id))
        }
        imageView.setOnLongClickListener {
            val param = Mover.Params(it.context, LandingType.PRODUCT_PRIVIEW).apply {
                imageUrl = pdData.imgFullUrl ?: ""
                brandNm = pdData.brdNm ?: ""
                productNm = pdData.spdNm ?: ""
                // Always passes like as true to the preview screen.
                like = true
                pdNo = pdData.pdNo
                spdNo = pdData.spdNo
                sitmNo = pdData.sitmNo
                pdSetYn = pdData.pdSetYn
                // Same adult rule as in the image choice above.
                isAdultImgYN = !isadult && ageLmtCd.isNullOrEmpty().not() && "19" == ageLmtCd
            }
            Mover.move(param)
            true
        }

    }

    /** 찜하기 관련 */
    private fun initDibsViews() {
        val pdList = dataSet?.myStoryList?.pdList

        // Only an empty list returns; a null list goes on and builds a query with no entries.
        if (pdList?.isEmpty() == true) return

        var query: DibsProductQuery.QueryBody? = DibsProductQuery.QueryBody()

        dataSet?.myStoryList?.pdList?.forEach {
            query?.data?.add(DibsProductQuery.QueryBodyData().apply {
                sellerItemNo = it.sitmNo
                sellerProductNo = it.spdNo
                setYn = "N"
            })
        }

        val session = ((itemView.context.applicationContext) as LotteOnApplication).userSession

        // Only a logged-in session requests status; otherwise hearts keep their current selection.
        when (true) {
            session.volatileContainer.isLogin -> {
                // The answer arrives as a QueryResponse on dibsChanged and is applied in onAppear.
                query?.let { viewModel?.requestDibsStatus(it) }
            }
            else -> Unit
        }
    }

    /**
     * Observes with this holder as lifecycle owner, so updates follow the holder's own lifecycle
     * rather than the screen's.
     */
    override fun onAppear() {
        super.onAppear()

        // 찜 상태 변경 반영
        // A toggle answers with its heart's index; a status answer lists the wished products,
        // matched to the hearts by seller product number.
        viewModel?.dibsChanged?.observe(this, Observer { dibsStatus ->
            when (dibsStatus) {
                is IndexedDibsResponse -> imgHeart.getOrNull(dibsStatus.index)?.isSelected = dibsStatus.isDibs
                is DibsProductQuery.QueryResponse -> dibsStatus.items?.forEach { item ->
                    dataSet?.myStoryList?.pdList?.forEachIndexed { index, pd ->
                        if (pd.spdNo == item.sellerProductNo) imgHeart.getOrNull(index)?.isSelected = item.status == "Y"
                    }
                }
            }
        })
    }

    /**
     *  브랜드 클릭시 이동
     */
    private fun moveToBrandDetail(context: Context, brdNo: String?) {
        // Header taps report slot "1/1" because the header is a single element.
        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(viewType)
            setCreativeSlot("1/1")
        }.build().sendFirebaseEvent()

        // URL is brand detail base, mall number and brand number; a null brdNo skips navigation.
        val brdScn = brdNo?.run { "${WebConfig.URL_BRAND_DETAIL}/${dataSet?.mallNo}/$brdNo" }
        if (null != brdScn) {
            val param = Mover.Params(context, LandingType.WEBVIEW).apply {
                webUrl = brdScn
            }
            Mover.move(param)
        }
    }

    /**
     *  스토어 클릭시 상세 화면 이동
     */
    private fun moveToStoreDetail(context: Context, fromCd: String?) {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(viewType)
            setCreativeSlot("1/1")
        }.build().sendFirebaseEvent()
        // Only the store path sets an area code before leaving; moveToBrandDetail sets none.
        areaCode = "RCM1005_S01"
        setAreaCode()
        // A null store number skips navigation but the event and area code are still sent.
        val trNo = fromCd?.run { "${WebConfig.URL_STORE_DETAIL}/${fromCd}" }
        if (null != trNo) {
            val param = Mover.Params(context, LandingType.WEBVIEW).apply {
                webUrl = trNo
            }
            Mover.move(param)
        }
    }

    /**
     * The same default drawable serves as placeholder and error image; the header image URL comes
     * from brdImgUrl in both store and brand layouts.
     */
    private fun setStore() {
        GlideApp.with(itemView.context)
            .applyDefaultRequestOptions(RequestOptions().placeholder(storeDefaultImage).error(storeDefaultImage))
            .load(dataSet?.myStoryList?.data?.brdImgUrl)
            .circleCrop()
            .into(binding.ivStoreImage)

        binding.ivStoreImage.setOnClickListener {
            moveToStoreDetail(itemView.context, dataSet?.myStoryList?.data?.trNo)
        }

        binding.tvStoreName.apply {
            // Names longer than maxTextLen are shortened with an ellipsis.
            text = (dataSet?.myStoryList?.data?.storeNm ?: "").getLimitedTextWithEllipsize(maxTextLen)

            setOnClickListener {
                moveToStoreDetail(itemView.context, dataSet?.myStoryList?.data?.trNo)
            }
        }

        binding.tvStoreMode.text = "스토어"
        binding.tvLastTime.text = dataSet?.myStoryList?.data?.regDttm ?: ""
        binding.tvTitleDesc.text = "평소 관심있는 ${dataSet?.myStoryList?.data?.storeNm ?: ""} 상품을 추천해드려요."
    }

    /**
     * Mirrors setStore but navigates by brand number and shows the brand name.
     */
    private fun setBrand() {
        GlideApp.with(itemView.context)
            .applyDefaultRequestOptions(RequestOptions().placeholder(storeDefaultImage).error(storeDefaultImage))
            .load(dataSet?.myStoryList?.data?.brdImgUrl)
            .circleCrop()
            .into(binding.ivStoreImage)

        binding.ivStoreImage.setOnClickListener {
            moveToBrandDetail(itemView.context, dataSet?.myStoryList?.data?.brdNo)
        }

        binding.tvStoreName.apply {
            text = (dataSet?.myStoryList?.data?.brdNm ?: "").getLimitedTextWithEllipsize(maxTextLen)

            setOnClickListener {
                moveToBrandDetail(itemView.context, dataSet?.myStoryList?.data?.brdNo)
            }
        }

        binding.tvStoreMode.text = "브랜드"
        binding.tvLastTime.text = dataSet?.myStoryList?.data?.regDttm ?: ""
        binding.tvTitleDesc.text = "좋아할만한 ${dataSet?.myStoryList?.data?.brdNm ?: ""} 상품을 추천해드려요."
    }

    /**
     * Builds the area code from view type and slot: seltDMystoryFeed05 at index 0 gives
     * "RCM1005_P01", and any other type at index 11 gives "RCM1006_P12".
     */
    private fun goDetail(context: Context, sitmNo: String, spdNo: String, pdNo: String, index: Any) {
        var areaCodeTmpValue = if (viewType == "seltDMystoryFeed05") {
            "RCM1005"
        } else {
            "RCM1006"
        }

        areaCodeTmpValue += "_P${String.format("%02d", (index as Int) + 1)}"
        areaCode = areaCodeTmpValue
        // areaCode is assigned before setAreaCode(), which takes no argument.
        setAreaCode()

        val params = Mover.Params(context, LandingType.PRODUCT_DETAIL).apply {
            this.sitmNo = sitmNo
            this.spdNo = spdNo
            this.pdNo = pdNo
            // Asks for a transition animation when opening the product detail screen.
            transitionAnimation = true
        }
        Mover.move(params)
    }

    /**
     * Empty because every tap is handled by listeners on the individual views.
     */
    override fun onClick(view: View) {

    }

    /**
     * Returning false leaves long clicks unconsumed here; product previews use the per-image long
     * click listeners.
     */
    override fun onLongClick(view: View): Boolean {
        return false
    }

    /**
     * Inflates without attaching to the parent, so the RecyclerView attaches the view itself.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhMystoryFeed05Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyStoryFeed05ViewHolder(binding, viewModelFactory)
        }
    }
}
