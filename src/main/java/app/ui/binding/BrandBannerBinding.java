/*
 * Wraps the banner layout's view tree in an object that holds typed references to its root and to
 * its one image child. inflate builds the views from the layout resource and passes the root to
 * bind. bind finds the child by id, then either builds the binding or throws an exception that
 * names the id it could not find. The rootView and container fields both hold the same root
 * object.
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

public final class BrandBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrandBanner;

  @NonNull
  public final ConstraintLayout container;

  public BrandBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBrandBanner, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.ivBrandBanner = ivBrandBanner;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params,
    // while adding the view stays a separate, optional step.
    View root = inflater.inflate(R.layout.view_brand_banner, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBrandBanner;
      ImageView ivBrandBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandBanner == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast from rootView rather than searched for
      // among the children. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new BrandBannerBinding((ConstraintLayout) rootView, ivBrandBanner, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name has the form "package:type/entry", so the message ends with the missing
    // view's id entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
