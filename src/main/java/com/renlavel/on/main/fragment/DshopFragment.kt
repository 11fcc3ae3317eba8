/*
 * Shows one shop tab, splitting each loaded module list between a quick-menu list and a category
 * list. newInstance packs the shop number, full URL and generation flag into arguments; onCreate
 * reads them back. onCreateView inflates the layout and attaches categoryPagingAdapter, so that
 * adapter and viewModelFactory must be set before the view and the observers are built.
 * setupObservers takes the page view model, scoped to this fragment, and the main and header view
 * models, scoped to the activity and so shared with other tabs. Responses flow from flowLiveData
 * into handleResponse, while header and refresh calls are passed to the header view model.
 */
package com.renlavel.on.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlavel.on.main.viewmodel.MainViewModel
import com.renlavel.on.main.viewmodel.OnMainScrollState
import com.renlavel.on.main.viewmodel.TabRefreshCommand
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import com.renlavel.on.ui.recyclerview.LinearLayoutManagerWrapper
import app.di2.AppLaunchState
import app.di2.LoginManager
import app.ui.binding.CategoryTabBinding
import error.ErrorInfo
import error.ErrorMapper
import params.ViewHolderParams
import link.LinkType
import app.logging.Log2
import app.injection.BaseItem
import app.injection.ItemAdapter
import app.main.viewmodel.HeaderViewModel
import app.main.viewmodel.ShopViewModel as ModulePageViewModel
import app.main.viewmodel.ScrollDirection

class DshopFragment : BaseMainFragment(), Observer<Response<*>> {

    companion object {
        /**
         * A null shopNo or fullUrl is stored as null here and becomes an empty string in onCreate.
         */
        fun newInstance(shopNo: String?, fullUrl: String?, isGen: Boolean): Fragment {
            return DshopFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_SHOP_NO", shopNo)
                    putString("KEY_DSHOP_FULL_URL", fullUrl)
                    putBoolean("KEY_DSHOP_IS_GEN", isGen)
                }
            }
        }
    }

    private var tabBinding: CategoryTabBinding? = null
    private lateinit var mViewModel: ModulePageViewModel
    private lateinit var mainViewModel: MainViewModel
    private lateinit var mainWidgetViewModel: HeaderViewModel
    private var dataBinder: LoginManager? = null
    private lateinit var mainProperty: AppLaunchState
    lateinit var viewModelFactory: ViewHolderParams
    lateinit var categoryPagingAdapter: ItemAdapter
    private var shopNo: String = ""
    private var fullUrl: String = ""
    /**
     * Read from a key that newInstance does not write, so it stays empty unless the arguments
     * carry that key from elsewhere.
     */
    private var pdShopNo = ""
    private var isGen = false

    private fun goToHome() {
        context?.let {
            Mover.openLanding(
                Mover.Params(
                    context = it, linkType = LinkType.HOME
                )
            )
        }
    }

    /**
     * Runs the success or the error branch, then always hides the loading view, so the spinner
     * clears on both outcomes.
     */
    private fun Response<MutableList<BaseItem>>.handleResponse() {

        onSuccess { moduleListEntity ->
            /**
             * moduleId 가 quick_menu_04 인 항목은 pagingAdapter 로 보냅니다.
             */
            val maps = moduleListEntity.fold(
                Pair(mutableListOf<BaseItem>(), mutableListOf<BaseItem>())
            ) { acc, item ->
                val moduleHolderEntity = item.data as? CompositeDataListEntity
                // Items whose data is not a CompositeDataListEntity have a null moduleId and fall
                // into the category list.
                val moduleId = moduleHolderEntity?.moduleId
                // Example: moduleIds quick_menu_04, banner, quick_menu_04 give two items to the
                // paging list and one to the category list, each in its original order.
                if (moduleId == "quick_menu_04") {
                    acc.first.add(item)
                } else {
                    acc.second.add(item)
                }
                acc
            }
            /**
             * Paging
             */
            pagingAdapter.submitList(maps.first)
            /**
             * 위 규격외의 데이터들은 카테고리 리스트로 보냅니다.
             */
            categoryPagingAdapter.submitList(maps.second)
        }.onError { _, throwable ->
            /**
             * 에러팝업을 보여줍니다.
             */
            Log2.error("modulePageLiveData Error : ${throwable?.message}")
            // With a null throwable only the log line is written and no popup is shown.
            throwable?.let {
                val errorInfo = when (throwable) {
                    is ErrorInfo -> throwable
                    else -> ErrorMapper.mapError(throwable)
                }
                // ErrorInfo values are used as they are and anything else is mapped first; the
                // popup's action returns to the home landing.
                showPopup(errorInfo.resolveErrorScreenType(), this@DshopFragment::goToHome)
            }
        }

        hideLoadingView()
    }

    override fun onChanged(value: Response<*>) {}

    override fun clearState() {
    }

    override fun setupObservers() {
        /**
         * common logic
         */
        mViewModel =
            ViewModelProvider(this, viewModelFactory)[ModulePageViewModel::class.java]
        // Activity scope lets this tab share MainViewModel state and its refresh commands with
        // sibling tabs.
        mainViewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        )[MainViewModel::class.java]
        mainWidgetViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[HeaderViewModel::class.java]

        /**
         * custom logic
         */
        mViewModel.apply {
            mainTabData.observe(this@DshopFragment, this@DshopFragment)


            // Paging events are forwarded to the shared main view model's moveToShop.
            setPagingListener(mainViewModel::moveToShop)


            // flowLiveData is nullable, so when it is null no responses reach handleResponse;
            // viewLifecycleOwner ends the observation when the view is destroyed.
            flowLiveData?.observe(viewLifecycleOwner) {
                it.handleResponse()
            }
            setTabKey(pdShopNo)
        }

        // Refresh commands go to every tab, so only a ShopNo command whose number equals this
        // fragment's shopNo resets its refresh state.
        mainViewModel.tabRefreshCommands.observe(viewLifecycleOwner) { command ->
            if (command is TabRefreshCommand.ShopNo && command.shopNo == shopNo) {
                resetRefreshState()
            }
        }

    }

    override fun resetPaging() {
    }

    override fun onMainScrollStateChanged(onMainScrollState: OnMainScrollState) {
    }

    override fun refreshPopup() {
        mainWidgetViewModel.resetState()
    }

    override fun reloadData() {

        // The header is shown only when the reload came from a pull, and the flag is cleared so
        // the next reload is not taken for a pull.
        binding?.refreshLayout?.let {
            mainWidgetViewModel.setHeaderVisible(it.refreshByPull)
            it.refreshByPull = false
        }

        mainWidgetViewModel.expandHeader()

    }

    override fun onScrollDirectionChanged(direction: ScrollDirection) {
        mainWidgetViewModel.onScrollDirectionChanged(direction)
    }

    override fun setTopVisible(isTop: Boolean) {
        mainWidgetViewModel.updateRefreshVisibility(isTop)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            shopNo = it.getString("KEY_SHOP_NO") ?: ""
            fullUrl = it.getString("KEY_DSHOP_FULL_URL") ?: ""
            pdShopNo = it.getString("KEY_LNK_PD_DP_SHOP_NO") ?: ""
            isGen = it.getBoolean("KEY_DSHOP_IS_GEN")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        tabBinding = CategoryTabBinding.inflate(inflater, container, false).apply {

            quickMenuRecyclerView.apply {
                // The base fragment's recyclerView points at the quick-menu list.
                layoutManager = LinearLayoutManagerWrapper(requireContext())
                this@DshopFragment.recyclerView = this
            }
            categoryContainer.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                // customAdapter necessarily set adapter
                adapter = categoryPagingAdapter
                visibility = View.VISIBLE
            }
            // Error popups from showPopup are placed in the network error view.
            this@DshopFragment.popupContainer = networkError.root
        }

        // tabBinding was assigned just above, so it is non-null here.
        return tabBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so its views are not held after the view is destroyed.
        tabBinding = null
    }

    override fun updateUi() {
        // Only shopNo and fullUrl come from the arguments; the other link fields are empty and
        // moveTop is 0.
        mViewModel.loadShopPage(
            shopNo = shopNo,
            lnkDshopNo = "",
            lnkPdDpStdCd = "",
            dshopOputTypCd = "",
            dshopGenFullUrl = fullUrl,
            moveTop = 0,
        )
    }

}
