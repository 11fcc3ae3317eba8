/*
 * Abstract base for option rows. It shares a PdOptionBinding and a nullable option entity, which
 * is null until assigned.
 */
package app.product.option

import android.view.View
import app.injection.BaseViewHolder
import app.ui.binding.PdOptionBinding
import com.renlavel.on.product.entity.PdOptionLayerOptionEntity

abstract class PdOptionViewHolder(
    itemView: View,
    val binding: PdOptionBinding
    ): BaseViewHolder(itemView) {

    var option: PdOptionLayerOptionEntity? = null
}
