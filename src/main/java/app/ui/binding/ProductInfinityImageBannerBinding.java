/*
 * Gives typed access to the image view and three text views of
 * R.layout.vh_product_infinity_image_banner, whose root is a ConstraintLayout. inflate builds the
 * layout, adds it to a parent only on request, and passes its root to bind. bind finds the four
 * children in order and throws with the first missing id's resource name if any lookup returns
 * null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ProductInfinityImageBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBannerImage;
    @NonNull
    public final TextView tvAdFlag;
    @NonNull
    public final TextView tvBannerMainTitle;
    @NonNull
    public final TextView tvBannerSubTitle;

    public ProductInfinityImageBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBannerImage, @NonNull TextView tvAdFlag, @NonNull TextView tvBannerMainTitle, @NonNull TextView tvBannerSubTitle) {
        this.rootView = rootView;
        this.ivBannerImage = ivBannerImage;
        this.tvAdFlag = tvAdFlag;
        this.tvBannerMainTitle = tvBannerMainTitle;
        this.tvBannerSubTitle = tvBannerSubTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflation always uses attachToRoot false so the returned view is the layout root; it is
     * added to viewGroup only when attachToParent is true, and then viewGroup must be non-null.
     */
    @NonNull
    public static ProductInfinityImageBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.vh_product_infinity_image_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductInfinityImageBannerBinding bind(@NonNull View view) {
        // Holds the id of the lookup that failed; the first lookup uses R.id.ivBannerImage
        // directly, so the else branch sets i for that case.
        int i;
        ImageView ivBannerImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBannerImage);
        if (ivBannerImage != null) {
            i = R.id.tvAdFlag;
            TextView tvAdFlag = (TextView) ViewBindings.findChildViewById(view, i);
            if (tvAdFlag != null) {
                i = R.id.tvBannerMainTitle;
                TextView tvBannerMainTitle = (TextView) ViewBindings.findChildViewById(view, i);
                if (tvBannerMainTitle != null) {
                    i = R.id.tvBannerSubTitle;
                    TextView tvBannerSubTitle = (TextView) ViewBindings.findChildViewById(view, i);
                    if (tvBannerSubTitle != null) {
                        // The root is cast only after all four children are found.
                        return new ProductInfinityImageBannerBinding((ConstraintLayout) view, ivBannerImage, tvAdFlag, tvBannerMainTitle, tvBannerSubTitle);
                    }
                }
            }
        } else {
            // Example: a layout without ivBannerImage reaches here at once, and the message names
            // that id; the three text views are never searched.
            i = R.id.ivBannerImage;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
