/*
 * Binds a RecoTitleModel to a title row: the title, with a bold span when boldText is set, an
 * optional subtitle, and an all-view arrow whose click opens a product all-view popup through
 * Mover using fields copied from the model. onBind keeps the model so the click handler can read
 * it later. An item that is not a RecoTitleModel binds as null, which gives an empty title and
 * hidden subtitle and arrow, and onBind still returns true.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import params.ViewHolderParams
import app.ui.binding.RecoTitleBinding
import com.renlavel.on.mover.Mover

class PromotionTitleViewHolder(val viewBinding: RecoTitleBinding) : BaseViewHolder(viewBinding.root) {

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            val binding = RecoTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false);
            return PromotionTitleViewHolder(binding);
        }
    }

    private var item: RecoTitleModel? = null

    init {
        viewBinding.tvArrowAllView.setOnClickListener { view ->
            onMoreClick(view)
        }

    }

    private fun onMoreClick(view: View) {
        // Before any bind, or after binding an item of another type, item is null and the click
        // does nothing.
        item?.also {
            val context = itemView.context
            val moverParams = Mover.Params(context, LinkType.PRODUCT_ALLVIEW_POPUP).apply {
                moduleID = it.moduleId
                mallNo = it.mallNumber
                cart = it.cartBtnEpsrYn
                title = it.popupTitle
                boldText = it.popupBoldText
                scatNo = it.scatNo
                url = it.moreLinkUrl
                brdNo = it.brandNo
            }
            Mover.openLanding(moverParams)
        }
    }



    override fun onBind(item: Any?, position: Int): Boolean {
        this.item = item as? RecoTitleModel
        setSubtitle(this.item?.moduleId)
        // An empty or null boldText gives plain text; otherwise setSpanText gets the title and a
        // one-element list holding the bold text.
        if (this.item?.boldText.isNullOrEmpty()) {
            this.viewBinding.titleView.text = this.item?.title ?: ""
        } else {
            this.viewBinding.titleView.setSpanText(this.item?.title ?: "", listOf(this.item?.boldText ?: ""))
        }

        // The subtitle shows only when it is non-empty, and its text is set only then, so a hidden
        // subtitle keeps whatever text it had before.
        this.viewBinding.tvTitleSub.visibility = if (this.item?.subTitle.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        if (this.viewBinding.tvTitleSub.visibility == View.VISIBLE) {
            this.viewBinding.tvTitleSub.text = this.item?.subTitle ?: ""
        }
        // A null isShowAllview counts as false and hides the arrow, which also removes the way to
        // open the popup.
        this.viewBinding.tvArrowAllView.visibility = if (this.item?.isShowAllview == true) View.VISIBLE else View.GONE
        return true
    }
}
