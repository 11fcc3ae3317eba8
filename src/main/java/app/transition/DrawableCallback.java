package app.transition;

import android.graphics.drawable.Drawable;

/**
 * A target that hands out the drawable it currently shows, so the next one can replace it (and
 * stop its animation first).
 */
public interface DrawableCallback {
    Drawable getDrawable();
}
