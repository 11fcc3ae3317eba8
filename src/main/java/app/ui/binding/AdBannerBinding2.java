/*
 * Holds direct references to the child views of an inflated layout whose root is a
 * ConstraintLayout, so callers can reach its text and image views without repeated lookups. Only
 * bind is offered, so the caller must inflate the layout and pass its root in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class AdBannerBinding2 implements ViewBinding {
    public final ImageView bannerImage;
    public final TextView itemAdIcon;
    public final ConstraintLayout root;

    public AdBannerBinding2(ConstraintLayout constraintLayout, TextView textView, ImageView imageView) {
        this.root = constraintLayout;
        this.itemAdIcon = textView;
        this.bannerImage = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static AdBannerBinding2 bind(View view) {
        // i always holds the id being looked up, so when a lookup returns null the exception names
        // the first missing view. For example, if adIcon is found but bannerImage is not, the
        // message names bannerImage.
        int i = R.id.adIcon;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.adIcon);
        if (textView != null) {
            i = R.id.bannerImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.bannerImage);
            if (imageView != null) {
                return new AdBannerBinding2((ConstraintLayout) view, textView, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
