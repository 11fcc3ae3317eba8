/*
 * Binds quick menu items from a CompositeDataListEntity into views with an image, a label and an
 * optional badge, and sizes each one according to the module ID. Setting listEntity clears every
 * impression tracker and redraws the whole list. Each bind then calls sendImpression, which keeps
 * one tracker per position in impressionMap and gives that tracker an analytics object to send. A
 * tap sends a select-promotion event first. It then opens home with a shop number read from the
 * link, or opens the link in a web view.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.QuickMenuItemBinding2
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.QuickMenuItem
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.util2.ImageLoader
import app.list.takeUpTo
import viewutil.ViewPaddingUtils
import app.ui.decor.runSafely
import link.LinkType
import util.isNumeric

/**
 * 퀵메뉴 목록 어댑터
 */
class QuickMenuAdapter4 : RecyclerView.Adapter<QuickMenuAdapter4.QuickMenuViewHolder>() {

    var listEntity: CompositeDataListEntity? = null
        set(value) {
            field = value
            // Clearing the map means positions in the new data start without trackers, so each of
            // their impressions is sent again.
            impressionMap.clear() // 기존 상황 초기화
            notifyDataSetChanged()
        }

    // 각 아이템에 대한 ImpressionTracker를 저장할 맵
    private val impressionMap = HashMap<Int, ImpressionTracker>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickMenuViewHolder {
        val binding = QuickMenuItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuickMenuViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: QuickMenuViewHolder, position: Int) {
        listEntity?.compositeDataList?.get(position)?.let { item ->
            holder.bind(listEntity, item)
            sendImpression(holder, position)
        }
    }

    // 위치(position) 기반으로 ImpressionTracker 전송
    private fun sendImpression(holder: QuickMenuViewHolder, position: Int) {
        val moduleEntity = listEntity ?: return
        // When impressions are off, no tracker is created or updated.
        if (moduleEntity.enableImpression) {
            // A tracker this view still carries for another item sends nothing for the item shown now.
            holder.impressionTracker?.takeIf { it !== impressionMap[position] }?.screenFa = null
            // A tracker is made only when the position has none, or its view was detached before it sent.
            val tracker = if (impressionMap[position]?.isViewMissing() != false) {
                // A new tracker replaces any stale one for this position and is tied to the view
                // that is bound now.
                impressionMap[position] = ImpressionTracker()
                impressionMap[position]?.apply {
                    initImpression2(
                        holder.itemView,
                        null,
                        moduleEntity.moduleId,
                        "$position",
                        ImpressionTracker::class.java.simpleName
                    )
                    setupAttachListener()
                    // The holder keeps a reference to its tracker so that a later bind of another
                    // position can silence it.
                    holder.impressionTracker = this
                }
            } else {
                // A live tracker already exists for this position, so nothing new is sent.
                null
            }

            // 트래커 분석용 ScreenFA 객체 전송
            tracker?.screenFa = LotteScreenFA.Builder().apply {
                contextForBuilder = holder.itemView.context
                eventType = LotteScreenFA.EventType.EVENT_VIEW_PROMOTION
                moduleJsonObj = moduleEntity.moduleAnalysisJsonData
                val item = moduleEntity.compositeDataList?.getOrNull(position)
                val imgEntity = item?.img?.getOrNull(0)
                contentJsonObj = imgEntity?.moduleContentAnalysisJsonData

                if (moduleEntity.showModuleImpression) {
                    // Only position 0 asks for the module-level impression, and only when the
                    // module enables it; otherwise the builder keeps its own default.
                    showModuleImpression = position == 0
                }
            }.build()
        }
    }

    override fun getItemCount(): Int {
        // A null entity or a null list both give zero items.
        return listEntity?.compositeDataList?.size ?: 0
    }

    // ViewHolder 클래스
    inner class QuickMenuViewHolder(
        itemView: View,
        private val binding: QuickMenuItemBinding2,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * These fields are rewritten on every bind because a recycled holder keeps the previous
         * item's values.
         */
        private var quickMenuItem: QuickMenuItem? = null
        private val linkPrefix = "http://dShopNo="
        private var moduleId: String? = null
        private var quickMenuImage: ImageView = binding.ivQuickMenu
        private var quickMenuText: TextView = binding.tvQuickMenu
        private var defaultImageRes: Int = R.drawable.drawable_module_default_image_circle
        private var itemCount: Int? = 0
        private var areaId: String? = null
        var impressionTracker: ImpressionTracker? = null

        fun bind(listEntity: CompositeDataListEntity?, item: QuickMenuItem) {
            this.quickMenuItem = item
            this.moduleId = listEntity?.moduleId
            this.itemCount = listEntity?.compositeDataList?.size

            // 텍스트 높이 설정 (the item's width, in dp of the 360dp-wide design)
            val textHeight = getTextHeight(moduleId, itemCount)
            // For example, module quick_menu_11 with 12 items uses 66 for both the row and the
            // label, and any other case uses 68.
            ViewPaddingUtils.applyWidth(itemView, itemView.context, textHeight)

            // 이미지 크기 및 패딩 설정
            ViewPaddingUtils.applyWidth(quickMenuImage, itemView.context, 54)
            ViewPaddingUtils.setSize(quickMenuImage, itemView.context, getImageSize(moduleId))
            ViewPaddingUtils.applyWidth(quickMenuText, itemView.context, textHeight)

            // Null image and link URLs become empty strings before they are passed to bindImage.
            val imageUrl = item.quickMenuImagUrl ?: ""
            val linkUrl = item.quickMenuLinkUrl ?: ""
            val oputTgtCd = quickMenuItem?.oputTgtCd ?: ""
            val userNo = listEntity?.mallNumber ?: ""
            val userNoForWeb = item.quickMenuBrandNo ?: ""
            this.areaId = listEntity?.areaId

            bindImage(quickMenuImage, imageUrl, linkUrl, oputTgtCd)

            // 모듈 ID별 분기 처리
            if (moduleId == "quick_menu_11") {
                // Module quick_menu_11 never shows a badge, and its image has no top margin.
                binding.tvQuickMenuBadge.visibility = View.GONE
                val layoutParams = quickMenuImage.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = 0
                quickMenuImage.layoutParams = layoutParams
            } else {
                val badgeText = item.quickMenuBadgeText ?: ""
                binding.tvQuickMenuBadge.apply {
                    text = badgeText.takeUpTo(4)
                    // The badge is shown only when the raw badge text is not empty.
                    visibility = if (badgeText.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }

            val layoutParams = quickMenuText.layoutParams as ConstraintLayout.LayoutParams
            val text = item.quickMenuText

            // The label's top margin is already in pixels when it gets here (see getTopMargin).
            layoutParams.setMargins(0, getTopMargin(moduleId), 0, 0)

            // 텍스트 설정
            if (!text.isNullOrEmpty()) {
                quickMenuText.visibility = View.VISIBLE
                quickMenuText.setLabel(text)
            } else {
                // An empty or null label is hidden instead of being left blank, so a recycled view
                // shows no old text.
                quickMenuText.visibility = View.GONE
            }
        }

        // URL에 따른 몰 코드 설정
        private fun resolveMallCode(url: String): String {
            // Links that match none of these patterns fall back to code "1".
            return when {
                url.contains("main/lotteon") -> "1"
                url.contains("main/ellotte") -> "2"
                url.contains("main/lottemart") -> "4"
                else -> "1"
            }
        }

        private fun isEllotteUrl(url: String): Boolean {
            return url.contains("display/main/ellotte")
        }

        private fun moveToHome(dshop: String, mallNo: String? = null) {
            val app = itemView.context.applicationContext as? LotteOnApplication
            val defaultMallNo = app?.mainProperty?.mall?.mallNo
            Mover.openLanding(Mover.Params(itemView.context, LinkType.HOME).apply {
                this.mallNo = mallNo ?: ""
                this.dshopNo = dshop
                // The tab-only move happens when the requested mall number equals the app's
                // current one. This includes the case where both are null, as on the shop-number
                // path when the app has no mall.
                this.onlyMoveTabPosition = defaultMallNo == mallNo // mallNo가 동일한 경우 탭만 변경
                this.onlyRefreshMain = true
            })
        }

        private fun handleItemClick(
            holder: QuickMenuViewHolder,
            linkUrl: String,
            adapter: QuickMenuAdapter4,
            oputTgtCd: String,
            view: View,
        ) {
            // If parsing gives null, dshop stays null and the web-view path is unaffected.
            val dshop = runSafely { Uri.parse(linkUrl) }?.getQueryParameter("dpShop")
            LotteScreenFA.Builder().apply {
                contextForBuilder = holder.itemView.context
                eventType = LotteScreenFA.EventType.EVENT_SELECT_PROMOTION
                moduleJsonObj = adapter.listEntity?.moduleAnalysisJsonData
                contentJsonObj = holder.quickMenuItem?.quickMenuContentAnalysisJsonData
            }.build().sendFirebaseEvent()

            when {
                linkUrl.startsWith(linkPrefix) -> {
                    val shopId = linkUrl.substring(linkUrl.indexOf("=") + 1)
                    if (shopId.isNumeric()) moveToHome(shopId)
                }

                isEllotteUrl(linkUrl) -> {
                    // A missing or non-numeric dpShop query value becomes an empty shop number.
                    val ellottUserNo = if (dshop?.isNumeric() == true) dshop else ""
                    val mallCode = resolveMallCode(linkUrl)
                    moveToHome(ellottUserNo, mallCode)
                }

                else -> {
                    Mover.openLanding(Mover.Params(
                        holder.itemView.context, LinkType.WEBVIEW
                    ).apply {
                        webUrl = linkUrl
                        targetLinkType = oputTgtCd
                    })
                }
            }
        }

        private fun getImageSize(moduleId: String?): Int {
            return when (moduleId) {
                "quick_menu_09", "quick_menu_11" -> 54
                else -> 36
            }
        }

        private fun getTopMargin(moduleId: String?): Int {
            val topMarginDp = when (moduleId) {
                "quick_menu_09", "quick_menu_11" -> 7
                else -> 3
            }
            // Converts dp to pixels with the system display density. For example, 7dp at density
            // 3.0 gives 21px, and 3dp at 2.625 gives 7.875, which truncates to 7.
            return (topMarginDp * Resources.getSystem().displayMetrics.density).toInt()
        }


        private fun getTextHeight(moduleId: String?, size: Int?): Int {
            val itemTextHeightDp = when {
                moduleId == "quick_menu_11" && (size ?: 0) > 10 -> 66
                else -> 68
            }
            return itemTextHeightDp
        }

        private fun bindImage(view: ImageView, url: String, linkUrl: String, oputTgtCd: String) {
            // Resets any color filter left on this recycled image before the new image loads.
            view.clearColorFilter()
            ImageLoader.loadImage(view, url)
            // The listener is replaced on every bind, so it captures this bind's link and target
            // code.
            itemView.setOnClickListener {
                handleItemClick(this, linkUrl, this@QuickMenuAdapter4, oputTgtCd, it)
            }
        }

        private fun TextView.setLabel(text: String) {
            this.text = text
            // The accessibility description is the label followed by the tts_button string
            // resource.
            contentDescription = "${text}${itemView.context.getString(R.string.tts_button)}"
        }

    }
}
