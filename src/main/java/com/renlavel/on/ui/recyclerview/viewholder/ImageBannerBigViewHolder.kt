/*
 * Shows one large image banner inside a RecyclerView item, taking its pages from an AdEntity and
 * showing them in a pager that can roll through them on its own, with a page indicator of the form
 * "NN / NN". onBindItem stores the entity's viewType, moduleId and areaId, and reorders or filters
 * its DpSet list. It then hands that list to the inner ImageBannerAdapter, which inflates, fills
 * and wires the click handling for each page. moduleId drives isBanner01 and isBanner03, so it
 * must be set before any layout, adapter or billboard code reads those flags. For image_banner_03
 * a timed billboard grows across the banner and shrinks back, and the rolling controls are hidden
 * while it shows.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.viewpager.widget.ViewPager

import ui.pager.ListPagerAdapter
import params.ViewHolderParams
import app.ui.binding.ImageBannerBigBinding
import app.ui.binding.ImageBannerBigViewBinding
import viewutil.applyPadding
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import app.list.loadImageUrl
import link.LinkType
import rolling.BannerRollingController as ViewPagerController
import player.ItemLifecycleListener
import image.ImageScaleType
import transform.RoundedCornersTransform
import app.util.DeviceUtils
import app.util.SpanUtils
import util.unboxInt

import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.DebugModules
import com.renlavel.on.retrofit.model.DpSet
import com.renlavel.on.retrofit.model.module.operate.AdEntity

import java.util.Collections

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 빌보드 애니메이션과 자동 롤링 페이저를 갖는 큰 이미지 배너 뷰홀더
 */
class ImageBannerBigViewHolder(itemView: View, binding: ImageBannerBigViewBinding) :
        LifecycleViewHolder(itemView) {
    /**
     * Sent as the first field of each ImageBannerAllViewItem; when isBanner03 is true the click
     * handler sends renewTypeName instead.
     */
    val typeName = "ImageBannerBigLotteOnType"
    private val renewTypeName = "ImageBannerBigLotteOnTypeRenew"
    /**
     * Replaced on every bind from item.requestAdClickCall; notifyAdClick passes an empty string
     * when the URL is null.
     */
    private var adClickCallback: ((String) -> Unit)? = null
    /**
     * Holds the list after shuffling and filtering; both the page click and the page indicator
     * listener read it, so it must be assigned before the adapter is built.
     */
    private var items: List<DpSet>? = null

    private var viewType: String = ""
    private var moduleId: String? = null
    private var areaId: String? = null
    private val binding: ImageBannerBigViewBinding = binding
    /**
     * Both animators are checked against each other so that showing and hiding cancel rather than
     * overlap.
     */
    private var showAnimator: ValueAnimator? = null
    private var hideAnimator: ValueAnimator? = null
    /**
     * Holds only the delayed start set up in setupBillboard; onBindItem cancels it so that
     * rebinding does not queue a second billboard.
     */
    private var billboardJob: Job? = null

    /**
     * Times in milliseconds: the billboard starts 1800 after setup, hides 3000 after its hide
     * timer starts, and each width animation runs 1600.
     */
    private val showDelay = 1800L
    private val hideDelay = 3000L
    private val animationDuration = 1600L

    /**
     * Character index where the highlight color begins in the billboard string; setSpan needs it
     * to be no greater than the string length.
     */
    private val highlightStart = 7
    /**
     * Target billboard width in pixels, worked out once when the holder is built; for a 1080 px
     * screen at density 3 it is 1080 - 48 = 1032.
     */
    private var maxWidth = DeviceUtils.getScreenWidth() - (16 * Resources.getSystem().displayMetrics.density).toInt()

    init {
        // Play button tap: when toggleBlockAutoRolling returns true the play drawable is shown,
        // otherwise the stop drawable.
        this.binding.rlRolling.setOnClickListener {
            if (this@ImageBannerBigViewHolder.binding.imageBannerBigLotteOnTypeViewPager.toggleBlockAutoRolling()) this@ImageBannerBigViewHolder.binding.playButton.setBackgroundResource(
                    R.drawable.imgbanner_playbtn
            ) else this@ImageBannerBigViewHolder.binding.playButton.setBackgroundResource(
                    R.drawable.imgbanner_stopbtn
            )
        }
        // Page indicator tap: copies every page's texts, image and link into a popup model and
        // opens the all-view landing without an activity animation; a null list yields an empty
        // popup list.
        this@ImageBannerBigViewHolder.binding.llPage.setOnClickListener {
            val imageBannerAllViewItems = ArrayList<ImageBannerAllViewItem>()
            if (items != null) {
                for (i in items!!.indices) {
                    // This local shadows the property, so banner 03 pages are tagged with
                    // renewTypeName without changing the field.
                    var typeName = typeName
                    if (isBanner03) typeName = renewTypeName
                    imageBannerAllViewItems.add(
                            ImageBannerAllViewItem(
                                    typeName,
                                    viewType,
                                    items!![i].adMdulNo.orEmpty(),
                                    items!![i].compositeData?.getText().orEmpty(),
                                    items!![i].compositeData?.getText(1).orEmpty(),
                                    items!![i].compositeData?.getImageOputTgtCd().orEmpty(),
                                    items!![i].compositeData?.imageUrl.orEmpty(),
                                    items!![i].compositeData?.getImageLinkUrl().orEmpty()
                            )
                    )
                }
            }
            val viewPagerObjRoot = ImageBannerAllViewData(imageBannerAllViewItems)
            val data = Mover.Params(itemView.context, LinkType.IMAGE_BANNER_ALLVIEW_POPUP)
            // Passes the pager's current item index, or 0 if none, so the popup can start on the
            // visible page.
            data.imageBannerVisibleCount =
                    this@ImageBannerBigViewHolder.binding.imageBannerBigLotteOnTypeViewPager?.currentItem ?: 0
            data.imgBannerItems = viewPagerObjRoot
            data.setNoActivityAnimation(true)
            Mover.openLanding(data)
        }

        // Keeps the indicator in step with swipes and auto rolling; updatePageIndicator wraps
        // position 0 and any position past the end.
        this.binding.imageBannerBigLotteOnTypeViewPager.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updatePageIndicator(position, items?.size.unboxInt())
            }
        })
    }


    /**
     * Supplies a single rolling controller for this holder's pager, registered under key 0.
     */
    override fun createListeners(): SparseArray<ItemLifecycleListener> {
        val listeners = SparseArray<ItemLifecycleListener>()
        listeners.put(0, ViewPagerController(this@ImageBannerBigViewHolder.binding.imageBannerBigLotteOnTypeViewPager))
        return listeners
    }

    /**
     * Returns false and changes nothing unless the item is an AdEntity.
     */
    override fun onBindItem(item: Any?, position: Int): Boolean {
        if (item !is AdEntity) return false

        // Invokes the entity's requestAdData callback, if any, with the entity while its ad data
        // has not yet been requested.
        if (!item.isReqestAdData) item.requestAdData?.let { it(item) }

        viewType = item.viewType
        moduleId = item.moduleId
        areaId = item.areaId

        // The field is not set here and is absent from the shown code; setSubtitle may not exist
        // on this class or on the type it extends.
        setSubtitle(item.moduleId)
        // Both shuffles work in place on item.items, so the new order stays in the entity and each
        // rebind shuffles again; FIRST_FIX keeps index 0 fixed.
        when (viewType) {
            "FIRST_FIX" -> shuffleFromIndex(1, item.items)
            "ALL_RANDOM" -> item.items?.let { Collections.shuffle(it) }
        }

        // With ad data requested, pages without an image URL are dropped; for example, 5 items of
        // which 2 have empty URLs leave 3, and sizeCount becomes 3.
        var sizeCount = item.items?.size ?: 0
        if (item.isReqestAdData) {
            item.debugInfoText = DebugModules.getAdDebugInfoText(item.items)
            val uriItemList = ArrayList<DpSet>()
            item.items?.forEach {
                if (it.compositeData?.imageUrl?.isNotEmpty() == true)
                    uriItemList.add(it)
            }
            item.items = uriItemList
            sizeCount = item.items?.size ?: 0
        }

        applyBannerRatio()
        // The indicator always starts at "01 / size" on bind.
        updatePageIndicator(1, sizeCount)
        items = item.items

        applyRightMargin()

        binding.imageBannerBigLotteOnTypeViewPager.setPagerAdapter(ImageBannerAdapter(items), true)
        // Rolling starts only if the holder is resumed at bind time; otherwise it stays off.
        binding.imageBannerBigLotteOnTypeViewPager.setAutoRolling(isResumed())

        adClickCallback = item.requestAdClickCall
        billboardJob?.cancel()
        // Only banner 03 has a billboard; the previous pending start was cancelled just above.
        if (isBanner03) setupBillboard()

        return true
    }

    private fun notifyAdClick(url: String?) {
        this.adClickCallback?.invoke(url ?: "")
    }

    /**
     * Wraps out-of-range positions. With size 5, position 0 shows "05 / 05", position 6 shows "01
     * / 05" and position 3 shows "03 / 05". The " / 05" part is passed to SpanUtils.colorDiff with
     * the white_alpha50 color.
     */
    private fun updatePageIndicator(position: Int, size: Int) {
        var position = position
        if (position == 0) position = size
        if (position > size) position = 1

        val start = String.format("%02d", position)
        val end = " / " + String.format("%02d", size)
        val total = start + end

        binding.pageIndicator.text = SpanUtils.colorDiff(
                total,
                end,
                ContextCompat.getColor(itemView.context, R.color.white_alpha50),
                false
        )
    }

    /**
     * An inner class, so it reads the holder's viewType and banner flags. itemViewBinding is
     * replaced on every createItemView, so each helper acts on the page most recently inflated.
     */
    inner class ImageBannerAdapter(items: List<DpSet>?) :
            ListPagerAdapter<DpSet>(items) {
        private lateinit var itemViewBinding: ImageBannerBigBinding
        /**
         * For non-ad pages outside banner 03, a URL u becomes u + "/dims/resize/656X656" and a
         * null URL loads nothing. Ad pages and banner 03 load the URL unchanged, with null treated
         * as empty.
         */
        private fun loadImage(imageView: ImageView, imageUrl: String?, hasAdMdulNo: Boolean) {
            var resolvedImageUrl = imageUrl
            if (!hasAdMdulNo && !isBanner03) {
                if (resolvedImageUrl == null) return
                resolvedImageUrl = if (resolvedImageUrl.isEmpty()) {
                    ""
                } else {
                    "$resolvedImageUrl/dims/resize/656X656"
                }
            }
            // Banner 01 gets a corner transform with four radii, the third 60 dp and the others 15
            // dp; other banners get no transform.
            imageView.loadImageUrl(
                    resolvedImageUrl.orEmpty(),
                    ImageScaleType.FILL,
                    R.drawable.moduleholder_default,
                    R.drawable.moduleholder_default,
                    arrayCornerTransform = if (isBanner01) listOf(
                            RoundedCornersTransform(
                                    (15 * Resources.getSystem().displayMetrics.density).toInt(),
                                    (15 * Resources.getSystem().displayMetrics.density).toInt(),
                                    (60 * Resources.getSystem().displayMetrics.density).toInt(),
                                    (15 * Resources.getSystem().displayMetrics.density).toInt()
                            )
                    ) else null
            )
        }

        /**
         * The first two padding values are 45 and 55 dp for banner 03, and 20 and 54 dp otherwise.
         */
        private fun bindTextViews(data: CompositeData?) {
            if (isBanner03) itemViewBinding.imageBannerTextContainer.applyPadding(
                    (45 * Resources.getSystem().displayMetrics.density).toInt(),
                    (55 * Resources.getSystem().displayMetrics.density).toInt(),
                    0,
                    0
            )
            else itemViewBinding.imageBannerTextContainer.applyPadding(
                    (20 * Resources.getSystem().displayMetrics.density).toInt(),
                    (54 * Resources.getSystem().displayMetrics.density).toInt(),
                    0,
                    0
            )

            with(itemViewBinding.tvImageBannerBigType) {
                val text = data?.getText().orEmpty()
                // An empty title removes the view from layout rather than leaving an empty gap.
                visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                setText(text)
                when {
                    isBanner03 -> {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26f)
                        // Selected state is true only for banner 03, so resources that depend on
                        // state can tell the two styles apart.
                        isSelected = true
                    }

                    else -> {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32f)
                        isSelected = false
                    }
                }
            }

            with(itemViewBinding.tvSubImageBannerBigType) {
                val text = data?.getText(1).orEmpty()
                visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                setText(text)
                when {
                    isBanner03 -> {
                        // Banner 03 subtitles are held to one line; other banners allow two.
                        maxLines = 1
                        isSelected = true
                    }

                    else -> {
                        maxLines = 2
                        isSelected = false
                    }
                }
            }
        }

        /**
         * Assumes the view's parent is a ConstraintLayout; any other LayoutParams type fails the
         * cast. Setting layoutParams again makes the new margins take effect.
         */
        private fun resetMargins(view: View) {
            val lp = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftMargin = 0
                rightMargin = 0
            }
            view.layoutParams = lp
        }


        /**
         * The page is filled before it is returned; ALL_RANDOM then hides both texts whatever they
         * contain.
         */
        override fun createItemView(inflater: LayoutInflater, parent: ViewGroup, pos: Int): View {
            itemViewBinding = ImageBannerBigBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val root = itemViewBinding.root.apply {

                val context: Context = context
                bindItemView(context, pos)

                if (this@ImageBannerBigViewHolder.viewType == "ALL_RANDOM") {
                    itemViewBinding.tvImageBannerBigType.visibility = View.GONE
                    itemViewBinding.tvSubImageBannerBigType.visibility = View.GONE
                }
            }
            return root
        }


        fun bindItemView(context: Context, position: Int) {
            // A position outside the list leaves the inflated page unfilled.
            val data = items?.getOrNull(position) ?: return

            if (isBanner03)
                resetMargins(itemViewBinding.llImage)

            // A non-empty adMdulNo marks an ad page: the ad icon is shown and the image URL is not
            // resized.
            val hasAdMdulNo = !(data.adMdulNo.isNullOrEmpty())
            if (hasAdMdulNo) {
                itemViewBinding.adIcon.visibility = View.VISIBLE
                if (isBanner03) {
                    itemViewBinding.adIcon.applyPadding(
                            0,
                            (10 * Resources.getSystem().displayMetrics.density).toInt(),
                            (10 * Resources.getSystem().displayMetrics.density).toInt(),
                            0
                    )
                    itemViewBinding.adIcon.isSelected = true
                } else {
                    itemViewBinding.adIcon.applyPadding(
                            0,
                            (20 * Resources.getSystem().displayMetrics.density).toInt(),
                            (20 * Resources.getSystem().displayMetrics.density).toInt(),
                            0
                    )
                    itemViewBinding.adIcon.isSelected = false
                }
            } else {
                itemViewBinding.adIcon.visibility = View.GONE
            }

            loadImage(itemViewBinding.ivImageBannerBigType, data.compositeData?.imageUrl.orEmpty(), hasAdMdulNo)


            bindTextViews(data.compositeData)

            // A tap reports the first image's ad-click URL, sends a select-promotion event whose
            // slot is position+1 over the page count (page index 2 of 5 gives "3/5"), then opens
            // the page link in a webview landing.
            itemViewBinding.rootLayout.setOnClickListener { view: View ->
                notifyAdClick(data.compositeData?.img?.getOrNull(0)?.adClickCallUrl)
                // Firebase 프로모션 선택 이벤트 전송
                val fPbuilder = LotteScreenFA.Builder()
                fPbuilder.apply {
                    setContextForBuilder(this@ImageBannerBigViewHolder.itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(moduleId)

                    setCreativeName(this@ImageBannerAdapter.items?.getOrNull(position)?.compositeData?.getImageAltCnts())
                    setCreativeSlot("${position + 1}/${getCount()}")
                    setPromotionName(areaId)
                }
                fPbuilder.build().sendFirebaseEvent()
                val params = Mover.Params(context, LinkType.WEBVIEW).apply {
                    webUrl = items?.getOrNull(position)?.compositeData?.getImageLinkUrl()
                    adMdulNo = items?.getOrNull(position)?.adMdulNo
                    targetLinkType = items?.getOrNull(position)?.compositeData?.getImageOputTgtCd()
                }
                Mover.openLanding(params)
            }
        }

    }

    /**
     * The coroutine is not stored, so cancelling billboardJob does not stop it; after 3000 ms it
     * always calls hideBillboard.
     */
    private fun startHideTimer() {
        CoroutineScope(Dispatchers.Main).launch {
            delay(hideDelay)
            hideBillboard()
        }
    }

    /**
     * A running hide is cancelled and nothing new starts; a running show is left alone. Timeline
     * after bind: the show starts at 1800 ms, the billboard appears at 1900, the controls hide and
     * the hide timer starts at 2100, and the show ends at 3400.
     */
    private fun showBillboard() {
        var newWidth = 0

        if (hideAnimator?.isRunning == true) {
            hideAnimator?.cancel()
            return
        }
        if (showAnimator?.isRunning == true) {
            return
        }

        // Each frame writes the animated int straight into the billboard's layout width, growing
        // from 0 to maxWidth.
        showAnimator = ValueAnimator.ofInt(newWidth, maxWidth).apply {
            addUpdateListener { animator ->
                newWidth = animator.animatedValue as Int
                binding.billboardView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = newWidth
                }
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The billboard becomes visible 100 ms after the start, and the controls are
                    // hidden 200 ms after that.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(100)
                        binding.billboardView.visibility = View.VISIBLE
                        delay(200)
                        setRollingVisibility(false)
                        startHideTimer()
                    }
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })


            duration = animationDuration
            start()
        }
    }

    private fun hideBillboard() {
        var newWidth = 0

        // Mirrors showBillboard: an ongoing show is cancelled instead of being reversed.
        if (showAnimator?.isRunning == true) {
            showAnimator?.cancel()
            return
        }
        if (hideAnimator?.isStarted == true) {
            return
        }

        // Shrinks from maxWidth to 0. In the timeline above it starts at 5100 ms and ends at 6700.
        hideAnimator = ValueAnimator.ofInt(maxWidth, newWidth).apply {
            addUpdateListener { animator ->
                newWidth = animator.animatedValue as Int
                binding.billboardView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = newWidth
                }
            }

            addListener(object : Animator.AnimatorListener {
                // Android's Animator calls onAnimationEnd after a cancel too, so the controls come
                // back and the billboard goes GONE even when showBillboard cancels this hide.
                override fun onAnimationEnd(animation: Animator) {
                    setRollingVisibility(true)
                    binding.billboardView.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })

            duration = animationDuration
            start()

            // 숨김 애니메이션이 끝나기 조금 전에 롤링 버튼과 페이지 표시를 다시 보인다
            CoroutineScope(Dispatchers.Main).launch {
                // With the 1600 ms duration this fires at 1300 ms, 300 ms before onAnimationEnd
                // sets the same visibility again.
                delay(animationDuration - 300)
                setRollingVisibility(true)
            }
        }
    }

    /**
     * Colors the billboard string from highlightStart to its end, then schedules showBillboard
     * after showDelay and keeps that job in billboardJob.
     */
    private fun setupBillboard() {
        val color = ContextCompat.getColor(itemView.context, R.color.banner_billboard_highlight)
        val text = itemView.context.getString(R.string.banner_billboard)
        val spannable = SpannableString(text).apply {
            setSpan(ForegroundColorSpan(color), highlightStart, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.billboardText.apply {
            setText(spannable, TextView.BufferType.SPANNABLE)
        }

        billboardJob = CoroutineScope(Dispatchers.Main).launch {
            delay(showDelay)
            showBillboard()
        }
    }

    /**
     * The play button container and the page indicator are always shown or hidden together.
     */
    private fun setRollingVisibility(isVisible: Boolean) {
        binding.rlRolling.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.llPage.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The "H" prefix makes the height follow the width; at 1080 px wide the height is 600 px for
     * banner 03 and 720 px otherwise.
     */
    private fun applyBannerRatio() {
        binding.imageBannerBigLotteOnTypeViewPager.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = if (isBanner03) "H, 360:200"
            else "H, 360:240"
        }
    }

    /**
     * Both flags are read from moduleId each time, so both are false until the first bind sets it.
     */
    private val isBanner01: Boolean
        get() = moduleId == "image_banner_01"

    val isBanner03: Boolean
        get() = moduleId == "image_banner_03"

    /**
     * Sets the indicator's right margin to 10 dp for banner 03 and 24 dp otherwise; at density 3
     * that is 30 px or 72 px.
     */
    private fun applyRightMargin() {
        val lp = (binding.llPage.layoutParams as ConstraintLayout.LayoutParams).apply {
            rightMargin = if (isBanner03) (10 * Resources.getSystem().displayMetrics.density).toInt() else (24 * Resources.getSystem().displayMetrics.density).toInt()
        }
        binding.llPage.layoutParams = lp
    }

    // fromIndex 앞의 항목은 고정하고 나머지 항목의 순서를 섞는다
    private fun shuffleFromIndex(fromIndex: Int, list: List<DpSet>?) {
        // Returns without change if the list cannot be cast to MutableList. Each index from
        // fromIndex onward is swapped with a random index in [fromIndex, size). When size is at
        // most fromIndex the loop never runs, so nextInt never gets a zero bound.
        val mutableList = list as? MutableList<DpSet> ?: return
        for (i in fromIndex..mutableList.size - 1) {
            val randomIndex = Random.nextInt(mutableList.size - fromIndex) + fromIndex
            val tmp = mutableList[randomIndex]
            mutableList[randomIndex] = mutableList[i]
            mutableList[i] = tmp
        }
    }

    /** The same holder for the ViewTypes registry. */
    class Creator @javax.inject.Inject constructor() : com.renlavel.on.ui.recyclerview.HolderCreator {
        /**
         * Inflates the view binding without attaching it to the parent and wraps it in a new
         * holder.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: app.injection.ViewModelFactory?): BaseViewHolder {
            val binding = ImageBannerBigViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageBannerBigViewHolder(binding.root, binding)
        }
    }

    class ViewHolderCreator : ViewHolderFactory {
        /**
         * Builds the holder the same way as Creator.newInstance.
         */
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = ImageBannerBigViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageBannerBigViewHolder(binding.root, binding)
        }
    }
}
