/*
 * Fills one ad-style banner row: the icon is loaded through ImageLoader, the title is set as plain
 * text, the subtitle is parsed as HTML, and the row background is painted from a color string.
 * Each view is found by id on first use and then cached by its lazy delegate, and bind reaches the
 * views only through the public getters.
 */
package offerwall.ui.banner

import android.graphics.Color
import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import co.vellezo.offerwall.data.BannerEntity
import app.res.IdRes

internal class AdBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val titleViewBackground: View by lazy { view.findViewById(IdRes.banner_ad_item) }
    /**
     * Renames the JVM getter of this delegated property so that it does not clash with the public
     * getIconView() below. The same applies to the two annotations that follow.
     */
    @get:JvmName("iconViewLazy")
    private val iconView: AppCompatImageView by lazy { view.findViewById(IdRes.icon) }
    @get:JvmName("titleViewLazy")
    private val titleView: AppCompatTextView by lazy { view.findViewById(IdRes.title) }
    @get:JvmName("subTitleViewLazy")
    private val subTitleView: AppCompatTextView by lazy { view.findViewById(IdRes.sub_title) }

    /**
     * Color.parseColor throws IllegalArgumentException on a color string it cannot parse, so a
     * malformed backgroundColor makes the whole bind fail.
     */
    fun bind(bannerEntity: BannerEntity.Ad) {
        ImageLoader.loadImage(bannerEntity.iconImage, getIconView())
        getTitleView().text = bannerEntity.title
        getSubTitleView().text = Html.fromHtml(bannerEntity.subTitle)
        getBackgroundView().setBackgroundColor(Color.parseColor(bannerEntity.backgroundColor))
    }

    fun getBackgroundView(): View {
        return titleViewBackground
    }

    fun getIconView(): AppCompatImageView {
        return iconView
    }

    fun getSubTitleView(): AppCompatTextView {
        return subTitleView
    }

    fun getTitleView(): AppCompatTextView {
        return titleView
    }

}
