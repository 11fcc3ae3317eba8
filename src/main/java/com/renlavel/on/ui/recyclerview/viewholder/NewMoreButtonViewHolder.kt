/*
 * Draws a "see more" button row from a SeeMoreEntity and switches it between folded and expanded
 * when tapped. bindView keeps the entity, then chooses the arrow, background and label from its
 * viewType and fold state. A tap flips isFolded and sends FOLD or EXPAND, the from/to range and
 * positions to the entity's changeDataCallBack. It then rewrites the first item's text and redraws
 * the row. The text and flag written here stay in the entity for later binds.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.databinding.VhNewMoreButtonBinding
import app.injection.ViewModelFactory
import com.renlavel.on.main.viewmodel.ChangeDataType
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import javax.inject.Inject

open class NewMoreButtonViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = VhNewMoreButtonBinding.bind(itemView)
    /**
     * Set in bindView. The click listener and getMoreArrowDrawable both read it, so a bind must
     * happen before either runs.
     */
    private lateinit var dataSet: SeeMoreEntity
    private val seeMoreDefaultText: String = itemView.context.getString(R.string.see_more)
    private val seeMoreFoldText = itemView.context.getString(R.string.fold_more)

    init {
        // Only the custom-text expand/fold type reacts to taps. For any other view type the tap
        // does nothing.
        binding.moreLayout.setOnClickListener {
            when (dataSet.viewType) {
                "vt_see_more_expand_and_fold_custom_text" -> {
                    changeData()
                }
            }
        }
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        if (data !is SeeMoreEntity) {
            return false
        }

        // This is assigned before setMoreBtnBg because the arrow choice reads dataSet.isFolded.
        this.dataSet = data

        setMoreBtnBg(data.viewType)
        setMoreText(data.viewType, data.items?.getOrNull(0)?.text)

        // Holds the first item's linkUrl, or null when items is null or empty.
        binding.btnMore.tag = data.items?.getOrNull(0)?.linkUrl

        return true
    }

    private fun setMoreBtnBg(type: String) = with(binding) {
        iconImageView.setImageResource(getMoreArrowDrawable(type))
        moreLayout.setBackgroundResource(getMoreBackground(type))
    }

    /**
     * Every other type gets resource 0, which sets no background.
     */
    private fun getMoreBackground(type: String) =
        when (type) {
            "vt_see_more_expand_and_fold_custom_text" -> {
                R.drawable.bg_btn_more_arrow_selector
            }

            else -> 0
        }

    private fun getMoreArrowDrawable(type: String) =
        when (type) {
            "vt_see_more_expand_and_fold_custom_text" -> {
                // Folded shows the down arrow and expanded shows the up arrow. Other types get 0,
                // so no image is set.
                if (dataSet.isFolded) {
                    R.drawable.bg_btn_more_arrow_down_selector
                } else {
                    R.drawable.bg_btn_more_arrow_up_selector
                }
            }

            else -> 0
        }

    /**
     * A non-null text wins, and an empty one is replaced by see_more. Only null falls through to
     * the type check. For example, null with vt_see_more_recent_product shows
     * see_more_recent_product.
     */
    private fun setMoreText(type: String, text: String?) {
        if (text != null) {
            binding.btnMore.text = text.ifEmpty { seeMoreDefaultText }
            return
        }

        binding.btnMore.text = when (type) {
            "vt_see_more_recent_product" -> {
                itemView.context.getString(R.string.see_more_recent_product)
            }
            else -> seeMoreDefaultText
        }
    }

    private fun changeData() {
        when (dataSet.viewType) {
            "vt_see_more_expand_and_fold",
            "vt_see_more_expand_and_fold_custom_text" -> {
                // The flag is toggled first so that changeMoreData derives the type from the new
                // state. A folded row that is tapped becomes unfolded and sends EXPAND.
                dataSet.isFolded = !dataSet.isFolded

                val adapterPosition = adapterPosition
                val relativeMasterIndex = getRelativeMasterIndex()

                changeMoreData(adapterPosition, relativeMasterIndex, dataSet.viewType)
            }
        }
    }

    /**
     * Gives 0 for the add-data and d_event_01 types and -1 for all others. The value is passed to
     * the callback unchanged.
     */
    private fun getRelativeMasterIndex() = when (dataSet.viewType) {
        "vt_see_more_add_data",
        "vt_see_more_d_event_01" -> {
            0
        }
        else -> -1
    }


    private fun changeMoreData(adapterPosition: Int, relativeMasterIndex: Int, viewType: String) {
        // With no callback, nothing is sent, and the label and icons are not redrawn.
        dataSet.changeDataCallBack?.let {
            val type = if (dataSet.isFolded) {
                ChangeDataType.FOLD
            } else {
                ChangeDataType.EXPAND
            }
            val fromTo =
                Pair(first = dataSet.fromForExpandFoldType, second = dataSet.toForExpandFoldType)

            it.invoke(
                type,
                fromTo,
                adapterPosition,
                relativeMasterIndex,
                dataSet.categoryPosition
            )

            if (viewType == "vt_see_more_expand_and_fold_custom_text") {
                // Expanding reads txt[1] and folding reads txt[0]. If that entry is missing, text
                // becomes null and setMoreText shows see_more.
                val index = if (type == ChangeDataType.EXPAND) {
                    1
                } else {
                    0
                }

                dataSet.items?.getOrNull(0)?.text =
                    dataSet.items?.getOrNull(0)?.txt?.getOrNull(index)?.txtCnts
            } else {
                dataSet.items?.getOrNull(0)?.text = if (type == ChangeDataType.EXPAND) {
                    seeMoreFoldText
                } else {
                    seeMoreDefaultText
                }
            }

            // Redrawn after the text and isFolded change, so the label and arrow match the new
            // state.
            setMoreText(viewType, dataSet.items?.getOrNull(0)?.text)
            setMoreBtnBg(viewType)
        }
    }

    override fun onClick(v: View) {

    }

    override fun onLongClick(v: View): Boolean = false

    /**
     * Inflates vh_new_more_button without attaching it to the parent. viewModelFactory is ignored.
     */
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            return NewMoreButtonViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.vh_new_more_button, parent, false)
            )
        }
    }
}
