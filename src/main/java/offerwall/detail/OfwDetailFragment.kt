/*
 * Drives the detail screen of a single offerwall ad as the view side of a presenter contract,
 * rendering the ad's texts, images, bullet notices and call-to-action button. The presenter
 * arrives through attachPresenter and is subscribed in onResume and unsubscribed in onPause, with
 * delay data carried through saved state. Views are looked up in onViewCreated, after which bindAd
 * fills them and styles the button, starting a one-second countdown when its text holds a time
 * placeholder. Button and help clicks go through throttled subjects. The click subscriptions and
 * countdown timers all live in one CompositeDisposable that onPause clears and onResume refills.
 */
package offerwall.detail

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.CustomDialog
import co.vellezo.offerwall.data.ViewItemsInfo
import co.vellezo.offerwall.ui.VellezoDialog
import co.vellezo.offerwall.ui.BaseErrorView
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.ui.base.detail.AODelayCpcData
import co.vellezo.offerwall.ui.web.VellezoOfwWebActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import app.util2.ImageLoader
import app.util2.RewardRegistry
import app.util2.getParcelableCompat

import offerwall.core.ColorRes2
import offerwall.core.DimenRes
import offerwall.core.DrawableRes2
import app.res.IdRes
import app.res.LayoutRes
import offerwall.core.OfferWallSdk
import offerwall.core.OfferwallSdk
import offerwall.core.UrlIntents

import offerwall.participate.ParticipateError
import app.ui.BaseFragment

/**
 * The lateinit view fields are assigned in onViewCreated, so bindAd and the methods it calls must
 * run only after that.
 */
open class OfwDetailFragment : BaseFragment(), OfwDetailContract.View {
    companion object {
        /**
         * Intent extra key under which openDetailActivity passes the ad id.
         */
        const val adIdKey = "AD_ID"
    }

    /**
     * Must be set through attachPresenter before onResume, onPause or onSaveInstanceState run,
     * since each of them reads it and an unset lateinit throws.
     */
    open lateinit var presenter: OfwDetailContract.Presenter
    /**
     * Receives one event per call-to-action click; observeParticipate throttles it before calling
     * the presenter.
     */
    private val participateSubject = PublishSubject.create<String>()
    /**
     * Emits the click time in milliseconds for each help-button click.
     */
    val helpClickSubject = PublishSubject.create<Long>()
    /**
     * Holds both click subscriptions and any countdown timers. clear() in onPause stops them all
     * but keeps the container usable, so onResume can add new ones.
     */
    private val disposables = CompositeDisposable()

    /**
     * Root of the inflated layout, assigned in onCreateView; the bullet list and help button are
     * looked up inside it.
     */
    lateinit var mainView: ViewGroup
    /**
     * Assigned only by bindAd. startCountdown and showParticipateError read it.
     */
    var ad: Ad? = null
        private set
    private var retryView: BaseErrorView? = null
    /**
     * Passed to the image loader for the detail image; subclasses may override it.
     */
    open val placeholder: Int? = null

    /**
     * Read once in onCreateView, so a new value only takes effect if set before the view is
     * created.
     */
    var layoutId: Int = LayoutRes.vellezo_ofw_fragment_detail
    /**
     * When null, bindActionButton and updateButtonText return without doing anything.
     */
    var ctaButton: Button? = null

    lateinit var imageDetail: ImageView
    var infoText: TextView? = null
    lateinit var title: TextView
    lateinit var subTitle: TextView
    lateinit var infoSubTitle: TextView
    lateinit var viewEventImage: ImageView
    lateinit var viewOfferwall: View

    override fun setTitleBar(title: String) {
        // If the host is not an OfwDetailActivity or is gone, the cast throws, the error is
        // printed and the toolbar keeps its title.
        try {
            (activity as OfwDetailActivity).updateToolbarTitle(title)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun setActiveState(isActive: Boolean) {
        // An inactive ad cannot be joined: its call-to-action button is disabled.
        ctaButton?.isEnabled = isActive
    }

    override fun showCustomDialog(custom: CustomDialog) {
        // Without a context no dialog is shown; the positive button is handled by openAdsSettings.
        context?.let {
            val message = custom.message
            val positiveButton = custom.positiveButton

            VellezoDialog.VellezoDialogBuilder(it)
                .setMessage(message)
                .setPositiveButton(positiveButton) { dialog, which ->
                    openAdsSettings(custom, this@OfwDetailFragment, dialog, which)
                }
                .create()
                .show()
        }
    }

    override fun showMessage(message: String) {
        showAlertDialog(message)
    }

    /**
     * Newlines become <br/> because Html.fromHtml treats a bare newline as whitespace; null or
     * empty input clears the text.
     */
    open fun showEventNotice(eventNotice: String?) {
        infoText?.text = if (eventNotice.isNullOrEmpty()) ""
        else Html.fromHtml(eventNotice.replace("\n", "<br/>"))
    }

    override fun showParticipateError(type: ParticipateError) {
        var rewardName: String? = "리워드"
        ad?.let {
            val rewardType = RewardRegistry.findRewardTypeById(it.rewardTypeId)
            rewardType?.let { rewardName = it.name }
            // Falls back to the default label if the matched reward type has a null name.
            rewardName = rewardName ?: "리워드"
        }

        val message = when (type) {
            ParticipateError.ALREADY_DONE -> "이미 참여한 이벤트입니다."
            ParticipateError.ALREADY_INSTALLED -> "앱이 이미 설치되어 있습니다."
            ParticipateError.NOT_FOUND_PLAYSTORE -> "최신버전의 google play가 설치되어 있어야 참여가 가능합니다."
            ParticipateError.EXCEED_TIME_CAP -> "준비된 수량이 모두 소진되었습니다.\n${rewardName} 준비가 완료되면\n다시 참여 하실 수 있습니다."
            else -> ""
        }

        // Error types outside the four handled ones produce an empty message and no dialog.
        if (message.isNotEmpty()) showAlertDialog(message)
    }

    override fun isActive(): Boolean = isAdded

    override fun showRetryView() {
        // Removing first means only one retry view is referenced at a time.
        removeRetryView()
        context?.let {
            // The SDK-supplied class is instantiated by reflection and must have a public
            // (Context) constructor, or this call throws.
            val errorView = OfferWallSdk.instance.getNetworkErrorViewClass()
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(it) as BaseErrorView

            errorView.setOnRetryListener(object : BaseErrorView.OnRetryListener {
                override fun onRetry() {
                    // Retrying asks the presenter to load the ad again with the "reload" argument.
                    presenter.loadAd("reload")
                }
            })
            retryView = errorView
            (view as ViewGroup).addView(retryView)
        }
    }

    override fun removeRetryView() {
        // The view is hidden through its own hide(), and the reference is dropped so the next
        // showRetryView builds a fresh one.
        retryView?.hide()
        retryView = null
    }

    override fun openLink(url: String) {
        val intent = UrlIntents.createViewIntent(Uri.parse(url))
        UrlIntents.startIntent(requireContext(), intent)
    }

    override fun onError(errorResponse: VellezoError) {
        showAlertDialog(errorResponse.message)
    }

    override fun openWebPage(url: String, title: String) {
        startActivity(VellezoOfwWebActivity.createIntent(requireContext(), url, title))
    }

    override fun openDetailActivity(adId: Int) {
        val intent = Intent(context, OfwDetailActivity::class.java).apply {
            // CLEAR_TOP finishes any activities above an existing OfwDetailActivity in the task,
            // and NO_ANIMATION skips the transition.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            putExtra(adIdKey, adId)
        }

        startActivity(intent)
    }

    override fun bindAd(ad: Ad) {
        showOfferwallView()

        this.ad = ad
        ad?.let {
            // Without viewItemsInfo the ad is only stored and the container shown; no views are
            // filled.
            ad.viewItemsInfo?.let { viewItemInfo ->
                val imageLink = viewItemInfo.image

                imageLink?.let { image ->
                    if (image.isBlank() || context == null) return@let
                    // Loads only for a non-blank link while the fragment has a context.
                    ImageLoader.instance.loadImageWithPlaceholder(viewItemInfo.image, imageDetail, placeholder)
                }
                title.text = if (viewItemInfo.title.isNullOrEmpty()) "" else
                    Html.fromHtml(viewItemInfo.title?.replace("\n", "<br/>"))
                subTitle.text = if (viewItemInfo.subtitle.isNullOrEmpty()) "" else
                    Html.fromHtml(viewItemInfo.subtitle?.replace("\n", "<br/>"))

                showEventNotice(viewItemInfo.eventNotice)
                val noticeDetail = viewItemInfo.noticeDetail
                // A non-blank detail text becomes bullet rows; otherwise the subtitle view is
                // hidden and emptied.
                if (noticeDetail != null && !noticeDetail.isBlank()) {
                    showBulleted(noticeDetail)
                } else {
                    infoSubTitle.visibility = View.GONE
                    infoSubTitle.text = ""
                }

                viewItemInfo.eventNoticeImage?.let { image ->
                    if (image.isBlank() || context == null) return@let
                    // The event image is made visible here but never hidden by this method.
                    viewEventImage.visibility = View.VISIBLE
                    ImageLoader.instance.loadImage(viewItemInfo.eventNoticeImage, viewEventImage)
                }

                viewItemInfo.titleBar?.let {
                    setTitleBar(it)
                }

                bindActionButton(ad, viewItemInfo)
                // The help button is optional in the layout; when present it is shown and its
                // clicks go to helpClickSubject.
                val helpView: Button? = mainView.findViewById(IdRes.btn_detail_help)
                helpView?.let {
                    it.visibility = View.VISIBLE
                    it.setOnClickListener(this::onHelpClicked)
                }
            }
        }
    }

    private fun showBulleted(itemText: String) {
        infoSubTitle.visibility = View.GONE
        infoSubTitle.text = ""

        mainView.findViewById<LinearLayout>(IdRes.bulletList).removeAllViews()

        // split tries "・ " before "・" at each position, so a following space is consumed. "・
        // A\n・B" yields "", "A\n", "B"; the empty piece is skipped and the rows become "A" and
        // "B".
        val items = itemText.split("・ ", "・")
        val startIndexList = ArrayList<Int>()
        var startIndex = 0

        // Each non-empty piece, with its newlines removed, becomes one row through addBulletItem.
        items.forEach { item->
            if (item.isEmpty()) return@forEach
            startIndexList.add(startIndex)
            startIndex += item.length
            startIndexList.add(startIndex - 1)
            val content = item.replace("\n", "")

            StringBuilder().append("<li>").append(content).append("</li>")
            addBulletItem(item.replace("\n", ""))
        }
    }

    /**
     * The text is set as plain text, so any markup in the argument appears as written.
     */
    open fun addBulletItem(html: String) {
        val inflater = View.inflate(requireContext(), LayoutRes.vellezo_ofw_bullet_list, null)
        val item = inflater as LinearLayout
        item.findViewById<TextView>(IdRes.lbl_title).text = html

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The bottom margin is a
        // dimension resource truncated to whole pixels.
        val layoutParams = LinearLayout.LayoutParams(-1, -2)
        layoutParams.setMargins(0, 0, 0, resources.getDimension(DimenRes.vellezo_ofw_bullet_list_bottom_margin).toInt())
        inflater.layoutParams = layoutParams

        mainView.findViewById<LinearLayout>(IdRes.bulletList).addView(inflater)
    }

    /**
     * Called first in onViewCreated, so an override decides which view becomes ctaButton before
     * bindAd uses it.
     */
    open fun bindButton(view: View) {
        ctaButton = view.findViewById(IdRes.btn_call_to_action)
    }

    private fun adjustImageHeight(view: View?) {
        try {
            // Integer division truncates before scaling: a width of 600 gives 50 * 13 = 650, but
            // 100 gives 8 * 13 = 104. A null view or any other failure is printed and ignored.
            val imageView = view!!.findViewById<ImageView>(IdRes.image_detail)
            val layoutParams = imageView.getLayoutParams()
            // keeps the detail image at a 12:13 width to height ratio
            layoutParams.height = imageView.width / 12 * 13
            imageView.setLayoutParams(layoutParams)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    open fun bindActionButton(ad: Ad, viewItemsInfo: ViewItemsInfo) {
        val button = this.ctaButton ?: return
        button.text = viewItemsInfo.callToAction
        button.isAllCaps = false
        // A null callToActionEnabled counts as enabled. Only the styling changes here;
        // setActiveState controls whether the button is actually enabled.
        if (viewItemsInfo.callToActionEnabled != false) {
            button.setBackgroundResource(DrawableRes2.vellezo_ofw_default_base_button_enable)
            button.setTextColor(button.resources.getColor(ColorRes2.colorVellezoButtonEnableText))
        } else {
            button.setBackgroundResource(DrawableRes2.vellezo_ofw_default_base_button_disable)
            button.setTextColor(button.resources.getColor(ColorRes2.colorVellezoButtonDisableText))
        }
        button.setTypeface(button.typeface, Typeface.BOLD)

        // callToAction must be non-null whenever a timestamp is set, or the !! throws. The
        // next-participate case wins over the delay case for starting the countdown, but
        // updateButtonText fills both placeholders.
        if (ad.nextParticipateAt != 0L && ad.viewItemsInfo!!.callToAction!!.contains("{NEXT_PARTICIPATE_TIME}")) {
            button.setTypeface(button.typeface, Typeface.NORMAL)

            updateButtonText(ad)
            startCountdown()
        } else if (ad.delayCompleteAt != 0L && ad.viewItemsInfo!!.callToAction!!.contains("{DELAY_COMPLETE_TIME}")) {
            // The text is drawn once right away, because the countdown's first tick comes only
            // after one second.
            button.setTypeface(button.typeface, Typeface.NORMAL)

            updateButtonText(ad)
            startCountdown()
        }


        // The click listener is attached whatever the enabled styling.
        button.setOnClickListener(this::onParticipateClicked)
    }

    open fun showOfferwallView() {
        viewOfferwall.visibility = View.VISIBLE
    }


    override fun attachPresenter(presenter: Any) {
        this.presenter = presenter as OfwDetailContract.Presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the fragment framework adds it.
        val root = inflater.inflate(layoutId, container, false)
        // Lets this fragment contribute to the options menu.
        setHasOptionsMenu(true)

        mainView = root as ViewGroup
        // Runs on every global layout pass while the view is attached, so the image height follows
        // width changes such as rotation.
        val listener = ViewTreeObserver.OnGlobalLayoutListener { adjustImageHeight(root) }
        // The layout listener is added on attach and removed on detach, so it never stays
        // registered on a detached view's tree observer.
        mainView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(listener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        })
        return root
    }

    override fun onDestroy() {
        // Clears a listener held on the SDK object itself, not on this fragment.
        OfferWallSdk.eventListener = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // After clear(), clicks made while paused reach subjects with no subscriber and are lost.
        // The countdown also stops here and is restarted only by bindActionButton, not by
        // onResume.
        presenter.unsubscribe()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Each resume subscribes the presenter again and rebuilds both click pipelines.
        presenter.subscribe()
        observeParticipate()
        observeHelpClicks()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under "delayCpcData", the same key restoreState reads back.
        outState.putParcelable("delayCpcData", presenter.getDelayCpcData())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindButton(view)

        imageDetail = view.findViewById(IdRes.image_detail)
        infoText = view.findViewById(IdRes.info)
        title = view.findViewById(IdRes.title)
        subTitle = view.findViewById(IdRes.subtitle)
        infoSubTitle = view.findViewById(IdRes.sub_title)
        viewEventImage = view.findViewById(IdRes.view_event_image)
        viewOfferwall = view.findViewById(IdRes.view_offerwall)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) restoreState(savedInstanceState)
    }

    /**
     * The callback URL's value is never used; only its presence matters. When it is set, the
     * Google Play services ads-settings activity is launched by explicit component, which throws
     * ActivityNotFoundException on devices without it. Otherwise the dialog is dismissed.
     */
    private fun openAdsSettings(customDialog: CustomDialog, fragment: OfwDetailFragment, dialogs: DialogInterface, i: Int) {
        customDialog.positiveCallbackUrl?.let {
            val intent = Intent().apply { component = ComponentName("com.google.android.gms",  "com.google.android.gms.ads.settings.AdsSettingsActivity") }
            fragment.startActivity(intent)
        } ?: kotlin.run { dialogs.dismiss() }
    }

    /**
     * throttleFirst passes the first click and drops the rest for one second: clicks at 0 ms, 400
     * ms and 1200 ms let through 0 and 1200.
     */
    open fun observeParticipate() {
        disposables.add(participateSubject.throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        .subscribe {
            // With no user key, participate is not called; only OfferwallSdk.session is read.
            if (OfferwallSdk.userKey == null) {
                OfferwallSdk.session
            } else {
                presenter.participate()
            }
        })
    }

    /**
     * Uses the same one-second throttle; help is shown only when a user key is set.
     */
    fun observeHelpClicks() {
        disposables.add(helpClickSubject.throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                when {
                    OfferwallSdk.userKey != null -> OfferWallSdk.instance.showHelp()
                    else -> OfferwallSdk.session
                }
            })
    }

    private fun onParticipateClicked(view: View) {
        // The subscriber ignores the payload; only the event itself matters.
        participateSubject.onNext("participate")
    }

    private fun onHelpClicked(view: View) {
        helpClickSubject.onNext(System.currentTimeMillis())
    }

    private fun restoreState(savedInstanceState: Bundle) {
        // Hands the presenter whatever is stored under the key written in onSaveInstanceState.
        presenter.restoreDelayCpcData(savedInstanceState.getParcelableCompat("delayCpcData", AODelayCpcData::class.java))
    }

    open fun showAlertDialog(msg: String) {
        // Shows nothing when detached; the single confirm button has no listener and just closes
        // the dialog.
        context?.let {
            VellezoDialog.VellezoDialogBuilder(it)
                .setMessage(msg)
                .setPositiveButton("확인", null)
                .create()
                .show()
        }
    }

    /**
     * The ad is captured when the timer starts, so each tick redraws that ad. The timer ticks on
     * the computation scheduler and updates the button on the main thread until onPause clears
     * disposables.
     */
    open fun startCountdown() {
        ad?.let { currentAd ->
            disposables.add(
                Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation())
                    .subscribe {
                        updateButtonText(currentAd)
                    })
        }
    }

    open fun updateButtonText(ad: Ad) {
        if (ctaButton == null) return
        // Each call restarts from the raw callToAction template, so the placeholders are found
        // again on every tick.
        val viewItemsInfo = ad.viewItemsInfo!!

        var text = viewItemsInfo.callToAction!!

        // 참여제한
        var diff: Long
        var day: String
        var timeStr: String? = null
        var fontSize = 0f

        if (ad.nextParticipateAt != 0L && text.contains("{NEXT_PARTICIPATE_TIME}")) {
            // Uses the SDK's server time rather than the device clock. Milliseconds are truncated
            // to whole seconds, and past times clamp to 0.
            diff = (ad.nextParticipateAt - OfferwallSdk.currentServerTimeMillis) / 1000
            if (diff < 0) diff = 0

            // Example: 90061 s is at least one day, giving 1 day and (90061 % 86400) / 3600 = 1
            // hour, formatted with the day and "%02d" hours.
            if (diff >= 24 * 60 * 60) { // 24시간 이상
                day = "%d일 %02d시간 남음".format(diff / (24 * 60 * 60), (diff % (24 * 60 * 60)) / (60 * 60))
            } else {
                // Example: 3725 s gives "01:02:05".
                day = "%02d:%02d:%02d".format(diff / (60 * 60), (diff % (60 * 60)) / 60, diff % 60)
            }
            text = text.replace("{NEXT_PARTICIPATE_TIME}", day)
            timeStr = day
            fontSize = 18f
        }

        // 딜레이 완료 시간
        if (ad.delayCompleteAt != 0L && text.contains("{DELAY_COMPLETE_TIME}")) {
            // If both placeholders are present, both get replaced, and timeStr ends up holding
            // this second value.
            diff = (ad.delayCompleteAt - OfferwallSdk.currentServerTimeMillis) / 1000
            if (diff < 0) diff = 0

            if (diff >= 24 * 60 * 60) { // 24시간 이상
                day = "%d일 %02d시간 남음".format(diff / (24 * 60 * 60), (diff % (24 * 60 * 60)) / (60 * 60))
            } else {
                day = "%02d:%02d:%02d".format(diff / (60 * 60), (diff % (60 * 60)) / 60, diff % 60)
            }

            text = text.replace("{DELAY_COMPLETE_TIME}", day)
            timeStr = day
            fontSize = 18f
        }
        // 시간 포멧 적용

        if (timeStr != null) {
            // When no placeholder matched, the button keeps the text bindActionButton set.
            // Otherwise the text before the first occurrence of the time is drawn 18dp bold, and
            // the time itself at fontSize in the normal style.
            val spannableString = SpannableString(text)
            val styleSpanBold = StyleSpan(Typeface.BOLD)
            val styleSpanNormal = StyleSpan(Typeface.NORMAL)

            spannableString.setSpan(AbsoluteSizeSpan(18, true),
                0, spannableString.indexOf(timeStr), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableString.setSpan(styleSpanBold,
                0, spannableString.indexOf(timeStr), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableString
                .setSpan(AbsoluteSizeSpan(fontSize.toInt(), true),
                    spannableString.indexOf(timeStr),
                    spannableString.indexOf(timeStr) + timeStr.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableString
                .setSpan(styleSpanNormal,
                    spannableString.indexOf(timeStr),
                    spannableString.indexOf(timeStr) + timeStr.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            ctaButton!!.text = spannableString
        }
    }
}
