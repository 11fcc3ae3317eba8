/*
 * Read-only view of the settings a subcomposed image was drawn with and of the painter loading it,
 * given to its content. As a BoxScope, that content can also place children with box alignment.
 */
package app.compose.image;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

public interface SubcomposeAsyncImageScope extends BoxScope {
    Alignment getAlignment();

    float getAlpha();

    boolean getClipToBounds();

    ColorFilter getColorFilter();

    ContentScale getContentScale();

    String getContentDescription();

    AsyncImagePainter getPainter();
}
