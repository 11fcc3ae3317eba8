/*
 * Segment that extends c0 with an atomic slot array. The array length and the value r() reports
 * both come from lc.f_2.h(), so the two stay equal. s(i, ...) overwrites slot i with lc.f_2.e()
 * and then calls t().
 */
package app.concurrency;

import hc.c0;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends c0 {
    public final AtomicReferenceArray slots = new AtomicReferenceArray(lc.f_2.h());

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    public final AtomicReferenceArray getSlots() {
        return this.slots;
    }

    @Override
    public int r() {
        return lc.f_2.h();
    }

    @Override
    public void s(int i, Throwable th, x8.g coroutineContext) {
        // The slot is overwritten before t() runs, so t() already sees the new value.
        getSlots().set(i, lc.f_2.e());
        t();
    }

    public String toString() {
        return "SemaphoreSegment[id=" + c + ", hashCode=" + hashCode() + "]";
    }
}
