/*
 * Renders one title row for a recommendation module. bindView accepts only a RecoTitleEntity, and
 * setData picks the title source and inflates a fresh title layout. setCommonType then fills in
 * the text and wires the optional all-view arrow. The text passes through setTitleText, which
 * bolds emphasis words only when the view is a CharWrapTextView. Tapping the arrow builds Mover
 * parameters from the entity's module, brand and mall fields and opens the product all-view popup.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.renlavel.on.databinding.VhTitleBinding
import com.renlavel.on.databinding.ViewTitleMainAllViewBinding
import app.injection.ViewModelFactory
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.CustomTitleItem
import com.renlavel.on.retrofit.model.TitleItem
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.CharWrapTextView
import javax.inject.Inject

class CxReco04TitleViewHolder constructor(
    itemView: View,
    private val viewBinding: VhTitleBinding
) : BaseViewHolder(itemView) {

    /**
     * Injectable factory that inflates VhTitleBinding without attaching it to the parent, so the
     * RecyclerView can attach the row itself.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CxReco04TitleViewHolder(binding.root, binding)
        }
    }

    override fun onClick(v: View) {
        // Item has no click event.
    }

    override fun onLongClick(v: View): Boolean {
        // Item has no long click event.
        return false
    }

    /**
     * Returns false for any other data type so the caller knows nothing was bound; otherwise the
     * whole title is rebuilt on every bind.
     */
    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is RecoTitleEntity)
            return false
        setData(data)
        return true
    }

    private fun setData(dataSet: RecoTitleEntity) {
        // Holders are reused, so the previous title view must be removed first; without this each
        // rebind would stack another title in the container.
        if (viewBinding.containerTitle.childCount > 0) {
            viewBinding.containerTitle.removeAllViews()
        }
        // A non-null customTitle wins; otherwise the first entry of items is used, and a null or
        // empty list leaves the container empty.
        val titleData =
            if (dataSet.customTitle == null) dataSet.items?.getOrNull(0)
            else dataSet.customTitle
        titleData?.let { item ->
            val context = itemView.context
            // Inflated with no parent and attached to containerTitle only after setCommonType has
            // filled it.
            val id =
                ViewTitleMainAllViewBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false
                )
            setCommonType(id, dataSet.viewType, item, dataSet)
            viewBinding.containerTitle.addView(id.root)
        }
    }

    private fun setTitleText(
        textView: TextView,
        fullText: String,
        emphasisList: List<String>?
    ) {
        // Null or empty emphasis means plain text, so the bold path is skipped.
        if (emphasisList.isNullOrEmpty()) {
            textView.text = fullText
            return
        }
        // Only a CharWrapTextView can apply the bold spans; any other TextView shows the full text
        // unstyled.
        if (textView is CharWrapTextView)
            (textView as CharWrapTextView).setSpannedBoldText(fullText, emphasisList)
        else
            textView.text = fullText
    }

    /**
     * Sets the title only when titleItem is a CustomTitleItem or TitleItem; any other type leaves
     * the layout's default text. viewType is accepted but ignored.
     */
    private fun setCommonType(
        view: ViewTitleMainAllViewBinding,
        @Suppress("UNUSED_PARAMETER") viewType: String?,
        titleItem: Any,
        dataSet: RecoTitleEntity
    ) {
        // The title is the entity's customTitle or its first item (a TitleItem).
        view.tvTitleAllView?.let { title ->
            when (titleItem) {
                is CustomTitleItem -> setTitleText(title, titleItem.mainTitle, titleItem.emphasisList)
                is TitleItem -> setTitleText(title, titleItem.mainTitle, titleItem.emphasisList)
            }
        }

        // The arrow is visible only when isShowAllview is true, but the click listener is attached
        // either way.
        view.tvArrowAllView?.let { arrow ->
            arrow.isVisible = dataSet.isShowAllview
            arrow.setOnClickListener {
                // Brand name shown in bold in the all-view popup title
                val boldText = when (dataSet.moduleId) {
                    "seltDCxReco16", "seltDCxReco04" -> dataSet.brdNm
                    "seltDCxReco02" -> "#${dataSet.brdNm}"
                    else -> ""
                }
                // Both known branches put boldText on the first line and the same fixed text on
                // the second. For example, moduleId "seltDCxReco02" with brdNm "A" gives "#A", a
                // line break, then that text. Unknown modules get an empty title and empty bold
                // text.
                val eco17Title = when (dataSet.moduleId) {
                    "seltDCxReco16", "seltDCxReco04" -> "${boldText}\n추천상품"
                    "seltDCxReco02" -> "${boldText}\n추천상품"
                    else -> ""
                }
                Mover.Params(itemView.context, LandingType.PRODUCT_ALLVIEW_POPUP).apply {
                    moduleID = dataSet.moduleId
                    cart = dataSet.cartBtnEpsrYn
                    title = eco17Title
                    setBoldText(boldText)
                    brdNo = dataSet.brdNo
                    setSubTabIndex(dataSet.subTabIndex)
                    // A null mallNo falls back to "1".
                    mallNo = dataSet.mallNo ?: "1"
                }.let {
                    Mover.move(it)
                }
            }
        }
    }
}
