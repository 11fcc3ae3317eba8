// Stand-in for Firebase Performance's Trace: measures the time between start() and stop().
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

public class Trace {
    private final String name;
    private long startMillis = -1;
    private long durationMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    /** A trace runs once: later start() calls are ignored. */
    public synchronized void start() {
        if (startMillis < 0) startMillis = SystemClock.elapsedRealtime();
    }

    /** Only the first stop() of a started trace counts. */
    public synchronized void stop() {
        if (startMillis >= 0 && durationMillis < 0) durationMillis = SystemClock.elapsedRealtime() - startMillis;
    }

    public String getName() {
        return name;
    }

    /** Stand-in only: -1 until the trace was started and stopped. */
    public synchronized long getDurationMillis() {
        return durationMillis;
    }
}
