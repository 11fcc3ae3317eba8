/*
 * Shows a web page inside a two-row RecyclerView and connects it to view models shared across the
 * activity. onCreate reads the shop number, main URL, first-load sub-URL and mall number from the
 * arguments. initViewModel then builds a user-agent suffix and a cache path, passes them with the
 * URLs to WebViewAdapter, and subscribes to tab-refresh, top-button and progress events.
 * requestAPI fetches the store list into a bottom-sheet dialog; picking a store calls
 * setWebviewStore, which hands a javascript: URL to the adapter and fetches the list again for
 * that store. Pull-to-refresh, the bridge's reload request and refresh commands all end in
 * refresh(), which rebinds the adapter and requests the store list again.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlavel.on.R
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.core.utils.Logger
import com.renlavel.on.databinding.FragmentMainWebviewTabBinding
import com.renlavel.on.ext.observe
import app.injection.ViewModelFactory
import app.di2.LoginManager as UserSession
import com.renlavel.on.lotteplus.ui.O4OWebviewStoreBottomSheetDialog
import com.renlavel.on.lotteplus.viewmodel.LottePlusViewModel
import com.renlavel.on.main.fragment.RecyclerViewBaseFragment
import com.renlavel.on.main.viewmodel.MainViewModel
import com.renlavel.on.main.viewmodel.MainWidgetViewModel
import app.main.viewmodel.ScrollDirection
import com.renlavel.on.main.viewmodel.TabRefreshCommand
import com.renlavel.on.webview.WebConfig
import com.tms.sdk.common.util.TMSUtil
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LotteWebViewFragment : RecyclerViewBaseFragment() {

    companion object {
        const val KEY_WEB_URL = "KEY_WEB_URL"
        const val KEY_O4O_CASE1_WEB_URL = "KEY_O4O_CASE1_WEB_URL"
        const val KEY_SHOP_NO = "KEY_SHOP_NO"
        const val KEY_MALL_NO = "KEY_MALL_NO"

        /**
         * All four values go into the arguments Bundle; a null dshopNo is read back as "" in
         * onCreate because getString with a default also returns the default for an explicit null.
         */
        fun newInstance(dshopNo: String?, url: String, subUrl: String, mallNo: String): Fragment {
            return LotteWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_SHOP_NO, dshopNo)
                    putString(KEY_WEB_URL, url)
                    putString(KEY_O4O_CASE1_WEB_URL, subUrl)
                    putString(KEY_MALL_NO, mallNo)
                }
            }
        }
    }

    private var _binding: FragmentMainWebviewTabBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private lateinit var mViewModel: LottePlusViewModel
    private lateinit var mainViewModel: MainViewModel
    private lateinit var mainWidgetViewModel: MainWidgetViewModel

    @Inject
    lateinit var userSession: UserSession
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val compositeDisposable = CompositeDisposable()

    /**
     * Stays null until the first store-list response arrives, so showStoreListDialog does nothing
     * before then.
     */
    private var dialog: O4OWebviewStoreBottomSheetDialog? = null
    private var dshopNo: String = ""
    private var webUrl: String = ""
    private var subUrl: String = ""
    /**
     * Defaults to "1" and is sent with every store-list request.
     */
    private var mallNo = "1"

    private var refreshJob: Job? = null

    /**
     * Passed to each new dialog so that a store selection calls back into setWebviewStore on this
     * fragment.
     */
    private var setWebViewStore: (String?, String?) -> Unit = this::setWebviewStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            dshopNo = it.getString(KEY_SHOP_NO, "")
            webUrl = it.getString(KEY_WEB_URL, "")
            subUrl = it.getString(KEY_O4O_CASE1_WEB_URL, "")
            mallNo = it.getString(KEY_MALL_NO, "1")
            
            // The arguments Bundle stays with the fragment, so a recreated instance reads "" here
            // and sends no sub-URL to the adapter.
            it.putString(KEY_O4O_CASE1_WEB_URL, "") // 제일 처음만 subUrl를 구성하고 매장 선택 할 때는 subUrl를 구성하지 않는다.
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
        // Cancels the job that webviewReload most recently started, if it is still pending.
        refreshJob?.cancel()
    }

    override fun onTopRefreshListener() {
        Logger.e("XXXXX", "onTopRefreshListener")
        context?.let {
            // Vibrates once for 50 ms: on API 26 and above through a one-shot effect at amplitude
            // 50 (valid range 1–255), and below that through the duration-only call.
            val vibrator = it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(50L, 50))
            } else {
                vibrator.vibrate(50L)
            }
            refresh()
        }
    }

    private val webViewClientCallback = object : WebViewClientCallback {
        override fun finishLoading() {
            _binding?.loadingProgress?.stopLoadingProgress()
        }
    }

    private val webViewFragmentBridgeCallback = object : WebViewFragmentBridgeCallback {
        override fun goSearchOfflineStore() {
            showStoreListDialog()
        }

        override fun goWebviewReload() {
            webviewReload()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMainWebviewTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViewModel() {
        mViewModel = ViewModelProviders.of(this@LotteWebViewFragment, viewModelFactory).get(LottePlusViewModel::class.java)
        mainViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
        mainWidgetViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainWidgetViewModel::class.java)

        // An absent map entry gives "". For version "1.2.3" the string becomes "
        // <agent>1.2.3|VERNUMBER:123" followed by the tail, and it starts with a space.
        val agent: String = WebConfig.AGENT_MAP["com.renlavel"] ?: ""
        val userAgentData = " $agent${getVersion()}|VERNUMBER:${getVersionNumber()}${getTailString()}"
        var cacheDir = ""
        // Stopped again by webViewClientCallback.finishLoading once the adapter's web client
        // reports the load is done.
        binding.loadingProgress.startLoadingProgress()

        // With no context, no adapter or scroll listener is installed, but the observers below are
        // still registered.
        context?.run {
            val tempCacheDir = this.cacheDir
            if (tempCacheDir.exists().not()) {
                tempCacheDir.mkdirs()
            }

            cacheDir = tempCacheDir.path
            // Row 1 is an empty entry of type 1; only row 2 carries the URLs, the user agent and
            // the cache directory.
            val adapterList = mutableListOf(
                WebViewAdapterData(1, "", "", "", ""),
                WebViewAdapterData(2, webUrl, subUrl, userAgentData, cacheDir)
            )
            binding.recyclerViewForWeb.adapter =
                WebViewAdapter(this@LotteWebViewFragment, userSession, adapterList, webViewClientCallback, webViewFragmentBridgeCallback, dshopNo)
            binding.recyclerViewForWeb.layoutManager = LinearLayoutManager(this)
            binding.recyclerViewForWeb.setOnScrollListener(object : HorizontalScrollRecyclerView.ScrollListener {
                override fun onTopStateChanged(isTop: Boolean) {
                    // Only the tab the user can see reports its top state, so hidden tabs cannot
                    // change the shared widget state.
                    if (userVisibleHint) {
                        onVisibleContentScrolled(isTop)
                    }
                }
                override fun onThresholdCrossed(direction: Int) {
                    // -1 maps to UP; any other value maps to DOWN.
                    onScrollDirectionChanged(if (direction == -1) ScrollDirection.UP else ScrollDirection.DOWN)
                }
                override fun onDirectionChanged(direction: ScrollDirection) {}
            })
        }
        
        mainViewModel.mainTabRefreshCommand.observe(viewLifecycleOwner) {
            // Current refreshes only while this tab is visible; ShopNo refreshes any tab whose
            // dshopNo matches, visible or not.
            when (it) {
                is TabRefreshCommand.Current -> {
                    if (userVisibleHint) {
                        refresh()
                    }
                }
                is TabRefreshCommand.ShopNo -> {
                    if (it.shopNo == dshopNo) {
                        refresh()
                    }
                }
            }
        }

        mainWidgetViewModel.topBtnClicked.observe(viewLifecycleOwner) {
            scrollContentToTop()
        }

        mainWidgetViewModel.currentTabProgressBarShown.observe(viewLifecycleOwner) {
            // Progress events are ignored while this tab is hidden.
            if (userVisibleHint) {
                if (it) startLoadingProgress() else stopLoadingProgress()
            }
        }

        initRefreshLayout()
    }

    override fun requestAPI() {
        // O4O 매장 리스트 불러오기
        initStoreListDialog()
    }

    override fun onVisibleContentScrolled(isTop: Boolean) {
        mainWidgetViewModel.onVisibleContentScrolled(isTop)
    }

    override fun onScrollDirectionChanged(direction: ScrollDirection) {
        mainWidgetViewModel.onScrollDirectionChanged(direction)
    }

    override fun onNetworkErrorReceived() {
        mainWidgetViewModel.onNetworkErrorReceived()
    }

    override fun onInitPosition() {
        binding.recyclerViewForWeb?.scrollToPosition(0)
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setOnTopRefreshListener(this)
        // The coroutine is dispatched to the main thread instead of running inline, so the offset
        // is applied on a later pass, and only if the fragment is not detached by then.
        GlobalScope.launch(Dispatchers.Main) {
            if (!isDetached) {
                setTopRefreshOffset(0)
            }
        }
    }

    /**
     * API - 매장 리스트 (webview)
     */
    private fun initStoreListDialog(oflnAfflCd: String = "", sstrCd: String = "") {
        // Each response replaces the dialog. Initial and refresh calls send empty codes, and a
        // store selection sends its own codes.
        mViewModel.requestO4OWebviewStoreList(oflnAfflCd, sstrCd, mallNo) {
            dialog = O4OWebviewStoreBottomSheetDialog(it, setWebViewStore)
            dialog?.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
        }
    }

    private fun setTopRefreshOffset(offset: Int) {
        binding.refreshLayout?.setTopRefreshViewOffset(offset)
    }

    override fun refresh() {
        // Clears the spinner first; if there is no adapter yet, nothing beyond releasing video
        // players happens.
        binding.refreshLayout?.isRefreshing = false
        releaseAllVideoPlayer()
        binding.recyclerViewForWeb?.adapter?.let {
            it.notifyDataSetChanged()
            // Fetches again with empty codes, so the codes from a previous store selection are not
            // passed on.
            initStoreListDialog()
            onRefreshRequested()
        }
    }

    override fun onRefreshRequested() {
        mainWidgetViewModel.onRefreshRequested()
    }

    private fun getVersion() : String {
        // Returns "" when there is no context or no version name.
        context?.packageManager?.run {
            val i = getPackageInfo(context?.packageName.toString(), 128)
            return i?.versionName ?: ""
        }
        return ""
    }

    private fun getVersionNumber(): String {
        // Removes every dot, for example "1.2.3" becomes "123".
        return getVersion().replace("[.]".toRegex(), "")
    }

    private fun getTailString() : String {
        // The branch is chosen by the running package name. Every listed package adds ADID, UUID,
        // ABB and CD tags plus the device model, while the else branch adds only ADID, UUID and
        // ABB.
        return when {
            context?.packageName == "com.renlavel" -> {
                "|ADID:${getAdId()}|UUID:${getUUId()}|ABB:lotteon_android|CD:APP_DVS_CD-LTON|MODEL:${Build.MODEL})"
            }

            context?.packageName == "com.lottemart.shopping" -> {
                "|ADID:${getAdId()}|UUID:${getUUId()}}|ABB:lottemart_android|CD:APP_DVS_CD-LTMT|MODEL:${Build.MODEL})"
            }

            context?.packageName == "com.renlavel.ellotte" -> {
                "|ADID:${getAdId()}|UUID:${getUUId()}}|ABB:lotteel_android|CD:APP_DVS_CD-ELLT|MODEL:${Build.MODEL})"
            }

            context?.packageName == "com.lottesuper.mobile" -> {
                "|ADID:${getAdId()}|UUID:${getUUId()}}|ABB:lottefresh|CD:APP_DVS_CD-LTFS|MODEL:${Build.MODEL})"
            }

            context?.packageName == "kr.co.lohbs.app.android" -> {
                "|ADID:${getAdId()}|UUID:${getUUId()}}|ABB:lottelohbs_android|CD:APP_DVS_CD-LOHB|MODEL:${Build.MODEL})"
            }

            context?.packageName == "com.lottemart.toysrus" -> {
                "|ADID:${getAdId()}|UUID:${getUUId()}}|ABB:lottetoy_android|CD:APP_DVS_CD-TOYS|MODEL:${Build.MODEL})"
            }

            else -> {
                "|ADID:${getAdId()}|UUID:${getUUId()}|ABB:lotteso_android)"
            }
        }
    }

    private fun getAdId() : String {
        // Gives "" when the application is not a LotteOnApplication or when no adId is set.
        return (context?.applicationContext as? LotteOnApplication)?.configValue?.adId ?: ""
    }

    private fun getUUId() : String {
        return TMSUtil.getUUID(context)
    }

    private fun showStoreListDialog() {
        dialog?.let {
            // requireFragmentManager throws if the fragment is not attached at that moment.
            it.show(requireFragmentManager(), it.tag)
        }
    }

    private fun webviewReload() {
        // Each call creates a new scope on the main thread; only the latest job is kept for
        // cancellation.
        refreshJob = CoroutineScope(Dispatchers.Main).launch {
            refresh()
        }
    }

    private fun setWebviewStore(oflnAfflCd: String?, sstrCd: String?) {
        // Both codes are required; if either is null or empty, neither the adapter nor the dialog
        // changes.
        if (oflnAfflCd.isNullOrEmpty() || sstrCd.isNullOrEmpty()) {
            return
        }

        // For codes "A" and "B" this gives javascript:setWebviewStore('A','B').
        val url = "javascript:setWebviewStore('$oflnAfflCd','$sstrCd')"
        Logger.d("${this::class.java.simpleName}, url = $url")

        (binding.recyclerViewForWeb.adapter as WebViewAdapter)
            .setUrl(url)

        // Fetches the list again with the chosen codes, so the next dialog reflects the current
        // selection.
        initStoreListDialog(oflnAfflCd, sstrCd)
    }

    override fun releaseAllVideoPlayer() {  }

    override fun onDestroyView() {
        super.onDestroyView()
        // Scroll listeners are removed while the binding still exists, before it is set to null.
        binding.recyclerViewForWeb.clearOnScrollListeners()
        _binding = null
    }

}
