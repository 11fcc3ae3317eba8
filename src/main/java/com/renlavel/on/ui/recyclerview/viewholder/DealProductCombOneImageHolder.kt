/*
 * Shows a deal banner with one image, a title and a subtitle, and opens the banner's link in a web
 * view when it is tapped. bindView stores the bound entity in imageEntity, loads the image and
 * styles both text views. The click listener is set once in init and reads imageEntity when
 * tapped, so it always acts on the most recently bound entity. Creator inflates the binding and
 * hands it to the holder.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.ViewImageBannerForDealProductCombOneBinding
import com.renlavel.on.ext.loadImage
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.TxtData
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator

class DealProductCombOneImageHolder(
    itemView: View,
    private val mBinding: ViewImageBannerForDealProductCombOneBinding
): BaseViewHolder(itemView) {

    /**
     * Set by bindView and read by the banner click listener; it stays null until the first
     * successful bind.
     */
    private var imageEntity: DealProductCombOneImageEntity? = null

    override fun bindView(data: Any?, position: Int): Boolean {
        // Returns true only when data is a DealProductCombOneImageEntity; any other type, or null,
        // returns false and changes nothing.
        return (data as? DealProductCombOneImageEntity)?.let { entity ->
            imageEntity = entity
            // Only a non-empty URL is loaded; orEmpty().isNotEmpty() rules out null, so the !! on
            // the next line cannot fail.
            if ((data as DealProductCombOneImageEntity).imageData.imgFullUrl.orEmpty().isNotEmpty()) {
                mBinding.bannerImageView.loadImage(data.imageData.imgFullUrl!!)
            }
            // A null TxtData leaves that text view as it was; a TxtData with null or empty text
            // hides the view.
            entity.mainTextData?.let { mBinding.titleTextView.setTextAndColor(it) }
            entity.subTextData?.let { mBinding.subTitleTextView.setTextAndColor(it) }
            true
        } ?: false
    }

    /**
     * Shows the text when txtCnts has content and picks its color from rmksCnts, falling back to
     * the white1 color resource when rmksCnts is null or empty.
     */
    private fun TextView.setTextAndColor(txtData: TxtData) {
        if (txtData.txtCnts.isNullOrEmpty()) visibility = View.GONE
        else {
            visibility = View.VISIBLE
            text = txtData.txtCnts
            if (txtData.rmksCnts.orEmpty().isNotEmpty()) {
                // rmksCnts must be a color string that Color.parseColor accepts, such as
                // "#RRGGBB".
                setTextColor(Color.parseColor(txtData.rmksCnts))
            } else {
                setTextColor(ContextCompat.getColor(itemView.context, R.color.white1))
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Registered once per holder rather than in bindView, so it reads imageEntity at tap time
     * instead of capturing one entity.
     */
    init {
        mBinding.bannerImageView.setOnClickListener {
            val imgLinkUrl = imageEntity?.imageData?.lnkUrl
            // A null or empty link URL makes the tap do nothing: no analytics event is sent and no
            // screen opens.
            if (imgLinkUrl.isNullOrEmpty()) return@setOnClickListener
            // The promotion-select event is sent before navigation and takes its promotion id,
            // creative name and promotion name from the bound entity.
            LotteScreenFA.Builder().apply {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(imageEntity?.moduleId)
                setCreativeName(imageEntity?.imageData?.imgAltCnts)
                setCreativeSlot("1/1")
                setPromotionName(imageEntity?.areaId)
            }.build().sendFirebaseEvent()

            Mover.move(Mover.Params(itemView.context, LandingType.WEBVIEW).apply {
                webUrl = imgLinkUrl
            })
        }
    }

    /**
     * Inflates the layout without attaching it to the parent, so the RecyclerView can attach the
     * root view itself.
     */
    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val binding = ViewImageBannerForDealProductCombOneBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DealProductCombOneImageHolder(binding.root, binding)
        }
    }
}
