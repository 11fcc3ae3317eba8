/*
 * Supplies the pages of the banner carousel from a SideMenuModel.BannerModelList held in one
 * field. The owning holder replaces the whole list through setBannerList, which redraws every
 * page. The item count and the binding both read that field, so a null list or null items shows
 * nothing. Each page loads its image with the alt text as its description; on tap, it logs a
 * banner-select event carrying the alt text and then opens the banner's link.
 */
package app.sidemenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.util2.ImageLoader
import com.renlavel.on.mover.Mover
import link.LinkType
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PromotionBannerItemBinding
import util.orZero
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.sidemenu.SideMenuModel

internal class PromotionBannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var bannerList: SideMenuModel.BannerModelList? = null

    fun setBannerList(list: SideMenuModel.BannerModelList?) {
        bannerList = list
        // This notifies for the whole data set, so every visible page rebinds even when only one
        // banner changed.
        notifyDataSetChanged()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBannerClick(holder: PromotionBannerViewHolder, item: SideMenuModel.BannerModelList.Item, view: View) {
        LotteScreenFA.send(
            holder.binding.root.context,
            LotteScreenFA.EventType.EVENT_SELECT_CONTENT,
            "ctl_banner",
            "ctl_banner_select",
            item.imageAlt,
        )
        openWebView(holder.binding.root.context, item.link)
    }

    private fun bindItem(holder: PromotionBannerViewHolder, position: Int) {
        // getOrNull skips binding when the position is past the list, which leaves the recycled
        // view as it was.
        bannerList?.items?.getOrNull(position)?.let { item ->
            holder.binding.bannerImage.bindImage(item.imageSrc, item.imageAlt)
            // Replaces any listener from an earlier bind, so a tap always uses the item at this
            // holder's current position.
            holder.binding.bannerImage.setOnClickListener { view -> onBannerClick(holder, item, view) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PromotionBannerViewHolder(
        PromotionBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int {
        // A null list or null items count as zero pages.
        return bannerList?.items?.size.orZero()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        bindItem(holder as PromotionBannerViewHolder, position)
    }

    /** The banner's picture, with its alt text read out. */
    private fun ImageView.bindImage(imageUrl: String?, imageAlt: String?) {
        contentDescription = imageAlt
        ImageLoader.load(this, imageUrl)
    }

    /** Opens the banner's link in the web screen; a banner without a link opens nothing. */
    private fun openWebView(context: Context, link: String?) {
        if (link.isNullOrEmpty()) return
        Mover.openLanding(Mover.Params(context, LinkType.WEBVIEW).apply { webUrl = link })
    }
}
