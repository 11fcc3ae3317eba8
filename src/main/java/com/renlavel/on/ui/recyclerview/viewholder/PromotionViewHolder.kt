/*
 * Binds a promotion card in a list: a banner image, up to three shortened text lines, an optional
 * link arrow, a swipe-hint animation and a horizontal inner list fed by PromotionAdapter. bindData
 * stores the CompositeDataEntity, then binds the image, texts and animation, and then hands the
 * same entity to the adapter, so all of them read the entity field that the last bind set. The
 * scroll listener shares that entity: a drag hides the animation and clears isShowImage on it, so
 * later rebinds keep the hint hidden. Tapping the arrow sends a select-promotion event and opens
 * the text link URL in a web view. When the arrow is shown and impressions are enabled, a
 * view-promotion event is attached to an impression tracker.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ModuleAttribution
import com.renlavel.on.retrofit.model.module.operate.CompositeDataEntity
import com.renlavel.on.ui.widget.CharWrapTextView
import app.ui.binding.ProductCombFlagBinding
import app.decoration.EndPaddingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import params.ViewHolderParams
import app.util.truncate
import util.unboxBoolean
import app.util2.ImageLoader
import app.list.setDescriptionIfNotBlank
import kotlin.math.roundToInt

class PromotionViewHolder(binding: ProductCombFlagBinding) :
    BaseViewHolder(binding.root) {

    private val binding: ProductCombFlagBinding = binding
    /**
     * Stays null until the first successful bindData. The click handler and the scroll listener
     * read it at event time, so they always see the entity from the latest bind.
     */
    private var entity: CompositeDataEntity? = null

    /**
     * These are the indexes passed to compositeData.getText. The title uses the no-argument
     * getText().
     */
    private val bodyTextIndex: Int = 1
    private val subtitleTextIndex: Int = 2
    /**
     * These are passed to truncate as its length argument: 14 for the subtitle view, 28 for the
     * title view and 20 for the body view.
     */
    private val titleTextSize: Int = 14
    private val subtitleTextSize: Int = 28
    private val bodyTextSize: Int = 20

    /**
     * One adapter per holder, reused across binds. bindData replaces its data through setEntity.
     */
    private val adapter: PromotionAdapter = PromotionAdapter()

    init {
        // Registered once here and not on each bind; onLinkClicked reads entity at click time.
        this.binding.linkArrowImageView.setOnClickListener { v: View -> onLinkClicked(this, v) }

        val recyclerView: RecyclerView = this.binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(
            this.itemView.context, LinearLayoutManager.HORIZONTAL, false
        )
        // Converts dp to pixels with the system display density. For example, at density 2.0 the
        // values 4 and 16 become 8 and 32 pixels.
        recyclerView.addItemDecoration(
            EndPaddingDecoration(
                (4 * Resources.getSystem().displayMetrics.density).roundToInt(),
                (16 * Resources.getSystem().displayMetrics.density).roundToInt()
            )
        )
        recyclerView.adapter = adapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reacts only when a user starts dragging, not to settling or to scrollToPosition.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    val binding: ProductCombFlagBinding = binding
                    binding.lottieSwipe.visibility = View.GONE

                    val entity: CompositeDataEntity? = entity
                    // Stored on the entity rather than the view, so bindAnimation keeps the hint
                    // hidden when this item is rebound or recycled.
                    entity?.isShowImage = false
                }
            }
        })
    }

    private fun bindImage() {
        val entity: CompositeDataEntity? = entity
        // A missing entity, compositeData or URL falls back to an empty string, which is still
        // passed to ImageLoader.
        val imageUrl: String = entity?.compositeData?.imageUrl ?: ""

        ImageLoader.loadImage(this.binding.bannerImage, imageUrl)
    }

    private fun bindAnimation() {
        val lottieSwipe: LottieAnimationView = this.binding.lottieSwipe
        val entity: CompositeDataEntity? = this.entity
        val moduleAttr: ModuleAttribution? = entity?.moduleAttr

        // Requires animationYn to equal exactly "Y", together with the nullable isShowImage flag
        // after unboxBoolean.
        val visible: Boolean =
            moduleAttr?.animationYn == "Y" && entity?.isShowImage.unboxBoolean()
        lottieSwipe.visibility = if (visible) View.VISIBLE else View.GONE
        if (lottieSwipe.visibility == View.VISIBLE) {
            lottieSwipe.playAnimation()
        }
    }

    private fun bindTexts() {
        val subtitle: String? =
            entity?.compositeData?.getText(this.subtitleTextIndex)
        val title: String? = entity?.compositeData?.getText()
        val linkUrl: String? = entity?.compositeData?.getTextLinkUrl()
        val body: String? =
            entity?.compositeData?.getText(this.bodyTextIndex)

        // mktFlagTextView (subtitle)
        run {
            val tv: CharWrapTextView = this.binding.mktFlagTextView
            // A null or blank subtitle hides the view, but the text and description are still
            // assigned below.
            tv.visibility = if (subtitle != null && !subtitle.isBlank()) View.VISIBLE else View.GONE
            tv.text = if (subtitle != null) truncate(
                subtitle,
                this.titleTextSize,
                false
            ) else null
            // Uses the same truncated string as the description, so what is read aloud matches
            // what is shown.
            setDescriptionIfNotBlank(
                tv,
                if (subtitle != null) truncate(
                    subtitle,
                    this.titleTextSize,
                    false
                ) else null
            )
        }

        // mainTextView (title)
        run {
            val tv: TextView = this.binding.mainTextView
            // Unlike the other text views, the title's visibility is not changed here.
            tv.text = if (title != null) truncate(
                title,
                this.subtitleTextSize,
                true
            ) else null
            setDescriptionIfNotBlank(
                tv,
                if (title != null) truncate(
                    title,
                    this.subtitleTextSize,
                    true
                ) else null
            )
        }

        // linkArrowImageView (link) + impression + FA
        run {
            val iv: ImageView = this.binding.linkArrowImageView
            // The arrow appears only for a non-blank link URL, and the impression setup below
            // depends on that.
            iv.visibility = if (linkUrl != null && !linkUrl.isBlank()) View.VISIBLE else View.GONE

            if (iv.visibility == View.VISIBLE) {
                val fullLabel: String =
                    this.itemView.context.getString(R.string.velrito_cscenter_go_direct)
                // A null enableImpression counts as false.
                val entityEnableImpression: Boolean = entity?.enableImpression == true

                if (entityEnableImpression) {
                    // A new tracker is created on each bind that reaches this point, attached to
                    // the arrow view.
                    val tracker = ImpressionTracker()
                    val shopNo: String? = entity?.shopNo
                    val moduleId: String? = entity?.moduleId
                    // The holder position at bind time is sent as a string.
                    val position: String = this.position.toString()

                    tracker.initImpression2(
                        this.binding.linkArrowImageView,
                        shopNo,
                        moduleId,
                        position,
                        ImpressionTracker::class.java.simpleName
                    )
                    tracker.setupAttachListener()

                    val builder: LotteScreenFA.Builder = LotteScreenFA.Builder()
                    builder.setContextForBuilder(this.itemView.context)
                    builder.setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    builder.setModuleJsonObj(entity?.moduleAnalysisJsonData)

                    val firstDisplay = entity?.compositeData?.txt?.getOrNull(0)
                    // deepCopy keeps the added property off the entity's own JsonObject. With no
                    // first txt item or no analysis data, jo is null and null content is passed
                    // on. For example, a label "X" becomes creative_name "ETC_X".
                    val jo: JsonObject? = firstDisplay?.moduleContentAnalysisJsonData?.deepCopy()
                    jo?.addProperty("creative_name", "ETC_$fullLabel")

                    builder.setContentJsonObj(jo)
                    builder.setShowModuleImpression(entity?.showModuleImpression.unboxBoolean())
                    tracker.setScreenFa(builder.build())
                }
            }
        }

        // subTextView (body)
        run {
            val tv: CharWrapTextView = this.binding.subTextView
            tv.visibility = if (body != null && !body.isBlank()) View.VISIBLE else View.GONE
            tv.text = if (body != null) truncate(
                body,
                this.bodyTextSize,
                true
            ) else null
            setDescriptionIfNotBlank(
                tv,
                if (body != null) truncate(
                    body,
                    this.bodyTextSize,
                    true
                ) else null
            )
        }
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        // Data of any other type is rejected with false, leaving the previous entity and views as
        // they were.
        val entity: CompositeDataEntity? = data as? CompositeDataEntity
        if (entity == null) {
            return false
        }

        this.entity = entity
        this.setSubtitle(entity.moduleId)

        bindImage()
        bindTexts()
        bindAnimation()

        // Called after the views are bound so the inner list gets the same entity.
        adapter.setEntity(this.entity)

        val thisEntity: CompositeDataEntity? = this.entity
        // isCreated makes the inner list start at its first item once. Clearing it lets later
        // rebinds keep the user's scroll position.
        if (thisEntity != null && thisEntity.isCreated) {
            this.binding.recyclerView.scrollToPosition(0)
            thisEntity.isCreated = false
        }
        return true
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding: ProductCombFlagBinding =
                ProductCombFlagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PromotionViewHolder(binding)
        }
    }

    companion object {

        /**
         * This lives in the companion, so the holder is passed in explicitly and its entity is
         * read at click time.
         */
        private fun onLinkClicked(viewHolder: PromotionViewHolder, v: View) {
            val fullLabel: String =
                viewHolder.itemView.context.getString(R.string.velrito_cscenter_go_direct)
            val builder: LotteScreenFA.Builder = LotteScreenFA.Builder()
            builder.setContextForBuilder(viewHolder.itemView.context)
            builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            builder.setModuleJsonObj(viewHolder.entity?.moduleAnalysisJsonData)
            // This builds the same content JSON as the impression path but copies it inline, so
            // the entity's data stays unchanged.
            builder.setContentJsonObj(
                viewHolder.entity
                    ?.compositeData
                    ?.txt
                    ?.getOrNull(0)
                    ?.moduleContentAnalysisJsonData
                    ?.deepCopy()?.apply {
                        addProperty("creative_name", "ETC_$fullLabel")
                    }
            )
            // The analytics event is sent before navigation starts.
            builder.build().sendFirebaseEvent()

            val params = Mover.Params(
                viewHolder.itemView.context, LinkType.WEBVIEW
            )
            // The URL is read from the current entity, the same source that decided whether the
            // arrow was visible.
            params.setWebUrl(viewHolder.entity?.compositeData?.getTextLinkUrl())
            Mover.openLanding(params)
        }
    }
}
