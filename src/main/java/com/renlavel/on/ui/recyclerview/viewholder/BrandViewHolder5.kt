/*
 * Binds one brand search result: a header with the zero-padded rank, the brand name, an optional
 * emblem and a circular brand image, above a three-column grid of that brand's products. The
 * nested factory inflates BrandBinding and builds the holder. Each bind fills the header, wires
 * its analytics and landing click, and then gives a fresh ProductAdapter the product list.
 * ProductAdapter binds each product through ProductViewHolder, whose clicks and impressions write
 * pageId and call savePageFromContext on the enclosing holder before sending analytics events.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.LeadingSpacingDecoration
import app.inject.presenter.DibsViewModel
import app.injection.BaseViewHolder
import app.injection.ViewModelOwnerViewHolder
import app.util2.ImageLoader
import app.list.setDescriptionIfNotBlank
import app.ui.binding.BrandBinding
import app.ui.binding.SearchBrandProductItemBinding
import app.util.SpanUtils
import util.unbox
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.DSearch05BrandEntity
import com.renlavel.on.retrofit.model.RawProductItem
import com.renlavel.on.ui.FlexibleFlagsView
import transform.CircleCropTransform
import link.LinkType
import product.display.ProductNavigation
import params.ViewHolderParams

class BrandViewHolder5(itemView: View, params: ViewHolderParams?, private val binding: BrandBinding) : ViewModelOwnerViewHolder(itemView) {

    class ViewHolderFactory: app.injection.ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = BrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BrandViewHolder5(binding.root, params, binding)
        }
    }

    /**
     * Built only when params is non-null, with params passed as the factory for this holder's own
     * view model store; otherwise it stays null.
     */
    var viewModel: DibsViewModel? = params?.let {
        ViewModelProvider(this.viewModelStore, it).get(DibsViewModel::class.java)
    }

    /**
     * Evaluated once on first access and cached. It falls back to false when the view model, its
     * session or the session state is null, and otherwise takes isLogin, also defaulting to false.
     */
    private val loginState: Lazy<Boolean> = lazy {
        if (viewModel == null || viewModel?.userSession == null || viewModel?.userSession?.sessionState == null) {
            false
        } else {
            viewModel?.userSession?.sessionState?.isLogin ?: false
        }
    }

    inner class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Holds the products of the current brand. A null list gives an item count of 0, through
         * unbox.
         */
        private var items: List<RawProductItem>? = null
        /**
         * Keyed by adapter position, so each position gets at most one tracker until setItems
         * clears the map.
         */
        private val impressionLogs: HashMap<Int, ImpressionTracker> = HashMap()
        /**
         * Set by the outer bind after setItems; while it is false, trackImpression returns before
         * creating any tracker.
         */
        internal var impressionEnabled: Boolean = false


        fun setItems(newItems: List<RawProductItem>?) {
            this.items = newItems
            // The old trackers are keyed by position and belong to the previous list, so they are
            // cleared along with it.
            this.impressionLogs.clear()
        }

        override fun getItemCount(): Int = items?.size.unbox()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = SearchBrandProductItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ProductViewHolder(itemBinding.root, itemBinding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItem(holder as ProductViewHolder, position)
        }

        private fun bindItem(holder: ProductViewHolder, position: Int) {
            // A position outside the list is skipped instead of throwing, so the row stays
            // unbound.
            items?.getOrNull(position)?.let { item ->
                holder.bind(item, position)
                trackImpression(holder, item, position)
            }
        }

        private fun trackImpression(
            holder: ProductViewHolder, item: RawProductItem, position: Int
        ) {
            if (!impressionEnabled) return
            // Stays null when the position already has a tracker, so the safe call to setScreenFa
            // below runs only on the first bind of each position.
            var saveImpression: ImpressionTracker? = null
            if (this.impressionLogs[position] == null) {
                // 섹션 내 상품 영역코드 저장
                this@BrandViewHolder5.pageId = item.areaCode ?: ""
                // 화면 페이지아이디 저장
                this@BrandViewHolder5.savePageFromContext()
                // 스크린파이어 베이스용
                this.impressionLogs[position] = ImpressionTracker()
                saveImpression = impressionLogs[position]
                saveImpression?.initImpression2(
                    holder.itemView,
                    item.shopNo.toString(),
                    item.moduleId,
                    position.toString(),
                    ImpressionTracker::class.java.simpleName
                )
                saveImpression?.setupAttachListener()
            }
            saveImpression?.setScreenFa(
                LotteScreenFA.Builder()
                    .setContextForBuilder(holder.itemView.context)
                    .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                    .setModuleJsonObj(item.moduleAnalysisJsonData)
                    .setContentJsonObj(item.moduleProductAnalysisJsonData)
                    .build()
            )
        }

        internal inner class ProductViewHolder(
            itemView: View,
            private val binding: SearchBrandProductItemBinding
        ) : BaseViewHolder(itemView) {

            override fun bind(data: Any?, position: Int): Boolean {
                if (data !is RawProductItem) return false
                // False only when the product is not marked adult and ageLmtCd equals "19"; for
                // example, isAdult=false with "19" gives false, and isAdult=true gives true.
                val showAlcohol =
                    !(!data.isAdult && !data.ageLmtCd.isNullOrEmpty() && data.ageLmtCd == "19")
                val imgFullUrl = data.imgFullUrl ?: ""
                // A non-empty URL gets a square resize path appended, such as
                // ".../dims/resize/300x300" at density 3.0. A missing URL is passed as empty with
                // no suffix.
                ImageLoader.loadProductImage(
                    binding.rankBrandProductImageView,
                    if (imgFullUrl.isEmpty()) "" else "$imgFullUrl/dims/resize/${imageSizePx}x${imageSizePx}",
                    R.color.product_dim,
                    binding.rRatedContainer,
                    showAlcohol,
                    data.isAlcoholCategory,
                    binding.imgItem19,
                    binding.imgAlcoholItem19
                )
                binding.rankBrandProductNameTextView.let {
                    it.text = data.title
                    it.setDescriptionIfNotBlank(data.title)
                }
                binding.rankBrandPriceTextView.let {
                    it.text = data.slPrice
                    it.setDescriptionIfNotBlank(data.slPrice)
                }
                // Only the slTypCd value "BNDL" selects the bundle price unit; every other value,
                // null included, uses the plain unit.
                val unitString = if (data.slTypCd == "BNDL") {
                    itemView.context.getString(R.string.bundle_price_unit)
                } else {
                    itemView.context.getString(R.string.price_unit)
                }
                binding.rankBrandUnitTextView.let {
                    it.text = unitString
                    it.setDescriptionIfNotBlank(unitString)
                }
                binding.extraFlagsView.run {
                    val columnType = FlexibleFlagsView.ColumnType.TRIPLE_DOUBLELINE_SMALL

                    val flags = data.extraFlagInfoList ?: emptyList()

                    // The flags view is hidden for a null or empty list, and its column type and
                    // flags are only set when it is shown.
                    isVisible = flags.isNotEmpty()

                    if (isVisible) {
                        this.columnType = columnType
                        addFlags(flags)
                    }
                }

                // The listener is replaced on every bind, so a recycled row always opens the
                // product it currently shows.
                binding.root.setOnClickListener {
                    selectProduct(data)
                }

                return true

            }

            /**
             * Records the product's area code as pageId and saves the page before sending the
             * select event. It navigates to the product detail only when data is non-null.
             */
            fun selectProduct(data: RawProductItem?) {
                // 페이지 쌓기
                val fromAreaCode = data?.areaCode ?: ""
                pageId = fromAreaCode
                // 화면 페이지아이디 저장
                savePageFromContext()

                LotteScreenFA.Builder()
                    .setContextForBuilder(binding.root.context)
                    .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    .setModuleJsonObj(data?.moduleAnalysisJsonData)
                    .setContentJsonObj(data?.moduleProductAnalysisJsonData)
                    .build()
                    .sendFirebaseEvent()

                data?.let { ProductNavigation.openProductDetail(it, itemView.context) }
            }
        }
    }

    /**
     * The size is 100 dp in pixels, taken from the system display density rather than from the
     * view's context. For example, density 2.75 gives 275. It is used for both the brand and
     * product image resize paths.
     */
    private val imageSizePx = (100 * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * The layout manager and the 3 dp leading spacing are set up once here, so rebinding never
     * stacks extra decorations.
     */
    init {
        binding.productList.apply {
            layoutManager = GridLayoutManager(itemView.context, 3)
            addItemDecoration(
                LeadingSpacingDecoration(
                    (3 * Resources.getSystem().displayMetrics.density).toInt(),
                    0,
                    0
                )
            )
        }
    }

    override fun bind(modelData: Any?, position: Int): Boolean {
        // Returns false for any other model type and leaves the views untouched.
        if (modelData !is DSearch05BrandEntity) return false
        setSubtitle(modelData.moduleId)

        val brandData = modelData.brand
        val productListData = modelData.productEntity?.productItemList

        brandData?.let {
            // Pads the rank to at least two digits: 5 becomes "05" and 12 stays "12". The
            // accessibility text then reads "05 " followed by the brand name.
            val rank = String.format("%02d", it.brandRank)
            binding.rankText.let { t ->
                t.text = SpanUtils.underlineAndBoldDiff(rank, rank)
                t.contentDescription = "$rank ${it.brandName}"
            }

            binding.brandNameText.text = it.brandName
            binding.brandNameText.setDescriptionIfNotBlank(it.brandName)
            // The select event uses the module's content analytics data, not a product's. The
            // landing then opens as a web view at the brand's landingUrl.
            binding.brandNameText.setOnClickListener { v ->
                // analytics
                LotteScreenFA.Builder()
                    .setContextForBuilder(binding.root.context)
                    .setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    .setModuleJsonObj(modelData.moduleAnalysisJsonData)
                    .setContentJsonObj(modelData.moduleContentAnalysisJsonData)
                    .build()
                    .sendFirebaseEvent()

                Mover.openLanding(
                    Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                        webUrl = it.landingUrl
                    }
                )
            }
            // The emblem is hidden only when brandDispType is exactly "01"; any other value, null
            // included, shows it.
            binding.officialEmblemGroup.visibility = if (it.brandDispType != "01") View.VISIBLE else View.GONE
            val brandImgUrl = it.brandImgUrl ?: ""
            // The image is cropped to a circle, and the same gray oval serves as both placeholder
            // and error image.
            ImageLoader.loadImage(
                view = binding.brandImageView,
                imageUrl = if (brandImgUrl.isEmpty()) "" else "$brandImgUrl/dims/resize/${imageSizePx}x${imageSizePx}",
                placeholder = R.drawable.shape_oval_solid_lightgray5,
                error = R.drawable.shape_oval_solid_lightgray5,
                transformations = listOf(CircleCropTransform())
            )
            // Unlike the product rows, the header gets a new tracker on every bind while
            // impressions are enabled, with no check for an earlier one.
            if (modelData.enableImpression) {
                val saveImpression = ImpressionTracker()
                saveImpression.initImpression2(
                    binding.root,
                    modelData.shopNo,
                    modelData.moduleId,
                    position.toString(),
                    ImpressionTracker::class.java.simpleName
                )
                saveImpression.setupAttachListener()
                saveImpression.setScreenFa(
                    LotteScreenFA.Builder()
                        .setContextForBuilder(itemView.context)
                        .setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        .setModuleJsonObj(modelData.moduleAnalysisJsonData)
                        .setContentJsonObj(modelData.moduleContentAnalysisJsonData)
                        .build()
                )
            }
        }

        // A new adapter is built on each bind, so product trackers never carry over from a
        // previously bound brand. impressionEnabled is set before attaching the adapter, so its
        // first binds already see the flag.
        ProductAdapter().apply {
            setItems(productListData)
            impressionEnabled = modelData.enableImpression
            binding.productList.adapter = this
        }

        return true
    }
}
