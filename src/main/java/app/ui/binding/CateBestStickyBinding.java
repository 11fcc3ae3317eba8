/*
 * Binds a ConstraintLayout-rooted layout that contains a single RecyclerView. inflate builds the
 * view from R.layout.vh_cate_best_sticky_view and delegates to bind. bind requires tabRecyclerView
 * to be a descendant of the root and otherwise throws a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class CateBestStickyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView tabRecyclerView;

  public CateBestStickyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView tabRecyclerView) {
    this.rootView = rootView;
    this.tabRecyclerView = tabRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CateBestStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_cate_best_sticky_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CateBestStickyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tabRecyclerView;
      // A view with this ID that is not a RecyclerView fails here with ClassCastException instead
      // of the missing-view error.
      RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      return new CateBestStickyBinding((ConstraintLayout) rootView, tabRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
