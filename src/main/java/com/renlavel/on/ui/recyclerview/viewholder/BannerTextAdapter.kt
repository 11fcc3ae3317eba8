/*
 * Drives an endlessly looping banner carousel whose pages each show an image with optional text.
 * setListEntity stores a CompositeDataListEntity and submits its compositeDataList. With two or
 * more items getItemCount reports Int.MAX_VALUE and positions are wrapped onto currentList with a
 * modulo. Each holder copies the adapter's listEntity during bindData. A click sends a Firebase
 * select-promotion event, opens a web landing and reports the ad click URL. sendImpressionLog is
 * called per page for view events and ad impression URLs, and savePage and onHolderDetached start
 * and reset the bottom-text slide-in.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CompositeData
import com.renlavel.on.retrofit.model.module.operate.CompositeDataListEntity
import app.ui.binding.ImageBannerTextBinding
import com.renlavel.on.ext.loadImage
import app.list.nullIfEmpty as notEmptyWithNull
import link.LinkType
import app.injection.AdBannerAdapter
import app.injection.BaseViewHolder

class BannerTextAdapter : ListAdapter<CompositeData, RecyclerView.ViewHolder>(DIFF_CALLBACK), AdBannerAdapter {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CompositeData>() {
            override fun areContentsTheSame(old: CompositeData, new: CompositeData) = old == new
            // Items are matched by their img value, so two entries with equal img are treated as
            // one item that moved or changed rather than a new insertion.
            override fun areItemsTheSame(old: CompositeData, new: CompositeData) = old.img == new.img
        }
    }

    inner class BannerTextViewHolder(itemView: View) :
        BaseViewHolder(itemView) {

        /**
         * These fields are refreshed on every bindData call, so the click handler always works on
         * the data of the most recent bind.
         */
        private var item: CompositeData? = null
        private var listEntity: CompositeDataListEntity? = null
        private var moduleJsonObj: JsonObject? = null
        private var impressionEnabled: Boolean = false
        private val binding: ImageBannerTextBinding = ImageBannerTextBinding.bind(itemView)

        init {
            // The listener is set once per holder and reads item and listEntity only when clicked,
            // so recycled holders need no new listener.
            itemView.setOnClickListener {
                onItemClick(it)
            }
        }

        private fun onItemClick(itemView: View) {
            val context = itemView.context

            // firebase 애널리틱스
            LotteScreenFA.Builder().run {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(moduleJsonObj)
                setContentJsonObj(item?.bannerContentAnalysisJsonDataGA)
                build().sendFirebaseEvent()
            }

            // 클릭

            Mover.openLanding(
                Mover.Params(
                    itemView.context,
                    LinkType.WEBVIEW
                ).apply {
                    // All three values come from the bound item and become null if nothing is
                    // bound yet.
                    this.setWebUrl(item?.getImageLinkUrl())
                    this.setAdMdulNo(item?.adMdulNo)
                    this.setTargetLinkType(item?.getImageOputTgtCd())
                }
            )

            // Only the first image's click URL is reported, and only when it is non-empty;
            // "&redirectYn=false" is appended, so "u?a=1" becomes "u?a=1&redirectYn=false".
            item?.img?.getOrNull(0)?.let { imgData ->

                imgData.adClickCallUrl?.let { url ->
                    if (url.isNotEmpty()) {
                        listEntity?.requestAdClickCall?.invoke("${url}&redirectYn=${false}")
                    }
                }
            }

        }

        /**
         * Puts the text group at its start state, 200 px below with alpha 0, after cancelling any
         * running animator so it cannot overwrite these values.
         */
        fun resetAnimation() {
            binding.run {
                groupAniView.animate().cancel()
                groupAniView.translationY = 200f
                groupAniView.alpha = 0f
                groupAniView.clearAnimation()
            }
        }

        /**
         * Text 0 is the bottom caption: a null or blank caption hides the group and skips the
         * animation, otherwise the group slides from the reset state to its place over 500 ms.
         */
        fun animateIn() {
            val groupAniView = binding.groupAniView

            val textData = item?.getText(0)?.trim()

            groupAniView.isVisible = textData?.isNotEmpty() == true

            if (groupAniView.isVisible) {
                binding.bottomTextView.text = textData

                resetAnimation()

                groupAniView.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(500)
                    .start()
            }
        }

        override fun savePage() {
            // 페이지 저장 시 애니메이션
            animateIn()
        }

        /**
         * Returns false for anything that is not CompositeData, leaving the holder's previous
         * state untouched.
         */
        override fun bindData(data: Any?, position: Int): Boolean {
            if (data !is CompositeData) return false

            item = data
            listEntity = this@BannerTextAdapter.listEntity
            impressionEnabled = this@BannerTextAdapter.listEntity?.enableImpression ?: false
            moduleJsonObj = this@BannerTextAdapter.listEntity?.moduleAnalysisJsonData

            val imageUrl = data.imageUrl
            val mainText = data.getText(1).trim()
            val subText = data.getText(2).trim()

            binding.bannerImageView.run {
                loadImage(
                    if (listEntity?.isAsync == true) imageUrl else when (imageUrl.isEmpty()) {
                        true -> ""
                        false -> "$imageUrl/dims/resize/720x388"
                    }
                )

                // The first non-empty candidate wins: the alt text of image 0, then main and sub
                // text joined, then text 0. For example, no alt, main "Sale" and empty sub give
                // "Sale".
                val realText = listOf(
                    item?.getImageAltCnts(0)?.trim(),
                    "$mainText $subText".trim(),
                    item?.getText(0)?.trim()
                ).filter { !it.isNullOrEmpty() }.getOrNull(0).notEmptyWithNull() ?: itemView.context.getString(R.string.tts_image_banner)

                contentDescription = realText + itemView.context.getString(R.string.tts_button)
            }

            binding.dimView.isVisible = mainText.isNotEmpty()

            binding.mainTextView.run {
                isVisible = mainText.isNotEmpty()
                if (isVisible) {
                    text = mainText
                }
            }

            binding.subTextView.run {
                // The sub text is shown only under a visible main text, so sub text alone never
                // appears.
                isVisible = binding.mainTextView.isVisible && subText.isNotEmpty()
                if (isVisible) {
                    text = subText
                }
            }

            // The ad label is shown only for the exact value "Y"; a null module attribute hides
            // it.
            binding.adIcon.isVisible = listEntity?.moduleAttr?.adLabelDispYn == "Y"

            return true
        }

        /**
         * Resetting on detach lets the caption animate in again the next time savePage runs for
         * this holder.
         */
        override fun onHolderDetached() {
            resetAnimation()
        }
    }

    /**
     * A null entity or null list keeps the previously submitted list, but the stored entity is
     * still replaced.
     */
    fun setListEntity(listEntity: CompositeDataListEntity?) {
        this.listEntity = listEntity
        listEntity?.compositeDataList?.let {
            submitList(it)
        }
    }

    private var listEntity: CompositeDataListEntity? = null

    override fun getRealCount(): Int {
        return currentList.size
    }

    /**
     * Zero or one item is reported as is, so a single banner does not loop; two or more report
     * Int.MAX_VALUE so the user can scroll in either direction without end.
     */
    override fun getItemCount(): Int {
        val size = currentList.size

        return if (size <= 1) {
            size
        }
        else {
            Int.MAX_VALUE
        }
    }

    /**
     * With 3 items, position 7 maps to 7 % 3 = 1.
     */
    private fun toLoopPosition(position: Int): Int {
        return position % getRealCount()
    }

    private fun bindItem(holder: BannerTextViewHolder, position: Int) {
        // The wrapped index is also passed as the position, so the holder only ever sees a real
        // list index.
        holder.bindData(currentList[toLoopPosition(position)], toLoopPosition(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BannerTextViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_banner_text_194,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BannerTextViewHolder, position)
    }

    /**
     * The item is read from the entity's own list rather than currentList, so it follows the list
     * last passed to setListEntity.
     */
    fun sendImpressionLog(context: Context, position: Int) {
        val item = listEntity?.compositeDataList?.getOrNull(toLoopPosition(position))

        listEntity?.let {
            if (it.enableImpression) {
                // firebase 애널리틱스
                LotteScreenFA.Builder().run {
                    setContextForBuilder(context)
                    setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    setModuleJsonObj(listEntity?.moduleAnalysisJsonData)
                    setContentJsonObj(item?.bannerContentAnalysisJsonDataGA)
                    build().sendFirebaseEvent()
                }
            }
        }

        // 광고 url
        item?.img?.firstOrNull()?.let {
            // The ad impression URL is sent whether or not enableImpression is set, provided the
            // entity exists and the URL is non-empty.
            val adUrl = it.impUrl

                adUrl.notEmptyWithNull()?.let { url ->

                    listEntity?.requestAdImpCall?.invoke(url, null)
                }
        }
    }
}
