/*
 * Renders a "see more" row for a SeeMoreEntity. bindView copies the first item's text into the
 * label and stores that item's link URL in the button's tag. The click listener set in init first
 * logs a select-promotion event. It then hands off to OnMoreBtnClickListener when one is present;
 * otherwise it opens the tagged URL in a webview.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.analytics.LotteScreenFA
import app.ui.binding.MoreListBinding as VhMoreListBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

class MoreListViewHolder(
    itemView: View,
    private val binding: VhMoreListBinding
) : BaseViewHolder(itemView) {

    /**
     * Last entity accepted by bindView, read at click time for the promotion id; stays null until
     * a successful bind.
     */
    private var dataSet: SeeMoreEntity? = null
    private var onClickListener: OnMoreBtnClickListener? = null

    override fun bindView(data: Any?, position: Int): Boolean {
        // Any other data type returns false and leaves the views and dataSet as they were.
        if (data !is SeeMoreEntity) {
            return false
        }
        dataSet = data
        // getOrNull(0) makes a null or empty items list yield null text instead of throwing.
        binding.setMoreText.text = data.items?.getOrNull(0)?.seeMoreText
        // The URL rides on the view's tag so the click handler can read it back from the clicked
        // view.
        binding.tvMoveMore.tag = data.items?.getOrNull(0)?.seeMoreLinkUrl
        return true
    }

    init {
        // Attached once per holder, so a recycled holder acts on whatever entity and tag were
        // bound last.
        binding.tvMoveMore.setOnClickListener {
            LotteScreenFA.Builder().run {
                setContextForBuilder(it.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(dataSet?.moduleId)
                setCreativeSlot("1/1")
                build().sendFirebaseEvent()
            }
            if (onClickListener != null) {
                onClickListener?.onClick()
            } else {
                // A null tag casts to null, which moveToDetail ignores.
                moveToDetail(it.tag as String?)
            }
        }
    }

    private fun moveToDetail(linkUrl: String?) {
        // The analytics event has already been sent by this point, even when nothing opens.
        if (linkUrl.isNullOrEmpty()) {
            return
        }
        Mover.move(Mover.Params(itemView.context, LandingType.WEBVIEW).apply {
            webUrl = linkUrl
        })
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

    interface OnMoreBtnClickListener {
        fun onClick()
    }

    /**
     * Inflates the binding without attaching it to the parent and hands both its root and the
     * binding to the holder.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder = VhMoreListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).run {
            MoreListViewHolder(root, this)
        }
    }
}
