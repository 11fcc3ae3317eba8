/*
 * Wraps an existing view tree whose ConstraintLayout root holds a RecyclerView, a LinearLayout
 * named scrollView and a View named scrollbarView. Only bind exists, so the caller supplies the
 * view. bind resolves the three children in order and throws a NullPointerException naming the
 * first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class RecyclerScrollBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final View scrollbarView;

  public RecyclerScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout scrollView,
      @NonNull View scrollbarView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.scrollbarView = scrollbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The argument is typed View, not ConstraintLayout. A wrong root type surfaces at the cast
   * during construction, after all three lookups have passed.
   */
  @NonNull
  public static RecyclerScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LinearLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollbarView;
      View scrollbarView = ViewBindings.findChildViewById(rootView, id);
      if (scrollbarView == null) {
        break missingId;
      }

      return new RecyclerScrollBinding((ConstraintLayout) rootView, recyclerView, scrollView,
          scrollbarView);
    }
    // If getResourceName cannot resolve the ID, it throws its own exception and this
    // NullPointerException is not reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
