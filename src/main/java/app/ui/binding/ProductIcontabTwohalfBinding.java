/*
 * Wraps the root of vh_product_icontab_twohalf_sub_tab with typed references to its RecyclerView
 * and selectCircleView. Both inflate overloads inflate that layout detached and pass the result to
 * bind. bind looks up the two children in a fixed order and either builds the binding or throws,
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for vh_product_icontab_twohalf_sub_tab.xml: a FrameLayout root and the views its callers read.
 */
public final class ProductIcontabTwohalfBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View selectCircleView;

  public ProductIcontabTwohalfBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View selectCircleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selectCircleView = selectCircleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductIcontabTwohalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductIcontabTwohalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding root, so root itself, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.vh_product_icontab_twohalf_sub_tab, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductIcontabTwohalfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectCircleView;
      View selectCircleView = ViewBindings.findChildViewById(rootView, id);
      if (selectCircleView == null) {
        break missingId;
      }

      return new ProductIcontabTwohalfBinding((FrameLayout) rootView, recyclerView,
          selectCircleView);
    }
    // Reached only through a break. If recyclerView is found but selectCircleView is not, id still
    // holds R.id.selectCircleView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
