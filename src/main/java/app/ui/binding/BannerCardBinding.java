/*
 * Gives typed access to the card and image views inside R.layout.vh_banner_96, whose root must be
 * a ConstraintLayout. inflate builds the view tree and hands it to bind. bind can also be called
 * on a root inflated elsewhere. It either returns a binding with both fields non-null or throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class BannerCardBinding implements ViewBinding {

    public final CardView bannerCard;

    public final ImageView bannerImage;

    public final ConstraintLayout rootView;

    public BannerCardBinding(ConstraintLayout rootView, CardView bannerCard, ImageView bannerImage) {
        this.rootView = rootView;
        this.bannerCard = bannerCard;
        this.bannerImage = bannerImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BannerCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false means parent only supplies layout params. The view is
        // attached below when requested, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.vh_banner_96, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BannerCardBinding bind(View rootView) {
        // If the card is missing, the image is never searched and the message names
        // bannerCardView. If the card is found but the image is missing, the message ends in
        // ":id/bannerImageView".
        int id = R.id.bannerCardView;
        CardView bannerCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.bannerCardView);
        if (bannerCard != null) {
            id = R.id.bannerImageView;
            ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bannerImageView);
            if (bannerImage != null) {
                return new BannerCardBinding((ConstraintLayout) rootView, bannerCard, bannerImage);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
