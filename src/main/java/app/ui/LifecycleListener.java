/*
 * Callback pair for a component being started and then stopped.
 */
package app.ui;

public interface LifecycleListener {
    void onStart();
    void onStop();
}
