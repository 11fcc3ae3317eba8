package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * A view binding class for a more-button layout.
 * <p>
 * This class provides direct access to the views within the layout, eliminating the need for {@link View#findViewById(int)}
 * calls and offering type-safe view references.
 */
public final class MoreButtonBinding2 implements ViewBinding {
  /**
   * This class has no inflate method, so callers inflate the layout themselves and pass its root
   * to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView moreBtnIconTextView;

  @NonNull
  public final ConstraintLayout container;

  public MoreButtonBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreBtnIconTextView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.moreBtnIconTextView = moreBtnIconTextView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the given View to a new {@link MoreButtonBinding2} instance.
   *
   * @param rootView The root view of the inflated layout.
   * @return A new instance of this binding class.
   * @throws NullPointerException if the `moreBtnIconTextView` view is not found.
   */
  @NonNull
  public static MoreButtonBinding2 bind(@NonNull View rootView) {
    int id;
    // Only one child is looked up, so a missing moreBtnIconTextView is the only way to reach the
    // exception below.
    missingId: {
      id = R.id.moreBtnIconTextView;
      TextView moreBtnIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreBtnIconTextView == null) {
        break missingId;
      }

      // container is the root view itself, so container and rootView always refer to the same
      // object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new MoreButtonBinding2((ConstraintLayout) rootView, moreBtnIconTextView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
