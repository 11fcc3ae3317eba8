/*
 * Draws a full-width logout bar whose inner rounded button sends an analytics event through
 * LotteScreenLogger and then calls the optional callback.
 */
package velrito.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.util.AppColors
import app.util.clickableNoRipple
import app.util.dpToSp
import com.renlavel.on.velrito.LotteScreenLogger

@Composable
fun LogoutButton(onClick: (() -> Unit)? = null){

        // LocalContext can only be read during composition, so the context is captured here for
        // the click lambda to pass to the logger.
        val context = LocalContext.current


        // A 102dp strip centres a 38dp button inset 16dp on each side.
        Box(Modifier.fillMaxWidth().height(102.dp).background(AppColors.paletteColor65),contentAlignment = Alignment.Center){
            // The event is sent before onClick, so a tap is logged even when onClick is null.
            Box(
                Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(38.dp).background(
                    AppColors.paletteColor69,RoundedCornerShape(4.dp)
                ).clickableNoRipple(onClick= {

                    LotteScreenLogger.sendEvent(context,"mlt_logout","mlt_logout_select")
                    onClick?.invoke()
                }),
                contentAlignment = Alignment.Center

            ){
                Text("로그아웃",fontSize = 13.dpToSp(), color = AppColors.paletteColor38)
            }
        }


    }
