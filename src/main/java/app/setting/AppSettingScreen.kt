/*
 * Builds the app settings screen in Jetpack Compose: a fixed title bar and divider above a
 * scrolling column of account, login settings, push, video, miscellaneous and version sections.
 * AppSettingScreen takes callbacks and MutableStateFlow flags from AppSettingScreenData and the
 * session and config from AppSettingViewModel, then hands them down to each section. Every section
 * is made of AppSettingMenuTitle headers and AppSettingMenuContent rows that use the shared
 * switch, button, arrow and divider pieces. Flows are read with collectAsStateWithLifecycle, so a
 * new flag value recomposes the part that reads it. Clicks are only forwarded to callbacks;
 * nothing in this code writes the flows.
 */
package app.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.util.AppColors
import app.util.clickableNoRipple
import app.util.dpToSp
import app.di2.LoginManager
import com.renlavel.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shows the push header and a single row whose switch mirrors pushAuthFlag. The row has no divider
 * because it ends the section, and the subtitle width is fixed at 277 dp so the description wraps
 * at that width.
 */
@Composable
internal fun AlarmSettingSection(
    pushAuthFlag: MutableStateFlow<Boolean>,
    onPushAuthClicked: () -> Unit,
) {
    AppSettingMenuTitle(stringResource(R.string.app_setting_push))
    AppSettingMenuContent(
        title = stringResource(R.string.app_setting_push_agree),
        subtitle = stringResource(R.string.app_setting_push_txt),
        subtitleModifier = Modifier.width(277.dp),
        settingBtn = {
            AppSettingSwitch(pushAuthFlag, onPushAuthClicked)
        },
        showDivider = false
    )
}

/**
 * A 21 dp arrow icon with a null content description, so accessibility services skip it. It trails
 * the logged-out account row and the logout label.
 */
@Composable
internal fun AppSettingArrow() {
    Icon(
        painter = painterResource(R.drawable.my_arrow_list),
        contentDescription = null,
        modifier = Modifier.size(21.dp)
    )
}

/**
 * Small outlined button with 8 by 5 dp padding around the label. clickableNoRipple comes after
 * background and border, so the whole box, border included, takes the tap, with no ripple.
 */
@Composable
internal fun AppSettingButton(
    text: String,
    onClicked: () -> Unit,
) {
    Box(
        modifier = Modifier
            .background(AppColors.paletteColor69)
            .border(
                width = 1.dp,
                color = AppColors.paletteColor56,
                shape = RoundedCornerShape(size = 6.dp)
            )
            .clickableNoRipple(onClicked),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 8.dp, vertical = 5.dp),
            color = AppColors.paletteColor38,
            fontSize = dpToSp(12)
        )
    }
}

/**
 * Callers pass spacing through the modifier, for example the 18 dp top padding under the screen
 * title.
 */
@Composable
internal fun AppSettingDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier,
        color = AppColors.paletteColor58
    )
}

/**
 * One setting row: a text column on the left and settingBtn on the right, both aligned to the top.
 * The default modifier supplies 18 dp vertical padding, but a caller passing its own modifier
 * replaces it and must add padding itself, as LoginSection and the SNS row do. The 16 dp
 * horizontal padding and fillMaxWidth are always appended. The divider is emitted after the Row,
 * so it is a sibling in the caller's column and not part of the row.
 */
@Composable
internal fun AppSettingMenuContent(
    modifier: Modifier = Modifier.padding(top = 18.dp, bottom = 18.dp),
    subtitleModifier: Modifier = Modifier,
    title: String,
    subtitle: String = "",
    showDivider: Boolean = true,
    settingBtn: @Composable () -> Unit,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text all width left after settingBtn is measured, so long text
        // wraps instead of pushing the control off screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = AppColors.paletteColor35,
                fontSize = dpToSp(15),
                letterSpacing = (-0.01).sp
            )
            // An empty subtitle, the default, skips this Text entirely, so no 10 dp gap is left
            // under the title.
            if (subtitle.isNotEmpty()) {
                // The caller's modifier comes first, so a width such as 277 dp applies to the
                // whole text, including the 10 dp top padding.
                Text(
                    text = subtitle,
                    modifier = subtitleModifier.padding(top = 10.dp),
                    color = AppColors.paletteColor39,
                    fontSize = dpToSp(13),
                    lineHeight = dpToSp(20),
                )
            }
        }
        settingBtn()
    }

    if (showDivider) {
        AppSettingDivider()
    }
}

/**
 * The background is applied before the padding, so the header color fills the 24 dp top and 10 dp
 * bottom spacing as well as the text.
 */
@Composable
internal fun AppSettingMenuTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .background(AppColors.paletteColor59)
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, bottom = 10.dp),
        color = AppColors.paletteColor39,
        fontSize = dpToSp(13),
        letterSpacing = (-0.01).sp
    )
}

/**
 * Only the inner column scrolls. The spacer, Title and divider stay pinned at the top, and
 * fillMaxSize lets the scroll area take the remaining height.
 */
@Composable
internal fun AppSettingScreen(
    modifier: Modifier,
    viewModel: AppSettingViewModel,
    versionName: String,
    screenData: AppSettingScreenData,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(28.dp))

        Title(
            modifier = Modifier
                .fillMaxWidth()
                .height(26.dp),
            onBackBtnClicked = screenData.onBackBtnClicked
        )

        AppSettingDivider(Modifier.padding(top = 18.dp))

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LoginSection(
                onAccountClicked = screenData.onAccountClicked,
                userSession = viewModel.currentUserSession,
                isLogin = screenData.isLogin
            )

            // isLogin is also read inside LoginSection. When it turns false, the login settings
            // section leaves composition entirely.
            if (screenData.isLogin.collectAsStateWithLifecycle().value) {
                LoginSettingSection(
                    userSession = viewModel.currentUserSession,
                    isSnsSettingVisible = screenData.isSnsSettingVisible,
                    onSnsLoginClicked = screenData.onSnsLoginClicked
                )
            }

            AlarmSettingSection(
                pushAuthFlag = screenData.pushAuthFlag,
                onPushAuthClicked = screenData.onPushAuthClicked
            )

            VideoSettingSection(
                isVideoSettingVisible = screenData.isVideoSettingVisible,
                autoPlayFlag = screenData.autoPlayFlag,
                onAutoPlayClicked = screenData.onAutoPlayClicked
            )

            EtcSettingSection(
                onAccessAuthClicked = screenData.onAccessAuthClicked,
                onDeleteCacheClicked = screenData.onDeleteCacheClicked
            )

            // hasNewVersion is false when the configured appVersion is empty. Otherwise it is true
            // when versionName does not end with that value. Example: versionName "2.3.1" with
            // appVersion "2.3.1" gives false, so no update button shows, while appVersion "2.4.0"
            // gives true. Because this is a suffix check, appVersion "3.1" also counts as matching
            // "2.3.1".
            VersionInfoSection(
                // A newer version was offered and put off ("later"): it is stored until installed.
                hasNewVersion = viewModel.configValue.appVersion.let { it.isNotEmpty() && !versionName.endsWith(it) },
                versionName = versionName,
                onUpdateClicked = screenData.onUpdateClicked
            )
        }
    }
}

/**
 * The drawn state comes only from switchState. A tap calls onSwitchClicked, and the picture
 * changes only after something updates the flow. With the defaults the switch stays off and does
 * nothing. The content description follows the state for screen readers.
 */
@Composable
internal fun AppSettingSwitch(
    switchState: MutableStateFlow<Boolean> = MutableStateFlow(false),
    onSwitchClicked: () -> Unit = {},
) {
    val switch = switchState.collectAsStateWithLifecycle().value

    Image(
        painter = painterResource(if (switch) R.drawable.cart_toggle_btn_on else R.drawable.cart_toggle_btn_off),
        contentDescription = if (switch) "사용중" else "사용 안함",
        modifier = Modifier
            .clickableNoRipple(onSwitchClicked)
            .width(36.dp)
            .height(21.dp)
    )
}

/**
 * The app-access row keeps its default divider to separate it from the cache row. The cache row
 * ends the section, so it has none.
 */
@Composable
internal fun EtcSettingSection(
    onAccessAuthClicked: () -> Unit,
    onDeleteCacheClicked: () -> Unit,
) {
    AppSettingMenuTitle(stringResource(R.string.app_setting_etc))
    AppSettingMenuContent(
        title = stringResource(R.string.app_setting_etc_app_access),
        settingBtn = {
            AppSettingButton(stringResource(R.string.app_setting_txt), onAccessAuthClicked)
        }
    )
    AppSettingMenuContent(
        title = stringResource(R.string.app_setting_delete_cache),
        subtitle = stringResource(R.string.app_setting_delete_cache_desc),
        settingBtn = {
            AppSettingButton(
                stringResource(R.string.app_setting_delete_cache_btn),
                onDeleteCacheClicked
            )
        },
        showDivider = false
    )
}

/**
 * The same modifier is used in both states, and the click sits before the padding, so the whole
 * row, including its 18 dp top and bottom spacing, opens the account action. This replaces the
 * default padding with equal values.
 */
@Composable
internal fun LoginSection(
    onAccountClicked: () -> Unit,
    userSession: LoginManager,
    isLogin: MutableStateFlow<Boolean>,
) {
    val loginStatus = isLogin.collectAsStateWithLifecycle().value

    val menuContentModifier = Modifier
        .clickableNoRipple(onAccountClicked)
        .padding(top = 18.dp, bottom = 18.dp)
    if (loginStatus) {
        // Uses mbLinId when it is non-empty and otherwise falls back to mbNm. Example: mbLinId ""
        // and mbNm "name" shows "name". If memberInfo is null, both are null and orEmpty below
        // gives an empty title.
        val title =
            userSession.memberInfo?.mbLinId?.takeIf { it.isNotEmpty() } ?: userSession.memberInfo?.mbNm

        AppSettingMenuContent(
            modifier = menuContentModifier,
            title = title.orEmpty(),
            settingBtn = { LogoutBtn() },
            showDivider = false
        )
    } else {
        AppSettingMenuContent(
            modifier = menuContentModifier,
            title = stringResource(R.string.app_setting_please_login),
            settingBtn = { AppSettingArrow() },
            showDivider = false
        )
    }
}

/**
 * The auto-login row shows on or off text from isAutoLoginEnabled() and has no control or click.
 * The SNS row appears only while isSnsSettingVisible is true, with tighter 14 dp padding and no
 * divider.
 */
@Composable
internal fun LoginSettingSection(
    userSession: LoginManager,
    isSnsSettingVisible: MutableStateFlow<Boolean>,
    onSnsLoginClicked: () -> Unit,
) {
    val snSetting = isSnsSettingVisible.collectAsStateWithLifecycle().value

    AppSettingMenuTitle(stringResource(R.string.app_setting_setting))
    AppSettingMenuContent(
        title = stringResource(R.string.app_setting_setting_auto),
        settingBtn = {
            Text(
                text = stringResource(if (userSession.isAutoLoginEnabled()) R.string.app_setting_on else R.string.app_setting_off),
                color = AppColors.paletteColor39,
                fontSize = dpToSp(13)
            )
        }
    )

    if (snSetting) {
        AppSettingMenuContent(
            modifier = Modifier.padding(top = 14.dp, bottom = 14.dp),
            title = stringResource(R.string.app_setting_setting_sns),
            settingBtn = {
                AppSettingButton(stringResource(R.string.app_setting_txt), onSnsLoginClicked)
            },
            showDivider = false
        )
    }
}

/**
 * Display only: it has no click handler of its own. Taps reach onAccountClicked through the
 * LoginSection row that hosts it.
 */
@Composable
internal fun LogoutBtn() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            modifier = Modifier.padding(end = 3.dp),
            text = stringResource(R.string.app_setting_logout),
            color = AppColors.paletteColor51,
            fontSize = dpToSp(12),
            textAlign = TextAlign.Center,
        )
        AppSettingArrow()
    }
}

/**
 * The back icon is aligned to the start, and the title is centered over the full box width, not
 * the space beside the icon. The click comes before the padding, so the 16 dp start gap is also
 * part of the back touch area.
 */
@Composable
internal fun Title(modifier: Modifier = Modifier, onBackBtnClicked: () -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(id = R.drawable.header_icon_back_black),
            contentDescription = "뒤로가기",
            modifier = Modifier
                .clickableNoRipple(onBackBtnClicked)
                .padding(start = 16.dp)
                .size(21.dp)
                .align(Alignment.CenterStart)
        )
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.app_setting_title),
            color = AppColors.paletteColor10,
            fontSize = dpToSp(20),
            letterSpacing = (-0.02).sp
        )
    }
}

/**
 * When no update is needed, settingBtn is an empty lambda, so the row shows only the version text
 * with its default vertical padding.
 */
@Composable
internal fun VersionInfoSection(
    hasNewVersion: Boolean,
    versionName: String,
    onUpdateClicked: () -> Unit,
) {
    AppSettingMenuTitle(stringResource(R.string.app_setting_version))
    if (hasNewVersion) {
        AppSettingMenuContent(
            title = versionName,
            subtitle = stringResource(R.string.app_setting_need_update),
            settingBtn = {
                AppSettingButton(stringResource(R.string.app_setting_update), onUpdateClicked)
            },
            showDivider = false
        )
    } else {
        AppSettingMenuContent(
            title = versionName,
            settingBtn = {},
            showDivider = false
        )
    }
}

/**
 * While isVideoSettingVisible is false, nothing is emitted, not even the header. When shown, the
 * subtitle width is fixed at 261 dp and the switch mirrors autoPlayFlag.
 */
@Composable
internal fun VideoSettingSection(
    isVideoSettingVisible: MutableStateFlow<Boolean>,
    autoPlayFlag: MutableStateFlow<Boolean>,
    onAutoPlayClicked: () -> Unit,
) {
    if (isVideoSettingVisible.collectAsStateWithLifecycle().value) {
        AppSettingMenuTitle(stringResource(R.string.app_setting_movie_setting))
        AppSettingMenuContent(
            title = stringResource(R.string.app_setting_movie_auto_use),
            subtitle = stringResource(R.string.app_setting_movie_txt),
            subtitleModifier = Modifier.width(261.dp),
            settingBtn = { AppSettingSwitch(autoPlayFlag, onAutoPlayClicked) },
            showDivider = false
        )
    }
}
