package app.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex

/**
 * What a screen reader says for this element, and where it comes in the reading order: a lower
 * traversal index is read earlier among its siblings (0 is the default).
 */
fun Modifier.contentDescriptionWithTraversal(text: String, traversalIndex: Float): Modifier =
    semantics {
        contentDescription = text
        this.traversalIndex = traversalIndex
    }
