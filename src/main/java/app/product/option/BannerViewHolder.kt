/*
 * Shows a service banner image sized to the screen width, and opens the banner's link in a webview
 * when the row is tapped. bind accepts only a ServiceBannerItem, stores it in item and calls
 * bindImage. The click listener set in init goes through the companion's onViewClick to openLink,
 * which logs and then runs the item's closeAllLayerView callback. item is lateinit, so a click or
 * a bindImage call before the first successful bind throws.
 */
package app.product.option

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import params.ViewHolderParams
import app.list.load
import link.LinkType
import app.product.state.ServiceBannerItem
import app.ui.binding.ServiceBannerBinding
import app.util.DeviceUtils
import transform.RoundedCornersTransform
import com.renlavel.R
import com.renlavel.on.mover.Mover

class BannerViewHolder(
    itemView: View,
    private val binding: ServiceBannerBinding
) : BaseViewHolder(itemView) {

    init {
        binding.root.setOnClickListener { onViewClick(this, it) }
    }

    lateinit var item: ServiceBannerItem

    private val atfBannerId = "pdd_atf_banner"
    private val dealcretBannerId = "pdd_dealcret_banner"
    private val bannerRatio = 6.07

    /**
     * Sends the fixed category "pdd_basicinfo" with the given id, and does nothing when the
     * callback is null; openLink passes only the banner id, so serviceName stays null.
     */
    private fun sendBasicInfoLog(basicInfoId: String, serviceName: String? = null) {
        item.setFirebaseSelectContentData?.invoke("pdd_basicinfo", basicInfoId, serviceName)
    }

    /**
     * Only the exact value "Y" selects the dealcret id; any other value, including null, falls
     * back to the atf id.
     */
    fun getBannerId(): String {
        return when (item.dlcrtYn) {
            "Y" -> dealcretBannerId
            else -> atfBannerId
        }
    }

    fun openLink() {
        // The whole action is skipped when bannerInfo, moInfo or linkUrl is null; logging and
        // closing layers happen only after the landing is opened.
        item.bannerInfo?.moInfo?.linkUrl?.let { url ->
            Mover.openLanding(
                Mover.Params(itemView.context, LinkType.WEBVIEW).apply {
                    webUrl = url
                }
            )

            sendBasicInfoLog(getBannerId())
            item.closeAllLayerView?.invoke()
        }
    }

    fun bindImage() {
        item.bannerInfo?.moInfo?.imgUrl?.let { imgUrl ->
            binding.root.visibility = View.VISIBLE
            // 배너는 가변 넓이가 고정(left/right 16dp)이며, 고 정된 비율로 사진이 나옴.
            binding.bannerImageView.updateLayoutParams {
                // Worked example: a 1080px screen at density 3 gives 1080 - 96 = 984px wide and
                // 984 / 6.07 ≈ 162px high. The system density is used, not the view context's.
                val w = DeviceUtils.getScreenWidth() - (32 * Resources.getSystem().displayMetrics.density).toInt()
                width = w
                height = (w / bannerRatio).toInt()
            }
            binding.bannerImageView.load(
                imgUrl,
                transformations = listOf(RoundedCornersTransform((6 * Resources.getSystem().displayMetrics.density).toInt()))
            )
            // Uses the same "Y" rule as getBannerId, so the spoken label matches the logged banner
            // id.
            binding.bannerImageView.contentDescription = when (item.dlcrtYn) {
                "Y" -> itemView.context.getString(R.string.tts_dealcret_banner)
                else -> itemView.context.getString(R.string.tts_pd_image_banner)
            }
        } ?: run {
            // A missing image URL hides the whole row, so a reused holder does not keep showing an
            // earlier banner.
            binding.root.visibility = View.GONE
        }
    }

    override fun bind(data: Any?, position: Int): Boolean {
        // false tells the caller the data was not a banner; item keeps its previous value.
        if (data !is ServiceBannerItem) return false
        item = data
        bindImage()
        return true
    }

    class BannerViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams): BaseViewHolder {
            // Inflated with attachToRoot false, so the parent only supplies layout params.
            val binding = ServiceBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BannerViewHolder(binding.root, binding)
        }
    }

    companion object {
        private fun onViewClick(holder: BannerViewHolder, v: View) {
            holder.openLink()
        }
    }
}
