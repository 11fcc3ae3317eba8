/*
 * Wraps a ConstraintLayout root containing one RecyclerView; inflate builds it from layout
 * vh_pd_bn_tab_cp_n01_product and bind checks it.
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

public final class ProductTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productRecyclerView;

  public ProductTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productRecyclerView) {
    this.rootView = rootView;
    this.productRecyclerView = productRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_pd_bn_tab_cp_n01_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTabBinding bind(@NonNull View rootView) {
    // id is assigned only when the lookup fails. The block's sole exit without a return passes
    // through that assignment, which satisfies Java's definite-assignment rule for the later use
    // of id.
    int id;
    missingId: {
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, R.id.productRecyclerView);
      if (productRecyclerView == null) {
        id = R.id.productRecyclerView;
        break missingId;
      }
      // The cast requires the layout's top-level view to be a ConstraintLayout; any other type
      // gives a ClassCastException rather than the missing-view message.
      return new ProductTabBinding((ConstraintLayout) rootView, productRecyclerView);
    }
    // Reached only when productRecyclerView is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
