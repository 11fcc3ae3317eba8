/*
 * Renders a favorite-menu section: a title, then menu entries in rows of three, each an icon over
 * a two-line label that logs a selection event and opens its URL when tapped. VelriToFavoriteMenu
 * splits the list into rows and passes each entry, with its position in the full list, to
 * VelriToFavoriteGridItem. That composable runs inside the Row's scope so weight can split the row
 * width. Each row also attaches an impression callback that sends a view event.
 */
package velrito.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.util.AppColors
import app.util.HeightSpacer
import app.util.clickableNoRipple
import app.util.dpToSp
import coil.compose.AsyncImage
import app.link.UrlUtils
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.impressionOf
import com.renlavel.on.velrito.LotteScreenLogger
import com.renlavel.on.velrito.VelriToData

@Composable
fun VelriToFavoriteMenu(data: VelriToData.FavoriteMenuList?) {
    // Returns before emitting anything, so no spacer or title is drawn when data or its menu list
    // is null or empty.
    if(data == null) return

    val menus = data.lnbMenuList

    if(menus.isNullOrEmpty()) return

    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        HeightSpacer(32.dp)

        // A null group title still emits an empty Text, keeping the padding and line height.
        VelriToFavoriteTitle(data.groupTitle ?: "")

        val column = 3

        // With 7 menus this gives rows of 3, 3 and 1, so the second row's item 1 has full-list
        // index 1*3+1 = 4.
        val rows = menus.chunked(column)

        rows.forEachIndexed { index, rowItem ->
            HeightSpacer(22.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .impressionOf(data.hashCode()){
                        LotteScreenLogger.sendEvent(context, "mlt_contentlist", "mlt_fmenu_view", data.groupTaggingCd ?: "", LotteScreenFA.EventType.EVENT_VIEW_CONTENT)
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Position in the full menu list: row offset plus index within the row
                rowItem.forEachIndexed { itemIndex, _ ->
                    VelriToFavoriteGridItem(menus[index * column + itemIndex], index * column + itemIndex)
                }
            }
        }

    }
}

@Composable
fun VelriToFavoriteTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 16.dp),
        fontSize = dpToSp(20),
        color = AppColors.paletteColor10,
        fontWeight = FontWeight.Bold,
        maxLines = 1
    )
}

@Composable
fun RowScope.VelriToFavoriteGridItem(item: VelriToData.FavoriteMenuList.LnbMenu, idx: Int = 0){
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .weight(1f)
            .clickableNoRipple {
                // The event name embeds idx+1 after a literal 0: idx 0 gives mlt_fmenu_01_select,
                // while idx 9 gives mlt_fmenu_010_select.
                LotteScreenLogger.sendEvent(
                    context,
                    "mlt_contentlist",
                    "mlt_fmenu_0${idx+1}_select",
                    item.text
                )
                // Logging runs before the URL is opened, inside the same click handler.
                UrlUtils.openUrl(item.url, context)
            }
    ) {
        // In preview or inspection mode a bundled drawable is drawn instead of loading the remote
        // icon.
        if(LocalInspectionMode.current){
            Image(painter = painterResource(id = R.drawable.actionbar_icon_home_on),
                contentDescription = "Sample Image",
                modifier = Modifier
                    .size(40.dp),
                contentScale = ContentScale.Crop
            )
        }
        else {
            // A null iconUrl is passed to the image loader as an empty string.
            AsyncImage(item.iconUrl ?: "",
                null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(40.dp)
            )
        }
        HeightSpacer(6.dp)
        // minLines and maxLines both 2 keep every label the same height, so icons and text line up
        // across a row.
        Text(
            item.text ?: "", color = AppColors.paletteColor10,
            modifier = Modifier.width(90.dp),
            fontSize = dpToSp(13),
            textAlign = TextAlign.Center,
            maxLines = 2,
            minLines = 2)
    }
}
