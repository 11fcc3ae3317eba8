/*
 * Renders one title row in a RecyclerView list. onBind checks that the item is a TitleEntity, then
 * bindTitleLayout picks a layout from its viewType string, inflates it fresh and places it as the
 * single child of a container in vh_title. Shared helpers fill text with optional emphasis spans,
 * show or hide the subtitle and arrow views, and wire clicks to Mover.openLanding. Some view types
 * also register impression tracking or store an analytics event in screenAnalytics, which a later
 * click sends. TitleViewHolderFactory creates the holder from the vh_title layout.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import app.list.setDescriptionIfNotBlank
import app.list.setRoleDescription
import params.ViewHolderParams
import android.app.AlertDialog
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.module.operate.TitleEntity
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.StyleTitleBinding
import app.ui.binding.TitleAllViewBinding
import app.ui.binding.TitleAllViewRecommendBinding
import app.ui.binding.TitleBasicBinding
import app.ui.binding.TitleBoldMainSubBinding
import app.ui.binding.TitleDdealReco01Binding
import app.ui.binding.TitleMainBigBinding
import app.ui.binding.TitleMainBoldLeftBinding
import app.ui.binding.TitleMainCenterBinding
import app.ui.binding.TitleMainLeftBinding
import app.ui.binding.TitleMainSubBinding
import app.ui.binding.TitleMainSubBinding2
import app.ui.binding.TitleSubCenterBinding
import app.ui.binding.TitleSubLeftBinding
import app.ui.binding.TitleTimeBinding
import app.ui.binding.TitleTwoLineBigBinding
import app.ui.binding.TitleTwoLineMainLeftBinding
import app.ui.binding.TitleAllViewBinding as TitleWishAllViewBinding
import app.ui.binding.VhCateBrandSearchTitleBinding
import com.renlavel.on.databinding.VhTitleBinding
import app.ui.decor.runSafely
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.util.DateUtils

/**
 * A recycled holder is rebound to a different viewType, so each bind clears the container,
 * restores its size and builds a new child layout.
 */
class TitleViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val binding = VhTitleBinding.bind(itemView)

    /**
     * The container's width and height are captured from the inflated XML once, at construction.
     * Each bind writes them back, which undoes any collapse applied by an earlier heightZero item.
     */
    private val containerWidth = binding.container.layoutParams.width
    private val containerHeight = binding.container.layoutParams.height

    /**
     * Set only by the vt_title_main_bold_left and vt_style_title_main_left branches. Click
     * listeners read it when the click happens, so they see the value stored by the latest bind.
     */
    private var screenAnalytics : LotteScreenFA? = null

    override fun onBind(item: Any?, adapterPosition: Int): Boolean {
        // Returns false for any other item type, before the container is touched.
        if (item !is TitleEntity) return false

        val rawData = item
        setSubtitle(rawData.moduleId)

        val type = rawData.viewType
        val inflater = LayoutInflater.from(itemView.context)

        // Returns false for an unknown viewType. In that case the container has already been
        // emptied, so the row shows nothing.
        return bindTitleLayout(type, inflater, rawData)
    }

    /**
     * Binds one TitleEntity into a freshly inflated layout. It returns true once that layout's
     * root has been added to the container, or false when no branch matches the viewType.
     */
    private fun bindTitleLayout(type: String, inflater: LayoutInflater, rawData: TitleEntity): Boolean {

        val item = rawData.titleItem

        // Without this, a recycled holder would stack the previous item's title layout under the
        // new one.
        if (binding.container.childCount > 0) {
            binding.container.removeAllViews()
        }
        binding.container.layoutParams = binding.container.layoutParams.apply {
            width = containerWidth
            height = containerHeight
        }

        // Each branch assigns this exactly once. The else branch returns instead, so the compiler
        // can prove bind is set before addView.
        val bind: ViewBinding
        when (type) {
            "vt_title_main_big" -> {
                // Every layout is inflated with no parent and attachToRoot false. The root is
                // attached to the container only after its branch finishes.
                bind = TitleMainBigBinding.inflate(inflater, null, false).apply {

                    titleMain.text = item.mainTitle
                }
            }

            "vt_title_custom_two_line_big" -> {
                bind = TitleTwoLineBigBinding.inflate(inflater, null, false).apply {
                    mainTitle.bindTextWithEmphasis(item.mainTitle, item.emphasisList)
                    subTitle.text = item.subTitle
                }
            }
            "vt_dsearch05_time_title" -> {
                bind = TitleTimeBinding.inflate(inflater, null, false).apply {
                    val main = item.mainTitle
                    val sub = item.subTitle

                    tvTitleMain.run {
                        // A blank main title hides the view and leaves its text unset.
                        visibility = if (main.isBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                        if (visibility == View.VISIBLE) {
                            text = main
                            setDescriptionIfNotBlank(this, main)
                        }
                    }

                    tvTime.run {
                        visibility = if (sub.isBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                        if (visibility == View.VISIBLE) {
                            // Reformats the subtitle timestamp from the server pattern into the
                            // display pattern and appends a suffix. For example, "2024-03-05
                            // 14:30:00" becomes "03월 05일 14:30" plus the suffix.
                            val time = DateUtils.convertPattern("yyyy-MM-dd HH:mm:ss", "MM월 dd일 HH:mm", sub) + " 기준"

                            text = time
                            setDescriptionIfNotBlank(this, time)
                        }
                    }
                }
            }

            "vt_title_sub_left" -> {
                bind = TitleSubLeftBinding.inflate(inflater, null, false).apply {
                    titleSubLeft.bindTextWithEmphasis(item.mainTitle, item.emphasisList)
                }
            }

            "vt_title_main_left" -> {
                bind = TitleMainLeftBinding.inflate(inflater, null, false).apply {
                    titleMainLeft.bindTextWithEmphasis(item.mainTitle, item.emphasisList)
                }
            }

            "vt_cate_brand_search_title" -> {
                bind = VhCateBrandSearchTitleBinding.inflate(inflater, null, false).apply {
                    tvTitle.text = item.mainTitle
                }
            }

            "vt_title_two_line_main_left" -> {
                bind = TitleTwoLineMainLeftBinding.inflate(inflater, null, false).apply {
                    titleLeftView.bindTextWithEmphasis(item.mainTitle, item.emphasisList)
                }
            }

            "vt_title_main_left_with_ad", "vt_title_sub_left_with_ad_msg77" -> {
                bind = TitleBasicBinding.inflate(inflater, null, false).apply {
                    // A heightZero item shrinks the shared container and binds no text. The
                    // inflated TitleBasic layout is still added to the container.
                    if (rawData.heightZero) {
                        binding.container.layoutParams = collapseLayoutParams(binding.container.layoutParams)
                    } else {
                        // The view type is passed through so the arrow dialog can pick its
                        // message.
                        bindMainTitle(item, type)
                    }
                }
            }

            "vt_title_sub_center" -> {
                bind = TitleSubCenterBinding.inflate(inflater, null, false).apply {
                    title.bindTextWithEmphasis(item.mainTitle, item.emphasisList)
                }
            }

            "vt_title_main_center" -> {
                bind = TitleMainCenterBinding.inflate(inflater, null, false).apply {
                    titleText.bindTextWithEmphasis(item.mainTitle, item.emphasisList)
                }
            }

            "vt_title_main_bold_left" -> {
                bind = TitleMainBoldLeftBinding.inflate(inflater, null, false).apply {
                    // The event is only built here and stored in the field. bindTitleWithClick
                    // sends it when the row is tapped.
                    screenAnalytics = LotteScreenFA.Builder().apply {
                        setContextForBuilder(itemView.context)
                        setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                        setPromotionId(rawData.moduleId)
                        setPromotionName(rawData.areaId)
                        setCreativeName(item.mainTitle)
                        setCreativeSlot("1/1")
                        setContentGroup("메인")
                    }.build()

                    // The click listener goes on the whole inflated root, not only on the text
                    // view. Tapping anywhere in the row sends the event and opens moreLinkUrl in a
                    // webview.
                    tvTitleMainBoldLeft.bindTitleWithClick(
                        item.mainTitle,
                        item.emphasisList,
                        root,
                        Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                            webUrl = rawData.moreLinkUrl
                        })
                }
            }

            "vt_title_main_sub_big" -> {
                bind = TitleMainSubBinding.inflate(inflater, null, false).apply {
                    tvTitleMain.text = item.mainTitle
                    tvTitleSub.text = item.subTitle
                }
            }

            "vt_title_main_all_view_with_custom_title" -> {
                bind = TitleAllViewBinding.inflate(inflater, null, false).apply {
                    bindAllViewTitle(
                        tvTitleAllView,
                        tvArrowAllView,
                        item.mainTitle,
                        item.emphasisList,
                        rawData.showAllview,
                        Mover.Params(itemView.context, LinkType.PRODUCT_ALLVIEW_POPUP).apply {
                            moduleID = rawData.moduleId
                            cart = rawData.cartBtnEpsrYn
                            title = item.moverTitle
                            // Only the first emphasis string is passed to the popup. The mall
                            // number falls back to "1" when the entity has none.
                            boldText = item.moverTitleEmphasisList?.first()
                            mallNo = rawData.mallNumber ?: "1"
                        }
                    )
                }
            }

            "vt_style_title_main_left" -> {
                bind = StyleTitleBinding.inflate(inflater, null, false).apply {

                    // 타이틀 텍스트 구획
                    bindColoredTitle(titleAll, item.mainTitle, item.mainTitleTextColor, item.mainTitleBoldYN)

                    // The subtitle is trimmed first, so a whitespace-only subtitle counts as empty
                    // and hides the view.
                    bindSubTitle(titleSub, item.subTitle.trim())

                    // 우측 화살표 아이콘
                    bindArrowView(arrow, rawData.moreLinkUrl, item.oputTgtCd)

                    // GA
                    screenAnalytics = LotteScreenFA.Builder().apply {
                        setContextForBuilder(itemView.context)
                        setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                        setPromotionId(rawData.moduleId)
                        setPromotionName(rawData.areaId)
                        setCreativeName(item.mainTitle)
                        setCreativeSlot("1/1")
                        setContentGroup("메인")
                    }.build()
                }
            }

            "vt_style_title_bold" -> {
                bind = TitleBoldMainSubBinding.inflate(inflater, null, false).apply {
                    titleMainText.text = item.mainTitle
                    bindSubTitle(titleSubText, item.subTitle.trim())
                    // The ad flag is shown or hidden on every bind. Each bind inflates a new
                    // layout, so no earlier state carries over.
                    adFlagText.visibility = if (rawData.isShowAdFlag) View.VISIBLE else View.GONE

                    sendPromotionImpression(rawData)
                }
            }

            "vt_product_tab_twohalf_title" -> {
                bind = TitleBoldMainSubBinding.inflate(inflater, null, false).apply {
                    containerLayout.apply {
                        // Converts dp to pixels using the system display density. At density 3.0,
                        // the padding becomes 48, 120, 48 and 24 px.
                        val dpToPx = { dp: Int -> (dp * Resources.getSystem().displayMetrics.density).toInt() }
                        setPadding(dpToPx(16), dpToPx(40), dpToPx(16), dpToPx(8))
                    }

                    titleMainText.text = item.mainTitle
                    bindSubTitle(titleSubText, item.subTitle.trim())
                    sendPromotionImpression(rawData)
                }
            }

            "vt_product_tab_swipe_three_title" -> {
                bind = TitleBoldMainSubBinding.inflate(inflater, null, false).apply {
                    containerLayout.apply {
                        val dpToPx = { dp: Int -> (dp * Resources.getSystem().displayMetrics.density).toInt() }
                        setPadding(dpToPx(16), dpToPx(40), dpToPx(16), dpToPx(8))
                    }

                    titleMainText.text = item.mainTitle
                    // Unlike bindSubTitle, this branch always shows the subtitle, even when it is
                    // empty after trimming.
                    titleSubText.visibility = View.VISIBLE
                    titleSubText.bindTextWithEmphasis(item.subTitle.trim(), item.emphasisList)
                    sendPromotionImpression(rawData)
                }
            }


            "vt_product_two_layer_refresh" -> {
                bind = TitleBoldMainSubBinding.inflate(inflater, null, false).apply {
                    // Only the product_twohalf_refresh module gets a 16dp bottom padding. The
                    // other three paddings are kept from the layout.
                    if(rawData.moduleId=="product_twohalf_refresh"){
                        root.setPadding(
                            root.paddingLeft,
                            root.paddingTop,
                            root.paddingRight,
                            (16 * Resources.getSystem().displayMetrics.density).toInt()
                        )
                    }
                    // Emphasized words are highlighted in mainTitleTextColor, or in the primary1
                    // color when no color is sent.
                    titleMainText.bindEmphasisTitle(
                        item.mainTitle,
                        item.emphasisList,
                        item.mainTitleTextColor
                    )
                    bindSubTitle(titleSubText, item.subTitle.trim())

                    sendPromotionImpression(rawData)
                }
            }

            "vt_ddeal_cx_reco01_title" -> {
                bind = TitleDdealReco01Binding.inflate(inflater, null, false).apply {
                    tvTitleMain.text = item.mainTitle
                    tvTitleSub.text = item.subTitle

                    sendPromotionImpression(rawData)
                }
            }

            "vt_dwish08_allview_title" -> {
                bind = TitleWishAllViewBinding.inflate(inflater, null, false).apply {
                    tvArrowAllView.setRoleDescription()
                    bindAllViewTitle(
                        tvTitleAllView,
                        tvArrowAllView,
                        item.mainTitle,
                        item.emphasisList,
                        rawData.showAllview,
                        Mover.Params(itemView.context, LinkType.PRODUCT_ALLVIEW_POPUP).apply {
                            moduleID = rawData.moduleId
                            cart = rawData.cartBtnEpsrYn
                            title = item.moverTitle
                            boldText = item.moverTitleEmphasisList?.first()
                            mallNo = rawData.mallNumber ?: "1"
                        }
                    )
                }
            }
            "vt_title_middle_mainsub_title" -> {
                bind = TitleMainSubBinding2.inflate(inflater, null, false).apply {
                    val main = item.mainTitle
                    val sub = item.subTitle

                    tvTitleMain.apply {
                        text = main
                        setDescriptionIfNotBlank(this, main)
                    }

                    tvTitleSub.apply {
                        bindSubTitle(this, sub.trim())
                        setDescriptionIfNotBlank(this, sub)
                    }
                    // Uses the module-only impression, which carries no content JSON, unlike
                    // sendPromotionImpression.
                    sendModuleImpression(rawData)
                }
            }

            "vt_title_all_view_recommend" -> {
                bind = TitleAllViewRecommendBinding.inflate(inflater, null, false).apply {
                    // Adds an accessibility role description to the arrow before it becomes the
                    // clickable all-view control.
                    arrowAllText.setRoleDescription()
                    bindAllViewTitle(
                        titleAllText,
                        arrowAllText,
                        item.mainTitle,
                        item.emphasisList,
                        rawData.showAllview,
                        Mover.Params(itemView.context, LinkType.PRODUCT_ALLVIEW_POPUP).apply {
                            moduleID = rawData.moduleId
                            cart = rawData.cartBtnEpsrYn
                            title = item.moverTitle
                            boldText = item.moverTitleEmphasisList?.first()
                            mallNo = rawData.mallNumber ?: "1"
                        }
                    )
                }
            }

            else -> {
                return false
            }

        }
        // Attaches the new layout's root to the container, which was emptied at the top of this
        // method.
        binding.container.addView(bind.root)
        return true
    }

    /**
     * Registers a view-promotion impression for itemView. It does nothing when the entity disables
     * impressions. The tracker is set up with the shop number and module id, given the event, and
     * then its attach listener is installed.
     */
    private fun sendPromotionImpression(prod: TitleEntity) {
        if(!prod.enableImpression){
            return
        }
        val impressionTracker = ImpressionTracker()
        impressionTracker.initImpression2(itemView, prod.shopNo, prod.moduleId, "", ImpressionTracker::class.java.simpleName)
        val builder = LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(prod.moduleAnalysisJsonData)
            // The content JSON comes from the first txt entry of compositeDatum. If compositeDatum
            // or txt is null, null is passed.
            setContentJsonObj(prod.compositeDatum?.txt?.get(0)?.moduleContentAnalysisJsonData)
            setShowModuleImpression(prod.showModuleImpression)
        }
        impressionTracker.screenFa = builder.build()
        impressionTracker.setupAttachListener()
    }

    /**
     * Same flow as sendPromotionImpression, but only the module JSON is attached to the event.
     */
    private fun sendModuleImpression(prod: TitleEntity) {
        if(!prod.enableImpression){
            return
        }
        val impressionTracker = ImpressionTracker()
        impressionTracker.initImpression2(itemView, prod.shopNo, prod.moduleId, "", ImpressionTracker::class.java.simpleName)
        val builder = LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(prod.moduleAnalysisJsonData)
            setShowModuleImpression(prod.showModuleImpression)
        }
        impressionTracker.screenFa = builder.build()
        impressionTracker.setupAttachListener()
    }

    /**
     * Fills the title text and shows the arrow only when isShowAllView is true. When params is
     * non-null, the arrow opens the given landing.
     */
    private fun bindAllViewTitle(
        view: TextView,
        arrowView: TextView,
        text: String?,
        emphasisList: List<String>?,
        isShowAllView: Boolean,
        params: Mover.Params?,
    ) {
        view.bindTextWithEmphasis(text, emphasisList)
        arrowView.apply {
            visibility = if (isShowAllView) View.VISIBLE else View.GONE
            if (params != null) {
                // The listener is set even when the arrow is hidden. It fires only if the arrow is
                // visible.
                setOnClickListener { Mover.openLanding(params) }
            }
        }
    }

    /**
     * Used for the two with-ad view types. The arrow does not navigate; it opens an alert dialog.
     */
    private fun TitleBasicBinding.bindMainTitle(item: CustomTitleItem, type: String) {
        mainTitle.text = item.mainTitle
        // Arrow shows an informational dialog whose message depends on the view type
        arrow.setOnClickListener {
            // The positive button's handler is empty, so pressing it just closes the dialog.
            AlertDialog.Builder(itemView.context)
                .setMessage(if (type == "vt_title_main_left_with_ad") R.string.MSG_SD_0078 else R.string.MSG_SD_0077)
                .setPositiveButton(R.string.common_001) { _, _ -> }
                .show()
        }
    }

    /**
     * An empty string hides the view and skips setting text. Callers trim first, so "  " is
     * treated as empty.
     */
    private fun bindSubTitle(view: TextView, sub: String) {
        view.run {
            visibility = if (sub.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (visibility == View.VISIBLE) {
                text = sub
            }
        }
    }

    /**
     * The arrow is visible only when moreLinkUrl is non-null and non-empty. Clicking it sends
     * screenAnalytics, if set, and then opens the URL in a webview with oputTgtCd as the target
     * link type.
     */
    private fun bindArrowView(arrow: TextView, moreLinkUrl: String?, oputTgtCd: String?) {
        val visible = moreLinkUrl.isNullOrEmpty().not()
        arrow.run {
            visibility = if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (visibility == View.VISIBLE) {
                setOnClickListener {
                    screenAnalytics?.send()
                    Mover.openLanding(Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                        webUrl = moreLinkUrl
                        targetLinkType = oputTgtCd
                    })
                }
            }
        }
    }

    /**
     * Sets the title and its color. When the bold flag is "Y", the whole title is passed as the
     * only emphasis string, so all of it gets the span.
     */
    private fun bindColoredTitle(titleView: CharWrapTextView, mainTitle: String, titleTextColor: String?, mainTitleBoldYN : String?) {
        // "Y" renders the whole title as emphasized text
        if (mainTitleBoldYN == "Y") {
            titleView.setSpanText(mainTitle, listOf(mainTitle))
        } else {
            titleView.text = mainTitle
        }

        // mainTitleTextColor 데이터는 "#FFFFFF" 와 같이 16진수 (Hex) 문자열로 넘어온다.
        runSafely {
            // A null or empty color falls back to black. Otherwise Color.parseColor reads the hex
            // string and throws IllegalArgumentException on a bad format, which is why the call
            // sits inside runSafely.
            if (titleTextColor.isNullOrEmpty()) {
                titleView.setTextColor(Color.BLACK)
            } else {
                titleView.setTextColor(Color.parseColor(titleTextColor))
            }
        }
    }

    /**
     * With no emphasis words, the title is set as plain text. A null title becomes "" only on the
     * highlight path.
     */
    private fun CharWrapTextView.bindEmphasisTitle(title: String?, emphasisList: List<String>?, color: String?) {
        if (!emphasisList.isNullOrEmpty()) {
            val highlighterColor = if (!color.isNullOrEmpty()) {
                Color.parseColor(color)
            } else {
                ContextCompat.getColor(itemView.context, R.color.primary1)
            }
            setHighlightSpanText(title.orEmpty(), emphasisList, highlighterColor)
        } else {
            setText(title)
        }
    }

    /**
     * Binds the text the same way as bindTextWithEmphasis, but attaches the click to the view
     * argument. Callers pass the layout root there.
     */
    private fun TextView.bindTitleWithClick(text: String?, emphasisList: List<String>?, view: View, params: Mover.Params?) {
        bindTextWithEmphasis(text, emphasisList)
        if (params != null) {
            view.setOnClickListener {
                screenAnalytics?.send()
                Mover.openLanding(params)
            }
        }
    }

    /**
     * Emphasis spans need a CharWrapTextView. A plain TextView gets unstyled text even when
     * emphasis words are given.
     */
    private fun TextView.bindTextWithEmphasis(text: String?, emphasisList: List<String>?) {
        if (emphasisList.isNullOrEmpty()) {
            setText(text)
        } else {
            if (this is CharWrapTextView) {
                setSpanText(text.orEmpty(), emphasisList)
            } else {
                setText(text)
            }
        }
    }

    /**
     * Creates TitleViewHolder instances for the adapter.
     */
    class TitleViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, viewHolderParams: ViewHolderParams?): BaseViewHolder {
            // The parent is passed so the layout parameters are resolved, but attachToRoot is
            // false because RecyclerView attaches the item view itself.
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.vh_title,
                parent,
                false
            )

            return TitleViewHolder(view)
        }
    }
}
