/*
 * Binds one story feed card with these parts: a swipeable media pager, a review header with image,
 * name, text, time, counts and hashtags, a product strip, and like, wish and share buttons. Video
 * players in the pager are moved to foreground or background as pages change and as the card
 * appears, disappears or pauses. bindView stores the entity in dataSet, and the click handlers and
 * release methods read it, so bindView has to run before them. Both view models live in the
 * holder's own viewModelStore. Like results come back through LikeChangedObserver and wish results
 * through DibsChangedObserver.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.RequestOptions
import com.renlavel.common.analytics.entrance.DibsStoreQuery
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.VhMyStory01Binding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.entity.MyStory01ViewEntity
import com.renlavel.on.ui.extension.setResponsiveHeight
import com.renlavel.on.ui.extension.setResponsiveWidth
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import app.inject.presenter.DibsViewModel
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.UptBltnAtclLikeModel
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.util.getSizeRelativeScreenWidthToDp
import com.renlavel.on.util.isStandardWidth
import com.renlavel.on.webview.WebConfig
import javax.inject.Inject

/**
 * Acts as its own lifecycle owner and view model store, so observers and view models follow this
 * card's lifecycle.
 */
class MyStory01ViewHolder(itemView: View, viewModelFactory: ViewModelFactory?, binding: VhMyStory01Binding) :
    BaseLifeCycleOwenerViewHolder(itemView) {

    /**
     * bindView sets this. It is lateinit, so reading it before the first bind throws, for example
     * on a like tap or a player release.
     */
    lateinit var dataSet: MyStory01ViewEntity
    val viewBinding: VhMyStory01Binding = binding
    private val context: Context = itemView.context
    private val layoutViewWidth = 360
    private var strImageUrl: String = ""
    private var strbrdNm: String = ""
    private var strproductNm: String = ""
    private var strpdNo: String = ""
    /**
     * Store number of the bound review, copied in bindView. The wish button and initDibsViews use
     * it, and it is null when the review or its trNo is missing.
     */
    private var trNo: String? = null
    internal val storeNo: String? get() = trNo
    private val maxTextLen: Int = 10

    /**
     * Null when the holder is created without a factory, and every wish call then does nothing
     * through ?.
     */
    var viewModel: DibsViewModel? = null
    var mUptBltnAtclLikeModel: UptBltnAtclLikeModel? = null
    /**
     * One instance for the holder's whole life, so each onAppear hands LiveData the same observer
     * instead of a new one.
     */
    private val dibsChangedObserver = DibsChangedObserver(this)

    init {
        // Fetched from the holder's own viewModelStore, so each card gets its own DibsViewModel
        // and UptBltnAtclLikeModel.
        viewModel = viewModelFactory?.let {
            ViewModelProvider(
                viewModelStore, it
            )[DibsViewModel::class.java]
        }

        mUptBltnAtclLikeModel = viewModelFactory?.let {
            ViewModelProvider(
                viewModelStore, it
            )[UptBltnAtclLikeModel::class.java]
        }

        // On non-standard screens, the body width is scaled from the 360 reference.
        if (!isStandardWidth(itemView.context)) {
            binding.llbody.setResponsiveWidth(itemView.context, layoutViewWidth)
        }

        // Attached once, with this holder as owner, so like answers arrive only while its
        // lifecycle is active.
        mUptBltnAtclLikeModel?.likeChanged?.observe(this, LikeChangedObserver(this))

        binding.layoutComment.imgLike.setOnClickListener {
            // The like request toggles the like; LikeChangedObserver sets the state, icon and count
            // from the server's count.
            setLikeBtn(dataSet.review?.bbsNo, dataSet.review?.bltnAtclNo)
        }

        binding.layoutComment.imageDibs.setOnClickListener {
            // Logged-out users go to the login web view. Logged-in users get a delete request when
            // dataSet.isDibs is true and a set request otherwise, with an empty store number if
            // trNo is null.
            if ((itemView.context.applicationContext as LotteOnApplication).userSession.volatileContainer.isLogin) {
                if (dataSet.isDibs) {
                    viewModel?.requestStoreDeleteDibs(trNo ?: "")
                } else if (!dataSet.isDibs) {
                    viewModel?.requestStoreSetDibs(trNo ?: "")
                }
            } else {
                Mover.move(Mover.Params(itemView.context, LandingType.LOGIN_WEBVIEW))
            }
        }

        binding.layoutComment.imgShare.setOnClickListener {
            val params = Mover.Params(itemView.context, LandingType.SHARING)
            params.imageUrl = strImageUrl
            params.brandNm = strbrdNm
            params.productNm = strproductNm
            params.pdNo = strpdNo
            Mover.move(params)
        }

        // Pager height and spacing are scaled from the screen width, so the product cards keep
        // their proportions across devices.
        binding.myStory01ProductPager.setResponsiveHeight(itemView.context, 93)
        val startPadding = getSizeRelativeScreenWidthToDp(12)
        val endPadding = getSizeRelativeScreenWidthToDp(16)
        val pageMargin = getSizeRelativeScreenWidthToDp(120)
        binding.myStory01ProductPager.setMargin(startPadding, endPadding, pageMargin)

        binding.myStory01ViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Saves the selected page as the adapter's current position, backgrounds the player at
            // beforeVideoViewPosition, then foregrounds the new page's player. Only visible
            // players are touched, and a missing adapter gives -1, which yields no view.
            override fun onPageSelected(position: Int) {
                val page = viewBinding.myStory01ViewPager.adapter as? MyStory01PagerAdapter
                page?.currentVideoViewPosition = position
                val currentVideoView = getVideoView(page?.beforeVideoViewPosition ?: -1)
                if (currentVideoView?.isVisible == true) {
                    currentVideoView.goToBackground()
                }

                val page2 = viewBinding.myStory01ViewPager.adapter as? MyStory01PagerAdapter
                val beforeVideoView = getVideoView(page2?.currentVideoViewPosition ?: -1)
                if (beforeVideoView?.isVisible == true) {
                    beforeVideoView.goToForeground()
                }
            }
        })
    }

    /**
     * Resumes the current page's player, reattaches the wish observer, then asks for this store's
     * wish status and count.
     */
    override fun onAppear() {
        super.onAppear()
        val page = viewBinding.myStory01ViewPager.adapter as? MyStory01PagerAdapter
        val currentVideoView = getVideoView(page?.currentVideoViewPosition ?: -1)
        if (currentVideoView?.isVisible == true) {
            currentVideoView.goToForeground()
        }
        // The same observer is registered again only after a recycle has dropped it, so each wish
        // result is handled once.
        viewModel?.dibsChanged?.observe(this, dibsChangedObserver)
        initDibsViews()
    }

    override fun onDisappear() {
        super.onDisappear()
        val page = viewBinding.myStory01ViewPager.adapter as? MyStory01PagerAdapter
        val beforeVideoView = getVideoView(page?.currentVideoViewPosition ?: -1)
        if (beforeVideoView?.isVisible == true) {
            beforeVideoView.goToBackground()
        }
    }

    /**
     * Releases the player on each page index of mainImgList. Indices with no matching view are
     * skipped, and a null list does nothing.
     */
    override fun forceReleaseVideoPlayer() {
        dataSet.mainImgList?.forEachIndexed { index, mainImgListData ->
            getVideoView(index)?.releaseVideoPlayer()
        }
    }

    /**
     * Runs on this holder's ON_DESTROY and releases the same players as forceReleaseVideoPlayer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destoryPlayer() {
        dataSet.mainImgList?.forEachIndexed { index, mainImgListData ->
            getVideoView(index)?.releaseVideoPlayer()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pausePlayer() {
        val page = viewBinding.myStory01ViewPager.adapter as? MyStory01PagerAdapter
        val currentVideoView = getVideoView(page?.currentVideoViewPosition ?: -1)
        if (currentVideoView?.isVisible == true) {
            currentVideoView.goToBackground()
        }
    }

    /**
     * Finds the pager child whose tag equals the index, then its player_view. findViewWithTag
     * compares with equals, so a boxed Int tag of the same value matches. Negative positions
     * return null without a search.
     */
    private fun getVideoView(position: Int): ExoPlayerView? {
        if (position < 0) {
            return null
        }
        return viewBinding.myStory01ViewPager.findViewWithTag<View>(position)
            ?.findViewById(R.id.player_view)
    }

    /**
     * Returns false for anything but a MyStory01ViewEntity and leaves the previous binding as it
     * was. dataSet and trNo are set first because every setup step reads them. isInitDibs is
     * raised just before setDibsBtn so the wish button shows its state without animating.
     */
    @SuppressLint("SetTextI18n") override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is MyStory01ViewEntity) {
            return false
        }
        dataSet = data
        viewType = dataSet.viewType
        trNo = dataSet.review?.trNo

        setMainImg()
        initReview()
        setBltnPdList()
        initLikeYn()
        dataSet.isInitDibs = true
        setDibsBtn()

        return true
    }

    /**
     * Visibility is set in both branches because a recycled holder keeps whatever the previous
     * item left.
     */
    private fun initReview() {

        if (viewType == "seltDMystoryFeed18") {
            viewBinding.layoutComment.storeNmRec.visibility = View.GONE
            viewBinding.layoutComment.imgDot.visibility = View.GONE
            viewBinding.layoutComment.imageDibs.visibility = View.GONE /// 찜 하기 미노출
            setMyStoryFeed18Review()
        } else {
            viewBinding.layoutComment.storeNmRec.visibility = View.VISIBLE
            viewBinding.layoutComment.imgDot.visibility = View.VISIBLE
            viewBinding.layoutComment.imageDibs.visibility = View.VISIBLE ///  찜하기 노출.
            setMyStory01Review()
        }
    }

    /**
     * Stops when trNo is null or empty. Otherwise it asks for the wish status of this single store
     * and for its wish count.
     */
    private fun initDibsViews() {
        val storeNo = trNo ?: return
        if (storeNo.isEmpty()) {
            return
        }
        val queryBody = DibsStoreQuery.QueryBody().apply {
            this.storeNo = mutableListOf(storeNo)
        }

        viewModel?.requestStoreDibsStatus(queryBody)
        viewModel?.requestStoreDibsCount(storeNo)
    }

    /**
     * Like count from the last bind. The like-count callback treats a server count above it as
     * liked; otherwise it marks the post unliked and moves this baseline to the server count.
     */
    var cntLikeOrigin = 0

    /**
     * Sends the like toggle with the ids as given, nulls included, and the result arrives through
     * likeChanged.
     */
    private fun setLikeBtn(bbsNo: String?, bltnAtclNo: String?) {
        mUptBltnAtclLikeModel?.uptBltnAtclLikeChk(bbsNo, bltnAtclNo, itemView.context)
    }

    /**
     * The icon depends on dataSet.isLike alone: filled when liked, outline otherwise.
     */
    fun setLikeBtn(isInit: Boolean) {
        if (dataSet.isLike) {
            viewBinding.layoutComment.imgLike.setImageResource(R.drawable.feed_icon_like_full_black)
        } else {
            viewBinding.layoutComment.imgLike.setImageResource(R.drawable.feed_icon_like_black)
        }
    }

    @SuppressLint("CheckResult")
    internal fun setDibsBtn() {
        var imageName = "01_wish_gray_44.json"

        if (dataSet.isInitDibs) {
            if (dataSet.isDibs) {
                imageName = "01_wish_gray_44_r.json"
            }
        } else {
            if (!dataSet.isDibs) {
                imageName = "01_wish_gray_44_r.json"
            }
        }

        viewBinding.layoutComment.imageDibs.setAnimation(imageName)
        viewBinding.layoutComment.imageDibs.repeatCount = 0
        if (dataSet.isInitDibs) {
            viewBinding.layoutComment.imageDibs.progress = 0f
        } else {
            viewBinding.layoutComment.imageDibs.playAnimation()
        }
        dataSet.isInitDibs = false
    }

    private fun requestMoveToDetailAction() {
        dataSet.review?.let {
            moveToDetail(it.bbsNo, it.bltnAtclNo)
        }
    }

    /**
     * Each bind makes a fresh adapter, so any page position held by the old one is dropped, and
     * the indicator is reattached to follow the new one.
     */
    private fun setMainImg() {
        viewBinding.myStory01ViewPager.adapter =
            MyStory01PagerAdapter(dataSet.mainImgList, ::requestMoveToDetailAction)
        viewBinding.myStory01ViewIndicator.attachTo(viewBinding.myStory01ViewPager)
    }

    private fun setMyStoryFeed18Review() {
        val item = dataSet.review
        // The oval background with clipToOutline clips the view itself to a circle, so the
        // placeholder and error drawables, which circleCrop does not touch, also appear round.
        viewBinding.layoutComment.imgItem.background = ShapeDrawable(OvalShape())
        viewBinding.layoutComment.imgItem.clipToOutline = true
        GlideApp.with(context)
            .applyDefaultRequestOptions(
                RequestOptions().placeholder(R.drawable.store_default_image_34dp)
                    .error(R.drawable.store_default_image_34dp)
            ).load(item?.rprtImgFullUrl).circleCrop()
            .into(viewBinding.layoutComment.imgItem)

        val bbsNmText = item?.bbsNm ?: ""
        viewBinding.layoutComment.tvItemName.text = bbsNmText.getLimitedTextWithEllipsize(maxTextLen)
        viewBinding.layoutComment.txtContent.text = item?.bltnAtclCnts
        viewBinding.layoutComment.txtContent.setOnClickListener {
            moveToDetail(item?.bbsNo, item?.bltnAtclNo)
        }
        viewBinding.layoutComment.tvItemTime.text = item?.regDttm
        val LikeCntText = item?.likeCnt?.toDouble()?.toInt()
        val CommentCntText = item?.cmmtCnt?.toDouble()?.toInt()
        cntLikeOrigin = LikeCntText ?: 0
        viewBinding.layoutComment.tvItemLikeCnt.text = "$cntLikeOrigin"
        viewBinding.layoutComment.CommentBlackLikeCnt.text = "$CommentCntText"

        // Comma-separated keywords become hashtags, for example "sale,new" becomes "#sale #new". A
        // null or empty list hides the view.
        if (item?.kwdLst.isNullOrEmpty()) {
            viewBinding.layoutComment.tvItemComment.visibility = View.GONE
        } else {
            viewBinding.layoutComment.tvItemComment.visibility = View.VISIBLE
            viewBinding.layoutComment.tvItemComment.text = "#${item?.kwdLst?.replace(",", " #")}"
        }

    }

    /**
     * Store variant of the header: tapping the store image or the store name opens the store
     * detail page.
     */
    private fun setMyStory01Review() {
        val item = dataSet.review
        viewBinding.layoutComment.imgItem.background = ShapeDrawable(OvalShape())
        viewBinding.layoutComment.imgItem.clipToOutline = true
        GlideApp.with(context)
            .applyDefaultRequestOptions(
                RequestOptions().placeholder(R.drawable.seller_login_default_image)
                    .error(R.drawable.seller_login_default_image)
            ).load(item?.storeImgFullUrl).circleCrop()
            .into(viewBinding.layoutComment.imgItem)

        viewBinding.layoutComment.imgItem.setOnClickListener {
            storeToDetail(item?.trNo)
        }
        val storeNmText = item?.storeNm ?: ""
        viewBinding.layoutComment.tvItemName.text = storeNmText.getLimitedTextWithEllipsize(maxTextLen)
        viewBinding.layoutComment.tvItemName.setOnClickListener {
            storeToDetail(item?.trNo)
        }
        viewBinding.layoutComment.txtContent.text = item?.bltnAtclCnts
        viewBinding.layoutComment.txtContent.setOnClickListener {
            moveToDetail(item?.bbsNo, item?.bltnAtclNo)
        }
        viewBinding.layoutComment.tvItemTime.text = item?.regDttm
        val LikeCntText = item?.likeCnt?.toDouble()?.toInt()
        val CommentCntText = item?.cmmtCnt?.toDouble()?.toInt()
        cntLikeOrigin = LikeCntText ?: 0
        viewBinding.layoutComment.tvItemLikeCnt.text = cntLikeOrigin.toString()
        viewBinding.layoutComment.CommentBlackLikeCnt.text = CommentCntText.toString()

        if (item?.kwdLst.isNullOrEmpty()) {
            viewBinding.layoutComment.tvItemComment.visibility = View.GONE
        } else {
            viewBinding.layoutComment.tvItemComment.visibility = View.VISIBLE
            viewBinding.layoutComment.tvItemComment.text = "#${item?.kwdLst?.replace(",", " #")}"
        }
    }

    /**
     * Only an exact "Y" counts as liked. With a null review or null flag, Kotlin's nullable equals
     * returns false.
     */
    private fun initLikeYn() {
        val item = dataSet.review
        dataSet.isLike = item?.mbLikeYn.equals("Y")
        setLikeBtn(true)
    }

    /**
     * Inflates without attaching to the parent, since the RecyclerView attaches the view itself,
     * and passes the same binding into the holder.
     */
    class Creator @Inject constructor() : HolderCreator {

        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val binding = VhMyStory01Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return MyStory01ViewHolder(binding.root, viewModelFactory, binding)
        }
    }

    /**
     * With no products, the pager, divider and summary row are hidden. More than 5 products show
     * only the summary row with the count, and tapping it opens the post; 1 to 5 go into the
     * pager. For example, 7 products show a row reading "7", and 3 products show the pager.
     */
    private fun setBltnPdList() {

        val size = dataSet.bltnPdList?.size ?: 0
        when {
            size == 0 -> {
                viewBinding.myStory01ProductPager.visibility = View.GONE
                viewBinding.llLine.visibility = View.GONE
                viewBinding.llProduct.visibility = View.GONE
            }
            size > 5 -> {
                viewBinding.myStory01ProductPager.visibility = View.GONE
                viewBinding.llLine.visibility = View.GONE
                viewBinding.llProduct.visibility = View.VISIBLE

                viewBinding.txtProductCnt.text = size.toString()
                viewBinding.llProduct.setOnClickListener {
                    moveToDetail(dataSet.review?.bbsNo, dataSet.review?.bltnAtclNo)
                }
            }
            else -> {
                viewBinding.myStory01ProductPager.visibility = View.VISIBLE
                viewBinding.llLine.visibility = View.VISIBLE
                viewBinding.llProduct.visibility = View.GONE

                viewBinding.myStory01ProductPager.adapter =
                    MyStory01ProductPagerAdapter(dataSet.bltnPdList)
            }
        }
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    override fun onClick(v: View) {
    }

    /**
     * Opens the store detail web page at URL_STORE_DETAIL/<trNo>. A null trNo builds no URL, so
     * nothing happens.
     */
    private fun storeToDetail(trNo: String?) {
        val storeUrl = trNo?.let {
            "${WebConfig.URL_STORE_DETAIL}/$it"
        }


        storeUrl?.let {
            Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply {
                webUrl = it
            })
        }
    }

    private fun moveToDetail(bbsNo: String?, bltnAtclNo: String?) {
        val storeUrl = "${WebConfig.URL_STORE_BOARD}/$bbsNo/$bltnAtclNo"

        Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply {
            webUrl = storeUrl
        })
    }

    /**
     * Colors the first occurrence of changed in origin, and also bolds it when bold is set. If
     * changed is absent, the whole text is styled. For example, origin "Save 20%" with changed
     * "20%" gives a span from 5 to 8.
     */
    fun getSpannedColorText(
        origin: String, changed: String, color: Int, bold: Boolean = false
    ): Spannable {
        return SpannableStringBuilder(origin).apply {
            getChangedIndex(origin, changed).also { indexPair ->
                setSpan(
                    ForegroundColorSpan(color), indexPair.first, indexPair.second,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (bold) {
                    setSpan(
                        StyleSpan(Typeface.BOLD), indexPair.first, indexPair.second,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            }
        }
    }

    /**
     * Gives the start and the end-exclusive index for setSpan. An empty origin gives (0, 0). An
     * empty changed matches at index 0, which also gives (0, 0).
     */
    private fun getChangedIndex(origin: String, changed: String): Pair<Int, Int> {
        if (origin.isEmpty()) {
            return Pair(0, 0)
        }

        origin.indexOf(changed).let { start ->
            return if (start == -1) {
                Pair(0, origin.length)
            } else {
                Pair(start, start + changed.length)
            }
        }
    }
}
