/*
 * Fills in default arguments for an async image painter, reads the image loader from the
 * composition, and passes everything to the painter function that takes the loader. The defaults
 * bitmask picks which arguments take their defaults. The changed flags are repacked because the
 * inner call adds the image loader as its second parameter, which moves every later argument one
 * position along.
 */
package app.compose.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import coil.ImageLoader;

import kotlin.jvm.functions.Function1;

public abstract class AsyncImagePainterKt {
    public static final AsyncImagePainter rememberAsyncImagePainter(Object model, Painter placeholder, Painter error, Painter fallback, Function1 onLoading, Function1 onSuccess, Function1 onError, ContentScale contentScale, int filterQuality, EqualityDelegate transform, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(1445305568);
        // Each bit of defaults marks a parameter left at its default value.
        Painter placeholderPainter = (defaults & 2) != 0 ? null : placeholder;
        Painter errorPainter = (defaults & 4) != 0 ? null : error;
        // Fallback defaults to the error painter already resolved, not to null. With defaults 8 it
        // takes the error painter passed in; with defaults 12 both are null.
        Painter fallbackPainter = (defaults & 8) != 0 ? errorPainter : fallback;
        Function1 loadingCallback = (defaults & 16) != 0 ? null : onLoading;
        Function1 successCallback = (defaults & 32) != 0 ? null : onSuccess;
        Function1 errorCallback = (defaults & 64) != 0 ? null : onError;
        ContentScale scale = (defaults & 128) != 0 ? ContentScale.Companion.getFit() : contentScale;
        int quality = (defaults & 256) != 0 ? DrawScope.Companion.getDefaultFilterQuality_f_v9h1I() : filterQuality;
        EqualityDelegate delegate = (defaults & 512) != 0 ? EqualityDelegateKt.getDefaultModelEqualityDelegate() : transform;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1445305568, changed, -1, "coil.compose.rememberAsyncImagePainter (SingletonAsyncImagePainter.kt:59)");
        }
        ImageLoader imageLoader = ImageLoaderCompositionLocal.getCurrent(LocalImageLoaderKt.getLocalImageLoader(), composer, 6);
        // Shifting left by 3 moves each 3-bit flag group up one group, matching the one-position
        // move of every argument after model.
        int shifted = changed << 3;

        // Mask 458752 is 7 << 16, which takes bits 13-15 of changed. Bits 28-30 of changed no
        // longer fit after the shift, so (changed >> 27) & 14 moves them into bits 1-3 of the
        // second flags word.
        AsyncImagePainter asyncImagePainter = AsyncImagePainterLoaderKt.rememberAsyncImagePainter(model, imageLoader, placeholderPainter, errorPainter, fallbackPainter, loadingCallback, successCallback, errorCallback, scale, quality, delegate, composer, (458752 & shifted) | 37448 | (shifted & 3670016) | (shifted & 29360128) | (shifted & 234881024) | (shifted & 1879048192), (changed >> 27) & 14, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Ends the group opened at the top; the start and end calls must stay paired on every
        // path.
        composer.endReplaceableGroup();
        return asyncImagePainter;
    }
}
