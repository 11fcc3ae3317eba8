package app.ui.viewholder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.renlavel.on.retrofit.model.module.operate.TitleEntity

@Composable
fun titleMainBoldSubLeft(data: TitleEntity, mainTitle: String, subTitle: String) {
    // Each title click reports EVENT_CLICK with TYPE_ITEM through the entity's setCallback.
    titleBold(title = mainTitle, subTitle = subTitle, callback = {
        data.setCallback(
            eventCode = AccessibleEventBundle.EVENT_CLICK,
            itemClickEvent = ClickEvent.TYPE_ITEM
        )
    })
}

@Composable
fun productIconTabTwoHalfTitle(
    mainTitle: String,
    highlightKeyword: List<String>?,
    mainTitleTextColor: String?,
    subTitle: String,
    moverTitle: String,
    moverTitleEmphasisList: List<String>,
    homeMoveParam: String?,
) {
    // Nothing is drawn when homeMoveParam is null. The rolling list always holds exactly one
    // entry.
    homeMoveParam?.let { homeMoveParam ->
        titleStd(
            title = mainTitle,
            rollingList = listOf(
                RollingTitleData(
                    moverTitle,
                    homeMoveParam,
                    moverTitleEmphasisList,
                )
            )
        )
    }
}


@Composable
fun styleTitleMainSub(
    data : TitleEntity,
    mainTitle: String,
    mainTitleTextColor: String?,
    mainTitleBoldYN: String,
    subTitle: String,
    flagText: String,
) {
    titleStyle(mainTitle, subTitle, flagText, callback = {
        data.setCallback(
            eventCode = AccessibleEventBundle.EVENT_CLICK,
            itemClickEvent = ClickEvent.TYPE_ITEM
        )
    })
}

@Composable
fun productTwohalfTitle(
    data: TitleEntity,
    mainTitle: String,
    subTitle: String,
) {
    titleStd(mainTitle, subTitle, callback = {
        data.setCallback(
            eventCode = AccessibleEventBundle.EVENT_CLICK,
            itemClickEvent = ClickEvent.TYPE_ITEM
        )
    })
}


@Composable
fun productTwohalfRefreshTitle(
    data: TitleEntity,
    mainTitle: String,
    titleEmphasisList: List<String>,
    mainTitleTextColor: String?,
    subTitle: String,
) {
    // reloadCnt starts at 0. isReLoadBtn shows the reload button, using the module's
    // reloadImageUrl as its image.
    titleStd(mainTitle =  mainTitle, subTitle = subTitle, reloadCnt = 0, callback = {
        data.setCallback(
            eventCode = AccessibleEventBundle.EVENT_CLICK,
            itemClickEvent = ClickEvent.TYPE_ITEM
        )
    }, isReLoadBtn = true, imgUrl = data.module.titleItem.reloadImageUrl)
}

@Composable
fun productTabTwohalfSwipeRefreshTitle(
    titleAlign: String,
    mainTitle: String,
    mainTitleTextColor: String?,
    subTitle: String,
    flagText: String,
) {
    // This variant takes no click callback, so tapping the title reports nothing.
    titleAlign(
        titleAlign = titleAlign, flagText = flagText, mainTitle = mainTitle, subTitle = subTitle,
    )
}


@Composable
fun ProductInfinityTitle(
    data: TitleEntity,
    mainTitle: String?,
    landingUrl: String,
    subTitle: String?,
    flagText: String,
) {
    // The info popup is enabled only when a main title exists and the module allows tooltips.
    val isPopupEnabled = mainTitle != null && data.module.isTooltipAble
    // Starts true and survives recomposition. Closing the tooltip sets it false.
    var state by remember { mutableStateOf(true) }

    val tooltipText = if (data.module.mdulAttr?.tooltipText?.isNotEmpty() != true) {
        data.module.mdulAttr?.tooltipText
    } else {
        app.model.common.TermsDisclaimerText
    }

    // Null titles become empty strings before drawing. landingUrl and the tooltip header go in
    // with the title content.
    data.setComposeContent(
        titleStyle(
            mainTitle = mainTitle.orEmpty(), subTitle = subTitle.orEmpty(), flagText = flagText,
            callback = {
                data.setCallback(
                    eventCode = AccessibleEventBundle.EVENT_CLICK,
                    itemClickEvent = ClickEvent.TYPE_ITEM
                )
            }, isPopupEnabled = isPopupEnabled,
            plugHubInfo = data.module.plugHubInfo,
        )
        ,
        landingUrl = landingUrl,
        headerContent = {
            val titleValue = tooltipText.orEmpty()

            // closing the tooltip clears the visibility state
            popupTooltip(title = titleValue, clickCallback = remember { { state = false } })
        }
    )
}
