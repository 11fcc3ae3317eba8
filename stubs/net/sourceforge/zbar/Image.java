// Stand-in for ZBar's Image: a greyscale ("Y800") camera frame; for NV21 preview data the first
// width*height bytes are that plane.
package net.sourceforge.zbar;

public class Image {
    final int width;
    final int height;
    final String format;
    byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
