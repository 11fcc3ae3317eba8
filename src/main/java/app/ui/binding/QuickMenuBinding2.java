/*
 * Binds the vh_quick_menu layout, a ConstraintLayout root with a single required RecyclerView.
 * inflate creates the tree from that layout resource and bind looks the RecyclerView up, returning
 * a binding that holds both views or throwing NullPointerException that names
 * quickMenuRecyclerView when it is absent.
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

public final class QuickMenuBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView quickMenuRecyclerView;

  public QuickMenuBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView quickMenuRecyclerView) {
    this.rootView = rootView;
    this.quickMenuRecyclerView = quickMenuRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMenuBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attachToRoot false, so it returns the new
    // root that bind needs; adding to parent happens only on request and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.vh_quick_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickMenuBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quickMenuRecyclerView;
      RecyclerView quickMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuRecyclerView == null) {
        break missingId;
      }

      return new QuickMenuBinding2((ConstraintLayout) rootView, quickMenuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
