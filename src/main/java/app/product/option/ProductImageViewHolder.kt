/*
 * Shows a product's top image pager, a unit calculator button and a sliding pager of other
 * people's reactions as one lifecycle-aware list item. bindItem builds a ProductImageAdapter from
 * the entity's image list. bindImageList then fills the page counters and attaches a page listener
 * that pauses videos and logs views. Next, applyUiChange may swap the adapter or resize the pager,
 * and the final steps set the video badge, the button and the reaction pager. The bound entity is
 * kept in item, which most methods read, so bindItem must run first.
 */
package app.product.option

import android.content.Intent
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import app.injection.BaseViewHolder
import app.injection.LifecycleViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import app.product.ImageLayoutEvent
import params.ViewHolderParams
import app.ui.binding.ProductImageBinding
import app.util.DeviceUtils
import app.util.selectDlcrtTime
import app.util.selectDlcrtYn
import viewutil.ViewPaddingUtils
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.entity.PDImageEntity
import com.renlavel.on.product.retrofit.model.ImgInfoItemData

/**
 * Instances are built by Factory2 from an inflated ProductImageBinding.
 */
class ProductImageViewHolder(
    itemView: View,
    private val binding : ProductImageBinding
) : LifecycleViewHolder(itemView) {

    /**
     * Taken from the bound entity. It is given to the adapter as its play-state listener and is
     * invoked with false and true when the unit button is clicked.
     */
    private var closeAllLayerListener : ((hideSoldOutOption:Boolean, clickType: Boolean)->Boolean)? = null
    /**
     * Reading this before bindItem has run throws UninitializedPropertyAccessException.
     */
    lateinit var item: PDImageEntity
    private var videoLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Kept so that a rebind can remove the previous listener before adding a new one; otherwise
     * listeners would pile up on the reused pager.
     */
    private var pageChangeListener: ProductImagePageListener? = null
    private val screenId = "pdd_basicinfo"

    private val unitId = "pdd_util_unit"

    override fun bindItem(item: Any?, position: Int): Boolean {
        // Any other item type is rejected without touching the views.
        if (item !is PDImageEntity) return false
        this.item = item
        closeAllLayerListener = item.imgInfo.closeAllLayerViewListener

        val adapter = ProductImageAdapter(item.imgInfo.imageList, item.imgInfo.fullScreenVideoLauncher)

        adapter.playStateListener = closeAllLayerListener
        binding.topImageViewPager.setAdapter(adapter, false)

        // This must follow setAdapter, because it reads the pager's current item and adapter
        // wrapper.
        bindImageList(adapter, item.imgInfo.imageList)
        // This runs after the image list is bound, so the adult-gate case replaces the adapter
        // that was just filled.
        applyUiChange(uiChangeOperator = item.uiChangeOperator)

        // Only an explicit true shows the video badge; null or false hides it.
        binding.pdImageVideo.visibility = if (item.imgInfo.vdoFileYn == true) View.VISIBLE else View.GONE

        bindUnitCalButton()

        updateOtherPeopleView()
        return true
    }

    /**
     * 이미지 URL 리스트 바인딩 및 페이지 인디케이터 / TTS / 첫 노출 로그 초기화
     */
    fun bindImageList(adapter: ProductImageAdapter, list: List<ImgInfoItemData>?) {

        adapter.setItems(list)
        // At runtime only the three-argument function shape is checked, not the parameter types,
        // so the warning is suppressed. A value that is not such a function becomes null.
        @Suppress("UNCHECKED_CAST")
        adapter.setClickListener(item.setFirebaseSelectContentData as? (String, String, Any?) -> Unit)
        adapter.notifyDataSetChanged()

        adapter.contentDescription = item.imgInfo.emblInfo?.emblImgAltCnts

        // The pager's wrapper is notified separately from the adapter so that it also sees the new
        // item count.
        val adapterWrapper = binding.topImageViewPager.adapterWrapper
        adapterWrapper?.notifyDataSetChanged()

        // The total comes from the list size, or 0 for a null list. The current page is shown
        // one-based, so item 0 shows "1".
        binding.totalPage.text = (list?.size ?: 0).toString()
        binding.currentPage.text = (binding.topImageViewPager.currentItem+1).toString()

        binding.pageCounterLayout.contentDescription = itemView.context.getString(
            R.string.tts_pd_current_image_page, binding.currentPage.text, binding.totalPage.text
        )

        // The old listener is removed before the new one is added.
        pageChangeListener?.let { binding.topImageViewPager.removeOnPageChangeListener(it) }
        pageChangeListener = ProductImagePageListener(adapter,this, list).also {
            binding.topImageViewPager.addOnPageChangeListener(it)
        }

        // The first-view log fires here only when the pager sits on its first page. For five
        // images it logs "1/5".
        if (binding.topImageViewPager.currentItem == 0) {
            item.setFirebaseData?.invoke(
                LotteScreenFA.EventType.EVENT_VIEW_CONTENT,
                screenId,
                "pdd_thumb_img",
                "${binding.currentPage.text}/${list?.size}",
            )
        }
    }

    /**
     * 상품 이미지 페이지 스크롤 리스너
     */
    class ProductImagePageListener(
        private val adapter: ProductImageAdapter,
        private val holder: ProductImageViewHolder,
        private val list : List<ImgInfoItemData>?
    ) : ViewPager.OnPageChangeListener {
        /**
         * -1 means no page has been selected since this listener was attached.
         */
        private var lastPosition = -1
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {}

        override fun onPageSelected(position: Int) {
            // Playback is paused when the page being left is a video item.
            adapter.getItem(lastPosition)?.let {
                if (it.epsrTypCd?.contains("VDO_FILE") == true) {
                    adapter.pause()
                }
            }
            holder.binding.currentPage.text = (position+1).toString()
            // Because lastPosition only starts at -1, this logs at most once, on the first
            // selection, and only if that page is 0 or 1. For example, a first swipe from 0 to 1
            // logs "2/n", and swiping back to 0 logs nothing.
            if (position == 0 || position == 1) {
                if ((position == 0 && lastPosition < position) ||
                    (position == 1 && lastPosition == -1)
                ) {
                    holder.item.setFirebaseData?.invoke(
                        LotteScreenFA.EventType.EVENT_VIEW_CONTENT,
                        "pdd_basicinfo",
                        "pdd_thumb_img",
                        "${holder.binding.currentPage.text}/${list?.size}",
                    )
                }
            }

            // Saved so the next selection knows which page was left.
            lastPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    override fun onPause(owner: LifecycleOwner) {
        // Playback in the current adapter pauses when the owner pauses.
        super.onPause(owner)
        (binding.topImageViewPager.adapter as? ProductImageAdapter)?.pause()
    }

    /**
     * The adapter is released, and the reaction slider is stopped if it is showing, before the
     * base handling runs.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        (binding.topImageViewPager.adapter as? ProductImageAdapter)?.release()
        if (binding.otherPeopleViewPager.isVisible) {
            binding.otherPeopleViewPager.cancelSlide()
        }
        super.onDestroy(owner)
    }

    fun applyUiChange(uiChangeOperator: ImageLayoutEvent?) {
        when (uiChangeOperator) {
            ImageLayoutEvent.SHOW_ADULT_LIMIT_IMAGE -> {

                // Replaces the adapter set in bindItem with one adult-gate item, so the real image list
                // is no longer shown.
                showAdultLimitImage("",true)
            }
            ImageLayoutEvent.SET_VERTICAL_TOP_IMAGE_LAYOUT -> {
                applyTopImageLayout("LONG_TYPE_PRODUCT_IMAGE")
            }

            ImageLayoutEvent.SET_SQURE_TOP_IMAGE_LAYOUT -> {
                applyTopImageLayout("MID_TYPE_PRODUCT_IMAGE")
            }
            // Moving to the review tab and no event leave the layout at its current size.
            ImageLayoutEvent.MOVE_TO_REVIEW_TAB, null -> return
        }
    }


    private fun showAdultLimitImage(epsrFileAloc: String?, isAdultImage: Boolean) {

        // 단일 성인 전환 이미지 아이템 생성
        val adultImageData = listOf(
            ImgInfoItemData(
                epsrTypCd = "IMG",
                epsrFileAloc = epsrFileAloc,
                isAdultImage = isAdultImage
            )
        )
        val adapter = ProductImageAdapter(adultImageData, videoLauncher)
        binding.topImageViewPager.setAdapter(adapter,false)

    }

    /**
     * 공통 이미지 layout 레이아웃 크기 조절
     * @param epsrTypCd 이미지 유형 코드
     */
    private fun applyTopImageLayout(epsrTypCd: String?) {
        // Uses the system display density, not the view's context. For example, 520 at a density
        // of 3 gives 1560 pixels.
        val density = Resources.getSystem().displayMetrics.density

        when (epsrTypCd) {
            "LONG_TYPE_PRODUCT_IMAGE" -> {
                ViewPaddingUtils.setHeight(binding.topImageViewPager, (520 * density).toInt())
            }

            "MID_TYPE_PRODUCT_IMAGE" -> {
                // The square layout makes the pager as tall as the screen is wide.
                ViewPaddingUtils.setHeight(binding.topImageViewPager, DeviceUtils.getScreenWidth())
            }
        }
    }

    fun bindUnitCalButton() {
        // The button shows only when a unit calculator URL exists. A click logs the action, closes
        // open layers and opens that URL in a web view.
        item.unitCalUrl?.let { unitCalUrl ->
            binding.unitCalButton.isVisible = true
            binding.unitCalButton.setOnClickListener {
                item.setFirebaseSelectContentData?.invoke(screenId,unitId,null)

                closeAllLayerListener?.invoke(false, true)
                val params = Mover.Params(itemView.context, LinkType.WEBVIEW)
                params.webUrl = unitCalUrl
                Mover.openLanding(params)
            }
        } ?: run {
            binding.unitCalButton.isVisible = false
        }
    }

    fun refreshImageState(progress: Long, mute: Boolean, playWhenReady: Boolean) {
        (binding.topImageViewPager.adapter as? ProductImageAdapter)?.seekTo(progress,mute,playWhenReady)
    }

    fun updateOtherPeopleView() {
        // The reaction pager is hidden for premium beauty brands and when there are no reactions.
        if (item.basicInfo?.beautyPremiumBrand == true || item.nudgingInfo == null || item.nudgingInfo?.otherPeopleReactionList.isNullOrEmpty()) {
            binding.otherPeopleViewPager.isVisible = false
            return
        }

        // dlcrtYn is computed only when isBundleProduct is non-null; otherwise it stays null and
        // this check is skipped.
        val dlcrtYn = item.isBundleProduct?.let {
            selectDlcrtYn(it, item.basicInfo, item.bundleInfo)
        }

        // A "Y" flag together with a non-empty time hides the reaction pager.
        if (dlcrtYn == "Y") {
            val dlcrtTime = item.isBundleProduct?.let {
                selectDlcrtTime(it, item.basicInfo, item.bundleInfo)
            }
            if(dlcrtTime.isNullOrEmpty().not()){
                binding.otherPeopleViewPager.isVisible = false
                return
            }
        }

        // Any running slide is cancelled before the data set is replaced.
        if (binding.otherPeopleViewPager.isVisible) {
            binding.otherPeopleViewPager.cancelSlide()
        }

        val otherPeopleCount = item.nudgingInfo?.otherPeopleReactionList?.size ?: 0

        // With fewer than two reactions, sliding is stopped and the short slide time is used. For
        // example, a single reaction stays fixed, while three reactions slide with a time of 2000.
        val disableSliding = otherPeopleCount < 2
        with(binding.otherPeopleViewPager) {
            isVisible = true
            clipToPadding = false
            pageMargin = 0
            swipeLock = true

            val density = Resources.getSystem().displayMetrics.density
            // The top padding is 43 scaled by the system density, so a density of 2 gives 86
            // pixels.
            setPadding(0, (43 * density).toInt(), 0, 0)

            setDataSet(
                item.nudgingInfo?.otherPeopleReactionList,
                slideTime = if (disableSliding) 10L else 2000L,
                scrollFactor = 8.0,
                isNeedDummyData = false,
                isStopSlide = disableSliding
            )
        }
    }

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            viewHolderParams: ViewHolderParams?,
        ): BaseViewHolder{
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val binding = ProductImageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ProductImageViewHolder(binding.root, binding)
        }
    }
}
