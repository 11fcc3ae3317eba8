/*
 * Draws the app's bottom navigation bar: a thin gradient divider above a 60dp row of five
 * equal-width tab slots. BottomTabBar reads the selected tab, the mall number, the home icon
 * resource and a title flow from a BottomTabController. It hands each slot one shared click
 * callback that forwards the slot's TabType back to the controller. Each slot decides for itself
 * how to look selected by comparing the current tab with its own TabType. The second slot and the
 * category slot's look both depend on whether mallNo is "1".
 */
package app.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.util.AppColors
import app.util.clickableNoRipple
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.renlavel.R
import kotlinx.coroutines.flow.StateFlow
import mall.config.MallConfig

/**
 * Nothing here changes the selected tab directly; a click only calls onTabClicked, and the bar
 * redraws once the controller's selectedTab flow emits a new value.
 */
@Composable
fun BottomTabBar(
    bottomTabData: BottomTabController,
    modifier: Modifier = Modifier
) {
    // Collection pauses while the lifecycle is below STARTED. The value can be null, and then no
    // slot matches, so every selectable icon shows its normal drawable.
    val tab = bottomTabData.selectedTab.collectAsStateWithLifecycle()
    // One lambda serves all slots; each slot passes its own fixed TabType, so the controller alone
    // decides what a click does.
    val onClick: (TabType) -> Unit = {
        bottomTabData.onTabClicked(it)
    }
    androidx.compose.foundation.layout.Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider()

        androidx.compose.foundation.layout.Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) on each of the five slots splits the row evenly; on a 360dp-wide screen
            // each slot is 72dp wide and 60dp tall. The same modifier value is reused by every
            // slot.
            val navModifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(color = AppColors.paletteColor69)
            CategoryIcon(tab.value, onClick, navModifier, bottomTabData.mallNo)
            // The row always has five slots; only the second one changes, Brand when mallNo is "1"
            // and Search otherwise.
            if (bottomTabData.mallNo == "1") {
                BrandIcon(tab.value, onClick, navModifier)
            } else {
                SearchIcon(onClick = onClick, modifier = navModifier)
            }
            // Home takes a drawable id instead of the selected tab, so it never has a selected
            // look.
            HomeIcon(bottomTabData.tabIconRes, onClick, navModifier)
            VelriToIcon(tab.value, onClick, navModifier)
            // The string in titleState is used as an image URL for this slot's picture.
            RecentProductIcon(bottomTabData.titleState, tab.value, onClick, navModifier)
        }
    }
}

/**
 * A 1dp full-width line whose vertical gradient runs between two palette colours.
 */
@Composable
private fun Divider() {
    Spacer(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        AppColors.paletteColor17,
                        AppColors.paletteColor145
                    )
                )
            )
    )
}

/**
 * Shows the image at the URL from titleState as a round thumbnail, falling back to the selected or
 * normal recent icon when there is no URL or the image has not loaded.
 */
@Composable
private fun RecentProductIcon(
    titleState: StateFlow<String?>,
    tab: TabType?,
    onClick: (type: TabType) -> Unit,
    modifier: Modifier = Modifier
) {
    val clickType = TabType.TAB_RECENT_SHOPPING
    val descTxt = stringResource(R.string.tts_recent_product)
    // Null and empty are treated the same: both fall through to the drawable icons.
    val sharedProductUrl = titleState.collectAsStateWithLifecycle()
    val isSelected = tab == TabType.TAB_RECENT_SHOPPING
    val imageUrl = sharedProductUrl.value
    // Clicks and accessibility live on the outer Box, so the inner images pass a null description
    // and the whole slot is read as one button.
    Box(
        contentAlignment = Alignment.Center,
        modifier =
            modifier
                .clickableNoRipple {
                    onClick(clickType)
                }
                .semantics {
                    contentDescription = descTxt
                    role = Role.Button
                }
    ) {
        // The ring is only drawn when the slot is selected and a URL exists. The 30dp box with a
        // 1dp circular border surrounds the 26dp image, leaving 2dp on each side: 1dp of border
        // and 1dp of gap.
        val imageModifier =
            if (isSelected && !imageUrl.isNullOrEmpty()) {
                Modifier
                    .border(
                        1.dp,
                        AppColors.paletteColor10,
                        CircleShape
                    )
                    .size(30.dp)
            } else {
                Modifier
            }
        Box(
            contentAlignment = Alignment.Center,
            modifier = imageModifier
        ) {
            // The check has to happen before SubcomposeAsyncImage because a null or empty model
            // would never load and would otherwise leave only the fallback path.
            if (!imageUrl.isNullOrEmpty()) {
                SubcomposeAsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    content = {
                        val painter = this.painter
                        if (painter.state is AsyncImagePainter.State.Success) {
                            SubcomposeAsyncImageContent(
                                contentScale = ContentScale.Crop,
                                modifier = Modifier
                                    .size(26.dp)
                                    .clip(CircleShape)
                            )
                            // Translucent black overlay on top of the loaded image
                            Box(
                                modifier = Modifier
                                    .size(26.dp)
                                    .clip(CircleShape)
                                    .background(Color(0x0D000000))
                            )
                        } else {
                            // The fallback is 32dp, larger than the 26dp thumbnail, matching the
                            // other slots' icon size.
                            SelectableTabIcon(
                                isSelected,
                                R.drawable.actionbar_icon_recent_selected,
                                R.drawable.actionbar_icon_recent_normal,
                                Modifier.size(32.dp)
                            )
                        }
                    }
                )
            } else {
                SelectableTabIcon(
                    isSelected,
                    R.drawable.actionbar_icon_recent_selected,
                    R.drawable.actionbar_icon_recent_normal,
                    Modifier.size(32.dp)
                )
            }
        }
    }
}

/**
 * Fourth slot; it shows the "my" selected or normal drawable depending on whether the current tab
 * is its TabType.
 */
@Composable
private fun VelriToIcon(
    tab: TabType?,
    onClick: (type: TabType) -> Unit,
    modifier: Modifier = Modifier
) {
    val clickType = TabType.TAB_MY_LOTTE
    val descTxt = stringResource(R.string.tts_velrito)
    val isSelected = tab == TabType.TAB_MY_LOTTE
    Box(
        contentAlignment = Alignment.Center,
        modifier =
            modifier
                .clickableNoRipple {
                    onClick(clickType)
                }
                .semantics {
                    contentDescription = descTxt
                    role = Role.Button
                }
    ) {
        SelectableTabIcon(
            isSelected,
            R.drawable.actionbar_icon_my_selected,
            R.drawable.actionbar_icon_my_normal,
            Modifier.size(32.dp)
        )
    }
}

/**
 * Centre slot; its image comes from the controller's tabIconRes and its size from
 * MallConfig.defaultMallId, not from the selected tab.
 */
@Composable
private fun HomeIcon(
    tabIconRes: Int,
    onClick: (type: TabType) -> Unit,
    modifier: Modifier = Modifier
) {
    val clickType = TabType.TAB_HOME
    val descTxt = stringResource(R.string.tts_mall_move)
    // This size reads MallConfig.defaultMallId directly, while the other icons use the controller's
    // mallNo. Both must agree for the bar to look consistent.
    val iconSize = if (MallConfig.defaultMallId == "1") {
        42.dp
    } else {
        48.dp
    }
    Box(
        contentAlignment = Alignment.Center,
        modifier =
            modifier
                .clickableNoRipple {
                    onClick(clickType)
                }
                .semantics {
                    contentDescription = descTxt
                    role = Role.Button
                }
    ) {
        // The Home icon is 42dp or 48dp, larger than the 32dp icons in the other slots.
        Image(
            painter = painterResource(tabIconRes),
            contentDescription = null,
            modifier = Modifier.size(iconSize)
        )
    }
}

/**
 * Takes no tab argument, so it always shows the normal search drawable even when TAB_SEARCH is
 * selected.
 */
@Composable
private fun SearchIcon(
    onClick: (type: TabType) -> Unit,
    modifier: Modifier = Modifier
) {
    val clickType = TabType.TAB_SEARCH
    val descTxt = stringResource(R.string.tts_header_search)
    Box(
        contentAlignment = Alignment.Center,
        modifier =
            modifier
                .clickableNoRipple {
                    onClick(clickType)
                }
                .semantics {
                    contentDescription = descTxt
                    role = Role.Button
                }
    ) {
        Image(
            painter = painterResource(R.drawable.actionbar_icon_search_normal),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
    }
}

/**
 * mallNo comes after the defaulted modifier, which is why the caller passes all four arguments by
 * position.
 */
@Composable
private fun CategoryIcon(
    tab: TabType?,
    onClick: (type: TabType) -> Unit,
    modifier: Modifier = Modifier,
    mallNo: String
) {
    val clickType = TabType.TAB_CATEGORY
    val descTxt = stringResource(R.string.tts_category)
    val isSelected = tab == TabType.TAB_CATEGORY
    Box(
        contentAlignment = Alignment.Center,
        modifier =
            modifier
                .clickableNoRipple {
                    onClick(clickType)
                }
                .semantics {
                    contentDescription = descTxt
                    role = Role.Button
                }
    ) {
        // In this branch isSelected is not used; the looping animation looks the same whether or
        // not the category tab is selected.
        if (mallNo == "1") {
            // The composition loads asynchronously from the app assets; until it is parsed
            // composition.value is null and the animation draws nothing in the 32dp area.
            val composition = rememberLottieComposition(LottieCompositionSpec.Asset("actionbar_category.json"))
            LottieAnimation(
                modifier = Modifier.size(32.dp),
                composition = composition.value,
                iterations = LottieConstants.IterateForever
            )
        } else {
            SelectableTabIcon(
                isSelected,
                R.drawable.actionbar_icon_category_selected,
                R.drawable.actionbar_icon_category_normal,
                Modifier.size(32.dp)
            )
        }
    }
}

/**
 * Second slot, shown only when mallNo is "1"; otherwise SearchIcon takes its place.
 */
@Composable
private fun BrandIcon(
    tab: TabType?,
    onClick: (type: TabType) -> Unit,
    modifier: Modifier = Modifier
) {
    val clickType = TabType.TAB_BRAND
    val descTxt = stringResource(R.string.tts_actionbar_brand)
    val isSelected = tab == TabType.TAB_BRAND
    Box(
        contentAlignment = Alignment.Center,
        modifier =
            modifier
                .clickableNoRipple {
                    onClick(clickType)
                }
                .semantics {
                    contentDescription = descTxt
                    role = Role.Button
                }
    ) {
        SelectableTabIcon(
            isSelected,
            R.drawable.actionbar_icon_brand_selected,
            R.drawable.actionbar_icon_brand_normal,
            Modifier.size(32.dp)
        )
    }
}

/**
 * Picks one of two drawable ids by the selected flag. Accessible text for the slot comes from the
 * enclosing Box's semantics, not from this Image.
 */
@Composable
private fun SelectableTabIcon(
    selected: Boolean,
    selectedIcon: Int,
    normalIcon: Int,
    modifier: Modifier = Modifier
) {
    Image(
        painter = painterResource(if (selected) selectedIcon else normalIcon),
        contentDescription = "",
        modifier = modifier
    )
}
