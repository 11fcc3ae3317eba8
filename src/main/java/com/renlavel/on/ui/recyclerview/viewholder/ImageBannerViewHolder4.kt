/*
 * Shows a single image banner. bindData caches the entity's module id, area id and composite data
 * list in fields, then loads the first item's image. The click listener is registered once in the
 * constructor and reads those fields at click time, so it always acts on the latest bind. A tap
 * first sends a select-promotion event, then opens the first item's link.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ImageBannerItem
import com.renlavel.on.retrofit.model.module.operate.ImageEntity
import params.ViewHolderParams
import app.ui.binding.BannerImageBinding
import image.ImageScaleType
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.util2.ImageLoader.loadImage

class ImageBannerViewHolder4(
  itemView: View
) : BaseViewHolder(itemView) {

  private val binding = BannerImageBinding.bind(itemView)

  /**
   * Set by bindData and read only by onItemClick.
   */
  private var promotionId: String? = null
  private var compositeDataList: List<*>? = null
  private var areaId: String? = null

  init {
    itemView.setOnClickListener {
      onItemClick(it)
    }
  }

  private fun onItemClick(view: View) {
    // Only the first list element is used. It is null when the list is null or empty.
    val compositeData = compositeDataList?.getOrNull(0) as ImageBannerItem?

    val builder = LotteScreenFA.Builder()
    builder.setContextForBuilder(view.context)
    builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
    builder.setPromotionId(this.promotionId)
    builder.setCreativeName(compositeData?.imgAltCnts)
    // The creative slot is fixed at "1/1" because this holder shows exactly one banner.
    builder.setCreativeSlot("1/1")
    builder.setPromotionName(this.areaId)
    val event = builder.build()
    event.sendFirebaseEvent()

    val params = Mover.Params(view.context, LinkType.WEBVIEW)
    params.webUrl = compositeData?.imageBannerLinkUrl
    params.targetLinkType = compositeData?.oputTgtCd
    Mover.openLanding(params)
  }


  override fun bindData(value: Any?, position: Int): Boolean {
    if (value !is ImageEntity) {
      return false
    }

    this.promotionId = value.moduleId
    this.compositeDataList = value.module.compositeDataList
    this.areaId = value.areaId
    // A missing URL still counts as a successful bind, but no image load is started. False is
    // returned only for a value that is not an ImageEntity.
    val imageUrl = (compositeDataList?.getOrNull(0) as ImageBannerItem?)?.imageUrl ?: return true
    // The same default drawable is passed for both drawable arguments.
    loadImage(
      binding.ivBanner, imageUrl,
      ImageScaleType.FILL,
      R.drawable.moduleholder_default, R.drawable.moduleholder_default
    )
    return true
  }


  class ImageBannerViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {

      val view = LayoutInflater.from(parent.context).inflate(
        R.layout.vh_image_top_banner,
        parent,
        false
      )
      return ImageBannerViewHolder4(view)
    }
  }

}
