/*
 * Fills a gift-package section from a PrstPckState: content and notice texts, a horizontal strip
 * of gift images, a card-guide icon and a divider line. Tapping the package row or the guide icon
 * opens a Compose popup inside the binding's compose views. Each popup's visibility lives in
 * Compose state: the tap sets it true, and the popup clears it through its setter. Both click
 * handlers read the item stored by bindItem and report a select-content event under one fixed
 * screen name. The nested factory inflates the binding and builds the holder around it.
 */
package app.product.option

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntOffset
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import params.ViewHolderParams
import app.decoration.LeadingSpacingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.product.popup.showMessagePopup
import app.product.popup.showPresentPopup
import app.product.state.PrstPckState
import app.theme.PretendardTheme
import app.ui.binding.PresentServiceBinding
import com.renlavel.R
import kotlin.math.roundToInt
import mall.config.DomainConfig

/**
 * 상품 상세 > Present & Service
 */
class PdPresentServiceViewHolder(
    itemView: View,
    private val binding: PresentServiceBinding,
) : BaseViewHolder(itemView) {
    /**
     * Set only in bindItem, and both click handlers read it, so a tap before the first successful
     * bind throws an uninitialized-property exception.
     */
    lateinit var item: PrstPckState
    private val screenName = "pdd_detailinfo"
    /**
     * Held as Compose state so the popup recomposes when it changes; a tap sets it true and the
     * popup's setIsVisible callback clears it.
     */
    private var helpPopupVisible by mutableStateOf(false)
    private var giftCardPopupVisible by mutableStateOf(false)
    /**
     * One adapter per holder, reused across binds; bindItem replaces its list on every bind that
     * shows the package section.
     */
    private val imageAdapter = ImageExpandAdapter()

    init {
        binding.llGiftPackage.setOnClickListener(::onGiftHelpClick)
        binding.ivGiftCardGuide.setOnClickListener(::onGiftCardGuideClick)
        binding.giftImageRecyclerView.apply {
            // Sizes in dp are turned into pixels with the system display density, e.g. at density
            // 2.75 the values 4, 12, 12 become 11, 33, 33 px.
            addItemDecoration(
                LeadingSpacingDecoration(
                    (4 * Resources.getSystem().displayMetrics.density).roundToInt(),
                    (12 * Resources.getSystem().displayMetrics.density).roundToInt(),
                    (12 * Resources.getSystem().displayMetrics.density).roundToInt(),
                )
            )
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = imageAdapter
        }
    }

    override fun bindItem(item: Any?, position: Int): Boolean {
        // Any other type returns false and leaves the stored item unchanged.
        if (item !is PrstPckState) return false
        this.item = item
        if (item.isPrstPckVisible) {
            binding.llGiftPackage.visibility = View.VISIBLE
            binding.tvPrstPckContent.text = item.prstPck?.prstPckContent
            binding.tvPrstNotiCnts.text = item.prstPck?.prstNotiCnts
            val imgUrls = item.prstPck?.prstImageUrls
            // Null or blank entries are dropped and the rest get the product image domain
            // prefixed, so [a.jpg, "", null] gives one URL; a null list gives an empty one.
            val urls = imgUrls?.mapNotNull { if (!it.isNullOrBlank()) DomainConfig.productImageDomain + it else null } ?: emptyList()
            if (urls.isNotEmpty()) {
                binding.giftImageRecyclerView.visibility = View.VISIBLE
                imageAdapter.submitList(urls)
            } else {
                binding.giftImageRecyclerView.visibility = View.GONE
                // Submitting an empty list clears images left from an earlier item when the holder
                // is recycled.
                imageAdapter.submitList(emptyList())
            }
        } else {
            binding.llGiftPackage.visibility = View.GONE
        }
        // The guide icon and the divider are set whether or not the package section is shown.
        binding.ivGiftCardGuide.visibility = if (item.isPrstPckSelected) View.VISIBLE else View.GONE
        binding.lineDivider.visibility = if (item.isVisibleModuleLine()) View.VISIBLE else View.GONE
        return true
    }

    private fun onGiftCardGuideClick(view: View) {
        // Only the guide icon is given this listener, so the message is the card-guide string.
        val message = when (view.id) {
            binding.ivGiftCardGuide.id -> view.context.getString(R.string.pd_add_info_present_message_card)
            else -> ""
        }
        giftCardPopupVisible = true
        binding.composeGiftCardPopup.setContent {
            PretendardTheme {
                showMessagePopup(
                    message = message.toString(),
                    offset = IntOffset(0, (15 * Resources.getSystem().displayMetrics.density).roundToInt()),
                    isVisible = giftCardPopupVisible,
                    setIsVisible = { giftCardPopupVisible = it},
                )
            }
        }
        // The analytics callback is optional; when present it gets the screen name, a content id
        // and null.
        item.setFirebaseSelectContentData?.apply {
            invoke(screenName, "pdd_gift_card_guide", null)
        }
    }

    fun onGiftHelpClick(view: View) {
        // With no help info no popup opens, but the event below is still reported.
        item.prstPck?.helpInfo?.let {
            helpPopupVisible = true
            binding.composeGiftTypePopup.setContent {
                PretendardTheme {
                    showPresentPopup(
                        title = it.title,
                        imageUrl = it.imgUrl,
                        message = it.contents ?: "",
                        list = null,
                        offset = IntOffset(0, (20 * Resources.getSystem().displayMetrics.density).roundToInt()),
                        isVisible = helpPopupVisible,
                        setIsVisible = { visible -> helpPopupVisible = visible },
                    )
                }
            }
        }
        item.setFirebaseSelectContentData?.apply {
            invoke(screenName, "pdd_gift_type_guide", null)
        }
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams?
        ): BaseViewHolder {
            // Inflated without attaching to the parent; the RecyclerView attaches the view itself,
            // and params are not used.
            val binding = PresentServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PdPresentServiceViewHolder(binding.root, binding)
        }
    }
}
