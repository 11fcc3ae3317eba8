/*
 * Bundles the setting screen's state and callbacks: eight MutableStateFlow flags the screen can
 * read and change, and nine click handlers. isLogin starts false and the three visibility flags
 * start true, while the other flags and every handler must be passed in.
 */
package app.setting

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * As a data class, equals compares these flows and lambdas by reference, not by the values the
 * flows currently hold.
 */
data class AppSettingScreenData(
    val isLogin : MutableStateFlow<Boolean> = MutableStateFlow(false),
    val isVideoSettingVisible : MutableStateFlow<Boolean> = MutableStateFlow(true),
    val isBioSettingVisible : MutableStateFlow<Boolean> = MutableStateFlow(true),
    val isSnsSettingVisible : MutableStateFlow<Boolean> = MutableStateFlow(true),
    val bioLoginFlag: MutableStateFlow<Boolean>,
    val pushAuthFlag: MutableStateFlow<Boolean>,
    val autoPlayFlag: MutableStateFlow<Boolean>,
    val locationAgreeFlag: MutableStateFlow<Boolean>,
    val onAccountClicked : () -> Unit,
    val onBackBtnClicked : () -> Unit,
    val onSnsLoginClicked : () -> Unit,
    val onAccessAuthClicked : () -> Unit,
    val onDeleteCacheClicked : () -> Unit,
    val onPushAuthClicked : () -> Unit,
    val onUpdateClicked : () -> Unit,
    val onBioLoginClicked : () -> Unit,
    val onAutoPlayClicked : () -> Unit,
)
