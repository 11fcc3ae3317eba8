/*
 * Shows a premium brand header whose look depends on the product's brand number, and opens the
 * brand shop web page when tapped. bindItem stores the AppProductInfo and applies the brand style.
 * onClick reads the stored item to build the shop URL and send an analytics event. Binding fails
 * when the item has no brand number, but the item is already stored by then.
 */
package app.product.option

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.renlavel.R
import com.renlavel.on.mover.Mover
import com.renlavel.on.product.retrofit.model.BasicInfoData
import app.ui.binding.PremiumBrandLogoBinding
import params.ViewHolderParams
import link.LinkType
import app.product.state.AppProductInfo
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import viewutil.ViewPaddingUtils
import app.webview.WebUrls.INSTANCE as WebUrls

class PremiumHeaderViewHolder(
    private val binding: PremiumBrandLogoBinding,
) : BaseViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener(::onClick)
    }

    private val trackingPrefix = "pdd_premium_header"

    /**
     * The page opens before the event is sent. When the URL cannot be built, no page opens but the
     * event is still reported.
     */
    private fun onClick(view: View) {
        val basicInfo = item?.basicInfo
        val bnrNo = basicInfo?.brdNo
        val trNo = basicInfo?.trNo
        openPremiumWeb(basicInfo, bnrNo, trNo)

        item?.setFirebaseSelectContentData?.invoke(
            "pdd_basicinfo",
            "${trackingPrefix}_${item?.basicInfo?.brdNm}",
            null
        )
    }

    private var item: AppProductInfo? = null


    /**
     * All parts must be present: a null info or null mall number returns quietly, and so does an
     * empty mall, brand or trNo. Example: brand P12189, mall "1" and trNo "10" give
     * brandShopUrl/2/P12189/10/, while mall "3" stays 3.
     */
    fun openPremiumWeb(basicInfoData: BasicInfoData?, brdNo: String?, trNo: String?) {
        basicInfoData ?: return
        var mallNo = basicInfoData.mallNo ?: return
        if (mallNo.isEmpty() || brdNo.isNullOrEmpty() || trNo.isNullOrEmpty()) return

        if (brdNo == "P12189" && mallNo == "1") {
            // 톰포드 브랜드는 mallNo "1" 대신 "2" 사용
            mallNo = "2"
        }

        val params = Mover.Params(
            binding.root.context, LinkType.WEBVIEW
        )
        params.webUrl = "${WebUrls.instance.brandShopUrl}/${mallNo}/${brdNo}/${trNo}/"

        Mover.openLanding(params)
    }

    /**
     * Only the three brand numbers below restyle the views; any other number changes only the
     * content description. Each branch sets the top line, container color, logo padding, logo size
     * and logo drawable together.
     */
    fun applyBrandStyle(brandNo: String) {
        binding.ivPremiumLogo.apply {
            contentDescription = item?.basicInfo?.brdNm
            when (brandNo) {
                "P767" -> {
                    binding.topLineView.visibility = View.GONE
                    binding.container.apply {
                        setBackgroundColor(
                            ContextCompat.getColor(
                                this.context, R.color.black1
                            )
                        )
                    }

                    // Sizes are in dp scaled by the system display density, and toInt truncates
                    // fractions. At density 3.0, 13 dp becomes 39 px and the 73 by 26 logo becomes
                    // 219 by 78 px.
                    val density = Resources.getSystem().displayMetrics.density
                    ViewPaddingUtils.setPaddings(
                        this, 0, (13 * density).toInt(), 0, (13 * density).toInt()
                    )

                    ViewPaddingUtils.setSize(
                        this,
                        (73 * density).toInt(),
                        (26 * density).toInt()
                    )

                    this.background = ContextCompat.getDrawable(
                        this.context,
                        R.drawable.premium_logo_dior
                    )
                }

                "P12189" -> {
                    binding.topLineView.visibility = View.GONE
                    binding.container.apply {
                        setBackgroundColor(
                            ContextCompat.getColor(
                                this.context, R.color.black1
                            )
                        )
                    }
                    // At density 2.5, 10 dp gives 25 px and the 90 by 19 logo gives 225 by 47 px,
                    // since 47.5 truncates.
                    val density = Resources.getSystem().displayMetrics.density
                    ViewPaddingUtils.setPaddings(
                        this, 0, (10 * density).toInt(), 0, (10 * density).toInt()
                    )
                    ViewPaddingUtils.setSize(
                        this,
                        (90 * density).toInt(),
                        (19 * density).toInt()
                    )
                    this.background = ContextCompat.getDrawable(
                        this.context,
                        R.drawable.premium_logo_tomford
                    )
                }

                "P2150" -> {
                    // Unlike the other two branches, this one shows the top line and uses a white
                    // background.
                    binding.topLineView.visibility = View.VISIBLE
                    binding.container.apply {
                        setBackgroundColor(
                            ContextCompat.getColor(
                                this.context, R.color.white1
                            )
                        )
                    }

                    val density = Resources.getSystem().displayMetrics.density
                    ViewPaddingUtils.setPaddings(
                        this, 0, (12 * density).toInt(), 0, (12 * density).toInt()
                    )

                    ViewPaddingUtils.setSize(
                        this,
                        (77 * density).toInt(),
                        (12 * density).toInt()
                    )

                    this.background = ContextCompat.getDrawable(
                        this.context,
                        R.drawable.premium_logo_chanel
                    )
                }
            }
        }
    }

    /**
     * item is assigned before the brand check, so a later tap can still use it even when this
     * returns false.
     */
    override fun bindItem(item: Any?, position: Int): Boolean {
        if (item !is AppProductInfo) return false
        this.item = item
        val brdNo = this.item?.basicInfo?.brdNo ?: return false
        applyBrandStyle(brdNo)
        return true
    }

    class Factory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup, holderParams: ViewHolderParams
        ): BaseViewHolder {
            val binding = PremiumBrandLogoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PremiumHeaderViewHolder(binding)
        }
    }
}
