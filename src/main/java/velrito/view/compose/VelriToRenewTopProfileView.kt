/*
 * Builds the top profile block of a screen from a VelriToRenewProfileEntity: a row with a greeting
 * or family grade chips, an alarm icon and a settings icon, followed by the member name title.
 * VelriToProfileScreen lays out that row and then calls VelriToProfileNameTitle, and
 * VelriToProfileGradeItem draws each grade chip. Every tappable element first sends an event
 * through LotteScreenLogger under the "mlt_profile" category and then navigates, by URL through
 * UrlUtils or by a link type through Mover. Grade chips also log a view event on impression.
 */
package velrito.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.util.AppColors
import app.util.AppHelpers
import app.util.HeightSpacer
import app.util.WidthSpacer
import app.util.clickableNoRipple
import app.util.ComposableUtil.contentDescription
import app.util.dpToSp
import app.util.baseTextModifier as textOption
import com.renlavel.on.velrito.view.compose.VelriToFamilyGradeItemEntity
import com.renlavel.on.velrito.view.compose.VelriToRenewProfileEntity
import app.link.UrlUtils
import link.LinkType
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.analytics.impressionOf
import com.renlavel.on.mover.Mover
import com.renlavel.on.velrito.LotteScreenLogger

/***
 * 패밀리 등급 아이템
 */
@Composable
fun VelriToProfileGradeItem(entity : VelriToFamilyGradeItemEntity) {

    // The context is captured here so the click and impression lambdas can use it for logging and
    // for opening the link.
    val context = LocalContext.current

    // A null fullMsgText becomes an empty string, and that one value serves as both the visible
    // text and the accessibility description.
    val contentDescription = entity.fullMsgText ?: ""
    val modifier = Modifier
        .border(
            1.dp,
            AppColors.paletteColor10,
            shape = RoundedCornerShape(2.dp)
        )
        .padding(4.dp)
        .clickableNoRipple {
            // Clicks log clickContentName, with an empty string if it is null, before opening
            // linkUrl. Logging comes first, so the event is sent even if opening the URL does
            // nothing.
            LotteScreenLogger.sendEvent(
                context,
                "mlt_profile",
                entity.clickContentName ?: "",
                entity.familyGradeStr
            )
            UrlUtils.openUrl(entity.linkUrl, context)
        }
        .impressionOf(entity.hashCode()) {
            // The impression callback is keyed by entity.hashCode(). It logs showContentName as
            // EVENT_VIEW_CONTENT, with empty strings in place of null names.
            LotteScreenLogger.sendEvent(
                context,
                "mlt_profile",
                entity.showContentName ?: "",
                entity.familyGradeStr ?: "",
                LotteScreenFA.EventType.EVENT_VIEW_CONTENT
            )
        }


    // The text is limited to one line and sets no overflow, so a long grade message is cut at the
    // chip's border rather than ellipsized.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Text(
            text = contentDescription,
            modifier = Modifier.contentDescription(contentDescription),
            color = Color.Black,
            fontSize =  12f.dpToSp(),
            maxLines = 1,
        )
    }
}

/***
 * 프로필 이름 타이틀 과 아이콘
 */
@Composable
fun VelriToProfileNameTitle(entity: VelriToRenewProfileEntity) {
    val context = LocalContext.current
    val msgNim = context.getString(R.string.velrito_profile_name_nim)
    val msgEmployee = context.getString(R.string.velrito_profile_name_employee)

    // The name is built as memberName, a space, then the suffixes. For example "Kim" gives "Kim "
    // + msgEmployee + msgNim for an employee and "Kim " + msgNim otherwise. A null memberName
    // leaves a leading space.
    val strName = StringBuilder()
    strName.append(entity.memberName ?: "")
    val msgAll = if(entity.isEmployee) {
        strName.append(" $msgEmployee$msgNim")
        strName.toString()
    } else {
        strName.append(" $msgNim")
        strName.toString()
    }
    
    val contentDescription = msgAll

    // Tapping anywhere in the row, including the name, logs "mlt_setting_select" and opens
    // myInformationManagementUrl. The settings icon in VelriToProfileScreen logs the same label.
    Row(modifier = Modifier.clickableNoRipple {
        LotteScreenLogger.sendEvent(context,
            "mlt_profile", "mlt_setting_select")
        UrlUtils.openUrl(entity.myInformationManagementUrl, context)
    }, verticalAlignment = Alignment.CenterVertically) {
        Text(
            fontSize = 20f.dpToSp(),
            fontWeight = FontWeight.Bold,
            color = AppColors.paletteColor10,
            text = msgAll,
            modifier = Modifier.contentDescription(contentDescription),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // The weighted spacer takes the free width, so the description text and arrow sit at the
        // right end. A long name is ellipsized on one line.
        Spacer(modifier = Modifier.weight(weight = 1f))

        Text(
            fontSize = 12f.dpToSp(),
            color = AppColors.paletteColor49,
            text = stringResource(id = R.string.velrito_top_profile_name_desc),
            modifier = Modifier.textOption()
        )
        Icon(
            painter = painterResource(id = R.drawable.velrito_arrow_right),
            contentDescription = null
        )
    }
}

/**
 * Lays out the profile header in a column with 16dp side padding: the top row, then the name
 * title, with fixed vertical spacers around them.
 */
@Composable
fun VelriToProfileScreen(entity: VelriToRenewProfileEntity) {
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .background(AppColors.paletteColor65)
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeightSpacer(height = 26.dp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives this box the width left over after the 22dp alarm box, the 13dp
            // spacer and the 24dp settings icon. clipToBounds keeps a wide grade row inside that
            // space.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp)
                    .clipToBounds()
                , contentAlignment = Alignment.TopStart){
                // Only one of the two is shown, either the greeting text or the grade chips,
                // depending on isVisibleGreetingsText.
                if (entity.isVisibleGreetingsText) {
                    val contentDescription = AppHelpers.toStringOrEmpty(entity.greetings)
                    Text(
                        text = contentDescription,
                        fontSize = 14f.dpToSp(),
                        color = AppColors.paletteColor10,
                        modifier = Modifier.contentDescription(contentDescription),
                        maxLines = 1,
                    )
                } else {
                    // setGradeItemData runs on every recomposition. Each element must be a
                    // VelriToFamilyGradeItemEntity, or the cast below throws.
                    val arrItem = entity.setGradeItemData(entity, context)
                    LazyRow{
                        // Items are addressed by index, and each chip is followed by a 2dp spacer,
                        // including the last one.
                        items(arrItem.size) { index ->
                            VelriToProfileGradeItem(arrItem[index] as VelriToFamilyGradeItemEntity)
                            WidthSpacer(width = 2.dp)
                        }
                    }
                }
            }

            // The 22dp box is wider than the 17x20dp icon, which leaves room for the badge aligned
            // to its top end.
            Box(modifier = Modifier.width(22.dp)) {
                Icon(
                    modifier = Modifier
                        .size(17.dp, 20.dp)
                        .clickableNoRipple {
                            LotteScreenLogger.sendEvent(
                                context,
                                "mlt_profile",
                                "mlt_alarm_select"
                            )
                            UrlUtils.openUrl(entity.totalAlarmUrl, context)
                        },
                    painter = painterResource(id = R.drawable.my_lotte_icon_alert),
                    contentDescription = stringResource(id = R.string.tts_noti_icon),
                )
                // A 5dp box with 2.5dp corners, half its size, is drawn as a circle and marks
                // unread push messages.
                if (entity.newPushMessageYn) {
                    Box(
                        modifier = Modifier
                            .size(5.dp)
                            .align(Alignment.TopEnd)
                            .background(AppColors.paletteColor155, shape = RoundedCornerShape(2.5.dp))
                    )

                }
            }
            WidthSpacer(width = 13.dp)

            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .clickableNoRipple {
                        LotteScreenLogger.sendEvent(
                            context,
                            "mlt_profile",
                            "mlt_setting_select"
                        )
                        // Unlike the other taps, settings opens through Mover with
                        // LinkType.SETTING rather than through a URL from the entity.
                        Mover.openLanding(Mover.Params(context, LinkType.SETTING))
                    },
                painter = painterResource(id = R.drawable.my_lotte_icon_setting),
                contentDescription = stringResource(
                    id = R.string.tts_setting_icon
                ),
            )
        }
        HeightSpacer(height = 26.dp)
        VelriToProfileNameTitle(entity = entity)
        HeightSpacer(height = 10.dp)
    }
}
