/*
 * Shows a fixed banner image in the side menu. When tapped, it logs an analytics event and
 * launches an external app using the package name and scheme from the last bound
 * SimpleBannerEntity.
 */
package app.sidemenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.list.excludeFontPadding
import com.renlavel.on.databinding.VhSideMenuSimpleBannerBinding as SimpleBannerBinding
import app.util.AppLauncher
import params.ViewHolderParams
import com.renlavel.R
import com.renlavel.on.analytics.LotteScreenFA
import com.renlavel.on.main.category.holder.SimpleBannerEntity

class SimpleBannerHolder(itemView: View) : BaseViewHolder(itemView) {
    private val placeholderRes = R.drawable.search_banner_mall_toysrus_tiny
    private val binding: SimpleBannerBinding = SimpleBannerBinding.bind(itemView)

    /**
     * Content description and click handling are set once per holder, not on each bind.
     */
    init {
        itemView.contentDescription = itemView.context.getString(R.string.tts_toysrus)
        itemView.excludeFontPadding()
        itemView.setOnClickListener {
            openBanner()
        }
    }

    private var banner: SimpleBannerEntity? = null

    private fun openBanner(){
        LotteScreenFA.logEvent(binding.root.context, LotteScreenFA.EventType.EVENT_SELECT_CONTENT, "ctl_footer", "ctl_banner_select")
        // Before any entity is bound, both values fall back to empty strings.
        AppLauncher.launchAppWithScheme(itemView.context, banner?.packageName ?: "", banner?.scheme ?: "")
    }

    private fun ImageView.setImage(resourceId: Int) = kotlin.run {
        setImageResource(resourceId)
    }

    override fun bind(item: Any?, position: Int): Boolean {
        if (item is SimpleBannerEntity) {
            banner = item
            // Always shows the bundled drawable; the entity supplies only the launch data.
            binding.ivSimpleBanner.setImage(placeholderRes)
        }
        // Returns true even for other item types, which keep the previous banner.
        return true
    }

    class SimpleBannerFactory : ViewHolderFactory {
        override fun createViewHolder(
            parent: ViewGroup,
            params: ViewHolderParams
        ): BaseViewHolder =
            SimpleBannerHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.vh_side_menu_simple_banner, parent, false)
            )
    }
}
