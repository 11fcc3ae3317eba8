/*
 * Builds each slide of a looping pager as either a video player or an image, and lays tappable
 * product markers with hidden price balloons over it. instantiateView fills the page through
 * setData, drops stale markers for that page, then has drawBallon add one point and one balloon
 * per marker. Each point and balloon is appended to three index-aligned lists shared by all pages.
 * Tapping a point toggles its balloon through showDetail, unless an OnMoreBtnClickListener is set;
 * tapping the image runs callBack and closes every balloon.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ViewMyStory01Binding
import app.di2.ConfigPrefStore as ConfigValue
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.PdData
import com.renlavel.on.retrofit.model.mainImgListData
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getScreenWidthToPx
import com.renlavel.on.util.isStandardWidth
import javax.inject.Inject

class MyStory01PagerAdapter(dataSet:List<mainImgListData>?, val callBack:() -> Unit)
    : SlidePagerAdapter<mainImgListData>(dataSet) {
    /**
     * Reassigned from the page's context on every instantiateView, before setData reads
     * configAutoPlay.
     */
    @Inject
    lateinit var configValue: ConfigValue

    /**
     * When non-null, point taps go to this listener instead of toggling balloons.
     */
    private var onClickListener: OnMoreBtnClickListener? = null
    /**
     * Multipliers that turn a marker's x and y values into dp margins, e.g. x "10" gives 32.8 dp
     * and y "20" gives 49.2 dp.
     */
    private val left_dot = 3.28F
    private val right_dot = 2.46F

    /**
     * points, balloons and viewPoints hold one entry per marker across all pages, and the same
     * index refers to the same marker in each list.
     */
    private val points = ArrayList<View>()
    private val balloons = ArrayList<View>()
    private val viewPoints = ArrayList<View>()
    /**
     * Maps each point to the page position it was drawn for, so pruneStaleMarkers can find the
     * markers of a recreated page.
     */
    private val markerPositions = HashMap<View, Int>()
    /**
     * Only ever increments, so every marker gets a distinct tag even when its page is rebuilt.
     */
    private var markerSeq = 0

    /**
     * Runs in reverse so removeAt does not shift the indices still to be visited. It removes a
     * marker from all lists only if it belongs to this position and its view is detached, which
     * keeps the three lists aligned.
     */
    private fun pruneStaleMarkers(position: Int) {
        for (i in points.indices.reversed()) {
            if (markerPositions[points[i]] == position && !points[i].isAttachedToWindow) {
                markerPositions.remove(points.removeAt(i))
                balloons.removeAt(i)
                viewPoints.removeAt(i)
            }
        }
    }

    private fun showDetail(arg:Int) {
        // Tags hold a marker number unique across pages. The matching balloon toggles and every other one closes.
        // balloons and viewPoints stay index-aligned because drawBallon appends to both for each
        // marker.
        balloons.forEachIndexed { i, view ->
            if (view.tag == arg) {
                if (balloons[i].visibility == View.VISIBLE) {
                    balloons[i].visibility = View.GONE
                    viewPoints[i].setBackgroundResource(R.drawable.feed_btn_tag_plus)
                }
                else {
                    balloons[i].visibility = View.VISIBLE
                    viewPoints[i].setBackgroundResource(R.drawable.feed_btn_tag_close)
                }
            }
            else {
                balloons[i].visibility = View.GONE
                viewPoints[i].setBackgroundResource(R.drawable.feed_btn_tag_plus)
            }
        }
    }

    /**
     * Stays -1 until currentVideoViewPosition is first assigned. After that it holds the previous
     * value, starting with 0.
     */
    var beforeVideoViewPosition: Int = -1

    var currentVideoViewPosition = 0
        set(value) {
            beforeVideoViewPosition = currentVideoViewPosition
            field = value
        }

    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val itemViewBinding = ViewMyStory01Binding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        val context = viewGroup.context
        configValue = ConfigValue(context)

        // Content is set before markers are drawn, so the markers are added on top of the image
        // container.
        setData(context, itemViewBinding, position, configValue.configAutoPlay)

        pruneStaleMarkers(position)
        // Markers appended from here on belong to this page; the subList below tags only them with
        // the position.
        val firstMarker = points.size
        dataSet?.getOrNull(position)?.markerList?.forEachIndexed { i, it ->
            if (!it.xlocVal.isNullOrEmpty()) {
                drawBallon(markerSeq++, context, itemViewBinding, inflater, it.xlocVal, it.ylocVal, it.productInfo)
            }
        }
        points.subList(firstMarker, points.size).forEach { markerPositions[it] = position }

        // Listeners are reattached to every stored point, not only this page's. Each one reads the
        // tapped view's own tag, so a tap toggles that marker.
        points.forEachIndexed { i, view ->
            view.setOnClickListener {
                if (onClickListener != null) {
                    onClickListener?.onClick()
                }
                else {
                    showDetail(it.tag as Int)
                }
            }
        }

        itemViewBinding.imageView.setOnClickListener {
            callBack()
            hideBallons()
        }
        // Tagging the root with its position lets callers find the page view for a given slide.
        itemViewBinding.root.tag = position

        return itemViewBinding.root
    }

    /**
     * A null or empty video URL falls back to the image; otherwise the player is started with the
     * autoplay flag.
     */
    private fun setData(context: Context, itemBinding: ViewMyStory01Binding, position:Int, auto:Boolean) {

        val videoUrl = dataSet?.getOrNull(position)?.vdoFullUrl
        if (videoUrl.isNullOrEmpty()) {
            itemBinding.imageView.visibility = View.VISIBLE
            itemBinding.playerView.visibility = View.GONE
            setItemImage(context, itemBinding,dataSet?.getOrNull(position)?.imgFullUrl)
        }
        else {
            itemBinding.imageView.visibility = View.GONE
            itemBinding.playerView.visibility = View.VISIBLE
            itemBinding.playerView.initView(context, videoUrl, auto, "")
        }
    }

    /**
     * A null URL loads nothing. Failed or pending loads show defaultImageColor.
     */
    private fun setItemImage(context: Context, itemBinding: ViewMyStory01Binding, imageUrl:String?) {
        imageUrl?.let {
            GlideApp.with(context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.color.defaultImageColor)
                        .error(R.color.defaultImageColor))
                .load(it)
                .centerCrop()
                .into(itemBinding.imageView)
        }
    }

    /**
     * Opens product detail, passing the tapped view and image URL for the transition.
     */
    private fun goDetail(it:View, img:String) {
        Mover.move(Mover.Params(it.context, LandingType.PRODUCT_DETAIL).apply {
            imageUrl = img
            sourceView = it
            transitionAnimation = true
        })
    }

    interface OnMoreBtnClickListener {
        fun onClick()
    }

    /**
     * Closes balloons on every page, not just the visible one, and resets all point icons to the
     * plus state.
     */
    private fun hideBallons() {
        balloons.forEachIndexed { i, view ->
            balloons[i].visibility = View.GONE
            viewPoints[i].setBackgroundResource(R.drawable.feed_btn_tag_plus)
        }
    }

    /**
     * A null x or y counts as "0". The point sits 8 dp up and left of the scaled spot, and the
     * balloon 19 dp below it. For x "10" and y "20", the point lands at 24.8/41.2 dp and the
     * balloon at 32.8/68.2 dp.
     */
    private fun drawBallon(index:Int, context: Context, itemBinding:ViewMyStory01Binding, inflater: LayoutInflater, xlocVal:String?, ylocVal:String?, productInfo: PdData?) {
        var x = xlocVal?:"0"
        var y = ylocVal?:"0"
        val leftMargin = x.toFloat() * left_dot
        val topMargin = y.toFloat() * right_dot

        // 포인트 추가
        val point = inflater.inflate(R.layout.view_storybbs_point,null,false)
        var width = LinearLayout.LayoutParams.WRAP_CONTENT
        var height = LinearLayout.LayoutParams.WRAP_CONTENT
        val pointLlParam = LinearLayout.LayoutParams(width, height)

        // The WRAP_CONTENT values above are replaced at once by a fixed 30 dp square.
        width = convertDpToPx(context, 30F).toInt()
        height = convertDpToPx(context, 30F).toInt()
        pointLlParam.apply{
            this.width = width
            this.height = height
        }
        if (!isStandardWidth(context)) {
            // On non-standard widths, sizes scale by screen width against a 360 dp design width.
            width = getSizeRelativeScreenWidth(context, 30F).toInt()
            height = getSizeRelativeScreenWidth(context, 30F).toInt()
            pointLlParam.apply{
                this.width = width
                this.height = height
            }
        }

        itemBinding.containerImage.addView(point, pointLlParam)
        // The cast expects containerImage to have turned the LinearLayout params into
        // FrameLayout.LayoutParams in addView.
        val pointLayoutParams = point.layoutParams as FrameLayout.LayoutParams
        var img_width = convertDpToPx(context, leftMargin-8)
        var img_height = convertDpToPx(context, topMargin-8)
        if (!isStandardWidth(context)) {
            img_width = getSizeRelativeScreenWidth(context,leftMargin-8)
            img_height = getSizeRelativeScreenWidth(context,topMargin-8)
        }
        pointLayoutParams.setMargins(
            img_width.toInt(),
            img_height.toInt(),
            0,
            0
        )
        // The same index tags the point, its icon and its balloon, which is how showDetail pairs a
        // tap with its balloon.
        point.tag = index
        points.add(point)

        point.findViewById<ImageView>(R.id.viewPoint).also {
            it.tag = index
            viewPoints.add(it)
        }
        point.requestLayout()

        // 말풍선 추가
        var balloons = inflater.inflate(R.layout.view_mystory_balloon,null,false)
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        val llParam = LinearLayout.LayoutParams(width, height)
        val llTitle = balloons.findViewById<LinearLayout>(R.id.llBalloon)
        val tvTitle = balloons.findViewById<ExcludeFontPaddingTextView>(R.id.tvIteTitle)
        val tvPrice = balloons.findViewById<ExcludeFontPaddingTextView>(R.id.tvPrice)

        tvTitle.text = productInfo?.spdNm
        tvPrice.text = getNumberWithThousandsFormat(productInfo?.scndFvrPrc)

        llTitle.setOnClickListener {
            // Missing product numbers are passed as empty strings.
            moveToDetail(context, productInfo?.sitmNo?:"", productInfo?.spdNo?:"", productInfo?.pdNo?:"")
        }

        itemBinding.containerImage.addView(balloons,llParam)

        val llLayoutParams = balloons.layoutParams as FrameLayout.LayoutParams
        img_width = convertDpToPx(context, leftMargin)
        img_height = convertDpToPx(context, topMargin+19)
        if (!isStandardWidth(context)) {
            img_width = getSizeRelativeScreenWidth(context,leftMargin)
            img_height = getSizeRelativeScreenWidth(context,topMargin+19)
        }

        // Markers far right (x above 58) put the balloon 100 dp further left, and markers low down
        // (y above 61) put it above the point at topMargin minus 65.
        if (x.toDouble() > 58)  {
            img_width = convertDpToPx(context, leftMargin-100)
            if (!isStandardWidth(context)) img_width = getSizeRelativeScreenWidth(context,leftMargin-100)
        }
        if (y.toDouble() > 61)  {
            img_height = convertDpToPx(context, topMargin-65)
            if (!isStandardWidth(context)) img_height = getSizeRelativeScreenWidth(context,topMargin-65)
        }

        llLayoutParams.setMargins(img_width.toInt(), img_height.toInt(), 0, 0)
        balloons.tag = index
        balloons.requestLayout()
        // Balloons start hidden until their point is tapped.
        balloons.visibility = View.GONE
        this.balloons.add(balloons)
    }

    private fun moveToDetail(context: Context, sitmNo:String, spdNo:String, pdNo:String) {
        Mover.move(Mover.Params(context, LandingType.PRODUCT_DETAIL).apply {
            this.sitmNo = sitmNo
            this.spdNo = spdNo
            this.pdNo = pdNo
            transitionAnimation = true
        })
    }

    /**
     * The density factor cancels, so this equals screenWidthPx × value / 360. For example, 30 on a
     * 1080 px screen gives 90 px.
     */
    private fun getSizeRelativeScreenWidth(context: Context, value: Float): Float {
        return getScreenWidthToPx() * convertDpToPx(context, value) / convertDpToPx(context, 360f)
    }
}
