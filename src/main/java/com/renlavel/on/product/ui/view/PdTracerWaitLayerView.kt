/*
 * A RelativeLayout overlay that shows a waiting screen or an error screen for a tracer check, with
 * buttons to leave or retry. show() makes it visible, builds two springs and attaches a touch
 * listener. Releasing a press lifts the icon by an amount tied to how long it was held, and the
 * end listener then springs it back to its resting Y. The tracerApi setter keeps the first UUID it
 * sees, and retryTracer builds a fresh UUID from it before requesting a new check. updateState
 * swaps the icon, the texts and the retry visibility according to the ApprovalStatus.
 */
package com.renlavel.on.product.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import app.list.setPretendardFont
import app.logging.Log2
import app.product.ApprovalStatus
import app.tracer.TracerApiClient2
import app.ui.binding.TracerWaitBinding
import app.util.AppHelpers
import app.util.SpanUtils
import com.renlavel.R
import com.renlavel.on.link.LinkActivity
import com.renlavel.on.main.activity.BaseActivity
import kotlin.system.exitProcess

/**
 * Tracer 대기/오류 레이어 View
 */
@StabilityInferred(parameters = 0)
class PdTracerWaitLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view at construction, so init can already wire the child
     * views.
     */
    private val binding: TracerWaitBinding =
        TracerWaitBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigned only in startSpring; it must exist before a release can start springAnim.
     */
    private lateinit var springForce: SpringForce
    private val springAnim: SpringAnimation by lazy {
        SpringAnimation(binding.tracerIconImageView, DynamicAnimation.Y)
    }

    /**
     * Spring for the return trip; its final position is set to the resting Y each time the upward
     * spring ends.
     */
    private lateinit var springForceEnd: SpringForce
    private val springAnimEnd: SpringAnimation by lazy {
        SpringAnimation(binding.tracerIconImageView, DynamicAnimation.Y)
    }

    /**
     * Stays 0 until onLayoutReady runs; releases are ignored while it is 0.
     */
    private var originalY = 0f
    /**
     * Millis truncated to Int; the release time is truncated the same way before subtracting.
     */
    private var waitStartTime = 0

    var tracerApi: TracerApiClient2? = null
        set(tracerApi) {
            field = tracerApi
            // 최초 1회만 UUID 저장 (재시도 시 원본 UUID 유지)
            if (baseUuId == null) {
                // Only the first non-null UUID is kept; a client whose tracerInfo has no uuId
                // leaves this null, so a later client can still fill it.
                baseUuId = tracerApi?.tracerInfo?.uuId
            }
        }

    /** 최초 UUID (재시도 시 "_R"+time으로 변경된 UUID의 base를 추적) */
    private var baseUuId: String? = null

    init {
        // 뒤로가기 버튼 클릭 → 앱/화면 종료
        binding.backLayout.setOnClickListener { v ->
            onExitClick(context, v)
        }

        // 재시도 버튼 클릭 → Tracer 재시도
        binding.retryLayout.setOnClickListener { v ->
            onRetryClick(v)
        }
    }

    private fun onExitClick(context: Context, view: View) {
        // From LinkActivity the whole task is finished and the process ends with status 0.
        if (context is LinkActivity) {
            ActivityCompat.finishAffinity(context)
            exitProcess(0)
        } else if (context is BaseActivity) {
            // With more than one counted activity only this one closes; otherwise the helper
            // decides from the count and class name.
            if (context.activityCount > 1) {
                context.finish()
            } else {
                AppHelpers.moveToHomeIfMain(
                    context,
                    context.activityCount,
                    context.activityClassName
                )
            }
        }
    }

    private fun onRetryClick(view: View) {
        retryTracer()
    }

    /**
     * View 숨기기
     */
    fun hide() {
        visibility = View.GONE
    }

    /**
     * Runs through post, after layout, so y is the laid-out resting position.
     */
    private fun onLayoutReady() {
        originalY = binding.tracerIconImageView.y
        // Adds a listener on each run, chaining the return spring after the upward one.
        springAnim.addEndListener { _, _, _, _ -> onSpringEnd() }
    }

    private fun onSpringEnd() {
        springForceEnd.finalPosition = originalY
        springAnimEnd.spring = springForceEnd
        springAnimEnd.start()
    }

    private fun onTouchSpring(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning true on DOWN keeps the following events, including UP, coming to this
                // listener.
                waitStartTime = System.currentTimeMillis().toInt()
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Example: held 1000 ms with originalY 800 gives 1000*500/800 = 625, so the target
                // is 175. The clamp caps the product at 1,000,000, within Int range.
                var diff = System.currentTimeMillis().toInt() - waitStartTime
                if (diff < 0) diff = 0
                if (diff > 2000) diff = 2000
                // Skips the lift until layout has recorded the resting Y.
                if (originalY == 0f) return true
                val tagetY = originalY - ((diff * 500) / originalY)
                springForce.finalPosition = tagetY
                springAnim.start()
                return true
            }
        }
        return true
    }

    fun startSpring() {
        // Final position 500 is replaced by the computed target on each release.
        springForce = SpringForce(500f)
        springForce.dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
        springForce.stiffness = SpringForce.STIFFNESS_LOW

        // No final position here; onSpringEnd supplies it.
        springForceEnd = SpringForce()
        springForceEnd.dampingRatio = SpringForce.DAMPING_RATIO_HIGH_BOUNCY
        springForceEnd.stiffness = SpringForce.STIFFNESS_LOW

        springAnim.spring = springForce

        // Deferred so the icon has been laid out before its Y is read.
        binding.tracerIconImageView.post { onLayoutReady() }
    }

    fun attachTouchListener() {
        binding.root.setOnTouchListener { v, event ->
            onTouchSpring(v, event)
        }
    }

    /**
     * Tracer 재시도 - requestTracerCheck(true) 재호출
     */
    fun retryTracer() {
        // Returns silently when there is no client or no base UUID.
        val api = tracerApi ?: return
        val tracerInfoData = api.tracerInfo
        val originalUuId = baseUuId ?: return

        try {
            // Always built from the base, so suffixes do not pile up: base "abc" becomes "abc_R"
            // followed by the current millis.
            val retryUuId = "${originalUuId}_R${System.currentTimeMillis()}"
            // Written into the client's own tracerInfo before the check is requested.
            tracerInfoData.uuId = retryUuId
            api.requestTracerCheck(true)
            Log2.logger.log("TracerApi", "TracerApi 재시도 실행 - 원본: $originalUuId, 재시도: $retryUuId")
        } catch (e: Exception) {
            Log2.logger.error("TracerApi", "TracerApi 재시도 실패: ${e.message}")
        }
    }

    /**
     * 종료 가능 메시지로 변경
     */
    fun showFinishAppMessage() {
        binding.backTextView.text = context.getString(R.string.pd_tracer_wait_finish_app_msg)
    }

    /**
     * 대기/오류 상태 업데이트
     *
     * @param waitCnt 대기 건수 (포맷팅된 문자열)
     * @param tracerUIState 현재 UI 상태
     */
    fun updateState(
        waitCnt: String?,
        tracerUIState: ApprovalStatus,
    ) {
        // Only ERROR_NETWORK shows the retry button; REJECT and ERROR keep it invisible but still
        // in the layout.
        when (tracerUIState) {
            ApprovalStatus.REJECT -> {
                binding.tracerIconImageView.setImageResource(R.drawable.ic_tracer_error_block)
                binding.waitTitleTextView.text = context.getString(R.string.pd_tracer_error_block_title)
                // The wait branch does not reset this font, so the title keeps it after an error
                // state.
                binding.waitTitleTextView.setPretendardFont(1)
                binding.waitMsgTextView.text = context.getString(R.string.pd_tracer_error_block_msg)
                binding.waitDescTextView.visibility = View.GONE
                binding.retryLayout.visibility = View.INVISIBLE
            }
            ApprovalStatus.ERROR -> {
                binding.tracerIconImageView.setImageResource(R.drawable.ic_tracer_error_network)
                binding.waitTitleTextView.text = context.getString(R.string.pd_tracer_error_network_title)
                binding.waitTitleTextView.setPretendardFont(1)
                binding.waitMsgTextView.text = context.getString(R.string.pd_tracer_error_network_msg)
                binding.waitDescTextView.visibility = View.GONE
                binding.retryLayout.visibility = View.INVISIBLE
            }
            ApprovalStatus.ERROR_NETWORK -> {
                binding.tracerIconImageView.setImageResource(R.drawable.ic_tracer_error_network)
                binding.waitTitleTextView.text = context.getString(R.string.network_error_503_main)
                binding.waitTitleTextView.setPretendardFont(1)
                binding.waitMsgTextView.text = context.getString(R.string.network_error_503_sub)
                binding.waitDescTextView.visibility = View.GONE
                binding.retryLayout.visibility = View.VISIBLE
            }
            else -> {
                binding.tracerIconImageView.setImageResource(R.drawable.ic_tracer_wait)
                // With a null or empty count the title keeps whatever text it had before.
                if (!waitCnt.isNullOrEmpty()) {
                    val strRemain = context.getString(R.string.pd_tracer_remain_count_format, waitCnt)
                    // The count is colored red wherever it appears in the formatted string.
                    binding.waitTitleTextView.text = SpanUtils.colorAllChanges(
                        strRemain,
                        listOf(waitCnt),
                        ContextCompat.getColor(context, R.color.red_e30613)
                    )
                }
                binding.waitMsgTextView.text = context.getString(R.string.pd_tracer_wait_msg)
                binding.waitDescTextView.visibility = View.VISIBLE
                binding.retryLayout.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * View 표시
     */
    fun show() {
        // Each call rebuilds both springs and re-attaches the touch listener.
        visibility = View.VISIBLE
        startSpring()
        attachTouchListener()
    }
}
