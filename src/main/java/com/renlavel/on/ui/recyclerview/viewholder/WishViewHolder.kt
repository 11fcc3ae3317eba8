/*
 * Shows a store wish (dibs) toggle and a text line for one StoreWishResponse.Data item. A tap on
 * the Lottie icon sends logged-out users to the login landing page. For logged-in users it asks
 * for confirmation before deleting a wish, or adds the wish at once through a DibsViewModel; both
 * paths send an analytics event. The view model lives in a per-holder ViewModelStore and exists
 * only when ViewHolderParams are given. Its resultLiveData is observed from savePage until the
 * holder is detached, and matching results flip dataSet.dshopWish and play the on or off
 * animation. bind must run before any click, because dataSet is lateinit.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.eventbus.EventBus
import com.airbnb.lottie.LottieAnimationView
import com.renlavel.R
import com.renlavel.common.analytics.entrance.DibsDsShopDeleteItem
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.eventBus.BusEvent
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.converter.converters.StoreWishResponse
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse
import app.util.SpanUtils
import util.unbox
import app.ui.binding.WishBinding
import app.list.expandTouchArea
import extensions.getColorCompat
import app.injection.BaseViewHolder
import app.injection.LifecycleOwnerViewHolder
import app.injection.ViewHolderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import link.LinkType
import params.ViewHolderParams
import app.push.PushManager
import app.inject.presenter.DibsViewModel

/**
 * ViewHolder for Dibs/Wishlist module.
 */
class WishViewHolder(
    val binding: WishBinding,
    private val listener: ViewHolderParams?,
) : LifecycleOwnerViewHolder(binding.root) {

    /**
     * Set only in bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataSet: StoreWishResponse.Data
    /**
     * Kept so dismissDialog can close the confirmation dialog on recycle or destroy.
     */
    private var dialog: AlertDialog? = null

    // ViewModel for Wishlist
    private val viewModelStore by lazy(ViewModelStoreProvider)
    /**
     * The params object serves as the ViewModelProvider factory. Reading viewModelStore here
     * forces the lazy store at construction. Null params give a null view model, so every add,
     * delete and observe call below is skipped.
     */
    private val wishViewModel =
        listener?.let {
            ViewModelProvider(viewModelStore, it)[DibsViewModel::class.java]
        }

    /**
     * The application and session are read on every tap, so a login made after bind takes effect
     * on the next tap.
     */
    private val onClickListener: View.OnClickListener =
        View.OnClickListener {
            val application = itemView.context.applicationContext as LotteOnApplication
            val userSession = application.userSession
            val isLoggedIn = userSession.loginInfo().isLogin

            if (!isLoggedIn) {
                Mover.openLanding(Mover.Params(itemView.context, LinkType.LOGIN_WEBVIEW))
                return@OnClickListener
            }

            // An item already wished opens a confirmation dialog; nothing is deleted until the
            // positive button is pressed.
            if (dataSet.dshopWish.unbox()) {
                showCancelDialog(
                    listOf(
                        DibsDsShopDeleteItem(
                            dataSet.getDsShopNo(),
                        ),
                    ),
                )
            } else {
                // The icon is not changed here; it flips only when resultLiveData reports the
                // result through onWishResponse.
                wishViewModel?.addDsShop(dataSet.getDsShopNo())
                // 찜 이벤트 전송
                sendWishEvent(LotteScreenFA.EventType.EVENT_ADD_TO_WISHLIST)

                // After adding a wish, a push-consent popup is requested through the event bus if
                // push is not yet agreed.
                if (PushManager().isPushAgreed(itemView.context).not()) {
                    EventBus.post(BusEvent.ShowPushConsentPopup(true))
                }
            }
        }

    init {
        binding.lavWish.expandTouchArea()
        binding.lavWish.setOnClickListener(onClickListener)
    }

    /**
     * Sets the static drawable and the spoken description from the current state, with no
     * animation; bind uses this through refreshWishIcon.
     */
    private fun updateWishIcon(lavWish: LottieAnimationView) {
        lavWish.apply {
            val resId: Int =
                if (dataSet.dshopWish.unbox()) {
                    R.drawable.common_icon_wish_on
                } else {
                    R.drawable.common_icon_wish_off
                }
            setImageResource(resId)

            contentDescription =
                if (dataSet.dshopWish.unbox()) {
                    itemView.context.getString(R.string.tts_product_wish_success)
                } else {
                    itemView.context.getString(R.string.tts_product_wish_cancel)
                }
        }
    }

    /**
     * A result counts only if it is an IndexedDibsResponse for this holder's shop number whose
     * state differs from the local one. Results for other shops and repeated deliveries of the
     * same state do not replay the animation.
     */
    private fun onWishResponse(result: Response<*>) {
        result.onSuccess {
            if (it is IndexedDibsResponse &&
                it.dshopNo == dataSet.getDsShopNo() &&
                dataSet.dshopWish.unbox() != it.isDibs
            ) {
                dataSet.dshopWish = it.isDibs
                // The boolean is turned into "Y"/"N" because playWishAnimation takes that code.
                playWishAnimation(if (it.isDibs) "Y" else "N")
            }
        }
    }

    /**
     * Only "Y" counts as on; any other code plays the reverse animation file, which Lottie loads
     * by name from the assets.
     */
    private fun playWishAnimation(resultCode: String) {
        val isWishOn = resultCode == "Y"
        val description =
            itemView.context.getString(if (isWishOn) R.string.tts_product_wish_success else R.string.tts_product_wish_cancel)
        val fileName =
            if (isWishOn) {
                "01_like_mo_20.json"
            } else {
                "01_like_mo_20_r.json"
            }
        binding.lavWish.apply {
            setAnimation(fileName)
            contentDescription = description
            playAnimation()
        }
    }

    /**
     * dialog and which are unused; the delete result also comes back through resultLiveData and
     * onWishResponse.
     */
    private fun onRemoveConfirmed(
        dshopNoList: List<DibsDsShopDeleteItem>,
        dialog: DialogInterface,
        which: Int,
    ) {
        wishViewModel?.deleteDsShops(dshopNoList)
        sendWishEvent(LotteScreenFA.EventType.EVENT_REMOVE_FROM_WISHLIST)
    }

    private fun onCancelClicked(
        dialog: DialogInterface,
        which: Int,
    ) {
        dialog.dismiss()
    }

    /**
     * The reference is dropped only when the dialog was still showing.
     */
    fun dismissDialog() {
        dialog?.apply {
            if (isShowing) {
                dismiss()
                dialog = null
            }
        }
    }

    /**
     * A new ImpressionTracker is made on each bind where enableImpression is true; nothing is
     * tracked when it is false.
     */
    fun trackImpression(data: StoreWishResponse.Data) {
        if (data.enableImpression) {
            ImpressionTracker().apply {
                initImpression2(binding.root, screenName = WishViewHolder::class.java.simpleName)
                setScreenFa(
                    LotteScreenFA.Builder().apply {
                        setContextForBuilder(binding.root.context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(data.moduleAnalysisJsonData)
                    }.build(),
                )
                setupAttachListener()
            }
        }
    }

    fun refreshWishIcon() {
        updateWishIcon(binding.lavWish)
    }

    /**
     * The boldText part is colored with textColor, parsed by Color.parseColor, which throws
     * IllegalArgumentException on an unparseable string; a null color falls back to black1. Bold
     * applies only when boldYn equals "Y", ignoring case.
     */
    fun bindText(data: StoreWishResponse.Data) {
        val textData = data.textData
        binding.wishText.text =
            SpanUtils.colorDiff(
                origin = textData?.text.orEmpty(),
                changed = textData?.boldText.orEmpty(),
                color = textData?.textColor?.let { Color.parseColor(it) } ?: itemView.context.getColorCompat(R.color.black1),
                setBold = textData?.boldYn?.equals("Y", true) ?: false,
            )
    }

    /**
     * Module and content analytics JSON both come from dataSet, so this needs a prior bind.
     */
    fun sendWishEvent(eventType: LotteScreenFA.EventType) {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(eventType)
            setModuleJsonObj(dataSet.moduleAnalysisJsonData)
            setContentJsonObj(dataSet.textData?.moduleContentAnalysisJsonData)
        }.build().sendFirebaseEvent()
    }

    /**
     * Each call replaces the stored dialog. Cancelable true lets back or an outside tap close it
     * without deleting, the same as the negative button.
     */
    fun showCancelDialog(deleteList: List<DibsDsShopDeleteItem>) {
        dialog =
            AlertDialog.Builder(itemView.context)
                .setMessage(R.string.pd_store_dibs_dialog_cancel)
                .setPositiveButton(R.string.common_001) { input, index -> onRemoveConfirmed(deleteList, input, index) }
                .setNegativeButton(R.string.common_002) { input, index -> onCancelClicked(input, index) }
                .setCancelable(true)
                .create()
        dialog?.show()
    }

    /**
     * The popup shows when the user is logged out or the item is not wished. It is hidden 3000 ms
     * later on the main dispatcher, and each bind in that window schedules its own hide.
     */
    fun showWishInfoPopup() {
        val application = itemView.context.applicationContext as LotteOnApplication
        val isLoggedIn = application.userSession.loginInfo().isLogin
        val isWished = dataSet.dshopWish.unbox()

        if (isLoggedIn.not() || isWished.not()) {
            with(binding.llWishInfoPopup) {
                visibility = View.VISIBLE
                CoroutineScope(Dispatchers.Main).launch {
                    delay(3000L)     // 3초동안 찜 팝업 표시
                    binding.llWishInfoPopup.visibility = View.GONE
                }
            }
        }
    }

    /**
     * dataSet is assigned first because bindText's siblings, the icon refresh and the popup all
     * read it.
     */
    override fun bind(
        item: Any?,
        position: Int,
    ): Boolean {
        if (item !is StoreWishResponse.Data) {
            return false
        }
        dataSet = item
        bindText(item)
        refreshWishIcon()
        showWishInfoPopup()
        trackImpression(item)
        return true
    }

    /**
     * Clearing the store calls onCleared on the DibsViewModel held in it.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        dismissDialog()
        viewModelStore.clear()
        super.onDestroy(owner)
    }

    /**
     * Observation starts here with the holder as LifecycleOwner. LiveData may deliver its latest
     * value again, which onWishResponse ignores when the state already matches.
     */
    override fun savePage() {
        super.savePage()
        wishViewModel?.resultLiveData?.observe(this) { onWishResponse(it) }
    }

    /**
     * Pairs with savePage, so a detached holder gets no wish results.
     */
    override fun onHolderDetached() {
        wishViewModel?.resultLiveData?.removeObservers(this)
        super.onHolderDetached()
    }

    override fun onHolderRecycled() {
        super.onHolderRecycled()
        dismissDialog()
    }

    /**
     * The params go to the constructor, where they become the view model factory.
     */
    class Factory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?,
        ): BaseViewHolder {
            val binding = WishBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WishViewHolder(binding, params)
        }
    }
}
