/*
 * Static hooks that take a DrawableTarget and a drawable; handleCreate, handleDestroy and
 * handlePause have empty bodies and change nothing.
 */
package app.banner;

import android.graphics.drawable.Drawable;

public abstract class DrawableLifecycleHooks {
    public static void handleCreate(DrawableTarget drawableTarget, Drawable drawable) {
    }

    public static void handleDestroy(DrawableTarget drawableTarget, Drawable drawable) {
    }

    public static void handlePause(DrawableTarget drawableTarget, Drawable drawable) {
    }
}
