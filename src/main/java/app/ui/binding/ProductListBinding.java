/*
 * Binds the view_video_product_list_layout layout: a ConstraintLayout root with a close image and
 * a product RecyclerView. Both inflate overloads end in bind, which finds the two children by id
 * and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ProductListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Found under the layout id closeProductBtn, an ImageView used as a button.
   */
  public final ImageView closeProductButton;

  public final RecyclerView productRecyclerView;

  public ProductListBinding(ConstraintLayout rootView,
      ImageView closeProductButton, RecyclerView productRecyclerView) {
    this.rootView = rootView;
    this.closeProductButton = closeProductButton;
    this.productRecyclerView = productRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The inflater then has no parent to build layout params for the
   * root, so the root's layout_ attributes are not applied until the view is added somewhere.
   */
  public static ProductListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_video_product_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductListBinding bind(View rootView) {
    int id;
    missingId: {
      // The close image is checked first, so it is reported when both children are missing.
      id = R.id.closeProductBtn;
      ImageView closeProductButton = ViewBindings.findChildViewById(rootView, id);
      if (closeProductButton == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ProductListBinding((ConstraintLayout) rootView, closeProductButton,
          productRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
