package com.renlavel.on.main.fragment

import android.animation.Animator
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.main.view.BottomTabBarView
import com.renlavel.on.main.viewmodel.MainViewModel
import com.renlavel.on.mover.Mover
import app.ui.binding.MainBaseLayoutBinding
import app.eventbus.EventBus
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import link.LinkType
import app.logging.Log2
import app.logging.ThrowableUtils

open class MainBaseFragment {

    var binding: MainBaseLayoutBinding? = null

    private val bottomTabBarView: BottomTabBarView?
        get() = binding?.bottomTabBar

    /**
     * The CompositeDisposable is created on first access, not when the fragment is constructed.
     */
    private val disposables by lazy(DisposableFactory)

    private lateinit var mainViewModel: MainViewModel

    fun onLoggedIn() {
    }

    private fun requestHeaderBackgroundLottie(callback: (String?) -> Unit) {
    }

    private fun webTabLaunchCoroutine(scope: CoroutineScope, context: Context, activityResultLauncher: ActivityResultLauncher<Intent>, tabItem: MainTabItem) {
        scope.launch {
            // Short pause before opening the tab's page in a web view
            delay(100L)
            Mover.move(
                Mover.Params(context, LinkType.WEBVIEW).apply {
                    activityLauncher = activityResultLauncher
                    webUrl = tabItem.webUrl
                    noActivityAnimation = true
                }
            )
        }
    }

    private class RecentProductTabConsumer(
        private val owner: MainBaseFragment,
    ) : (Any) -> Unit {
        override fun invoke(data: Any) {
            // Non-String data is ignored rather than failing the cast.
            val text = data as? String ?: return
            // Does nothing while binding is null.
            bottomTabBarOf(owner)?.setRecentProductTabView(text)
        }

        private companion object {
            private fun bottomTabBarOf(owner: MainBaseFragment): BottomTabBarView? {
                return owner.bottomTabBarView
            }
        }
    }

    private class RefreshTabReference(
        private val receiver: MainViewModel,
    ) : (MainTabItem) -> Unit {
        override fun invoke(p0: MainTabItem) {
            receiver.refreshTab(p0)
        }
    }

    private object DisposableFactory : () -> CompositeDisposable {
        override fun invoke(): CompositeDisposable {
            return CompositeDisposable()
        }
    }

    private object ExceptionLogger : (Any?, Throwable?) -> Unit {
        override fun invoke(p1: Any?, p2: Throwable?) {
            // A null throwable is ignored and the first argument is never used; only a non-null
            // throwable is logged.
            if (p2 != null) {
                Log2.error("EXCEPTION", ThrowableUtils.getStackTraceString(p2))
                return
            }
        }
    }

    private class HeaderLottieRequestReference(
        private val owner: MainBaseFragment,
    ) : ((String?) -> Unit) -> Unit {
        override fun invoke(p0: (String?) -> Unit) {
            owner.requestHeaderBackgroundLottie(p0)
        }
    }

    private class LottieHideListener(
        private val target: LottieAnimationView,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Removes itself and any other listeners, so a finished run leaves nothing attached
            // for the next play.
            target.removeAllAnimatorListeners()
            target.setVisibility(8)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    private class PreloadDataFlow(
        private val source: Flow<Any?>,
    ) : Flow<Any?> {
        override suspend fun collect(p1: FlowCollector<Any?>) {
            source.collect(PreloadDataFilter(p1))
        }
    }

    private class PreloadDataFilter(
        private val downstream: FlowCollector<Any?>,
    ) : FlowCollector<Any?> {
        /**
         * Anything other than BusEvent.PreloadData is dropped here, so collectors see only that
         * type.
         */
        override suspend fun emit(p1: Any?) {
            if (p1 !is BusEvent.PreloadData) {
                return
            }
            downstream.emit(p1)
        }
    }

    private fun collectPreloadEvents(scope: CoroutineScope) {
        scope.launch {
            // Every PreloadData event reloads the current mall's main data; a newer event cancels
            // a block that is still running.
            PreloadDataFlow(EventBus.events).collectLatest {
                mainViewModel.loadCurrentMallMainData()
            }
        }
    }

    private fun observeWishAnimation(scope: CoroutineScope) {
        scope.launch {
            // collectLatest cancels a still-running block when a newer wish event arrives, so only
            // the latest event is handled.
            WishAnimationFlow(EventBus.events).collectLatest {
                val mainBaseLayoutBinding = binding
                val lavWish = mainBaseLayoutBinding?.lavWish
                // With no binding there is no view to animate, so the event is dropped.
                if (lavWish == null) {
                    return@collectLatest
                }
                // Cancelling and clearing listeners first removes the hide listener of the earlier
                // run, so it cannot hide the view partway through the run started below.
                if (lavWish.isAnimating()) {
                    lavWish.cancelAnimation()
                    lavWish.removeAllAnimatorListeners()
                    lavWish.setVisibility(8)
                }
                lavWish.setVisibility(0)
                lavWish.setAnimation("heart_flying.json")
                lavWish.setRepeatCount(0)
                lavWish.playAnimation()
                // Added after playAnimation; with a repeat count of 0 the animation plays once, so
                // onAnimationEnd fires and hides the view again.
                lavWish.addAnimatorListener(LottieHideListener(lavWish))
            }
        }
    }

    private class WishAnimationFlow(
        private val source: Flow<Any?>,
    ) : Flow<Any?> {
        override suspend fun collect(p1: FlowCollector<Any?>) {
            source.collect(WishAnimationFilter(p1))
        }
    }

    private class WishAnimationFilter(
        private val downstream: FlowCollector<Any?>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(p1: Any?) {
            if (p1 !is BusEvent.ShowLavWishAnimation) {
                return
            }
            downstream.emit(p1)
        }
    }

    private class LogInFlow(
        private val source: Flow<Any?>,
    ) : Flow<Any?> {
        override suspend fun collect(p1: FlowCollector<Any?>) {
            source.collect(LogInFilter(p1))
        }
    }

    private class LogInFilter(
        private val downstream: FlowCollector<Any?>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(p1: Any?) {
            if (p1 !is BusEvent.LogIn) {
                return
            }
            downstream.emit(p1)
        }
    }

    private fun collectLogInEvents(scope: CoroutineScope) {
        scope.launch {
            LogInFlow(EventBus.events).collectLatest {
                // The cast cannot fail, because LogInFilter passes only BusEvent.LogIn events
                // downstream.
                if ((it as BusEvent.LogIn).isLogin) {
                    onLoggedIn()
                }
            }
        }
    }
}
