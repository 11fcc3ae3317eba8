/*
 * Shows a horizontally scrolling strip of products for one module. The outer holder sets up a
 * horizontal layout manager and spacing decoration once, in init. Each bind copies module-level
 * fields into the outer holder and installs a new ProductAdapter for the entity's product list.
 * ProductViewHolder is an inner class and reads those outer fields directly, so they must be
 * assigned before the adapter is set. Each product bind first works out the adult blocking and the
 * price mode (rental, counseling or plain price). It then fills the image, rank, name, discount,
 * price and review views. A tap opens the product detail and logs a select-promotion event.
 */
package app.search.present

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.EndPaddingDecoration
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.formatCappedCount
import app.list.isPositive
import com.renlavel.on.ext.loadImage
import app.list.wrapInParentheses
import app.ui.binding.DealProductSwipeViewHolderBinding
import app.ui.binding.DealProductItemBinding
import app.util.ColorResolver
import app.util.DeviceUtils
import app.util.formatNumber
import app.util.sizeDiff
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.retrofit.model.module.operate.ProductEntity
import com.renlavel.on.ui.widget.CharWrapTextView
import product.display.ProductNavigation
import params.ViewHolderParams

class ProductListViewHolder(
    itemView: View,
    private val binding: DealProductSwipeViewHolderBinding
) : BaseViewHolder(itemView) {

    /**
     * These module-level values are shared by every item of the current adapter and read by
     * ProductViewHolder for the rank badge and for analytics.
     */
    private var moduleId: String? = null
    private var mallNumber: String? = null
    private var areaId: String? = null

    /**
     * When true, products with the "19" age limit still show their images.
     */
    private var isAdult: Boolean = false

    init {

        val spacingPx = DeviceUtils.dpToPx(itemView.context, 16f).toInt()
        val itemSpacingPx = DeviceUtils.dpToPx(itemView.context, 6f).toInt()

        binding.dealSearchProductRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            // The decoration is added only here, so rebinding this holder never stacks extra
            // decorations.
            addItemDecoration(EndPaddingDecoration(itemSpacingPx, spacingPx))
        }
    }

    override fun bind(item: Any?, position: Int): Boolean {

        val productEntity = item as? ProductEntity ?: return false

        moduleId = productEntity.moduleId
        subtitle = productEntity.moduleId

        mallNumber = productEntity.mallNumber
        areaId = productEntity.areaId
        isAdult = productEntity.isAdult
        // A new adapter on each bind swaps in the new product list. The outer fields are already
        // assigned above, so the new items see this entity's values.
        binding.dealSearchProductRecyclerView.adapter =
            ProductAdapter(productEntity.productItemList)
        subtitle = productEntity.moduleId

        return true
    }

    inner class ProductAdapter(
        private val productList: List<RawProductItem>?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {

            val itemBinding = DealProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return ProductViewHolder(itemBinding.root, itemBinding)
        }

        /**
         * A null list gives zero items, so the strip shows empty.
         */
        override fun getItemCount(): Int = productList?.size ?: 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates ProductViewHolder.
            bindItem(holder as BaseViewHolder, position)
        }

        private fun bindItem(holder: BaseViewHolder, position: Int) {
            holder.bind(productList?.get(position), position)
        }

        inner class ProductViewHolder(
            itemView: View,
            val binding: DealProductItemBinding
        ) : BaseViewHolder(itemView) {

            private var product: RawProductItem? = null
            private var position: Int = 0
            /**
             * counselType and showRental are computed in bind before the bind helpers run, and the
             * helpers depend on them.
             */
            private var counselType = false
            private var showRental = false

            init {
                // The listener is set once at creation and reads product and position when it
                // fires, so it reflects the latest bind.
                binding.productLayout.setOnClickListener { onClickItem(it) }
            }

            private fun onClickItem(view: View) {
                trackClick(view.context)
            }

            // ---------------- BIND IMAGE ----------------

            private fun bindImage(imageVisible: Boolean) {

                binding.imageTypeView.isVisible = imageVisible
                bindRank(binding.rankTextView, position)

                if (imageVisible) {
                    // =========================
                    // 이미지 사이즈 128dp
                    // =========================
                    val density = Resources.getSystem().displayMetrics.density
                    // For example, a density of 2.625 gives 336 px, so the URL gets
                    // "/dims/resizef/336x336". An empty base URL yields an empty URL with no
                    // suffix.
                    val sizePx = (128 * density).toInt()

                    // 1) Base URL
                    val baseUrl = product?.imgFullUrl.orEmpty()

                    // 2) 동적 사이즈 파라미터
                    val resizeParam = "${sizePx}x${sizePx}"

                    // 3) 최종 URL
                    val finalUrl =
                        if (baseUrl.isEmpty()) ""
                        else "$baseUrl/dims/resizef/$resizeParam"

                    // 4) 이미지 로드
                    binding.imgView.loadImage(
                        url = finalUrl
                    )

                    // Badge
                    bindVideoBadge(
                        binding.imageTypeView,
                        product?.vdoUrl,
                        product?.img360Id
                    )

                } else {
                    // 성인상품 배경 교체
                    binding.imgView.setImageDrawable(null)
                    // In the blocked case the badge is also hidden, because imageTypeView was made
                    // invisible above.
                    binding.imgView.setBackgroundResource(R.drawable.product_img_adult)
                }
            }

            private fun trackClick(context: Context) {

                product?.let {
                    // A null product skips navigation, but the event is still sent, with null
                    // product fields.
                    ProductNavigation.openProductDetail(it, context)
                }

                LotteScreenFA.Builder().apply {
                    setContextForBuilder(context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(
                        if (moduleId == "d_deal_cx_reco_01") "RCM1301" else moduleId
                    )
                    setPromotionName(areaId)
                    setCreativeName(product?.pdNo)
                    // For example, position 2 in an adapter of 10 items gives "3/10". itemCount is
                    // the adapter's count, reachable because this is an inner class.
                    setCreativeSlot("${position + 1}/${itemCount}")
                    setPdNo(product?.pdNo)
                    setPdNm(product?.spdNm)
                    setSpdNo(product?.spdNo)
                    setSitmNo(product?.sitmNo)
                }
                    .build()
                    .sendFirebaseEvent()
            }

            private fun bindVideoBadge(
                imageView: ImageView,
                videoUrl: String?,
                threeSixtyId: String?
            ) {

                // The badge shows when either a video URL or a 360 id is present. The video icon
                // wins when both are present.
                imageView.isVisible =
                    !videoUrl.isNullOrEmpty() || !threeSixtyId.isNullOrEmpty()

                if (!videoUrl.isNullOrEmpty()) {
                    imageView.setBackgroundResource(R.drawable.store_icon_video_white)
                } else {
                    imageView.setBackgroundResource(R.drawable.store_icon_360_white)
                }
            }

            private fun bindDiscount(view: TextView, concatenatedText: String?) {

                // For example, "15" shows "15%". A value of "0" or empty hides the view, and so
                // does rental or counseling mode.
                view.isVisible =
                    !showRental &&
                            !counselType &&
                            !concatenatedText.isNullOrEmpty() &&
                            concatenatedText != "0"

                view.text = sizeDiff("$concatenatedText%", concatenatedText.toString(), 14, true)
            }

            private fun bindSalePrice(view: TextView, price: Long?) {

                view.text = when {
                    // Rental mode shows the product's monthly rental price text as it is.
                    // Counseling shows the consulting label. Otherwise the numeric price is
                    // formatted.
                    showRental -> product?.monthlyRentalPrice

                    counselType ->
                        sizeDiff(
                            view.context.getString(R.string.product_for_consulting),
                            view.context.getString(R.string.product_for_consulting), 14, true
                        )

                    else -> {
                        val formattedPrice = formatNumber(price)
                        sizeDiff(formattedPrice, formattedPrice, 14, true)
                    }
                }
            }

            private fun bindProductName(view: CharWrapTextView, brand: String?, name: String?) {

                // With a brand, the text becomes "brand name" and the brand is passed as the span
                // target. A null name leaves only the brand and a space.
                if (!brand.isNullOrEmpty()) {
                    view.setSpanText("$brand ${name ?: ""}", listOf(brand))
                } else {
                    view.text = name
                }
            }


            private fun bindReview(item: RawProductItem) {

                val avg = item.rvAvgScore.toString()
                val count = item.rvCount

                // Score and count are written only when the group is visible.
                binding.groupReview.isVisible = count.isPositive

                if (binding.groupReview.isVisible) {
                    binding.txtReviewScore.text = avg
                    binding.txtReviewCount.text = count.formatCappedCount().wrapInParentheses()
                }
            }

            private fun bindRank(view: TextView, index: Int) {

                // The rank badge appears only for this module id. Index 0 shows "1", and the
                // background falls back to the default drawable when the resolver returns null for
                // the mall number.
                if (moduleId == "d_search_13") {

                    view.visibility = View.VISIBLE
                    view.text = "${index + 1}"

                    val bgRes = ColorResolver.getRankBackgroundRes(mallNumber)
                    view.setBackgroundResource(
                        bgRes ?: R.drawable.dummy_img_d_search_rank_lotteon
                    )

                } else {
                    view.visibility = View.GONE
                }
            }

            override fun bind(item: Any?, position: Int): Boolean {

                product = item as? RawProductItem
                this.position = position

                // A null or non-RawProductItem item returns false without touching any views.
                if (product == null) return false

                counselType = product?.slTypCd == "CNSL"
                showRental = product?.shouldShowRentalPrice() ?: false

                // For example, with isAdult false and ageLmtCd "19" the image is blocked. With
                // isAdult true, the image is shown whatever the age code.
                val blocked = !isAdult &&
                        !product?.ageLmtCd.isNullOrEmpty() &&
                        "19" == product?.ageLmtCd

                val imageVisible = !blocked

                bindImage(imageVisible)
                bindProductName(binding.txtProductName, product?.brdNm, product?.spdNm)
                bindDiscount(binding.txtSalePercent, product?.percent)
                bindSalePrice(binding.txtSalePrice, product?.scndFvrPrc)

                // The price unit is hidden in counseling mode, and the rental label follows
                // showRental.
                binding.txtPriceUnit.isVisible = !counselType
                binding.labelRentalPrice.isVisible = showRental

                // product is non-null here because of the early return above.
                bindReview(product!!)

                return true
            }
        }
    }

    class ProductListFactory : ViewHolderFactory {

        override fun createViewHolder(
            parent: ViewGroup,
            viewHolderParams: ViewHolderParams?
        ): BaseViewHolder {

            val binding = DealProductSwipeViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return ProductListViewHolder(binding.root, binding)
        }
    }
}
