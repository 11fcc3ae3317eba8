package app.sidemenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PromotionBannerItemBinding
import app.util.safe
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.sidemenu.SideMenuModel

/**
 * Horizontal banner list. setBannerList replaces the whole list.
 */
internal class PromotionBannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var bannerList: SideMenuModel.BannerModelList? = null

    fun setBannerList(list: SideMenuModel.BannerModelList?) {
        bannerList = list
        // Full refresh with no diffing, so every visible banner rebinds.
        notifyDataSetChanged()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBannerClick(holder: PromotionBannerViewHolder, item: SideMenuModel.BannerModelList.Item, view: View) {
        LotteScreenFA.sendEvent(
            holder.binding.root.context,
            LotteScreenFA.EventType.EVENT_SELECT_CONTENT,
            "ctl_banner",
            "ctl_banner_select",
            item.imageAlt,
        )
        // Both the event and the navigation use the banner root's context.
        openWebView(holder.binding.root.context, item.link)
    }

    private fun bindItem(holder: PromotionBannerViewHolder, position: Int) {
        // If the list is null or the position is out of range, the holder is left as is and keeps
        // its previous image and click listener.
        bannerList?.items?.getOrNull(position)?.let { item ->
            holder.binding.ivPromotionBanner.bindImage(item.imageSrc, item.imageAlt)
            holder.binding.ivPromotionBanner.setOnClickListener { view -> onBannerClick(holder, item, view) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PromotionBannerViewHolder(
        PromotionBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int {
        return bannerList?.items?.size.safe()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as PromotionBannerViewHolder, position)
    }
}
