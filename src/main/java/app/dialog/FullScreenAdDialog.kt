/*
 * Shows an exit ad as a full-screen dialog whose content comes from the ad entity that onCreate
 * reads from the application's launch state. onCreateView inflates the binding and wires four
 * click handlers. onStart makes the window edge-to-edge, and onViewCreated then fills the content,
 * adjusts for insets, takes over the back key and logs one view event. When the ad image loads, a
 * posted, lifecycle-bound coroutine snapshots the ad image, crops the part under the bottom
 * background view, and blurs it into that view. The binding (null after onDestroyView) and adItem
 * are shared by every handler and logging call.
 */
package app.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import link.LinkType
import app.ui.binding.DialogExitAdBinding
import app.util.blur
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.PreloadConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * 전체화면 광고 다이얼로그
 */
class FullScreenAdDialog : BaseDialogFragment() {

    /**
     * Null outside the view lifecycle, so every access goes through a null check.
     */
    private var binding: DialogExitAdBinding? = null
    /**
     * Stays null when the application is not of the expected type; the button text then falls back
     * to empty and the logs get a null content name.
     */
    private var adItem: ExitAdEntity? = null
    /**
     * The fixed strings below are sent to the analytics builder, and each target names the control
     * that raised a select event.
     */
    private val contentType: String = "mat_app_finish_ad"
    private val imageTarget = "img"
    private val closeTarget = "close"
    private val finishTarget = "btn_finish"
    private val moveTarget = "btn_move"
    private val backTarget = "btn_goback"
    private val contentGroup = "메인"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run in onCreate, before the dialog is built, for the full-screen style to take
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)

        val app = context?.applicationContext as? LotteOnApplication
        val appLaunchState = app?.mainProperty

        adItem = appLaunchState?.deepLink
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogExitAdBinding.inflate(inflater, container, false)

        // 버튼 클릭 연결
        binding?.let { b ->
            b.closeButton.setOnClickListener { onCloseClick(it) }
            b.closeAppButton.setOnClickListener { onFinishClick(it) }
            b.moveLinkButton.setOnClickListener { onMoveClick(it) }
            b.adFullScreenImage.setOnClickListener { onImageClick(it) }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                setWindowAnimations(R.style.DialogFadeInAnimation)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Draws the content behind the system bars, which is why applyWindowInsets adds
                // bottom padding and top margins itself.
                WindowCompat.setDecorFitsSystemWindows(this,false)
                statusBarColor = resources.getColor(R.color.transparent, null)
                val insetsController = WindowCompat.getInsetsController(this, decorView)
                // Makes the status bar icons dark, so they stay visible over the transparent
                // status bar.
                insetsController.isAppearanceLightStatusBars = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once for each created view, so a recreated view reloads the image and logs another
        // view event.
        loadContent()
        setupWindowInsets()
        setupKeyListener()
        logViewContent()
    }

    /**
     * 시스템 백키 처리
     */
    fun setupKeyListener() {
        dialog?.apply {
            // Returning false for other keys leaves them to the dialog's default handling.
            setOnKeyListener { di, keyCode, event ->
                onBackKey(di, keyCode, event)
            }
        }
    }

    /**
     * 시스템 인셋에 맞춰 UI 위치 조정
     */
    fun setupWindowInsets() {
        binding?.let { b ->
            ViewCompat.setOnApplyWindowInsetsListener(b.root) { v, insets ->
                applyWindowInsets(v, insets)
            }
        }
    }

    /**
     * 시스템 인셋에 맞춰 UI 위치 조정
     */
    private fun applyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // 하단 시스템 인셋 (Gesture bar, Navigation bar)
        val navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // Pads the root so the content stays above the gesture or navigation bar.
        v.updatePadding(bottom = navigationBarInsets.bottom)

        // 기기별 노치, 상단 시스템바 높이만큼 + 16dp
        val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
        // Converts 16dp to pixels; for example, density 2.75 gives 44px, and a 72px status bar
        // makes topMargin 116px.
        val marginPx = (16f * Resources.getSystem().displayMetrics.density).roundToInt()
        val topMargin = statusBarInsets.top + marginPx

        // adText 에 topMargin 적용
        val textParams = binding?.adText?.layoutParams as? ViewGroup.MarginLayoutParams
        textParams?.let {
            it.topMargin = topMargin
            // Assigning the params back requests a new layout so the changed margin is applied.
            binding?.adText?.layoutParams = it
        }

        // closeButton 에 topMargin 적용
        val closeParams = binding?.closeButton?.layoutParams as? ViewGroup.MarginLayoutParams
        closeParams?.let {
            it.topMargin = topMargin
            binding?.closeButton?.layoutParams = it
        }

        // 인셋 소비
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * 시스템 백키 처리
     */
    private fun onBackKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // 백키를 눌렀을 때 처리
        if(keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            logSelectContent(backTarget)
            activity?.finish()
            return true // 이벤트를 소모
        }
        return false // 이벤트를 소모하지 않음
    }

    /**
     * 사용 데이터 로드 (이미지, 버튼 텍스트, 광고텍스트)
     */
    private fun loadContent() {
        // Without a view there is nothing to fill.
        val b = binding ?: return

        //이미지 로딩
        b.adFullScreenImage.let { imageView ->
            val file = context?.let { PreloadConstants.DOWNLOADFILE.exitAdImageFile(it) } ?: return
            val request = ImageRequest.Builder(imageView.context)
                .data(file)
                .crossfade(true)
                .bitmapConfig(android.graphics.Bitmap.Config.ARGB_8888)
                .target(object: Target {
                    override fun onSuccess(result: Drawable) {
                        imageView.setImageDrawable(result)
                        binding?.let {
                            // The blur runs only after a successful load. On error nothing
                            // happens, and the bottom background stays unblurred.
                            blurBackground(it.adFullScreenImage, it.bottomBackgroundImage)
                        }
                    }

                    override fun onStart(placeholder: Drawable?) {
                    }

                    override fun onError(error: Drawable?) {
                    }
                })
                .build()

            Coil.imageLoader(imageView.context).enqueue(request)
        }

        //버튼 텍스트 적용
        b.moveLinkButton.text = adItem?.btnTextData?.txtCnts ?: ""

        //광고텍스트 적용
        b.adText.text = if (adItem?.isAd == true) getString(R.string.label_ad) else ""
        // A malformed color string makes parseColor throw; the catch keeps the layout's default
        // text color.
        try {
            adItem?.adFlagData?.txtClrVal?.let {
                b.adText.setTextColor(Color.parseColor(it))
            }
        } catch (e: Throwable) {}
    }

    /**
     * 광고 이미지 중 하단 배경 영역을 잘라 블러 처리한 뒤 배경 이미지로 사용
     */
    private fun blurBackground(backView: ImageView, frontView: ImageView) {
        // Posting defers the work until after layout, when the view sizes are known.
        frontView.post {
            launchBlur(frontView, backView)
        }
    }
    private fun launchBlur(frontView: ImageView, backView: ImageView) {
        // The posted runnable may run after the view is gone, and viewLifecycleOwner is not
        // available without a view.
        if (!isAdded || view == null) return
        // Bound to the view lifecycle, so destroying the view cancels the work. Main is needed
        // because the views are drawn here.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            blurAdImage(frontView,backView)
        }
    }
    private suspend fun blurAdImage(frontView: ImageView, backView: ImageView) {
        val frontWidth = frontView.width
        val frontHeight = frontView.height
        val backWidth = backView.width
        val backHeight = backView.height
        // Views not yet measured give zero sizes, and creating a bitmap from them would fail.
        if(frontWidth <= 0 || frontHeight <= 0 || backWidth <= 0 || backHeight <= 0) return

        val frontLocation = IntArray(2)
        val backLocation = IntArray(2)
        frontView.getLocationOnScreen(frontLocation)
        backView.getLocationOnScreen(backLocation)
        val frontX = frontLocation[0]
        val frontY = frontLocation[1]
        val backX = backLocation[0]
        val backY = backLocation[1]

        // An allocation failure, such as running out of memory, yields null and skips the blur.
        val bitmapBackView = withContext(Dispatchers.Default) {
            try {
                Bitmap.createBitmap(backWidth, backHeight, Bitmap.Config.ARGB_8888)
            } catch (_: Throwable) {
                null
            }
        }?: return

        Canvas(bitmapBackView).apply {
            // Drawing happens back on the main thread, because views must be drawn on the UI
            // thread.
            backView.draw(this)
        }

        withContext(Dispatchers.Default) {
            // Converts frontView's screen position into backView's coordinates. For example, front
            // at (0,1500) sized 1080x400 over back at (0,200) gives the rect (0,1300)-(1080,1700).
            val cropRect = Rect(
                frontX - backX,
                frontY - backY,
                frontWidth + (frontX - backX),
                frontHeight + (frontY - backY)
            )
            try {
                // If the rect extends past the snapshot, say backHeight 1600 against bottom 1700,
                // createBitmap throws. The catch turns that into null, so no blur is applied.
                Bitmap.createBitmap(
                    bitmapBackView,
                    cropRect.left,
                    cropRect.top,
                    cropRect.width(),
                    cropRect.height()
                )
            } catch (_: Throwable) {
                null
            }
        }?.let { bitmapCore->
            frontView.blur(bitmapCore, 20f)
        }
    }

    /**
     * 앱 링크 이동 처리
     */
    private fun moveToAppLink() {
        // Does nothing when the ad has no link URL. Any URL present is always opened with the
        // WEBVIEW link type.
        adItem?.imgData?.appLnkUrl?.let { url ->
            context?.let {
                Mover.Params(it, LinkType.WEBVIEW).run {
                    setWebUrl(url)
                    Mover.openLanding(this)
                }
            }
        }
    }

    /**
     * 닫기 버튼 이벤트 처리
     */
    private fun onCloseClick(view: View) {
        logSelectContent(closeTarget)
        // Closes only the dialog and keeps the activity running, unlike the back key and the
        // finish button.
        dismissIfAdded()
    }

    /**
     * 앱종료 버튼 이벤트 처리
     */
    private fun onFinishClick(view: View) {
        logSelectContent(finishTarget)
        //앱 종료 처리
        activity?.finish()
    }

    /**
     * 링크이동 버튼 이벤트 처리
     */
    private fun onMoveClick(view: View) {
        logSelectContent(moveTarget)
        //이동처리
        moveToAppLink()
        // Dismisses even when there was no URL to open.
        dismissIfAdded()
    }

    /**
     * 이미지 영역 이동 이벤트 처리
     */
    private fun onImageClick(view: View) {
        // Behaves the same as the move button, differing only in the logged target.
        logSelectContent(imageTarget)
        //이동처리
        moveToAppLink()
        dismissIfAdded()
    }

    /**
     * 이벤트 로깅
     */
    fun logSelectContent(status: String?) {
        // The status is one of the target strings, and the content name is adItem's tagKey, which
        // may be null.
        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_CONTENT)
            setContentType(contentType)
            setContentName(adItem?.tagKey)
            setContentStatus(status)
            setContentGroup(contentGroup)
        }
            .build()
            .sendFirebaseEvent()
    }

    /**
     * 이벤트 로깅
     */
    fun logViewContent() {
        // Carries the same fields as logSelectContent, minus the status.
        LotteScreenFA.Builder().apply {
            setContextForBuilder(context)
            setEventType(LotteScreenFA.EventType.EVENT_VIEW_CONTENT)
            setContentType(contentType)
            setContentName(adItem?.tagKey)
            setContentGroup(contentGroup)
        }
            .build()
            .sendFirebaseEvent()
    }
}
