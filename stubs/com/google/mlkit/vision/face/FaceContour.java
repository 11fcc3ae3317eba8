// Stand-in for ML Kit's FaceContour (com.google.mlkit:face-detection is not served): one outline
// of a detected face, as a type and its points in image coordinates.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;

public class FaceContour {
    public static final int UPPER_LIP_TOP = 1;
    public static final int UPPER_LIP_BOTTOM = 2;
    public static final int LOWER_LIP_TOP = 3;
    public static final int LOWER_LIP_BOTTOM = 4;

    private final int faceContourType;
    private final List<PointF> points;

    public FaceContour(int faceContourType, List<PointF> points) {
        this.faceContourType = faceContourType;
        this.points = points == null ? Collections.emptyList() : points;
    }

    public int getFaceContourType() {
        return faceContourType;
    }

    public List<PointF> getPoints() {
        return points;
    }
}
