/*
 * Shows a full-screen Compose popup for switching malls, built from a list of mall items passed in
 * the intent. A tap on an entry opens the matching landing screen. onCreate reads the list, the
 * selected mall number and the analytics content type and group from intent extras.
 * populateMallList then splits the list into one header item (mainMallData) and the rows in
 * mallMoveItems, each converted by toMallMoveData with a bound tap action. Every tap logs a
 * select-content event through logContentSelect, then builds a Mover.Params for Mover.openLanding
 * and usually finishes the activity.
 */
package com.renlavel.on.main.mallmove

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.dialog.MainMallItem
import com.renlavel.on.main.dialog.MallPopupItem
import com.renlavel.on.main.dialog.OtherAppItem
import com.renlavel.on.main.dialog.SubMallItem
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.helper.BackgroundRes
import mall.config.MallConfig
import link.LinkType
import app.logging.Log2
import app.logging.ThrowableUtils
import app.header.MallType
import app.dialog.MallPopupHelper
import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.theme.PretendardTheme
import app.util.AppLauncher
import app.util.dpToSp
import app.webview.WebUrls.INSTANCE as WebUrls

/**
 * All screen state is kept in plain fields, not Compose state, so the composables show these
 * fields as they are at first composition, and later changes to them do not trigger recomposition.
 */
class MallMoveActivity : ComponentActivity() {
    // 메인몰 데이터
    private var mainMallData: MallMoveIntigrationData? = null
    /**
     * Application-wide holder whose clearMall and switchMall are called before navigating. It is
     * null when the application context is not LotteOnApplication, and then those safe calls are
     * skipped.
     */
    private var mallStateHolder: AppLaunchState? = null
    private var mallRepository: ConfigPrefStore? = null
    /**
     * Mall number the popup was opened from. A main-mall row with the same mallNo is drawn
     * highlighted, and the value "1" also adds the spacer and check icon around the logo.
     */
    private var selectedMallNo: String? = null

    /**
     * Optional analytics overrides from the intent; when either is null, logContentSelect uses its
     * defaults.
     */
    private var contentType: String?= null
    private var contentGroup: String?= null
    /**
     * Row order: main malls after the first come first, then sub-mall and other-app items in their
     * original relative order.
     */
    private var mallMoveItems = mutableListOf<MallMoveIntigrationData>()


    // 몰무브 아이템 변환
    private fun toMallMoveData(data: MallPopupItem): MallMoveIntigrationData? {
        // Maps each popup item type to the row model, with a fixed first constructor argument and
        // the action its tap should run. Any other MallPopupItem subtype gives null, and the
        // callers drop it.
        return when (data) {
            is MainMallItem -> {
                // Only main-mall rows can be highlighted. isCheckBackground is true when this is
                // the mall the popup was opened from, and only then does MallList use bgColor and
                // textColor.
                MallMoveIntigrationData(
                    "fc_act_wing_main_2",
                    name = data.name,
                    mallNo = data.mallNo,
                    iconUrl = data.iconUrl,
                    webUrl = data.webUrl,
                    mallMoveInvoker = ::mainMallMoveAction,
                    isCheckBackground = selectedMallNo == data.mallNo,
                    bgColor = data.bgColor,
                    textColor = data.textColor
                )
            }
            is SubMallItem -> {
                // Sub-mall rows carry a web URL and are never highlighted.
                MallMoveIntigrationData(
                    "fc_act_wing_sub_two_2",
                    name = data.name,
                    mallNo = data.mallNo,
                    iconUrl = data.iconUrl,
                    webUrl = data.webUrl,
                    mallMoveInvoker = ::subMallMoveAction,
                    isCheckBackground = false
                )
            }
            is OtherAppItem -> {
                // Other-app rows carry no mallNo or webUrl. Their action launches another app from
                // packageName, schemeName and targetUrl.
                MallMoveIntigrationData(
                    "fc_act_wing_sub_one_2",
                    name = data.name,
                    iconUrl = data.iconUrl,
                    packageName = data.packageName,
                    schemeName = data.schemeName,
                    targetUrl = data.targetUrl,
                    mallMoveInvoker = ::otherMallMoveAction,
                    isCheckBackground = false
                )
            }
            else -> null
        }
    }

    /**
     * Logs the tap first, and does nothing further when mallNo is null or empty. Otherwise it
     * routes by mall number and then finishes, even for numbers with no matching branch, so such a
     * tap only closes the popup.
     */
    private fun mainMallMoveAction(mainMallData : MallMoveIntigrationData?) {
        logContentSelect(mainMallData?.name?:"")
        if (mainMallData?.mallNo?.isNotEmpty() == true) {
            when(mainMallData.mallNo) {
                "4","1","2"-> {
                    // For these numbers, navigation happens only if MallConfig.idToMall has an
                    // entry. The mall state is cleared and the choice saved through
                    // MallPopupHelper before the home screen opens.
                    if (MallConfig.idToMall[mainMallData.mallNo] != null) {
                        mallStateHolder?.clearMall()
                        MallPopupHelper.saveMallPopupInfo(this, (mainMallData.mallNo ?: return))
                        MallConfig.idToMall[mainMallData.mallNo]?.let {
                            openHomeMall(it.mallNo)
                        }
                    }
                }
                "9"-> {
                    mainMallData.webUrl
                    // Switches the mall type, then opens the web home at WebUrls.mallUrl without
                    // the bottom tab bar and with a dedicated status-bar drawable.
                    mallStateHolder?.switchMall(MallType.LOTTE_TOY)
                    val params = Mover.Params(this, LinkType.HOME_WEB).apply {
                        webUrl = WebUrls.mallUrl
                        hasBottomTapBar = false
                        statusBarColor = BackgroundRes.DrawableId(R.drawable.bg_main_header_gradation_toysrus)
                    }
                    Mover.openLanding(params)
                }
                else-> { }
            }
            finish()
        }
    }

    /**
     * Opens the native home landing for a mall number; a null number becomes an empty string
     * through orEmpty. Callers decide whether to finish afterwards.
     */
    private fun openHomeMall(mallNo : String?) {
        val params = Mover.Params(this, LinkType.HOME).apply {
            this.mallNo = mallNo.orEmpty()
        }
        Mover.openLanding(params)
    }

    /**
     * Unlike the other actions this one never finishes the activity, so the popup stays behind the
     * launched app. An empty or missing packageName only logs the tap.
     */
    private fun otherMallMoveAction(otherMallData: MallMoveIntigrationData?) {
        logContentSelect(otherMallData?.name?:"")
        if(otherMallData?.packageName?.isNotEmpty() == true) {
            // The launch is posted to the main looper 100 ms later, after the click handler has
            // returned. Null fields of the captured row fall back to empty strings.
            Handler(Looper.getMainLooper()).postDelayed({
                AppLauncher.launchAppWithScheme(
                    this@MallMoveActivity,
                    otherMallData?.packageName ?: "",
                    otherMallData?.schemeName ?: "",
                    otherMallData?.targetUrl ?: ""
                )
            }, 100)
        }
    }

    // 첫 메인몰은 mainMallData로, 나머지 메인몰과 서브몰/외부앱은 목록에 추가
    private fun populateMallList(listItem: ArrayList<MallPopupItem>) {
        // Two passes fix the row order. The first pass takes the first main mall as the header and
        // appends later main malls; the second appends sub-mall and other-app items. Example: [Sub
        // A, Main X, Other B, Main Y] gives header X and rows [Y, A, B]. This relies on onCreate
        // resetting mainMallData to null beforehand.
        for (item in listItem) {
            when (item) {
                is MainMallItem -> {
                    // 메인 설정
                    if (mainMallData == null) {
                        mainMallData = toMallMoveData(item)
                        continue
                    } else {
                        // 서브몰 설정
                        toMallMoveData(item)?.let { mallMoveItems.add(it) }
                    }
                }
                else -> {}
            }
        }

        for (item in listItem) {
            when (item) {
                is SubMallItem -> {
                    toMallMoveData(item)?.let { mallMoveItems.add(it) }
                }
                is OtherAppItem -> {
                    toMallMoveData(item)?.let { mallMoveItems.add(it) }
                }
                else -> {}
            }
        }
    }


    /**
     * Sends a select-content analytics event whose content name is
     * MallPopupHelper.getLayerPrefix() followed by the given title, such as a mall name or
     * "close".
     */
    private fun logContentSelect(layerTitle : String){
        // When the intent gave no content type or group, this falls back to
        // MallPopupHelper.getHeaderMainTag() and "메인".
        LotteScreenFA.Builder()
            .setContextForBuilder(this)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
            .setContentType(contentType?:MallPopupHelper.getHeaderMainTag())
            .setContentName(MallPopupHelper.getLayerPrefix() + layerTitle)
            .setContentGroup(contentGroup?:"메인")
            .build()
            .sendFirebaseEvent()
    }

    /**
     * Logs the tap, then navigates only when webUrl is non-empty, and finishes afterwards. A row
     * without webUrl only logs.
     */
    private fun subMallMoveAction(webMallData: MallMoveIntigrationData?) {

        logContentSelect(webMallData?.name?:"")

        if(webMallData?.webUrl?.isNotEmpty() == true){
            // A fixed display name, not mallNo, selects this branch. It opens the same web home as
            // mall number "9" in mainMallMoveAction.
            if(webMallData.name == "토이저러스") {
                mallStateHolder?.switchMall(MallType.LOTTE_TOY)
                val params = Mover.Params(this, LinkType.HOME_WEB).apply {
                    webUrl = WebUrls.mallUrl
                    hasBottomTapBar = false
                    statusBarColor = BackgroundRes.DrawableId(R.drawable.bg_main_header_gradation_toysrus)
                }
                Mover.openLanding(params)
            }else {
                // Mall number "1" goes to the native home with the row's webUrl attached, after
                // clearing the mall state and saving the choice. If MallConfig.idToMall has no
                // entry nothing opens, yet the activity still finishes. Every other number opens
                // the URL in a webview, with targetLinkType taken from oputTgtCd.
                when (webMallData.mallNo) {
                    "1" -> {
                        mallStateHolder?.clearMall()
                        MallPopupHelper.saveMallPopupInfo(this, (webMallData.mallNo
                            ?: return))
                        MallConfig.idToMall[webMallData.mallNo]?.let {
                            val params = Mover.Params(this, LinkType.HOME).apply {
                                mallNo = it.mallNo
                                webUrl = webMallData.webUrl
                            }
                            Mover.openLanding(params)
                        }
                    }
                    else -> {
                        val params = Mover.Params(this, LinkType.WEBVIEW).apply {
                            webUrl = webMallData.webUrl
                            targetLinkType = webMallData.oputTgtCd
                        }
                        Mover.openLanding(params)
                    }
                }
            }
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, true)

        try {
            // If requesting portrait throws IllegalStateException, the error is logged and setup
            // continues without the orientation lock.
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (exception: IllegalStateException) {
            Log2.error("EXCEPTION", ThrowableUtils.getStackTraceString(exception))
        }
        // Fades the popup in with no exit animation for the screen below. The matching fade-out is
        // set in onPause.
        overridePendingTransition(R.anim.alpha_mall_move_screen_fadein, 0)


        // Both are taken from the application object with safe casts, so under another Application
        // class they stay null.
        mallStateHolder = (applicationContext as? LotteOnApplication)?.mainProperty
        mallRepository = (applicationContext as? LotteOnApplication)?.configValue

        intent.apply {


            val argMallPopupList = getParcelableArrayListExtra<MallPopupItem>(MallPopupHelper.getMallDataKey())
            selectedMallNo = getStringExtra(MallPopupHelper.getMallHeaderKey())

            contentType = getStringExtra(MallPopupHelper.getMallContentTypeKey())
            contentGroup = getStringExtra(MallPopupHelper.getMallContentGroupKey())


            // Without the list extra, nothing is populated: the logo gets no icon URL and
            // MallMovePopup draws no row list. With it, both fields are reset first so a new list
            // never merges with leftover items.
            argMallPopupList?.let {
                mallMoveItems.clear()
                mainMallData = null
                populateMallList(it)
            }
        }

        setContent {
            PretendardTheme {
                MallMovePopup()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // The fade-out is set only when the activity is finishing, so pausing for other reasons,
        // such as launching an external app, keeps the default transition.
        if (this@MallMoveActivity.isFinishing) {
            overridePendingTransition(0, R.anim.alpha_mall_move_screen_fadeout)
        }
    }

    /**
     * Shows the idle animation until the button is tapped. The tap sets isClose, logs "close" and
     * swaps in the close animation, whose progress advances only while isClose is true.
     */
    @Composable
    fun CloseButton() {
        val isClose = remember{ mutableStateOf(false) }
        val buttonReadyLottie = rememberLottieComposition(LottieCompositionSpec.Asset("mall_move_start.json"))

        val buttonCloseLottie = rememberLottieComposition(LottieCompositionSpec.Asset("mall_move_close.json"))
        val progress by animateLottieCompositionAsState(buttonCloseLottie.value, isPlaying = isClose.value)

        // 닫기 애니메이션이 일정 부분 진행되면 화면 종료
        if(progress > 0.7f) {
            this@MallMoveActivity.finish()
        }

        // Accessibility
        val accessibilityCloseButton = stringResource(R.string.tts_close)

        // Tapping calls logContentSelect here without finishing; finishing happens only through
        // the progress check above.
        if(!isClose.value) {
            LottieAnimation(
                buttonReadyLottie.value,
                modifier = Modifier
                    .size(60.dp)
                    .semantics(mergeDescendants = false)
                    {
                        contentDescription = accessibilityCloseButton
                        role = Role.Button
                    }
                    .clickable(onClickLabel = accessibilityCloseButton) {
                        isClose.value = true
                        logContentSelect("close")
                    },
            )
        }else{
            // The playing close animation has no click handler and is hidden from accessibility
            // services, so a second tap cannot log again.
            LottieAnimation(
                buttonCloseLottie.value,
                { progress },
                modifier = Modifier
                    .size(60.dp)
                    .clearAndSetSemantics { /** Accessibility false */ }

            )
        }

    }

    /**
     * Shows the header mall icon from mainMallData, with a local drawable as placeholder. Tapping
     * it logs and opens that mall's home but, unlike the rows, does not finish the popup.
     */
    @Composable
    fun LogoImage() {
        // Accessibility
        val accessibilityLogo = stringResource(R.string.tts_header_logo_lotteon_button)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When selectedMallNo is "1", a 40 dp spacer on the left and a 32 dp check icon (10 dp
            // padding plus 22 dp size) on the right are added as a pair.
            if (selectedMallNo == "1") {
                Spacer(modifier = Modifier.size(40.dp))
            }
            AsyncImage(
                model = mainMallData?.iconUrl,
                contentDescription = accessibilityLogo,
                modifier = Modifier
                    .width(140.dp)
                    .height(45.dp)
                    .clickable {
                        logContentSelect(mainMallData?.name?:"")
                        mainMallData?.mallNo?.let {
                            openHomeMall(it)
                        }
                    },
                placeholder = painterResource(id = R.drawable.mall_move_title_on),
                contentScale = ContentScale.FillWidth,
                alignment = Alignment.Center,
            )
            if (selectedMallNo == "1") {
                Image(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .size(22.dp)
                        .clearAndSetSemantics {
                            /** Accessibility false */
                        },
                    painter = painterResource(id = R.drawable.mall_move_title_check_icon),
                    contentDescription = null,
                )
            }
        }
    }

    /**
     * Row colours come from the row's own strings only when isCheckBackground is true; weight is
     * also bold only then. Otherwise, or when a string is missing or fails to parse, the row is
     * transparent with white text.
     */
    @Composable
    fun MallList(list: List<MallMoveIntigrationData>, modifier : Modifier) {
        LazyColumn(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            contentPadding = PaddingValues(vertical = 39.dp),
            verticalArrangement = Arrangement.spacedBy(11.dp),
        ) {

            items(list) { item ->
                val backgroundColor =
                    (if (item.isCheckBackground) item.bgColor?.parseColorOrNull() else null) ?: Color.Transparent

                val textColor =
                    (if (item.isCheckBackground) item.textColor?.parseColorOrNull() else null) ?: Color.White

                Box(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .background(color = backgroundColor, shape = RoundedCornerShape(20.dp))
                        .wrapContentSize(align = Alignment.Center)
                        .clickable {
                            // Calls the action bound in toMallMoveData and passes the row itself,
                            // so the action sees the same fields the row shows.
                            item.mallMoveInvoker?.invoke(item)
                        }
                        .semantics(mergeDescendants = false)
                        {
                            // The Box carries the spoken label and the button role. The Text
                            // inside clears its own semantics, so the name is not read twice.
                            contentDescription = "${item.name}"
                            role = Role.Button
                        }
                        ,
                    contentAlignment = Alignment.TopStart
                ) {
                    item.name?.let {
                        Text(
                            text = it,
                            modifier = Modifier.clearAndSetSemantics { /** Accessibility false */ },
                            color = textColor,
                            fontSize = dpToSp(20),
                            fontWeight = if (item.isCheckBackground) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
            }
        }
    }

    /**
     * Stacks logo, divider, row list and close button from top to bottom. The list gets
     * weight(1f), so it fills the space between divider and button and scrolls when longer.
     */
    @Composable
    fun MallMovePopup() {
        Column(
            modifier = Modifier
                .systemBarsPadding()
                .fillMaxSize()
                .padding(start = 30.dp, top = 36.dp, end = 30.dp, bottom = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            LogoImage()

            TabRowDefaults.Divider(
                modifier = Modifier
                    .padding(top = 36.dp),
                color = Color.White,
            )
            // With no rows the LazyColumn is left out, and the close button follows the divider
            // after only the 30 dp spacer.
            if (mallMoveItems.size > 0) {
                MallList(mallMoveItems, modifier = Modifier.fillMaxSize().weight(1f))
            }

            Spacer(modifier = Modifier.size(30.dp))

            // MallMoveCloseButton
            CloseButton()
        }
    }

    /**
     * Parses with android.graphics.Color.parseColor and returns null for null input or any string
     * it rejects. For example, "#80FF0000" gives half-transparent red, while "abc" gives null. It
     * is declared inside the activity, so only this class can use it.
     */
    fun String?.parseColorOrNull(): Color? {
        if (this == null) return null
        return runCatching { Color(android.graphics.Color.parseColor(this)) }.getOrNull()
    }

}
