// Stand-in for ML Kit's face-detection result (com.google.mlkit:face-detection is not served).
// A face holds the outlines the detector found (by FaceContour type) and the head angles. The
// stand-in detector finds no face, so the app receives none in this build.
package com.google.mlkit.vision.face;

import java.util.Collections;
import java.util.List;

public class Face {
    private final List<FaceContour> contours;
    private final float headEulerAngleX;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;

    public Face(List<FaceContour> contours, float headEulerAngleX, float headEulerAngleY, float headEulerAngleZ) {
        this.contours = contours == null ? Collections.emptyList() : contours;
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
    }

    /** The outline of the given FaceContour type, or null when the face has none. */
    public FaceContour getContour(int contourType) {
        for (FaceContour contour : contours) {
            if (contour.getFaceContourType() == contourType) {
                return contour;
            }
        }
        return null;
    }

    public float getHeadEulerAngleX() {
        return headEulerAngleX;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
    }
}
