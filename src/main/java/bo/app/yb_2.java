/*
 * Immutable pair of ints that toString labels as capacity and refill rate. equals and hashCode
 * compare both values, so two instances holding the same pair act as the same key in hash-based
 * collections.
 */
package bo.app;

public final class yb_2 {
    public final int a;
    public final int b;

    public yb_2(int capacity, int refillRate) {
        this.a = capacity;
        this.b = refillRate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof yb_2)) {
            return false;
        }
        yb_2 rateLimitEndpointConfig = (yb_2) obj;
        if (this.a != rateLimitEndpointConfig.a) {
            return false;
        }
        return this.b == rateLimitEndpointConfig.b;
    }

    @Override
    public final int hashCode() {
        // For capacity 10 and refill 2 the hash is 10*31+2 = 312; swapping them gives 2*31+10 =
        // 72, so the order of the fields matters.
        return (this.a * 31) + this.b;
    }

    @Override
    public final String toString() {
        return "RateLimitEndpointConfig(capacity=" + this.a + ", refillRate=" + this.b + ')';
    }
}
