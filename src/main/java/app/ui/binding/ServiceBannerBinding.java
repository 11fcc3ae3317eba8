/*
 * Binds the vh_pd_service_banner layout, a ConstraintLayout root holding one ImageView under
 * bannerImageView. inflate creates the tree and attaches it only if asked. bind then looks up the
 * image and throws a NullPointerException naming that id when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ServiceBannerBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView bannerImageView;

    public ServiceBannerBinding(ConstraintLayout root, ImageView bannerImageView) {
        this.root = root;
        this.bannerImageView = bannerImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ServiceBannerBinding bind(View view) {
        ImageView bannerImageView = ViewBindings.findChildViewById(view, R.id.bannerImageView);

        if (bannerImageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.bannerImageView)));
        }

        // The root cast comes after the lookup, so a root that is not a ConstraintLayout raises
        // ClassCastException only once the image has been found.
        return new ServiceBannerBinding((ConstraintLayout) view, bannerImageView);
    }

    public static ServiceBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vh_pd_service_banner, parent, false);
        // parent must be non-null on this branch.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
