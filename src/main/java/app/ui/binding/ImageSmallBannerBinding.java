/*
 * Gives typed access to the single banner image inside the view_image_small_banner layout, whose
 * root is a ConstraintLayout. inflate creates the layout unattached, adds it to the parent when
 * asked, and passes it to bind. bind throws a NullPointerException naming the id if the image is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ImageSmallBannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageInBanner;

    public ImageSmallBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageInBanner) {
        this.rootView = rootView;
        this.imageInBanner = imageInBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageSmallBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value as the layout root. Attaching happens below, and
        // only with a non-null parent.
        View root = inflater.inflate(R.layout.view_image_small_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSmallBannerBinding bind(@NonNull View rootView) {
        int id = R.id.imageInBanner;
        ImageView imageInBanner = ViewBindings.findChildViewById(rootView, id);
        if (imageInBanner == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        return new ImageSmallBannerBinding((ConstraintLayout) rootView, imageInBanner);
    }
}
