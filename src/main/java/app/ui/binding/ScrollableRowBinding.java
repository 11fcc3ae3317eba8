/*
 * Binds the vh_qmu_n02 row layout: two LinearLayouts, llAbove and llBelow, and a
 * HorizontalScrollView under a ConstraintLayout root. inflate builds the tree and calls bind. bind
 * resolves the three ids in order and returns a binding only when all are present, otherwise
 * throwing a NullPointerException with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ScrollableRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAbove;

  @NonNull
  public final LinearLayout llBelow;

  @NonNull
  public final HorizontalScrollView svContainer;

  public ScrollableRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llAbove,
      @NonNull LinearLayout llBelow, @NonNull HorizontalScrollView svContainer) {
    this.rootView = rootView;
    this.llAbove = llAbove;
    this.llBelow = llBelow;
    this.svContainer = svContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent while
    // still returning the root itself. Attaching then happens only if attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_qmu_n02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llAbove;
      LinearLayout llAbove = ViewBindings.findChildViewById(rootView, id);
      if (llAbove == null) {
        break missingId;
      }

      id = R.id.llBelow;
      LinearLayout llBelow = ViewBindings.findChildViewById(rootView, id);
      if (llBelow == null) {
        break missingId;
      }

      id = R.id.svContainer;
      // All three lookups start from the root, so svContainer is found whether or not the two
      // LinearLayouts sit inside it.
      HorizontalScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child was found.
      return new ScrollableRowBinding((ConstraintLayout) rootView, llAbove, llBelow, svContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
