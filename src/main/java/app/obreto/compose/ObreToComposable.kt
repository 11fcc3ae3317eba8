/*
 * Builds the stamp-exchange screen shell. ObreToMainComposable wraps a NavHost with no transitions
 * in a Scaffold. The top bar stacks a sub header, a balance row chosen by route and a rotating
 * notice board, and the bottom bar and share button follow the current route and a nested-scroll
 * offset. It hands the view model's navigation callbacks lambdas that drive the NavController.
 * After the Scaffold it emits, in order, the Lottie overlays, a loading cover, a finish-error
 * dialog and the tutorial. All state is collected from flows on LocalObreTo.current with
 * collectAsStateWithLifecycle, which the balance rows and notice board read as well.
 */
package app.obreto.compose

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.renlavel.R
import com.renlavel.on.application.LotteOnApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import actionbar.OnBottomTabBar as ActionBar
import actionbar.ActionBarController
import app.main.BottomTabBar
import app.main.BottomTabController
import app.util.AppColors
import app.util.clickableNoRipple
import app.util.ComposableUtil.contentDescription
import app.util.dpToSp
import app.util.ComposableUtil.ttsHidden as excludeFromAccessibility
import extensions.orDefault
import app.util.ComposableUtil.contentDescription as screenDescription
import app.util.vibrate
import app.obreto.dialog.ObreToDialogNormalText
import app.list.nullIfEmpty as emptyToNull
import app.list.isAccessibilityEnabled
import coil.compose.AsyncImage as UrlImage
import app.obreto.StampNavigator
import app.obreto.LocalObreTo
import mall.config.MallConfig
import app.subheader.AnimatedCountText
import app.subheader.SubHeader as LStampSubHeader
import app.subheader.SubHeaderData
import app.link.openLink

/**
 * Routes on which the bottom bar and the share button are left out; getPageType maps exactly these
 * four routes to StampAndPoint as well.
 */
val bottomBarHiddenRoutes = setOf(
    NavRoute.ExchangeFix.route,
    NavRoute.ExchangeRandom.route,
    NavRoute.ExchangeRandomWinText.route,
    NavRoute.ExchangeRandomGet.route
)

/**
 * Plays the shared asset once while showLottieOnce is true and calls emitPending when it finishes.
 * The early return drops the remembered composition and progress while the flag is false, so the
 * next time it turns true the animation starts again from the beginning.
 */
@Composable
fun ToLPointLottieOneShot() {

    val viewModel = LocalObreTo.current

    val isLottieVisible by viewModel.showLottieOnce.collectAsStateWithLifecycle()

    if(!isLottieVisible) return

    val composition by rememberLottieComposition(StampNavigator.ExchangeConfig.ExchangeAssets.toLpoint)
    val progress by animateLottieCompositionAsState(composition)

    // Keyed on progress, so this effect restarts on every frame value but acts only on the final
    // value 1f. Because the key stays 1f once reached, emitPending runs once per playthrough.
    LaunchedEffect(progress) {
        if(progress == 1f) {
            viewModel.emitPending()
        }
    }
    ToLPointLottie(composition = composition, progress = progress)
}

/**
 * Looping variant that is shown while isLottiePlaying is true and shares the asset and layout of
 * the one-shot version through ToLPointLottie. Both can be composed at once if both flags are
 * true.
 */
@Composable
fun ToLPointLottieInfinite() {

    val animatedMode by (LocalObreTo.current).isLottiePlaying.collectAsStateWithLifecycle()

    if(!animatedMode)  return

    val composition by rememberLottieComposition(StampNavigator.ExchangeConfig.ExchangeAssets.toLpoint)
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    ToLPointLottie(composition = composition, progress = progress)
}

/**
 * Full-screen tutorial overlay for one step. "step1" has two phases: the first tap only switches
 * to a static second image, and a tap on that image calls onClick. Other steps show a static image
 * whose tap calls onClick directly. Nothing is drawn when getTutorialAsset gives null for the
 * step.
 */
@Composable
fun TutorialScreen(
    step: String,
    onClick: () -> Unit
) {
    // Remembered only while this composable stays in the composition, so the two-phase state of
    // step1 starts over each time the tutorial is shown again.
    val shownOnce = remember { mutableStateOf(false) }
    // Trace for step "step1": the first render has showHomeGuide true and isSecondState false.
    // After one tap shownOnce is true, which gives false and true, and the static image branch
    // below is taken.
    val showHomeGuide = step == "step1" && !shownOnce.value
    val isSecondState = step == "step1" && shownOnce.value

    // The asset is looked up before the second-phase check, so a null asset for "step1" also hides
    // the second image.
    val path = StampNavigator.TutorialAssets.getTutorialAsset(step) ?: return
    val composition by rememberLottieComposition(path)
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )

    // The second phase replaces the animation with a cropped static image whose click goes
    // straight to onClick, ending the step.
    if (isSecondState) {
        Image(
            painter = painterResource(R.drawable.obreto_toturial_home_second),
            contentDescription = stringResource(R.string.obreto_v2_tutorial_step1),
            modifier = Modifier
                .fillMaxSize()
                .clickableNoRipple { onClick() },
            contentScale = ContentScale.Crop
        )
        return
    }

    // Only step1 gets the dim background, behind its animation. The other steps cover the whole
    // area with an image stretched by FillBounds.
    val backgroundModifier = if (step == "step1") Modifier.background(AppColors.dimBackground) else Modifier
    // Steps outside the three listed get an empty screen description.
    val contentDescription = when (step) {
        "step1" -> stringResource(R.string.obreto_v2_tutorial_step1)
        "step2" -> stringResource(R.string.obreto_v2_tutorial_step2)
        "step3" -> stringResource(R.string.obreto_v2_tutorial_step3)
        else -> ""
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(backgroundModifier)
            .screenDescription(contentDescription)
            .clickableNoRipple {
                // While the home guide phase is active, a tap only flips shownOnce; that
                // recomposition then takes the static-image branch above.
                if (showHomeGuide) shownOnce.value = true else onClick()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The composition is loaded for every step, but it is drawn only for step1. "step2" shows
        // the fix image, and any other step shows the random image.
        if (step == "step1")
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        else {
            Image(
                painter = painterResource(
                    if (step == "step2") R.drawable.obreto_toturial_fix
                    else R.drawable.obreto_toturial_random
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

/**
 * Chooses which balance row the top bar shows. A null route, before the graph has a current
 * destination, falls to None.
 */
fun getPageType(route: String?): PointHeaderType = when (route) {
    NavRoute.ExchangeFix.route,
    NavRoute.ExchangeRandom.route,
    NavRoute.ExchangeRandomWinText.route,
    NavRoute.ExchangeRandomGet.route -> PointHeaderType.StampAndPoint
    NavRoute.PurchaseStamp.route -> PointHeaderType.StampOnly
    else -> PointHeaderType.None
}

/**
 * The attendance color is used only when the attendance screen is showing and no dialog event is
 * active. For example, attendance with dialogEvent true still gives paletteColor69.
 */
fun getStampBackgroundColor(isAttendanceScreen: Boolean, dialogEvent: Boolean): Color =
    if (isAttendanceScreen && !dialogEvent) AppColors.attendanceBackground else AppColors.paletteColor69

@Composable
fun ObreToMainComposable(
    subHeaderData: SubHeaderData
) {
    // Remembered for the life of this composable; the navigation callbacks registered below
    // capture it.
    val navController: NavHostController = rememberNavController()
    val context = LocalContext.current

    val viewModel = LocalObreTo.current
    // Evaluated once. If analyticsTracker is null at that moment a new BottomTabController is
    // built, and a later non-null tracker is not picked up.
    val locationState = remember { mutableStateOf(viewModel.analyticsTracker ?: BottomTabController(context)) }
    val actionBarController = remember { ActionBarController(context) }
    // Computed once from the application's main property. A missing property gives mallNo "1",
    // which counts as a fixed type. The renewal layout is refused only when the property exists
    // and renewalSupport is explicitly false; a null flag counts as supported. For example, a null
    // property gives isFixedType true and isRenewalUnsupported false, so the result is true. A
    // mall number that is not "1" and whose code does not match is never renewal.
    val isRenewal = remember {
        val mainProperty = (context.applicationContext as? LotteOnApplication)?.mainProperty
        val mallNo = mainProperty?.mallNo ?: "1"
        val mallType = MallConfig.idToCode[mallNo]
        val isFixedType = mallNo == "1" || mallType == "LTON"
        val renewalSupport = mainProperty?.featureFlag?.renewalSupport
        val isRenewalUnsupported = mainProperty != null && renewalSupport == false
        isFixedType && !isRenewalUnsupported
    }

    // Reading the back stack as state makes the scaffold recompose on every navigation. A null
    // route is not in bottomBarHiddenRoutes, so the bottom bar shows before the first destination.
    val currentEntry = navController.currentBackStackEntryAsState().value
    val currentRoute = currentEntry?.destination?.route
    val showBottomBar = currentRoute !in bottomBarHiddenRoutes
    val isAttendanceScreen = currentRoute == NavRoute.AttendanceScreen.route
    val pageType = getPageType(currentRoute)
    val dialogEvent by viewModel.dialogFlow.collectAsStateWithLifecycle()

    // translationY holds the measured height of the bottom bar, offsetY the accumulated scroll
    // clamped to [-translationY, 0], and isHeaderVisible decides whether the bottom bar and the
    // share icon's offset are applied.
    val translationY = remember { mutableFloatStateOf(0f) }
    val offsetY = remember { mutableFloatStateOf(0f) }
    val isHeaderVisible = remember { mutableStateOf(true) }

    // Each route change clears the scroll offset and shows the bars again, so a new screen never
    // opens with them hidden.
    LaunchedEffect(currentRoute) {
        offsetY.floatValue = 0f
        isHeaderVisible.value = true
    }

    val backgroundColor = getStampBackgroundColor(isAttendanceScreen, dialogEvent)

    // Decided once from the intent extra "extraDesc". Only a value equal to the PurchaseStamp
    // route starts there; a missing extra or a context that is not an Activity starts at Home.
    val startDestination = remember {
        val activity = context as? Activity
        val extratDesc = activity?.intent?.getStringExtra("extraDesc")
        if (extratDesc == NavRoute.PurchaseStamp.route) NavRoute.PurchaseStamp.route else NavRoute.Home.route
    }

    // Hides the bars once the content is scrolled past the bottom bar height
    val scrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Consumes nothing, so child scrolling is unaffected. With a height of 150 and offset
             * 0, an upward delta of -40 gives delta -40, stores -40 and hides the bar. A later +40
             * gives 0 and shows it again. At the clamp of -150, a +10 scroll gives -140, which
             * stays hidden until a full +150 has been scrolled back.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = offsetY.floatValue + available.y
                offsetY.floatValue = delta.coerceIn(-translationY.floatValue, 0f)
                isHeaderVisible.value = delta >= 0f
                return Offset.Zero
            }
        }
    }

    // Registered in the composable body, so every recomposition hands the view model fresh lambdas
    // that capture the current navController and context. Going home always runs resetBeforeHome
    // first.
    viewModel.navigationEvent.setOnGoHome {
        viewModel.resetBeforeHome()
        // When started on PurchaseStamp, Home is pushed and PurchaseStamp is popped inclusively,
        // so back from Home does not return to it. Otherwise the existing Home entry and
        // everything above it are popped, and a fresh Home entry is pushed.
        if (startDestination == NavRoute.PurchaseStamp.route) {
            navController.navigate(NavRoute.Home.route) {
                popUpTo(NavRoute.PurchaseStamp.route) { inclusive = true }
            }
        } else {
            navController.popBackStack(NavRoute.Home.route, true)
            navController.navigate(NavRoute.Home.route)
        }
    }
    viewModel.navigationEvent.setOnBack {
        navController.popBackStack()
        viewModel.refreshAfterBack()
    }
    // The refresh flag is set before refreshAfterBack is called, so it is already true when that
    // call runs.
    viewModel.navigationEvent.setOnBackWithRefresh {
        navController.popBackStack()
        viewModel.setNeedRefresh(true)
        viewModel.refreshAfterBack()
    }
    // Pop-then-navigate replaces the current screen, so back from the new route skips the screen
    // it replaced; the two routes below follow the same pattern.
    viewModel.navigationEvent.setOnGoExchangeRandom {
        navController.popBackStack()
        navController.navigate(NavRoute.ExchangeRandom.route)
    }
    viewModel.navigationEvent.setOnGoExchangeRandomWinText {
        navController.popBackStack()
        navController.navigate(NavRoute.ExchangeRandomWinText.route)
    }
    viewModel.navigationEvent.setOnGoExchangeRandomGet {
        navController.popBackStack()
        navController.navigate(NavRoute.ExchangeRandomGet.route)
    }
    viewModel.navigationEvent.setOnShortVibrate {
        vibrate(context, 70L, 200)
    }
    // Differs from the short vibration only in its first argument to vibrate.
    viewModel.navigationEvent.setOnLongVibrate {
        vibrate(context, 500L, 200)
    }

    // The nested-scroll connection sits on the whole scaffold, so scrolls inside any NavHost
    // destination pass through onPreScroll before reaching the children.
    Scaffold(
        modifier = Modifier
            .systemBarsPadding()
            .nestedScroll(scrollConnection),
        topBar = {
            Column {
                // The attendance screen gets the sub header with its third argument false, and the
                // notice board below is also left out there.
                LStampSubHeader(subHeaderData, backgroundColor, !isAttendanceScreen)
                when (pageType) {
                    PointHeaderType.StampAndPoint -> ObreToPoints()
                    PointHeaderType.StampOnly -> OnlyObreTo()
                    PointHeaderType.None -> {}
                    else -> {}
                }
                if (!isAttendanceScreen) {
                    ObreToNoticeBoard()
                }
            }
        },
        bottomBar = {
            if (showBottomBar && isHeaderVisible.value) {
                // Both bar variants report their measured height into translationY, so the scroll
                // clamp always matches the bar actually laid out.
                if (isRenewal) {
                    ActionBar(bottomTabData = actionBarController,modifier = Modifier.onGloballyPositioned { translationY.floatValue = it.size.height.toFloat() })
                } else {
                    BottomTabBar(bottomTabData = locationState.value ,modifier = Modifier.onGloballyPositioned { translationY.floatValue = it.size.height.toFloat() })
                }
            }
        },
        floatingActionButton = {
            if(showBottomBar && isRenewal) {
                // Shown only on the renewal layout outside hidden routes. Header visibility
                // decides whether the icon gets its extra 4 dp downward offset.
                ShareIcon(subHeaderData.shareEvent, isHeaderVisible.value)
            }
        },
        containerColor = AppColors.paletteColor69
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None },
        ) {
            // The nav graph is given the same start destination that the NavHost uses.
            obreToNavGraph(navController = navController, startDestination = startDestination)
        }
    }

    // Emitted after the Scaffold, in this order: the looping overlay, the one-shot overlay, the
    // loading cover, the error dialog, then the tutorial.
    ToLPointLottieInfinite()
    ToLPointLottieOneShot()

    val homeLoaded by viewModel.isHomeLoaded.collectAsStateWithLifecycle()
    // Covers the screen with the container color until Home reports loaded, and only when Home is
    // the start destination. The empty click handler swallows taps meant for the content
    // underneath.
    if (startDestination == NavRoute.Home.route && !homeLoaded) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.paletteColor69)
                .clickableNoRipple { },
        )
    }

    val showFinishError by viewModel.finishError.collectAsStateWithLifecycle()
    if (showFinishError) {
        // Confirm and dismiss both finish the activity; with a non-Activity context they do
        // nothing.
        val finishActivity = { (context as? Activity)?.finish() }
        ObreToDialogNormalText(
            text = stringResource(R.string.obreto_v2_dialog_finish_error_msg),
            onConfirm = { finishActivity() },
            onDismiss = { finishActivity() }
        )
    }

    val tutorial by viewModel.tutorialState.collectAsStateWithLifecycle()
    // The tutorial state is destructured into a visibility flag and a step string.
    val (isTutorialVisible, tutorialStep) = tutorial
    if (isTutorialVisible) {
        val onTutorialNext = { viewModel.nextTutorial(tutorialStep) }
        // While the tutorial shows, back advances it instead of navigating. On step1 this calls
        // nextTutorial directly, skipping the static second image that a tap would show.
        BackHandler { onTutorialNext() }
        TutorialScreen(step = tutorialStep, onClick = { onTutorialNext() })
    }
}

/**
 * Rotating one-line notice strip built on a pager with Int.MAX_VALUE pages, where the page index
 * modulo the notice count picks the item. With accessibility off it advances itself every 3000 ms
 * and user scrolling is disabled; with accessibility on, auto-advance stops and the user can
 * scroll.
 */
@Composable
fun ObreToNoticeBoard() {

    val noticeItems by (LocalObreTo.current).noticeItems.collectAsStateWithLifecycle()

    val context = LocalContext.current

    val isA11y = context.isAccessibilityEnabled()

    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState { Int.MAX_VALUE }

    if (!isA11y) {
        // Keyed on the current page, so each page the pager settles on schedules the move to the
        // next one.
        LaunchedEffect(key1 = pagerState.currentPage) {
            coroutineScope.launch {
                delay(3000L)
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }

    VerticalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(AppColors.noticeBackground),
        userScrollEnabled = isA11y
    ) { page ->
        val notice = noticeItems?.getOrNull(
            page.mod((noticeItems?.size?.coerceAtLeast(1)).orDefault(1))
        )

        // The divisor is at least 1, so a null or empty list never divides by zero and just yields
        // null, leaving the page blank. With 3 notices, page 7 maps to 7 mod 3 = 1, the second
        // notice.
        notice?.let {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickableNoRipple {
                        // A notice without lnkUrl ignores taps.
                        notice.lnkUrl?.openLink(context)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                UrlImage(
                    model = notice.bckgrndImgUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )

                // Only the first occurrence of boldStr inside notiCtnt gets the highlight color;
                // the font weight is unchanged. For content "Get 500 points today" and boldStr
                // "500 points", the span covers 4 until 14. A boldStr that is not found leaves the
                // text unstyled.
                val text = buildAnnotatedString {
                    append(notice.notiCtnt.orEmpty())
                    val boldText = notice.boldStr.emptyToNull()
                    boldText?.let {
                        notice.notiCtnt?.let { content ->
                            val startIndex = content.indexOf(boldText)
                            if (startIndex >= 0) {
                                addStyle(
                                    style = SpanStyle(color = AppColors.highlight),
                                    start = startIndex,
                                    end = startIndex + boldText.length
                                )
                            }
                        }
                    }
                }
                // Screen readers get the plain content text without styling, and the visible text
                // is cut to one line.
                Text(
                    text = text,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .semantics { contentDescription = notice.notiCtnt.orEmpty() },
                    color = AppColors.paletteColor69,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Tappable point balance that takes half of the balance row. A tap logs an analytics event and
 * then opens the point history path. clearAndSetSemantics replaces the children's semantics with a
 * single button whose description joins the label, the count, "+" when hasMore and the point unit.
 * For example, count 1200 with hasMore gives label+"1200+"+unit.
 */
@Composable
fun RowScope.CurrentLPoint() {

    val context = LocalContext.current
    val lpointUiState by (LocalObreTo.current).lpointState.collectAsStateWithLifecycle()

    Row(
        modifier = Modifier
            .weight(1f)
            .height(50.dp)
            .clickableNoRipple {
                StampNavigator.logEvent(context, "엘스탬프", "stp_header", "stp_mylpoint")
                "/saving/myPoint/pointUsageHistoryList".openLink(context)
            }
            .semantics(mergeDescendants = true) {  }
            .clearAndSetSemantics {
                role = Role.Button
                contentDescription = "${context.getString(R.string.tts_obreto_lpoint)}" +
                        "${lpointUiState.count}" +
                        "${if (lpointUiState.hasMore) "+" else ""}" +
                        "${context.getString(R.string.tts_point)}"
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(R.drawable.icon_obreto_main_lpoint),
            contentDescription = stringResource(R.string.tts_obreto_lpoint),
            modifier = Modifier.size(22.dp)
        )

        Spacer(modifier = Modifier.weight(1f))

        // Animates from the previous count to the current one. usePointBasis is true only when the
        // balance dropped, for example previous 300 and count 250.
        AnimatedCountText(
            point = lpointUiState.previousCount,
            originPoint = lpointUiState.count,
            usePointBasis = lpointUiState.previousCount > lpointUiState.count,
            duration = 1000,
            isMainScreen = true,
            isObreToAnimated = false,
            textSize = dpToSp(16),
            textColor = AppColors.paletteColor10
        )

        // The "+" marks a balance beyond the shown count and sits before the "P" suffix.
        if(lpointUiState.hasMore) {
            Text(
                text = "+",
                color = AppColors.paletteColor10,
                fontWeight = FontWeight(400),
                fontSize = dpToSp(16)
            )
        }

        Text(
            text = "P",
            color = AppColors.paletteColor10,
            fontWeight = FontWeight(400),
            fontSize = dpToSp(16)
        )

        Spacer(modifier = Modifier.width(2.dp))

        Image(
            painter = painterResource(R.drawable.icon_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}

/**
 * Stamp balance that takes the other half of the balance row. It has the same count animation as
 * the point balance but is not clickable. The row carries the whole spoken description, and the
 * visible suffix text is excluded from accessibility so it is not read twice.
 */
@Composable
fun RowScope.CurrentObreTo() {
    val viewModel = LocalObreTo.current
    val obretoUiState by viewModel.obretoState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .weight(1f)
            .height(50.dp)
            .contentDescription(
                "${context.getString(R.string.tts_l_stamp)}" +
                        "${obretoUiState.count}" +
                        "${if (obretoUiState.hasMore) "+" else ""}" +
                        "${context.getString(R.string.velrito_coupon_crry)}"
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(R.drawable.obreto_home_stamp),
            contentDescription = stringResource(R.string.tts_l_stamp),
            modifier = Modifier.size(22.dp)
        )

        Spacer(modifier = Modifier.weight(1f))

        AnimatedCountText(
            point = obretoUiState.previousCount,
            originPoint = obretoUiState.count,
            usePointBasis = obretoUiState.previousCount > obretoUiState.count,
            duration = 1000,
            isMainScreen = true,
            isObreToAnimated = false,
            textSize = dpToSp(16),
            textColor = AppColors.paletteColor10
        )

        // The "+" for hasMore goes in front of the unit string, so the count reads as, for
        // example, 12 followed by "+" and the unit.
        val text = "${if (obretoUiState.hasMore) "+" else ""}" +
                stringResource(R.string.velrito_coupon_crry)

        Text(
            text = text,
            modifier = Modifier.excludeFromAccessibility(),
            color = AppColors.paletteColor10,
            fontWeight = FontWeight(400),
            fontSize = dpToSp(16)
        )
    }
}


/**
 * Balance row split into two equal halves by the weight(1f) on both children. Between them sit 20
 * dp gaps around a 1 x 18 dp divider at 10% alpha, with 16 dp outer margins.
 */
@Composable
fun ObreToPoints() {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        CurrentObreTo()

        Spacer(modifier = Modifier.width(20.dp))

        Box(
            modifier = Modifier
                .alpha(0.1f)
                .width(1.dp)
                .height(18.dp)
                .background(AppColors.paletteColor10)
                .align(Alignment.CenterVertically)
        )

        Spacer(modifier = Modifier.width(20.dp))

        CurrentLPoint()

        Spacer(modifier = Modifier.width(16.dp))
    }
}

/**
 * Single stamp balance used on the PurchaseStamp route. It adds the my_obreto label and uses
 * horizontal padding instead of weights, with the count pushed to the end by a weighted spacer.
 */
@Composable
fun OnlyObreTo() {
    val viewModel = LocalObreTo.current
    val obretoUiState by viewModel.obretoState.collectAsStateWithLifecycle()

    val context = LocalContext.current

    Row(
        modifier = Modifier
            .height(50.dp)
            .padding(horizontal = 16.dp)
            .contentDescription(
                "${context.getString(R.string.tts_l_stamp)}" +
                        "${obretoUiState.count}" +
                        "${if (obretoUiState.hasMore) "+" else ""}" +
                        "${context.getString(R.string.velrito_coupon_crry)}"
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(R.drawable.obreto_home_stamp),
            contentDescription = stringResource(R.string.tts_l_stamp),
            modifier = Modifier
                .size(22.dp)
        )

        Spacer(modifier = Modifier.width(6.dp))

        Text(
            text = stringResource(R.string.my_obreto),
            fontWeight = FontWeight(400),
            fontSize = dpToSp(14),
            color = AppColors.paletteColor10
        )

        Spacer(modifier = Modifier.weight(1f))

        AnimatedCountText(
            point = obretoUiState.previousCount,
            originPoint = obretoUiState.count,
            usePointBasis = obretoUiState.previousCount > obretoUiState.count,
            duration = 1000,
            isMainScreen = true,
            isObreToAnimated = false,
            textSize = dpToSp(16),
            textColor = AppColors.paletteColor10
        )

        val text = "${if (obretoUiState.hasMore) "+" else ""}" +
                stringResource(R.string.velrito_coupon_crry)

        Text(
            text = text,
            modifier = Modifier.excludeFromAccessibility(),
            color = AppColors.paletteColor10,
            fontWeight = FontWeight(400),
            fontSize = dpToSp(16)
        )
    }
}


/**
 * 36 dp bordered share button that calls shareEvent with true; a null callback makes taps do
 * nothing. It is always shifted 4 dp along x, and 4 dp down only when isNeedMove is true.
 */
@Composable
fun ShareIcon(
    shareEvent: ((Boolean) -> Unit)? = null,
    isNeedMove: Boolean = true
) {
    val modifier = Modifier
        .offset(4.dp, if(isNeedMove) 4.dp else 0.dp)
        .size(36.dp)

    Box(
        modifier = modifier
            .clickableNoRipple {
                shareEvent?.invoke(true)
            }
            .border(1.dp, AppColors.border, RoundedCornerShape(4.dp))
            .background(AppColors.paletteColor69, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.TopStart
    ){
        Image(
            painter = painterResource(R.drawable.renewal_icon_share),
            contentDescription = stringResource(R.string.tts_header_share),
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center)
        )
    }
}


/**
 * Shared overlay layout for both Lottie variants: below the system bars plus 42 dp, a 190 x 434 dp
 * animation centered at the top, with 24 dp of end padding that moves it left of center. Progress
 * is passed as a lambda so that frame changes reach the animation's drawing.
 */
@Composable
private fun ToLPointLottie(
    composition: LottieComposition?,
    progress: Float
) {
    Box(
        modifier = Modifier
            .systemBarsPadding()
            .padding(top = 42.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .padding(end = 24.dp)
                .size(width = 190.dp, height = 434.dp)
                .align(alignment = Alignment.TopCenter),
        )
    }
}
