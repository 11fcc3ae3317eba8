/*
 * A DrawableTarget that also reports the View it draws into.
 */
package app.banner;

import android.view.View;

public interface ViewTarget extends DrawableTarget {
    View getView();
}
