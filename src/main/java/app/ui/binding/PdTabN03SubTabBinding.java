/*
 * Binds the vh_pd_tab_n03_sub_tab layout, a ConstraintLayout root holding one required
 * RecyclerView. inflate inflates it unattached, optionally adds it to parent, and calls bind. bind
 * exposes the root under two fields, rootView and container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class PdTabN03SubTabBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final ConstraintLayout container;

  public PdTabN03SubTabBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, ConstraintLayout container) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PdTabN03SubTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets this layout's root; attachToParent true calls
    // addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.vh_pd_tab_n03_sub_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PdTabN03SubTabBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so container is the root itself; rootView
      // and container always reference the same object, and a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new PdTabN03SubTabBinding((ConstraintLayout) rootView, recyclerView, container);
    }
    // This line is reached only when recyclerView is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
