/*
 * Binds a WebViewLinkState to a product add-info block. onBind uses the item's flags to show or
 * hide four guide rows, a status row, a store row and a divider, and keeps the item for the click
 * handlers. Tapping a guide row reports an event through the item's callback and renders a message
 * popup into that row's own ComposeView. Tapping the status or store row copies the matching link
 * into item.linkAndParams, calls the item's closeAllLayerView, and hands the item to
 * Mover.movePost. Every handler reads item, so onBind must run before any click.
 */
package app.product.option

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntOffset
import androidx.core.content.ContextCompat
import app.product.state.WebViewLinkState
import app.product.popup.showMessagePopup
import app.theme.PretendardTheme
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.logging.Log2
import app.logging.LogUtils
import app.mover.web.LogTagProvider
import app.ui.binding.ProductAddInfoBinding
import app.util.SpanUtils
import com.renlavel.R
import com.renlavel.on.mover.Mover
import kotlin.math.roundToInt

class PdAddInfoViewHolder(
    itemView: View,
    val binding: ProductAddInfoBinding
) : BaseViewHolder(itemView) {
    /**
     * Set only in onBind. Reading it earlier, from a click or a bind helper, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: WebViewLinkState
    /**
     * Sent as the first argument of every event this holder reports.
     */
    val detailInfoEventName = "pdd_detailinfo"
    val conditionMoreEventName = "pdd_condition_image_more"

    /**
     * Listeners are attached once per holder and survive rebinding, because they read item at
     * click time rather than capturing it.
     */
    init {
        binding.llBookCultureDiscount.setOnClickListener { onGuideClick(it) }
        binding.llCollectingHomeApplication.setOnClickListener { onGuideClick(it) }
        binding.llCashabilityProduct.setOnClickListener { onGuideClick(it) }
        binding.llClearanceProduct.setOnClickListener { onGuideClick(it) }
        binding.llPdStatus.setOnClickListener { onDetailInfoClick(it) }
        binding.llPdStore.setOnClickListener { onStoreInfoClick(it) }
    }

    /**
     * Mirrors the visibility of the most recently opened guide popup. Each popup also keeps its
     * own state, so closing or opening one row does not affect the others.
     */
    private var popupVisible by mutableStateOf(false)


    /*상품상태 자세히보기 클릭*/
    private fun onDetailInfoClick(view: View) {
        // The link is stored on item before movePost runs, because movePost receives item itself.
        // If webViewLink is null, linkAndParams becomes null.
        item.setFirebaseSelectContentData?.invoke(detailInfoEventName, conditionMoreEventName,null)
        item.linkAndParams = item.webViewLink?.productStatusImg
        item.closeAllLayerView?.invoke()

        // The success lambda only logs the resolved postUrl and postParams.
        Mover.movePost(view.context, null, item, successLambda = {
            Log2.logKeyValue(LogTagProvider.tag(), "linkAndParams linkUrl = ${it.postUrl}")
            Log2.logKeyValue(LogTagProvider.tag(), "=============== postParamsFromLinkAndParams ============= ")
            it.postParams?.let { LogUtils.logAll(it) }
            Log2.logKeyValue(LogTagProvider.tag(), "=============== postParams ============= ")
        })
    }

    /**
     * Same sequence as onDetailInfoClick, but it reports "pdd_additional_store" and uses
     * saleStoreInfo as the link.
     */
    private fun onStoreInfoClick(view: View) {
        item.setFirebaseSelectContentData?.invoke(detailInfoEventName, "pdd_additional_store",null)
        item.linkAndParams = item.webViewLink?.saleStoreInfo
        item.closeAllLayerView?.invoke()

        Mover.movePost(view.context, null, item, successLambda = {
            Log2.logKeyValue(LogTagProvider.tag(), "linkAndParams linkUrl = ${it.postUrl}")
            Log2.logKeyValue(LogTagProvider.tag(), "=============== postParamsFromLinkAndParams ============= ")
            it.postParams?.let { LogUtils.logAll(it) }
            Log2.logKeyValue(LogTagProvider.tag(), "=============== postParams ============= ")
        })
    }

    /*상품상태*/

    fun bindDiscountText() {
        // When isSelected is true, the status row shows item.url as its text. Otherwise the row is
        // GONE and its text is left as it was.
        if(item.isSelected){
            binding.tvProductStatus.text = item.url
            binding.llPdStatus.visibility = View.VISIBLE
        }else{
            binding.llPdStatus.visibility = View.GONE
        }
    }

    /*판매점*/
    fun bindStoreVisibility(){
        if(item.isLoading){ //판매점 있을경우
            // A null code counts as 0. For example, code 3 shows the row, while code 0 or null
            // hides it, even when isLoading is true.
            binding.llPdStore.visibility = if((item.code?:0) > 0) View.VISIBLE else View.GONE
        }else{
            binding.llPdStore.visibility = View.GONE
        }
    }


    // Shows the guide popup belonging to the clicked info row.
    fun onGuideClick(view: View) {
        // If the view id matches none of the four rows, composeView stays null. popupVisible is
        // still set to true, but setContent is skipped.
        var content: CharSequence = ""
        var composeView: ComposeView? = null

        when (view.id) {
            binding.llBookCultureDiscount.id -> {
                item.setFirebaseSelectContentData?.invoke(detailInfoEventName, "pdd_booktaxfree_guide",null)
                composeView = binding.bookCultureComposeView

                // The tag is the title assigned in onBind. A non-empty tag is formatted into the
                // book-discount string, and an empty one selects the culture-discount string.
                content = if (view.tag.toString().isNotEmpty()) {
                    view.context.getString(R.string.pd_add_info_book_discount, view.tag.toString())
                } else {
                    view.context.getString(R.string.pd_add_info_culture_discount)
                }
            }

            binding.llCollectingHomeApplication.id -> {
                item.setFirebaseSelectContentData?.invoke(detailInfoEventName, "pdd_oldproduct_guide",null)
                composeView = binding.collectingHomeComposeView
                content =
                    view.context.getString(R.string.pd_add_info_collecting_home_application)
            }

            binding.llCashabilityProduct.id -> {
                item.setFirebaseSelectContentData?.invoke(detailInfoEventName, "pdd_cashability_guide",null)
                composeView = binding.cashabilityComposeView
                content = view.context.getString(R.string.pd_add_info_cashability_product)
            }

            binding.llClearanceProduct.id -> {
                item.setFirebaseSelectContentData?.invoke(detailInfoEventName, "pdd_saleproduct_guide",null)
                composeView = binding.clearanceComposeView
                content = view.context.getString(R.string.pd_add_info_clearance_product)
                // Replaces the plain string with what SpanUtils.colorTwoChanges returns for two
                // fixed phrases, both given the R.color.order color.
                content = SpanUtils.colorTwoChanges(
                    content, "유통기한이 임박", ContextCompat.getColor(itemView.context,
                        R.color.order),"미세한 흠집",ContextCompat.getColor(itemView.context, R.color.order))
            }
        }

        popupVisible = true
        // A new state is created on each click, so tapping the same row again recomposes its
        // ComposeView with the popup visible.
        val popupState = mutableStateOf(true)
        composeView?.setContent {
            PretendardTheme {
                val finalContent = content
                showMessagePopup(
                    message = finalContent.toString(),
                    offset = IntOffset(
                        0,
                        (20f * Resources.getSystem().displayMetrics.density).roundToInt()
                    ),
                    isVisible = popupState.value,
                    setIsVisible = { isVisible ->
                        popupState.value = isVisible
                        popupVisible = isVisible
                    }
                )
            }
        }
    }

    /**
     * Returns false without touching any view for null or non-WebViewLinkState data. Otherwise it
     * stores item before calling the bind helpers, which depend on it, and returns true.
     */
    override fun onBind(data: Any?, position: Int): Boolean {
        data ?: return false
        if (data !is WebViewLinkState) return false

        item = data

        binding.llBookCultureDiscount.visibility = if (item.isEnabled) View.VISIBLE else View.GONE
        // The tag must be set here because onGuideClick reads it to choose the book or culture
        // text.
        binding.llBookCultureDiscount.tag = data.title

        binding.llCollectingHomeApplication.visibility =
            if (item.isExpanded) View.VISIBLE else View.GONE
        binding.llCashabilityProduct.visibility = if (item.isChecked) View.VISIBLE else View.GONE
        binding.llClearanceProduct.visibility = if (item.isVisible) View.VISIBLE else View.GONE

        bindDiscountText()
        bindStoreVisibility()

        binding.lineDivider.visibility = if (item.isVisibleModuleLine) View.VISIBLE else View.GONE
        return true
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams
        ): BaseViewHolder {
            // Inflates without attaching to parent, leaving RecyclerView to add the root itself.
            // params is not used.
            val binding: ProductAddInfoBinding = ProductAddInfoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PdAddInfoViewHolder(binding.root, binding)
        }
    }
}
