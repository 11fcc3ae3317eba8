/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout, so callers
 * look the views up by id only once, inside bind. bind checks three child ids in a fixed order.
 * When all three are found, it builds the instance with the root passed twice, as both rootView
 * and dealcretContainer, so those two fields refer to one object. The class has no inflate method,
 * so callers must inflate the layout themselves and hand its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class DealcretBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dealcretImageView;

  @NonNull
  public final ConstraintLayout dealcretContainer;

  @NonNull
  public final ExcludeFontPaddingTextView dealcretNudgingTextView;

  @NonNull
  public final ImageView fingerImageView;

  public DealcretBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dealcretImageView,
      @NonNull ConstraintLayout dealcretContainer,
      @NonNull ExcludeFontPaddingTextView dealcretNudgingTextView,
      @NonNull ImageView fingerImageView) {
    this.rootView = rootView;
    this.dealcretImageView = dealcretImageView;
    this.dealcretContainer = dealcretContainer;
    this.dealcretNudgingTextView = dealcretNudgingTextView;
    this.fingerImageView = fingerImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealcretBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id is assigned
    // before every lookup, so on a break it holds the id that failed, and the message names
    // exactly that view.
    missingId: {
      id = R.id.dealcretImageView;
      ImageView dealcretImageView = ViewBindings.findChildViewById(rootView, id);
      if (dealcretImageView == null) {
        break missingId;
      }

      // The root view itself serves as the container
      ConstraintLayout dealcretContainer = (ConstraintLayout) rootView;

      // The root cast above runs after the image view is found but before the text view and finger
      // image are checked. A root that is not a ConstraintLayout therefore fails with
      // ClassCastException rather than with the missing-id message.
      id = R.id.dealcretNudgingTextView;
      ExcludeFontPaddingTextView dealcretNudgingTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealcretNudgingTextView == null) {
        break missingId;
      }

      id = R.id.fingerImageView;
      ImageView fingerImageView = ViewBindings.findChildViewById(rootView, id);
      if (fingerImageView == null) {
        break missingId;
      }

      return new DealcretBinding(dealcretContainer, dealcretImageView, dealcretContainer,
          dealcretNudgingTextView, fingerImageView);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
