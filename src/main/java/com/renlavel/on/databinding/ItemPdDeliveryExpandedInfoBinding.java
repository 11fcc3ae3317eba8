/*
 * Gives callers typed access to the one view of the item_pd_delivery_expanded_info layout. Both
 * inflate overloads inflate the layout and then call bind, and bind can also take a root that is
 * already inflated. bind looks up the single required TextView and throws if it is absent, so any
 * binding it returns holds a non-null field.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for item_pd_delivery_expanded_info.xml: a LinearLayout root and the views its callers read.
 */
public final class ItemPdDeliveryExpandedInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpandedDesc;

  private ItemPdDeliveryExpandedInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExpandedDesc) {
    this.rootView = rootView;
    this.tvExpandedDesc = tvExpandedDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdDeliveryExpandedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdDeliveryExpandedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, and parent only supplies layout params. Attaching
    // is left to addView below, so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pd_delivery_expanded_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdDeliveryExpandedInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvExpandedDesc;
      TextView tvExpandedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type ends in a
      // ClassCastException before a binding exists.
      return new ItemPdDeliveryExpandedInfoBinding((LinearLayout) rootView, tvExpandedDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
