/*
 * Builds an immutable holder for the view_image_event layout. inflate creates the view tree and
 * hands its root to bind. bind finds the single required ImageView below the RelativeLayout root,
 * or throws a NullPointerException naming ivEvent when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ImageEventBinding implements ViewBinding {
    public final ImageView eventImage;

    public final RelativeLayout rootView;

    /**
     * Holds the same RelativeLayout instance as rootView, because bind passes the one cast root to
     * both constructor parameters.
     */
    public final RelativeLayout rootLayout;

    public ImageEventBinding(RelativeLayout rootView2, ImageView eventImage2, RelativeLayout rootLayout2) {
        this.rootView = rootView2;
        this.eventImage = eventImage2;
        this.rootLayout = rootLayout2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ImageEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false makes inflate return the new view rather than parent,
        // which bind needs, while parent still supplies layout params. When attachToRoot is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.view_image_event, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageEventBinding bind(View rootView2) {
        ImageView eventImage2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.ivEvent);
        if (eventImage2 != null) {
            RelativeLayout relativeLayout = (RelativeLayout) rootView2;
            return new ImageEventBinding(relativeLayout, eventImage2, relativeLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.ivEvent)));
    }
}
