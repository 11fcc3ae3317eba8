/*
 * Shows a list of popup entries as a bottom-sheet carousel that moves forward every three seconds
 * and lets the user open an entry's landing link. newInstance packs the list into the arguments.
 * onViewCreated reads it back, hands it to the adapter and wires the pager, the close buttons and
 * the page callback. One timer subscription held in disposables drives auto-scroll. Lifecycle
 * callbacks and the pager's drag state start and stop it, and the start guard keeps at most one
 * running. A tap opens the link and then records a click event.
 */
package app.popup

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.offerwall.data.PopupEntity
import co.vellezo.offerwall.data.repo.TrackingRepository
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renlavel.on.core.utils.Logger
import app.util2.getParcelableArrayListCompat
import app.util2.setRoundedOutline
import app.util2.smoothScrollToPosition
import app.model.EntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import offerwall.core.ColorRes2
import offerwall.core.DimenRes
import app.res.IdRes
import app.res.LayoutRes
import offerwall.core.OfferWallSdk
import offerwall.core.PrefsStore
import offerwall.core.UrlIntents
import offerwall.core.StringRes

class PopupDialogFragment : BottomSheetDialogFragment() {
    private val trackingRepository: TrackingRepository by lazy { OfferWallSdk.trackingRepository }

    /**
     * Runs for each tapped entry. The link is opened first, and the click is tracked even when no
     * activity could handle the link, since openLandingUrl catches that failure.
     */
    private val adapter = PopupAdapter { entity, position ->
        openLandingUrl(entity.landingUrl)
        trackPopupClick(entity.id, entity.priority, position)
    }
    /**
     * Read under the same "popups" key that newInstance writes; null when the fragment has no
     * arguments.
     */
    private val popups by lazy { arguments?.getParcelableArrayListCompat("popups", PopupEntity::class.java) }

    private lateinit var pager: ViewPager2
    private lateinit var indicator: AppCompatTextView
    private val disposables = CompositeDisposable()
    /**
     * Cold interval: each subscription starts its own timer, with the first tick after three
     * seconds and then one every three. Ticks are delivered on the main thread so they may touch
     * the pager.
     */
    private val tickObservable: Observable<Long> by lazy {
        Observable
            .interval(3L, 3L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }
    /**
     * Dragging pauses the timer and returning to idle restarts it, so a manual swipe resets the
     * three-second wait; the settling state changes nothing.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> startAutoScroll()
                ViewPager2.SCROLL_STATE_DRAGGING -> stopAutoScroll()
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // With zero or one entry there is nothing to page through, so the indicator is hidden.
            // Otherwise the adapter maps the pager position to a list index; for example, index 0
            // of 3 entries gives current 1 and max 3.
            if (adapter.currentList.size <= 1) {
                indicator.visibility = View.GONE
            } else {
                val realPosition = adapter.getRealPosition(position)
                setIndicatorText(realPosition + 1, adapter.currentList.size)
            }
        }
    }

    companion object {
        fun newInstance(popups: List<PopupEntity>): PopupDialogFragment {
            return PopupDialogFragment().apply {
                // Copied into an ArrayList because the bundle stores a parcelable ArrayList.
                val list = ArrayList<PopupEntity>().apply { addAll(popups) }
                val bundle = Bundle().also { it.putParcelableArrayList("popups", list) }

                arguments = bundle
            }
        }
    }

    private fun startAutoScroll() {
        // Both onResume and the idle scroll state call this, so a non-empty container means a
        // timer is already running and a second one is not started.
        if (disposables.size() > 0) return

        disposables.add(tickObservable.subscribe {
            // Each tick moves forward from the pager's current page, so a page the user swiped to
            // is where the next step starts.
            val next = pager.currentItem + 1

            // Wrap around to the first page after the last one
            pager.smoothScrollToPosition(
                if (next >= adapter.itemCount) 0
                else next,
                500L
            )
        })
    }

    private fun stopAutoScroll() {
        // clear() disposes the timer but leaves the container reusable, so size() returns to zero
        // and startAutoScroll can subscribe again; dispose() is kept for onDestroy.
        disposables.clear()
    }

    private fun buildIndicatorText(current: Int, max: Int): SpannableString {
        val indicatorText = getString(StringRes.vellezo_ofw_popup_indicator, current, max)
        val ss = SpannableString(indicatorText)
        // Only the first slash character is recolored; if the formatted string has no slash, the
        // text is returned without a span.
        val slashIndex = indicatorText.indexOf("/")
        if (slashIndex != -1) {
            @ColorInt val color = ContextCompat.getColor(requireContext(), ColorRes2.vellezo_ofw_normal)
            ss.setSpan(ForegroundColorSpan(color), slashIndex, slashIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return ss
    }

    private fun setIndicatorText(current: Int, max: Int) {
        val ss = buildIndicatorText(current, max)
        // Before the indicator has been laid out (height zero, as when a page is selected during
        // onViewCreated), the text is applied on the next global layout. The listener removes
        // itself so it runs once.
        if (indicator.height <= 0) {
            indicator.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    indicator.text = ss
                    indicator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        } else {
            indicator.text = ss
        }
    }

    private fun openLandingUrl(landingUrl: String) {
        // An "intent:" link becomes the app intent it describes, anything else a plain ACTION_VIEW.
        val intent = UrlIntents.createIntent(requireContext(), Uri.parse(landingUrl))
        intent.putExtra("from", EntryPoint.POPUP.from)

        try {
            // The sheet is dismissed only after the activity starts; when no activity handles the
            // intent, the failure is logged and the sheet stays open.
            startActivity(intent)
            this@PopupDialogFragment.dismiss()
        } catch (e: ActivityNotFoundException) {
            Logger.e("Failed to open detail page")
            e.printStackTrace()
        }
    }

    private fun trackPopupClick(id: Int, priority: Float, position: Int) {
        // Sent under category "ad_list" as "popup_click", with the position the adapter passed to
        // the click lambda.
        trackingRepository.track(
            "ad_list",
            "popup_click",
            mapOf(
                "popup_id" to id,
                "popup_priority" to priority,
                "popup_position" to position
            )
        )
    }

    // Shows the sheet at its full height without the default background
    private fun expandBottomSheet(dialog: Dialog) {
        (dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let {
            // Runs from the show listener so the sheet view already has its measured height; a
            // peek height equal to that height keeps the collapsed state showing the whole sheet.
            // If the view is missing or not a FrameLayout, nothing changes.
            BottomSheetBehavior.from(it).peekHeight = it.height
            it.background = null
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            expandBottomSheet(dialog)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutRes.vellezo_ofw_popup, container, false)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Final teardown: a disposed CompositeDisposable also disposes anything added later, so no
        // timer can start after this.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback uses pager and indicator, so it is detached together with the view.
        pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onResume() {
        super.onResume()
        // Auto-scroll runs from resume until stop.
        startAutoScroll()
    }

    override fun onStop() {
        super.onStop()
        stopAutoScroll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pager = view.findViewById(IdRes.ao_popup_pager)
        indicator = view.findViewById(IdRes.ao_popup_indicator)

        pager.setRoundedOutline(requireContext().resources.getDimension(DimenRes.vellezo_ofw_popup_radius))

        // Registered before the start position is set, so a page selection made by setCurrentItem
        // below reaches the callback and updates the indicator.
        pager.registerOnPageChangeCallback(pageChangeCallback)
        pager.adapter = adapter
        // Keeps one page on each side bound, so the neighbouring page is ready when the timer or a
        // swipe moves to it.
        pager.offscreenPageLimit = 1

        adapter.submitList(popups)
        pager.setCurrentItem(adapter.getStartPosition(), false)

        view.findViewById<AppCompatTextView>(IdRes.ao_popup_close).setOnClickListener {
            dismiss()
        }
        view.findViewById<AppCompatTextView>(IdRes.ao_popup_weekly_close).apply {
            text = OfferWallSdk.userInfo.popupCloseLabel
            setOnClickListener {
                // Records the current time under POPUP_TODAY_SHOW_AT before dismissing; the plain
                // close button stores nothing.
                PrefsStore.putLong(PrefsStore.PrefsAccessor.PrefKey.POPUP_TODAY_SHOW_AT, System.currentTimeMillis())
                dismiss()
            }
        }
    }
}
