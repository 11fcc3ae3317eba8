// Stand-in for ZBar's ImageScanner: decodes the frame's greyscale plane with ZXing (served as
// com.google.zxing:core) instead of ZBar's native decoder.
package net.sourceforge.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

public class ImageScanner {
    private final MultiFormatReader reader = new MultiFormatReader();
    private SymbolSet results = new SymbolSet(Collections.emptyList());

    /** ZXing has no scan density setting; the whole frame is always scanned. */
    public void setConfig(int symbology, int config, int value) {
    }

    /** Returns the number of barcodes found (0 or 1); a frame without data has none. */
    public int scanImage(Image image) {
        results = new SymbolSet(Collections.emptyList());
        if (image == null || image.data == null || image.data.length < image.width * image.height) return 0;
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                image.data, image.width, image.height, 0, 0, image.width, image.height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            results = new SymbolSet(Collections.singletonList(new Symbol(result.getText())));
            return 1;
        } catch (NotFoundException e) {
            return 0;
        } finally {
            reader.reset();
        }
    }

    public SymbolSet getResults() {
        return results;
    }
}
