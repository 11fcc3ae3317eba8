/*
 * Shows one event winner entry with mall name, event name, win date and an optional divider, and
 * on tap logs a promotion-select event and opens the winner page in a web view. bindItem stores
 * the Win in win, which both bindWinInfo and the click listener read.
 */
package com.renlavel.on.ui.recyclerview.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import params.ViewHolderParams
import app.ui.binding.WinBinding
import app.webview.WebUrls.INSTANCE as WebUrls
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.mover.Mover
import com.renlavel.on.retrofit.converter.converters.DEvent01Response

class WinViewHolder(
    itemView: View,
    val binding: WinBinding
) : BaseViewHolder(itemView) {
    var win: DEvent01Response.Win? = null

    class Factory2 : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            val binding = WinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WinViewHolder(binding.root, binding)
        }
    }

    init {
        itemView.setOnClickListener {
            // The page URL is the event winner base URL with the event number appended, or the
            // base URL alone when win or its evNo is null.
            openWebPage(WebUrls.getEventWinnerUrl() + (win?.evNo ?: ""))
        }
    }

    override fun bindItem(item: Any?, position: Int): Boolean {
        if (item !is DEvent01Response.Win) return false

        win = item

        bindWinInfo()

        return true
    }

    private fun bindWinInfo() {
        win?.let {
            // Null fields become empty text so a recycled row never keeps a previous winner's
            // values.
            binding.tvMallName.text = it.rprtDpMallNm ?: ""
            binding.tvEventName.text = it.evNm ?: ""
            binding.tvWinDate.text = it.winDate ?: ""
            binding.viewDivider.visibility = if (it.showDivider) View.VISIBLE else View.GONE
        }
    }

    private fun openWebPage(url: String) {
        if (url.isEmpty()) return

        // GA 로깅
        LotteScreenFA.Builder().run {
            setContextForBuilder(itemView.context)
            setEventType(LotteScreenFA.EventType.EVENT_SELECT_PROMOTION)
            setPromotionId("seltDEvent01")
            // Promotion id and slot are fixed values, identical for every winner row.
            setCreativeSlot("1/1")
            build().sendFirebaseEvent()
        }

        Mover.Params(itemView.context, LinkType.WEBVIEW).also {
            it.webUrl = url
        }.let {
            Mover.openLanding(it)
        }
    }
}
