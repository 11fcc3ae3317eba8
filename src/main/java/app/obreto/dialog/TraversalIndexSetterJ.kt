/*
 * Semantics block that gives a node traversal index 3, so accessibility services visit it after
 * siblings with lower indices.
 */
package app.obreto.dialog

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex

internal object TraversalIndexSetterJ : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(s: SemanticsPropertyReceiver) { s.traversalIndex = 3f }
}
