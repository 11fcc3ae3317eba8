/*
 * Builds each page of a sliding pager from a list of module items by inflating a binding, loading
 * the item's main image and title, and nesting a product pager inside it. The product pager gets
 * the product list from the first article of the item's first bulletin. Tapping the image or the
 * more view opens a web view whose URL is built from the item's board number and article number.
 * Image taps also send a select-promotion analytics event tagged with the module ID. setData reads
 * subBinding, so it must run after instantiateView assigns it.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.RequestOptions
import com.renlavel.on.GlideApp
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.ViewContentOneBinding
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.model.ModuleItemInfo
import com.renlavel.on.ui.extension.setResponsiveHeight
import com.renlavel.on.util.getSizeRelativeScreenWidthToDp
import com.renlavel.on.webview.WebConfig

class ContentOneAdapter(
    dataSet: List<ModuleItemInfo>?,
    moduleId: String?
) : SlidePagerAdapter<ModuleItemInfo>(dataSet) {

    /**
     * Reassigned on each instantiateView call, so it refers to the page being built at that
     * moment.
     */
    private lateinit var subBinding: ViewContentOneBinding
    private val defaultImage = R.color.defaultImageColor
    private var moduleID: String? = null

    init {
        this.moduleID = moduleId
    }

    override fun instantiateView(inflater: LayoutInflater, viewGroup: ViewGroup, position: Int): View {
        val binding = ViewContentOneBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        subBinding = binding
        val containerView = subBinding.root

        // (이미지, 타이틀) 데이터 세팅
        subBinding.run {
            // Runs before the listeners below are attached; a null context leaves the image and
            // title unset.
            containerView?.context?.let { setData(it, position) }

            previewViewPager.setResponsiveHeight(containerView.context, 84)
            val marginLeft = getSizeRelativeScreenWidthToDp(16)
            val marginRight = getSizeRelativeScreenWidthToDp(16)
            val marginBottom = getSizeRelativeScreenWidthToDp(48)
            previewViewPager.setMargin(marginLeft, marginRight, marginBottom)

            // (상품 홍보) 상품 이미지 세팅
            val contentOneProductAdapter = ContentOneProductAdapter(
                dataSet?.getOrNull(position)?.bltn?.getOrNull(0)?.bltnAtclList?.getOrNull(0)?.bltnPdList,
                moduleID
            )
            // Uses the product count of the adapter created just above, before that adapter is
            // attached.
            previewViewPager.setPageTransformer(
                contentOneProductAdapter.count, 0f,
                -28f
            )
            previewViewPager.adapter = contentOneProductAdapter

            previewViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // && binds before ||, so the view shows on page 1 once it is more than 90%
                    // scrolled toward page 2, or on page 2 itself; e.g. position 3 hides it.
                    llMore.visibility = if (position == 1 && positionOffset > 0.9f || position == 2) View.VISIBLE else View.GONE
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageSelected(position: Int) {}
            })

            /* 상세 이동 */
            llMore.setOnClickListener {
                containerView.context.let {
                    // position here is the outer page index captured by the lambda, not the inner
                    // pager's page.
                    moveToDetail(it, dataSet?.getOrNull(position)?.getContent01BbsNo(), dataSet?.getOrNull(position)?.getContent01BltnAtclNo())
                }
            }
        }

        return containerView
    }

    private fun setData(context: Context, position: Int) {
        subBinding.run {
            setItemImage(
                context, ivPostingBg, dataSet?.getOrNull(position)?.getContent01MainImageUrl() ?: "",
                position
            )
            tvTitle.text = dataSet?.getOrNull(position)?.getContent01MainText()
        }
    }

    /**
     * The click listener captures position and reads the item from dataSet only when tapped.
     */
    private fun setItemImage(context: Context, imageView: ImageView, imageUrl: String, position: Int) {
        GlideApp
            .with(context)
            .applyDefaultRequestOptions(RequestOptions().placeholder(defaultImage).error(defaultImage))
            .load(imageUrl)
            .centerCrop()
            .into(imageView)
        imageView.setOnClickListener {
            moveToDetail(
                context, dataSet?.getOrNull(position)?.getContent01BbsNo(),
                dataSet?.getOrNull(position)?.getContent01BltnAtclNo()
            )

            // GA
            LotteScreenFA.Builder().apply {
                setContextForBuilder(context)
                setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
                setPromotionId(moduleID)
                setCreativeName(dataSet?.getOrNull(position)?.getContent01MainImgAltCnts())
                // The slot is always "1/1", whatever the page position.
                setCreativeSlot("1/1")
            }.build().sendFirebaseEvent()
        }
    }

    private fun moveToDetail(context: Context, bbsNo: String?, bltnAtclNo: Int?) {
        // For example, bbsNo "12" and bltnAtclNo 34 give the base URL plus "/12/34". A null part
        // is appended as the text "null".
        val url = WebConfig.URL_STORE_BOARD.let {
            StringBuilder(it).append("/")
                .append(bbsNo)
                .append("/")
                .append(bltnAtclNo)
                .toString()
        }

        Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply {
            webUrl = url
        })
    }
}
