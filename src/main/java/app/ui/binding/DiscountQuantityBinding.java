/*
 * Wraps an existing view whose ConstraintLayout root holds one text view found by id; there is no
 * inflate, so callers pass a view created elsewhere.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class DiscountQuantityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView discountQuantityText;

  public DiscountQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExcludeFontPaddingTextView discountQuantityText) {
    this.rootView = rootView;
    this.discountQuantityText = discountQuantityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountQuantityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If the text view is missing, control breaks to the error path with id still set, so the
    // exception names that view's resource.
    missingId: {
      id = R.id.discountQuantityText;
      ExcludeFontPaddingTextView discountQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (discountQuantityText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a ConstraintLayout.
      return new DiscountQuantityBinding((ConstraintLayout) rootView, discountQuantityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
