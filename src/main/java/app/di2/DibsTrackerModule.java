/*
 * Module method that creates a new DibsTracker on every call.
 */
package app.di2;

public final class DibsTrackerModule {
    public final DibsTracker createDibsTracker() {
        return new DibsTracker();
    }
}
