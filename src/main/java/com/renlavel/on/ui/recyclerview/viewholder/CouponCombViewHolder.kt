package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CouponCombListBinding as VhCouponCombListBinding
import app.injection.ViewModelFactory
import com.renlavel.on.ui.recyclerview.BaseLifeCycleOwenerViewHolder
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.ui.recyclerview.viewholder.viewmodel.DisplayCouponDownloadViewModel
import com.renlavel.on.ui.widget.HorizontalMarginDecoration
import com.renlavel.on.util.convertDpToPx
import com.renlavel.on.util.getScreenWidthToPx
import javax.inject.Inject

/**
 * File : CouponCombViewHolder.kt<br/>
 * Create the ViewHolder of coupon download item.<br/>
 * Distributed coupon downloads can be performed.
 */
class CouponCombViewHolder(
    itemView: View,
    viewModelFactory: ViewModelFactory?,
    private var viewBinding : VhCouponCombListBinding
) : BaseLifeCycleOwenerViewHolder(itemView) {

    /** ViewModel holder. */
    var mViewModel : DisplayCouponDownloadViewModel? = viewModelFactory?.let {
        // The ViewModel lives in this holder's own store. With no factory it stays null, downloads
        // are not requested, and isLogin reads false.
        ViewModelProvider(viewModelStore, it)[DisplayCouponDownloadViewModel::class.java]
    }

    /** Adapter of coupon downloads. */
    private lateinit var adapter : CouponAdapter
    /** Sets the Margins between couponVoes. */
    private lateinit var decoration : HorizontalMarginDecoration
    /** Margin values per coupon download item. */
    private val itemMargin = convertDpToPx(itemView.context, 12F).toInt()
    /** margin value of the end of the coupon download item. */
    private val extraMargin = convertDpToPx(itemView.context, 4F).toInt()

    /** Key is CoupnNo and value is coupon download completed. */
    private val dlCouponMap = hashMapOf<String, Boolean>()

    /** Left padding that centers a single coupon item. */
    private val centerPadding by lazy {
        (getScreenWidthToPx() - convertDpToPx(itemView.context, 194F).toInt()) / 2 - itemMargin - extraMargin
    }

    /** To know whether it is member. */
    private val isLogin get() = mViewModel?.userSession?.volatileContainer?.isLogin ?: false

    /** Initialize view. */
    init {
        val layoutManager = LinearLayoutManager(itemView.context)
        layoutManager.orientation = RecyclerView.HORIZONTAL

        viewBinding.couponRecyclerView.layoutManager = layoutManager
        adapter = CouponAdapter { couponNo, position ->
            couponDownload(couponNo, position)
        }
        viewBinding.couponRecyclerView.adapter = adapter
        decoration = HorizontalMarginDecoration(itemMargin, extraMargin, extraMargin)
        viewBinding.couponRecyclerView.addItemDecoration(decoration)
    }

    /** Binding the data to the view. */
    override fun bindView(data: Any?, position: Int): Boolean {
        val moduleInfo = data as? CouponCombEntity ?: return false

        moduleInfo.items?.let {
            // Several coupons scroll from the left edge. A single coupon, or an empty list, is
            // shifted toward the center.
            if (it.size > 1) {
                viewBinding.couponRecyclerView.setPadding(0, 0, 0, 0)
            } else {
                // For example, on a 1080px-wide screen at density 3: (1080 - 582) / 2 - 36 - 12 =
                // 201px.
                viewBinding.couponRecyclerView.setPadding(centerPadding, 0, 0, 0)
            }

            // The same dlCouponMap instance is passed on every bind, so download results stay with
            // this holder across rebinds.
            adapter.setData(it.filterNotNull(), moduleInfo.moduleId, moduleInfo.mallNo, isLogin, dlCouponMap)
            adapter.notifyDataSetChanged()
        }

        return true
    }

    /** Coupon download processor. */
    private fun couponDownload(couponNo : String, position : Int) {
        // Only the response "200" marks the coupon as downloaded. Any other value records false.
        mViewModel?.requestCouponGroupDownloadWithValidation(itemView.context, couponNo) {
            // An empty coupon number leaves the map untouched.
            if (couponNo.isNotEmpty()) {
                dlCouponMap[couponNo] = (it == "200")
                // Passes the updated map together with the tapped position.
                adapter.updateCoupons(dlCouponMap, position)
            }
        }
    }

    /** No processing on item click; downloads are started from the adapter. */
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
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding =
                VhCouponCombListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            return CouponCombViewHolder(
                binding.root,
                viewModelFactory,
                binding
            )
        }
    }
}
