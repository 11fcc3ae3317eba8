// Stand-in for the 360 viewer SDK's FyuseView: keeps the loaded id, the input switches and the
// perspective (0..1); it renders nothing, since the viewer engine is not in this build.
package com.beltevik.sdk.viewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FyuseView extends FrameLayout {
    private String fyuseId;
    private boolean fullResolution;
    private boolean gestureEnabled = true;
    private boolean motionEnabled = true;
    private float perspective;

    public FyuseView(Context context) {
        super(context);
    }

    public FyuseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableGesture(boolean enabled) {
        gestureEnabled = enabled;
    }

    public void enableMotion(boolean enabled) {
        motionEnabled = enabled;
    }

    public float getCurrentPerspective() {
        return perspective;
    }

    public void setPerspective(float perspective) {
        this.perspective = Math.max(0f, Math.min(1f, perspective));
    }

    public void setContent(String fyuseId, boolean fullResolution) {
        this.fyuseId = fyuseId;
        this.fullResolution = fullResolution;
        this.perspective = 0f;
    }

    public String getFyuseId() {
        return fyuseId;
    }
}
