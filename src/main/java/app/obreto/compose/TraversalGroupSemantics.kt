/*
 * A semantics block that marks a node as a traversal group. Accessibility traversal then visits
 * the node's children together before moving on to its siblings.
 */
package app.obreto.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

internal object TraversalGroupSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.isTraversalGroup = true
    }
}
