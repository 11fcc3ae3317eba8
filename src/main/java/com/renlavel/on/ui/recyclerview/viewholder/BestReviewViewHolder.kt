/*
 * Shows a horizontally paged grid of products with review excerpts inside one outer list row. The
 * outer holder takes a ProductEntity, stores its moduleId and areaId on the inner adapter as
 * promotion id and name, and submits the product list. Each inner ProductViewHolder then draws one
 * RawProductItem's image, brand, name, review text, author and rounded star rating. A tap on a
 * product sends a select-promotion analytics event built from those stored ids and then opens the
 * product detail screen through Mover. The factory inflates the row layout that this holder binds
 * to.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui.binding.BestReviewPagerProductItemBinding
import app.ui.binding.RecyclerViewBinding
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.list.loadProductImage
import params.ViewHolderParams
import kotlin.math.roundToInt

class BestReviewViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding: RecyclerViewBinding = RecyclerViewBinding.bind(itemView)

    private val spanCount = 3

    /**
     * In a horizontal grid the span count sets the number of rows, so products fill columns of
     * three from top to bottom; seven products take three columns.
     */
    val layoutManager = GridLayoutManager(binding.recyclerView.context, spanCount, GridLayoutManager.HORIZONTAL, false).also {
        binding.recyclerView.layoutManager = it
    }

    val adapter: BestReviewAdapter = BestReviewAdapter().also {
        binding.recyclerView.adapter = it
    }

    init {
        binding.recyclerView.apply {
            setHasFixedSize(true)
        }
        // Snaps each fling to a single position so the grid scrolls like a pager instead of
        // coasting freely.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
    }

    override fun bind(item: Any?, position: Int): Boolean {
        // Any other item type is rejected with false before any view or adapter state changes.
        if (item !is ProductEntity) return false

        setSubtitle(item.moduleId)

        val dataList = item.productItemList

        // The ids live on the adapter rather than on each product, so every click reads the ids of
        // the entity bound last; a null product list clears the grid through an empty list.
        adapter.apply {
            setPromotionId(item.moduleId)
            setPromotionName(item.areaId)
            submitList(dataList ?: emptyList())
        }
        return true
    }

    /**
     * Updates go through ListAdapter, which compares old and new lists with DIFF_CALLBACK and only
     * rebinds rows that changed.
     */
    class BestReviewAdapter : ListAdapter<RawProductItem, BaseViewHolder>(DIFF_CALLBACK) {

        private var promotionId: String? = null
        private var promotionName: String? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding =
                BestReviewPagerProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return ProductViewHolder(binding.root, binding)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            bindItem(holder, position)
        }

        /**
         * Looks up the product at the given position and hands it to the holder, whose bind
         * returns false for anything that is not a RawProductItem.
         */
        internal fun bindItem(holder: BaseViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item, position)
        }

        fun setPromotionId(promotionId: String?) {
            this.promotionId = promotionId
        }

        fun setPromotionName(promotionName: String?) {
            this.promotionName = promotionName
        }

        private fun openProduct(view: View, item: RawProductItem, position: Int) {
            val builder = LotteScreenFA.Builder()
            builder.setContextForBuilder(view.context)
            builder.setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            builder.setPromotionId(promotionId)
            builder.setPromotionName(promotionName)
            builder.setCreativeName(item.pdNo)
            // The slot is the 1-based position over the current item count, so the third of nine
            // products sends "3/9".
            builder.setCreativeSlot("${position.plus(1)}/$itemCount")
            builder.setPdNo(item.pdNo)
            builder.setPdNm(item.title)
            builder.setSpdNo(item.spdNo)
            builder.setSitmNo(item.sitmNo)

            builder.build().sendFirebaseEvent()

            // Passes the tapped view as sourceView with transitionAnimation switched on, along
            // with the product identifiers and image URL.
            Mover.Params(view.context, LinkType.PRODUCT_DETAIL).apply {
                pdNo = item.pdNo
                spdNo = item.spdNo
                sitmNo = item.sitmNo
                slTypCd = item.slTypCd
                imageUrl = item.imgUrl
                sourceView = view
                transitionAnimation = true
            }.let {
                Mover.openLanding(it)
            }
        }

        companion object {
            internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RawProductItem>() {
                // Rows count as the same product when their ids match; whether their contents
                // changed is decided by RawProductItem's equals.
                override fun areItemsTheSame(oldItem: RawProductItem, newItem: RawProductItem): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: RawProductItem, newItem: RawProductItem): Boolean {
                    return oldItem == newItem
                }
            }
        }

        /**
         * Declared inner so its clicks can call the adapter's openProduct and use the adapter's
         * current promotion ids.
         */
        internal inner class ProductViewHolder(itemView: View, val binding: BestReviewPagerProductItemBinding) : BaseViewHolder(itemView) {

            /**
             * The item and position are kept from bind because the click listener is set only
             * once, in init, and reads them later; the position is the one given at bind time.
             */
            private var item: RawProductItem? = null
            private var position = 0

            override fun bind(data: Any?, position: Int): Boolean {
                if (data !is RawProductItem) return false

                this.item = data
                this.position = position

                // True when isAdult is set, or when ageLmtCd is null, empty, or anything other
                // than "19"; it is false only when isAdult is false and the code is exactly "19".
                val isOnlyUser = data.isAdult ||

                    (data.ageLmtCd?.takeIf { it.isNotEmpty() }?.let { it != "19" } ?: true)
                binding.imageContainer.loadProductImage(
                    data.imgUrl ?: "", R.color.product_dim, binding.rRatedContainer, isOnlyUser, data.isAlcoholCategory
                )

                binding.titleTextView.text = data.brandNameOfProductItem ?: ""
                binding.descTextView.text = data.productItemName ?: ""

                with(data.reviewData) {
                    binding.reviewTextView.text = this?.rvCnts ?: ""
                    binding.userIdTextView.text = this?.atvtNm ?: ""

                    // Both the star count and the rating use the same rounded value, so 4.5 gives
                    // 5 stars all filled, and a missing review gives 0 stars.
                    with((this?.pdStfdVal ?: 0.0).let { it -> it.roundToInt() }) {
                        binding.reviewRating.numStars = this
                        binding.reviewRating.rating = this.toFloat()
                    }
                }

                return true
            }

            init {
                // Before the first bind, item is still null, so a tap does nothing.
                binding.root.setOnClickListener {
                    onItemClick(it)
                }
            }

            private fun onItemClick(view: View) {
                item?.let {
                    openProduct(view, it, position)
                }
            }
        }
    }

    class BestReviewViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return BestReviewViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_best_review_pager, parent, false)
            )
        }
    }
}
