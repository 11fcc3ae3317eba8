/*
 * Binds a ConstraintLayout root holding a FlexibleFlagsView, an image view and three text views
 * into final fields. inflate builds the tree unattached, adds it to parent only on request and
 * calls bind. bind resolves the five children in field order, reuses the root itself as container,
 * and throws a NullPointerException naming the first absent id.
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
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ProductCombinationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexibleFlagsView extraFlagsView;

  @NonNull
  public final ImageView ivProductCombList;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ExcludeFontPaddingTextView tvLabelRentalPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvPriceProductCombList;

  @NonNull
  public final CharWrapTextView tvProductCombList;

  public ProductCombinationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexibleFlagsView extraFlagsView, @NonNull ImageView ivProductCombList,
      @NonNull ConstraintLayout container, @NonNull ExcludeFontPaddingTextView tvLabelRentalPrice,
      @NonNull ExcludeFontPaddingTextView tvPriceProductCombList,
      @NonNull CharWrapTextView tvProductCombList) {
    this.rootView = rootView;
    this.extraFlagsView = extraFlagsView;
    this.ivProductCombList = ivProductCombList;
    this.container = container;
    this.tvLabelRentalPrice = tvLabelRentalPrice;
    this.tvPriceProductCombList = tvPriceProductCombList;
    this.tvProductCombList = tvProductCombList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCombinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attach means the root gets parent layout
    // params, while the addView below stays the only attach point.
    View root = inflater.inflate(R.layout.vh_product_combination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCombinationItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Looked up first, so its absence is reported even when later children are missing too.
      id = R.id.extraFlagsView;
      FlexibleFlagsView extraFlagsView = ViewBindings.findChildViewById(rootView, id);
      if (extraFlagsView == null) {
        break missingId;
      }

      id = R.id.ivProductCombList;
      ImageView ivProductCombList = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCombList == null) {
        break missingId;
      }

      // Not a lookup: container is the root cast again, so bind never fails on it and here it is
      // always the same object as rootView.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvLabelRentalPrice;
      // If both price text views are missing, tvLabelRentalPrice is the one reported because it is
      // checked first.
      ExcludeFontPaddingTextView tvLabelRentalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRentalPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceProductCombList;
      ExcludeFontPaddingTextView tvPriceProductCombList = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceProductCombList == null) {
        break missingId;
      }

      id = R.id.tvProductCombList;
      CharWrapTextView tvProductCombList = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCombList == null) {
        break missingId;
      }

      // The constructor stores each view as given; the ConstraintLayout cast throws
      // ClassCastException for a root of another type.
      return new ProductCombinationItemBinding((ConstraintLayout) rootView, extraFlagsView,
          ivProductCombList, container, tvLabelRentalPrice, tvPriceProductCombList,
          tvProductCombList);
    }
    // id holds whichever constant was assigned just before the break, e.g. tvProductCombList when
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
