/*
 * Shows a scrolling list of ads under a header row of tag tabs and a sort spinner, with an
 * optional footer, and an auto-advancing banner pager above the list. The presenter pushes data in
 * through showListData, which fills AdListAdapter, toggles an error overlay and, in the "all"
 * category only, feeds the banner pager. Row taps go through adClickSubject and are throttled
 * before showDetail opens the ad. Two disposable groups split the work: subscriptions holds click
 * and refresh streams from onResume to onPause, while disposables holds the banner timer from
 * onAttach to onDestroy and is cleared on drag and onStop. The lifecycle callbacks check that
 * presenter is initialized, but showDetail, showListData and the adapter call it directly.
 */
package co.vellezo.offerwall.ui.base.list

import offerwall.ui.banner.AdListBaseFragment
import offerwall.ui.banner.AdListPresenter
import offerwall.ui.banner.BannerAdapter
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.BannerEntity
import co.vellezo.offerwall.data.BrandBannerEntity
import co.vellezo.offerwall.data.RewardType
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.data.repo.TrackingRepository
import com.google.android.material.appbar.AppBarLayout
import com.braroto.oss.barista.tabs.ANTagItem
import com.braroto.oss.barista.tabs.ANTagListView
import app.model.EntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import offerwall.AppDetailNavigator
import offerwall.ItemLayout
import offerwall.core.OfferWallSdk
import offerwall.R
import offerwall.SessionManager
import app.util2.Logger
import app.util2.RewardRegistry
import app.util2.RoundedOutlineProvider
import app.util2.dpToPx
import util.setCurrentItem
import app.main.ErrorView

/**
 * Open so that subclasses can replace the detail navigation, overlay, impression tracking, click
 * handling and the adapter's data and counts.
 */
open class DefaultOfwListFragment : AdListBaseFragment() {
  /**
   * Assigned from outside; onDestroy, onPause, onResume and startAutoScroll check isInitialized
   * before using it.
   */
  override lateinit var presenter: AdListPresenter

  /**
   * Null until onCreateView runs, so calls made through ?. before then do nothing.
   */
  var adapter: AdListAdapter? = null
  lateinit var adListView: RecyclerView
  lateinit var mainView: ViewGroup
  private var overlayView: ErrorView? = null
  /**
   * Fed by AdViewHolder click listeners; a PublishSubject does not buffer, so taps emitted while
   * no subscription is active (between onPause and onResume) are dropped.
   */
  val adClickSubject: PublishSubject<Ad> = PublishSubject.create()
  private val refreshSubject: PublishSubject<Long> = PublishSubject.create()
  /**
   * Cleared rather than disposed on pause, so the same container can take fresh subscriptions on
   * the next onResume.
   */
  private val subscriptions = CompositeDisposable()
  /**
   * Holds only the banner timer; its size doubles as a "timer already running" flag in
   * startAutoScroll. It is null before onAttach and after onDestroy, so starting and stopping are
   * then no-ops.
   */
  private var disposables: CompositeDisposable? = null
  /**
   * Lets the pager jump to its initial position once, on the first non-empty banner list; later
   * reloads keep whatever page is showing.
   */
  private var firstBannerPending: Boolean = true

  // Banner
  var banner: ViewPager2? = null
  /**
   * Lazy so that one adapter instance is kept across view recreation; a tap opens the banner's
   * landing URL tagged with the banner entry point and then logs the click with its list position.
   */
  private val bannerAdapter by lazy {
    BannerAdapter { entity: BannerEntity, position: Int ->
      showDetail(entity.landingUrl, null, EntryPoint.BANNER.from)
      trackBannerClick(entity.id, entity.priority, position)
    }
  }
  /**
   * Stops auto-advance while the user drags and restarts it once the pager is idle; the size check
   * in startAutoScroll keeps a second timer from starting.
   */
  private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
      super.onPageScrollStateChanged(state)
      when (state) {
        ViewPager2.SCROLL_STATE_IDLE -> {
          startAutoScroll()
        }
        ViewPager2.SCROLL_STATE_DRAGGING -> stopAutoScroll()
        ViewPager2.SCROLL_STATE_SETTLING -> {
          // NOP
        }
      }
    }
  }
  /**
   * Set by scrollToTop and consumed when the list next goes idle, so the app bar expands only
   * after the smooth scroll has finished.
   */
  private var scrollToTopPending = false
  private lateinit var appBarLayout: AppBarLayout
  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        // Posted to run on a later turn of the main loop instead of inside the scroll callback.
        recyclerView.post(Runnable { trackVisibleAds() })

        if (scrollToTopPending) {
          scrollToTopPending = false
          appBarLayout.setExpanded(true, true)
        }
      }
    }
  }

  /**
   * First tick comes after 3 seconds, then every 3 seconds, delivered on the main thread so the
   * pager can be touched; each subscribe starts its own independent timer.
   */
  private val autoScrollTimer: Observable<Long> by lazy {
    Observable.interval(3L, 3L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
  }

  private val trackingRepository: TrackingRepository by lazy { OfferWallSdk.trackingRepository }

  /**
   * Sends the pending impression batch for the current category and tag before leaving the screen.
   * It then prefers the intent from AppDetailNavigator and falls back to a plain ACTION_VIEW on
   * the same URL; the title and entry point travel as extras either way.
   */
  open fun showDetail(viewUrl: String?, titleBar: String?, from: String? = null) {
    val context = context ?: return

    OfferWallSdk.impressionBatch.send(presenter.getCategory(), presenter.getSelectedTag())

    var intent = AppDetailNavigator.createIntent(context, Uri.parse(viewUrl))

    if (intent == null) {
      intent = Intent(Intent.ACTION_VIEW, Uri.parse(viewUrl))
    }

    intent.putExtra("title", titleBar)
    intent.putExtra("from", from)

    // Only a missing handler is caught, and it is logged; other failures from startActivity
    // propagate.
    try {
      startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      Logger.error("Failed to open detail page")
      e.printStackTrace()
    }
  }

  /**
   * A new container on each attach, because onDestroy disposes the old one and a disposed
   * composite would at once dispose anything added to it.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    disposables = CompositeDisposable()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val data = inflater.inflate(R.layout.vellezo_fragment_ofw_list, container, false) as ViewGroup
    this.mainView = data

    // List
    adListView = data.findViewById(R.id.adListView)
    adListView.apply {
      // Smooth scrolls take speed / densityDpi milliseconds per pixel; at 480 dpi that is 50 / 480
      // ≈ 0.10 ms per pixel, so a 3000 px jump to the top takes about 310 ms.
      layoutManager = object : LinearLayoutManager(requireContext()) {
        override fun smoothScrollToPosition(
          recyclerView: RecyclerView,
          state: RecyclerView.State?,
          position: Int
        ) {
          val speed = 50f
          // Slows the smooth scroll down to a fixed speed per pixel
          val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
              return speed / displayMetrics.densityDpi
            }
          }
          scroller.targetPosition = position
          startSmoothScroll(scroller)
        }
      }
      addOnScrollListener(scrollListener)
      val listAdapter = AdListAdapter()
      // Inside apply, a bare adapter resolves to the RecyclerView's property, so the fragment
      // field is set through an explicit qualifier and the next line attaches the same instance to
      // the view.
      this@DefaultOfwListFragment.adapter = listAdapter
      adapter = listAdapter
    }

    return data
  }

  /**
   * The presenter is shut down and the banner timer group is disposed and dropped; onAttach must
   * run again before auto-scroll can restart.
   */
  override fun onDestroy() {
    super.onDestroy()
    if (::presenter.isInitialized) {
      presenter.onDestroy()
    }
    disposables?.dispose()
    disposables = null
  }

  /**
   * Detaches the page callback, the scroll listener and the adapter from the views being torn
   * down, so the old views no longer reference them.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    banner?.unregisterOnPageChangeCallback(pageChangeCallback)

    // List
    adListView.removeOnScrollListener(scrollListener)
    adListView.adapter = null
  }

  override fun onPause() {
    super.onPause()
    if (::presenter.isInitialized) {
      presenter.onPause()
    }
    // Without this, each onResume would stack another click and refresh subscription, and one tap
    // would open the detail several times.
    subscriptions.clear()
  }

  /**
   * Order: start impression batching, resume the presenter, resubscribe click and refresh streams,
   * then restart the banner timer.
   */
  override fun onResume() {
    super.onResume()

    OfferWallSdk.impressionBatch.start()

    if (::presenter.isInitialized) {
      presenter.onResume()
    }
    observeAdClicks()
    observeRefreshRequests()
    startAutoScroll()
  }

  override fun onStop() {
    super.onStop()
    // The banner timer keeps running through onPause and stops only here.
    stopAutoScroll()
  }

  /**
   * appBarLayout must be set before the first scroll reaches idle with a pending scroll-to-top;
   * the banner is optional and is set up only when the layout contains one.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Banner
    appBarLayout = view.findViewById(R.id.app_bar)
    banner = view.findViewById(R.id.banner)
    banner?.let { setupBanner(it) }
  }

  /**
   * Detaches the current error view from its parent and forgets it.
   */
  open fun removeOverlay() {
    val view = overlayView

    if (view != null) {
      val parent: ViewGroup = view.parent as ViewGroup
      parent.removeView(view)
    }

    overlayView = null
  }

  /**
   * Removes any previous overlay first so at most one is attached. The view class comes from
   * OfferWallSdk and is built through its single Context constructor by reflection, then added to
   * backgroundView when that view exists.
   */
  open fun showOverlay() {
    removeOverlay()

    val context = context

    if (context != null) {
      val errorViewClass = OfferWallSdk.errorViewClass
      overlayView =
        errorViewClass.getDeclaredConstructor(Context::class.java)
          .newInstance(context) as ErrorView?

      val form: ViewGroup? = mainView.findViewById(R.id.backgroundView)

      form?.addView(overlayView)
    }
  }

  /**
   * The overlay is shown only when ads is an empty list; a null list gives isEmpty() == true as
   * false, so the overlay is removed. Banners are fed only in the "all" category; an empty banner
   * list hides the pager in any category, while a non-empty list in another category leaves its
   * visibility as it was.
   */
  override fun showListData(
    data: List<Ad>?,
    tags: List<Tag>?,
    banners: List<BannerEntity>,
    brand: BrandBannerEntity?
  ) {
    adapter?.setData(data, tags)
    if (adapter?.ads?.isEmpty() == true) {
      showOverlay()
    } else {
      removeOverlay()
    }
    if (userVisibleHint) {
      trackVisibleAds()
    }

    if (banners.isNotEmpty()) {
      if (presenter.getCategory() == "all") {
        if (banner?.visibility == View.GONE) {
          banner?.visibility = View.VISIBLE
        }

        bannerAdapter.submitList(banners)
        if (firstBannerPending) {
          firstBannerPending = false
          banner?.setCurrentItem(bannerAdapter.initialPosition(), false)
        }
      }
    } else {
      banner?.visibility = View.GONE
    }
  }

  open fun onListUpdated() {
  }

  /**
   * For example, a click on banner id 7 with priority 1.5 at page 2 is logged under
   * "ad_list"/"banner_click" with banner_id=7, banner_priority=1.5, banner_position=2.
   */
  fun trackBannerClick(id: Int, priority: Float, position: Int) {
    val params = mapOf<String?, Any?>(
      "banner_id" to id,
      "banner_priority" to priority,
      "banner_position" to position,
    )

    trackingRepository.track("ad_list", "banner_click", params)
  }

  /**
   * Walks the adapter positions that are on screen and reports each ad to the presenter; with one
   * header, visible positions 0..3 skip the header and report ads 0, 1 and 2. With nothing visible
   * both positions are -1, getAdAt(-2) returns null, and nothing is tracked. Any exception is
   * swallowed, including an adListView that was never initialized.
   */
  open fun trackVisibleAds() {
    try {
      // sanity check
      if (adListView.childCount <= 0) {
        return
      }

      val layoutManager = adListView.layoutManager as LinearLayoutManager
      val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
      val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
      for (i in firstVisibleItem..lastVisibleItem) {
        val ad = adapter?.getAdAt(i) ?: continue
        presenter.trackImpression(ad)
      }
    } catch (ex: Exception) {
    }
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)

    // Counts impressions when the page becomes visible, but only while resumed; a hint arriving
    // before onResume leaves tracking to later scroll and data updates.
    if (isVisibleToUser && isResumed) {
      trackVisibleAds()
    }
  }

  /**
   * throttleFirst passes the first tap and drops the rest for one second, so taps at 0 ms and 400
   * ms open one detail page and a tap at 1200 ms opens another.
   */
  open fun observeAdClicks() {
    val disposable = adClickSubject
      .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
      .subscribe { ad: Ad ->
        showDetail(ad.viewUrl, ad.titleBar)
      }

    subscriptions.add(disposable)
  }

  /**
   * With a user key present the offerwall is opened; otherwise a session is requested. Requests
   * within one second of an accepted one are dropped.
   */
  private fun observeRefreshRequests() {
    val disposable = refreshSubject
      .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
      .subscribe {
        if (SessionManager.getUserKey() != null) {
          OfferWallSdk.openOfferwall()
        } else {
          SessionManager.getSession()
        }
      }

    subscriptions.add(disposable)
  }

  /**
   * Clips the pager to an outline with an 8 dp corner radius and attaches the shared lazy adapter
   * and the page callback.
   */
  fun setupBanner(banner: ViewPager2) {
    val radius = requireContext().dpToPx(8)

    banner.clipToOutline = true
    banner.outlineProvider = RoundedOutlineProvider(radius)
    banner.adapter = bannerAdapter
    banner.registerOnPageChangeCallback(pageChangeCallback)
  }

  /**
   * Starts only when the presenter exists, a pager exists, the category is "all" and no timer is
   * already held. Each tick advances one page and wraps: with 5 pages, page 4 goes to 0. With one
   * page, or none, next equals current and the tick is skipped.
   */
  private fun startAutoScroll() {
    if (!::presenter.isInitialized) return
    banner ?: return

    if (presenter.getCategory() != "all" || (disposables?.size() ?: 0) > 0) {
      return
    }

    val disposable = autoScrollTimer
      .subscribe {
        val viewPager = banner ?: return@subscribe
        val currentItem = viewPager.currentItem
        val nextItem = (currentItem + 1).let { next ->
          if (next >= bannerAdapter.itemCount) 0 else next
        }

        if (currentItem == nextItem) {
          return@subscribe
        }

        banner?.setCurrentItem(nextItem, 500L)
      }

    disposables?.add(disposable)
  }

  private fun stopAutoScroll() {
    // clear() disposes the timer but leaves the container usable for the next start.
    disposables?.clear()
  }

  fun scrollToTop() {
    scrollToTopPending = true
    adListView.smoothScrollToPosition(0)
  }

  /**
   * Shows the inquiry name set in OfferWallSdk as the footer text.
   */
  inner class FooterViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
    private val description: TextView

    init {
      description = view.findViewById(R.id.tv_description)
      description.setText(OfferWallSdk.inquiryName)
    }
  }

  inner class HeaderViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
    private val data: ANTagListView?
    private val history: Spinner?
    fun bindTags() {
      if (this@DefaultOfwListFragment.view == null) return

      data?.removeAllTabBarItems()

      val tl = presenter.getTags()
      tl?.forEach {
        val item = ANTagItem(it.name, it.slug)

        if (presenter.getSelectedTag() == it.slug) {
          data?.setSelectedItem(item)
        }

        data?.addTabBarItem(item)
      }

      data?.toggleButton?.isChecked = presenter.isAll()
      history?.setSelection(presenter.getSortType().value)
    }

    init {
      data = view.findViewById(R.id.tagListView)
      history = view.findViewById(R.id.btn_sort)
    }
  }

  /**
   * Binds one ad row and, when its call-to-action text contains a time placeholder, keeps a
   * one-second countdown running inside the button text.
   */
  open inner class AdViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
    private var ad: Ad? = null

    private val lblTitle: TextView?
    private val lblAd: TextView?
    private val btnCallToAction: Button?
    private val ivMarkNew: ImageView?
    private val iconImageView: ImageView?

    private var timerSubscription: Disposable? = null

    init {
      lblTitle = view.findViewById(R.id.lbl_title)
      lblAd = view.findViewById(R.id.lbl_subtitle)
      btnCallToAction = view.findViewById(R.id.btn_call_to_action)
      ivMarkNew = view.findViewById(R.id.iv_mark_new)
      iconImageView = view.findViewById(R.id.image_icon)
    }

    /**
     * Resets first, so a recycled row drops the old text, badge and timer; a null ad leaves the
     * row blank with no click listener set by this call.
     */
    fun bindAd(ad: Ad?) {
      resetItem()
      ad ?: return

      this.ad = ad

      itemView.setOnClickListener { adClickSubject.onNext(ad) }

      lblTitle?.apply {
        text = Html.fromHtml(ad.title)
        if (ad.isNew) showNewBadge() else hideNewBadge()
      }

      ad.subtitle?.let {
        lblAd?.text = Html.fromHtml(it)
      }

      val rewardType: RewardType? = RewardRegistry.find(ad.rewardTypeId)
      rewardType?.name

      // Button colors follow callToActionEnabled; the text is bold unless a placeholder needs a
      // countdown.
      btnCallToAction?.apply {
        text = ad.callToAction

        if (!ad.callToActionEnabled) {
          setBackgroundResource(R.drawable.vellezo_ofw_default_base_button_disable)
          setTextColor(this@DefaultOfwListFragment.resources.getColor(R.color.colorVellezoButtonDisableText))
        } else {
          setBackgroundResource(R.drawable.vellezo_ofw_default_base_button_enable)
          setTextColor(this@DefaultOfwListFragment.resources.getColor(R.color.colorVellezoButtonEnableText))
        }

        setTypeface(typeface, Typeface.BOLD)

        val hasNextParticipateTime = ad.nextParticipateAt != 0L && ad.callToAction!!.contains("{NEXT_PARTICIPATE_TIME}")
        val hasDelayCompleteTime = ad.delayCompleteAt != 0L && ad.callToAction!!.contains("{DELAY_COMPLETE_TIME}")

        // A placeholder counts only when its timestamp is non-zero; otherwise bindAd returns here
        // and the text stays static.
        if (!(hasNextParticipateTime || hasDelayCompleteTime)) {
          return
        }

        setTypeface(typeface, Typeface.NORMAL)


        applyCountdownText(ad)
        startCountdown()
      }
    }

    fun resetItem() {
      cancelCountdown()

      lblTitle?.text = ""
      lblAd?.text = ""
      iconImageView?.setImageResource(android.R.color.transparent)
      hideNewBadge()
    }

    fun hideNewBadge() {
      ivMarkNew?.visibility = View.GONE
    }

    fun showNewBadge() {
      ivMarkNew?.visibility = View.VISIBLE
    }

    /**
     * Disposes any earlier timer first, so a row never runs two countdowns. The ad is captured
     * once, so later ticks keep redrawing that same ad until cancelCountdown or the next bind.
     */
    fun startCountdown() {
      timerSubscription?.run {
        if (!isDisposed) dispose()
      }

      val targetAd = ad ?: return

      timerSubscription = Observable.interval(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.computation())
        .subscribe {
          applyCountdownText(targetAd)
        }
    }

    /**
     * Called from resetItem and from onViewRecycled, so rows that leave the screen stop ticking.
     */
    fun cancelCountdown() {
      timerSubscription?.dispose()
      timerSubscription = null
    }

    /**
     * Replaces each placeholder with the time left in HH:MM:SS from server time; for example, 3725
     * seconds left gives 01:02:05, and a time already passed shows 00:00:00. In the List layout,
     * newlines become spaces. If neither placeholder applies, the button text is left as bindAd
     * set it.
     */
    private fun applyCountdownText(ad: Ad) {
      val button = btnCallToAction ?: return
      var callToAction = ad.callToAction ?: ""

      callToAction = if (OfferWallSdk.config.itemLayout == ItemLayout.List) callToAction.replace("\n", " ") else callToAction

      var diffTime: String? = null

      // 다음 참여 가능 시간
      if (ad.nextParticipateAt != 0L && callToAction.contains("{NEXT_PARTICIPATE_TIME}")) {
        var diff = (ad.nextParticipateAt - SessionManager.currentServerTimeMillis()) / 1000
        if (diff < 0) diff = 0

        diffTime = String.format(
          "%02d:%02d:%02d",
          diff / 3600,
          (diff % 3600) / 60,
          diff % 60
        )

        callToAction = callToAction.replace("{NEXT_PARTICIPATE_TIME}", diffTime)
      }

      // 후적립 시간
      if (ad.delayCompleteAt != 0L && callToAction.contains("{DELAY_COMPLETE_TIME}")) {
        var diff = (ad.delayCompleteAt - SessionManager.currentServerTimeMillis()) / 1000
        if (diff < 0) diff = 0

        diffTime = String.format(
          "%02d:%02d:%02d",
          diff / 3600,
          (diff % 3600) / 60,
          diff % 60
        )

        callToAction = callToAction.replace("{DELAY_COMPLETE_TIME}", diffTime)
      }

      // If both placeholders were filled, diffTime holds the second one, so only that time gets
      // the smaller style. Text before the time is 14sp bold, the time itself is 12sp normal, and
      // text after it gets no span.
      if (diffTime != null) {
        SpannableString(callToAction).apply {
          val diffTimeIdx = callToAction.indexOf(diffTime)
          val diffTimeEndIdx = diffTimeIdx + diffTime.length

          setSpan(AbsoluteSizeSpan(14, true), 0, diffTimeIdx, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
          setSpan(StyleSpan(Typeface.BOLD), 0, diffTimeIdx, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

          setSpan(AbsoluteSizeSpan(12, true), diffTimeIdx, diffTimeEndIdx, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
          setSpan(StyleSpan(Typeface.NORMAL), diffTimeIdx, diffTimeEndIdx, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

          button.text = this
        }
      }
    }
  }

  /**
   * Layout order is header rows, then ads, then footer rows; by default there is one header and no
   * footer.
   */
  open inner class AdListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var headerViewType = 0
    val footerViewType = 1
    val adViewType = 2

    open var headerCount = 1
    open var footerCount = 0

    open var tags: List<Tag>? = null
    open var ads: List<Ad>? = null
    private var headerView: View? = null

    open fun setData(ads: List<Ad>?, tags: List<Tag>?) {
      this.ads = ads
      this.tags = tags

      notifyDataSetChanged()
    }

    /**
     * Maps an adapter position to an ad index; with headerCount 1, position 3 gives ads[2], and
     * header or out-of-range positions give null.
     */
    fun getAdAt(pos: Int): Ad? {
      val index = pos - headerCount
      return ads?.getOrNull(index)
    }

    /**
     * For example, 10 ads give 1 + 10 + 0 = 11 rows. With no ads, only the header is shown when
     * tags exist; otherwise the list is empty.
     */
    override fun getItemCount(): Int {
      val adSize = ads?.size ?: 0

      if (adSize > 0) {
        return headerCount + adSize + footerCount
      }

      // empty case
      return if (tags != null && tags!!.isNotEmpty()) headerCount else 0
    }

    /**
     * With 11 rows and no footer, position 0 is the header and positions 1 to 10 are ads; the
     * footer branch applies only when footerCount is above zero.
     */
    override fun getItemViewType(pos: Int): Int {
      return when {
        pos < headerCount -> headerViewType
        pos >= itemCount - footerCount -> footerViewType
        else -> adViewType
      }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      if (holder is HeaderViewHolder) {
        holder.bindTags()
      }

      if (holder is AdViewHolder) {
        // The ad index is the position minus one, matching a single header row.
        val ad = ads?.getOrNull(position - 1)
        holder.bindAd(ad)
      }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
      super.onViewRecycled(holder)
      if (holder is AdViewHolder) {
        holder.cancelCountdown()
      }
    }

    /**
     * The header builds its tag tabs and sort spinner from the presenter, and choosing a tab or a
     * sort option stores it and reloads. Footer and ad rows are plain inflations.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val holder: RecyclerView.ViewHolder
      if (viewType == headerViewType) {
        headerView = layoutInflater.inflate(R.layout.vellezo_ofw_listview_header, parent, false)

        val tagListView = headerView?.findViewById<ANTagListView>(R.id.tagListView)
        val history = headerView?.findViewById<Spinner>(R.id.btn_sort)

        tagListView?.removeAllTabBarItems()

        presenter.getTags()?.forEach {
          val item = ANTagItem(it.name, it.slug)

          if (presenter.getSelectedTag() == it.slug) {
            tagListView?.setSelectedItem(item)
          }

          tagListView?.addTabBarItem(item)
        }

        tagListView?.addOnTagSelectedListener(object : ANTagListView.OnANTagSelectedListener {
          override fun onTagSelected(tab: ANTagItem) {
            presenter.setSelectedTag(tab.slug)
            presenter.reload()
          }

          override fun onTagReselected(tab: ANTagItem) {}
          override fun onTagUnselected(tab: ANTagItem) {}
        })

        // Spinner rows follow SortType.values() order, and both setSelection and fromValue treat a
        // row position as a sort type's value, so those must line up.
        val nameList = mutableListOf<String>()
        Ad.SortType.values().forEach {
          nameList.add(it.parsedName)
        }

        history?.adapter = ArrayAdapter<String>(headerView!!.context, R.layout.vellezo_spinner , nameList).apply {
          // Specify the layout to use when the list of choices appears
          setDropDownViewResource(R.layout.cyvobex_spinner_dropdown_item)
        }

        history?.setSelection(presenter.getSortType().value)
        history?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
          override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            presenter.setSortType(Ad.SortType.fromValue(position))
            presenter.reload()
          }

          override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        tagListView?.removeAllTabBarItems()
        val tl = this@DefaultOfwListFragment.presenter.getTags()

        tl?.forEach {
          val item = ANTagItem(it.name, it.slug)

          if (presenter.getSelectedTag() == it.slug) {
            tagListView?.setSelectedItem(item)
          }

          tagListView?.addTabBarItem(item)
        }

        history?.setSelection(presenter.getSortType().value)
        holder = HeaderViewHolder(headerView!!)
      } else if (viewType == footerViewType) {
        val inflatedView = LayoutInflater
          .from(parent.context)
          .inflate(R.layout.offerwall_listview_footer, parent, false)

        holder = FooterViewHolder(inflatedView)
      } else {
        val inflatedView = LayoutInflater
          .from(parent.context)
          .inflate(R.layout.offerwall_list_item, parent, false)

        holder = AdViewHolder(inflatedView)
      }

      return holder
    }
  }

  companion object
}
