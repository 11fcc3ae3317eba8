/*
 * Shows one brand banner: a tinted background image, the brand name and text, a horizontal product
 * pager, and a dibs toggle button. The constructor can create a DibsViewModel scoped to this
 * holder. It also registers click listeners that read whichever entity the last bind stored. Each
 * bind fills the views, clears the dibs button and queries the current brand's status. Results
 * reach the button only after savePage has started observing resultLiveData, and onDibsResponse
 * then sets the selected state.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import mall.config.DomainConfig
import image.ImageScaleType
import link.LinkType
import app.list.getColor
import app.list.loadImageUrl
import app.util.scaleWidthUnit
import viewutil.ViewPaddingUtils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.renlavel.R
import com.renlavel.common.analytics.entrance.DibsBrandQuery.QueryBody
import com.renlavel.common.analytics.entrance.DibsBrandQuery.QueryResponse
import com.renlavel.on.application.LotteOnApplication
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.Response
import com.renlavel.on.retrofit.model.module.operate.BrandBannerEntity
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.IndexedDibsResponse

import app.injection.BaseViewHolder
import app.injection.ViewModelOwnerViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.inject.presenter.DibsViewModel
import app.ui.binding.BrandBannerViewHolderBinding

class BrandBannerViewHolder3(
    itemView: View, internal val binding: BrandBannerViewHolderBinding, viewModelStoreParams: ViewHolderParams?
) : ViewModelOwnerViewHolder(itemView) {
    /**
     * Set by bind and read later by the click handlers and by onDibsResponse; it stays null until
     * the first bind.
     */
    var brandBanner: BrandBannerEntity? = null
    /**
     * Stays null when no params are given, and the safe calls then skip every query, add and
     * delete.
     */
    private var viewModel: DibsViewModel? = null
    private val placeholderColor = R.color.defaultImageColor

    init {
        // The params object is passed as the factory, so the view model lives in this holder's own
        // viewModelStore and not in a screen-wide store.
        viewModel = viewModelStoreParams?.let {
            ViewModelProvider(viewModelStore, it).get(DibsViewModel::class.java)
        }

        // The colour filter, height and margins do not depend on the bound data, so they are
        // applied once per holder and not on every bind.
        binding.ivBrandBannerBg.setColorFilter(getColor(itemView.context, R.color.black_alpha50))

        ViewPaddingUtils.applyHeight(binding.tvBrandBannerProducts, itemView.context, 84)
        binding.tvBrandBannerProducts.setMargin(
            scaleWidthUnit(12),
            scaleWidthUnit(20),
            scaleWidthUnit(40)
        )

        // The listeners are registered once, but each reads brandBanner when clicked, so a
        // recycled holder acts on its current item.
        binding.ivBrandBannerBg.setOnClickListener { view -> onBannerClick(itemView, this, view) }
        binding.tvBrandBannerDibs.setOnClickListener { view -> onDibsClick(itemView, this, view) }
        binding.tvBrandBannerName.setOnClickListener {
            // Each %s takes a value as it stands; for example, mallNumber "1" and brdNo "B10" give
            // ".../seltBrdShop/1/B10".
            val url = "${DomainConfig.getMainDomain()}/m/display/shop/seltBrdShop/%s/%s".format(brandBanner?.mallNumber, brandBanner?.brdNo)
            openUrl(itemView.context, url)
        }
    }

    /**
     * Clearing the selection first stops a recycled holder from showing the previous brand's state
     * while the new query is pending.
     */
    private fun loadDibsStatus() {
        binding.tvBrandBannerDibs.isSelected = false
        brandBanner?.brdNo?.let {
            // A null or empty brand number skips the query. The dib button then stays
            // unselected.
            if (it.isNotEmpty()) {
                viewModel?.queryBrands(
                    QueryBody().apply { brandNo = listOf(it) }
                )
            }
        }
    }

    private fun openUrl(context: Context, url: String) {
        if (url.isEmpty()) {
            return
        }
        val params = Mover.Params(context, LinkType.WEBVIEW)
        params.setWebUrl(url)
        Mover.openLanding(params)
    }

    /**
     * Returns false and leaves the views untouched when the data is not a BrandBannerEntity.
     */
    override fun bind(data: Any?, position: Int): Boolean {
        if (data !is BrandBannerEntity) {
            return false
        }
        val brandBannerEntity = data
        setSubtitle(data.moduleId)

        this.brandBanner = brandBannerEntity
        // A missing image becomes an empty URL, and the same placeholder colour is passed for both
        // colour arguments.
        binding.ivBrandBannerBg.loadImageUrl(brandBannerEntity.brandImg?.imgFullUrl ?: "", ImageScaleType.FIT, placeholderColor, placeholderColor)
        binding.tvBrandBannerName.text = brandBannerEntity.brdNm
        binding.tvBrandBannerContents.text = brandBannerEntity.txtCnts

        // This has to run after brandBanner is assigned, because the query reads the brand number
        // from it.
        loadDibsStatus()

        // An existing adapter is reused; a new one is only created when none is set
        binding.tvBrandBannerProducts.adapter?.let {
            (it as? BrandBannerAdapter)?.updateItems(brandBannerEntity.bannerImgs)
            // Returning Unit keeps the run branch from executing. An existing adapter that is not
            // a BrandBannerAdapter is left as it is and gets no items.
            Unit
        } ?: run {
            BrandBannerAdapter(brandBannerEntity.bannerImgs).also {
                // The page transform uses the item count at creation only. Later updateItems calls do
                // not recompute it.
                binding.tvBrandBannerProducts.setPageTransform(it.count, 0f, 20f)
                binding.tvBrandBannerProducts.adapter = it
            }
        }
        (binding.tvBrandBannerProducts.adapter as? BrandBannerAdapter)?.promotionId = data.moduleId

        return true
    }

    override fun savePage() {
        super.savePage()
        // This uses the holder itself as the lifecycle owner, so responses are delivered only
        // after savePage has run.
        viewModel?.resultLiveData?.observe(this, { response ->
            onDibsResponse(response)
        })
    }

    /**
     * Failed responses are ignored. For a QueryResponse, each entry whose itemNo equals the bound
     * brdNo sets the button (status "Y" selects it, any other value clears it), so the last match
     * wins. An IndexedDibsResponse sets the button from isDibs without checking the brand.
     */
    private fun onDibsResponse(response: Response<*>) {
        response.onSuccess { result ->
            when (result) {
                is QueryResponse -> brandBanner?.brdNo.let { brdNo ->
                    result.data?.forEach { data ->
                        if (data.itemNo == brdNo) {
                            binding.tvBrandBannerDibs.isSelected = data.status == "Y"
                        }
                    }
                }

                is IndexedDibsResponse -> {
                    binding.tvBrandBannerDibs.isSelected = result.isDibs
                }

                else -> {}
            }
        }
    }

    class BrandBannerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = BrandBannerViewHolderBinding.inflate(inflater, parent, false)
            // The layout is inflated without attaching it to the parent, and the params are passed
            // through for the view-model setup.
            return BrandBannerViewHolder3(binding.root, binding, params)
        }
    }

    companion object {
        private fun onBannerClick(itemView: View, vh: BrandBannerViewHolder3, view: View) {
            val params = Mover.Params(itemView.context, LinkType.WEBVIEW)
            // Uses the image's link URL directly, with no empty check like the one in openUrl.
            params.setWebUrl(vh.brandBanner?.brandImg?.lnkUrl)
            Mover.openLanding(params)
        }

        private fun onDibsClick(itemView: View, vh: BrandBannerViewHolder3, view: View) {
            val context = itemView.context.applicationContext as LotteOnApplication
            // A logged-in user toggles according to the button's current state: selected deletes
            // and unselected adds, with a missing brand number sent as "". This method never
            // changes the button; only onDibsResponse does. A logged-out user is sent to the login
            // web view.
            if (context.userSession.sessionState.isLogin) {
                if (view.isSelected()) {//delete
                    vh.viewModel?.deleteBrand(vh.brandBanner?.brdNo ?: "")
                } else {//insert
                    vh.viewModel?.addBrand(vh.brandBanner?.brdNo ?: "")
                }
            } else {
                Mover.openLanding(Mover.Params(itemView.context, LinkType.LOGIN_WEBVIEW))
            }
        }
    }
}
