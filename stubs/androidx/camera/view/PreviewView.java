// Stand-in for CameraX's PreviewView: an empty frame whose stream state stays IDLE, because this
// build has no camera to stream from.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class PreviewView extends FrameLayout {
    public enum StreamState { IDLE, STREAMING }

    private final MutableLiveData<StreamState> previewStreamState = new MutableLiveData<>(StreamState.IDLE);
    private LifecycleCameraController controller;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveData<StreamState> getPreviewStreamState() {
        return previewStreamState;
    }

    public LifecycleCameraController getController() {
        return controller;
    }

    public void setController(LifecycleCameraController controller) {
        this.controller = controller;
    }
}
