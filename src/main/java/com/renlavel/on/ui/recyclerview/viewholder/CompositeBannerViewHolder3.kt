/*
 * Binds a single composite banner card: it loads the entity's image, opens a landing page on tap
 * and reports promotion analytics. bindData rejects input without an entity, composite data or
 * image URL, then sets the click handler and replaces the impression tracker. The tracker is only
 * created during binding. It starts counting when the base calls savePage, pauses when the holder
 * is detached, and is released on recycle. Click and impression events both read the content
 * analytics JSON from the first image only.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import params.ViewHolderParams
import app.ui.binding.BannerCardBinding
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import com.renlavel.on.ext.loadImage
import unnamed.ImpressionTracker
import unnamed.ImpressionTrackerFactory

class CompositeBannerViewHolder3(
  private val binding: BannerCardBinding
) : BaseViewHolder(binding.root) {

  /**
   * Belongs to the item bound most recently, or is null when impressions are disabled or there is
   * no content JSON. It is not started when created. Only savePage starts it.
   */
  private var impressionTracker: ImpressionTracker? = null

  /**
   * Navigation uses WEBVIEW as the default link type. The URL and target link type come from the
   * data, and the ad module number comes from the first image. Each of these is null when the data
   * or its image list is missing. The select event is sent after navigation starts.
   */
  private fun onContentClick(
    entity: CompositeDataEntity,
    data: CompositeData?,
    view: View,
  ) {
    val params = Mover.Params(
      context = binding.bannerImage.context,
      defaultType = LinkType.WEBVIEW,
    )
    params.webUrl = data?.getImageLinkUrl()
    params.adMdulNo = data?.img?.firstOrNull()?.adMdulNo
    params.targetLinkType = data?.getImageOputTgtCd()
    Mover.openLanding(params)

    val contentAnalysisJsonObj = data?.img?.firstOrNull()?.moduleContentAnalysisJsonData
    trackSelectEvent(entity, contentAnalysisJsonObj)
  }

  /**
   * The module JSON always comes from the entity, while the content JSON is passed in and may be
   * null.
   */
  private fun trackSelectEvent(entity: CompositeDataEntity, contentJsonObj: JsonObject?) {
    val builder = LotteScreenFA.Builder()
    builder.setContextForBuilder(itemView.context)
    builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
    builder.setModuleJsonObj(entity.moduleAnalysisJsonData)
    builder.setContentJsonObj(contentJsonObj)
    val event = builder.build()
    event.sendFirebaseEvent()
  }

  /**
   * The old tracker is stopped and dropped first, so a rebound holder never reports an impression
   * for its previous item, even when no new tracker is made.
   */
  private fun bindImpressionTracker(entity: CompositeDataEntity, data: CompositeData?) {
    this.impressionTracker?.stopTracking()
    this.impressionTracker = null
    if (!entity.enableImpression) {
      return
    }

    val contentAnalysisJsonObj = data?.img?.firstOrNull()?.moduleContentAnalysisJsonData
    if (contentAnalysisJsonObj == null) {
      return
    }

    // stop first
    this.impressionTracker?.stopTracking()

    // add new tracking
    this.impressionTracker = ImpressionTrackerFactory.createTracker(
      targetView = binding.root,
      moduleName = entity.moduleId ?: "",
      onImpression = { _, _ ->
        val builder = LotteScreenFA.Builder()
        builder.setContextForBuilder(itemView.context)
        builder.setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
        builder.setModuleJsonObj(entity.moduleAnalysisJsonData)
        builder.setContentJsonObj(contentAnalysisJsonObj)
        builder.setShowModuleImpression(false)
        val event = builder.build()
        event.sendFirebaseEvent()
      }
    )
  }

  override fun bindData(value: Any?, position: Int): Boolean {
    // setSubtitle runs before the data and image checks, so the subtitle is set even when this
    // returns false.
    val entity = value as? CompositeDataEntity ?: return false
    setSubtitle(entity.moduleId)

    val data = entity.compositeData ?: return false

    val imageUrl = data.imageUrl ?: return false

    binding.bannerImage.loadImage(imageUrl)

    binding.bannerImage.setOnClickListener {
      onContentClick(entity, data, it)
    }

    // This runs only after the image and click handler are set, so every early return skips
    // tracker setup.
    bindImpressionTracker(entity, data)

    return true
  }

  override fun savePage() {
    super.savePage()
    // super runs first, then tracking resumes. This also restarts a tracker that was paused by
    // onHolderDetached.
    this.impressionTracker?.startTracking()
  }

  override fun onHolderDetached() {
    // Tracking only stops here. The tracker is kept so a later savePage can restart it.
    this.impressionTracker?.stopTracking()
    super.onHolderDetached()
  }

  override fun onHolderRecycled() {
    super.onHolderRecycled()
    this.impressionTracker?.stopTracking()
    this.impressionTracker = null
  }

  class CompositeBannerViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
      // attachToRoot is false because the RecyclerView attaches the item view itself.
      val binding = BannerCardBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
      return CompositeBannerViewHolder3(binding)
    }

  }

}
