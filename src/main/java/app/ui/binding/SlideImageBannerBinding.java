/*
 * Binds R.layout.vh_slide_image_banner, whose root is itself a ResponsiveImageView, so there are
 * no children to search. inflate creates that view and bind wraps it, storing the same object as
 * both rootView and bannerImage.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class SlideImageBannerBinding implements ViewBinding {
  @NonNull
  public final ResponsiveImageView rootView;

  @NonNull
  public final ResponsiveImageView bannerImage;

  public SlideImageBannerBinding(@NonNull ResponsiveImageView rootView,
      @NonNull ResponsiveImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ResponsiveImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_slide_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideImageBannerBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException tagged rootView before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ResponsiveImageView; both fields then refer
    // to this one view.
    ResponsiveImageView bannerImage = (ResponsiveImageView) rootView;

    return new SlideImageBannerBinding((ResponsiveImageView) rootView, bannerImage);
  }
}
