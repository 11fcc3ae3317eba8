/*
 * Hosts a product-detail web view inside a list row and splits touch gestures between the page and
 * the surrounding RecyclerView. The web client is set up once per holder. bindItem loads the page
 * once per WebLinkState, pushes content-card JSON into the page and installs the touch listener.
 * savePage records the enclosing RecyclerView and onHolderDetached clears it, and the touch
 * listener claims gestures only while that reference is set.
 */
package app.product.option

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.on.application.LotteOnApplication
import app.ui.binding.ProductWebViewBinding
import params.ViewHolderParams
import app.product.state.WebLinkState
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import kotlin.math.abs

class WebViewViewHolder(
    private val itemBinding: ProductWebViewBinding,
) : BaseViewHolder(itemBinding.root) {
    private lateinit var item: WebLinkState
    private fun getItem(): WebLinkState = item
    private fun setItem(item: WebLinkState) {
        this.item = item
    }

    init {
        setupWebView()
    }

    private fun setupWebView() {
        with(itemBinding.webView) {
            initWebClient(
                (itemView.context.applicationContext as LotteOnApplication).userSession,
                false
            )
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            isScrollContainer = false
        }
    }

    override fun bindItem(item: Any?, position: Int): Boolean {
        if (!(item is WebLinkState)) {
            return false
        }
        setItem(item)

        // The wish flag marks whether the page was loaded: only an explicit false loads the URL,
        // and the flag is then set to true so rebinding the same state skips reloading. A null
        // flag also skips the load.
        val webProductDetailInnerNative = getItem().getWebViewLink()?.webProductDetailInnerNative
        if (getItem().getWishYn() == false) {
            loadUrl(webProductDetailInnerNative)
            getItem().setWishYn(true)
        }

        // This runs on every bind, so the script is sent again each time the holder is bound.
        item.getLinkType()?.invoke()?.also { json ->
            evaluateScript("javascript:setBrazeContentCard($json)")
        }

        // A new listener replaces the previous one, so repeated binds leave only one listener.
        bindTouchListener()

        return true
    }

    override fun savePage() {
        super.savePage()
        attachRecyclerView()
    }

    override fun onHolderDetached() {
        detachRecyclerView()
        super.onHolderDetached()
    }

    /**
     * Start point of the current gesture, written on ACTION_DOWN and compared on every
     * ACTION_MOVE.
     */
    private var touchStartX: Float = 0.0f
    private var touchStartY: Float = 0.0f
    var recyclerView: RecyclerView? = null

    private fun loadUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        itemBinding.webView.loadWebUrl(url)
    }

    private fun evaluateScript(script: String?) {
        if (script.isNullOrEmpty()) {
            return
        }
        itemBinding.webView.loadCallWeb(script)
    }

    fun freeWebView() {
        itemBinding.webView.apply {
            removeAllViews()
            destroy()
        }
    }

    fun attachRecyclerView() {
        recyclerView = findRecyclerParent()
    }

    fun detachRecyclerView() {
        recyclerView = null
    }

    fun stopLoading() {
        itemBinding.webView.stopLoading()
    }

    /**
     * Scrolls only vertically; x is always reset to 0.
     */
    fun scrollWebViewTo(y: Int) {
        itemBinding.webView.scrollTo(0, y)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindTouchListener() {
        // 스크롤 이벤트 가로채기 : 웹뷰 -> 이전 뷰, 이후 뷰
        itemBinding.webView.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.x
                    touchStartY = event.y

                    // With no recorded RecyclerView, or a layout manager that is not linear, the
                    // listener returns false at once and the parent keeps full control.
                    val layoutManager =
                        recyclerView?.layoutManager as? LinearLayoutManager ?: return@setOnTouchListener false
                    // If no item is completely visible the position is -1, the lookup finds no
                    // holder and nothing is claimed.
                    val visibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val holder =
                        recyclerView?.findViewHolderForAdapterPosition(visibleItem) as? WebViewViewHolder
                    if (holder == this@WebViewViewHolder) {
                        // 해당 웹뷰 홀더가 완전히 보일 때(일부 보이는 것은 처리 x)
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    val xDiff = event.x - touchStartX
                    val yDiff = event.y - touchStartY
                    // Example: dx 30, dy 10 counts as horizontal. A vertical drag the page can
                    // still follow changes nothing, so any claim from ACTION_DOWN stays.
                    if (abs(xDiff) > abs(yDiff)) {
                        // 왼쪽 or 오른쪽 드래그 -> 웹뷰에서 처리
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                    } else if (yDiff > 0 && !itemBinding.webView.canScrollVertically(-1)) {
                        // 웹뷰가 최상단인 경우 ( -1: 위로 이동 가능 여부 확인)
                        // 아래로 드래그 -> 부모에게 전달
                        v.parent?.requestDisallowInterceptTouchEvent(false)
                    } else if (yDiff < 0 && !itemBinding.webView.canScrollVertically(1)) {
                        // An upward drag with the page already at its bottom hands the gesture
                        // back. For example, dy -40 with dx 5 lets the list move on to the next
                        // row.
                        v.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Each gesture ends by releasing the claim, so the next one starts from the
                    // parent's default handling.
                    v.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            // false : 웹뷰도 이벤트 처리가 가능하도록 전달
            false
        }
    }

    /**
     * Walks up the ancestors and returns the nearest RecyclerView, or null when the view is not
     * inside one.
     */
    private fun findRecyclerParent(): RecyclerView? {
        var parent = itemView.parent
        while (parent != null) {
            if (parent is RecyclerView) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup, holderParams: ViewHolderParams
        ): BaseViewHolder {
            return WebViewViewHolder(
                ProductWebViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }
}
