/*
 * Defines a closed set of action values, each wrapping exactly one payload, that callers can match
 * exhaustively.
 */
package com.renlavel.on.splash

import androidx.annotation.Keep
import app.di2.ConfigPrefStore
import app.error.ErrorCode
import com.renlavel.on.retrofit.model.NoticeCheckData
import com.renlavel.on.room.AppMidImageEntity

/**
 * A new subclass forces every exhaustive when over this type to handle it.
 */
sealed class SplashAction {
    @Keep
    data class MidImage(val entity: AppMidImageEntity) : SplashAction()

    @Keep
    data class MartClosePopup(val loadUrl: String) : SplashAction()

    @Keep
    data class Notice(val data: NoticeCheckData) : SplashAction()

    @Keep
    data class Error(val type: ErrorCode) : SplashAction()

    @Keep
    data class InitProgress(val configValue: ConfigPrefStore) : SplashAction()
}
