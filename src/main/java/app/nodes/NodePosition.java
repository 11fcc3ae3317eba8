/*
 * Immutable pair of horizontal and vertical ratios that places a node. Equality compares both
 * floats with Float.compare, and hashCode combines their bit patterns to stay consistent with it.
 */
package app.nodes;

/**
 * 노드 위치 (가로/세로 비율)
 */
public final class NodePosition {

    public final float xRatio;

    public final float yRatio;

    public NodePosition(final float xRatio, final float yRatio) {
        this.xRatio = xRatio;
        this.yRatio = yRatio;
    }

    public final float getXRatio() {
        return this.xRatio;
    }

    public final float getYRatio() {
        return this.yRatio;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NodePosition)) {
            return false;
        } else {
            NodePosition position = (NodePosition) other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==.
            if (Float.compare(this.xRatio, position.xRatio) != 0) {
                return false;
            } else {
                return Float.compare(this.yRatio, position.yRatio) == 0;
            }
        }
    }


    @Override
    public int hashCode() {
        // Uses the same bit patterns Float.compare tells apart, so equal positions always hash
        // equally.
        return Float.floatToIntBits(this.xRatio) * 31 + Float.floatToIntBits(this.yRatio);
    }


    @Override
    public String toString() {
        return "NodePosition(xRatio=" + this.xRatio + ", yRatio=" + this.yRatio + ")";
    }
}
