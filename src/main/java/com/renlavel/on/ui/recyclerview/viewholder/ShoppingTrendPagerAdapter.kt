/*
 * Builds the pages of a sliding pager of shopping trends, where each page holds a list of
 * DataListItem entries. instantiateView inflates one page, sets its header from the page index and
 * appends one row per entry. setItem fills a row from the entry's first product. A row click logs
 * a Firebase select-promotion event and then opens product detail, and a long press shares the
 * product page. The page index also picks the accent color and the wording of the count, so pages
 * 0, 1 and 2 each have a fixed meaning.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ViewShoppingTrendBinding
import com.renlavel.on.databinding.ViewShoppingTrendItemBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.DataListItem
import com.renlavel.on.util.ShareUtil
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getSpannedColorText

class ShoppingTrendPagerAdapter(dataSet: List<List<DataListItem>>, moduleId: String?, areaId: String?) : SlidePagerAdapter<List<DataListItem>>(dataSet) {

    /**
     * Replaced on every instantiateView call; setHeader and the row loop use it right after, so
     * during that call it refers to the page being built.
     */
    private lateinit var trendBinding: ViewShoppingTrendBinding
    private val defaultImage: Int = R.drawable.drawable_module_default_image_10dp
    private val moduleID: String? = moduleId
    private val areaID: String? = areaId

    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        // view_shopping_trend
        val view = inflater.inflate(R.layout.view_shopping_trend, viewGroup, false)
        trendBinding = ViewShoppingTrendBinding.bind(view)

        // 헤더 설정
        setHeader(view, position)
        // 동적 뷰 추가
        dataSet?.getOrNull(position)?.forEach { item ->
            // view_shopping_trend_item
            val itemView = inflater.inflate(R.layout.view_shopping_trend_item, null, false)
            setItem(view.context, itemView, item, position)
            trendBinding.llShoppingTrend.addView(itemView)
        }
        return view
    }

    private fun setHeader(view: View, position: Int) {
        // Only indexes 0 to 2 set a header; any other page keeps whatever the layout defines.
        when (position) {
            0 -> {
                trendBinding.ivTop.setBackgroundResource(R.drawable.dummy_img_shopping_reco_01_01)
                trendBinding.tvTop.setText(R.string.shopping_trend_header_1)
            }
            1 -> {
                trendBinding.ivTop.setBackgroundResource(R.drawable.dummy_img_shopping_reco_01_02)
                trendBinding.tvTop.setText(R.string.shopping_trend_header_2)
            }
            2 -> {
                trendBinding.ivTop.setBackgroundResource(R.drawable.dummy_img_shopping_reco_01_03)
                trendBinding.tvTop.setText(R.string.shopping_trend_header_3)
            }
        }
    }

    private fun setItem(context: Context, view: View, item: DataListItem, position: Int) {
        val binding = ViewShoppingTrendItemBinding.bind(view)

        val pdData = item.productList?.getOrNull(0)
        setItemImage(context, binding.ivProduct, pdData?.imgFullUrl)

        // Brand and name are joined with a space: brand "ABC" and name "Tee" give "ABC Tee". With
        // no brand, only the name remains, with no leading space.
        var pdNm = if (pdData?.brdNm.isNullOrEmpty()) "" else "${pdData?.brdNm} "
        pdNm += pdData?.spdNm.orEmpty()
        binding.tvName.text = pdNm.getSpannedColorText(pdData?.brdNm.orEmpty(), ContextCompat.getColor(context, R.color.black1), true)

        // A missing price falls back to "0" before formatting.
        val price = pdData?.scndFvrPrc ?: "0"
        binding.tvPrice.setText(price.getNumberWithThousandsFormat())

        val color = when (position) {
            0 -> ContextCompat.getColor(context, R.color.order)
            1 -> ContextCompat.getColor(context, R.color.cart)
            2 -> ContextCompat.getColor(context, R.color.wish)
            else -> ContextCompat.getColor(context, R.color.black1)
        }

        // The count goes into wording chosen by page: tgtCnt 120 on page 0 gives "120명 이상 주문 중".
        // Other pages show the bare count.
        val contentCount = item.tgtCnt
        var orderCount = ""
        when (position) {
            0 -> orderCount = "${contentCount}명 이상 주문 중"
            1 -> orderCount = "${contentCount}명 이상 담는 중"
            2 -> orderCount = "${contentCount}명 이상 찜한 상품"
            else -> orderCount = "$contentCount"
        }

        // Passes the whole string as the text to highlight, together with the page's accent color.
        binding.tvHowMany.text = orderCount.getSpannedColorText(orderCount, color, false)

        // The analytics event is sent before navigation; product ids that are missing reach
        // moveToDetail as empty strings.
        binding.llShoppingTrendItem.setOnClickListener {
            LotteScreenFA.Builder()
                .apply {
                    setContextForBuilder(context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(moduleID)
                    setCreativeName(pdData?.pdNo)
                    setCreativeSlot("1/1")
                    setPdNo(pdData?.pdNo)
                    setPdNm(pdData?.spdNm)
                    setSpdNo(pdData?.spdNo)
                    setSitmNo(pdData?.sitmNo)
                    setPromotionName(areaID)
                }.build().sendFirebaseEvent()

            moveToDetail(
                context,
                pdData?.sitmNo.orEmpty(),
                pdData?.spdNo.orEmpty(),
                pdData?.pdNo.orEmpty()
            )
        }

        binding.llShoppingTrendItem.setOnLongClickListener {
            // The cast requires the row's context to be an Activity. Returning true consumes the
            // long press, so the click listener does not also fire.
            ShareUtil.sharePdPage(it.context as Activity, pdData?.sitmNo.orEmpty())
            return@setOnLongClickListener true
        }
    }

    private fun setItemImage(context: Context, imageView: ImageView, imageUrl: String?) {
        // The corner radius is a dimension resource converted to pixels. CenterCrop is applied
        // before RoundedCorners, so the corners are cut on the cropped bitmap. The placeholder and
        // error both show the default image.
        val roundCorner = context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)
        imageView.clearColorFilter()
        GlideApp.with(context)
            .applyDefaultRequestOptions(RequestOptions().placeholder(defaultImage).error(defaultImage))
            .load(imageUrl).centerCrop().transform(CenterCrop(), RoundedCorners(roundCorner)).into(imageView)
    }

    /**
     * Builds the product detail landing parameters with the transition animation turned on, then
     * hands them to Mover.move. The ids may be empty strings when the product lacked them.
     */
    private fun moveToDetail(context: Context, sitmNo: String, spdNo: String, pdNo: String) {
        Mover.Params(context, LandingType.PRODUCT_DETAIL).apply {
            this.sitmNo = sitmNo
            this.spdNo = spdNo
            this.pdNo = pdNo
            this.transitionAnimation = true
        }.let {
            Mover.move(it) // 상품 상세 이동
        }
    }
}
