/*
 * Abstract image view holder adding nothing to ImageViewHolder's image binding.
 */
package app.injection

import android.view.View

abstract class BaseImageViewHolder(itemView: View) : ImageViewHolder(itemView)
