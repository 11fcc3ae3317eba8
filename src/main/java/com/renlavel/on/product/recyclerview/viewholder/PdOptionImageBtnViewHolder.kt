/*
 * Binds a product option row whose choices appear as image buttons in a horizontal nested
 * RecyclerView. Creator inflates the row. On each bind, the row gives its option data to a
 * SubAdapter, reusing an existing adapter when there is one. After layout, it scrolls the list so
 * the option at innerSelectedPosition ends up near the middle. SubAdapter inflates one
 * SubViewHolder per choice. Each one loads its image from the choice's report or color chip URL
 * and switches between default, no-mapping and sold-out looks using background, padding and the
 * sold-out label.
 */
package com.renlavel.on.product.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.renlavel.on.R
import app.ui.binding.PdOptionBinding as VhPdOptionBinding
import com.renlavel.on.databinding.VhPdOptionItemImageBtnBinding
import app.injection.ViewModelFactory
import com.renlavel.on.product.retrofit.model.OptionListData
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.widget.HorizontalMarginDecoration
import kotlin.math.round
import kotlin.math.roundToInt

class PdOptionImageBtnViewHolder(itemView: View, binding: VhPdOptionBinding) :
    PdOptionBtnBaseViewHolder(itemView, binding) {
    /**
     * Builds a row without using viewModelFactory; the binding's root becomes the itemView.
     */
    class Creator : HolderCreator {
        override fun newInstance(
            parent: ViewGroup,
            viewModelFactory: ViewModelFactory?
        ): BaseViewHolder {
            val binding = VhPdOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PdOptionImageBtnViewHolder(
                binding.root,
                binding
            )
        }
    }

    class SubAdapter(dataEntity: OptionListData?) : OptionSubBaseAdapter(dataEntity) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
            val binding = VhPdOptionItemImageBtnBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SubViewHolder(
                binding.root,
                binding
            )
        }

        class SubViewHolder(itemView: View, binding: VhPdOptionItemImageBtnBinding) :
            OptionSubBaseViewHolder(itemView) {
            private val subBinding = binding
            /**
             * Both selector drawables are loaded once per holder, so the state methods below only
             * swap references instead of loading resources on every bind.
             */
            private val backgroundDrawable = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.drawable_product_detail_image_selector
            )
            private val backgroundDrawableNoMapping = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.drawable_product_detail_no_mapping_selector
            )

            /**
             * Each of the three state methods sets background, sold-out label and padding
             * together, because a recycled holder keeps whatever an earlier state left on the
             * view. Padding is converted from dp with the system density and rounded: 1dp at
             * density 2.625 gives 2.625, rounded to 3 px.
             */
            override fun initDefaultBackground() {
                subBinding.ivItemImage.background = backgroundDrawable
                subBinding.tvItemSoldOut.visibility = View.GONE
                subBinding.ivItemImage.setPadding(
                    (1f * Resources.getSystem().displayMetrics.density).roundToInt(),
                    (1f * Resources.getSystem().displayMetrics.density).roundToInt(),
                    (1f * Resources.getSystem().displayMetrics.density).roundToInt(),
                    (1f * Resources.getSystem().displayMetrics.density).roundToInt()
                )
            }

            /**
             * Uses the no-mapping selector with a wider 3dp inset: at density 2.625 that is 7.875,
             * rounded to 8 px.
             */
            override fun initNoMappingBackground() {
                subBinding.ivItemImage.background = backgroundDrawableNoMapping
                subBinding.tvItemSoldOut.visibility = View.GONE
                subBinding.ivItemImage.setPadding(
                    (3f * Resources.getSystem().displayMetrics.density).roundToInt()
                    , (3f * Resources.getSystem().displayMetrics.density).roundToInt()
                    , (3f * Resources.getSystem().displayMetrics.density).roundToInt()
                    , (3f * Resources.getSystem().displayMetrics.density).roundToInt()
                )
            }

            /**
             * Keeps the normal selector and the 1dp inset of the default state; only the visible
             * sold-out label differs.
             */
            override fun initSoldOutBackground() {
                subBinding.ivItemImage.background = backgroundDrawable
                subBinding.tvItemSoldOut.visibility = View.VISIBLE
                subBinding.ivItemImage.setPadding(
                    (1f * Resources.getSystem().displayMetrics.density).roundToInt()
                    , (1f * Resources.getSystem().displayMetrics.density).roundToInt()
                    , (1f * Resources.getSystem().displayMetrics.density).roundToInt()
                    , (1f * Resources.getSystem().displayMetrics.density).roundToInt()
                )
            }

            override fun bindView(data: Any?, position: Int): Boolean {
                // Requires data to be an OptionListData and position to be a valid index into its
                // options list, since each sub item reads its own entry from the shared data set.
                dataSet = data as OptionListData
                val rprtImgUrl = dataSet?.options?.get(position)?.rprtImgUrl
                val clrTipImgUrl = dataSet?.options?.get(position)?.clrChipImgUrl
                setOptionRprtOrClrChipImage(
                    rprtImgUrl,
                    clrTipImgUrl,
                    subBinding.ivItemImage
                ) // 이미지 세팅
                return true
            }

            override fun onClick(v: View) {
            }

            override fun onLongClick(v: View): Boolean {
                return false
            }
        }
    }

    /**
     * The nested list is set up once per row holder, so rebinding never adds a second decoration.
     * These dp values are truncated rather than rounded: at density 2.625, 3dp gives 7 px and 13dp
     * gives 34 px, passed as the margin and the left and right edge values.
     */
    init {
        val px_3 = (3f * Resources.getSystem().displayMetrics.density).toInt()
        val px_13 = (13f * Resources.getSystem().displayMetrics.density).toInt()

        val layoutManager = LinearLayoutManager(itemView.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.addItemDecoration(
            HorizontalMarginDecoration(
                margin = px_3,
                leftMarginEdge = px_13,
                rightMarginEdge = px_13
            )
        )
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        if (!super.bindView(data, position)) {
            return false
        }
        // On rebinding, the existing adapter is kept and only its data is swapped. An adapter is
        // created only when the data has a viewType; otherwise the list stays without an adapter
        // and shows nothing.
        if (mBinding.recyclerView.adapter != null) {
            (mBinding.recyclerView.adapter as? SubAdapter)?.setDataSet(this.data)
        } else {
            mBinding.recyclerView.adapter = if (this.data?.viewType != null) {
                SubAdapter(this.data)
            } else {
                null
            }
        }
        // Posted so the scroll runs after the list has laid out its children, since the visible
        // positions used by movePositionToCenter are not known before that. Data that is not an
        // OptionListData falls back to position 0.
        mBinding.recyclerView.post {
            val innerPosition = (data as? OptionListData)?.innerSelectedPosition ?: 0
            // 선택된 위치로 이동.
            movePositionToCenter(innerPosition)
        }
        return true
    }


    /**
     * 입력된 position값을 가운데로 이동.
     */
    private fun movePositionToCenter(position: Int) {

        // Relies on the horizontal LinearLayoutManager set in init.
        val layoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager
        val itemCount = mBinding.recyclerView.adapter?.itemCount ?: 0
        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
        // center = 가운데 위치  (현재 화면에서의 가운데 값을 기준으로 위치 이동.)
        val center =
            ((firstItemPosition + lastItemPosition) / 2.0f)

        // When every item already fits on screen, the visible span reaches itemCount - 1 and there
        // is nothing to scroll, e.g. 5 items shown as 0..4. The center is the mean of the visible
        // ends and may be a half, e.g. 4.5 for 3..6.
        if (lastItemPosition - firstItemPosition >= itemCount - 1) {
            return
        }

        // The ceil of an integer difference is that difference, so lastPosition equals position.
        // The target then adds half the visible span. With 2..6 visible and position 10, the target
        // is 12, clamped to itemCount - 1.
        if (position > lastItemPosition) {
            val lastPosition =
                (lastItemPosition + Math.ceil(
                    (position - lastItemPosition).toDouble()
                )).toInt()

            if (lastPosition + round(center - firstItemPosition).toInt() <= itemCount - 1) {
                mBinding.recyclerView.smoothScrollToPosition(lastPosition + round(center - firstItemPosition).toInt())
            } else {
                mBinding.recyclerView.smoothScrollToPosition(itemCount - 1)
            }
        } else {
            // Here the position is on screen. There is no scroll when the list already starts at 0
            // and the target lies left of center, or already ends at the last item and the target
            // lies right of it, because the list cannot move further that way. A position exactly
            // at center matches neither branch below and also causes no scroll.
            if ((firstItemPosition == 0 && position <= center)
                || (lastItemPosition == itemCount - 1 && position >= center)
            ) {
                return
            }

            if (position > center) {
                // Scrolls past the right edge by the target's distance from center. With 3..7
                // visible, center 5 and position 7, the target is 7 + 2 = 9, clamped to the last
                // item. Bringing 9 into view shifts the list about two items, so 7 lands near the
                // middle.
                val firstPosition = (lastItemPosition + Math.ceil(
                    (position - center).toDouble()
                )).toFloat().toInt()
                if (firstPosition <= itemCount - 1) {
                    mBinding.recyclerView.smoothScrollToPosition(firstPosition)
                } else {
                    mBinding.recyclerView.smoothScrollToPosition(itemCount - 1)
                }
            } else if (position < center) {
                // Mirror case toward the left, clamped to 0; it also handles positions left of the
                // first visible item. With 3..7 visible and position 4, the target is 3 - 1 = 2. A
                // half-way center rounds the distance up: with 3..6 visible and position 4, the
                // target is 3 - ceil(0.5) = 2.
                val firstPosition = (firstItemPosition - Math.ceil(
                    (center - position).toDouble()
                )).toFloat().toInt()
                if (firstPosition >= 0) {
                    mBinding.recyclerView.smoothScrollToPosition(firstPosition)
                } else {
                    mBinding.recyclerView.smoothScrollToPosition(0)
                }
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

}
