package app.event

import app.di2.AppLaunchState
import app.di2.ConfigPrefStore
import app.di2.DibsTracker
import app.di2.LoginManager
import app.injection.BaseItem
import app.injection.ListPair
import injection.ViewHolderType
import app.logging.Log2
import app.logging.ThrowableUtils
import app.model.AllViewDummyInfo
import app.model.ModuleConvertParams
import app.model.ModuleConverterFactory
import app.model.ModuleUserInfo
import status.ResultStatus
import app.sticky.SubTabListener
import app.util.throttleFlow
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.DpShopModule
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.util.Collections

/**
 * Drives the Shop-tab list: fetches the module list from [ShopRepository], converts the
 * modules to [BaseItem]s via [ModuleConverterFactory], and publishes the resulting list on
 * [itemsFlow] and incremental replacements as [ListUpdatedInfo].
 */
class ShopListViewModel(
    private val externalScope: CoroutineScope,
    private val repository: ShopRepository,
) {

    /**
     * Null until createScope first runs; prefetch and refresh are skipped until then.
     */
    private var scope: CoroutineScope? = null

    var shopFilter: LoginManager? = null

    private var job: Job = SupervisorJob()

    /** Mutable filter state shared with the converters and the screen. */
    val filterState = ModuleUserInfo()

    private var items = mutableListOf<BaseItem>()

    private var pendingModules: List<DpShopModule> = emptyList()

    /**
     * Guards against starting a second page while one is being converted.
     */
    private var loadingMore: Boolean = false

    /**
     * Nothing is replayed, so a new collector sees only later lists. A slow collector keeps only
     * the ten newest.
     */
    private val itemsState: MutableSharedFlow<Response<MutableList<BaseItem>>> =
        MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = 10,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    /** Emits the whole item list each time it changes. */
    val itemsFlow: Flow<Response<MutableList<BaseItem>>> = itemsState

    /** Invoked after the list has been reset. */
    var onListUpdated: (() -> Unit)? = null

    var loadListener: ConfigPrefStore? = null

    var itemListener: AppLaunchState? = null

    var onItemUpdate: ((ListPair) -> Unit)? = null

    var onRetry: (() -> Unit)? = null

    var stateListener: DibsTracker? = null

    var onScroll: ((viewId: String, position: Int) -> Unit)? = null

    var tracker: SubTabListener? = null

    /**
     * A slow collector keeps only the most recent replacement range.
     */
    private val updateFlow =
        MutableSharedFlow<ListUpdatedInfo>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    /** Replaces one run of items with another when a converter asks for it. */
    private val baseItemUpdateHandler: (ListPair) -> Unit = { action ->
        replaceItems(new = action.replaceList.filterIsInstance<BaseItem>(), old = action.originalList.filterIsInstance<BaseItem>())
    }

    /**
     * Shop requests; only the latest one within the throttle window is processed. The latest one is
     * kept for the collector, which subscribes only after the screen's first request may be sent.
     */
    private val actionFlow =
        MutableSharedFlow<RefreshParams>(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    private var loadJob: Job? = null

    init {
        loadJob =
            externalScope.launch {
                // Requests are handled on externalScope, not on scope, so resetModules cancelling
                // job does not stop this collection.
                actionFlow.throttleFlow(500L).collect { params ->
                    applyShopRequest(params)
                }
            }
    }

    /** Cancels the collection of shop requests. */
    fun cancelLoadJob() {
        // Stops only request handling; work already running on scope continues.
        loadJob?.cancel()
    }

    /**
     * When the visible position is within five items of the end of the list, converts the
     * next page of [pendingModules].
     */
    fun maybePrefetch(currentPosition: Int) {
        // Prefetches once the position is within five of the end. With 20 items, position 15
        // triggers and 14 does not.
        if (currentPosition + 5 < items.size) {
            return
        }
        if (pendingModules.isNotEmpty()) {
            // Does nothing until createScope has run at least once.
            scope?.launch {
                appendModules(pendingModules)
            }
        }
    }

    /** Queues a shop load request. */
    fun emitShopRequest(
        shopNo: String,
        lnkDshopNo: String,
        pdDpStdCd: String,
        dshopOputTypCd: String,
        subMallNo: String? = null,
        mallCd: String? = null,
        mnMallCd: String? = null,
        generatedFullUrl: String? = null,
        headerOffset: Int,
    ) {
        // Never suspends. An unprocessed request is replaced by a newer one.
        actionFlow.tryEmit(
            RefreshParams(
                shopNo = shopNo,
                lnkDshopNo = lnkDshopNo,
                pdDpStdCd = pdDpStdCd,
                dshopOputTypCd = dshopOputTypCd,
                subMallNo = subMallNo,
                mallCd = mallCd,
                mnMallCd = mnMallCd,
                generatedFullUrl = generatedFullUrl,
                headerOffset = headerOffset,
            ),
        )
    }

    /**
     * Resets the list, stores the mall and cart-button fields, and shows one AllView module
     * per entry of [dummyList]. Does nothing for a null or empty list.
     */
    fun applyCartFilter(
        dummyList: List<AllViewDummyInfo>?,
        mallCd: String?,
        cartBtnEpsrYn: String?,
    ) {
        // Returns before resetting, so the current list stays shown.
        if (dummyList.isNullOrEmpty()) {
            return
        }

        resetModules(headerOffset = 0)
        filterState.mallCd = mallCd
        filterState.cartBtnEpsrYn = cartBtnEpsrYn

        // resetModules has already cancelled the previous job, so the new scope starts with no
        // list work running.
        createScope().launch {
            val modules = mutableListOf<DpShopModule>()
            for (item in dummyList) {
                modules.add(
                    DpShopModule(
                        dcornId = item.requestId,
                        brdNo = item.brdNo,
                        scatNo = item.scatNo,
                        asyncYn = resolveFlag(item),
                        asyncUrl = resolveTitle(item),
                    ).also { it.screenType = DpShopModule.ScreenType.ALLVIEW },
                )
            }
            appendModules(modules)
        }
    }

    /**
     * Removes [old] from the item list and inserts [new] at its index (or appends [new] when
     * [old] is null or empty), then emits the list and, for a replacement, the changed range.
     */
    @Synchronized
    private fun replaceItems(
        new: List<BaseItem>,
        old: List<BaseItem>? = null,
    ) {
        // Passing the same list object as both old and new is a no-op, so nothing is emitted.
        if (new === old) {
            return
        }
        // Edits go to a copy that replaces items as a whole, so lists already emitted on
        // itemsState are never changed afterwards.
        val newList = ArrayList(items)
        try {
            var start = -1
            if (!old.isNullOrEmpty()) {
                // Finds the first contiguous run equal to old; if old is not a contiguous run of
                // the current list, the method returns without changing or emitting anything.
                start = Collections.indexOfSubList(newList, old)
                if (start < 0) {
                    Log2.logger.debug("replace Item Not Found")
                    return
                }
                newList.subList(start, start + old.size).clear()
            }

            if (new.isNotEmpty()) {
                // start is non-negative only for a replacement that was found; otherwise new is
                // appended at the end.
                if (start >= 0) {
                    newList.addAll(start, new)
                } else {
                    newList.addAll(new)
                }
            }

            items = newList
            val response = ResultStatus.OK.getData(items)
            itemsState.tryEmit(response)
            if (start >= 0) {
                // Only replacements report a range. For example, a 3-item run at index 4 replaced
                // by 2 items emits start 4 and end 6.
                updateFlow.tryEmit(ListUpdatedInfo(start, start + new.size, items))
            }
        } catch (exception: Throwable) {
            Log2.logger.error("send PageBaseItemList Error : " + exception.message)
            Log2.logger.logWithCause("EXCEPTION", ThrowableUtils.getStackTraceString(exception))
        }
    }

    /** Resets the list, copies the request into [filterState] and loads the tab detail. */
    private fun applyShopRequest(params: RefreshParams) {
        resetModules(headerOffset = params.headerOffset)

        filterState.shopNo = params.shopNo
        filterState.lnkDshopNo = params.lnkDshopNo
        filterState.pdDpStdCd = params.pdDpStdCd
        filterState.dshopOputTypCd = params.dshopOputTypCd
        filterState.subMallNo = params.subMallNo
        filterState.mallCd = params.mallCd
        filterState.mnMallCd = params.mnMallCd
        filterState.selectedDateId = null

        createScope().launch {
            fetchTabDetail(params.generatedFullUrl)
        }
    }

    /**
     * Cancels running list work and resets the list to the head item plus, for a non-zero
     * [headerOffset], a header spacer.
     */
    @Synchronized
    fun resetModules(headerOffset: Int) {
        // Cancels coroutines launched on the current scope. Until createScope installs a new job,
        // launches on scope are cancelled before they run.
        job.cancel()
        items = ArrayList<BaseItem>()
        // Initial "head pigeon" shell.
        (items as ArrayList<BaseItem>).add(
            BaseItem(Any(), ViewHolderType.SHOP_START_PIGEON_HEAD_VIEW_HOLDER.ordinal),
        )
        if (headerOffset != 0) {
            (items as ArrayList<BaseItem>).add(
                BaseItem(headerOffset, ViewHolderType.HEADER_HEIGHT_SPACER_VIEW_HOLDER.ordinal),
            )
        }
        // Clears modules left over from the previous load so they are not appended to the new
        // list.
        pendingModules = emptyList()
        loadingMore = false
        itemsState.tryEmit(ResultStatus.OK.getData(items))
        onListUpdated?.invoke()
    }

    /** Returns the link URL for the request ids that carry one, else null. */
    private fun resolveTitle(dummyInfo: AllViewDummyInfo): String? {
        // Uses the same request ids as resolveFlag, so the flag and title are always set together.
        return when (dummyInfo.requestId) {
            "d_search_15",
            "product_theme",
            "product_smalltab_two_more",
            -> {
                dummyInfo.linkUrl
            }
            else -> {
                null
            }
        }
    }

    /** Returns "Y" for the request ids that carry a link URL, else null. */
    private fun resolveFlag(dummyInfo: AllViewDummyInfo): String? {
        return when (dummyInfo.requestId) {
            "d_search_15",
            "product_theme",
            "product_smalltab_two_more",
            -> {
                "Y"
            }
            else -> {
                null
            }
        }
    }

    /**
     * Converts modules page by page: converts until at least `ITEM_LIMIT` items are collected,
     * appends them via [replaceItems], and keeps the rest in [pendingModules] for later pages.
     */
    private fun appendModules(modules: List<DpShopModule>?) {
        if (modules.isNullOrEmpty()) {
            return
        }

        // The page chain passes pendingModules itself, so that call continues. Any other list
        // arriving while modules are pending is only queued behind them.
        if (modules !== pendingModules && pendingModules.isNotEmpty()) {
            val merged = mutableListOf<DpShopModule>()
            merged.addAll(pendingModules)
            merged.addAll(modules)
            pendingModules = merged
            return // Already chaining; only enqueue, do not start a second chain
        }

        if (loadingMore) {
            return
        }
        loadingMore = true

        val page = mutableListOf<BaseItem>()
        for (index in modules.indices) {
            // Position is the list index this module's first item will get once the page is
            // appended. For example, with 2 items listed and 3 already in the page, it is 5.
            page.addAll(convertModule(modules[index], items.size + page.size))
            // ITEM_LIMIT is a minimum, not a cap. Modules yielding 4, 4 and 4 items flush one page
            // of 12.
            if (page.size >= ITEM_LIMIT || index == modules.size - 1) {
                replaceItems(page)
                pendingModules =
                    if (index < modules.size - 1) {
                        // This keeps a view of modules, and maybePrefetch passes that same object
                        // back, which is what lets it pass the identity check above.
                        modules.subList(index + 1, modules.size)
                    } else {
                        emptyList()
                    }
                break
            }
        }
        loadingMore = false
    }

    /** Converts one module; a conversion failure is logged and yields an empty list. */
    private fun convertModule(module: DpShopModule, position: Int): List<BaseItem> {
        return runCatching {
            val converter =
                when (module.screenType) {
                    DpShopModule.ScreenType.DISPLAY -> {
                        ModuleConverterFactory.createConverter(buildModuleParams(module, position))
                    }
                    DpShopModule.ScreenType.ALLVIEW -> {
                        ModuleConverterFactory.createAllViewConverter(
                            buildModuleParams(
                                module,
                                position,
                            ),
                        )
                    }
                }
            converter.initCurrentBaseItemList()
        }
            .onFailure { throwable ->
                Log2.logger.logWithCause(
                    "convertModuleToBaseItemList exception",
                    ThrowableUtils.getStackTraceString(throwable),
                )
            }
            .getOrDefault(emptyList())
    }

    /** Builds the factory parameter bundle from the current ViewModel filter and callback state. */
    private fun buildModuleParams(module: DpShopModule, position: Int): ModuleConvertParams {
        return ModuleConvertParams(
            module = module,
            moduleStartIndex = position,
            loginManager = shopFilter,
            userInfo = filterState,
            safetyScope = scope,
            listUpdatedFlow = updateFlow,
            listChangeListener = baseItemUpdateHandler,
            onItemUpdate = onItemUpdate,
            appLaunchState = itemListener,
            appConfig = loadListener,
            dibsTracker = stateListener,
            shopRepository = repository,
            subTabListener = tracker,
            onScroll = onScroll,
            onProductLoad = refreshHandler,
        )
    }

    /**
     * Reloads the modules after [lastPosition] with [refreshKey]: the items after that
     * position are removed and the fetched modules are appended.
     */
    private val refreshHandler: (refreshKey: String?, lastPosition: Int) -> Unit = {
        refreshKey: String?,
        lastPosition: Int,
        ->
        if (!refreshKey.isNullOrBlank()) {
            onRetry?.invoke()
            val subItems =
                if (lastPosition >= 0 && lastPosition < items.size - 1) {
                    items.subList(lastPosition + 1, items.size)
                } else {
                    emptyList()
                }
            scope?.launch {
                val response =
                    repository.fetchShopDetail(
                        shopNo = filterState.shopNo.orEmpty(),
                        dpshopNo = filterState.mallCd,
                        groupNo = filterState.mnMallCd,
                        shopRoutePath = refreshKey,
                    )
                // The old items are removed only after the fetch returns. A failed fetch goes to
                // the scope's handler and leaves the list unchanged.
                replaceItems(emptyList(), subItems)
                // Clearing pending modules makes the next append start a new page chain instead of
                // queueing behind stale modules.
                pendingModules = emptyList()
                val refreshModules =
                    response.dpShopMdulList?.toMutableList()
                // No footer is added when the response has no module list, and appendModules then
                // does nothing.
                refreshModules?.add(DpShopModule(dcornId = "and_footer"))
                appendModules(refreshModules)
            }
        }
    }

    /** Creates the coroutine scope that owns list-update collection and child work. */
    private fun createScope(): CoroutineScope {
        // Each caller runs resetModules first, which cancels the previous job. The new job is a
        // child of externalScope's Job, so closing externalScope also cancels list work.
        job = SupervisorJob(externalScope.coroutineContext[Job])
        // On failure, emits the current list as an error response.
        val refreshErrorHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                // Because of the SupervisorJob, one failing child does not cancel its siblings.
                // The current list is emitted as an error response.
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    Log2.logger.error("error in Refresh : ${exception.message}" + "\nshopNo: ${filterState.shopNo}")
                    val response = ResultStatus.ERROR.getData(items, exception)
                    itemsState.tryEmit(response)
                }
            }
        // The new job replaces externalScope's Job in this context, so list work can be cancelled
        // without cancelling externalScope.
        val newScope = externalScope + refreshErrorHandler + job
        scope = newScope
        return newScope
    }

    /**
     * Clears the list and, for a non-blank [lnkDshopNo], loads its modules; a category footer
     * is added unless a short list contains a "category_01" module.
     */
    fun loadTab(lnkDshopNo: String?) {
        resetModules(headerOffset = 0)

        createScope().launch {
            // The list has already been reset to the head item, so a blank id leaves just that
            // item.
            if (lnkDshopNo.isNullOrBlank()) {
                return@launch
            }
            val response = repository.fetchMainRequest(lnkDshopNo)
            filterState.cartBtnEpsrYn = response.cartBtnEpsrYn
            filterState.dshopNm = response.dshopNm
            filterState.dpInfwCd = response.dpInfwCd
            val modules = response.dpShopMdulList?.toMutableList()
            // A null module list appends nothing and gets no footer.
            if (modules == null) {
                appendModules(modules)
                return@launch
            }
            // Three or more modules always get the footer. Fewer modules get it only when none is
            // "category_01".
            if (modules.size >= 3) {
                modules.add(DpShopModule(dcornId = "and_category_footer"))
                appendModules(modules)
                return@launch
            }
            for (module in modules) {
                if (module.moduleId == "category_01") {
                    appendModules(modules)
                    return@launch
                }
            }
            modules.add(DpShopModule(dcornId = "and_category_footer"))
            appendModules(modules)
        }
    }

    /** Loads the tab detail, updates [filterState] and appends the modules plus a footer. */
    private suspend fun fetchTabDetail(generatedFullUrl: String?) {
        val response =
            repository.fetchShopDetail(
                shopNo = filterState.shopNo.orEmpty(),
                dpshopNo = filterState.mallCd,
                groupNo = filterState.mnMallCd,
                shopRoutePath = generatedFullUrl,
            )
        filterState.cartBtnEpsrYn = response.cartBtnEpsrYn
        filterState.dshopNm = response.dshopNm
        filterState.dpInfwCd = response.dpInfwCd
        val mutableModules =
            response.dpShopMdulList?.toMutableList() ?: mutableListOf<DpShopModule>()
        mutableModules.add(DpShopModule(dcornId = "and_footer"))
        appendModules(mutableModules)
    }

    companion object {
        private const val ITEM_LIMIT = 10
    }
}
