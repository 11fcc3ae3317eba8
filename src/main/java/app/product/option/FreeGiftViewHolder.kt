/*
 * Fills a module with one row per free gift from an ItemListHolder and opens a web landing page
 * when the module is tapped. bindData accepts only a holder with gifts and calls bindGifts, which
 * releases pooled rows to a ViewRecycler, then obtains, fills and adds one row per gift to
 * itemContainer. The click path reads the same bound item for its log callback, its layer-closing
 * callback and the landing URL and extra data.
 */
package app.product.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FreeGiftItemBinding
import app.ui.binding.FreeGiftItemBinding2
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.retrofit.model.PromotionGiftList
import mall.config.DomainConfig
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import link.LinkType
import list.setImageUrl
import params.ViewHolderParams
import app.product.state.ItemListHolder
import app.util.ViewRecycler

class FreeGiftViewHolder(itemView: View, itemBinding: FreeGiftItemBinding) :
    BaseViewHolder(itemView) {
    lateinit var item: ItemListHolder

    private val detailLogSection: String = "pdd_detailinfo"
    private val moreLogName: String = "pdd_benefit_freesample_more"
    private val binding: FreeGiftItemBinding = itemBinding

    init {
        // The whole module is one click target, not each gift row.
        binding.root.setOnClickListener {
            onItemClick(it)
        }
    }

    class FreeGiftFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder =
            FreeGiftItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                FreeGiftViewHolder(it.root, it)
            }
    }

    private fun onItemClick(v: View) {
        // 로그 전송
        logSelectContent(moreLogName)

        // Open layers are closed before the landing page opens.
        item.closeAllLayerView?.invoke()
        val param = Mover.Params(v.context, LinkType.WEBVIEW).apply {
            webUrl = item.linkUrlFromLinkAndParams
            benefitInitData = item.extraData
            // The extra data gets an anchor property set to gift before it is handed to the
            // landing.
            benefitInitData?.asJsonObject?.addProperty("anchor", "gift")
        }
        Mover.openLanding(param)
    }

    private fun logSelectContent(logName: String) {
        item.setFirebaseSelectContentData?.invoke(detailLogSection, logName, null)
    }

    val giftInflater: ViewRecycler by lazy { ViewRecycler(100, binding.itemContainer) }
    private val placeHolderImage = R.drawable.my_img_nogift

    fun bindGifts(): Boolean {
        val inflater = giftInflater
        // Rows from an earlier bind are released to the recycler before new ones are obtained.
        inflater.releaseAllViews()

        item.items?.forEach {
            // Every entry in items is cast to PromotionGiftList.
            val data = it as PromotionGiftList
            val v = inflater.obtainView(itemView.context, R.layout.view_free_gift_item)
            FreeGiftItemBinding2.bind(v).apply {
                // The title falls back from pdPblcStnc to spdNm to an empty string.
                title.text = data.pdPblcStnc ?: data.spdNm ?: ""
                condition.text = data.gftCndCnts ?: ""
                // A null stock counts as 0, so gifts with unknown or no stock show the sold-out
                // mark; INVISIBLE keeps the image's space.
                if ((data.stockCnt ?: 0) <= 0) {
                    imageFreeGift.visibility = View.INVISIBLE
                    soldOut.visibility = View.VISIBLE
                } else {
                    imageFreeGift.visibility = View.VISIBLE
                    soldOut.visibility = View.GONE
                    // Both the path and the file name are needed to build the image URL; if either
                    // is null or empty, the placeholder is shown.
                    if (data.imgRteNm.isNullOrEmpty() || data.imgFileNm.isNullOrEmpty()) {
                        imageFreeGift.setImageResource(placeHolderImage)
                    } else {
                        // The URL is the server base, then /itemimage, then the path and file
                        // name, with a resize suffix added.
                        val url =
                            (DomainConfig.imageServerUrl() + "/itemimage" + data.imgRteNm + data.imgFileNm).let { url ->
                                if (url.isEmpty()) url
                                else url + "/dims/resizef/150X150"
                            }
                        imageFreeGift.setImageUrl(
                            url,
                            placeholder = placeHolderImage,
                            error = placeHolderImage
                        )
                    }
                }
            }
            binding.itemContainer.addView(v)
        }
        // The divider follows isVisibleModuleLine.
        binding.divider.visibility = if (!item.isVisibleModuleLine) View.GONE else View.VISIBLE
        return true
    }

    override fun bindData(data: Any?, position: Int): Boolean {
        // A holder with null or empty items is rejected and the view is left unchanged.
        if (data is ItemListHolder && !data.items.isNullOrEmpty()) {
            item = data
            bindGifts()
            return true
        }
        return false
    }
}
