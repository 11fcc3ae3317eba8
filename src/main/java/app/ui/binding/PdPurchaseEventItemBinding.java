/*
 * Binds the vh_pd_purchase_event_item layout, a ConstraintLayout root with one ImageView and one
 * TextView. The one-argument inflate forwards to the three-argument form with no parent. That form
 * inflates the tree and passes it to bind, which resolves both children in order and throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class PdPurchaseEventItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivPurchaseEventContent;

  public final TextView tvPurchaseEventContent;

  public PdPurchaseEventItemBinding(ConstraintLayout rootView,
      ImageView ivPurchaseEventContent, TextView tvPurchaseEventContent) {
    this.rootView = rootView;
    this.ivPurchaseEventContent = ivPurchaseEventContent;
    this.tvPurchaseEventContent = tvPurchaseEventContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PdPurchaseEventItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. attachToParent set to false
    // keeps the null parent from reaching addView.
    return inflate(inflater, null, false);
  }

  public static PdPurchaseEventItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_pd_purchase_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PdPurchaseEventItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so if both children are missing the message names this one.
      id = R.id.ivPurchaseEventContent;
      ImageView ivPurchaseEventContent = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchaseEventContent == null) {
        break missingId;
      }

      id = R.id.tvPurchaseEventContent;
      TextView tvPurchaseEventContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseEventContent == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the cast requires a ConstraintLayout root.
      return new PdPurchaseEventItemBinding((ConstraintLayout) rootView, ivPurchaseEventContent,
          tvPurchaseEventContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
