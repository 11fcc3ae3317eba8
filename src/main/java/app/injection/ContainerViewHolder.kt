/*
 * Wraps an inflated view as a layout container and exposes that view's context.
 */
package app.injection

import android.content.Context
import android.view.View
import kotlinx.android.extensions.LayoutContainer

class ContainerViewHolder(override val containerView: View): LayoutContainer{
    val context: Context = containerView.context
}
