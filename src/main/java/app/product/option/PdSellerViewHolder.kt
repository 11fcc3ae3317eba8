/*
 * Renders the seller section of a product detail list: the seller header or a simpler
 * image-and-name layout, a seller-question button and a "dibs" toggle for the store. onBind stores
 * the ProductDetailInfo in item and picks a layout from slrInfo.sellerDvsType. Click handlers read
 * item at click time and either open web pages through Mover, show a popup, or call DibsViewModel.
 * savePage observes the view model's resultLiveData so that add or delete results animate the dibs
 * icon and update item.categoryCode, which serves as the stored dibs status; onHolderDetached
 * removes that observer.
 */
package app.product.option

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.eventbus.EventBus
import app.inject.presenter.DibsViewModel
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import link.LinkType
import app.list.load
import app.list.setAccessibilityLabel
import app.list.setPretendardFont
import app.popup.SellerQuestionPopup
import app.product.ContactType
import app.product.state.ProductDetailInfo
import app.theme.PretendardTheme
import app.ui.binding.ProductSellerBinding
import app.util.SpanUtils
import params.ViewHolderParams
import com.renlavel.R
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.main.dialog.NormalPopup
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import mall.config.DomainConfig

class PdSellerViewHolder(
    itemView: View,
    private val binding: ProductSellerBinding,
    viewHolderParams: ViewHolderParams?
) : ViewModelOwnerViewHolder(itemView) {

    /**
     * Null when no params are given; every viewModel call below is then skipped, and toggleDibs
     * treats the user as logged out.
     */
    private val viewModel: DibsViewModel? = viewHolderParams?.let {
        ViewModelProvider(viewModelStore, it)[DibsViewModel::class.java]
    }

    /**
     * Assigned only in onBind; the click handlers, savePage and the bind helpers read it directly,
     * so calling them before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var item: ProductDetailInfo

    private val basicInfoEventName = "pdd_basicinfo"
    private val storeLinkEventName = "pdd_seller_storelink"
    private val chatEventName = "pdd_seller_chat"
    private val wishAddEventName = "pdd_insertWishStore"
    private val wishRemoveEventName = "pdd_deleteWishStore"

    /**
     * Compose state passed as a value and setter to SellerQuestionPopup; because getDibsState
     * reads it inside the composition, later writes recompose composeView.
     */
    private val dibsState = mutableStateOf(false)

    /**
     * Listeners are set once per holder, but each handler reads item when clicked, so after
     * recycling it acts on the latest bound model.
     */
    init {
        binding.sellerInfoLayout.setOnClickListener { onStoreLayoutClick(it) }
        binding.questionButton.setOnClickListener {
            onSellerQuestionClick(itemView, it)
        }
        binding.dibsButtonLayout.setOnClickListener { onDibsClick(it) }
        binding.dibsButtonLayout.setAccessibilityLabel()
        binding.textQuestion.setAccessibilityLabel()
    }

    /* -------- Click Handler ---------- */

    private fun onStoreLayoutClick(view: View) {
        if (isStoreConnectable()) {
            openStoreWebView(view)
        }
    }

    private fun onSellerQuestionClick(itemView: View, view: View) {
        // Checks run in order and the first match returns: inquiries marked "N" show a blocking
        // message; otherwise trGrpCd "LE" opens a web page; only then is the question popup shown.
        item.slrInfo?.sellerInquiryAvailableYn.takeIf {
            it == "N"
        }?.let {
            NormalPopup.Builder(itemView.context)
                .setMessage(R.string.pd_msg_seller_question_block)
                .setBtnYesText(R.string.common_001)
                .build()
                .show()
            return
        }

        item.basicInfo?.trGrpCd.takeIf {
            it == "LE"
        }?.let {
            // The main domain with sellerName appended is opened as a web URL; with no sellerName
            // nothing opens, but the return still skips the popup.
            item.sellerName?.let {
                Mover.move(Mover.Params(itemView.context, LinkType.WEBVIEW).apply { webUrl = DomainConfig.getMainDomain() + it })
            }
            return
        }

        showQuestionPopup()
    }

    private fun onDibsClick(view: View) {
        toggleDibs()
    }

    /**
     * 찜 목록 상태값을 갱신
     */
    private fun saveDibsStatus(status: String?) {
        // item may not be bound yet when this runs, so the write is skipped rather than throwing.
        if (::item.isInitialized) {
            item.categoryCode = status
        }
    }

    private fun onDibsCancelConfirmed(tmlNo: String?, lrtrNo: String, dialog: DialogInterface, which: Int) {
        // Only requests the delete; the icon changes later, when savePage's observer receives the
        // IndexedDibsResponse. dialogInfo is told "N" right away.
        viewModel?.deleteStore(tmlNo, lrtrNo)
        item.dialogInfo?.invoke("N")
    }

    private fun onDibsCancelDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun openStoreWebView(view: View) {
        // Without a connect URL the method returns before logging or closing any layers.
        val connectUrl = item.slrInfo?.storeConnectUrl ?: return
        logSellerEvent(basicInfoEventName, storeLinkEventName)
        item.closeAllLayerView?.invoke()
        val url = DomainConfig.getMainDomain() + connectUrl
        Mover.openLanding(Mover.Params(view.context, LinkType.WEBVIEW).apply {
            webUrl = url
        })
    }

    private fun logSellerEvent(category: String, event: String) {
        item.setFirebaseSelectContentData?.invoke(category, event, null)
    }

    private fun animateDibsStatus(dibs: String?) {
        // Stores the status before animating, so a later bindDibsButton in savePage reflects it.
        saveDibsStatus(dibs)
        if (dibs == "Y") {
            binding.dibsButtonLottieView.setAnimation("01_like_mo_26_grayline.json")
            binding.dibsButtonLayout.contentDescription = itemView.context.getString(R.string.tts_pd_dims_store_off)
        } else {
            binding.dibsButtonLottieView.setAnimation("01_like_mo_26_r_grayline.json")
            binding.dibsButtonLayout.contentDescription = itemView.context.getString(R.string.tts_pd_dims_store_on)
        }
        binding.dibsButtonLottieView.playAnimation()
    }

    fun toggleDibs() {
        // A missing view model or session counts as not logged in, which sends the user to the
        // login web view.
        val islogin = viewModel?.userSession?.sessionState?.isLogin ?: false
        val tmlNo = item.basicInfo?.trNo
        // A missing lrtrNo is sent to the view model as "N".
        val lrtrNo = item.basicInfo?.lrtrNo ?: "N"
        if (islogin) {
            // categoryCode holds the current dibs status. Removing asks for confirmation, and the
            // removal event is logged as soon as the dialog is shown, whether or not the user
            // confirms.
            if (item.categoryCode == "Y") {
                AlertDialog.Builder(itemView.context)
                    .setMessage(R.string.pd_store_dibs_dialog_cancel)
                    .setPositiveButton(R.string.common_001) { dialog, which ->
                        onDibsCancelConfirmed(tmlNo, lrtrNo, dialog, which)
                    }
                    .setNegativeButton(R.string.common_002) { dialog, which ->
                        onDibsCancelDismissed(dialog, which)
                    }
                    .setCancelable(true) // 백버튼으로 닫기 가능 여부
                    .show()
                logSellerEvent("pdd_sellerinfo", wishRemoveEventName)
            } else {
                // Adding needs no confirmation.
                viewModel?.addStoreProduct(tmlNo, lrtrNo)
                logSellerEvent("pdd_sellerinfo", wishAddEventName)
                item.dialogInfo?.invoke("Y")
            }
        } else {
            Mover.openLanding(Mover.Params(itemView.context, LinkType.LOGIN_WEBVIEW))
        }
    }

    fun bindSellerHead(head: Int?, text: String?, color: String, fontStyle: Int) {
        // A null head hides the icon, as for "STORE" sellers.
        head?.let {
            binding.sellerStoreHeadIcon.setImageResource(it)
            binding.sellerStoreHeadIcon.visibility = View.VISIBLE
        } ?: run {
            binding.sellerStoreHeadIcon.visibility = View.GONE
        }

        binding.sellerStoreHeadText.text = text ?: ""
        // Color.parseColor throws IllegalArgumentException on unparseable input; bindSellerInfo
        // only passes "#rrggbb" literals.
        binding.sellerStoreHeadText.setTextColor(Color.parseColor(color))
        binding.sellerStoreHeadText.setPretendardFont(fontStyle)
    }

    fun setSellerInfoVisible(isLotteRegex: Boolean) {
        // Exactly one of the two seller layouts is visible; the dibs button is shown only with the
        // full seller layout.
        binding.sellerIsLotteInfoLayout.isVisible = isLotteRegex
        binding.sellerInfoLayout.isVisible = !isLotteRegex
        binding.dibsButtonLayout.isVisible = !isLotteRegex
    }

    fun bindLotteSeller() = with(item) {
        // A missing image URL is passed as an empty string.
        binding.ivSellerIsLotte.load(slrInfo?.sellerImg ?: "")
        binding.tvSellerIsLotte.text = slrInfo?.sellerNm
        setSellerInfoVisible(true)
    }

    fun bindSellerInfo() {
        // "HEAD" and "PUBL" bind the same header. Any other type leaves the header views as they
        // were last bound, which in a recycled holder may belong to another item.
        when (item.slrInfo?.sellerDvsType) {
            "FLAGSHIP" -> bindSellerHead(
                R.drawable.ic_official_flagship,
                itemView.context.getString(R.string.pd_seller_flagship_store_name),
                "#d44211",
                Typeface.NORMAL
            )

            "HEAD" -> bindSellerHead(
                R.drawable.ic_seller_store,
                itemView.context.getString(R.string.pd_seller_public_store_name),
                "#d44211",
                Typeface.BOLD
            )

            "PUBL" -> bindSellerHead(
                R.drawable.ic_seller_store,
                itemView.context.getString(R.string.pd_seller_public_store_name),
                "#d44211",
                Typeface.BOLD
            )

            "STORE" -> bindSellerHead(
                null,
                itemView.context.getString(R.string.pd_seller_store_name),
                "#666666",
                Typeface.NORMAL
            )

            else -> {}
        }

        // Seller 명 15자 이상은 `...` 표기
        val title = item.slrInfo?.sellerNm ?: ""
        // For example, a 20-character name is shortened to 15 characters and marked with "...".
        binding.sellerStoreName.text = SpanUtils.truncate(title, 15, false)

        // The arrow appears only when onStoreLayoutClick would open the store page.
        if (isStoreConnectable()) {
            binding.sellerStoreName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.common_morebtn_page_arrow_2_normal,
                0
            )
        } else {
            binding.sellerStoreName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // The order matters: setSellerInfoVisible(false) makes the dibs button visible, and
        // updateDibsButtonVisibility hides it again when the store cannot be connected.
        setSellerInfoVisible(false)
        updateDibsButtonVisibility()
    }

    fun isStoreConnectable(): Boolean {
        // Only an exact "Y" counts; null or any other value means the store is not linked.
        return item.slrInfo?.storeConnectYn == "Y"
    }

    fun getDibsState(): Boolean = dibsState.value

    /**
     * Sets a static image with no animation, used when binding; animateDibsStatus plays the Lottie
     * animation after a result arrives.
     */
    fun bindDibsButton(status: String?) {
        saveDibsStatus(status)
        if (status == "Y") {
            binding.dibsButtonLottieView.setImageResource(R.drawable.store_dibs)
            binding.dibsButtonLayout.contentDescription = itemView.context.getString(R.string.tts_pd_dims_store_off)
        } else {
            binding.dibsButtonLottieView.setImageResource(R.drawable.store_dibs_cancel)
            binding.dibsButtonLayout.contentDescription = itemView.context.getString(R.string.tts_pd_dims_store_on)
        }
    }

    fun updateDibsButtonVisibility() {
        if (isStoreConnectable()) {
            binding.dibsButtonLayout.visibility = View.VISIBLE
            bindDibsButton(item.categoryCode)
        } else {
            binding.dibsButtonLayout.visibility = View.GONE
        }
    }

    fun setDibsState(state: Boolean) {
        dibsState.value = state
    }

    /**
     * 판매자 문의하기 팝업 노출
     */
    fun showQuestionPopup() {
        logSellerEvent(basicInfoEventName, chatEventName)
        // The state is reset to true on every open before the popup content is set.
        setDibsState(true)
        binding.composeView.setContent {
            PretendardTheme {
                SellerQuestionPopup(itemView.context, getDibsState(), { setDibsState(it) }, item)
            }
        }
    }

    override fun onBind(model: Any?, position: Int): Boolean {
        // Other model types are rejected, and item keeps its previous value.
        if (model !is ProductDetailInfo) return false
        item = model

        // 자사 Seller 인지 다른 곳에 등록된 Seller 인지 판단.
        if (item.slrInfo?.sellerDvsType.isNullOrEmpty()) {
            bindLotteSeller()
        } else {
            bindSellerInfo()
        }

        // ContactType.NONE hides the question button.
        binding.questionButton.isVisible = item.priceInfo != ContactType.NONE

        // 판매자 문의하기가 있을 경우 vertical line 표시
        binding.verticalLineView.isVisible = binding.questionButton.isVisible &&
                binding.dibsButtonLayout.isVisible

        binding.lineDivider.isVisible = item.isVisibleModuleLine()
        return true
    }

    override fun savePage() {
        super.savePage()
        // Example: isDibs true maps to "Y", which plays the animation, posts
        // StoreDibsStatusAppToWeb("Y") and, if regionCode is non-empty, calls
        // optionInfo(regionCode, false). "N" skips the optionInfo call.
        viewModel?.resultLiveData?.observe(this) {
            it.onSuccess { data ->
                when (data) {
                    is IndexedDibsResponse -> {
                        val status = if (data.isDibs) "Y" else "N"
                        animateDibsStatus(status)
                        EventBus.post(BusEvent.StoreDibsStatusAppToWeb(status))

                        if (status == "Y") {
                            if (!item.regionCode.isNullOrEmpty()) {
                                item.optionInfo?.invoke(item.regionCode, false)
                            }
                        }
                    }
                }
            }
        }

        // Redraws the static icon from the stored status, which the observer above may have
        // changed.
        bindDibsButton(item.categoryCode)
    }

    override fun onHolderDetached() {
        // Observers are removed before super detaches, so results that arrive later do not touch a
        // detached holder.
        viewModel?.resultLiveData?.removeObservers(this)
        super.onHolderDetached()
    }

    class PdSellerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            viewHolderParams: ViewHolderParams?
        ): BaseViewHolder {
            // attachToParent is false because the RecyclerView attaches the row itself.
            val binding = ProductSellerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return PdSellerViewHolder(binding.root, binding, viewHolderParams)
        }
    }
}
