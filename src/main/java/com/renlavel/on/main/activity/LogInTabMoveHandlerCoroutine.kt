package com.renlavel.on.main.activity

import com.renlavel.on.eventBus.BusEvent.LogInAndTabMove
import com.renlavel.on.mover.Mover
import link.LinkType

/**
 * LogInAndTabMove 소비:
 * - from이 HOME이면 dShopNo로 moveToShop 호출 후 로그인 웹뷰로 이동
 * - 그 외에는 처리하지 않음
 */
class LogInTabMoveHandlerCoroutine(private val activity: OnMainActivity) :
    suspend (LogInAndTabMove) -> Unit {
    override suspend fun invoke(value: LogInAndTabMove) {
        when (value.from) {
            LinkType.HOME -> {
                // A null dShopNo becomes an empty string, and the shop move is still requested.
                activity.onMainViewModel.moveToShop(value.dShopNo ?: "")
                // Runs only after moveToShop returns.
                Mover.openLanding(Mover.Params(activity, LinkType.LOGIN_WEBVIEW))
            }
            else -> {}
        }
    }
}
