/*
 * Builds or wraps the product_tab_mix_title view tree and exposes its LinearLayout root, an arrow
 * image and a title text. inflate produces the tree and passes it to bind. bind fetches the image
 * and then the text by id and fails with a NullPointerException naming the first one it cannot
 * find.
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
 * Binding for product_tab_mix_title.xml: a LinearLayout root and the views its callers read.
 */
public final class ProductTabMixTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView titleText;

  public ProductTabMixTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTabMixTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTabMixTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only through the explicit addView call, and only when
    // attachToParent is true, which assumes a non-null parent.
    View root = inflater.inflate(R.layout.product_tab_mix_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTabMixTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrowView;
      // The lookup result is assigned as an ImageView, so a view with this id of another class
      // fails with ClassCastException instead of reaching the missing-view path.
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The arguments match the constructor's order, and the root must be a LinearLayout for the
      // cast to pass.
      return new ProductTabMixTitleBinding((LinearLayout) rootView, arrowView, titleText);
    }
    // If arrowView is missing, titleText is never searched, and the message carries the arrowView
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
