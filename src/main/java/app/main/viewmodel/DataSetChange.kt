/*
 * Describes one change to a target data set as a mutable position range, item count and action
 * type, optionally nested under a parent change.
 */
package app.main.viewmodel

import app.product.state.CartEmptyExtras
import com.renlavel.on.retrofit.model.ModuleInfo

abstract class DataSetChange(
    var startPosition: Int = -1,
    var endPosition: Int = -1,
    var inclusive: Boolean = true,
    var count: Int = -1,
    var changeType: ItemAction = ItemAction.NONE,
    var parentChange: DataSetChange? = null,
    val targetDataSet: CartEmptyExtras,
    var index: Int = 0,
    val moduleInfo: ModuleInfo<*>? = null,
    var targetIndex: Int = -1
)
