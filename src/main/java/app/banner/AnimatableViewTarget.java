/*
 * Base view target that shows placeholder, result and error drawables and keeps an animatable
 * drawable running only while its lifecycle owner is started. Every drawable change goes through
 * replaceDrawable, which stops the outgoing animation, hands the new drawable to the subclass's
 * showDrawable and then calls updateAnimation. The started flag is set by onStart and cleared by
 * onStop. It is the state shared between the lifecycle callbacks and drawable changes, and it
 * decides whether the drawable now shown is started or stopped.
 */
package app.banner;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.transition.DrawableCallback;

public abstract class AnimatableViewTarget implements ViewTarget, DrawableCallback, DefaultLifecycleObserver {
    /**
     * True between onStart and onStop, and false before the first onStart, so a drawable shown
     * earlier stays stopped.
     */
    public boolean started;

    @Override
    public abstract Drawable getDrawable();

    public abstract void showDrawable(Drawable drawable);

    @Override
    public void onStart2(Drawable placeholder) {
        replaceDrawable(placeholder);
    }

    @Override
    public void onSuccess(Drawable result) {
        replaceDrawable(result);
    }

    @Override
    public void onError(Drawable error) {
        replaceDrawable(error);
    }

    // Starts or stops the current drawable's animation depending on the lifecycle state.
    public final void updateAnimation() {
        // A drawable that is not Animatable, null included, has nothing to start or stop, so the
        // method returns early.
        Drawable drawable = getDrawable();
        Animatable animatable = null;
        if (drawable instanceof Animatable) {
            animatable = (Animatable) drawable;
        }
        Animatable current = animatable;
        if (current == null) {
            return;
        }
        if (this.started) {
            current.start();
        } else {
            current.stop();
        }
    }

    public final void replaceDrawable(Drawable newDrawable) {
        Drawable drawable = getDrawable();
        Animatable animatable = null;
        if (drawable instanceof Animatable) {
            animatable = (Animatable) drawable;
        }
        Animatable current = animatable;
        // Stopping the outgoing drawable first keeps its animation from running on once it is no
        // longer shown.
        if (current != null) {
            current.stop();
        }
        showDrawable(newDrawable);
        updateAnimation();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        androidx.lifecycle.c_2.a(this, owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        androidx.lifecycle.c_2.b(this, owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        androidx.lifecycle.c_2.c(this, owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        androidx.lifecycle.c_2.d(this, owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        this.started = true;
        updateAnimation();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        this.started = false;
        updateAnimation();
    }
}
