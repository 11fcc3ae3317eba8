/*
 * Wraps an existing view whose ConstraintLayout root contains a nested ConstraintLayout found by
 * id; only bind is offered.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutLoading;

  public LoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutLoading) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // The lookup searches beneath rootView and returns null when no view has the id; in that case
    // the id's resource name goes into the exception.
    ConstraintLayout layoutLoading = ViewBindings.findChildViewById(rootView, R.id.layoutLoading);
    if (layoutLoading == null) {
      String missingId = rootView.getResources().getResourceName(R.id.layoutLoading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException if the passed view is not a ConstraintLayout.
    return new LoadingLayoutBinding((ConstraintLayout) rootView, layoutLoading);
  }
}
