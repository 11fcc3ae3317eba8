/*
 * Compose modifier element that creates a ComposeImpressionNode from a key, callback, visible
 * ratio and duration. On update it copies all four onto the existing node, then calls
 * initImpressionName. hashCode uses only the key, while equals compares identity.
 */
package com.renlavel.on.analytics

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import app.analytics.ComposeImpressionNode
import app.logging.Log2

internal data class ImpressionElement(
    var key: String,
    var onImpression: (Any) -> Unit,
    var visibleRatio: Double,
    var impressionDurationMs: Long,
) : ModifierNodeElement<ComposeImpressionNode>() {

    override fun create(): ComposeImpressionNode {
        Log2.logger.log(
            "ComposeImpression", "ImpressionElement create $key"
        )
        return ComposeImpressionNode(
            key, onImpression, visibleRatio, delayMillis = impressionDurationMs
        )
    }

    override fun update(node: ComposeImpressionNode) {
        Log2.logger.log(
            "ComposeImpression", "ImpressionElement update ${node.key} ->  $key"
        )
        node.key = key
        node.onImpression = onImpression
        node.threshold = visibleRatio
        node.delayMillis = impressionDurationMs
        node.initImpressionName()
    }

    override fun hashCode(): Int = key.hashCode()

    override fun InspectorInfo.inspectableProperties() {
        name = "ComposeImpression"
        properties["id"] = key
    }

    /**
     * Identity comparison means a newly built element never equals the previous one, so Compose
     * calls update on the existing node instead of skipping it.
     */
    override fun equals(other: Any?): Boolean = other === this

}
