/*
 * Binds one story board entry into a card with a swipeable media pager, an optional product pager
 * with dot indicator, and like, wish, share and comment controls. bindView fills the card from the
 * first item of the entity's data list and records trNo and the like-count baseline that later
 * callbacks read. The holder builds its own view models in its own viewModelStore: like clicks go
 * to UptBltnAtclLikeModel, whose likeChanged results come back through LikeObserver, while wish
 * clicks and status queries go to DibsViewModel, which is observed from onAppear. Lifecycle hooks
 * move the video on the current media page to the foreground or background, and release every
 * page's player on destroy.
 */
package com.renlavel.on.ui.recyclerview.viewholder.storybbs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.RequestOptions
import com.renlavel.common.analytics.entrance.DibsStoreQuery
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.VhStoryBbsBinding
import com.renlavel.on.databinding.ViewMyStory01Binding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.entity.AtclListItemEntity
import com.renlavel.on.retrofit.model.DNewFeedContent
import com.renlavel.on.retrofit.model.DataListItem
import com.renlavel.on.ui.extension.setResponsiveHeight
import com.renlavel.on.ui.extension.setResponsiveWidth
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import app.inject.presenter.DibsViewModel
import com.renlavel.on.ui.recyclerview.viewholder.DibsChangedObserver
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.UptBltnAtclLikeModel
import com.renlavel.on.ui.widget.ExoPlayerView
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getSizeRelativeScreenWidthToDp
import com.renlavel.on.util.isStandardWidth
import com.renlavel.on.util.getLimitedTextWithEllipsize
import com.renlavel.on.webview.WebConfig
import javax.inject.Inject

class StoryBbsViewHolder(
    itemView: View,
    viewModelFactory: ViewModelFactory?
) : BaseLifeCycleOwenerViewHolder(itemView) {
    /**
     * Design width in dp, applied to the body only when the screen is not the standard width.
     */
    private val layoutViewWidth = 360
    private val vpHeight = 246
    private val defaultImage = R.color.defaultImageColor
    /**
     * Media contents of the bound item with null entries dropped; rebuilt on each bind and used
     * for dot count and player release loops.
     */
    private var entityItems: MutableList<DNewFeedContent> = mutableListOf()
    private var strImageUrl = ""
    private var strbrdNm = ""
    private var strproductNm = ""
    private var strpdNo = ""
    /**
     * Brand names longer than this many characters are cut with an ellipsis.
     */
    private val maxTextLen = 10
    var viewModel: DibsViewModel? = null
    var mUptBltnAtclLikeModel: UptBltnAtclLikeModel? = null
    internal lateinit var dataSet: AtclListItemEntity
    internal var trNo:String? = null
    /**
     * Like count at bind time; LikeCountLambda compares incoming counts against it to decide the
     * liked state.
     */
    internal var cntLikeOrigin = 0

    internal val binding = VhStoryBbsBinding.bind(itemView)
    var adapter : StoryBbsPagerAdapter? = null

    /**
     * Both view models come from this holder's own viewModelStore, so each card keeps separate
     * instances; with a null factory both stay null and every call through them is skipped.
     */
    init {
        viewModel = viewModelFactory?.let {
            ViewModelProvider(viewModelStore, it).get(DibsViewModel::class.java)
        }
        mUptBltnAtclLikeModel = viewModelFactory?.let {
            ViewModelProvider(viewModelStore, it).get(UptBltnAtclLikeModel::class.java)
        }

        if (!isStandardWidth(itemView.context)) {
            setResponsiveWidth(binding.llbody, itemView.context, layoutViewWidth)
        }

        binding.storyViewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // On each swipe the dots are redrawn, balloons hidden, and the new position stored
            // before players are switched, so the previous page goes to background and the new one
            // to foreground.
            override fun onPageSelected(position: Int) {
                indicator(entityItems,position)
                adapter?.hideBallons()

                (binding.storyViewPager.adapter as? StoryBbsPagerAdapter)?.currentVideoViewPosition = position
                getVideoView((binding.storyViewPager.adapter as? StoryBbsPagerAdapter)?.beforeVideoViewPosition ?: -1)?.run {
                    if (visibility == View.VISIBLE) { goToBackground() }
                }
                getVideoView((binding.storyViewPager.adapter as? StoryBbsPagerAdapter)?.currentVideoViewPosition ?: -1)?.run {
                    if (visibility == View.VISIBLE) { goToForeground() }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Logged-in users toggle the wish state for the store trNo based on the current isDibs
        // flag; others are sent to the login web view instead.
        binding.layoutComment.imageDibs.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val app = itemView.context.applicationContext as LotteOnApplication
                if (app.userSession.volatileContainer.isLogin) {
                    val dibs = dataSet.isDibs
                    if (dibs) {
                        viewModel?.requestStoreDeleteDibs(trNo ?: "")
                    } else if (!dibs) {
                        viewModel?.requestStoreSetDibs(trNo ?: "")
                    }
                } else {
                    Mover.move(Mover.Params(itemView.context, LandingType.LOGIN_WEBVIEW))
                }
            }
        })
        // Registered once here with the holder as lifecycle owner; like results arrive through
        // LikeObserver rather than from the click handler.
        mUptBltnAtclLikeModel?.likeChanged?.observe(this, LikeObserver(this@StoryBbsViewHolder))

        // Liking always targets the first entry in the data list, the same entry bindView
        // displays.
        binding.layoutComment.imgLike.setOnClickListener {
            val item: DataListItem? =
                dataSet.atclList?.dataList?.getOrNull(0)
            val bbsNo = item?.bbsNo
            val bltnAtclNo = item?.bltnAtclNo.toString()
            setLikeBtn(bbsNo, bltnAtclNo)
        }
        binding.layoutComment.imgShare.setOnClickListener {
            val params = Mover.Params(itemView.context, LandingType.SHARING)
            params.imageUrl = strImageUrl
            params.brandNm = strbrdNm
            params.productNm = strproductNm
            params.pdNo = strpdNo
            Mover.move(params)
        }

        binding.layoutComment.txtContent.setOnClickListener {
            moveToDetail(
                itemView.context,
                dataSet.atclList?.dataList?.getOrNull(0)?.bbsNo,
                dataSet.atclList?.dataList?.getOrNull(0)?.bltnAtclNo
            )
        }

        // Story pager gets a responsive height of 246 and no margins; the product pager gets 93
        // with side margins scaled to screen width so neighbouring product pages peek in.
        itemView.context.let { v ->
            setResponsiveHeight(binding.storyViewPager, v, vpHeight)
            binding.storyViewPager.setMargin(0f, 0f, 0f)

            setResponsiveHeight(binding.productViewPager, v, 93)
            binding.productViewPager.setMargin(
                getSizeRelativeScreenWidthToDp(12),
                getSizeRelativeScreenWidthToDp(16),
                getSizeRelativeScreenWidthToDp(120)
            )
        }
    }
    private fun setLikeBtn(bbsNo: String?, bltnAtclNo: String) {
        mUptBltnAtclLikeModel?.uptBltnAtclLikeChk(bbsNo, bltnAtclNo, itemView.context)
    }
    /**
     * The icon follows dataSet.isLike alone, so callers must set that flag before calling.
     */
    internal fun setLikeBtn(isInit: Boolean) {
        if (dataSet.isLike) {
            binding.layoutComment.imgLike.setImageResource(R.drawable.feed_icon_like_full_black)
        } else {
            binding.layoutComment.imgLike.setImageResource(R.drawable.feed_icon_like_black)
        }
    }
    /**
     * Liked only when mbLikeYn is exactly "Y"; null or any other value shows the empty icon.
     */
    private fun initLikeYn() {
        val item = dataSet.atclList?.dataList?.getOrNull(0)
        val mbLikeYn = item?.mbLikeYn
        val like: Boolean = ("Y" == mbLikeYn)
        dataSet.isLike = like
        setLikeBtn(true)
    }
    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_story_bbs, parent, false)
                .let { view ->
                    StoryBbsViewHolder(view, viewModelFactory)
                }
    }
    /**
     * Returns false for anything but an AtclListItemEntity or one with an empty data list, leaving
     * the views untouched; otherwise binds the first list item and returns true.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data is AtclListItemEntity) {
            if (data.atclList?.dataList.isNullOrEmpty()) {
                return false
            }

            dataSet = data
            data.atclList?.dataList?.getOrNull(0)?.let { item ->

                trNo = item.trNo
                // The baseline resets on every bind, so like responses are judged against the
                // count just shown.
                cntLikeOrigin = if(item.likeCnt != null) {
                    item.likeCnt.toString().toInt()
                } else {
                   0
                }

                val ctntList = item.ctntList
                val productList = item.productList
                var imageUrl = item.sellerProfile?.prflImgFullUrl ?: ""
                GlideApp.with(itemView.context)
                    .applyDefaultRequestOptions(
                        RequestOptions().placeholder(defaultImage).error(defaultImage)
                    )
                    .load(imageUrl)
                    .centerCrop()
                    .into(binding.layoutComment.imgItem)

                val brandNm = item.sellerProfile?.dshopNm ?: ""
                binding.layoutComment.tvItemName.text = brandNm.getLimitedTextWithEllipsize(maxTextLen)
                binding.layoutComment.txtContent.text = item.cnts
                binding.layoutComment.tvItemComment.text = getHashTag(item.htagLst)
                binding.layoutComment.tvItemLikeCnt.text = item.likeCnt?.toString() ?: "0"
                binding.layoutComment.tvItemTime.text = item.regDttm
                binding.layoutComment.CommentBlackLikeCnt.text= item.cmmtCnt?.toString() ?: ""
                initLikeYn()
                entityItems = mutableListOf()
                ctntList?.forEach { it?.let { entityItems.add(it) } }
                // The adapter gets requestMoveToDetailAction so tapping a media page opens the
                // same detail page as tapping the text.
                adapter =
                    StoryBbsPagerAdapter(
                        entityItems,
                        ::requestMoveToDetailAction
                    )
                binding.storyViewPager.adapter = adapter
                binding.storyViewPager.setPageTransformer(adapter?.count ?: 0, 0f, 0f)
                // With more than six media pages the product pager, dots and divider are all
                // hidden; e.g. seven contents show the media pager alone.
                if (entityItems.size > 6) {
                    binding.productViewPager.visibility = View.GONE
                    binding.dotViewPager.visibility = View.GONE
                    binding.llLine.visibility = View.GONE
                } else {
                    binding.productViewPager.visibility = View.VISIBLE
                    binding.dotViewPager.visibility = View.VISIBLE
                    binding.llLine.visibility = View.VISIBLE
                    val adapter = StoryProductPagerAdapter(
                        productList
                    )
                    // An empty or null product list hides only the product pager; dots and divider
                    // stay visible.
                    if (productList.isNullOrEmpty()) {
                        binding.productViewPager.visibility =  View.GONE
                    } else {
                        binding.productViewPager.visibility =  View.VISIBLE
                        binding.productViewPager.adapter = adapter
                        binding.productViewPager.setPageTransformer(adapter.count, 0f, 0f)
                    }

                    indicator(entityItems, 0)
                }

                // Marking this as the initial state makes setDibsBtn show a still frame rather
                // than play the animation.
                dataSet.isInitDibs = true
                setDibsBtn()
            }
            return true
        }
        return false
    }

    private fun requestMoveToDetailAction() {
        moveToDetail(
            itemView.context,
            dataSet.atclList?.dataList?.getOrNull(0)?.bbsNo,
            dataSet.atclList?.dataList?.getOrNull(0)?.bltnAtclNo
        )
    }

    /**
     * Builds the board detail URL by appending both numbers as path segments, e.g. board 12 and
     * article 7 give URL_STORE_BOARD + "/12/7".
     */
    private fun moveToDetail(context: Context, bbsNo: String?, bltnAtclNo: Int?) {
        val url = WebConfig.URL_STORE_BOARD + "/$bbsNo/$bltnAtclNo"
        val params = Mover.Params(
            context,
            LandingType.WEBVIEW
        )
        params.webUrl = url
        Mover.move(params)
    }

    /**
     * Splits on commas and prefixes each tag with "#", spacing all but the last, so "a,b,c"
     * becomes "#a #b #c"; null or empty input gives "".
     */
    private fun getHashTag(htagLst: String?): String {
        htagLst.run {
            if (isNullOrEmpty()) {
                return ""
            }

            var sb = ""
            split(",").forEachIndexed { index, tag ->
                sb = if (index == split(",").size - 1) sb + "#" + tag else "$sb#$tag "
            }

            return sb
        }
    }

    /**
     * Rebuilds the dot row from scratch: one 6dp dot with an 8dp right gap per list entry, the one
     * at item drawn with the highlighted drawable; a null list leaves the row empty.
     */
    fun indicator(list: List<DNewFeedContent?>?, item: Int) {

        binding.dotViewPager.removeAllViews()
        val dotsImages: Array<ImageView?> = arrayOfNulls(list?.size ?: 0)
        val params = LinearLayout.LayoutParams(
            itemView.context.convertDpToPx(6F).toInt(),
            itemView.context.convertDpToPx(6F).toInt()
        )
        params.setMargins(0, 0, itemView.context.convertDpToPx(8F).toInt(), 0)
        for (i in dotsImages.indices) {
            dotsImages[i] = if (i == item) {
                ImageView(itemView.context).apply {
                    layoutParams = params
                    setBackgroundResource(R.drawable.dot_white1_6dp)
                }
            } else {
                ImageView(itemView.context).apply {
                    layoutParams = params
                    setBackgroundResource(R.drawable.dot_white1_op_40_6dp)
                }
            }
            binding.dotViewPager.addView(dotsImages[i])
        }
    }

    /**
     * Resumes the current page's video if it is visible, then swaps in a fresh wish observer and
     * requests the current wish state.
     */
    override fun onAppear() {
        super.onAppear()
        Logger.d("=========StoryBbsViewHolder onAppear=========")
        (binding.storyViewPager.adapter as? StoryBbsPagerAdapter)?.currentVideoViewPosition?.let { position ->
            getVideoView(position)?.run {
                if (visibility == View.VISIBLE) {
                    goToForeground()
                }
            }
        }

        // Earlier observers are removed first so repeated appearances never stack duplicate
        // DibsChangedObserver instances.
        viewModel?.dibsChanged?.removeObservers(this@StoryBbsViewHolder)
        viewModel?.dibsChanged?.observe(this@StoryBbsViewHolder, DibsChangedObserver(this@StoryBbsViewHolder))
        initDibsViews()
    }

    /**
     * Only the current page's player is sent to background; other pages keep their players until
     * destroy or a forced release.
     */
    override fun onDisappear() {
        super.onDisappear()
        Logger.d("=========StoryBbsViewHolder onDisappear=========")
        (binding.storyViewPager.adapter as? StoryBbsPagerAdapter)?.currentVideoViewPosition?.let { position ->
            getVideoView(position)?.run {
                if (visibility == View.VISIBLE) {
                    goToBackground()
                }
            }
        }
    }

    /**
     * Releases the player of every media page on destroy, not only the current one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroyPlayer() {
        Logger.d("=========StoryBbsViewHolder destroyPlayer=========")
        for (position in entityItems.indices) {
            getVideoView(position)?.run {
                releaseVideoPlayer()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pausePlayer() {
        Logger.d("=========StoryBbsViewHolder pausePlayer=========")
        (binding.storyViewPager.adapter as? StoryBbsPagerAdapter)?.currentVideoViewPosition?.let { position ->
            getVideoView(position)?.run {
                if (visibility == View.VISIBLE) {
                    goToBackground()
                }
            }
        }
    }

    /**
     * Walks every media index so no page's player is left holding resources.
     */
    override fun forceReleaseVideoPlayer() {
        Logger.d("=========StoryBbsViewHolder forceReleaseVideoPlayer=========")

        for (position in entityItems.indices) {
            getVideoView(position)?.releaseVideoPlayer()
        }
    }

    /**
     * Finds the page view whose tag equals the position and binds it as a story page to reach its
     * player; negative positions or pages not currently in the pager give null.
     */
    private fun getVideoView(position: Int): ExoPlayerView? {
        if (position < 0) {
            return null
        }
        val view: View = binding.storyViewPager.findViewWithTag<View?>(position) ?: return null
        val vh = ViewMyStory01Binding.bind(view)
        return vh.playerView
    }

    /**
     * Without a store number there is nothing to query, so no status or count request is sent.
     */
    private fun initDibsViews() {
        if (trNo.isNullOrEmpty()) {
            return
        }

        val storeNoList = mutableListOf<String>(trNo!!)
        val queryBody = DibsStoreQuery.QueryBody()
        queryBody.storeNo = storeNoList
        viewModel?.requestStoreDibsStatus(queryBody)
        viewModel?.requestStoreDibsCount(trNo!!)
    }

    /**
     * On the initial bind a wished store uses the reversed asset shown still at frame 0; after a
     * user click the choice flips, and the chosen asset plays once.
     */
    internal fun setDibsBtn() {
        // 찜 버튼 관련 애니메이션 처리
        var animAssetName = "01_wish_gray_44.json"
        if (dataSet.isInitDibs) {
            if (dataSet.isDibs) {
                animAssetName = "01_wish_gray_44_r.json"
            }
        } else {
            // 유저 클릭시는 lottie 반전 사용
            if (!dataSet.isDibs) {
                animAssetName = "01_wish_gray_44_r.json"
            }
        }

        binding.layoutComment.imageDibs.setAnimation(animAssetName)
        binding.layoutComment.imageDibs.setRepeatCount(0)
        if (dataSet.isInitDibs) {
            binding.layoutComment.imageDibs.progress = 0f
        } else {
            binding.layoutComment.imageDibs.playAnimation()
        }

        // Cleared after every call, so each later call animates unless bindView sets the flag
        // again.
        dataSet.isInitDibs = false
    }

}
