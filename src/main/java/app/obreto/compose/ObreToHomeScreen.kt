/*
 * Composes the stamp home as one lazy list. A header item holds four entry rows that call navigate
 * with their route, and one row follows per mission from the view model's configFlow. The view
 * model comes from LocalObreTo, and its refreshAll runs in a LaunchedEffect. Each mission row
 * opens its link through StampNavigator with the composition's context, and the mission dialog
 * host is composed after the list.
 */
package app.obreto.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.obreto.LocalObreTo
import app.obreto.StampNavigator
import app.obreto.dialog.MissionDialogHost
import app.util.AppColors
import app.util.clickableNoRipple
import com.renlavel.R
import com.renlavel.on.retrofit.model.ObreToMissionListModel

/**
 * The stamp home: the entries to the exchange offices, the purchase stamps and the attendance
 * screen, then the member's missions. The data is loaded once when the home is first shown.
 */
@Composable
internal fun ObreToHomeScreen(navigate: (NavRoute) -> Unit) {
    val vm = LocalObreTo.current
    val context = LocalContext.current

    // Keyed on Unit, the effect runs once each time this screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        vm.refreshAll()
    }

    // Collection pauses while the lifecycle is below STARTED and resumes when it is back at
    // STARTED or above.
    val missionModel by vm.configFlow.collectAsStateWithLifecycle()
    // A null model, or any model that is not an ObreToMissionListModel, gives an empty list, so
    // only the header item shows.
    val missions = (missionModel as? ObreToMissionListModel)?.data.orEmpty()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // The entries and the mission title share one item, so they scroll away together ahead of
        // the missions.
        item {
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                HomeEntry(stringResource(R.string.obreto_home_exchange_fix)) { navigate(NavRoute.ExchangeFix) }
                HomeEntry(stringResource(R.string.obreto_home_exchange_random)) { navigate(NavRoute.ExchangeRandom) }
                HomeEntry(stringResource(R.string.obreto_home_purchase_stamp)) { navigate(NavRoute.PurchaseStamp) }
                HomeEntry(stringResource(R.string.obreto_home_attendance)) { navigate(NavRoute.AttendanceScreen) }
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.obreto_home_mission_title),
                    color = AppColors.paletteColor10,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )
            }
        }
        items(missions) { mission ->
            MissionRow(mission) {
                // A mission with a link opens it; the others have nothing to open.
                StampNavigator.openLink(context, mission.linkUrl, mission.linkType)
            }
        }
    }

    MissionDialogHost(vm)
}

/** Light grey outline of an entry. */
private val EntryBorder = Color(0xFFDDDDDD)

/** Stamp count of a mission still to do. */
private val StampHighlight = Color(0xFFE5004F)

/**
 * The outer 4.dp vertical padding comes before the border, so it spaces the rows outside the
 * outline. The inner padding comes after clickableNoRipple, so it stays inside the click area.
 */
@Composable
private fun HomeEntry(label: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .border(1.dp, EntryBorder, RoundedCornerShape(8.dp))
            .background(AppColors.paletteColor69, RoundedCornerShape(8.dp))
            .clickableNoRipple { onClick() }
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, color = AppColors.paletteColor10, fontSize = 15.sp)
    }
}

/**
 * A mission counts as done only when stampStatusCode is exactly "CMPT". A done mission shows the
 * done text in the normal colour; any other shows its stamp count in StampHighlight, with a null
 * count shown as 0.
 */
@Composable
private fun MissionRow(mission: ObreToMissionListModel.Data, onClick: () -> Unit) {
    val done = mission.stampStatusCode == "CMPT"
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableNoRipple { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column the width left over after the stamp label, which keeps
        // the label at the right edge.
        Column(modifier = Modifier.weight(1f)) {
            // The title falls back to missionName, and to an empty string when both are null.
            Text(
                text = mission.missionTitle ?: mission.missionName.orEmpty(),
                color = AppColors.paletteColor10,
                fontSize = 15.sp
            )
            // A null description leaves out the second line entirely.
            mission.missionDescription?.let {
                Text(text = it, color = AppColors.paletteColor10, fontSize = 13.sp)
            }
        }
        Text(
            text = if (done) stringResource(R.string.obreto_home_mission_done)
            else stringResource(R.string.obreto_home_mission_stamps, mission.stampCount ?: 0),
            color = if (done) AppColors.paletteColor10 else StampHighlight,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp
        )
    }
}
