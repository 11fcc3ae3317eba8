/*
 * Binds a ConstraintLayout-rooted row to three text views found by id, and exposes them and the
 * root as final fields. inflate builds the layout without attaching it inside the inflater,
 * optionally adds it to the parent, then defers to bind, which either returns a fully populated
 * binding or throws.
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
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class ProductAdditionalTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root once and passes it for
   * both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CharWrapTextView optionName;

  @NonNull
  public final TextView optionPrice;

  @NonNull
  public final TextView stockQuantity;

  public ProductAdditionalTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull CharWrapTextView optionName,
      @NonNull TextView optionPrice, @NonNull TextView stockQuantity) {
    this.rootView = rootView;
    this.layout = layout;
    this.optionName = optionName;
    this.optionPrice = optionPrice;
    this.stockQuantity = stockQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAdditionalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params, while attaching is left to the next step, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_pd_additional_product_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAdditionalTextBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-view error.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // id holds the first view that could not be found, for the error message
    int id;
    // Stops at the first absent view, and id then holds its resource id; for a missing stock
    // quantity view the message names textViewOfStockQuantity.
    missingId: {
      id = R.id.textViewOfOptionName;
      CharWrapTextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      id = R.id.textViewOfOptionPrice;
      TextView optionPrice = ViewBindings.findChildViewById(rootView, id);
      if (optionPrice == null) {
        break missingId;
      }

      id = R.id.textViewOfStockQuantity;
      TextView stockQuantity = ViewBindings.findChildViewById(rootView, id);
      if (stockQuantity == null) {
        break missingId;
      }

      return new ProductAdditionalTextBinding((ConstraintLayout) rootView, layout, optionName,
          optionPrice, stockQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
