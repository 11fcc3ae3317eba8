/*
 * Binds R.layout.vh_promotion_multiple_type_image_item, a ConstraintLayout root with one required
 * image child. inflate builds and optionally attaches the layout, then passes the root to bind.
 * bind looks up bannerView and, if found, builds the binding with the root cast to
 * ConstraintLayout for both rootView and container; otherwise it throws naming the missing id.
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

public final class PromotionMultipleTypeImageItemBinding implements ViewBinding {
    @NonNull
    public final ImageView bannerView;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout container;

    public PromotionMultipleTypeImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerView, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, because addView is called on it.
     */
    @NonNull
    public static PromotionMultipleTypeImageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.vh_promotion_multiple_type_image_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromotionMultipleTypeImageItemBinding bind(@NonNull View view) {
        ImageView bannerView = (ImageView) ViewBindings.findChildViewById(view, R.id.bannerView);
        if (bannerView != null) {
            // The root is cast twice, once per parameter; a root that is not a ConstraintLayout
            // fails with ClassCastException here.
            return new PromotionMultipleTypeImageItemBinding((ConstraintLayout) view, bannerView, (ConstraintLayout) view);
        }
        // Only one id is required, so the message always names bannerView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.bannerView)));
    }
}
