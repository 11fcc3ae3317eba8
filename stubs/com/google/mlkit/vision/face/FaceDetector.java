// Stand-in for ML Kit's FaceDetector (com.google.mlkit:face-detection is not served). This build
// has no detection model: every image completes with an empty face list, and a closed detector
// fails the task.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

public class FaceDetector implements AutoCloseable {
    private final FaceDetectorOptions options;
    private boolean closed;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("The face detector is closed"));
        }
        return Tasks.forResult(Collections.<Face>emptyList());
    }

    @Override
    public void close() {
        closed = true;
    }
}
