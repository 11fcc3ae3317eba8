/*
 * Fills in default arguments for a subcomposed async image, reads the current image loader from
 * the composition, and passes everything to the version that takes the loader directly. The loader
 * goes in as the third argument, so the flags for modifier and every later argument move up one
 * 3-bit group. The last groups spill into the second flags word. The replaceable group must open
 * before and close after all of this.
 */
package app.compose.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.ContentScale;

import coil.ImageLoader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class SubcomposeAsyncImageKt {
    public static final void SubcomposeAsyncImage(Object model, String contentDescription, Modifier modifier, Function1 stateTransform, Function1 onState, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean clipToBounds, EqualityDelegate transform, Function3 content, Composer composer, int changed, int changed1, int defaults) {
        composer.startReplaceableGroup(241832818);
        // Each bit of defaults marks a parameter left at its default value.
        Modifier resolvedModifier = (defaults & 4) != 0 ? Modifier.Companion : modifier;
        Function1 resolvedTransform = (defaults & 8) != 0 ? AsyncImagePainter.Companion.getDefaultTransform() : stateTransform;
        Function1 stateCallback = (defaults & 16) != 0 ? null : onState;
        Alignment center = (defaults & 32) != 0 ? Alignment.Companion.getCenter() : alignment;
        ContentScale scale = (defaults & 64) != 0 ? ContentScale.Companion.getFit() : contentScale;
        float resolvedAlpha = (defaults & 128) != 0 ? 1.0f : alpha;
        ColorFilter filter = (defaults & 256) != 0 ? null : colorFilter;
        int quality = (defaults & 512) != 0 ? DrawScope.Companion.getDefaultFilterQuality_f_v9h1I() : filterQuality;
        // Unset alpha means fully opaque (1.0f), and clipping is on unless turned off.
        boolean clip = (defaults & 1024) != 0 ? true : clipToBounds;
        EqualityDelegate delegate = (defaults & 2048) != 0 ? EqualityDelegateKt.getDefaultModelEqualityDelegate() : transform;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(241832818, changed, changed1, "coil.compose.SubcomposeAsyncImage (SingletonSubcomposeAsyncImage.kt:166)");
        }
        ImageLoader imageLoader = ImageLoaderCompositionLocal.getCurrent(LocalImageLoaderKt.getLocalImageLoader(), composer, 6);
        int shifted = changed << 3;
        // changed1 carries the flags for clipToBounds, transform and content. Shifting by 3 puts
        // them in groups 1-3 of the second word. That leaves group 0 free for filterQuality's
        // flags, which come from bits 28-30 of changed.
        int shifted1 = changed1 << 3;
        // contentDescription keeps its position, so its bits (mask 112) pass through unshifted.
        // Masks such as 7168 (7 << 10) take the shifted bits 7-9 of changed for modifier, and so
        // on up to 1879048192.
        SubcomposeAsyncImageLoaderKt.SubcomposeAsyncImage(model, contentDescription, imageLoader, resolvedModifier, resolvedTransform, stateCallback, center, scale, resolvedAlpha, filter, quality, clip, delegate, content, composer, (changed & 112) | 520 | (shifted & 7168) | (shifted & 57344) | (shifted & 458752) | (shifted & 3670016) | (shifted & 29360128) | (shifted & 234881024) | (shifted & 1879048192), (shifted1 & 896) | ((changed >> 27) & 14) | (shifted1 & 112) | (shifted1 & 7168), 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
    }
}
