/*
 * Shows one QuickMenuEntity's items as grid cells and decides where each cell's click leads.
 * setDataSet stores the entity and rebinds everything. onBindViewHolder hands the entity plus one
 * item to the holder's bindView, which sizes the views, loads the image, sets the label and
 * installs a click listener. A click leads to a home-tab move, a mall main move or a detail move.
 * The module id "quick_menu_11" changes the cell width, image height, text margin and bold
 * styling.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.databinding.VhQuickMenuGridItemBinding
import com.renlavel.on.ext.loadImage
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.QuickMenuItem
import com.renlavel.on.ui.extension.setResponsiveHeight
import com.renlavel.on.ui.extension.setResponsiveWidth
import com.renlavel.on.util.getSpannedBoldText

class QuickMenuSubGridAdapter : RecyclerView.Adapter<QuickMenuSubGridAdapter.QuickMenuSubGridViewHolder>() {

    /**
     * Set only through setDataSet, so getItemCount and onBindViewHolder check isInitialized;
     * before the first call the grid has 0 items and binding does nothing.
     */
    private lateinit var dataSet: QuickMenuEntity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickMenuSubGridViewHolder {
        val binding =
            VhQuickMenuGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val view = binding.root

        return QuickMenuSubGridViewHolder(view, binding)
    }

    override fun getItemCount(): Int {
        // A null items list also counts as 0, so an entity without items shows an empty grid.
        return if (::dataSet.isInitialized) dataSet.items?.size ?: 0 else 0
    }

    override fun onBindViewHolder(holder: QuickMenuSubGridViewHolder, position: Int) {
        if (::dataSet.isInitialized) {
            // Null entries are skipped, and the holder is not rebound for them.
            dataSet.items?.get(position)?.let {
                holder.bindView(dataSet, it)
            }
        }
    }

    fun setDataSet(list: QuickMenuEntity) {
        this.dataSet = list
        // Every visible cell is rebound, because no per-item change is computed.
        notifyDataSetChanged()
    }

    inner class QuickMenuSubGridViewHolder(view: View, itemBinding: VhQuickMenuGridItemBinding) :
        RecyclerView.ViewHolder(view) {
        var itemData: QuickMenuItem? = null
        private val itemViewBinding = itemBinding
        /**
         * A link must begin with exactly this prefix to count as a home-tab move, and the
         * remainder after it becomes the dShopNo.
         */
        private val moveMainTabPrefix = "http://dShopNo="
        var itemImage: ImageView = itemViewBinding.ivQuickMenu
        var itemText: TextView = itemViewBinding.tvQuickMenu
        private var moduleId : String? = null
        private var areaID : String? = null
        var defaultImage: Int = R.drawable.drawable_module_default_image_circle
        private var moduleSize: Int? = 0
        /**
         * Must run on every bind because holders are recycled: it overwrites the sizes, margin,
         * text visibility and click listener left by the previous item.
         */
        fun bindView(quickMenuEntity: QuickMenuEntity, quickMenuItem: QuickMenuItem) {
            itemData = quickMenuItem
            moduleId = quickMenuEntity.moduleId
            moduleSize = quickMenuEntity.items?.size

            itemView.setResponsiveWidth(itemView.context, getItemWidth(moduleId, moduleSize))
            itemImage.setResponsiveWidth(itemView.context, 54)
            itemImage.setResponsiveHeight(itemView.context, getImageHeight(moduleId))
            itemText.setResponsiveWidth(itemView.context, 54)

            val quickMenuImageUrl = quickMenuItem.quickMenuImagUrl ?: ""
            val quickMenuLinkUrl = quickMenuItem.quickMenuLinkUrl ?: ""
            // Read from itemData, which was set to quickMenuItem above, so this is the same item's
            // value.
            val quickMenuOputTgtCd = itemData?.oputTgtCd ?: ""
            val quickMenuMallNo = quickMenuEntity.mallNo ?: ""
            val quickMenuBrandNo = quickMenuItem.quickMenuBrandNo ?: ""
            areaID = quickMenuEntity.areaId

            setItemImage(quickMenuEntity.viewType, itemImage, quickMenuImageUrl, quickMenuLinkUrl, quickMenuOputTgtCd,quickMenuMallNo , quickMenuBrandNo)

            // Set margin programmatically
            val layoutParams = itemText.layoutParams as ConstraintLayout.LayoutParams
            val quickMenuText = quickMenuItem.quickMenuText
            layoutParams.setMargins(0, getItemTextTopMargin(moduleId), 0, 0)
            // Set text
            if (quickMenuText.isNullOrEmpty()) {
                // The label is hidden with GONE rather than left empty, so an item without text
                // takes no space below the image.
                itemText.visibility = View.GONE
            } else {
                itemText.visibility = View.VISIBLE
                itemText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setQuickMenuText(itemText, moduleId, quickMenuText)
            }
        }

        private fun getItemWidth(moduleId: String?, moduleSize: Int?): Int {
            // The elvis operator binds tighter than the comparison, so a null size counts as 0.
            // For quick_menu_11, 11 items give 66 and 10 items give 68.
            return if (moduleId == "quick_menu_11" && moduleSize  ?: 0 > 10) {
                66
            } else {
                68
            }
        }

        private fun getImageHeight(moduleId: String?): Int {
            return if (moduleId == "quick_menu_11") {
                54
            } else {
                36
            }
        }

        private fun getItemTextTopMargin(moduleId: String?): Int {
            val marginDp = when (moduleId) {
                "quick_menu_11" -> 7
                else -> 3
            }
            // Converts dp to pixels with the system display density and truncates, e.g. 7 dp at
            // density 2.75 gives 19 px.
            return (marginDp * Resources.getSystem().displayMetrics.density).toInt()
        }

        private fun setQuickMenuText(itemTextView: TextView, moduleId: String?, text: String) {
            // Only quick_menu_11 passes the whole text as both arguments to getSpannedBoldText;
            // other modules show the plain string.
            val displayText = when (moduleId) {
                "quick_menu_11" -> getSpannedBoldText(text, text)

                else -> text
            }
            itemTextView.text = displayText
        }

        private fun setItemImage(viewType : String, imageView: ImageView, url: String, linkUrl: String, quickMenuOputTgtCd: String, quickMenuMallNo : String, quickMenuBrandNo : String) {
            // Clears any color filter set on this recycled ImageView before the new image is
            // loaded.
            imageView.clearColorFilter()
            imageView.loadImage(url)
            // The listener captures this bind's values and replaces the listener set for any
            // earlier item.
            itemView.setOnClickListener {
                when {
                    // Order matters: a link with the prefix goes to the home tab even if it also
                    // contains a mall main path.
                    linkUrl.startsWith(moveMainTabPrefix) -> moveToMain(linkUrl.removePrefix(moveMainTabPrefix))
                    checkMallMoveLanding(linkUrl) -> moveToMain("", extractMallNo(linkUrl))
                    else -> moveToDetail(itemView.context, viewType, linkUrl, quickMenuOputTgtCd, quickMenuMallNo, quickMenuBrandNo)
                }
            }
        }

        // 몰 메인 이동 링크 여부 확인
        private fun checkMallMoveLanding(linkUrl: String): Boolean {
            // True when the link contains any one of the five display/main paths, anywhere in the
            // string.
            return linkUrl.contains("display/main/lotteon") ||
                    linkUrl.contains("display/main/ellotte") ||
                    linkUrl.contains("display/main/lottemart") ||
                    linkUrl.contains("display/main/lottefresh") ||
                    linkUrl.contains("display/main/lottelohbs")
        }

        /**
         * Matches the shorter main/ segment, so any link accepted by checkMallMoveLanding hits one
         * of the first five branches. Any other link falls back to "1".
         */
        private fun extractMallNo(linkUrl: String): String {
            return when {
                linkUrl.contains("main/lotteon") -> "1"
                linkUrl.contains("main/ellotte") -> "2"
                linkUrl.contains("main/lottemart") -> "4"
                linkUrl.contains("main/lottelohbs") -> "7"
                linkUrl.contains("main/lottefresh") -> "5"
                else -> "1"
            }
        }

        private fun moveToDetail(context: Context, viewType: String, linkUrl: String?, quickMenuOputTgtCd: String, quickMenuMallNo: String, quickMenuBrandNo: String) {

            // Null or empty links make the click do nothing.
            if (linkUrl.isNullOrEmpty()) return

            // "01" and "02" open the link through Mover with different landing types; any other
            // code, including the empty default, hands it to an external ACTION_VIEW intent.
            when (quickMenuOputTgtCd) {
                "01" -> {
                    Mover.Params(context, LandingType.WEBVIEW).apply {
                        webUrl = linkUrl
                    }.run { Mover.move(this) }
                }
                "02" -> {
                    Mover.Params(context, LandingType.ETC_WEBVIEW).apply {
                        webUrl = linkUrl
                    }.run { Mover.move(this) }
                }
                else -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl))
                    context.startActivity(intent)
                }
            }
        }

        // 파라미터: 만약 mallNo 값이 없으면 빈 문자열을 기본값으로 사용합니다.
        private fun moveToMain(dShopNo: String, mallNo: String? = null) {
            // itemView.context 또는 application cast에 대해 null-safety를 적용합니다.
            val application = itemView.context.applicationContext as? LotteOnApplication
            // Null when the application object is not that type or has no current mall type. In
            // that case the two flags below are true only when mallNo was omitted.
            val curMallNo = application?.mainProperty?.curMallType?.mallNo
            Mover.Params(itemView.context, LandingType.HOME).apply {
                this.mallNo = mallNo ?: ""      // 사용자가 전달한 값이 없으면 빈 문자열 사용
                this.dshopNo = dShopNo
                // 두 값이 완전히 같은 문자열일 때만 탭 전환 및 메인 새로 고침을 수행합니다.
                // 예: curMallNo "4040" vs mallNo "40" → false, curMallNo "4040" vs mallNo "4040" → true
                this.onlyMoveTabPosition = (curMallNo == mallNo)
                this.onlyRefreshMain = (curMallNo == mallNo)
            }.run { Mover.move(this) }
        }


    }
}
