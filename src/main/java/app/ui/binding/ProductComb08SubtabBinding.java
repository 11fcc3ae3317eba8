/*
 * Binds the vh_product_comb08_subtab layout, a ConstraintLayout root holding one RecyclerView.
 * Either inflate form builds the tree and hands it to bind. bind looks up the RecyclerView and
 * throws a NullPointerException naming its id if it is absent.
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

public final class ProductComb08SubtabBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView horizontalRecyclerView;

  public ProductComb08SubtabBinding(ConstraintLayout rootView,
      RecyclerView horizontalRecyclerView) {
    this.rootView = rootView;
    this.horizontalRecyclerView = horizontalRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProductComb08SubtabBinding inflate(LayoutInflater inflater) {
    // Forwards with a null parent and no attach, so addView is never called and the root is
    // inflated without a container's layout params.
    return inflate(inflater, null, false);
  }

  public static ProductComb08SubtabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_product_comb08_subtab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductComb08SubtabBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.horizontalRecyclerView;
      RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      // Reached only when the lookup found the RecyclerView. A root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new ProductComb08SubtabBinding((ConstraintLayout) rootView, horizontalRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
