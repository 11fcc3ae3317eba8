/*
 * Binds an already inflated view tree with a ConstraintLayout root holding a
 * HorizontalRecyclerView, a LinearLayout and a plain View. With no inflate method, callers pass
 * the root to bind themselves. bind resolves the three children in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.recyclerview.viewholder.HorizontalRecyclerView;

public final class ScrollableRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HorizontalRecyclerView recyclerView;

  /**
   * Typed LinearLayout, so the layout must place a LinearLayout or subclass under this id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout scrollView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View scrollbarView;

  public ScrollableRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalRecyclerView recyclerView, @NonNull LinearLayout scrollView,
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

  @NonNull
  public static ScrollableRecyclerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      HorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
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

      // Requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ScrollableRecyclerBinding((ConstraintLayout) rootView, recyclerView, scrollView,
          scrollbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
