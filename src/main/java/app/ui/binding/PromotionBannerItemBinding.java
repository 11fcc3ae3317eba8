/*
 * Binds a layout whose root is itself the single banner image. inflate creates
 * view_side_menu_promotion_banner_item, and bind casts the root, so rootView and bannerImage are
 * the same ImageView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.renlavel.R;

public final class PromotionBannerItemBinding implements ViewBinding {
    public final ImageView rootView;

    public final ImageView bannerImage;

    public PromotionBannerItemBinding(ImageView rootView,
            ImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static PromotionBannerItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_side_menu_promotion_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PromotionBannerItemBinding bind(View rootView) {
        // No children are searched here, so the only checks are this null test and the cast below.
        // The cast throws ClassCastException when the root is not an ImageView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ImageView bannerImage = (ImageView) rootView;

        return new PromotionBannerItemBinding(bannerImage, bannerImage);
    }
}
