/*
 * Binds a row holding two product items. bind finds a spacer and two includes under the root and
 * binds each include with VhProductTwoItemBinding, so item01 and item02 are separate nested
 * bindings of the same type. The root is also exposed as rootContainer. The first missing view
 * ends the lookups and is reported by its resource name.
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
import com.renlavel.on.databinding.VhProductTwoItemBinding;

public final class ProductTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space dividerSpace;

  /**
   * item01 and item02 share a binding type but cover different subtrees, so an inner view of the
   * second item is reached only through item02.
   */
  @NonNull
  public final VhProductTwoItemBinding item01;

  @NonNull
  public final VhProductTwoItemBinding item02;

  @NonNull
  public final ConstraintLayout rootContainer;

  public ProductTwoBinding(@NonNull ConstraintLayout rootView, @NonNull Space dividerSpace,
      @NonNull VhProductTwoItemBinding item01, @NonNull VhProductTwoItemBinding item02,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.dividerSpace = dividerSpace;
    this.item01 = item01;
    this.item02 = item02;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root for bind; parent must be non-null when attachToParent is
    // true, since addView is then called on it.
    View root = inflater.inflate(R.layout.vh_product_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTwoBinding bind(@NonNull View rootView) {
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
      // Each include is bound separately. Both must carry the full set of views
      // VhProductTwoItemBinding requires, or its bind throws with that inner ID.
      VhProductTwoItemBinding binding_item01 = VhProductTwoItemBinding.bind(item01);

      // Looked up only after item01 and all its inner views pass, so a failure in item01 hides any
      // problem in item02.
      id = R.id.item02;
      View item02 = ViewBindings.findChildViewById(rootView, id);
      if (item02 == null) {
        break missingId;
      }
      VhProductTwoItemBinding binding_item02 = VhProductTwoItemBinding.bind(item02);

      // A cast of the root, not a lookup, so rootContainer and rootView are the same object.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ProductTwoBinding((ConstraintLayout) rootView, dividerSpace, binding_item01,
          binding_item02, rootContainer);
    }
    // If item02 is absent, id still equals R.id.item02 and the message ends with that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
