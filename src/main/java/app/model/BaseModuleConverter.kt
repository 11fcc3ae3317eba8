/*
 * Base for converters that turn ModuleConvertParams into the BaseItem rows of a list. Subclasses
 * implement createBaseItemList. initCurrentBaseItemList stores its result, and sendNewBaseItemList
 * later swaps in a newer list and reports the old and new pair to the params' listChangeListener.
 * The helpers add margin and empty rows, wrap lists in the module's top and bottom margins, and
 * stamp each holder entity with shared module, session and analytics fields, the converter's UUID
 * and wish callbacks.
 */
package app.model

import app.analytics.crashlytics
import app.injection.BaseItem
import app.injection.ListPair
import injection.ViewHolderType
import app.logging.Log2
import app.wish2.WishDispatcher
import com.renlavel.on.retrofit.model.wish.WishableAction
import com.renlavel.on.ui.recyclerview.viewholder.MarginEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import java.util.UUID

abstract class BaseModuleConverter(
    val moduleConvertParams: ModuleConvertParams
) {

    /**
     * Copied onto each holder entity by setCommonHolderEntityField, so set it before entities are
     * stamped.
     */
    var enableImpression = false

    /** The converters' other name for enableImpression. */
    var isEnableImpression: Boolean
        get() = enableImpression
        @JvmName("setIsEnableImpression")
        set(value) {
            enableImpression = value
        }
    var currentBaseItemList = emptyList<BaseItem>()
    /**
     * Sends the failure to the debug logger and to crashlytics; safetyCoroutineScope attaches this
     * handler, so uncaught errors there come here rather than to the thread's default handler.
     */
    private val getDefaultCoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        val message =
            "BaseModuleConverter - Error On SafetyCoroutineScope : ${exception.message}"
        Log2.logger.debug(
            "modulePagingDebug",
            message
        )

        crashlytics.log(message)
    }
    /**
     * Stamped onto every entity by setCommonHolderEntityField; resetConverterUUID draws a new one,
     * so entities stamped afterwards carry a different id from earlier ones.
     */
    var converterUUID: UUID? = UUID.randomUUID()

    // 기본 변환 로직 정의 (각 Converter에서 구현 필수)
    abstract fun createBaseItemList(): List<BaseItem>

    /**
     * Seeds currentBaseItemList, which sendNewBaseItemList reports as the old side of the pair;
     * before this call that side is an empty list.
     */
    fun initCurrentBaseItemList(): List<BaseItem> {
        currentBaseItemList = createBaseItemList()
        return currentBaseItemList
    }

    val isAdult: Boolean
        get() {
            // False when there is no user session.
            return moduleConvertParams.userSession?.needsAdultCertify() ?: false
        }

    val isShowAdInTitle: Boolean
        get() =
            moduleConvertParams.module.dpSetList?.firstOrNull()?.compositeData?.imageRmksCnts == "AD"

    // 마진 로직
    @JvmName("addMarginViewToList")
    fun MutableList<BaseItem>.addMarginView(marginHeight: Int = 16): MutableList<BaseItem> {
        // The ordinal of MARGIN_VIEW_HOLDER serves as the row's view type; returning the same list
        // lets calls chain.
        add(BaseItem(MarginEntity(marginHeight), ViewHolderType.MARGIN_VIEW_HOLDER.ordinal))
        return this
    }

    /** The same margin row, for callers that name the list instead of using it as receiver. */
    fun addMarginView(baseItemList: MutableList<BaseItem>, defaultMargin: Int = 16): MutableList<BaseItem> =
        baseItemList.addMarginView(defaultMargin)

    /**
     * Returns a new list with an optional top margin, then the receiver's items, then an optional
     * bottom margin; the receiver is left unchanged.
     */
    @JvmName("wrapListWithRenewalMarginsOfList")
    fun List<BaseItem>.wrapListWithRenewalMargins(): List<BaseItem> = buildList {
        // A margin is added only when the value converts to a positive int, e.g. 12 gives a
        // 12-high row before the items, while 0 or null adds nothing.
        moduleConvertParams.module.mdulBlnkTVal
            ?.takeIf { it.toInt() > 0 }
            ?.let { addMarginView(it.toInt()) }

        // Qualified this is needed because a plain this inside buildList is the list being built.
        addAll(this@wrapListWithRenewalMargins)

        moduleConvertParams.module.mdulBlnkBVal
            ?.takeIf { it.toInt() > 0 }
            ?.let { addMarginView(it.toInt()) }
    }

    /**
     * Runs transform once and wraps its result.
     */
    fun wrapListWithRenewalMargins(
        transform: () -> List<BaseItem>
    ): List<BaseItem> = transform().wrapListWithRenewalMargins()

    /** The same for a list already built. */
    fun wrapListWithRenewalMargins(baseItemList: List<BaseItem>): List<BaseItem> =
        baseItemList.wrapListWithRenewalMargins()

    val cartBtnEpsrYn: String
        get() = moduleConvertParams.userInfo?.cartBtnEpsrYn ?: ""

    val areaId: String
        get() = moduleConvertParams.module.areaId ?: ""

    val moduleId: String
        get() = moduleConvertParams.module.moduleId ?: ""

    val mallNo: String
        get() = moduleConvertParams.appLaunchState?.mall?.mallNo ?: "1"

    /**
     * Created on first use with the scope current at that moment, and it keeps that scope
     * afterwards.
     */
    val wishManager: WishDispatcher by lazy {
        WishDispatcher(moduleConvertParams, safetyCoroutineScope)
    }

    fun resetConverterUUID() {
        converterUUID = UUID.randomUUID()
    }

    /**
     * Computed on each read: it is the params' safetyScope plus the logging handler, or, when that
     * is null, a new Default-dispatcher scope with its own SupervisorJob, so each such read yields
     * a separate scope.
     */
    val safetyCoroutineScope: CoroutineScope
        get() = moduleConvertParams.safetyScope
            ?.let { it + getDefaultCoroutineExceptionHandler }
            ?: CoroutineScope(Dispatchers.Default + SupervisorJob()) +
                getDefaultCoroutineExceptionHandler

    open fun sendNewBaseItemList(newBaseItemList: List<BaseItem>) {
        // An identity check: the same instance is not reported again, but an equal distinct list
        // still is.
        if (newBaseItemList === currentBaseItemList) return
        val listPair = ListPair(currentBaseItemList, newBaseItemList)
        // Updated before notifying, so a listener reading currentBaseItemList already sees the new
        // list.
        currentBaseItemList = newBaseItemList
        moduleConvertParams.listChangeListener?.invoke(listPair)
    }

    /** Receiver form of sendNewBaseItemList. */
    @JvmName("sendNewBaseItemListOfList")
    fun List<BaseItem>.sendNewBaseItemList() = sendNewBaseItemList(this)

    /**
     * Checks spanCount, not the list size: 3 adds one empty row, 2 adds none.
     */
    fun MutableList<BaseItem>.addEmptyViewIfOddCount(spanCount: Int) {
        if (spanCount % 2 != 0) {
            addEmptyView()
        }
    }

    fun MutableList<BaseItem>.addEmptyView(): MutableList<BaseItem> {
        // Unit as data, so the row carries no content.
        add(BaseItem(Unit, ViewHolderType.EMPTY_VIEW_HOLDER.ordinal))
        return this
    }

    /** Receiver form, as the converters call it inside an entity's apply block. */
    fun <T : ModuleHolderEntity> T.setCommonHolderEntityField(): T = also { setCommonHolderEntityField(it) }

    fun setCommonHolderEntityField(holderEntity: ModuleHolderEntity) {
        // When userInfo is null, chrgMbShopYn falls back to an empty string and shopNo to null.
        moduleConvertParams.userInfo.let { userInfo ->
            moduleConvertParams.module.let { module ->
                holderEntity.moduleId = module.moduleId ?: ""
                holderEntity.areaId = areaId
                holderEntity.isAdult = isAdult
                holderEntity.cartBtnEpsrYn = cartBtnEpsrYn
                holderEntity.chrgMbShopYn = userInfo?.chrgMbShopYn ?: ""
                holderEntity.mallNumber = mallNo
                holderEntity.shopNo = userInfo?.shopNo
                holderEntity.dshopNo = module.dshopNo
                holderEntity.moduleAnalysisJsonData = module.moduleAnalysisJsonData
                holderEntity.moduleAmplitudeData = module.moduleAmplitudeData
                holderEntity.enableImpression = enableImpression
                holderEntity.moduleAttr = module.mdulAttr

                holderEntity.uuid = converterUUID!!

                (holderEntity as? WishableAction)?.run {
                    requestWishable = wishManager::toggleWish
                    requestWishableList = wishManager::toggleWishes
                }
            }
        }
    }
}
