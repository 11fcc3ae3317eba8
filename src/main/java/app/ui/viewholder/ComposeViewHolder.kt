/*
 * Hosts Compose-drawn modules in a list. The factory creates one full-width, wrap-height
 * ComposeView per holder. bind fills that view with the module's composable inside
 * PretendardTheme. For items that are not a ModuleHolderEntity, bind returns false and leaves the
 * view untouched.
 */
package app.ui.viewholder

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.injection.BaseViewHolder
import app.injection.ViewHolderFactory
import app.injection.ViewModelOwnerViewHolder
import app.model.ModuleHolderEntity
import params.ViewHolderParams
import app.theme.PretendardTheme

class ComposeViewHolder(private val composeView: ComposeView) : ViewModelOwnerViewHolder(composeView) {

    override fun bind(item: Any?, position: Int): Boolean {
        if (item is ModuleHolderEntity) {
            subtitle = item.moduleId

            // setContent replaces the previous composition, so a reused holder shows only the item
            // bound most recently.
            composeView.setContent {
                PretendardTheme {
                    item.SetComposableViewHolder()
                }
            }
            return true
        }
        return false
    }

    class ComposeViewHolderFactory : ViewHolderFactory {
        override fun createViewHolder(parent: ViewGroup, params: ViewHolderParams?): BaseViewHolder {
            return ComposeViewHolder(ComposeView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
        }

    }
}
