/*
 * Callbacks for placeholder, success and error drawables, one method per case.
 */
package app.banner;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    void onError(Drawable errorDrawable);

    void onStart2(Drawable placeholderDrawable);

    void onSuccess(Drawable result);
}
