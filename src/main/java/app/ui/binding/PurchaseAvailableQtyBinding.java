/*
 * Binds the vh_pd_purchase_available_qty layout, exposing an inner ConstraintLayout and two
 * message text views under a ConstraintLayout root. inflate creates the tree and always routes its
 * root through bind, so an instance exists only when all three children were found. bind tries
 * them in a fixed order and throws on the first missing id, naming it by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class PurchaseAvailableQtyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAvailableQty;

  @NonNull
  public final TextView maxPurchaseMsgTextView;

  @NonNull
  public final TextView minPurchaseMsgTextView;

  public PurchaseAvailableQtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAvailableQty, @NonNull TextView maxPurchaseMsgTextView,
      @NonNull TextView minPurchaseMsgTextView) {
    this.rootView = rootView;
    this.layoutAvailableQty = layoutAvailableQty;
    this.maxPurchaseMsgTextView = maxPurchaseMsgTextView;
    this.minPurchaseMsgTextView = minPurchaseMsgTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseAvailableQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent, and that root
    // is what bind expects. An attachToParent of true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.vh_pd_purchase_available_qty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseAvailableQtyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutAvailableQty;
      // This lookup is checked first, so if it and a message view are both missing, the error
      // names layoutAvailableQty.
      ConstraintLayout layoutAvailableQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailableQty == null) {
        break missingId;
      }

      id = R.id.maxPurchaseMsgTextView;
      TextView maxPurchaseMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxPurchaseMsgTextView == null) {
        break missingId;
      }

      id = R.id.minPurchaseMsgTextView;
      TextView minPurchaseMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (minPurchaseMsgTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout. It throws
      // ClassCastException only after every child lookup has passed.
      return new PurchaseAvailableQtyBinding((ConstraintLayout) rootView, layoutAvailableQty,
          maxPurchaseMsgTextView, minPurchaseMsgTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
