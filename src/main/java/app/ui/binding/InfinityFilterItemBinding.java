/*
 * Binds the single-text filter item layout. inflate builds the view tree, and bind checks that the
 * one required text view exists under the root, returning the binding or throwing with that ID's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class InfinityFilterItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvInfinityFilterName;

  public InfinityFilterItemBinding(ConstraintLayout rootView,
      TextView tvInfinityFilterName) {
    this.rootView = rootView;
    this.tvInfinityFilterName = tvInfinityFilterName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InfinityFilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attachment happens through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_product_infinity_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfinityFilterItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvInfinityFilterName;
      // The lookup result is cast to TextView at this assignment, so a view of another class at
      // this ID throws ClassCastException rather than reaching the missing-ID message.
      TextView tvInfinityFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfinityFilterName == null) {
        break missingId;
      }

      return new InfinityFilterItemBinding((ConstraintLayout) rootView, tvInfinityFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
