/*
 * Binds the quick menu grid layout: a ConstraintLayout root holding a RecyclerView, a LinearLayout
 * named scrollView and a plain View named scrollbarView. inflate builds the tree and delegates to
 * bind. bind resolves the three children in order and either returns a binding with every field
 * set or throws a NullPointerException carrying the resource name of the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class QuickMenuGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView quickMenuRecyclerView;

  @NonNull
  public final LinearLayout scrollView;

  /**
   * Declared as plain View, so any view class with this ID satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View scrollbarView;

  public QuickMenuGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView quickMenuRecyclerView, @NonNull LinearLayout scrollView,
      @NonNull View scrollbarView) {
    this.rootView = rootView;
    this.quickMenuRecyclerView = quickMenuRecyclerView;
    this.scrollView = scrollView;
    this.scrollbarView = scrollbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMenuGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_quick_menu_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickMenuGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If several IDs are missing, only the first in this sequence is reported, since the block
      // exits on the first null.
      id = R.id.quickMenuRecyclerView;
      RecyclerView quickMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // A view with this ID that is not a LinearLayout fails at this assignment with
      // ClassCastException.
      LinearLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollbarView;
      View scrollbarView = ViewBindings.findChildViewById(rootView, id);
      if (scrollbarView == null) {
        break missingId;
      }

      return new QuickMenuGridBinding((ConstraintLayout) rootView, quickMenuRecyclerView,
          scrollView, scrollbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
