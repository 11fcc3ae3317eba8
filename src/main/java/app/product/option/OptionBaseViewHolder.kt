/*
 * Abstract base for option rows that carry a nullable PdOptionLayerOptionEntity and leave content,
 * state and price binding to subclasses.
 */
package app.product.option

import android.view.View
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity
import app.injection.ImageViewHolder

abstract class OptionBaseViewHolder(itemView: View) : ImageViewHolder(itemView) {
    var option: PdOptionLayerOptionEntity? = null

    abstract fun bindContent()

    abstract fun bindState()

    abstract fun bindPrice()
}
