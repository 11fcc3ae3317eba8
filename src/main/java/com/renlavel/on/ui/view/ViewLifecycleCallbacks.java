/*
 * Declares callbacks for when a view is shown and hidden.
 */
package com.renlavel.on.ui.view;

public interface ViewLifecycleCallbacks {
    void onShow();

    void onHide();
}
