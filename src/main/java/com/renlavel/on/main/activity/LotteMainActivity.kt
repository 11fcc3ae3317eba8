package com.renlavel.on.main.activity

import app.eventbus.EventBus
import app.header.MallType
import app.logging.Log2
import app.logging.ThrowableUtils
import com.renlavel.on.eventBus.BusEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

private fun LotteMainActivity.martPopupSuccessCallback(): (Any) -> Unit = { response ->
    martPopupCallback?.invoke(response)
}

/**
 * Failure still invokes martPopupCallback, with null, so the caller always gets a reply.
 */
private fun LotteMainActivity.martPopupFailureCallback(): (Any?, Throwable?) -> Unit = { _, e ->
    Log2.logger.error("No Mart popup info data!!")
    if (e != null) {
        Log2.logger.debug("EXCEPTION", ThrowableUtils.stackTraceString(e))
    }
    martPopupCallback?.invoke(null)
}

private suspend fun LotteMainActivity.observePreloadEvents(onRefresh: () -> Unit) {
    // collectLatest cancels a block still running when a newer PreloadData event arrives.
    EventBus.instance.eventFlow.filterIsInstance<BusEvent.PreloadData>().collectLatest {
        if (it.isSetPreloadData) {
            if (mainProperty.getMallType() == MallType.LOTTE_ON) {
                // Only an explicit renewalSupport == false keeps the current page
                val needMoveToMainHome: Boolean = mainProperty.getFeatureFlag()?.renewalSupport ?: true
                if (needMoveToMainHome) moveToHomeAndFinish() else onRefresh()
            } else onRefresh()
        }
    }
}

private suspend fun LotteMainActivity.observeLogIn() {
    EventBus.instance.eventFlow.filterIsInstance<BusEvent.LogIn>().collectLatest {
        Log2.logger.info("login-w ${this::class.java.simpleName} > subscribeFlow<BusEvent.LogIn>  - isLogin=${it.isLogin}, preProcessMemberInfo=${preProcessMemberInfo}, fromSplash=${it.fromSplash}")
        // Splash logins are skipped here; their member-info result is handled in
        // observeMemberInfo.
        if (it.fromSplash.not()) {
            if (it.isLogin && preProcessMemberInfo.not()) {
                // 회원정보 가져오기
                userSession.requestMemberInfo()
            } else {
                setRefreshPending(true)
                mainProperty.reset()
                setLoadingVisible(false)
            }
            // Cleared after every non-splash login event, so a set flag skips the member-info
            // request only once.
            preProcessMemberInfo = false
        }
    }
}

private suspend fun LotteMainActivity.observeMemberInfo() {
    EventBus.instance.eventFlow.filterIsInstance<BusEvent.CallbackMemberInfo>().collectLatest {
        Log2.logger.info("login-w ${this::class.java.simpleName} > subscribeFlow<BusEvent.CallbackMemberInfo>  - isSuccess=${it.isSuccess}")
        if (it.isSuccess.not()) {
            Log2.logger.error("Member Info Response Fail and show Network Error Screen - Type OTHERS (ltonMbGrdCd:${userSession.getMemberBasicInfo()?.ltonMbGrdCd}, adltAthnYn:${userSession.getMemberBasicInfo()?.adltAthnYn})")
            setLoadingVisible(false)
        } else {
            // Refreshes now only while resumed; otherwise it sets the pending flag so the refresh
            // can run later. Splash logins reload the current mall's content, other logins the
            // header mall.
            if (isResumED) if (it.fromSplash) mainViewModel.refreshCurrentMallContent(mainProperty.getMallType()) else refreshHeaderMall() else setRefreshPending(true)
            showDormant()
            checkDormantAccount()
            refreshMainPage()

            if (userSession.isLoggedIn() && mainProperty.getLinkData() != null) {
                handleMallLink()
            }
        }
    }
}
