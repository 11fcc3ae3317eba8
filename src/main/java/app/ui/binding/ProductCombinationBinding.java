/*
 * Binds vh_product_combination: an image, a RecyclerView and two text views found by id, plus a
 * container field that is the root layout itself. bind runs the lookups in order, takes container
 * from rootView without searching, and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ProductCombinationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ResponsiveImageView ivProductComb;

  @NonNull
  public final RecyclerView productRecyclerView;

  /**
   * Always the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ExcludeFontPaddingTextView tvMainProductComb;

  @NonNull
  public final ExcludeFontPaddingTextView tvSubProductComb;

  public ProductCombinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResponsiveImageView ivProductComb, @NonNull RecyclerView productRecyclerView,
      @NonNull ConstraintLayout container,
      @NonNull ExcludeFontPaddingTextView tvMainProductComb,
      @NonNull ExcludeFontPaddingTextView tvSubProductComb) {
    this.rootView = rootView;
    this.ivProductComb = ivProductComb;
    this.productRecyclerView = productRecyclerView;
    this.container = container;
    this.tvMainProductComb = tvMainProductComb;
    this.tvSubProductComb = tvSubProductComb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.vh_product_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCombinationBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivProductComb;
      // ResponsiveImageView is the cast target, so a different view class under this id throws
      // ClassCastException at this assignment.
      ResponsiveImageView ivProductComb = ViewBindings.findChildViewById(rootView, id);
      if (ivProductComb == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      // The root layout doubles as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // container is taken from rootView without an id, so it can never trigger the missing-id
      // path. A root that is not a ConstraintLayout fails at that cast with ClassCastException,
      // before tvMainProductComb is looked up.
      id = R.id.tvMainProductComb;
      ExcludeFontPaddingTextView tvMainProductComb = ViewBindings.findChildViewById(rootView, id);
      if (tvMainProductComb == null) {
        break missingId;
      }

      id = R.id.tvSubProductComb;
      ExcludeFontPaddingTextView tvSubProductComb = ViewBindings.findChildViewById(rootView, id);
      if (tvSubProductComb == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new ProductCombinationBinding((ConstraintLayout) rootView, ivProductComb,
          productRecyclerView, container, tvMainProductComb, tvSubProductComb);
    }
    // If only tvSubProductComb is missing, id still holds its value here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
