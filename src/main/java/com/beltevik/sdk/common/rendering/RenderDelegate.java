package com.beltevik.sdk.common.rendering;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltevik.sdk.common.internal.RenderConfig;
import com.beltevik.sdk.common.internal.opengl.GlSurface;
import com.beltevik.sdk.core.internal.CompletionListener;

import proguard.KeepName;

/**
 * Delegate class for renderer
 *
 *
 *
 * @param <TweeningInfoType> the type of tweening information to be passed on
 *                           into the delegate during playback.
 */
@KeepName
public interface RenderDelegate<TweeningInfoType extends Tweener.TweeningInfo> {

    /**
     * Enumeration for device orientation types wrt to scene orientation
     *
     *
     */
    enum Orientation {
        /**
         * getOrientation may also return null, besides these three values.
         */
        PORTRAIT,
        LANDSCAPE,
        SQUARE
    }

    /**
     * A Vector3 is a simple data class representing a 3D vector.
     */
    class Vector3 {
        /**
         * Public and mutable, so a holder of the same instance sees any change to these fields.
         */
        public float x, y, z;

        /**
         * Stores the coordinates as given, with no normalisation.
         */
        public Vector3(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    /**
     * Advances the delegate's state.
     *
     */
    void advance();

    /**
     * Sets the listener notified about animation events.
     *
     * @param listener {@link AnimationListener} instance.
     */
    void setAnimationListener(@Nullable AnimationListener listener);

    /**
     * Return the bounds size of this object in its rest position (with no local
     * or global transforms applied).
     *
     * @return an integer array representing the bounds dimension of
     * the object
     */
    int[] getDimensions();

    /**
     * Retrieve the current model matrix using which the next frame will be
     * rendered.
     *
     * @return A flat matrix representing the current model
     * transformation.
     */
    @NonNull
    float[] getTransform();

    /**
     * Retrieve the current rotation when the next frame will be
     * rendered.
     *
     * @return the current rotation along the axes
     */
    @NonNull
    float[] getRotation();

    /**
     * Retrieve the current Zoom/Scale value the next frame will be
     * rendered.
     *
     * @return A floating point value representing the current scale/zoom.
     */
    float getZoom();

    /**
     * Get the current orientation.
     *
     * @return the current {@link Orientation}, or null if there is none.
     */
    @Nullable
    Orientation getOrientation();

    /**
     * Set the current model matrix for the next frame to be rendered.
     *
     * @param transform The affine transformation matrix to be applied
     *                  for the next frame.
     */
    void setTransform(@NonNull float[] transform);

    /**
     * Checks if the delegate is ready to be used.
     *
     * @return true if the delegate may be used, false
     * otherwise.
     */
    boolean isReady();

    /**
     * Sets the desired zoom for the next frame.
     *
     * @param zoom the desired zoom
     */
    void setZoom(float zoom);

    /**
     * Sets the desired zoom for the next frames for animation effect.
     *
     * @param zoom desired zoom to set.
     * @param micro true to interpolate around position.
     */
    void setZoomAnimated(float zoom, boolean micro);

    /**
     * Set the current frame idx to be rendered.
     *
     * @param frameIdx to be rendered.
     */
    void setFrame(int frameIdx);

    /**
     * Set the current view size to be used for computations
     *
     * @param width  the width(in pixels)
     * @param height the height(in pixels)
     */
    void setViewSize(int width, int height);

    /**
     * Seek for a specific variable timestamped frame.
     *
     * @param timestampms timestamp of the frame to be seek in milliseconds
     */
    void seekTo(long timestampms);

    /**
     * Provide any optional configuration information needed by the renderer to
     * operate.
     *
     * @param renderConfig the renderer configuration
     */
    void setRenderConfig(@NonNull RenderConfig renderConfig);

    /**
     * Unprojects the supplied touchpoint (in Screen Space) to relative coordinates in the Object's local
     * space.
     *
     * @param p the touch point in screen space
     *
     * @return Vector3 representing the touch point, or null in case of failure
     */
    @Nullable
    Vector3 unproject(PointF p);

    /**
     * Unlike FyuseRenderer.setAutoFitMode, the parameter carries no non-null annotation here.
     */
    void setAutoFitMode(AutoFitMode autoFitMode);

    /**
     * Get the position of the object's center.
     *
     * @return position float array.
     */
    @NonNull
    float[] getPosition();

    /**
     * Reports whether an animation of the view, such as a zoom animation, is in progress.
     */
    boolean isAnimating();

    /**
     * Returns the view to its initial state.
     */
    void resetView();

    /**
     * Set the current view port.
     *
     * @param width new width.
     * @param height new height.
     */
    void setViewport(int width, int height);

    /**
     * Get the current surface.
     *
     * @return surface instance.
     */
    @NonNull
    GlSurface getGlSurface();

    /**
     * Adds a callback to be notified for events concerning this class.
     *
     * @param callback the {@link com.beltevik.sdk.core.internal.CompletionListener} to add
     */
    void setCallback(@Nullable CompletionListener callback);

    /**
     * Animation listener interface to notify view if frames
     * are animating.
     *
     *
     */
    interface AnimationListener {

        /**
         * Called when the animation is started.
         */
        void onStart();

        /**
         * Called when the surface has been created or resized
         *
         * @param width the new width of the surface
         * @param height the new height of the surface.
         */
        void onSizeChanged(int width, int height);

        /**
         * Called when a frame is rendered.
         *
         * @param frameIdx the index of the frame currently being rendered.
         * @param zoom     the zoom of the frame being rendered
         */
        void onFrame(long frameIdx, float zoom);
    }

}
