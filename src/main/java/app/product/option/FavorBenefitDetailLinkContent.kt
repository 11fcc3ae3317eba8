/*
 * Composable that wraps the FavorBenefitHolder's DetailLinkContent in PretendardTheme and renders
 * it with the given text list, holder and binding.
 */
package app.product.option

import androidx.compose.runtime.Composable
import app.theme.PretendardTheme
import app.ui.binding.DetailLinkBinding

@Composable
fun FavorBenefitDetailLinkContent(
    viewList: List<CharSequence>,
    viewHolder: ProductBenefitViewHolder.FavorBenefitHolder,
    binding: DetailLinkBinding,
) {
    PretendardTheme {
        ProductBenefitViewHolder.FavorBenefitHolder.DetailLinkContent(viewList, viewHolder, binding).Content()
    }
}
