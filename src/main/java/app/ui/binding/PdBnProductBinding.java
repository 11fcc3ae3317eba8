/*
 * Wraps a ConstraintLayout root around a single RecyclerView so callers get the list as a final
 * field. inflate builds the tree and passes it to bind, which throws a NullPointerException naming
 * the id when the list is missing.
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

public final class PdBnProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productRecyclerView;

  public PdBnProductBinding(@NonNull ConstraintLayout rootView,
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
  public static PdBnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from the
    // parent; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.vh_pd_bn_n02_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdBnProductBinding bind(@NonNull View rootView) {
    int id = R.id.productRecyclerView;
    RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (productRecyclerView == null) {
      // The message carries the full resource name of the id, not its int value, so the missing
      // view can be found by name in the layout.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new PdBnProductBinding((ConstraintLayout) rootView, productRecyclerView);
  }
}
