/*
 * Dagger factory whose only input is its module. Each get calls
 * DibsTrackerModule.createDibsTracker and checks the result for null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DibsTrackerFactory implements Factory<DibsTracker> {
    public final DibsTrackerModule module;

    public DibsTrackerFactory(DibsTrackerModule module) {
        this.module = module;
    }

    @Override
    public DibsTracker get() {
        return provideDibsTracker(module);
    }

    public static DibsTrackerFactory create(DibsTrackerModule module) {
        return new DibsTrackerFactory(module);
    }

    public static DibsTracker provideDibsTracker(DibsTrackerModule instance) {
        return proxyProvideDibsTracker(instance);
    }

    public static DibsTracker proxyProvideDibsTracker(DibsTrackerModule instance) {
        // createDibsTracker returns a new DibsTracker on each call, and this factory keeps none,
        // so each get yields a fresh instance.
        return Preconditions.checkNotNull(instance.createDibsTracker(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
