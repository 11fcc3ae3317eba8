/*
 * Static helpers for side-menu views: bindImage sets an image's description and loads the image
 * through ImageLoader with FILL scaling, and openWebView hands a link to Mover as a WEBVIEW
 * landing. Those two forward unchanged to bindImageWithDescription and launchWebView.
 */
package app.sidemenu;

import android.content.Context;
import android.widget.ImageView;

import app.util2.ImageLoader;

import com.renlavel.on.mover.Mover;

import image.ImageScaleType;

import link.LinkType;

public abstract class ViewUtils {

    public static final void bindImage(ImageView view, String thumbnailUrl, String altText) {
        bindImageWithDescription(view, thumbnailUrl, altText);
    }

    public static final void openWebView(Context context, String link) {
        launchWebView(context, link);
    }

    public static final void bindImageWithDescription(ImageView view, String imageUrl, String description) {
        // Set before the URL check, so a null or empty URL still updates the description but
        // leaves the view's current image as it is.
        view.setContentDescription(description);
        if (imageUrl == null || imageUrl.length() == 0) {
            return;
        }
        ImageLoader.INSTANCE.loadImage(view, imageUrl, ImageScaleType.FILL, null, null, java.util.Collections.emptyList());
    }

    public static final void launchWebView(Context context, String link) {
        if (link == null || link.length() <= 0) {
            return;
        }
        Mover mover = Mover.INSTANCE;
        Mover.Params params = new Mover.Params(context, LinkType.WEBVIEW);
        params.setWebUrl(link);
        mover.openLanding(params);
    }
}
