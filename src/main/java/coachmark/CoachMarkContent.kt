/*
 * Shows a full-screen coach mark overlay whose body depends on the target's division code: an
 * image file or a Lottie animation file, both resolved through COACH with the current context.
 * onClose gets true when the content finishes by itself, two seconds after the image loads or when
 * the animation reaches its end. It gets false when the background or the close button is tapped,
 * or when the code is unknown.
 */
package coachmark

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import app.logging.Log2
import app.util.AppColors
import app.util.clickableNoRipple
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.renlavel.R
import com.renlavel.on.retrofit.model.Preload.PreloadModule.DpLnkDpTgtSet
import com.renlavel.on.retrofit.model.PreloadConstants.COACH
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

@Composable
fun CoachMarkActivityContent(jsn: DpLnkDpTgtSet.DtgtJsn, onClose : (Boolean) -> Unit) {
    // Both files are resolved on every composition, whichever branch is then drawn.
    var lottieFile =  COACH.coachMarkLottieFile(LocalContext.current)
    var imageFile = COACH.coachMarkImageFile(LocalContext.current)

    Box (
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.paletteColor23)
            .clickableNoRipple {
                onClose(false)
            },
        contentAlignment = Alignment.TopStart
    ) {
        when (jsn.dtgtDvsCd) {
            "IMG" -> CoachMarkImage(imageFile, onClose, jsn.imgAltCnts.orEmpty())
            "TXT" -> CoachMarkLottie(lottieFile, onClose)
            else -> onClose(false)
        }

        // Drawn last so it sits above the content inside the Box.
        Close(onClose)
    }
}

@Composable
fun BoxScope.Close(onClose : (Boolean) -> Unit) {
    // The outer padding places the button, size makes a 32dp tap target, and the inner 6dp padding
    // shrinks the drawn icon to 20dp.
    Image(
        painter = painterResource(id = R.drawable.vector_coach_close),
        contentDescription = stringResource(R.string.tts_close_text),
        modifier = Modifier
            .padding(top = 20.dp, end = 20.dp)
            .size(32.dp)
            .clickableNoRipple({
                Log2.log("CoachMarkActivityContent - close button clicked")
                onClose(false)
            })
            .padding(6.dp)
            .align(Alignment.TopEnd)
    )
}

@Composable
fun CoachMarkImage(file: File, onDelayEnd : (Boolean) -> Unit, contentDescription: String) {

    // The delay runs in this composable's scope, so it is cancelled if the image leaves
    // composition before two seconds pass.
    val coroutineScope = rememberCoroutineScope()
    Image(
        painter = rememberAsyncImagePainter(model = file, onSuccess = {
            coroutineScope.launch {
                delay(2000) // 2초 후에 호출
                onDelayEnd(true)
            }
        }),
        contentDescription = contentDescription,
        modifier = Modifier.fillMaxSize()
    )
}

@Composable
fun CoachMarkLottie(file: File, onFinished : (Boolean) -> Unit) {
    // The whole file is read synchronously as text on each recomposition and passed as a JSON
    // string spec.
    val fileText = file.readText()
    val animateComposable = rememberLottieComposition(LottieCompositionSpec.JsonString(fileText))
    val progress by animateLottieCompositionAsState(
        composition = animateComposable.value
    )

    // Restarts on each progress change; with the default single iteration, progress reaches 1
    // once, at the end of the animation.
    LaunchedEffect(progress) {
        if (progress >= 1.0f)
            onFinished(true)
    }

    LottieAnimation(
        composition = animateComposable.value,
        progress = {
            progress
        },
        modifier = Modifier
            .fillMaxSize()
    )
}
