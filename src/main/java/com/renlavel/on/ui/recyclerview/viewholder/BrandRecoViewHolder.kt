/*
 * Shows one brand recommendation as a titled, clickable row and records analytics for it. bindData
 * casts the item, stores it in brandRecomm and hides the whole row when there is no brand name;
 * otherwise it binds the title and click handler and starts impression tracking. A click opens the
 * brand shop web page built from the mall and brand numbers and sends a select-promotion event.
 * Impression trackers are cached per adapter position so each position is set up only once.
 * Factory inflates the item binding for the RecyclerView.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.operate.BrandReco2by4Response
import app.ui.binding.BrandRecoItemBinding
import app.list.setRoleDescription
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import params.ViewHolderParams
import app.webview.WebUrls.INSTANCE as WebUrls

class BrandRecoViewHolder(val itemBinding: BrandRecoItemBinding) :
    LinkClickViewHolder(itemBinding.root) {

    /**
     * Set in bindData before bindBrandTitle and trackImpression run; the module-level fields used
     * for analytics, the mall number and the shop number are read from here.
     */
    var brandRecomm: BrandReco2by4Response.Data.BrandRecomm? = null
    /**
     * Keyed by adapter position; the code here only adds entries, so a position that already has a
     * tracker is skipped on later binds.
     */
    var impressionTrackers: HashMap<Int, ImpressionTracker?> = hashMapOf()

    init {
        itemBinding.tvBrandRecoTitle.setRoleDescription()
    }

    private fun onBrandClicked(brandRecomm: BrandReco2by4Response.Data.BrandRecomm, v: View?) {
        // A null mall number becomes an empty path segment in the URL.
        openBrandPage(this.brandRecomm?.mallNumber ?: "", brandRecomm.brdNo)
        //FA
        LotteScreenFA.Builder()
            .setContextForBuilder(itemView.context)
            .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            .setModuleJsonObj(this.brandRecomm?.moduleAnalysisJsonData)
            .setContentJsonObj(brandRecomm.moduleContentAnalysisJsonData)
            .build()
            .send()

    }

    fun trackImpression(brandRecomm: BrandReco2by4Response.Data.BrandRecomm, position: Int) {
        // Tracking is set up only when the module enables impressions.
        if (this.brandRecomm?.enableImpression == true) {
            // the view-promotion event is attached only when the tracker is first created
            if (impressionTrackers[position] == null) {
                impressionTrackers[position] = ImpressionTracker()
                val impressionTracker = impressionTrackers[position]
                impressionTracker?.let {
                    it.initImpression2(
                        itemBinding.root,
                        this.brandRecomm?.shopNo,
                        this.brandRecomm?.moduleId,
                        position.toString(),
                        ImpressionTracker::class.java.simpleName
                    )
                    it.setupAttachListener()
                }
                impressionTracker?.setScreenFa(
                    LotteScreenFA.Builder()
                        .setContextForBuilder(itemBinding.root.context)
                        .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        .setModuleJsonObj(this.brandRecomm?.moduleAnalysisJsonData)
                        .setContentJsonObj(brandRecomm.moduleContentAnalysisJsonData)
                        .apply {
                            this@BrandRecoViewHolder.brandRecomm?.let { brReco2by4 ->
                                if (brReco2by4.showModuleImpression) {
                                    // Only position 0 is flagged, and only when the module's
                                    // showModuleImpression is set; for example, position 3 gets
                                    // false.
                                    setShowModuleImpression(if (position == 0) true else false)
                                }
                            }
                        }
                        .build()
                )
            }
        }
    }

    fun openBrandPage(mallNo: String, brdNo: String?) {
        // The URL is the brand shop list base, then the mall number, then the brand number, each
        // joined by "/"; for example, mall "1" and brand "B10" give base/1/B10.
        Mover.openLanding(
            Mover.Params(
                itemView.context,
                LinkType.WEBVIEW
            ).apply { setWebUrl("${WebUrls.brandShopListUrl}/$mallNo/$brdNo") }
        )
    }

    class Factory : ViewHolderFactory {

        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            // The view is not attached here because RecyclerView attaches holder views itself.
            val binding = BrandRecoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BrandRecoViewHolder(binding)
        }
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        // Returns false for any data that is not a BrandRecomm, leaving the view unchanged.
        val brandRecomm = data as? BrandReco2by4Response.Data.BrandRecomm ?: return false
        this.brandRecomm = brandRecomm
        // A null brand name hides the row. An empty name keeps the row visible, but bindBrandTitle
        // then hides the title.
        brandRecomm.brdNm?.also {
            itemBinding.clBrandReco.visibility = View.VISIBLE
            bindBrandTitle(brandRecomm)
            trackImpression(brandRecomm, position)
        } ?: run {
            itemBinding.clBrandReco.visibility = View.GONE
        }
        return true
    }

    fun bindBrandTitle(brandRecomm: BrandReco2by4Response.Data.BrandRecomm) {
        val brandTitle = brandRecomm.brdNm
        if (brandTitle?.isNotEmpty() == true) {
            itemBinding.tvBrandRecoTitle.visibility = View.VISIBLE
            itemBinding.tvBrandRecoTitle.text = brandRecomm.brdNm
            itemBinding.clBrandReco.setOnClickListener {
                onBrandClicked(brandRecomm, it)
            }
        } else {
            itemBinding.tvBrandRecoTitle.visibility = View.GONE
            // The listener is cleared so that a recycled holder does not keep the previous brand's
            // click action.
            itemBinding.clBrandReco.setOnClickListener(null)
        }
    }
}
