/*
 * Binds the expandable sub-tab layout: a root container, a fold button and a recycler view of
 * tabs. inflate creates the tree from the layout resource and hands the root to bind. bind looks
 * up the button and then the recycler, and throws an exception naming the first id it cannot find.
 * The rootView and container fields refer to one and the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class SubTabExpandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton foldButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView tabRecyclerView;

  public SubTabExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton foldButton, @NonNull ConstraintLayout container,
      @NonNull RecyclerView tabRecyclerView) {
    this.rootView = rootView;
    this.foldButton = foldButton;
    this.container = container;
    this.tabRecyclerView = tabRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTabExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so that the parent still supplies layout
    // params. Attaching is a separate step, done only on request.
    View root = inflater.inflate(R.layout.vh_sub_tab_expand, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTabExpandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.foldButton;
      AppCompatImageButton foldButton = ViewBindings.findChildViewById(rootView, id);
      if (foldButton == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast from rootView instead of being searched
      // for. A root that is not a ConstraintLayout throws ClassCastException here, after
      // foldButton has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The id is updated before this lookup, so a missing recycler view is reported by its own
      // name and not by foldButton's.
      id = R.id.tabRecyclerView;
      RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as container.
      return new SubTabExpandBinding((ConstraintLayout) rootView, foldButton, container,
          tabRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the first missing id, for
    // example a name ending in "id/tabRecyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
