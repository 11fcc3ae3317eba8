package com.beltevik.sdk.viewer.internal.manager;

import androidx.annotation.RestrictTo;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.beltevik.sdk.viewer.internal.util.ThreadUtil;

import proguard.KeepName;

/**
 * A basic {@link com.beltevik.sdk.viewer.internal.manager.Lifecycle} implementation that keeps weakly held
 * listeners and forwards start, stop and destroy events to them.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@KeepName
public class ActivityFragmentLifecycle implements Lifecycle {
    /**
     * Backed by a WeakHashMap, so each listener is held only weakly and its entry goes away once
     * nothing else refers to it. Callers need not remove a listener for it to be collected.
     */
    private final Set<LifecycleListener> listeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    private boolean isStarted;
    private boolean isDestroyed;

    /**
     * Marks this lifecycle as destroyed and notifies every registered listener.
     */
    public void onDestroy() {
        isDestroyed = true;
        for (LifecycleListener lifecycleListener : ThreadUtil.snapshot(listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    @Override
    public void addListener(LifecycleListener listener) {
        listeners.add(listener);

        // A new listener is told the current state at once. Destroyed is checked first because
        // onDestroy leaves isStarted unchanged. Before any start, a listener gets onStop. Adding a
        // listener that is already present repeats this callback.
        if (isDestroyed) {
            listener.onDestroy();
        } else if (isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    /**
     * Marks this lifecycle as started and notifies every registered listener.
     */
    public void onStart() {
        isStarted = true;
        for (LifecycleListener lifecycleListener : ThreadUtil.snapshot(listeners)) {
            lifecycleListener.onStart();
        }
    }

    /**
     * Marks this lifecycle as stopped and notifies every registered listener.
     */
    public void onStop() {
        isStarted = false;
        for (LifecycleListener lifecycleListener : ThreadUtil.snapshot(listeners)) {
            lifecycleListener.onStop();
        }
    }

    @Override
    public void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }
}
