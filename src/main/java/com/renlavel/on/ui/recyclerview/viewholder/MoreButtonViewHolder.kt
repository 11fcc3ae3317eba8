/*
 * Binds a "more" button row in a list to a MoreBtnViewEntity and decides what a tap on it does.
 * bindData stores the entity in moduleItem. It then shows or hides a one-time tooltip, sets the
 * label, end icon, background and paddings, and may register an impression tracker. The click
 * listener is set once in init and reads moduleItem at tap time. By module id or entity fields, it
 * opens a URL, an all-view popup or a home tab, or hands the entity back through its callback, and
 * it logs an analytics event on every path except the callback one. Factory inflates the binding
 * to create instances.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import params.ViewHolderParams
import androidx.core.view.isVisible
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.velrito.LotteScreenLogger
import app.ui.binding.MoreButtonBinding
import link.LinkType
import layout.setPaddings
import layout.topPadding
import app.link.UrlUtils
import app.logging.Log2
import app.logging.ThrowableUtils
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.util.SpanUtils
import app.list.setRoleDescription
import app.list.nullIfEmpty

/**
 * One instance is recycled across many entities, so each bind must reset any view state it
 * changes. The class is open, so subclasses can override its public methods.
 */
open class MoreButtonViewHolder(val binding: MoreButtonBinding) : BaseViewHolder(binding.root) {

    /**
     * Both labels are read from resources once per holder, and bindFoldText picks between them.
     */
    val seeMoreText: String = itemView.context.getString(R.string.see_more)
    val foldMoreText: String = itemView.context.getString(R.string.fold_more)
    /**
     * Holds the last bound entity. It is null until the first successful bind, and taps do nothing
     * while it is null.
     */
    var moduleItem: MoreBtnViewEntity? = null

    init {
        binding.tvMoreBtnIcon.setRoleDescription()
        // Branch order decides the action. The three module ids are checked before homeMoveParam
        // and linkUrl, so a product_smalltab_two_more entity that also has a homeMoveParam still
        // opens the popup.
        binding.moreButton.setOnClickListener { v ->
            moduleItem?.let { item ->
                when {
                    item.moduleId == "d_search_15" -> {
                        trackSelectEvent()
                        // For d_search_15, a non-empty linkUrl wins, and the all-view popup is
                        // only the fallback.
                        if (!item.linkUrl.isNullOrEmpty()) {
                            UrlUtils.openUrl(item.linkUrl, itemView.context)
                        } else {
                            openAllViewPopup(item)
                        }
                    }

                    item.moduleId == "product_smalltab_two_more" -> {
                        trackSelectEvent()
                        openAllViewPopup(item)
                    }

                    item.moduleId == "product_style_title_twohalf" -> {
                        trackSelectEvent()
                        // This module opens appUrl, not linkUrl.
                        UrlUtils.openUrl(item.appUrl, itemView.context)
                    }

                    // A home-tab move takes precedence over any linkUrl on the entity.
                    item.homeMoveParam != null -> {
                        trackMoreClick()
                        moveToHomeTab(item.homeMoveParam)
                    }

                    // Neither a home tab nor a link to open: let the owner handle the click
                    item.linkUrl.isNullOrEmpty() -> {
                        item.moreBtnClickCallback?.invoke(item)
                    }

                    else -> {
                        trackMoreClick()
                        UrlUtils.openUrl(item.linkUrl, itemView.context)
                    }
                }
            }
        }
    }

    override fun bindData(data: Any?, index: Int): Boolean {
        // Data of any other type returns false and leaves the views and moduleItem untouched.
        val item = data as? MoreBtnViewEntity ?: return false
        moduleItem = item
        this.subtitle = item.moduleId

        // updateTooltip must run before applyPaddings. applyPaddings overrides the tooltip's
        // default paddings for some module ids, and its more_middle_round_button case reads the
        // visibility updateTooltip just set.
        updateTooltip()

        if (isSpecialModuleId(this.subtitle)) {
            bindFoldText(item)
        } else {
            setTitleText(item.prefix, item.boldText)
        }
        applyEndIcon(item)
        applyRootBackground()
        applyPaddings()

        // A velrito entity gets the fixed content-view impression. Otherwise enableImpression
        // selects a promotion-view impression, and with neither flag no tracker is created.
        if (item.isVelritoClick) {
            trackMoreViewImpression()
        } else if (item.enableImpression) {
            // A new tracker is made on every bind, attached to the button's root view, with the
            // adapter index passed as a string position.
            val impressionTracker = ImpressionTracker()
            impressionTracker.initImpression2(
                binding.moreButton.rootView,
                item.shopNo,
                item.moduleId,
                index.toString(),
                ImpressionTracker::class.java.simpleName
            )

            impressionTracker.setupAttachListener()
            impressionTracker.screenFa = LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                setModuleJsonObj(moduleItem?.moduleAnalysisJsonData)
                setContentJsonObj(moduleItem?.moduleContentAnalysisJsonData)
                setShowModuleImpression(item.showModuleImpression)
            }.build()
        }

        return true
    }

    /**
     * Only the end slot gets a drawable. When the id is null, the existing compound drawables are
     * left as they were.
     */
    private fun applyEndIcon(item: MoreBtnViewEntity) {
        item.btnDrawableEndResId?.let { endIcon ->
            binding.tvMoreBtnIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, endIcon, 0)
        }
    }

    /**
     * Every case sets a color so a recycled row never keeps the previous entity's background.
     */
    private fun applyRootBackground() {
        if (this.subtitle == "product_style_title_twohalf") {
            val bg = moduleItem?.moduleAttr?.bgColor.nullIfEmpty()
            if (bg != null) {
                // bgColor must be a string Color.parseColor accepts, such as "#RRGGBB", or the
                // call throws.
                binding.rootLayout.setBackgroundColor(Color.parseColor(bg))
            } else {
                binding.rootLayout.setBackgroundColor(Color.WHITE)
            }
        } else {
            binding.rootLayout.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * Module ids not listed here keep the paddings updateTooltip set: top 0 with the tooltip, 16
     * without, and bottom 40 in both cases.
     */
    fun applyPaddings() {
        when (this.subtitle) {
            "d_search_05" -> {
                binding.rootLayout.setPaddings(
                    16.dp.toInt(),
                    32.dp.toInt(),
                    16.dp.toInt(),
                    40.dp.toInt()
                )
            }

            "d_event_01" -> {
                binding.rootLayout.setPaddings(
                    16.dp.toInt(),
                    12.dp.toInt(),
                    16.dp.toInt(),
                    40.dp.toInt()
                )
            }

            "product_style_title_twohalf" -> {
                binding.rootLayout.topPadding = 0.dp.toInt()
                binding.rootLayout.setPadding(
                    16.dp.toInt(),
                    8.dp.toInt(),
                    16.dp.toInt(),
                    32.dp.toInt()
                )
            }

            "product_icontab_twohalf" -> {
                binding.rootLayout.setPaddings(
                    16.dp.toInt(),
                    8.dp.toInt(),
                    16.dp.toInt(),
                    16.dp.toInt()
                )
            }

            "more_middle_round_button" -> {
                // The top padding is dropped when the tooltip shows above the button. At density
                // 2.0, for example, 8f becomes 16 px and 0f becomes 0 px.
                val topSpacingMiddle = if (binding.tooltip.isVisible) 0f else 8f
                binding.rootLayout.setPaddings(
                    16.dp.toInt(),
                    topSpacingMiddle.dp.toInt(),
                    16.dp.toInt(),
                    8.dp.toInt()
                )
            }

            "promotion_15" -> {
                binding.rootLayout.setPaddings(
                    16.dp.toInt(),
                    8.dp.toInt(),
                    16.dp.toInt(),
                    8.dp.toInt()
                )
            }
        }
    }

    fun updateTooltip() {
        // The tooltip needs toolTipYn "Y", non-empty toolTipText and isToolTipShown still false.
        if (moduleItem?.toolTipYn == "Y" && !moduleItem?.toolTipText.isNullOrEmpty()) {
            // The tooltip is shown only once per item
            if (moduleItem != null && !moduleItem?.isToolTipShown!!) {
                binding.tooltip.text = SpanUtils.boldDiff(
                    moduleItem?.toolTipText ?: "",
                    moduleItem?.toolTipBoldText ?: "",
                    false
                )
                binding.rootLayout.setPaddings(
                    16.dp.toInt(),
                    0.dp.toInt(),
                    16.dp.toInt(),
                    40.dp.toInt()
                )
                // The entity is marked before the animation starts, so rebinding the same entity
                // takes the hide path below.
                moduleItem?.isToolTipShown = true
                binding.tooltip.visibility = View.VISIBLE
                animateTooltip(binding.tooltip)
                return
            }
        }
        // Every other case hides the tooltip and applies the default paddings.
        binding.rootLayout.setPaddings(
            16.dp.toInt(),
            16.dp.toInt(),
            16.dp.toInt(),
            40.dp.toInt()
        )
        binding.tooltip.visibility = View.GONE
    }

    fun openAllViewPopup(item: MoreBtnViewEntity) {
        val params = Mover.Params(
            itemView.context,
            LinkType.PRODUCT_ALLVIEW_POPUP
        ).apply {
            moduleID = item.moduleId
            mallNo = item.mallNumber
            // Missing popup values are sent as empty strings.
            title = item.allViewParamsEntity?.getTitle() ?: ""
            boldText = item.allViewParamsEntity?.getBoldText() ?: ""
            url = item.allViewParamsEntity?.getLinkUrl() ?: ""
            setCart(item.cartBtnEpsrYn)
        }
        Mover.openLanding(params)
    }

    /**
     * Nothing happens when data is null or when its mallNo or dshopNo is empty.
     */
    fun moveToHomeTab(data: HomeMoveParam?) {
        data?.run {
            // This is null if the application is not a LotteOnApplication or any link in the chain
            // is null. The comparison below is then false.
            val mallNo = (itemView.context.applicationContext as? LotteOnApplication)
                ?.mainProperty?.mall?.mallNo

            if (this.mallNo.isNotEmpty() && this.dshopNo.isNotEmpty()) {
                val params = Mover.Params(itemView.context, LinkType.HOME).apply {
                    this.mallNo = data.mallNo
                    this.dshopNo = data.dshopNo
                    // Here mallNo is the local current-mall value and this.mallNo is the target
                    // just copied from data. The landing only refreshes main when the target
                    // equals the mall already open.
                    this.isOnlyRefreshMain = mallNo == this.mallNo
                    this.isOnlyMoveTabPosition = true
                }
                Mover.openLanding(params)
            }
        }
    }

    /**
     * Unlike the promotion impression in bindData, this one passes no shop, module or index, only
     * fixed content strings.
     */
    fun trackMoreViewImpression() {
        val impressionTracker = ImpressionTracker()
        impressionTracker.initImpression2(
            binding.moreButton.rootView,
            theHolderName = ImpressionTracker::class.java.simpleName
        )
        impressionTracker.setupAttachListener()

        impressionTracker.screenFa = LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_CONTENT)
            setContentType("mlt_ordercount")
            setContentName("mlt_ordercount_MORE_view")
            setContentGroup("\ub9c8\uc774\ub86f\ub370")
        }.build()
    }

    fun trackMoreClick() {
        // Velrito entities log through LotteScreenLogger, and all others send a Firebase
        // select-promotion event with the module and content JSON.
        if (moduleItem?.isVelritoClick == true) {
            LotteScreenLogger.sendEvent(
                itemView.context,
                "mlt_ordercount",
                "mlt_ordercount_MORE_select"
            )
        } else {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(moduleItem?.moduleAnalysisJsonData)
                setContentJsonObj(moduleItem?.moduleContentAnalysisJsonData)
            }
                .build()
                .sendFirebaseEvent()
        }
    }

    fun trackSelectEvent() {
        // For d_search_15 the event uses ids instead of JSON. With prefix "Best", for example, the
        // creative name becomes "open_popup_Best", and with a null prefix it becomes
        // "open_popup_".
        if (moduleItem?.moduleId == "d_search_15") {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(moduleItem?.moduleId)
                setCreativeName("open_popup_" + (moduleItem?.prefix ?: ""))
                setPromotionName(moduleItem?.areaId)
            }
                .build()
                .sendFirebaseEvent()
        } else {
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(moduleItem?.moduleAnalysisJsonData)
                setContentJsonObj(moduleItem?.moduleContentAnalysisJsonData)
            }
                .build()
                .sendFirebaseEvent()
        }
    }

    fun bindFoldText(item: MoreBtnViewEntity) {
        // For example, isFolded true with boldText "Shoes" passes "Shoes " plus seeMoreText, with
        // "Shoes" as the bold argument. With empty boldText only the label is passed.
        val text = if (item.isFolded) seeMoreText else foldMoreText
        if (item.boldText.isNullOrEmpty()) {
            setTitleText(text, null)
        } else {
            setTitleText(
                item.boldText + " " + text,
                item.boldText
            )
        }
    }

    fun setTitleText(text: String?, boldText: String?) {
        // Null arguments become empty strings before they reach SpanUtils.boldDiff.
        val spannableText =
            SpanUtils.boldDiff(text ?: "", boldText ?: "", false)
        binding.tvMoreBtnIcon.text = spannableText
    }

    fun isSpecialModuleId(moduleId: String?): Boolean = when (moduleId) {
        "product_comb_06", "promotion_15", "promotion_16" -> true
        else -> false
    }

    /**
     * Timeline: from 0 to 500 ms the view grows to 1.1x and fades in, from 500 to 800 ms it
     * shrinks back, and from 3000 ms it fades out over the default 300 ms duration.
     */
    fun animateTooltip(view: View) {
        val animator1 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f)
        val animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f)
        val animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
        val reverseAnimator1 = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1.0f)
        val reverseAnimator2 = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1.0f)
        val alphaAnimatorReverse = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
        alphaAnimatorReverse.startDelay = 3000
        val animatorSetIn = AnimatorSet().apply {
            playTogether(animator1, animator2, animatorAlpha)
            duration = 500
        }
        val animatorSetOut = AnimatorSet().apply {
            playTogether(reverseAnimator1, reverseAnimator2)
            duration = 300
        }
        // The listener sits on animator1 alone, so the shrink starts when that child ends at 500
        // ms.
        animator1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                runCatching {
                    animatorSetOut.start()
                }.onFailure {
                    Log2.log("EXCEPTION", ThrowableUtils.getStackTraceString(it))
                }
            }
        })
        runCatching {
            animatorSetIn.start()
            // The fade-out starts together with the in-set, and its 3000 ms start delay alone
            // places it after the scale animations. Failures are logged rather than thrown.
            alphaAnimatorReverse.start()
        }.onFailure {
            Log2.log("EXCEPTION", ThrowableUtils.getStackTraceString(it))
        }

    }

    /**
     * The layout is inflated with attachToRoot false, because the RecyclerView adds the item view
     * itself.
     */
    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return MoreButtonViewHolder(
                MoreButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

}

// Converts a dp value to pixels using the system display density
private inline val Number.dp: Float
    get() = toFloat() * Resources.getSystem().displayMetrics.density
