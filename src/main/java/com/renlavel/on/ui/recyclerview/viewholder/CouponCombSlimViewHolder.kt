package com.renlavel.on.ui.recyclerview.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.renlavel.on.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.databinding.VhCouponCombSlimBinding
import app.injection.ViewModelFactory
import com.renlavel.on.retrofit.model.TxtData
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.DisplayCouponDownloadViewModel
import javax.inject.Inject

/**
 * File : CouponCombSlimViewHolder.kt<br/>
 * Create the viewholder of Coupon download item.<br/>
 * Distributed coupon downloads can be performed.
 */
class CouponCombSlimViewHolder(
    itemView: View,
    viewModelFactory: ViewModelFactory?,
    private var viewBinding : VhCouponCombSlimBinding
) : BaseLifeCycleOwenerViewHolder(itemView) {

    /** ViewModel holder. */
    var mViewModel : DisplayCouponDownloadViewModel? = viewModelFactory?.let {
        // The ViewModel lives in this holder's own store. With no factory it stays null, and
        // mIsLogin then reads false.
        ViewModelProvider(viewModelStore, it)[DisplayCouponDownloadViewModel::class.java]
    }
    /** TextData entity. */
    private var mTxtData : TxtData? = null
    /** Coupon No. */
    internal var mCouponNo : String? = null
    /** To know whether it is member */
    internal val mIsLogin : Boolean get() = mViewModel?.userSession?.volatileContainer?.isLogin ?: false

    private var mModuleId : String? = null
    /** Mall number. */
    private var mMallNo : String = "1"

    // Button state; decides the text and colors of the button.
    internal var mClickStatus : ClickStatus = Normal()

    /** Button decoration before the coupon is downloaded. */
    inner class Normal : ClickStatus {
        override fun decorateButton() {
            // Mall numbers missing from mCouponViewResMap, such as "3", fall back to the
            // mall_lotte_on color. The map is declared after mClickStatus, but this only runs
            // after construction has finished.
            val backColor = ContextCompat.getColor(itemView.context, mCouponViewResMap[mMallNo]?.first ?: R.color.mall_lotte_on)
            // rmksCnts must be a string Color.parseColor accepts, such as "#RRGGBB", or it throws.
            // When it is null or empty, white is used.
            val textColor = if (mTxtData?.rmksCnts.isNullOrEmpty()) "#ffffff" else mTxtData?.rmksCnts
            val textView = viewBinding.couponSlimText
            textView.text = mTxtData?.txtCnts

            // The text takes the mall color, while textColor fills the frame behind it.
            textView.setTextColor(backColor)

            val layoutView = viewBinding.couponSlimContainer
            layoutView.strokeColor = backColor
            viewBinding.couponSlimFrame.setBackgroundColor(Color.parseColor(textColor))
            // For an unmapped mall number the icon is not set, so a recycled view keeps its
            // previous image.
            mCouponViewResMap[mMallNo]?.let {
                viewBinding.couponSlimDownloadImage.setImageResource(it.second)
            }
        }
    }

    /** Button decoration after the coupon is downloaded. */
    inner class Clicked : ClickStatus {
        override fun decorateButton() {
            val backColor = ContextCompat.getColor(itemView.context, R.color.white1)
            val textView = viewBinding.couponSlimText
            textView.text = itemView.context.getString(R.string.coupon_download_complete)

            textView.setTextColor(backColor)

            val layoutView = viewBinding.couponSlimContainer
            layoutView.strokeColor = ContextCompat.getColor(itemView.context, R.color.gray4)
            viewBinding.couponSlimFrame.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.gray4))
            viewBinding.couponSlimDownloadImage.setImageResource(R.drawable.common_icon_coupon_download)
        }
    }

    /** Resource map (color, download icon) for each mall number. */
    private val mCouponViewResMap = mapOf(
        "1" to (R.color.mall_lotte_on to R.drawable.common_icon_coupon_download_lotteon),
        "2" to (R.color.mall_el_lotte to R.drawable.common_icon_coupon_download_ellotte),
        "4" to (R.color.mall_lotte_mart to R.drawable.common_icon_coupon_download_lotteon),
        "5" to (R.color.mall_lotte_super to R.drawable.common_icon_coupon_download_super),
        "9" to (R.color.mall_lotte_toy to R.drawable.common_icon_coupon_download_toysrus),
        "7" to (R.color.mall_lotte_lohbs to R.drawable.common_icon_coupon_download_lohbs)
    )

    /**
     * The listener is attached once per holder, not on every bind. It receives the holder, so it
     * reads the state current at click time.
     */
    init {
        viewBinding.couponSlimFrame.setOnClickListener(
            CouponSlimClickListener(this, itemView)
        )
    }

    /** Binding the data to the view. */
    override fun bindView(data: Any?, position: Int): Boolean {
        // Any other data type is rejected with false.
        val entity = data as? CouponCombSlimEntity ?: return false

        extractData(entity)

        initViews()

        return true
    }

    /** Extracts the values used by the view from the entity. */
    private fun extractData(data : CouponCombSlimEntity) {
        // Mall "1" is the default when no mall number is given. Every field is overwritten on each
        // bind because the holder is reused.
        mMallNo = data.mallNo ?: "1"
        // Only the first item and its first text are used. Empty or missing lists give null.
        mTxtData = data.items?.getOrNull(0)?.txt?.getOrNull(0)
        mCouponNo = data.items?.getOrNull(0)?.couponNo
        mModuleId = data.moduleId
    }

    /** View initialization and button decoration. */
    internal fun initViews() {
        // bindView never resets mClickStatus, so a holder keeps its Clicked state across rebinds.
        mClickStatus.decorateButton()
    }

    /**
     * Shipment Data Analytics for coupon downloads.
     */
    internal fun couponGA() {
        LotteScreenFA.Builder().apply {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId(mModuleId)
            setCreativeName(mTxtData?.txtCnts)
            setCreativeSlot("1/1")
        }.build().sendFirebaseEvent()
    }

    /** No processing on item click; the coupon frame has its own listener. */
    override fun onClick(v: View) {

    }

    /** Event processing is not necessary when an item is long-clicked. */
    override fun onLongClick(v: View) = false

    /**
     * Class that creates an instance of itself.<br/>
     *
     * @see HolderCreator
     */
    class Creator @Inject constructor() : HolderCreator {
        /**
         * attachToParent is false because the RecyclerView attaches the view itself.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding =
                VhCouponCombSlimBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            return CouponCombSlimViewHolder(
                binding.root,
                viewModelFactory,
                binding
            )
        }
    }
}
