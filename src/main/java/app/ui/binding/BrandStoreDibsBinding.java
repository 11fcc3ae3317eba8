/*
 * Binds the views of the vh_brand_store_dibs layout. inflate builds the view tree, and bind
 * resolves the one required child, a RecyclerView, then keeps it with the root in final fields. A
 * missing child ends in a NullPointerException that names the resource.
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

public final class BrandStoreDibsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * bind passes the root itself here, cast to ConstraintLayout, rather than a child found by id,
   * so this is the same object as rootView.
   */
  public final ConstraintLayout layout;

  public final RecyclerView recyclerView;

  public BrandStoreDibsBinding(ConstraintLayout rootView,
      ConstraintLayout layout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layout = layout;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BrandStoreDibsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the parent supply layout params,
    // while adding to the parent is done below as a separate step. That step needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_brand_store_dibs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrandStoreDibsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BrandStoreDibsBinding((ConstraintLayout) rootView, layout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
