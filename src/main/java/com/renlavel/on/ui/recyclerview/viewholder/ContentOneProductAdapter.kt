/*
 * Builds the pages of a looping slide pager that shows one product per page, drawn from a list of
 * bulletin product entries. The pager base class calls getCount to learn how many pages exist and
 * instantiateView to create each one. instantiateView inflates the layout, stores its binding and
 * at once passes it to setData, which fills the image, title, price and unit and installs the
 * click and long-click handlers. The handlers look the entry up again by position when they fire,
 * and the click handler adds moduleID to the analytics event.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ViewContentOneProductBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.BltnPdListData
import com.renlavel.on.util.getNumberWithThousandsFormat
import com.renlavel.on.util.getSpannedBoldText

/**
 * moduleId is kept only to label the promotion event sent when a page is clicked.
 */
class ContentOneProductAdapter(dataSet: List<BltnPdListData>?, moduleId: String?) : SlidePagerAdapter<BltnPdListData>(dataSet) {
    /**
     * Overwritten by every instantiateView call and read only by the setData call that follows it,
     * so it always refers to the page being built at that moment.
     */
    private lateinit var subBinding: ViewContentOneProductBinding
    private val defaultImage: Int = R.drawable.drawable_module_default_image_10dp
    private var moduleID = moduleId

    /**
     * An empty URL is passed on as an empty string; any other URL gets the resize path appended,
     * so one ending in a.jpg loads a.jpg/dims/resize/150X150. The request's own placeholder takes
     * precedence over the default one, while the default error image stays in effect. CenterCrop
     * runs before RoundedCorners, so the corners are rounded on the cropped bitmap.
     */
    private fun setItemImage(context: Context, imageView: ImageView, imageUrl: String, position: Int) {
        GlideApp.with(context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(defaultImage)
                    .error(defaultImage))
            .load(if (imageUrl.isEmpty()) "" else "${imageUrl}" + "/dims/resize/150X150")
            .placeholder(R.drawable.shape_stroke_lightgray4_radius_10dp)
            .centerCrop()
            .transform(CenterCrop(), RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.roundedImage_10)))
            .into(imageView)
    }

    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val vhContentOneBinding = ViewContentOneProductBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        subBinding = vhContentOneBinding

        val view = vhContentOneBinding.root
        val context = view.context
        setData(context, view, position)

        return view
    }

    /**
     * Caps pages at three: a null or empty list gives 0, two entries give 2, and three or more
     * give 3, so entries past index 2 are never shown.
     */
    override fun getCount(): Int {
        val size = dataSet?.size ?: 0
        return if (size >= 4) { 3 } else { size }
    }

    /**
     * Every lookup uses getOrNull, so a position past the list leaves the texts empty and the
     * rental flag false instead of throwing.
     */
    private fun setData(context: Context, view: View, position: Int) {
        //상품이미지
        setItemImage(context, subBinding.ivProductImage, dataSet?.getOrNull(position)?.productInfo?.imgFullUrl ?: "", position)

        // Products are treated as bundles when their sale type code equals "BNDL". This flag picks
        // both the title form and the price unit string below.
        val bndList = dataSet?.getOrNull(position)?.productInfo?.slTypCd == "BNDL" //묶음 상품 여부
        val brdNm = dataSet?.getOrNull(position)?.productInfo?.brdNm ?: "" //브랜드명
        val spdNm = dataSet?.getOrNull(position)?.productInfo?.spdNm ?: "" // 상품명
        val price = dataSet?.getOrNull(position)?.productInfo?.scndFvrPrc ?: "" //상품가격
        //렌탈 속성 벨리데이션 - 렌탈 가격 출력 여부
        val shouldShowRentalPrice = dataSet?.getOrNull(position)?.productInfo?.shouldShowRentalPrice() ?: false
        val rentalPrice = dataSet?.getOrNull(position)?.productInfo?.monthlyRentalPrice ?: ""

        //상품명 BIND
        subBinding.tvProductTitle.text = when (bndList) {
            // Otherwise brand and name are joined by a space with the brand bolded, so brand "A"
            // and name "B" show "A B" with "A" in bold.
            true -> spdNm  //상품명 바인딩
            else -> getSpannedBoldText(brdNm + " " + spdNm, brdNm) //브랜드명 text bold 처리
        }

        //상품가격 바인딩
        val priceEtc = when(shouldShowRentalPrice) {
            // The rental price string is shown exactly as given, while the sale price goes through
            // thousands formatting.
            true -> rentalPrice
            else -> getNumberWithThousandsFormat(price) //판매가격 천단위 마다 콤마 찍기
        }
        subBinding.tvProductPrice.text = priceEtc

        //가격 단위 바인딩
        subBinding.tvProductPriceUnit.setText(when (bndList) {
            true -> R.string.bundle_price_unit
            else -> R.string.txt_003
        })

        //렌탈 라벨 처리
        if (shouldShowRentalPrice) {
            subBinding.tvLabelRentalPrice.visibility = View.VISIBLE
        }

        view.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Navigation runs before the analytics event is built. Ids that are missing reach
                // goDetail as empty strings but reach the event builder as null.
                goDetail(context,
                    sitmNo = dataSet?.getOrNull(position)?.productInfo?.sitmNo ?: "",
                    spdNo = dataSet?.getOrNull(position)?.productInfo?.spdNo ?: "",
                    pdNo = dataSet?.getOrNull(position)?.productInfo?.pdNo ?: ""
                )
                val data = dataSet?.getOrNull(position)
                LotteScreenFA.Builder().apply {
                    setContextForBuilder(context)
                    setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                    setPromotionId(moduleID)
                    setCreativeName(data?.productInfo?.pdNo)
                    // The slot is fixed at "1/1" for every page, whatever its position or the page
                    // count.
                    setCreativeSlot("1/1")
                    setPdNo(data?.productInfo?.pdNo)
                    setPdNm(data?.productInfo?.spdNm)
                    setSpdNo(data?.productInfo?.spdNo)
                    setSitmNo(data?.productInfo?.sitmNo)
                }.build().sendFirebaseEvent()
            }
        })

        // Opens a preview with the image, brand, name, ids and formatted sale price, and marks it
        // as liked. Returning true consumes the long press, so the click listener does not also
        // fire.
        view.setOnLongClickListener(object: View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                Mover.move(Mover.Params(v!!.context, LandingType.PRODUCT_PRIVIEW).apply {
                    setImageUrl(dataSet?.getOrNull(position)?.productInfo?.imgFullUrl ?: "")
                    setBrandNm(dataSet?.getOrNull(position)?.productInfo?.brdNm ?: "")
                    setProductNm(dataSet?.getOrNull(position)?.productInfo?.spdNm ?: "")
                    setLike(true)
                    setPdNo(dataSet?.getOrNull(position)?.productInfo?.pdNo)
                    setSpdNo(dataSet?.getOrNull(position)?.productInfo?.spdNo)
                    setSitmNo(dataSet?.getOrNull(position)?.productInfo?.sitmNo)
                    setPdSetYn(dataSet?.getOrNull(position)?.productInfo?.pdSetYn)
                    setPrice(getNumberWithThousandsFormat(dataSet?.getOrNull(position)?.productInfo?.scndFvrPrc))
                })
                return true
            }
        })
    }

    /**
     * Opens the product detail screen for the three ids with the transition animation turned on.
     */
    fun goDetail(context: Context, sitmNo: String, spdNo: String, pdNo: String) {
        Mover.move(
            Mover.Params(context, LandingType.PRODUCT_DETAIL).apply {
                setSitmNo(sitmNo)
                setSpdNo(spdNo)
                setPdNo(pdNo)
                setTransitionAnimation(true)
            })
    }
}
