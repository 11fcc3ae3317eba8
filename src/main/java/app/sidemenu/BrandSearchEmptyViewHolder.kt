/*
 * Binds the no-result row for a brand search. The searched title is wrapped in double quotes and
 * followed by an empty-result message from resources, and only the quoted part is passed to
 * setSpanText as the span target.
 */
package app.sidemenu

import app.injection.BaseViewHolder
import com.renlavel.R
import com.renlavel.on.retrofit.converter.converters.async.CateBrandSearchItemEntity
import app.ui.binding.CateBrandSearchNoResultBinding

class BrandSearchEmptyViewHolder(
    private val binding: CateBrandSearchNoResultBinding
) : BaseViewHolder(binding.root) {
    override fun onBind(data: Any?, position: Int): Boolean {
        val item: CateBrandSearchItemEntity = data as? CateBrandSearchItemEntity ?: return false

        // The quotes belong to the span string, so the styled part covers them too. For example,
        // the title abc gives "\"abc\"" followed by the message.
        val mainText = "\"${item.mainTitle}\""

        binding.tvMainText.setSpanText(
            mainText + binding.tvMainText.context.getString(R.string.brand_search_result_empty),
            listOf(mainText)
        )
        return true
    }

}
