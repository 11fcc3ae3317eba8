package app.obreto;

public abstract class BoundedCounter {

    public int current;

    public int pending;

    public final int limit;

    public BoundedCounter(int current, int pending, int limit) {
        this.current = current;
        this.pending = pending;
        this.limit = limit;
    }

    /**
     * Caps only from above. With limit 10, pending 12 gives 10 and pending 7 gives 7. Negative
     * values pass through.
     */
    public final int getClampedPending() {
        return pending > limit ? limit : pending;
    }
    public final int getClampedCurrent() {
        return current > limit ? limit : current;
    }
    public final boolean isPendingOverLimit() {
        return pending > limit;
    }

    /** The new value as shown (capped), whether it passed the cap ("+"), and the value it counts up from. */
    public final int getCount() {
        return getClampedPending();
    }
    public final boolean getHasMore() {
        return isPendingOverLimit();
    }
    public final int getPreviousCount() {
        return getClampedCurrent();
    }
}
