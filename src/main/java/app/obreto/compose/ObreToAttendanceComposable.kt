/*
 * Renders an attendance-check dialog from ObreToMissionListModel.Data: a header with a close icon,
 * an info row, a three-by-three grid of day cells and an attendance button. ObreToAttendanceDialog
 * finds the entry flagged as today in dayOfTheWeekDtoList and uses its statusCode to decide
 * whether attendance is still possible. It then places each list entry into the grid through
 * ObreToAttendanceDay. Both composables pass statusCode through StampStateMapper.mapStampState, so
 * a cell's border and the button's enabled look follow the same stamp state. Tapping the enabled
 * button calls completeAttendance on the view model from LocalObreTo, and only its success
 * callback reloads the missions and sends an analytics event.
 */
package app.obreto.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.list.nullIfEmpty
import app.obreto.LocalObreTo
import app.obreto.StampNavigator
import app.obreto.StampNavigator.StampStateMapper
import app.obreto.StampNavigator.StampStateMapper.StampState.StampStateA
import app.obreto.StampNavigator.StampStateMapper.StampState.StampStateB
import app.obreto.StampNavigator.StampStateMapper.StampState.StampStateC
import app.util.AppColors
import app.util.AppHelpers
import app.util.clickableNoRipple
import app.util.dpToSp
import com.renlavel.R
import com.renlavel.on.retrofit.model.ObreToMissionListModel
import org.json.JSONObject

/**
 * Draws one day cell. The stamp state built from isToday and statusCode picks the border, and for
 * StampStateA also a fill. The top-left column shows the day label and an optional accumulation
 * chip, while the stamp count sits in the bottom-end corner. A null dto composes nothing and
 * leaves the caller's modifier unused.
 */
@Composable
fun ObreToAttendanceDay(
    dto: ObreToMissionListModel.Data.AtdDetailInfoDto.DayOfTheWeekDto? = null,
    modifier: Modifier = Modifier
) {
    val day = dto ?: return
    val stampState = StampStateMapper.mapStampState(day.isToday, day.statusCode)

    // Because this when is used as an expression it must be exhaustive, so these three branches
    // cover every state the mapper can return.
    val stampBorderModifier = when (stampState) {
        StampStateB -> Modifier.border(1.dp, AppColors.paletteColor58, RoundedCornerShape(10.dp))
        StampStateC -> Modifier.border(1.dp, AppColors.paletteColor157, RoundedCornerShape(10.dp))
        // Only StampStateA also fills the cell, using the same color as the accumulation chip's
        // background.
        StampStateA -> Modifier.border(1.dp, AppColors.paletteColor158, RoundedCornerShape(10.dp)).background(Color(0x1A6F38FF), RoundedCornerShape(10.dp))
    }

    Box(
        modifier = modifier
            .then(stampBorderModifier)
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the semantics of the Texts and Image inside, so a
                // screen reader announces only this string: the day label, then adtnAccmNm
                // (nothing when null), then the count defaulting to 0. For example, a non-today
                // cell with a null name and stampCount 3 reads toWeekDay() plus 요일, then "3개".
                contentDescription = buildString {
                    append(if (day.isToday == true) "오늘" else "${day.toWeekDay()}요일")
                    append(day.adtnAccmNm ?: "")
                    append("${day.stampCount ?: 0}개")
                }
            }
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column {
            // The visible label is toWeekDay() without the suffix used in the spoken description.
            // StampStateB colors it paletteColor38 and every other state paletteColor157.
            Text(
                modifier = Modifier.padding(start = 10.dp),
                text = if (day.isToday == true) "오늘" else day.toWeekDay(),
                color = when (stampState) {
                    StampStateB -> AppColors.paletteColor38
                    else -> AppColors.paletteColor157
                },
                fontSize = dpToSp(14),
                fontWeight = FontWeight(400)
            )

            (day.adtnAccmNm?.nullIfEmpty())?.let { accum ->
                Spacer(Modifier.height(4.dp))
                // The chip and the spacer above it appear only when nullIfEmpty leaves adtnAccmNm
                // non-null. The inner padding comes after the background, so the chip's fill
                // surrounds both the star and the text.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .background(Color(0x1A6F38FF), RoundedCornerShape(3.dp))
                        .padding(2.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The circle background is drawn over the full 12dp before the 2dp padding, so
                    // the star is painted inset inside a filled circle.
                    Image(
                        painter = painterResource(R.drawable.obreto_attendance_star),
                        contentDescription = null,
                        modifier = Modifier
                            .size(12.dp)
                            .align(Alignment.CenterVertically)
                            .background(AppColors.paletteColor157, CircleShape)
                            .padding(2.dp)
                    )

                    Spacer(Modifier.width(1.dp))

                    // maxLines 1 with Ellipsis keeps a long accumulation name on one line, so the
                    // chip cannot grow the cell's height.
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = accum,
                        fontSize = dpToSp(12),
                        fontWeight = FontWeight(400),
                        color = AppColors.paletteColor157,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }

        // Aligned to BottomEnd of the Box, so the count sits in the bottom-right corner whatever
        // the Column's height; a null stampCount shows 0.
        Text(
            modifier = Modifier
                .padding(end = 10.dp)
                .align(Alignment.BottomEnd),
            text = "${day.stampCount ?: 0}개",
            fontSize = dpToSp(14),
            fontWeight = FontWeight(600),
            color = AppColors.paletteColor38
        )
    }
}

/**
 * Composes the dialog only when attendanceInfo, its dayOfTheWeekDtoList and an entry with isToday
 * == true all exist. Otherwise nothing is shown, and onDismiss is not called from here.
 */
@Composable
fun ObreToAttendanceDialog(
    data: ObreToMissionListModel.Data? = null,
    onDismiss: () -> Unit = {},
) {
    val atd = data?.attendanceInfo ?: return
    val obreToViewModel = LocalObreTo.current
    val context = LocalContext.current

    val dayList = atd.dayOfTheWeekDtoList ?: return
    val today = dayList.find { it.isToday == true } ?: return
    // Attendance counts as still possible unless today's statusCode maps to StampStateA. A null
    // statusCode gives false, so the button takes the completed look and ignores taps. true is
    // passed directly, matching the isToday of the entry found above.
    val canAttend = today.statusCode?.let { StampStateMapper.mapStampState(true, it) != StampStateA } ?: false

    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .widthIn(max = 328.dp)
                .background(Color.White, RoundedCornerShape(15.dp))
        ) {
            Spacer(Modifier.height(24.dp))

            Row(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "출석체크 미션",
                    color = AppColors.paletteColor10,
                    fontSize = dpToSp(20),
                    fontWeight = FontWeight(700)
                )

                // The weighted spacer pushes the close icon to the row's end.
                Spacer(Modifier.weight(1f))

                // clickableNoRipple comes before padding, so the whole 24dp box takes taps while
                // the icon is drawn 4.6dp inside it.
                Image(
                    painter = painterResource(R.drawable.vector_close_black1),
                    contentDescription = stringResource(R.string.tts_close),
                    modifier = Modifier
                        .size(24.dp)
                        .clickableNoRipple { onDismiss() }
                        .padding(4.6f.dp)
                )
            }

            Spacer(Modifier.height(24.dp))

            HorizontalDivider(thickness = 1.dp, color = AppColors.paletteColor58)

            Spacer(Modifier.height(20.dp))

            // mergeDescendants with the tts_obreto_attendance_info string makes the row one
            // accessibility node. Both images pass null descriptions, so they add nothing of their
            // own.
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .semantics(mergeDescendants = true) {
                        contentDescription = context.getString(R.string.tts_obreto_attendance_info)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.obreto_attendance_info),
                    contentDescription = null,
                    modifier = Modifier.size(181.dp, 48.dp),
                    contentScale = ContentScale.Fit
                )

                Spacer(Modifier.weight(1f))

                Image(
                    painter = painterResource(R.drawable.obreto_attendance_calendar),
                    contentDescription = null,
                    modifier = Modifier.size(58.dp)
                )
            }

            Spacer(Modifier.height(28.dp))

            (0..2).forEach { row ->
                Spacer(Modifier.height(12.dp))
                // Each of the three rows reads dayList at index row * 3 + col, so row 1, col 2
                // reads index 5. Entries past index 8 are never shown. Missing entries become
                // Spacers of the same size, so the columns keep equal widths.
                Row(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    (0..2).forEach { col ->
                        val idx = row * 3 + col
                        dayList.getOrNull(idx).let {
                            // weight(1f) splits the row width evenly among the three cells after
                            // the two 6dp gaps, and sizeIn keeps each at least 92dp wide and tall.
                            // The filler Spacer and ObreToAttendanceDay share this modifier.
                            val modifier = Modifier
                                .sizeIn(minWidth = 92.dp, minHeight = 92.dp)
                                .weight(1f)

                            if (it == null) {
                                Spacer(modifier)
                            } else {
                                ObreToAttendanceDay(it, modifier)
                            }
                        }
                        // Gaps go only between columns 0–1 and 1–2, never after the last cell.
                        if (col < 2) {
                            Spacer(Modifier.width(6.dp))
                        }
                    }
                }
            }

            Spacer(Modifier.height(24.dp))

            val disabledBgColor = AppColors.paletteColor58
            // The disabled background reuses paletteColor58, the same color as the header divider.
            val bgColor = if (canAttend) AppColors.paletteColor10 else disabledBgColor
            val textColor = if (canAttend) AppColors.paletteColor69 else AppColors.paletteColor39
            val buttonText = if (canAttend) {
                "출석체크하고 스탬프 받기"
            } else {
                "출석 완료! 내일 또 만나요"
            }

            // The handler is wrapped by AppHelpers.throttle with 1000L. It sends missionNumber
            // (default 0), the "ACCM" type, today's stampCount (default 0) and date (default
            // empty). onSuccess first requests the missions again, then sends
            // "attend_mission_completed" with the same date and count defaults. No failure
            // callback is passed.
            val onAttendanceButtonClick = AppHelpers.throttle(1000L) {
                obreToViewModel.completeAttendance(
                    data.missionNumber ?: 0,
                    "ACCM",
                    today.stampCount ?: 0,
                    today.date ?: "",
                    onSuccess = {
                        obreToViewModel.requestObreToMissions()

                        StampNavigator.sendBrazeTaxonomy(context, "attend_mission_completed",
                            JSONObject().apply {
                                put("attendDate", today.date ?: "")
                                put("accmStampCount", today.stampCount ?: 0)
                            }
                        )
                    }
                )
            }

            // The click modifier is attached only when canAttend, so the completed button still
            // draws but does nothing on tap. It comes after width and height, so the whole 288 by
            // 50dp area is the touch target.
            Box(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 20.dp)
                    .width(288.dp)
                    .height(50.dp)
                    .then(
                        if (canAttend) {
                            Modifier.clickableNoRipple { onAttendanceButtonClick() }
                        } else {
                            Modifier
                        }
                    )
                    .background(bgColor, RoundedCornerShape(8.dp))
                    .padding(start = 20.dp, end = 20.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = buttonText,
                    color = textColor,
                    fontSize = dpToSp(14),
                    fontWeight = FontWeight(700)
                )
            }
        }
    }
}
