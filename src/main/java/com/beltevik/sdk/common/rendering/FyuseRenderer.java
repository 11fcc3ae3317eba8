package com.beltevik.sdk.common.rendering;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltevik.sdk.common.Overlay;
import com.beltevik.sdk.common.filter.ImageFilter;
import com.beltevik.sdk.common.internal.RenderConfig;
import com.beltevik.sdk.common.internal.opengl.GlSurface;
import com.beltevik.sdk.core.internal.CompletionListener;

import java.util.List;

import proguard.KeepLib;
import proguard.KeepName;

/**
 * A contract to implement custom renderer for viewer component.
 *
 */
@KeepName
public interface FyuseRenderer {
    
    /**
     * Get auto fit mode.
     *
     * @return auto fit mode such as centered on image,on face, face+shoulder, shoulder.
     */
    @NonNull
    AutoFitMode getAutoFitMode();

    /**
     * Stops timers and any other internals related to rendering.
     */
    void pauseRendering();

    /**
     * Resumes all internals related to rendering such as timers.
     *
     */
    @KeepLib
    void onResume();

    /**
     * Cleans internals.
     */
    @KeepLib
    void recycle();

    /**
     * Sets callback to listen to events from renderer.
     *
     * @param renderListener listener
     */
    void setCallback(RenderListener renderListener);

    /**
     * Enable rendering.
     *
     * @param enabled set true if you want to enable rendering.
     */
    @KeepLib
    void setRenderEnabled(boolean enabled);

    /**
     * Maps a touch point on the view to a point on the rendered object. Returns null when the
     * point cannot be mapped.
     */
    @Nullable
    RenderDelegate.Vector3 hitTest(PointF touch);

    /**
     * Sets the auto fit mode.
     *
     * @param autoFitMode the new auto fit mode.
     */
    void setAutoFitMode(@NonNull AutoFitMode autoFitMode);

    /**
     * Set the current zoom.
     *
     * @param zoom the new zoom value.
     */
    void setZoom(float zoom);

    /**
     * Set the current rotation angles.
     *
     * @param x angle along x axis.
     * @param y angle along y axis.
     */
    void setRotation(float x, float y);

    /**
     * Set the current translation factor.
     *
     * @param x x factor.
     * @param y y factor.
     * @param z z factor.
     */
    void setTranslation(float x, float y, float z);

    /**
     * Interpolate the zoom to the given zoom value.
     *
     * @param zoom the new zoom value
     * @param animated set to true for animation while updating zoom.
     */
    void setZoomAnimated(float zoom, boolean animated);

    /**
     * Set the frame to render. A new frame is rendered once a render request has
     * been made.
     *
     * @see #requestRender()
     *
     * @param frameIdx the frame to render
     */
    void setFrame(int frameIdx);

    /**
     * Setting the display/texture size for the view when it has changed.
     *
     * @param width display's width.
     * @param height display's height.
     */
    void setViewSize(int width, int height);

    /**
     * Requests the view to render content.
     *
     * @return response context.
     */
    @KeepLib
    long requestRender();

    /**
     * Retrieves the current view being rendered to.
     *
     * @return the current view being rendered.
     */
    @Nullable
    @KeepLib
    View getView();

    /**
     * Adds the given overlay to be rendered on top of the image.
     *
     * @param overlay the overlay to add
     */
    void addOverlay(Overlay overlay);

    /**
     * Removes the given overlay from being rendered on top of the image.
     *
     * @param overlay the overlay to remove
     */
    void removeOverlay(Overlay overlay);

    /**
     * Resets renderer to initial state.
     */
    @KeepLib
    void reset();

    /**
     * Specify additional configuration options for the renderer.
     *
     * @param renderConfig the required configuration options
     */
    void setRenderConfig(RenderConfig renderConfig);

    /**
     * Retrieves the current surface of the renderer.
     *
     * @return surface instance.
     */
    @NonNull
    GlSurface getGlSurface();

    /**
     * Provide a list of filters to be applied on every frame rendered.
     *
     * @param filters the filters to apply.
     */
    void setFilters(List<ImageFilter<?>> filters);

    /**
     * Returns true if this renderer has the given frame.
     *
     * @param frameIdx the frame to check
     * @return true if the frame is available
     */
    boolean hasFrame(int frameIdx);

    /**
     * Set an optional delegate for the renderer
     *
     * @param delegate the delegate to be used by the renderer
     */
    void setDelegate(@NonNull RenderDelegate delegate);

    /**
     * Adds a callback to be notified for events concerning this class.
     *
     * @param callback the {@link com.beltevik.sdk.core.internal.CompletionListener} to add
     */
    void setCallback(@Nullable CompletionListener callback);


    /**
     * An interface to call back on renderer events.
     *
     *
     */
    interface RenderListener {

        /**
         * Called when the render is started.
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

    /**
     * Returns true if the renderer has been initialized.
     *
     * @return true if the renderer has been initialized
     */
    boolean isInitialized() ;

    /**
     * Waits until the renderer is idle.
     *
     * @throws InterruptedException if interrupted while waiting.
     */
    @KeepLib
    void waitForIdle() throws InterruptedException;
}
