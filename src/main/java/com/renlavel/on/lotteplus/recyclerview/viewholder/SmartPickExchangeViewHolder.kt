/*
 * Shows the smart-pick exchange module row in a list, with its title lines, a terms link and a
 * pager of at most ten exchange items. Creator inflates the binding and hands it to the holder,
 * which applies the pager margins; bindView relies on this, since binding is lateinit. bindView
 * hides the row, then shows it only when the data holds a non-empty item list. A "see all" button
 * appears only when the list has more than ten items.
 */
package com.renlavel.on.lotteplus.recyclerview.viewholder

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlavel.on.R
import com.renlavel.on.databinding.VhSmartPickExchangeBinding
import app.injection.ViewModelFactory
import com.renlavel.on.lotteplus.retrofit.model.DataListO4Omodule10
import com.renlavel.on.lotteplus.retrofit.model.O4ODataEntity
import com.renlavel.on.lotteplus.retrofit.model.O4Omodule10Dt
import com.renlavel.on.mover.LandingType
import com.renlavel.on.mover.Mover
import com.renlavel.on.ui.recyclerview.BaseViewHolder
import com.renlavel.on.ui.recyclerview.HolderCreator
import com.renlavel.on.util.getSizeRelativeScreenWidthToDp
import com.renlavel.on.webview.WebConfig
import javax.inject.Inject

class SmartPickExchangeViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private lateinit var binding: VhSmartPickExchangeBinding
    private fun setO4OViewBinding(viewbind: VhSmartPickExchangeBinding) {
        this.binding = viewbind
        layoutInit()
    }

    private fun layoutInit() {
        // The start margin is negative, while the end and bottom margins are positive; all three
        // go through the screen-width sizing helper.
        val vpMarginStart = getSizeRelativeScreenWidthToDp(-80)
        val vpMarginEnd = getSizeRelativeScreenWidthToDp(25)
        val vpMarginBottom = getSizeRelativeScreenWidthToDp(25)
        binding.vpProduct.setMargin(vpMarginStart, vpMarginEnd, vpMarginBottom)
    }

    override fun bindView(data: Any?, position: Int): Boolean {
        // The row is hidden first, so every early false return leaves it invisible.
        itemView.visibility = View.GONE
        val mData = (data as? O4ODataEntity) ?: return false
        val dt = mData.dataAny  as? O4Omodule10Dt
        // A null chain or an empty list returns false; otherwise the row is made visible and, from
        // here on, the list is known to be non-empty.
        dt?.data?.data?.let {
            if(it.isEmpty()) return false
            else itemView.visibility = View.VISIBLE
        } ?: return false

        binding.tvTitleUp.text = dt.title1 ?: ""
        binding.ivTitleUp.run {
            setImageResource(R.drawable.img_icon_title_smartpick)
        }

        binding.tvTitleDown.text = dt.title2 ?: ""
        binding.tvInformationUse.paintFlags = binding.tvInformationUse.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvInformationUse.setOnClickListener {
            val url = "${WebConfig.URL_LOTTE_PLUS}/smartPick/popup?type=popTerms1"
            moveLotteOnWebViewActivity(it.context, url)
        }
        // At most 10 items are shown in the pager
        val newDataSet = if((dt.data?.data != null) && (dt.data?.data?.isNotEmpty() == true) && ((dt.data?.data?.size?:0) > 10)) {
            dt.data?.data?.subList(0, 10) as? MutableList<DataListO4Omodule10>
        } else {
            val tmpList = mutableListOf<DataListO4Omodule10>()
            dt.data?.data?.let{
                tmpList.addAll(it)
            }
            tmpList
        }
        SmartPickExchangeAdapter(newDataSet).let {
            // The page transformer gets the capped page count, so it never sees more than ten
            // pages.
            binding.vpProduct.setPageTransformer(it.count, 60F, 60F)
            binding.vpProduct.adapter = it
        }
        // The button starts visible and is hidden below, because the list is already known to be
        // non-empty, so only the size check matters.
        binding.btnMoreButton.clSeeMore.visibility = View.VISIBLE
        // With 10 or fewer items every item fits in the pager, so the button is hidden and binding
        // ends here.
        if((dt.data?.data != null) && (dt.data?.data?.isNotEmpty() == true) && (dt.data?.data?.size?: 0) <= 10) {
            binding.btnMoreButton.clSeeMore.visibility = View.GONE
            return true
        }
        // This point is reached only with more than ten items, where the button opens the full
        // ticket list popup.
        binding.btnMoreButton.clSeeMore.apply {
            binding.btnMoreButton.btnMore.setBackgroundResource(R.drawable.bg_btn_more_arrow_right)
            binding.btnMoreButton.btnMore.text = "나의 스마트픽 모두보기"
            setOnClickListener {
                val url = WebConfig.URL_LOTTE_PLUS + "/smartPick/popup?type=ticketList"
                moveLotteOnWebViewActivity(it.context, url)
            }
        }
        return true
    }

    /** Opens url in the app's web view. */
    private fun moveLotteOnWebViewActivity(context: Context, url: String) {
        Mover.move(Mover.Params(context, LandingType.WEBVIEW).apply { webUrl = url })
    }

    override fun onClick(v: View) {

    }

    /**
     * Returns false, so the long click is reported as not handled.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }

    class Creator @Inject constructor() :
        HolderCreator {
        /**
         * Attaching the binding here runs layoutInit once per holder, before any bindView call.
         */
        override fun newInstance(parent: ViewGroup, viewModelFactory: ViewModelFactory?): BaseViewHolder {
            val binding = VhSmartPickExchangeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            val holder = SmartPickExchangeViewHolder(binding.root)
            holder.setO4OViewBinding(binding)
            return holder
        }
    }
}
