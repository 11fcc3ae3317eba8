/*
 * Gives typed access to a rolling product banner row under a ConstraintLayout root: a count area
 * with two text views, and a HorizontalRecyclerView for the banner. inflate builds
 * vh_product_infinity_rolling_banner and defers to bind. bind resolves the four ids in field order
 * and builds the binding only when every one is present. The first absent id ends the search and
 * is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.recyclerview.viewholder.HorizontalRecyclerView;

public final class ProductRollingBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countAllText;

  @NonNull
  public final ConstraintLayout countLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final HorizontalRecyclerView rlRollingBanner;

  public ProductRollingBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countAllText, @NonNull ConstraintLayout countLayout,
      @NonNull TextView countText, @NonNull HorizontalRecyclerView rlRollingBanner) {
    this.rootView = rootView;
    this.countAllText = countAllText;
    this.countLayout = countLayout;
    this.countText = countText;
    this.rlRollingBanner = rlRollingBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRollingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the new root, which is what bind needs.
    // Passing parent still lets the root take layout params suited to it.
    View root = inflater.inflate(R.layout.vh_product_infinity_rolling_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRollingBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countAllText;
      TextView countAllText = ViewBindings.findChildViewById(rootView, id);
      if (countAllText == null) {
        break missingId;
      }

      id = R.id.countLayout;
      // countLayout is looked up from the root like the two texts, so finding any of them does not
      // depend on how they are nested inside one another.
      ConstraintLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.rlRollingBanner;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // but another class throws ClassCastException here.
      HorizontalRecyclerView rlRollingBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlRollingBanner == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a non-ConstraintLayout root
      // throws ClassCastException rather than the missing-id error.
      return new ProductRollingBannerBinding((ConstraintLayout) rootView, countAllText, countLayout,
          countText, rlRollingBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
