/*
 * Binds a layout rooted at a LinearLayout that holds a ResponsiveImageView and a ViewStub, and
 * exposes the root a second time as llItemContainer. inflate loads the layout and passes its root
 * to bind. bind checks the image first and the stub second, then throws a NullPointerException
 * naming the first id not found, or returns a binding with all three references set.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class VhImageProductCombinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ResponsiveImageView ivImageProduct;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final ViewStub stubImageProduct;

  private VhImageProductCombinationBinding(@NonNull LinearLayout rootView,
      @NonNull ResponsiveImageView ivImageProduct, @NonNull LinearLayout llItemContainer,
      @NonNull ViewStub stubImageProduct) {
    this.rootView = rootView;
    this.ivImageProduct = ivImageProduct;
    this.llItemContainer = llItemContainer;
    this.stubImageProduct = stubImageProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhImageProductCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImageProductCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_image_product_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImageProductCombinationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImageProduct;
      ResponsiveImageView ivImageProduct = rootView.findViewById(id);
      if (ivImageProduct == null) {
        break missingId;
      }

      // The root layout itself is also exposed as llItemContainer.
      LinearLayout llItemContainer = (LinearLayout) rootView;

      // A ViewStub removes itself from the tree once inflated, so this lookup finds it only on a
      // root whose stub has not yet been inflated; the stored reference is the stub itself, not
      // its inflated content.
      id = R.id.stubImageProduct;
      ViewStub stubImageProduct = rootView.findViewById(id);
      if (stubImageProduct == null) {
        break missingId;
      }

      return new VhImageProductCombinationBinding((LinearLayout) rootView, ivImageProduct,
          llItemContainer, stubImageProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
