/*
 * Holds one banner page's inflated binding so the adapter can reach its image view.
 */
package app.sidemenu

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PromotionBannerItemBinding

internal class PromotionBannerViewHolder(val binding: PromotionBannerItemBinding) : RecyclerView.ViewHolder(binding.root)
