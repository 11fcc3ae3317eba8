/*
 * Shows one recently viewed product with image, brand and title, price, unit and discount, and
 * reports clicks and impressions. The click listener is attached once in init and reads the
 * mutable item field, so it always acts on whatever item was bound last. Bind stores the entity,
 * fills the views from its rawProductItem and, when impressions are enabled, sets up a fresh
 * ImpressionTracker for that row. The nested factory inflates vh_recent_product_one, and the
 * holder binds RecentProductOneBinding to that view.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.renlavel.R
import com.renlavel.on.analytics.ImpressionTracker
import com.renlavel.on.analytics.LotteScreenFA
import app.ui.binding.RecentProductOneBinding
import app.list.isStringCountAtLeastThree
import app.list.load
import com.renlavel.on.ext.setColorFilterById
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.logging.Log2
import product.display.openProductDetail
import params.ViewHolderParams
import app.util.boldAllChanges

class RecentProductOneViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val binding = RecentProductOneBinding.bind(itemView)
    /**
     * Null until the first successful bind; the click handler copes with null through safe calls.
     */
    var item: RecentProductOneEntity? = null
    var adult: Boolean = false

    init {
        // A null or empty area code becomes "", then the page is saved, the product detail is
        // opened and a select-promotion event is sent.
        itemView.setOnClickListener { view ->
            var areaCode = item?.rawProductItem?.areaCode
            if(areaCode.isNullOrEmpty()) {
                areaCode = ""
            }
            // pageId is set before savePageFromContext so that the saved page carries this item's
            // area code.
            pageId = areaCode
            savePageFromContext()
            Log2.logger.log("IMPRESSION", "RecentProductOneViewHolder >>>>>>>>>>>>> areaCode : "+pageId+"  ")
            item?.rawProductItem?.let {
                it.openProductDetail(view.context)
            }
            LotteScreenFA.Builder().run {
                setContextForBuilder(itemView.context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setModuleJsonObj(item?.moduleAnalysisJsonData)
                setContentJsonObj(item?.rawProductItem?.moduleProductAnalysisJsonData)
            }.build().sendFirebaseEvent()

        }
    }
    override fun bind(item: Any?, position: Int): Boolean {
        this.item = (item as? RecentProductOneEntity) ?: return false
        setSubtitle(this.item?.moduleId)

        // isAdult must be non-null here; the non-null assertion throws otherwise.
        adult = this.item?.isAdult!!

        val rawProdcutItem = this.item?.rawProductItem

        rawProdcutItem?.let {

            //상품이미지 표시
            binding.image.let { imageView ->
                imageView.load(it.imgUrl ?: "")
                // The dim colour filter is applied after the load call on every bind.
                imageView.setColorFilterById(R.color.product_dim)
            }

            // 브랜드 + 제목
            binding.title.run {
                // The title view is hidden when the title is empty; with a brand, the brand is put
                // before the title and made bold, so "Acme" and "Shoes" show as "Acme Shoes" with
                // "Acme" in bold.
                isVisible = it.title.isNullOrEmpty().not()

                if (isVisible) {
                    if (it.brand.isNullOrEmpty().not()) {
                        text = boldAllChanges("${it.brand} ${it.title}", listOf(it.brand ?: ""))
                    } else {
                        text = it.title
                    }
                }
                // Content-Description 설정
                contentDescription = text.toString() + itemView.context.getString(R.string.tts_button)
            }

            // 가격
            binding.price.setText(it.price)

            // 일반/번들 가격 단위 표시
            binding.priceUnit.setText(
                if ((it.slTypCd ?: "") == "BNDL") {
                    R.string.bundle_price_unit
                } else {
                    R.string.price_unit
                },
            )

            // 할인 표시
            binding.discountPercentTextView.run {
                // Visibility follows the isStringCountAtLeastThree check on percent; when the view
                // is shown, "%" is appended and the percent digits are bolded.
                isVisible = it.percent.isStringCountAtLeastThree
                if (isVisible) {
                    val discountPercent = "${it.percent}%"
                    text = boldAllChanges(discountPercent, listOf(it.percent.toString()))
                }
            }

        }
        // 로깅
        if (this.item!!.enableImpression) {
            ImpressionTracker().run {
                initImpression2(
                    view = binding.root,
                    screenName = ImpressionTracker::class.java.simpleName,
                    itemName = this@RecentProductOneViewHolder.item!!.moduleId,
                    theImpressionNo = position.toString(),
                    theHolderName = this@RecentProductOneViewHolder.item!!.shopNo.orEmpty()
                )
                setupAttachListener()

                // The view-promotion event built here uses the same module and product analysis
                // data as the click event, but with its own event type.
                setScreenFa(
                    LotteScreenFA.Builder().run {
                        setContextForBuilder(itemView.context)
                        setEventType(LotteScreenFA.EventType.EVENT_VIEW_PROMOTION)
                        setModuleJsonObj(this@RecentProductOneViewHolder.item?.moduleAnalysisJsonData)
                        setContentJsonObj(this@RecentProductOneViewHolder.item?.rawProductItem?.moduleProductAnalysisJsonData)
                    }.build()
                )
            }
        }
        return true
    }

    class RecentProductOneViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            // The view is inflated without attaching it to the parent, because the RecyclerView
            // adds it itself.
            return LayoutInflater.from(parent.context).inflate(R.layout.vh_recent_product_one, parent, false).let { itemView ->
                RecentProductOneViewHolder(itemView)
            }
        }
    }
}
