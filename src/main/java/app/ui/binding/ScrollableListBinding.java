/*
 * Binds a list layout whose ConstraintLayout root holds a RecyclerView, a guide container, a
 * LinearLayout and a scrollbar view. bind is the only factory here; it takes an already inflated
 * root and resolves the four children by id in order. It then builds the binding or throws naming
 * the first missing id.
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

public final class ScrollableListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the child with id contentsGuideLine.
   */
  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from the id scrollView; the lookup result is assigned as a LinearLayout, so that element
   * has to be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final View scrollbar;

  public ScrollableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout guideLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout scrollLayout, @NonNull View scrollbar) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.recyclerView = recyclerView;
    this.scrollLayout = scrollLayout;
    this.scrollbar = scrollbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableListBinding bind(@NonNull View rootView) {
    int id;
    // Order is contentsGuideLine, recyclerView, scrollView, scrollbarView; a break keeps id at the
    // first one not found.
    missingId: {
      id = R.id.contentsGuideLine;
      ConstraintLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.scrollbarView;
      View scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      return new ScrollableListBinding((ConstraintLayout) rootView, guideLayout, recyclerView,
          scrollLayout, scrollbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
