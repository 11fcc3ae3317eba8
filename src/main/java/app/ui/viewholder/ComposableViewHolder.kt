/*
 * Picks the Compose layout for one list module. Only TitleEntity modules draw anything. Their
 * viewType string selects one of seven title composables from ComposeTitleView. Text fields are
 * trimmed and nullable fields are defaulted before each call.
 */
package app.ui.viewholder

import androidx.compose.runtime.Composable
import app.model.ModuleHolderEntity
import com.renlavel.on.retrofit.model.module.operate.TitleEntity

@Composable
fun ModuleHolderEntity.SetComposableViewHolder() {
    // Any other ModuleHolderEntity subtype matches no branch and draws nothing, which leaves the
    // hosting ComposeView empty.
    when (this) {
        is TitleEntity -> {
            this.SetComposeTitleView()
        }
    }
}

@Composable
private fun TitleEntity.SetComposeTitleView() {
    val viewType = this.viewType
    // Trimming turns whitespace-only values into blank strings, and SubTitleText and FlagTitleText
    // skip blank strings entirely.
    val mainTitle = titleItem.mainTitle.trim()
    val mainTitleTextColor = titleItem.mainTitleTextColor
    val mainTitleBoldYN = titleItem.mainTitleBoldYN
    val emphasisList = titleItem.emphasisList
    val subTitle = titleItem.subTitle.trim()
    val flagText = titleItem.flagText.trim()
    val landingUrl = titleItem.landingUrl
    val moverTitle = titleItem.moverTitle
    val moverTitleEmphasisList = titleItem.moverTitleEmphasisList
    val homeMoveParam = titleItem.landingUrl

    // A viewType that matches none of these strings falls to the empty else branch, so the module
    // renders nothing.
    when (viewType) {
        "vt_title_main_bold_sub_left" -> {
            titleMainBoldSubLeft(this, mainTitle, subTitle)
        }
        "vt_product_icontab_twohalf_title" -> {
            // homeMoveParam is the more-view link (landingUrl); a null link draws no title.
            productIconTabTwoHalfTitle(
                mainTitle, emphasisList, mainTitleTextColor, subTitle, moverTitle.orEmpty(),
                moverTitleEmphasisList.orEmpty(), homeMoveParam
            )
        }
        "vt_style_title_mainsub_left" -> {
            styleTitleMainSub(this, mainTitle, mainTitleTextColor, mainTitleBoldYN.orEmpty(), subTitle, flagText)
        }
        "vt_product_twohalf_title" -> {
            productTwohalfTitle(this, mainTitle, subTitle)
        }
        "vt_product_twohalf_refresh_title" -> {
            productTwohalfRefreshTitle(this, mainTitle, emphasisList.orEmpty(), mainTitleTextColor, subTitle)
        }
        "vt_product_tab_twohalfx2_swipe_refresh_title" -> {
            // The alignment comes from the module attributes. A missing value becomes an empty
            // string, which ProductTabTwohalfx2SwipeRefreshTitle centres.
            productTabTwohalfSwipeRefreshTitle(
                module.mdulAttr?.titleAlign ?: "", mainTitle, mainTitleTextColor, subTitle, flagText
            )
        }
        "vt_product_infinity_title" -> {
            ProductInfinityTitle(this, mainTitle, landingUrl.orEmpty(), subTitle, flagText)
        }
        else -> {}
    }
}
