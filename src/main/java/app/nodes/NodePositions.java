/*
 * Fixed table of eight node positions, each given as x and y ratios between 0 and 1, shared as a
 * static list and through the singleton's getter.
 */
package app.nodes;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 노드 위치 비율 목록
 */
public final class NodePositions {

    public static final NodePositions INSTANCE = new NodePositions();

    public static final List<NodePosition> nodePositions = CollectionsKt.listOf(
            new NodePosition(0.18F, 0.16F),
            new NodePosition(0.51F, 0.14F),
            new NodePosition(0.83F, 0.22F),
            new NodePosition(0.65F, 0.54F),
            new NodePosition(0.30F, 0.46F),
            new NodePosition(0.18F, 0.76F),
            new NodePosition(0.49F, 0.84F),
            new NodePosition(0.83F, 0.80F)
    );
    /**
     * Kept separately from the list, so adding or removing a position means updating both.
     */
    public static final int nodeCount = 8;

    public final List<NodePosition> getNodePositions() {
        return nodePositions;
    }
}
