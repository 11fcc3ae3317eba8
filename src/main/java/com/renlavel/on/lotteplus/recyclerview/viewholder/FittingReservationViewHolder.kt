/*
 * Shows a fitting-reservation section in a RecyclerView: two titles, an underlined guide link, a
 * pager of at most five products and an optional "see all" button. Creator inflates the binding
 * and hands it to the holder, whose layoutInit sets pager margins and click listeners once per
 * holder. bindView then fills the views for each item and stores the target URLs in view tags. The
 * click listeners read those tags, so the URLs they open come from the latest bind.
 */
package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.renlavel.on.R
import com.renlavel.on.config.DomainInfo
import com.renlavel.on.core.ui.loopviewpager.SlidePagerAdapter
import com.renlavel.on.databinding.VhFittingReservationBinding
import app.injection.ViewModelFactory
import com.renlavel.on.lotteplus.retrofit.model.DataO4Omodule09
import com.renlavel.on.lotteplus.retrofit.model.O4ODataEntity
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule09Dt
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSizeRelativeScreenWidthToDp
import com.renlavel.on.webview.WebConfig
import javax.inject.Inject

class FittingReservationViewHolder(itemView: View) : BaseViewHolder(itemView) {
    class Creator @Inject constructor() : HolderCreator {
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhFittingReservationBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return FittingReservationViewHolder(binding.root).also {
                // Must run before bindView, because bindView and the listeners all use the
                // binding.
                it.setO4OViewBinding(binding)
            }
        }
    }

    /**
     * Clicks are handled by the listeners attached in layoutInit, not here.
     */
    override fun onClick(v: View) {}
    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Accessing this before setO4OViewBinding throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: VhFittingReservationBinding

    private fun setO4OViewBinding(viewbind: VhFittingReservationBinding) {
        binding = viewbind
        layoutInit()
    }

    private fun layoutInit() {
        // Margins are applied once at creation, so they do not change between binds.
        val pageMargin = getSizeRelativeScreenWidthToDp(-96)
        val pxsPadding = getSizeRelativeScreenWidthToDp(16)
        val pxsOffset = getSizeRelativeScreenWidthToDp(25)
        binding.vpProduct.setMargin(pageMargin, pxsPadding, pxsOffset)

        binding.btnMoreButton.clSeeMore.setOnClickListener {
            // The tag is set only in bindView, and only when there are more than five products.
            val url: String = it.tag as String? ?: ""
            Mover.move(Mover.Params(it.context, LandingType.WEBVIEW).apply {
                if (url.isEmpty()) {
                    // apply runs before Mover.move, so returning here skips navigation entirely
                    // when no URL is set.
                    return@setOnClickListener
                }
                webUrl = url
            })
        }
        binding.tvInformationUse.setOnClickListener {
            Mover.move(Mover.Params(it.context, LandingType.WEBVIEW).apply {
                webUrl = it.tag as String? ?: ""
            })
        }
    }
    override fun bindView(data: Any?, position: Int): Boolean {
        // The item is hidden first, so any early return leaves it invisible.
        itemView.isVisible = false
        val entity = data as? O4ODataEntity ?: return false
        // A payload of another type becomes null, and the empty check below then rejects it.
        val dataObj = entity.dataAny as? O4Omodule09Dt?


        if (dataObj?.data.isNullOrEmpty()) {
            return false
        }

        itemView.isVisible = true

        binding.tvTitleUp.text = dataObj?.title1.orEmpty()
        binding.ivTitleUp.setImageResource(R.drawable.img_icon_title_fitting)
        binding.tvTitleDown.text = dataObj?.title2.orEmpty()
        binding.tvInformationUse.paintFlags = binding.tvInformationUse.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The click listener on this view reads this tag as its web URL.
        binding.tvInformationUse.tag = WebConfig.URL_LOTTE_PLUS + "/smartPick/popup?type=guide"

        // At most five products are shown in the pager
        val subList: MutableList<DataO4Omodule09>? =
            if (!dataObj?.data.isNullOrEmpty() && dataObj!!.data.size > 5) {
                // With eight products, this keeps indices 0 through 4.
                dataObj.data.subList(0, 5) as? MutableList<DataO4Omodule09>
            } else {
                mutableListOf<DataO4Omodule09>().apply {
                    this.addAll(dataObj!!.data)
                }
            }

        val adapter: SlidePagerAdapter<DataO4Omodule09> = FittingReservationAdapter(subList)

        // The transformer gets the adapter's page count, which is at most five.
        binding.vpProduct.setPageTransformer(adapter.count, 60f, 60f)

        binding.vpProduct.adapter = adapter
        // Shown by default each bind, because reused holders may still carry the hidden state from
        // an earlier item.
        binding.btnMoreButton.clSeeMore.isVisible = true
        // With three products the button is hidden and its tag is left unchanged.
        if (!dataObj?.data.isNullOrEmpty() && dataObj!!.data.size <= 5) {
            binding.btnMoreButton.let {
                it.clSeeMore.isVisible = false
            }
            return true
        }

        binding.btnMoreButton.let {
            it.btnMore.setBackgroundResource(R.drawable.bg_btn_more_arrow_right)
            it.btnMore.text = "나의 피팅예약 모두보기"
            // The see-more listener in layoutInit opens this URL.
            it.clSeeMore.tag = DomainInfo.getWebDomain() + "/m/order/velrito/fittingReservationList"
        }

        return true
    }

}
