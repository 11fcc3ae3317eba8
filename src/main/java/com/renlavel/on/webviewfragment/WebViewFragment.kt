/*
 * Shows one web page as a tab, hosted as the second row of a RecyclerView whose first row is an
 * empty type 1 item. newInstance packs the arguments, and onCreate reads them once. setupObservers
 * builds the adapter, the scroll listener and the subscriptions to two activity-scoped view
 * models, and it forwards scroll, top-state and refresh events to the header view model, which in
 * turn drives the loading view, the top padding and the header. A pull-to-refresh, a
 * TabRefreshCommand for this shopNo, or a reload request from the page each end in
 * resetRefreshState. viewModelFactory and userSession must be assigned before setupObservers runs,
 * or the lateinit access throws.
 */
package com.renlavel.on.webviewfragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.main.fragment.BaseMainFragment
import com.renlavel.on.main.viewmodel.MainViewModel
import com.renlavel.on.main.viewmodel.OnMainScrollState
import com.renlavel.on.main.viewmodel.TabRefreshCommand
import com.tms.sdk.common.util.TMSUtil
import app.di2.LoginManager
import app.di2.UserAgentFactory
import app.ui.binding.WebviewTabBinding
import params.ViewHolderParams
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.Log2
import app.main.viewmodel.HeaderViewModel
import app.main.viewmodel.ScrollDirection
import app.webview2.WebViewAdapter
import app.webview2.WebViewBridgeCallback
import app.webview2.WebViewClientCallback

/**
 * 웹뷰 Fragment
 */

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "LABEL_RESOLVE_WILL_CHANGE")
class WebViewFragment : BaseMainFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing while no view exists.
     */
    private var webBinding: WebviewTabBinding? = null
    /**
     * Keeps the coroutine from reloadContent so that onDestroy can cancel it.
     */
    private var job: Job? = null

    /**
     * Compared with TabRefreshCommand.ShopNo to pick out refresh commands meant for this tab, and
     * passed to the adapter as dshopNo.
     */
    private var shopNo = ""
    private var webUrl = ""
    /**
     * Read only on the first onCreate, because the bundle copy is blanked right after it is read.
     */
    private var subWebUrl = ""
    private var mallNo = "1"


    /**
     * When true, the content keeps zero top padding instead of following the header's scroll
     * offset.
     */
    private var isHomeTab: Boolean = false

    private lateinit var mainViewModel: MainViewModel
    private lateinit var mainWidgetViewModel: HeaderViewModel
    /**
     * Both view models are obtained through this factory with the activity as owner, so any
     * fragment of the same activity that asks for the same class gets the same instance.
     */
    lateinit var viewModelFactory: ViewHolderParams



    /**
     * Its app instance id goes into the user agent, and the same object is handed to the adapter.
     */
    lateinit var userSession: LoginManager

    /**
     * Holds the last padding that was applied, so an offset equal to it is not applied again.
     */
    private var topPadding: Int = 0
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shopNo = it.getString(KEY_SHOP_NO).orEmpty()
            webUrl = it.getString(KEY_WEB_URL).orEmpty()
            subWebUrl = it.getString("KEY_O4O_CASE1_WEB_URL").orEmpty()
            // An absent mall number falls back to "1", while absent strings become "" and an
            // absent home flag reads as false.
            mallNo = it.getString(KEY_MALL_NO) ?: "1"
            isHomeTab = it.getBoolean(KEY_IS_HOME_TAB)

            // 서브 웹 URL은 최초 생성 시에만 사용
            it.putString("KEY_O4O_CASE1_WEB_URL", "")
        }

    }

    /**
     * Returns the configured ad id, or "" when there is no context, the application is of another
     * type, or the config or id is null.
     */
    private fun getAppClientId(): String =
        ((context?.applicationContext as? LotteOnApplication)?.configValue?.adId) ?: ""

    private fun getDeviceUuid(): String = TMSUtil.getUUID(context)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return WebviewTabBinding.inflate(inflater, container, false).also { webBinding = it }.root
    }

    override fun setupObservers() {
        val activity = requireActivity()

        mainViewModel = ViewModelProvider(activity, viewModelFactory)[MainViewModel::class.java]
        mainWidgetViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[HeaderViewModel::class.java]

        // The loading view starts hidden, and loadingListener shows it when the web view reports a
        // load.
        webBinding?.loadingProgress?.onHide()
        context?.let { ctx ->

            val n_webUserAgent = UserAgentFactory.createWebViewUserAgent(
                ctx,
                getAppClientId(),
                getDeviceUuid(),
                userSession.getAppInstanceId2(),
            )
            val ua = " $n_webUserAgent"
            val cacheDir: File = ctx.cacheDir
            // Creates the cache folder if it is missing, so the path given to the web row names an
            // existing directory.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            val cachePath: String = cacheDir.path
            // Row 1 is type 1 with every field empty. Row 2 is type 2 and carries the page URL,
            // the sub URL, the space-prefixed user agent and the cache path.
            val items =
                listOf(
                    WebViewAdapterData(1, "", "", "", ""),
                    WebViewAdapterData(2, webUrl, subWebUrl, ua, cachePath),
                )

            webBinding?.webRecycler?.adapter =
                WebViewAdapter(
                    fragment = this,
                    userSession = userSession,
                    items = items,
                    webViewClientCallback = loadingListener,
                    webViewFragmentBridgeCallback = scrollListener2,
                    dshopNo = shopNo,
                )
            webBinding?.webRecycler?.layoutManager = LinearLayoutManager(ctx)
            webBinding?.webRecycler?.setOnScrollListener(
                object : HorizontalScrollRecyclerView.ScrollListener {
                    override fun onThresholdCrossed(dy: Int) {
                        // Only a dy of -1 means UP; any other value, including 0 and 1, is treated
                        // as DOWN.
                        onScrollDirectionChanged(if (dy == -1) ScrollDirection.UP else ScrollDirection.DOWN)
                    }

                    override fun onTopStateChanged(isTop: Boolean) {
                        // Ignored while the view is not resumed, so a tab in the background does
                        // not change the refresh visibility.
                        if (isViewResumed) setTopVisible(isTop)
                    }

                    override fun onDirectionChanged(direction: ScrollDirection) {
                        dispatchScrollState(direction, webBinding?.webRecycler)
                    }
                },
            )
        }

        // MainViewModel 이벤트
        mainViewModel.tabRefreshCommands.observe(viewLifecycleOwner) { command ->
            if (command is TabRefreshCommand.ShopNo && command.shopNo == shopNo) {
                // Commands for other shops, and commands of other types, are ignored.
                resetRefreshState()
            }
        }

        mainWidgetViewModel.resetEvent.observe(viewLifecycleOwner) {
            scrollToTop()
        }

        // 로딩 뷰 제어 구독
        mainWidgetViewModel.visibilityEvent.observe(viewLifecycleOwner) { isVisible ->
            if (isViewResumed) {
                if (isVisible) {
                    showLoadingView()
                } else {
                    hideLoadingView()
                }
            }
        }

        // 상단 여백 처리
        if (isHomeTab) {
            applyTopPadding(0)
        } else {
            mainWidgetViewModel.scrollOffset.observe(viewLifecycleOwner) { tabTop: Int? ->
                if (topPadding != tabTop) {
                    applyTopPadding(tabTop!!)
                    // For emissions of 120, 120 and then 80, padding is applied twice and the
                    // repeated 120 is skipped.
                    topPadding = tabTop
                }
            }
        }

        setupRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Each resume reports DOWN together with the current recycler.
        dispatchScrollState(ScrollDirection.DOWN, webBinding?.webRecycler)
    }

    override fun resetPaging() {
        // Jumps back to position 0, the type 1 row.
        webBinding?.webRecycler?.scrollToPosition(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        job?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webBinding?.webRecycler?.clearOnScrollListeners()
        // The fragment can outlive its view, so the listeners and the binding are dropped here and
        // later callbacks find no view.
        webBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler and the network-error root receive the top padding, and missing views are
        // left out.
        paddingTargets = listOfNotNull(webBinding?.webRecycler, webBinding?.networkError?.root)
    }

    override fun refreshPopup() {
        mainWidgetViewModel.resetState()
    }

    override fun reloadData() {
        // Tells the header whether this reload came from a pull, then resets the flag so that the
        // next reload without a pull reads false.
        webBinding?.refreshLayout?.let { layout ->
            mainWidgetViewModel.setHeaderVisible(layout.refreshByPull)
            layout.refreshByPull = false
        }
        mainWidgetViewModel.expandHeader()
    }

    override fun onScrollDirectionChanged(direction: ScrollDirection) {
        mainWidgetViewModel.onScrollDirectionChanged(direction)
    }

    override fun setTopVisible(isTop: Boolean) {
        mainWidgetViewModel.updateRefreshVisibility(isTop)
    }

    override fun resetRefreshState() {
        webBinding?.refreshLayout?.isRefreshing = false
        clearState()
        // With no view or no adapter it stops here, skipping the rebind and reloadData.
        val adapter = webBinding?.webRecycler?.adapter ?: return
        // Rebinds both rows, including the web view row.
        adapter.notifyDataSetChanged()
        reloadData()
    }

    private fun reloadContent() {
        // Runs resetRefreshState on the main dispatcher and keeps the Job so that onDestroy can
        // cancel it.
        job =
            CoroutineScope(Dispatchers.Main).launch {
                resetRefreshState()
            }
    }

    /**
     * Handed to the adapter's web view client, and it handles only the start of loading.
     */
    private var loadingListener: WebViewClientCallback =
        object : WebViewClientCallback {

            override fun onShowLoading() {
                webBinding?.loadingProgress?.onShow()
            }

        }

    /**
     * Handed to the adapter as its bridge callback, and a reload requested by the page goes
     * through reloadContent.
     */
    private var scrollListener2: WebViewBridgeCallback =
        object : WebViewBridgeCallback {
            override fun onReload() {
                reloadContent()
            }

            override fun openOfflineStoreSearch() {
                // Intentionally left blank.
            }
        }

    private var setWebviewStoreRef: (String?, String?) -> Unit = this::setWebviewStore

    /**
     * Hands the adapter a JavaScript URL to run later, and does nothing if either code is null or
     * empty; the codes "A" and "B" give javascript:setWebviewStore('A','B').
     */
    private fun setWebviewStore(oflnAfflCd: String?, sstrCd: String?) {
        if (oflnAfflCd.isNullOrEmpty() || sstrCd.isNullOrEmpty()) return

        var url = "javascript:setWebviewStore('$oflnAfflCd','$sstrCd')"
        Log2.debug("${WebViewFragment::class.java.simpleName}, url = $url")

        val pendingUrl = url
        val adapter = webBinding?.webRecycler?.adapter
        // If the view is gone, or the adapter is of another type, the URL is dropped.
        if (adapter is WebViewAdapter) {
            adapter.setPendingUrl(pendingUrl)
        }
    }

    /**
     * Empty until onViewCreated, so any applyTopPadding call made before that changes nothing.
     */
    private var paddingTargets: List<View> = emptyList()

    private fun applyRefreshOffset(offset: Int) {
        webBinding?.refreshLayout?.setTopRefreshViewOffset(offset)
    }

    override fun onMainScrollStateChanged(onMainScrollState: OnMainScrollState) {
        // Writes the state straight into the header view model's scrollState.
        mainWidgetViewModel.scrollState.value = onMainScrollState
    }

    override fun onRefresh() {
        Log2.logInfo("XXXXX", "onTopRefreshListener")
        context?.let {
            val vibrator = it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // From API 26 the device vibrates for 50 ms at amplitude 50 out of 255; older versions
            // use the call that takes only a duration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                vibrator.vibrate(VibrationEffect.createOneShot(50, 50))
            else
                vibrator.vibrate(50)

            // Runs only while a context exists, so a detached fragment neither vibrates nor
            // resets.
            resetRefreshState()
        }
    }

    private fun applyTopPadding(paddingTop: Int) {
        // Only the top padding changes, and the left, right and bottom values are kept.
        paddingTargets.forEach { view ->
            view.setPadding(view.paddingLeft, paddingTop, view.paddingRight, view.paddingBottom)
        }
    }

    private fun setupRefresh() {
        // A pull on the refresh layout now calls this fragment's onRefresh.
        webBinding?.refreshLayout?.onTopRefreshListener = this

        GlobalScope.launch(Dispatchers.Main) {
            // The zero offset is applied on a later main-thread pass and is skipped if the
            // fragment has been detached by then.
            if (!isDetached) applyRefreshOffset(0)
        }
    }

    /**
     * resetRefreshState calls this, and this tab has no state to clear.
     */
    override fun clearState() {
        // no-op
    }

    override fun updateUi() {
        // no-op
    }

    companion object {
        /**
         * The sub URL key is a literal string instead and must match in newInstance and onCreate.
         */
        private const val KEY_SHOP_NO = "KEY_SHOP_NO"
        private const val KEY_WEB_URL = "KEY_WEB_URL"
        private const val KEY_MALL_NO = "KEY_MALL_NO"
        private const val KEY_IS_HOME_TAB = "KEY_IS_HOME_TAB"

        /**
         * 웹뷰 생성자
         *
         * @param shopNo 전시번호
         * @param url 웹뷰 URL
         * @param subUrl 웹뷰 URL
         */


        fun newInstance(
            shopNo: String? = "",
            url: String,
            subUrl: String,
            mallNo: String,
            isHomeTab: Boolean = false,
        ): Fragment {
            // A null shopNo is stored as null, and onCreate then turns it into "".
            return WebViewFragment().apply {
                arguments =
                    Bundle().apply {
                        putString(KEY_SHOP_NO, shopNo)
                        putString(KEY_WEB_URL, url)
                        putString("KEY_O4O_CASE1_WEB_URL", subUrl)
                        putString(KEY_MALL_NO, mallNo)
                        putBoolean(KEY_IS_HOME_TAB, isHomeTab)
                    }
            }
        }
    }
}
