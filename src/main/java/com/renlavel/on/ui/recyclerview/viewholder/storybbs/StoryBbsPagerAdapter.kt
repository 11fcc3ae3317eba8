/*
 * Builds the pages of a looping slide pager for story feed entries, each page showing either a
 * video player or an image sized to the screen width. Product tag points and their price balloons
 * live in lists shared by all pages, and every view is tagged with its page position so that
 * showDetail and hideBallons can find them. instantiateView binds a page's media, then attaches
 * click handlers to every point collected so far; tapping the image runs the callback and closes
 * all balloons. Tapping a balloon, or calling goDetail, opens the product detail screen through
 * Mover.
 */
package com.renlavel.on.ui.recyclerview.viewholder.storybbs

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
import com.renlavel.on.retrofit.model.DNewFeedContent
import com.renlavel.on.retrofit.model.PdData
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getScreenWidthToPx
import com.renlavel.on.util.isStandardWidth
import javax.inject.Inject

class StoryBbsPagerAdapter(
    dataSet: List<DNewFeedContent>?,
    val callBack: () -> Unit
) : SlidePagerAdapter<DNewFeedContent>(dataSet) {

    @Inject
    lateinit var configValue: ConfigValue

    var currentVideoViewPosition: Int = 0
        set(value) {
            beforeVideoViewPosition = currentVideoViewPosition
            field = value
        }
    private var onClickListener: OnMoreBtnClickListener? = null
    /**
     * Multipliers from a location value to dp: 3.28 times 100 is the 328 dp image width used in
     * setItemImage, and 2.46 times 100 is the 246 dp height, so an x of 50 gives 164 dp.
     */
    private val left_dot: Float = 3.28f
    private val right_dot: Float = 2.46f
    /**
     * points, balloons and viewPoints each gain one entry per drawBallon call, so index i names
     * the same tag in all three lists; showDetail and hideBallons index viewPoints by the balloon
     * index and depend on this.
     */
    val points: MutableList<View> = mutableListOf()
    val balloons: MutableList<View> = mutableListOf()
    val viewPoints: MutableList<View> = mutableListOf()
    val images: MutableList<String> = mutableListOf()
    /**
     * Stays -1 until currentVideoViewPosition is first assigned.
     */
    var beforeVideoViewPosition: Int = -1

    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val binding: ViewMyStory01Binding = ViewMyStory01Binding.inflate(inflater, viewGroup, false)
        val container = binding.root
        val context = container.context
        // Replaces the injected instance with one built from this page's context before the
        // autoplay flag is read.
        configValue = ConfigValue(context)

        setData(context, binding, position, configValue.configAutoPlay)

        // Walks the whole shared list, including points from other pages, so earlier points just
        // get their listener replaced; each point's tag is its page position, and that is what
        // showDetail receives.
        for (i in 0 until points.size) {
            points[i].setOnClickListener {
                if (onClickListener != null) {
                    onClickListener!!.onClick()
                } else {
                    showDetail(it.getTag() as Int)
                }
            }
        }

        binding.imageView.setOnClickListener {
            callBack()
            hideBallons()
        }

        // The page position tag identifies this page's root view.
        binding.root.setTag(position)
        return binding.root
    }

    private fun setData(context: Context, binding: ViewMyStory01Binding, position: Int, isAutoPlay: Boolean) {
        val vdoFullUrl = dataSet?.get(position)?.vdoFullUrl
        // A null or empty video URL falls back to the still image and hides the player.
        if (vdoFullUrl.isNullOrEmpty()) {
            binding.imageView.visibility = View.VISIBLE
            binding.playerView.visibility = View.GONE
            setItemImage(context, binding, dataSet?.get(position)?.imgFullUrl)
        } else {
            binding.imageView.visibility = View.GONE
            binding.playerView.visibility = View.VISIBLE
            binding.playerView.initView(binding.root.context, vdoFullUrl, isAutoPlay, "")
        }
    }

    // Draws a tag point and its product balloon
    private fun drawBallon(
        position: Int,
        context: Context,
        binding: ViewMyStory01Binding,
        inflater: LayoutInflater,
        xlocVal: String?,
        ylocVal: String?,
        productInfo: PdData?,
    ) {
        // 아이템 별 표시될 위치 좌표 추출
        val xDp: Float = left_dot * (xlocVal ?: "0").toFloat()
        // A missing location counts as "0"; a non-numeric string makes toFloat throw
        // NumberFormatException.
        val yDp: Float = right_dot * (ylocVal ?: "0").toFloat()

        // 마이스토리 뷰의 포인트 영역 설정
        var layoutParams: LinearLayout.LayoutParams
        val llPoint: View = inflater.inflate(R.layout.view_storybbs_point, null, false)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.width = convertDpToPx(context, 30f).toInt()
        layoutParams.height = convertDpToPx(context, 30f).toInt()

        // On screens that are not the standard width, the 30 dp point size is scaled against a 360
        // dp width instead.
        if (!isStandardWidth(context)) {
            layoutParams.width = getSizeRelativeScreenWidth(context, 30f).toInt()
            layoutParams.height = getSizeRelativeScreenWidth(context, 30f).toInt()
        }
        binding.containerImage.addView(llPoint, layoutParams)
        // The cast expects the container to have converted the params to FrameLayout.LayoutParams
        // in addView; the margins place the point 8 dp left of and above the tag location.
        var params = llPoint.layoutParams as FrameLayout.LayoutParams
        params.setMargins(
            if (isStandardWidth(context)) convertDpToPx(context, xDp - 8).toInt() else getSizeRelativeScreenWidth(context, xDp - 8).toInt(),
            if (isStandardWidth(context)) convertDpToPx(context, yDp - 8).toInt() else getSizeRelativeScreenWidth(context, yDp - 8).toInt(),
            0,
            0,
        )
        llPoint.setTag(position)
        points.add(llPoint)

        val viewPoint: ImageView = llPoint.findViewById(R.id.viewPoint)
        viewPoint.setTag(position)
        viewPoints.add(viewPoint)
        llPoint.requestLayout()

        // The balloon view holds the product name, the formatted price and a click target that
        // opens the product.
        val llParentPoint: View = inflater.inflate(R.layout.view_mystory_balloon, null, false)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val llBalloon: LinearLayout = llParentPoint.findViewById(R.id.llBalloon)
        val tvIteTitle: ExcludeFontPaddingTextView = llParentPoint.findViewById(R.id.tvIteTitle)
        val tvPrice: ExcludeFontPaddingTextView = llParentPoint.findViewById(R.id.tvPrice)

        tvIteTitle.text = productInfo?.spdNm
        tvPrice.text = productInfo?.scndFvrPrc.getNumberWithThousandsFormat()

        llBalloon.setOnClickListener {
            moveToDetail(
                context,
                productInfo?.sitmNo ?: "",
                productInfo?.spdNo ?: "",
                productInfo?.pdNo ?: "",
            )
        }

        binding.containerImage.addView(llParentPoint, layoutParams)

        params = llParentPoint.layoutParams as FrameLayout.LayoutParams
        // By default the balloon starts at the tag's x and 19 dp below its y.
        var balloonX: Float = if (isStandardWidth(context)) convertDpToPx(context, xDp) else getSizeRelativeScreenWidth(context, xDp)
        var balloonY: Float = if (isStandardWidth(context)) convertDpToPx(context, yDp + 19) else getSizeRelativeScreenWidth(context, yDp + 19)

        // 오른쪽 끝에 가까운 아이템은 말풍선 위치를 옮김
        if ((xlocVal ?: "0").toDouble() > 58) {
            balloonX = if (isStandardWidth(context)) convertDpToPx(context, xDp - 136) else getSizeRelativeScreenWidth(context, xDp - 136)
        }
        if ((xlocVal ?: "0").toDouble() > 61) {
            balloonY = if (isStandardWidth(context)) convertDpToPx(context, yDp - 65) else getSizeRelativeScreenWidth(context, yDp - 65)
        }
        params.setMargins(
            balloonX.toInt(),
            balloonY.toInt(),
            0,
            0,
        )
        llParentPoint.setTag(position)
        balloons.add(llParentPoint)
        llParentPoint.requestLayout()
        // Balloons start hidden and only appear when showDetail toggles them.
        llParentPoint.visibility = View.GONE
    }

    private fun moveToDetail(
        context: Context,
        singleItemNo: String,
        spdNo: String,
        pdNo: String,
    ) {
        // Missing product ids reach Mover as empty strings.
        val params = Mover.Params(context, LandingType.PRODUCT_DETAIL)
        params.sitmNo = singleItemNo
        params.spdNo = spdNo
        params.pdNo = pdNo
        params.transitionAnimation = true
        Mover.move(params)
    }

    private fun setItemImage(context: Context, binding: ViewMyStory01Binding, imageUrl: String?) {
        val w = 328f
        val h = 246f

        // Requests the 328 by 246 dp image size scaled to the screen width, so Glide decodes at
        // the displayed size.
        val requestWidth: Float = getSizeRelativeScreenWidth(context, w)
        val requestHeight: Float = getSizeRelativeScreenWidth(context, h)

        // A null URL skips loading and leaves the image view as it was.
        if (imageUrl != null) {
            GlideApp.with(context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.color.defaultImageColor)
                        .error(R.color.defaultImageColor),
                )
                .load(imageUrl)
                .override(requestWidth.toInt(), requestHeight.toInt())
                .centerCrop()
                .into(binding.imageView)
        }
    }

    fun goDetail(it: View, img: String) {
        // Passes the image URL and the tapped view to Mover for an animated move to product
        // detail.
        val params = Mover.Params(it.context, LandingType.PRODUCT_DETAIL)
        params.imageUrl = img
        params.sourceView = it
        params.transitionAnimation = true
        Mover.move(params)
    }

    fun showDetail(tag: Int) {
        // Toggles every balloon whose tag matches and swaps its point icon between plus and close,
        // and closes all others; balloons on one page share a tag and so toggle together.
        for (i in 0 until balloons.size) {
            if (balloons[i].getTag() == tag) {
                if (balloons[i].visibility == View.VISIBLE) {
                    balloons[i].visibility = View.GONE
                    viewPoints[i].setBackgroundResource(R.drawable.feed_btn_tag_plus)
                } else {
                    balloons[i].visibility = View.VISIBLE
                    viewPoints[i].setBackgroundResource(R.drawable.feed_btn_tag_close)
                }
            } else {
                balloons[i].visibility = View.GONE
                viewPoints[i].setBackgroundResource(R.drawable.feed_btn_tag_plus)
            }
        }
    }

    fun hideBallons() {
        // Closes every balloon on all pages and resets each point icon to plus.
        for (i in 0 until balloons.size) {
            balloons[i].visibility = View.GONE
            viewPoints[i].setBackgroundResource(R.drawable.feed_btn_tag_plus)
        }
    }

    /**
     * 360dp 기준 화면 너비에 맞춰 사이즈 변환하기
     * @param w - 기준 dp
     */
    fun getSizeRelativeScreenWidth(context: Context, w: Float): Float {
        // Density cancels out, so on a 1080 px wide screen w of 30 gives 1080 times 30 over 360,
        // which is 90 px.
        return getScreenWidthToPx() * convertDpToPx(context, w) / convertDpToPx(context, 360f)
    }

    interface OnMoreBtnClickListener {
        fun onClick()
    }
}
