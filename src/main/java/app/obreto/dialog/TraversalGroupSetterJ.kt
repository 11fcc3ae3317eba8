/*
 * Semantics block that makes a node a traversal group with index 2.
 */
package app.obreto.dialog

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex

internal object TraversalGroupSetterJ : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Nodes with lower traversal indices are visited earlier; the default is 0.
     */
    override fun invoke(s: SemanticsPropertyReceiver) { s.isTraversalGroup = true; s.traversalIndex = 2f }
}
