/*
 * Shows the offer list screen: an ad list with countdown buttons, a tag filter row, a sort popup,
 * a point total and a collapsing app bar. onDataLoaded pushes tags into the tag adapter and
 * recomputes the point total from the presenter's ads, while tag taps and sort choices write to
 * the presenter and reload it. A SupervisorJob made in onAttach backs a main-thread scope that
 * each ad row uses for a once-a-second timer loop. onStop cancels those loops, row rebinding or
 * recycling cancels a row's own loop, and onDestroy cancels the job. The scroll listener and
 * scrollToTopOrExpand share the scrolling flag so a top-button scroll re-expands the app bar as it
 * nears the top.
 */
package adlist

import android.content.Context
import com.renlavel.R
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.data.AOHighlightBadge
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.BannerEntity
import co.vellezo.offerwall.data.BrandBannerEntity
import co.vellezo.offerwall.data.Tag
import com.google.android.material.appbar.AppBarLayout
import com.braroto.oss.barista.tabs.ANTagItem
import app.ui.binding.FragmentAdListBinding
import app.ui.binding.ItemAdBinding
import app.ui.binding.ItemHeaderBinding
import java.text.DecimalFormat
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import offerlist.AdItemViewHolder
import offerlist.AdListAdapter
import offerlist.BaseAdListFragment
import offerlist.FooterViewHolder
import app.list2.SortPopup
import app.list2.TagAdapter
import app.list2.TagSpacingDecoration
import offerwall.core.OfferwallSdk
import app.util.SpanUtils as TextHighlighter
import androidx.core.graphics.ColorUtils
import app.util2.ImageLoader
import app.util2.RewardRegistry
import app.util2.TypefaceUtils

class AdListFragment : BaseAdListFragment() {
  companion object {}

  lateinit var sortPopupWindow: SortPopup

  /**
   * Only expands the app bar after a programmatic scroll to the top has set scrolling; the flag is
   * cleared on first use so later scrolls past positions 0 to 2 leave the bar alone.
   */
  private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      val layoutManager =
        getRecyclerView().layoutManager as LinearLayoutManager
      val visibleItemPosition = layoutManager.findFirstVisibleItemPosition()
      if (scrolling && visibleItemPosition <= 2) {
        scrolling = false
        binding.appBar.setExpanded(true, true)
      }
    }

    // Idle defers onScrollStopped to the next frame through post; a user drag clears scrolling so
    // a pending auto-expand is dropped once the user takes over.
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      when (newState) {
        RecyclerView.SCROLL_STATE_IDLE -> {
          recyclerView.post { onScrollStopped() }
        }

        RecyclerView.SCROLL_STATE_DRAGGING -> {
          scrolling = false
        }
      }
    }
  }

  private val itemDecoration: TagSpacingDecoration by lazy {
    TagSpacingDecoration(
      spacing = 1,
      dividerColor = ContextCompat.getColor(requireContext(), R.color.lotteon_on_gray_400),
      stripeColor = ContextCompat.getColor(requireContext(), R.color.lotteon_list_background),
    )
  }

  private val tagAdapter: TagAdapter by lazy { TagAdapter(this@AdListFragment::selectTag) }
  private var _binding: FragmentAdListBinding? = null // This property is only valid between onCreateView and onDestroyView.

  /**
   * Created in onAttach and cancelled in onDestroy; onStop only cancels its children, so the scope
   * stays usable for rows bound after the fragment restarts.
   */
  private var countdownJob: Job? = null
  /**
   * Handed to every AdViewHolder when it is created; it runs on Dispatchers.Main, so the timer
   * loops can touch views directly.
   */
  private var countdownScope: CoroutineScope? = null

  /**
   * This property is only valid between [onCreateView] and [onDestroyView].
   */
  private val binding get() = _binding!!

  /**
   * Hides the error view, shows the list and lets the app bar be dragged again; it mirrors
   * showOverlay.
   */
  override fun removeOverlay() {
    binding.errorView.visibility = View.GONE
    getRecyclerView().visibility = View.VISIBLE
    this.setAppBarDraggable(true)
  }

  override fun showOverlay() {
    getRecyclerView().visibility = View.GONE
    binding.errorView.visibility = View.VISIBLE
    this.setAppBarDraggable(false)
  }

  /**
   * When disabling, the bar is first expanded without animation so it cannot stay collapsed with
   * dragging turned off. If the layout params hold no AppBarLayout.Behavior, the callback goes on
   * a new Behavior instead.
   */
  private fun setAppBarDraggable(enable: Boolean) {
    val param = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
    val appBarBehavior = param.behavior as? AppBarLayout.Behavior ?: AppBarLayout.Behavior()
    if (!enable) binding.appBar.setExpanded(true, false)
    appBarBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
      override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return enable
      }
    })
  }

  /**
   * Counts only ads that are not completed, have status NONE or NORMAL and an enabled button. For
   * example, rewards 100, 200 and 50 with the 200 ad completed sum to 150. An empty list gives 0.
   */
  private fun totalAccumulableReward(adList: List<Ad>): Int {
    return adList
      .filter { !it.isCompleted && it.adStatus in listOf(Ad.AdStatus.NONE, Ad.AdStatus.NORMAL) && it.isCallToActionEnabled }
      .sumOf { it.accumulableReward }
  }

  /**
   * Replaces any previous job and scope on each attach, so the scope passed to rows created after
   * this points at the fresh SupervisorJob.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)

    countdownJob = null
    countdownScope = null

    val newJob = SupervisorJob()
    countdownJob = newJob
    if (newJob != null) {
      val scope = CoroutineScope(Dispatchers.Main + newJob)
      countdownScope = scope
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentAdListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancels the job itself; no countdown can launch on countdownScope after this.
    countdownJob?.cancel()
  }

  /**
   * Removes the listener and decoration before the binding is cleared, so a new view from
   * onCreateView does not get duplicates when setupList adds them again.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    getRecyclerView().removeOnScrollListener(scrollListener)
    getRecyclerView().removeItemDecoration(itemDecoration)
    _binding = null
  }

  /**
   * Stops every running row countdown while the screen is hidden. A loop only starts again when
   * its row is bound again.
   */
  override fun onStop() {
    super.onStop()
    countdownJob?.cancelChildren()
  }

  /**
   * Order matters: setMainView comes first, then the tag list, then setupList (which sets the list
   * view and adapter before touching getRecyclerView), then the sort popup and pager.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.setMainView(view as ViewGroup)

    showPointDescription()
    setupTagList()
    setupList()
    setupSortPopup()
    setupPager()
  }

  /**
   * Turning off the item animator and fixing the size keeps rows from animating or relaying out
   * when timer text changes each second.
   */
  fun setupList() {
    super.setAdListView(binding.listView)
    super.setAdapter2(AdAdapter())

    getRecyclerView().apply {
      addOnScrollListener(scrollListener)
      adapter = this@AdListFragment.getAdapter()
      itemAnimator = null
      setHasFixedSize(true)
      addItemDecoration(itemDecoration)
    }
  }

  /**
   * The banner is set up only when getBanner returns one.
   */
  fun setupPager() {
    setTabBar(binding.tabBar)
    val bannerPager = getBanner()
    if (bannerPager != null) setupBanner(bannerPager)
  }

  /**
   * Grouping uses DecimalFormat, so 12345 shows as 12,345 inside the formatted string resource.
   */
  private fun showTotalPoint(ads: List<Ad>) {
    val totalReward = totalAccumulableReward(ads)
    val formatter = DecimalFormat("#,###")
    binding.pointAmountText.text = getString(R.string.lotteon_point_amount, formatter.format(totalReward))
  }

  /**
   * Highlights the fixed substring passed as the second argument within the description resource
   * text.
   */
  private fun showPointDescription() {
    binding.pointDescriptionText.text = TextHighlighter.highlight(
      getString(R.string.lotteon_point_description),
      "L.POINT를"
    )
  }

  /**
   * The label starts at RECOMMAND before any choice is made. Each click passes the full list of
   * sort names and the presenter's current name so the popup can mark the active one.
   */
  private fun setupSortPopup() {
    binding.sortText.text = Ad.SortType.RECOMMAND.parsedName
    sortPopupWindow = SortPopup(::applySort, ContextCompat.getColor(requireContext(), R.color.lotteon_on_black))

    val items = Ad.SortType.entries.map { it.parsedName }
    binding.sortText.setOnClickListener {
      sortPopupWindow.show(binding.sortText, items, presenter.getSortType().parsedName)
    }
  }

  /**
   * selectedSort is mapped through Ad.SortType.fromValue. The presenter is updated and reloaded
   * before refreshList runs.
   */
  private fun applySort(selectedSort: Int) {
    val sortType = Ad.SortType.fromValue(selectedSort)
    presenter.setSortType(sortType)
    binding.sortText.text = sortType.parsedName
    presenter.reload()
    refreshList()
  }

  /**
   * Set only by scrollToTopOrExpand and read and cleared by scrollListener.
   */
  private var scrolling = false

  /**
   * Already exactly at the top: expand the bar directly. Otherwise scroll, and scrollListener
   * expands it near the top. On an empty list the position is -1, so it takes the scroll branch.
   */
  private fun scrollToTopOrExpand() {
    // A layout manager that is not a LinearLayoutManager gives -1, which forces the scroll branch.
    val lm = getRecyclerView().layoutManager
    val firstChildPosition = if (lm is LinearLayoutManager) lm.findFirstVisibleItemPosition() else -1
    val firstV = getRecyclerView().getChildAt(0)
    val firstChildPositionY = if (firstV == null) 0 else firstV.top

    if (firstChildPosition == 0 && firstChildPositionY == 0) {
      binding.appBar.setExpanded(true, true)
    } else {
      scrolling = true
      getRecyclerView().smoothScrollToPosition(0)
    }
  }

  private fun setupTagList() {
    binding.tagListView.adapter = tagAdapter
  }

  /**
   * Each chip is marked selected when its slug equals the presenter's selected tag, so the
   * highlight follows the presenter after a reload.
   */
  private fun updateTags(tags: List<Tag>) {
    tagAdapter.setItems(tags.map { item ->
      ANTagItem(item.name, item.slug).also { it.isSelected = (presenter.getSelectedTag() == item.slug) }
    })
  }

  /**
   * Scrolls the chip row to the tapped chip, then stores its slug and reloads. The list itself is
   * refreshed later through onDataLoaded.
   */
  private fun selectTag(tagItem: ANTagItem, position: Int) {
    binding.tagListView.run {
      smoothScrollToPosition(position)
    }
    presenter.setSelectedTag(tagItem.slug)
    presenter.reload()
  }

  /**
   * Tags are updated only when a tag list arrives. The point total is computed from
   * presenter.getAds() rather than the adList argument.
   */
  override fun onDataLoaded(
    adList: List<Ad>?,
    tagList: List<Tag>?,
    banners: List<BannerEntity>,
    brandAssets: BrandBannerEntity?
  ) {
    super.onDataLoaded(adList, tagList, banners, brandAssets)
    if (tagList != null) {
      updateTags(tagList)
    }
    val adsList = presenter.getAds()
    if (adsList != null) {
      showTotalPoint(adsList)
    }
  }

  inner class HeaderViewHolder(binding: ItemHeaderBinding) :
    FooterViewHolder(binding.root)

  /**
   * headerCount defaults to 0 and is returned by getHeaderCount. The JvmName rename keeps the
   * property getter from clashing with that override on the JVM.
   */
  inner class AdAdapter : AdListAdapter() {
    @get:JvmName("getHeaderCountValue")
    var headerCount: Int = 0

    init {
      setHasStableIds(true)
    }

    /**
     * Stable ids come from the ad id, so rows keep their identity across reloads. Positions with
     * no ad fall back to the base adapter's id.
     */
    override fun getItemId(position: Int): Long {
      val ad = getAdAt2(position)
      return ad?.id?.toLong() ?: super.getItemId(position)
    }

    override fun getHeaderCount(): Int {
      return headerCount
    }

    /**
     * The footer view type inflates the header layout, whose top button runs scrollToTopOrExpand.
     * Every other type becomes an ad row that shares the fragment's countdown scope.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val inflater = LayoutInflater.from(parent.context)
      val holder = when (viewType) {
        getFooterViewType() -> {
          val binding = ItemHeaderBinding.inflate(inflater, parent, false)
          binding.topButton.setOnClickListener { _ -> scrollToTopOrExpand() }
          HeaderViewHolder(binding)
        }

        else -> {
          val binding = ItemAdBinding.inflate(inflater, parent, false)
          val holder = AdViewHolder(binding, countdownScope)
          holder.itemView.setOnClickListener {
            // A holder that is being removed reports NO_POSITION, so the tap is ignored instead of
            // looking up a wrong index.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val ad: Ad? = getAdAt2(holder.adapterPosition)
            if (ad != null) getAdClickSubject().onNext(ad)
          }
          holder
        }
      }
      return holder
    }

    /**
     * Cancels a recycled row's timer loop so it cannot keep writing into a view that will show
     * another ad.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
      super.onViewRecycled(holder)
      when (holder) {
        is AdViewHolder -> holder.onRecycle()
      }
    }
  }

  inner class AdViewHolder(private val binding: ItemAdBinding, private val scope: CoroutineScope?) :
    AdItemViewHolder(binding.root) {

    private var ctaJob: Job? = null

    /**
     * Cancels only this row's loop; other rows on the same scope keep running.
     */
    fun cancelCountdown() {
      ctaJob?.cancel()
    }

    /**
     * The old loop is cancelled before rebinding so a timer for the previous ad cannot overwrite
     * the new ad's button. A null ad leaves the views as they were.
     */
    override fun onBind(ad: Ad?) {
      super.onBind(ad)
      cancelCountdown()
      ad?.also {
        // A missing or empty icon URL, or any exception while loading, falls back to the
        // empty-icon color resource.
        try {
          val iconImage = ad.iconImage
          if (iconImage.isNullOrEmpty()) {
            binding.icon.setImageResource(R.color.lotteon_list_item_icon_empty)
          } else {
            ImageLoader
              .loadImageWithPlaceholder(
                iconImage,
                binding.icon,
                R.color.lotteon_list_item_icon_empty
              )
          }
        } catch (e: Exception) {
          binding.icon.setImageResource(R.color.lotteon_list_item_icon_empty)
        }

        bindCallToAction(ad)
        bindHighlightBadge2(ad.highlightBadge)
      }
    }

    private fun bindHighlightBadge2(badge: AOHighlightBadge?) {
      if (badge == null) {
        binding.highlightBadge.visibility = View.GONE
        return
      }
      // A badge color string that Color.parseColor cannot parse hides the badge.
      val color = try {
        Color.parseColor(badge.color)
      } catch (e: Exception) {
        binding.highlightBadge.visibility = View.GONE
        return
      }

      // The badge background is the badge color with its alpha replaced, while the text uses the
      // full color.
      val backgroundTint = ColorUtils.setAlphaComponent(color, 0x08)
      val backgroundTintColorStateList = ColorStateList.valueOf(backgroundTint)
      val badgeView = binding.highlightBadge
      badgeView.visibility = View.VISIBLE
      badgeView.text = badge.text
      badgeView.setTextColor(color)
      TypefaceUtils.setFontWeight(badgeView, 600)
      badgeView.backgroundTintList = backgroundTintColorStateList
    }

    /**
     * Three states are handled. An enabled button shows the reward text or the raw label. A timer
     * state starts the per-second loop and sets no text here. Anything else shows the raw label in
     * the disabled style.
     */
    private fun bindCallToAction(item: Ad) {
      var callToAction = item.callToAction ?: ""
      val hasNextParticipateTimer =
        item.nextParticipateAt != 0L && callToAction.contains("{NEXT_PARTICIPATE_TIME}")
      val hasDelayCompleteTimer =
        item.delayCompleteAt != 0L && callToAction.contains("{DELAY_COMPLETE_TIME}")
      val actionView = binding.ctaButton

      if (item.isCallToActionEnabled) {
        actionView.setBackgroundResource(R.drawable.lotteon_cta_button_enable)
        actionView.setTextColor(ContextCompat.getColor(itemView.context, R.color.lotteon_on_white))
        actionView.setTypeface(actionView.typeface, Typeface.BOLD)

        val rewardText = item.rewardText
        if (rewardText != null) {
          val mainRewardType = RewardRegistry.getTopRewardType()
          val typeMark = mainRewardType?.name ?: ""
          // Strips the top reward type name plus one space. For example, a type named P turns P
          // 500 into 500. With no top type, only a leading space is removed.
          actionView.text = rewardText.removePrefix("$typeMark ")
        } else {
          actionView.text = callToAction
        }
      } else if (hasNextParticipateTimer || hasDelayCompleteTimer) {
        actionView.setBackgroundResource(R.drawable.lotteon_cta_button_progress)
        actionView.setTextColor(
          ContextCompat.getColor(itemView.context, R.color.lotteon_list_item_progress_text)
        )
        actionView.setTypeface(actionView.typeface, Typeface.NORMAL)

        // The first loop pass writes text at once, before the first delay. With a null scope no
        // loop starts and the text is left unchanged.
        ctaJob = scope?.launch {
          loopRefresh(item)
        }
      } else {
        actionView.setBackgroundResource(R.drawable.lotteon_cta_button_disable)
        actionView.setTextColor(
          ContextCompat.getColor(
            itemView.context,
            R.color.lotteon_list_item_completed_text
          )
        )
        actionView.setTypeface(actionView.typeface, Typeface.BOLD)

        actionView.text = callToAction
      }
    }

    /**
     * The loop ends only through cancellation, from rebinding, recycling, onStop or onDestroy.
     */
    private suspend fun loopRefresh(item: Ad) = coroutineScope {
      while (isActive) {
        bindCtaText(item)
        delay(1000)
      }
    }

    private fun bindCtaText(item: Ad) {
      val text = formatCallToAction(item).let { raw ->
        buildTimerSpan(raw)
      }
      binding.ctaButton.text = text
    }

    /**
     * When both timers apply, the next-participate time wins and only its placeholder is replaced.
     * Without a timer the label is returned unchanged.
     */
    private fun formatCallToAction(item: Ad): String {
      var callToAction = item.callToAction ?: ""
      val hasNextParticipateTimer =
        item.nextParticipateAt != 0L && callToAction.contains("{NEXT_PARTICIPATE_TIME}")
      val hasDelayCompleteTimer =
        item.delayCompleteAt != 0L && callToAction.contains("{DELAY_COMPLETE_TIME}")
      return if (hasNextParticipateTimer) {
        replaceTimeTemplate(
          callToAction,
          "{NEXT_PARTICIPATE_TIME}",
          item.nextParticipateAt
        ).also { callToAction = it }
      } else if (hasDelayCompleteTimer) {
        replaceTimeTemplate(callToAction, "{DELAY_COMPLETE_TIME}", item.delayCompleteAt).also {
          callToAction = it
        }
      } else callToAction
    }

    /**
     * The remaining time is target minus server time, truncated to seconds and floored at zero.
     * For example, 3,725,400 ms left is 3725 s, shown as 01:02:05, and a past target shows
     * 00:00:00. If the guard fails, the placeholder is simply removed.
     */
    private fun replaceTimeTemplate(
      callToAction: String, template: String, nextParticipateAt: Long
    ): String = if (nextParticipateAt != 0L && callToAction.contains(template)) {
      val currentTime = max((nextParticipateAt - OfferwallSdk.currentServerTimeMillis) / 1000, 0L)
      val hours = currentTime / 3600
      val minutes = (currentTime % 3600) / 60
      val remainingSeconds = currentTime % 60
      val nextParticipateTimeStr = String.format(
        "%02d:%02d:%02d",
        hours,
        minutes,
        remainingSeconds
      )
      callToAction.replace(template, nextParticipateTimeStr)
    } else {
      callToAction.replace(template, "")
    }

    fun onRecycle() {
      cancelCountdown()
    }

    /**
     * Styles text before the first hh:mm:ss match at 14sp bold in the progress color, and the
     * match at 9sp normal weight in the timer color. Text after the match gets no span, and text
     * with no match is returned unstyled. Colors come from the fragment's requireContext.
     */
    private fun buildTimerSpan(text: String): CharSequence {
      val spannableStringBuilder = SpannableStringBuilder(text)
      val timerGroup = Regex("\\d{2}:\\d{2}:\\d{2}").find(text) // find the timer text
      timerGroup?.range?.apply {
        val sIndex = this.first
        val eIndex = this.last + 1
        val color1 = ContextCompat.getColor(requireContext(), R.color.lotteon_list_item_progress_text)
        val color2 =
          ContextCompat.getColor(requireContext(), R.color.lotteon_list_item_progress_timer)
        spannableStringBuilder.setSpan(
          AbsoluteSizeSpan(14, true),
          0,
          sIndex,
          Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
          ForegroundColorSpan(color1),
          0,
          sIndex,
          Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
          StyleSpan(Typeface.BOLD),
          0,
          sIndex,
          Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        spannableStringBuilder.setSpan(
          AbsoluteSizeSpan(9, true),
          sIndex,
          eIndex,
          Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
          ForegroundColorSpan(color2),
          sIndex,
          eIndex,
          Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
          StyleSpan(Typeface.NORMAL),
          sIndex,
          eIndex,
          Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
      }
      return spannableStringBuilder
    }
  }
}
