package com.renlavel.on.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.OnMainHeaderBinding
import app.webview.WebUrls.INSTANCE as WebUrls
import com.bumptech.glide.Glide
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.SearchMarketingData
import link.LinkType

/**
 * The home header of mall 1: the search box (with the search bar's marketing keyword or banner)
 * and the cart icon with its count. A tap on the box opens search, on the banner its landing, on
 * the cart the cart page.
 */
class OnMainHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = OnMainHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private var searchMarketing: SearchMarketingData? = null

    /** The mall the search opens for. */
    var mallNo: String = ""

    init {
        binding.searchArea.setOnClickListener { openSearch() }
        binding.searchIcon.setOnClickListener { openSearch() }
        binding.headerSearchImage.setOnClickListener { openMarketingLanding() }
        binding.cartIcon.setOnClickListener {
            Mover.openLanding(Mover.Params(context, LinkType.CART_WEBVIEW).apply { webUrl = WebUrls.cartUrl })
        }
        setCartCount(null)
        bindSearchMarketing(null)
    }

    /** Shows the keyword in the box, or the banner image when the data is an image banner. */
    fun bindSearchMarketing(data: SearchMarketingData?) {
        searchMarketing = data
        binding.searchText.text = data?.displayText.orEmpty()
        val imageUrl = data?.displayImageUrl
        if (imageUrl == null) {
            binding.headerSearchImage.visibility = View.GONE
        } else {
            binding.headerSearchImage.visibility = View.VISIBLE
            binding.headerSearchImage.contentDescription = data.bannerAlt
            Glide.with(binding.headerSearchImage).load(imageUrl).into(binding.headerSearchImage)
        }
    }

    /** The badge shows only for a count other than empty or "0". */
    fun setCartCount(count: CharSequence?) {
        val hasCount = !count.isNullOrEmpty() && count.toString() != "0"
        binding.cartCountBadge.text = if (hasCount) count else ""
        binding.cartCountBadge.visibility = if (hasCount) View.VISIBLE else View.GONE
    }

    private fun openSearch() {
        Mover.openLanding(Mover.Params(context, LinkType.SEARCH_MAIN).apply {
            mallNo = this@OnMainHeaderView.mallNo
            searchLabel = searchMarketing?.displayText
            source = "main_header"
        })
    }

    private fun openMarketingLanding() {
        val url = searchMarketing?.landingUrl
        if (url.isNullOrEmpty()) {
            openSearch()
            return
        }
        Mover.openLanding(Mover.Params(context, LinkType.WEBVIEW).apply { webUrl = url })
    }
}
