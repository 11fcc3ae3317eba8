/*
 * Shows quick menu items in a RecyclerView, two per row: each row is one holder whose two cells
 * are bound from consecutive entries of the entity's composite list, and a missing second entry
 * hides its cell. Data enters only through setQuickMenuData, which swaps the whole entity and
 * rebinds every row. A click on a cell goes from the holder's listener to the adapter's shared
 * clickHandler. That handler logs a select-promotion event and then opens either the home screen
 * for a shop or mall, or a webview landing. sendImpressionLogs is called from outside with a row
 * index and logs view-promotion events for that row's items when impressions are enabled.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.operate.QuickMenuShapeMixEntity
import com.renlavel.on.retrofit.model.QuickMenuItem
import app.ui.binding.QuickMenuItemBinding3
import app.ui.binding.QuickMenuShapeMixItemContainerBinding
import com.renlavel.on.ui.extension.setResponsiveHeight as applyHeight
import com.renlavel.on.ui.extension.setResponsiveWidth as applyWidth
import app.list.load
import image.ImageScaleType
import com.renlavel.R
import com.renlavel.on.ext.loadImage
import app.list.setRoleDescription
import link.LinkType
import transform.CircleCropTransform
import app.util.AppHelpers
import kotlin.math.roundToInt

class QuickMenuAdapter : RecyclerView.Adapter<QuickMenuAdapter.QuickMenuViewHolder>() {
    /**
     * Items per row; the row count and the item indexes in onBindViewHolder and sendImpressionLogs
     * derive from it, while the holder binds exactly two cells.
     */
    private val columnCount = 2
    /**
     * Link URLs with this prefix carry a shop number after the first '='; clickHandler routes them
     * to the home screen.
     */
    private val dshopPrefix = "http://dShopNo="
    var quickMenuData: QuickMenuShapeMixEntity? = null
        private set

    class QuickMenuViewHolder(
        private val binding: QuickMenuShapeMixItemContainerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object ViewHolderCompanion {
            const val elementSpacing = 8
        }

        /**
         * Stores the pair before binding so the listeners registered in init resolve the items of
         * the latest bind; a null side sets its cell to GONE instead of binding it.
         */
        fun bindPair(theQuickMenuItemPair: Pair<QuickMenuItem?, QuickMenuItem?>) {
            boundPair = theQuickMenuItemPair

            val quickMenuBinding01 = binding.quickMenu01
            quickMenuBinding01.root.isVisible = theQuickMenuItemPair.first != null
            theQuickMenuItemPair.first?.let { quickMenuItem ->
                quickMenuBinding01.bindItem(
                    quickMenuItem = quickMenuItem,
                    isFirstItem = true,
                )
            }

            val quickMenuBinding02 = binding.quickMenu02
            quickMenuBinding02.root.isVisible = theQuickMenuItemPair.second != null
            theQuickMenuItemPair.second?.let { quickMenuItem ->
                quickMenuBinding02.bindItem(
                    quickMenuItem = quickMenuItem,
                    isFirstItem = false,
                )
            }
        }

        /**
         * The first cell of a row gets the wider, offset layout and a center-cropped image, the
         * second the narrower layout and a circular image.
         */
        private fun QuickMenuItemBinding3.bindItem(
            quickMenuItem: QuickMenuItem, isFirstItem: Boolean
        ) {
            this.bindLayout(isFirstItem)
            this.bindImage(quickMenuItem, isFirstItem)
            this.quickMenuTitleView.text = quickMenuItem.quickMenuText
            // the badge keeps its space even when hidden
            this.quickMenuNewIconView.isInvisible = quickMenuItem.quickMenuBadgeText != "new"
        }

        private fun QuickMenuItemBinding3.bindImage(
            quickMenuItem: QuickMenuItem, isFirstItem: Boolean
        ) {
            this.imageView.apply {
                // Holders are recycled, so any color filter already on the view is cleared before
                // the new image loads.
                this.clearColorFilter()

                // A null URL becomes an empty string so both loaders get a non-null argument.
                val imageURL = quickMenuItem.quickMenuImagUrl ?: ""

                if (isFirstItem) {
                    this.scaleType = ImageView.ScaleType.CENTER_CROP
                    this.loadImage(imageURL)
                } else {
                    this.scaleType = ImageView.ScaleType.FIT_CENTER
                    // Second cell: a fitted image with a circle crop, with the default image color
                    // resource given for both color arguments.
                    this.load(
                        imageURL,
                        ImageScaleType.FIT,
                        R.color.defaultImageColor,
                        R.color.defaultImageColor,
                        transformations = listOf(CircleCropTransform()),
                    )
                }
            }
        }

        private fun QuickMenuItemBinding3.bindLayout(
            isFirstItem: Boolean
        ) {
            this.cardContainer.apply {
                // Height is 64 for both cells; width is 90 for the first cell and 64 for the
                // second, each passed to the responsive helpers with the item's context.
                this.applyHeight(itemView.context, 64)
                val height = if (isFirstItem) 90 else 64
                this.applyWidth(itemView.context, height)
                (this.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // Applied only when the layout params support margins. The first cell gets 3
                    // dp converted with the system display density, e.g. density 2.75 gives 8.25,
                    // rounded to 8 pixels; the second cell gets 0.
                    this.topMargin = if (isFirstItem) (3
                            * Resources.getSystem().displayMetrics.density).roundToInt() else 0
                }
            }
        }

        /**
         * Null until the first bindPair, so clicks before then do nothing.
         */
        private var boundPair: Pair<QuickMenuItem?, QuickMenuItem?>? = null
        /**
         * Assigned by onCreateViewHolder right after construction; the listeners read it at click
         * time, so while it is null clicks are no-ops.
         */
        var clickHandler: ((Context, QuickMenuItem) -> Unit)? = null

        init {

            //Accessibility 적용
            binding.quickMenu01.quickMenuTitleView.setRoleDescription()
            // Listeners are set once per holder and look up the handler and the bound item on each
            // click, so they follow rebinding without being registered again.
            binding.quickMenu01.root.setOnClickListener(View.OnClickListener { view ->
                clickHandler?.let { safeClickHandler ->
                    boundPair?.first?.let { quickMenuItem ->
                        safeClickHandler.invoke(view.context, quickMenuItem)
                    }
                }
            })

            //Accessibility 적용
            binding.quickMenu02.quickMenuTitleView.setRoleDescription()
            binding.quickMenu02.root.setOnClickListener(View.OnClickListener { view ->
                clickHandler?.let { safeClickHandler ->
                    boundPair?.second?.let { quickMenuItem ->
                        safeClickHandler.invoke(view.context, quickMenuItem)
                    }
                }
            })
        }
    }

    /**
     * Shared by every holder. It does nothing, not even logging, while quickMenuData is null. The
     * select-promotion event is sent before routing, so it is logged even when the dShop branch
     * finds a non-numeric number and opens nothing.
     */
    val clickHandler: (Context, QuickMenuItem) -> Unit = { context, quickMenuItem ->
        quickMenuData?.let { safeQuickMenuData ->
            val quickMenuLinkUrl = quickMenuItem.quickMenuLinkUrl.orEmpty()
            val targetLinkType = quickMenuItem.oputTgtCd.orEmpty()
            // Shop number from the dpShop query parameter; only the display-URL branch below uses
            // it.
            val dshopNo = Uri.parse(quickMenuLinkUrl).getQueryParameter("dpShop")

            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(safeQuickMenuData.moduleAnalysisJsonData)
                setContentJsonObj(quickMenuItem.quickMenuContentAnalysisJsonData)
                build().sendFirebaseEvent()
            }
            when {
                quickMenuLinkUrl.startsWith(dshopPrefix) -> {
                    // Takes everything after the first '=', e.g. a link ending in dShopNo=123
                    // gives 123; a non-numeric result leaves the click without navigation.
                    val dshopNo = quickMenuLinkUrl.substring(
                        startIndex = quickMenuLinkUrl.indexOf("=") + 1,
                        endIndex = quickMenuLinkUrl.length
                    )
                    dshopNo.takeIf { AppHelpers.isNumeric(it) }?.let { safeShopNo ->
                        moveToHome(context = context, dshopNo = safeShopNo)
                    }
                }

                // These URLs contain main/ellotte, so resolveMallCode gives 2 unless the URL also
                // contains main/lotteon; a missing or non-numeric dpShop becomes an empty shop
                // number.
                quickMenuLinkUrl.isEllotteDisplayUrl() -> {
                    moveToHome(
                        context = context,
                        dshopNo = dshopNo?.takeIf { AppHelpers.isNumeric(it) }.orEmpty(), mallNo = quickMenuLinkUrl.resolveMallCode()
                    )
                }

                else -> {
                    // Any other link, including an empty one, opens a webview landing with the URL
                    // and the item's target link type.
                    Mover.Params(
                        context = context,
                        openLinkType = LinkType.WEBVIEW
                    ).also { params: Mover.Params ->

                        params.webUrl = quickMenuLinkUrl
                        params.targetLinkType = targetLinkType

                        Mover.openLanding(params)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuickMenuViewHolder {

        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        val binding: QuickMenuShapeMixItemContainerBinding =
            QuickMenuShapeMixItemContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        val holder = QuickMenuViewHolder(binding = binding)
        holder.clickHandler = this@QuickMenuAdapter.clickHandler

        return holder
    }

    override fun getItemCount(): Int {
        val dataSize = quickMenuData?.compositeDataList?.size ?: 0
        // Rows round up: 5 items give 5 div 2 + 5 mod 2 = 2 + 1 = 3 rows, and 4 items give 2; with
        // a column count of 2 the remainder is at most 1.
        return if (dataSize == 0) 0 else dataSize.div(columnCount) + dataSize.mod(columnCount)
    }

    override fun onBindViewHolder(holder: QuickMenuViewHolder, position: Int) {
        // Row p shows items 2p and 2p+1, and getOrNull returns null past the end, e.g. the last
        // row of 5 items gets item 4 and null, hiding the second cell. With no data or no list the
        // holder is left as it was.
        quickMenuData?.let { safeQuickMenuData ->
            safeQuickMenuData.compositeDataList?.let { quickMenuItems ->
                holder.bindPair(
                    theQuickMenuItemPair = Pair<QuickMenuItem?, QuickMenuItem?>(
                        first = quickMenuItems.getOrNull(index = columnCount * position),
                        second = quickMenuItems.getOrNull(index = (columnCount * position) + 1),
                    )
                )
            }
        }
    }

    /**
     * Index is a row index: both items of that row are reported with it rather than with their
     * list index. Nothing is sent when enableImpression is false or the data is null.
     */
    fun sendImpressionLogs(
        context: Context,
        index: Int
    ) {
        val isShowImpression = quickMenuData?.enableImpression ?: false
        val firstContents = quickMenuData?.compositeDataList?.getOrNull(columnCount * index)
        val secondContents = quickMenuData?.compositeDataList?.getOrNull((columnCount * index) + 1)
        if (isShowImpression) {
            // QUICK 메뉴 1
            firstContents?.also { contentItem ->
                sendViewPromotionLog(
                    context = context, item = contentItem,
                    index = index
                )
            }
            // QUICK 메뉴 2
            secondContents?.also { contentItem ->
                sendViewPromotionLog(
                    context = context, item = contentItem,
                    index = index
                )
            }
        }
    }

    private fun sendViewPromotionLog(context: Context, item: QuickMenuItem, index: Int) {
        // One event is built and sent per item.
        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
            setModuleJsonObj(quickMenuData?.moduleAnalysisJsonData)
            setContentJsonObj(item.quickMenuContentAnalysisJsonData)
            // With null data or showModuleImpression off, setShowModuleImpression is never called
            // and the builder keeps whatever it holds by default.
            quickMenuData?.let {
                // 첫번째 항목만 Module Impression True 보냄
                if (it.showModuleImpression) {
                    // Set only when the flag is on. Only the first item of row 0 sends true and
                    // every other item sends false.
                    setShowModuleImpression(index == 0 && item === it.compositeDataList?.firstOrNull())
                }
            }
            build().sendFirebaseEvent()
        }
    }

    /**
     * The only way to change quickMenuData; the whole entity and with it the row count may change,
     * so every row is rebound.
     */
    fun setQuickMenuData(quickMenuData: QuickMenuShapeMixEntity?) {
        this@QuickMenuAdapter.quickMenuData = quickMenuData
        notifyDataSetChanged()
    }

    /**
     * 메인 전시 URL에서 몰 번호를 구함
     */
    private fun String.resolveMallCode() =
        when {
            // Checked in order, so a URL matching several patterns gets the first match; one
            // matching none falls back to 1, the same as main/lotteon.
            contains("main/lotteon") -> "1"
            contains("main/ellotte") -> "2"
            contains("main/lottemart") -> "4"
            else -> "1"
        }

    /**
     * Plain substring match, so the path may appear anywhere in the URL, including its query.
     */
    private fun String.isEllotteDisplayUrl() = this.contains("display/main/ellotte")

    /**
     * mallNo is null on the dShop path and a resolved mall code on the display-URL path.
     */
    private fun moveToHome(context: Context, dshopNo: String, mallNo: String? = null) {
        // The application's current mall number; null when the application is not a
        // LotteOnApplication or its main property or mall is missing.
        val everyMallYn = context.applicationContext.let {
            when (it) {
                is LotteOnApplication -> {
                    it.mainProperty?.mall
                }

                else -> null
            }
        }?.mallNo

        Mover.Params(
            context = context,
            openLinkType = LinkType.HOME
        ).apply {
            // A null mall number is passed on as an empty string.
            this.mallNo = mallNo ?: ""
            this.dshopNo = dshopNo
            // True when the current mall number equals the requested one; on the dShop path, where
            // mallNo is null, this holds only if the application's mall number is also null.
            this.onlyMoveTabPosition = everyMallYn == mallNo
            this.onlyRefreshMain = true
        }.also { params: Mover.Params ->

            Mover.openLanding(params)
        }
    }
}
