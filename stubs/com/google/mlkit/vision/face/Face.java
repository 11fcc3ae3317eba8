// Stand-in for ML Kit's face-detection result (com.google.mlkit:face-detection is not served).
// The app only passes faces through; without the detector no Face is ever produced.
package com.google.mlkit.vision.face;

public class Face {
}
