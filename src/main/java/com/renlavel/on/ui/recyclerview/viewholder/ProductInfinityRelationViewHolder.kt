/*
 * Shows a module of products in a vertical list under a header with a more button and an optional
 * countdown timer, and reports views and clicks to Firebase analytics. bindData stores the bound
 * TimerModuleEntity in currentItem, which the click listener, the timer and the module impression
 * callback read at the moment they run rather than at bind time. The countdown is started only
 * from onResume and savePage, and is cancelled on pause and detach. Two impression trackers, one
 * for the product list and one for the whole item, are stopped on pause and detach, restarted on
 * resume and savePage, and dropped on recycle so the next bind builds them again.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseLifeCycleObserverViewHolder
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.injection.ViewHolderFactory
import app.ui.binding.TimerProductModuleBinding
import app.decoration.VerticalEdgeDecoration
import link.LinkType
import app.timer.CallbackCountDownTimer
import unnamed.ImpressionTracker2
import unnamed.ImpressionTrackerFactory
import app.list.isAccessibilityEnabled
import params.ViewHolderParams
import java.text.SimpleDateFormat
import java.util.Locale

class ProductInfinityRelationViewHolder(
    private val binding: TimerProductModuleBinding,
    private val listener: ViewHolderParams?
) : BaseLifeCycleObserverViewHolder(binding.root) {

    /**
     * Created once per holder; each bind only replaces its product list.
     */
    private val productAdapter = ProductAdapter(listener)
    /**
     * Last item accepted by bindData; while it is null, updateCountdown hides the timer and the
     * more button skips navigation.
     */
    var currentItem: TimerModuleEntity? = null
        private set
    /**
     * Only one timer is kept: updateCountdown cancels the previous one before starting another, so
     * repeated resumes do not stack ticking timers.
     */
    var countDownTimer: CallbackCountDownTimer? = null
        private set

    /**
     * Replaced on every bind with impressions enabled, and the old one is stopped first.
     */
    private var productTracker: ImpressionTracker2? = null  // 상품 리스트 노출 추적
    /**
     * Built once and kept across binds until onHolderRecycled clears it.
     */
    private var promotionTracker: ImpressionTracker2? = null  // 모듈 노출 추적


    init {
        // RecyclerView 설정
        binding.rvProductListView.layoutManager =
            LinearLayoutManager(binding.rvProductListView.context, LinearLayoutManager.VERTICAL, false)
        binding.rvProductListView.adapter = productAdapter
        // Adds 8 dp edge spacing converted with the system display density, e.g. 24 px at density
        // 3.0; it is added once here, so rebinding does not stack decorations.
        binding.rvProductListView.addItemDecoration(
            VerticalEdgeDecoration((8 * Resources.getSystem().displayMetrics.density).toInt())
        )

        // 더보기 버튼 클릭 리스너
        binding.header.more.setOnClickListener { view ->
            currentItem?.moreLinkUrl?.let { url ->
                val params = Mover.Params(view.context, LinkType.WEBVIEW).apply {
                    setWebUrl(url)
                }
                // Navigation happens only when the current item has a more link, but the analytics
                // event below is sent on every click.
                Mover.openLanding(params)
            }

            // 프로모션 선택 이벤트 전송
            LotteScreenFA.Builder().apply {
                setContextForBuilder(view.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                // Module JSON comes from currentItem at click time, so it matches the most
                // recently bound item.
                setModuleJsonObj(currentItem?.moduleAnalysisJsonData)
                JsonObject().apply {
                    // A fixed creative name marks this promotion event as a more button click.
                    addProperty("creative_name", "ETC_view_more")
                    setContentJsonObj(this)
                }
            }.build().sendFirebaseEvent()
        }
    }

    /**
     * Does nothing when impressions are disabled, and any trackers from an earlier bind are left
     * as they are. Otherwise the product tracker is replaced on every call, while the module
     * tracker is reused until recycling clears it. A null module id is passed as an empty module
     * name.
     */
    private fun bindTracking(moduleId: String?, enableImpression: Boolean) {
        if (enableImpression) {
            // 상품 리스트 노출 추적
            productTracker?.stopTracking()
            // Each reported index is passed to productAdapter.trackImpression along with the item
            // view's context.
            productTracker = ImpressionTrackerFactory.createTracker(
                targetView = binding.rvProductListView,
                moduleName = moduleId ?: "",
                lifecycleStateProvider = ::getLifeCycleStatus,
                onImpression = { index, _ ->
                    productAdapter.trackImpression(itemView.context, index)
                }
            )
            // 모듈 노출 추적은 한 번만 생성
            if (promotionTracker == null) {
                // Tracks the whole item view; its callback ignores the index and sends a
                // view-promotion event with the module impression flag set.
                promotionTracker = ImpressionTrackerFactory.createTracker(
                    targetView = itemView,
                    moduleName = moduleId ?: "",
                    lifecycleStateProvider = ::getLifeCycleStatus,
                    onImpression = { _, _ ->
                        val f = LotteScreenFA.Builder().apply {
                            setContextForBuilder(itemView.context)
                            setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                            // Read when the impression fires, not when the tracker is built, so a
                            // reused tracker reports the currently bound item.
                            setModuleJsonObj(currentItem?.moduleAnalysisJsonData)
                            setShowModuleImpression(true)
                        }
                        f.build().sendFirebaseEvent()
                    }
                )
            }
        }
    }

    /**
     * Passed as a function reference, so trackers read the holder's lifecycle status each time
     * they check instead of a copy taken at creation.
     */
    private fun getLifeCycleStatus(): LifecycleViewHolder.LifecycleStatus = this.lifecycleStatus

    // 카운트다운 갱신
    fun updateCountdown() {
        val dpEndDttmStr = currentItem?.dpEndDttmStr

        val timerLayout = binding.clTimerLayout
        // The end time string is parsed in the device's default locale and time zone; a null
        // string leaves endTime null and hides the timer.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        val endTime = dpEndDttmStr?.let {
            format.parse(it)?.time
        }
        val currentTime = System.currentTimeMillis()

        if (endTime != null) {
            timerLayout.visibility = View.VISIBLE
            // Remaining milliseconds. Once the end time has passed this is zero or negative, and
            // the layout stays visible but no timer starts.
            val t = endTime - currentTime

            // TTS 지원을 위한 타이머 설명 설정
            if (timerLayout.context.isAccessibilityEnabled()) {
                // Example: t = 3,725,000 ms gives 5 seconds, 2 minutes and 1 hour. Hours wrap at
                // 24, so whole days are left out of the spoken text.
                val seconds = ((t / 1000) % 60).toInt()
                val minutes = ((t / (1000 * 60)) % 60).toInt()
                val hours = ((t / (1000 * 60 * 60)) % 24).toInt() % 24

                binding.clTimerLayout.contentDescription = timerLayout.context.getString(
                    R.string.dday_time_format,
                    hours,
                    minutes,
                    seconds
                ) + " " + timerLayout.context.getString(
                    R.string.tts_remain_time
                )
            }

            // 기존 타이머 종료 후 새로운 타이머 시작
            countDownTimer?.cancel()
            // Only a future end time starts a timer, which runs for the remaining time and ticks
            // every 1000 ms.
            if (endTime > currentTime) {
                countDownTimer = CallbackCountDownTimer(
                    millisInFuture = t,
                    countDownInterval = 1000L,
                    onTick = { hour, minute, second ->
                        when {
                            // A tick reporting 24 or more hours hides the layout, so the digits
                            // appear only once less than a day remains.
                            hour / 24 > 0 -> {
                                timerLayout.visibility = View.GONE
                            }

                            currentTime >= endTime -> {
                                countDownTimer?.cancel()
                            }

                            else -> {
                                // Each unit is padded to two digits, e.g. 7 shows as 07.
                                timerLayout.visibility = View.VISIBLE
                                binding.hourTextView.text =
                                    hour.toString().padStart(2, '0')
                                binding.minuteTextView.text =
                                    minute.toString().padStart(2, '0')
                                binding.secondTextView.text =
                                    second.toString().padStart(2, '0')
                            }
                        }
                    },
                    onFinish = {
                    })
                countDownTimer?.start()
            }
        } else {
            timerLayout.visibility = View.GONE
        }
    }

    // 배경화면
    fun applyBackground(bgTheme: String?) {
        binding.root.apply {
            // Only the exact string "light" selects the gray background and vertical padding; null
            // or any other value gives white with no padding.
            val bgColorResId = if (bgTheme == "light") {
                R.color.grayscale_002
            } else {
                R.color.grayscale_white
            }
            setBackgroundColor(ContextCompat.getColor(itemView.context, bgColorResId))

            // 40 dp at the system density, e.g. 80 px at the top and bottom at density 2.0.
            val verticalPadding =
                if (bgTheme == "light") (40 * Resources.getSystem().displayMetrics.density).toInt() else 0
            setPadding(0, verticalPadding, 0, verticalPadding)
        }
    }

    /**
     * 아이템 유효성 검사 후 UI 세팅
     */
    override fun bindData(data: Any?, index: Int): Boolean {
        // Anything that is not a TimerModuleEntity is rejected with false before any view is
        // touched.
        val item = (data as? TimerModuleEntity) ?: return false
        updateModuleId(item.moduleId)
        // Set before the more button check below, which reads currentItem rather than item.
        currentItem = item

        // 배경 테마 설정
        applyBackground(item.bgTheme)

        // 상품 리스트 설정
        productAdapter.setProductList(item.productList?.filterIsInstance<ProductEntity>())

        // 타이틀 설정
        TitleHighlightHelper.bindTitle(
            titleView = binding.header.title,
            context = binding.root.context,
            moduleId = item.moduleId,
            title = item.title.orEmpty()
        )

        // 더보기 버튼 표시 여부
        binding.header.more.apply {
            visibility = if (currentItem?.moreLinkUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        binding.clTimerLayout.apply {
            // onResume and savePage use isShowTimer to decide whether to restart the
            // countdown. bindData does not start it.
            visibility = if (!item.isShowTimer) View.GONE else View.VISIBLE
        }

        bindTracking(item.moduleId, item.enableImpression)

        return true
    }

    /**
     * The timer and trackers are halted before super, so nothing ticks or counts impressions while
     * paused.
     */
    override fun onPause(owner: LifecycleOwner) {
        countDownTimer?.cancel()
        productTracker?.stopTracking()
        promotionTracker?.stopTracking()
        super.onPause(owner)
    }

    /**
     * The countdown is rebuilt from the current clock instead of resuming the cancelled one, so
     * time spent paused is accounted for.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (currentItem?.isShowTimer == true)
            updateCountdown()
        productTracker?.startTracking()
        promotionTracker?.startTracking()
    }

    /**
     * Runs the same restart steps as onResume.
     */
    override fun savePage() {
        super.savePage()
        if (currentItem?.isShowTimer == true)
            updateCountdown()
        productTracker?.startTracking()
        promotionTracker?.startTracking()
    }

    /**
     * Trackers are stopped but kept, so a later onResume or savePage can start them again without
     * a rebind.
     */
    override fun onHolderDetached() {
        countDownTimer?.cancel()
        productTracker?.stopTracking()
        promotionTracker?.stopTracking()
        super.onHolderDetached()
    }

    /**
     * Drops both trackers so the next bind builds new ones for the new item.
     */
    override fun onHolderRecycled() {
        productTracker?.stopTracking(); productTracker = null
        promotionTracker?.stopTracking(); promotionTracker = null
        super.onHolderRecycled()
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            // Inflated without attaching to parent, because RecyclerView attaches the item view
            // itself.
            val binding = TimerProductModuleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return ProductInfinityRelationViewHolder(binding, params)
        }
    }
}
