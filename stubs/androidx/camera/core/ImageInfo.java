// Stand-in for CameraX's ImageInfo: what the camera tells about a frame besides its pixels.
package androidx.camera.core;

public interface ImageInfo {
    /** Degrees to turn the frame clockwise to make it upright (0, 90, 180 or 270). */
    int getRotationDegrees();
}
