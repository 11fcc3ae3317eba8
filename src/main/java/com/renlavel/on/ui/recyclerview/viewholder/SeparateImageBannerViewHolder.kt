/*
 * Shows a single-image banner in a list, built from the first item of a SeparateImageBannerEntity.
 * Creator inflates the layout, and bindView stores the entity and fills the image, title and
 * subtitle. The image's click listener reads the entity bound last, then navigates and logs a
 * select-promotion event.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhImagebannerSeparateBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.moveToTargetLink
import javax.inject.Inject

class SeparateImageBannerViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Inflates with attachToRoot false, so the holder's view is not added to the parent here and
     * the list attaches it itself.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.vh_imagebanner_separate, parent, false)
            return SeparateImageBannerViewHolder(itemView)
        }
    }

    /**
     * Read when the click happens, not captured at bind time, so a recycled holder acts on the
     * entity it currently shows.
     */
    var dataSet: SeparateImageBannerEntity
    private val binding = VhImagebannerSeparateBinding.bind(itemView)
    val defaultImage: Int = R.drawable.drawable_module_default_image_10dp

    init {
        // Uses only the first item and that item's first image; if there are no items, every
        // argument passed is null.
        binding.ivItem.setOnClickListener {
            moveToTargetLink(
                it.context,
                dataSet.items?.getOrNull(0)?.landingUrl,
                dataSet.items?.getOrNull(0)?.adMdulNo,
                dataSet.items?.getOrNull(0)?.img?.getOrNull(0)?.oputTgtCd
            )

            LotteScreenFA.Builder()
                .apply {
                    setContextForBuilder(itemView.context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(dataSet.moduleId)
                    setCreativeName(dataSet.items?.getOrNull(0)?.img?.getOrNull(0)?.imgAltCnts)
                    setCreativeSlot("1/1")
                }.build().sendFirebaseEvent()
        }
        // This assignment initializes the non-null field; a click before the first bind sees this
        // empty entity.
        dataSet = SeparateImageBannerEntity()
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // Any other type returns false, telling the caller the data was not handled here.
        if (data !is SeparateImageBannerEntity)
            return false

        dataSet = data

        // The placeholder and the error image are the same default drawable, so a slow or failed
        // load shows that image.
        GlideApp.with(itemView.context)
            .applyDefaultRequestOptions(RequestOptions().placeholder(defaultImage).error(defaultImage))
            .load(dataSet.items?.getOrNull(0)?.imageUrl.orEmpty()).centerCrop().into(binding.ivItem)

        binding.tvTitle.setText(dataSet.items?.getOrNull(0)?.bannerTitle)
        binding.tvSubtitle.setText(dataSet.items?.getOrNull(0)?.bannerSubTitle)

        return true
    }

    override fun onClick(v: View) {}
    override fun onLongClick(v: View): Boolean { return false }
}
