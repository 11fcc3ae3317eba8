/*
 * Gives typed access to the brand image layout, a LinearLayout root with a brand text and a brand
 * image; bind requires both ids and throws naming brandText first if both are missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for brand_image.xml: a LinearLayout root and the views its callers read.
 */
public final class BrandImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final ImageView ivBrand;

  public BrandImageBinding(@NonNull LinearLayout rootView, @NonNull TextView brandText,
      @NonNull ImageView ivBrand) {
    this.rootView = rootView;
    this.brandText = brandText;
    this.ivBrand = ivBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it through addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.brand_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.brandText;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.ivBrand;
      // Reached only when brandText was found, so the absence of ivBrand is reported only in that
      // case.
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // missing-id message.
      return new BrandImageBinding((LinearLayout) rootView, brandText, ivBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
