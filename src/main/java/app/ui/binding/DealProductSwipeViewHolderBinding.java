/*
 * Wraps the vh_deal_product_swipe_view layout, whose only required child is a RecyclerView.
 * inflate builds the tree and passes it to bind, which looks up that RecyclerView by id and stores
 * it with the ConstraintLayout root. If the id is absent, bind throws a NullPointerException
 * naming it.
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

public final class DealProductSwipeViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dealSearchProductRecyclerView;

  public DealProductSwipeViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dealSearchProductRecyclerView) {
    this.rootView = rootView;
    this.dealSearchProductRecyclerView = dealSearchProductRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealProductSwipeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, addView attaches the
    // root and parent must be non-null.
    View root = inflater.inflate(R.layout.vh_deal_product_swipe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealProductSwipeViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With a single required view, a break can only mean dealSearchProductRecyclerView was not
    // found. id then holds that id for the message.
    missingId: {
      id = R.id.dealSearchProductRecyclerView;
      RecyclerView dealSearchProductRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dealSearchProductRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DealProductSwipeViewHolderBinding((ConstraintLayout) rootView,
          dealSearchProductRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
