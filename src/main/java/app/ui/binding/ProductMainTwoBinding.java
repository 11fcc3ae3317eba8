/*
 * Binds a ConstraintLayout row that holds a divider Space and two copies of one included item
 * layout, item01 and item02. bind finds each included root by ID and wraps it with
 * ProductMainTwoItemBinding.bind, so the row binding exposes nested bindings instead of raw views.
 * rootView and viewHolder are the same object: the root cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ProductMainTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space dividerSpace;

  /**
   * Typed as the nested binding, not as a View. Its root is the view found under the item01 ID.
   */
  @NonNull
  public final ProductMainTwoItemBinding item01;

  @NonNull
  public final ProductMainTwoItemBinding item02;

  @NonNull
  public final ConstraintLayout viewHolder;

  public ProductMainTwoBinding(@NonNull ConstraintLayout rootView, @NonNull Space dividerSpace,
      @NonNull ProductMainTwoItemBinding item01, @NonNull ProductMainTwoItemBinding item02,
      @NonNull ConstraintLayout viewHolder) {
    this.rootView = rootView;
    this.dividerSpace = dividerSpace;
    this.item01 = item01;
    this.item02 = item02;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_product_main_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductMainTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dividerSpace;
      Space dividerSpace = ViewBindings.findChildViewById(rootView, id);
      if (dividerSpace == null) {
        break missingId;
      }

      id = R.id.item01;
      View item01 = ViewBindings.findChildViewById(rootView, id);
      if (item01 == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before item02 is looked up. An
      // exception it throws leaves this method at once, without passing through the missing-ID
      // message below.
      ProductMainTwoItemBinding binding_item01 = ProductMainTwoItemBinding.bind(item01);

      id = R.id.item02;
      View item02 = ViewBindings.findChildViewById(rootView, id);
      if (item02 == null) {
        break missingId;
      }
      ProductMainTwoItemBinding binding_item02 = ProductMainTwoItemBinding.bind(item02);

      // viewHolder is the root itself, because the child lookup never matches the view it starts
      // from. The cast means a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout viewHolder = (ConstraintLayout) rootView;

      return new ProductMainTwoBinding((ConstraintLayout) rootView, dividerSpace, binding_item01,
          binding_item02, viewHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
