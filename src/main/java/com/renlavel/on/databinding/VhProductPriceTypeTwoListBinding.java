/*
 * Binds a LinearLayout row holding two ViewStubs and keeps the stubs so callers can inflate their
 * content later. inflate funnels into bind, which treats the root as the item container and then
 * requires both stubs by ID.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhProductPriceTypeTwoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemContainer;

  /**
   * Calling inflate on this stub works once; afterwards it has no parent, and a second call throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub stub1;

  @NonNull
  public final ViewStub stub2;

  private VhProductPriceTypeTwoListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemContainer, @NonNull ViewStub stub1, @NonNull ViewStub stub2) {
    this.rootView = rootView;
    this.llItemContainer = llItemContainer;
    this.stub1 = stub1;
    this.stub2 = stub2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductPriceTypeTwoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductPriceTypeTwoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_product_price_type_two_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductPriceTypeTwoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, cast before any lookup, so a root that is not a
      // LinearLayout fails with ClassCastException and never reaches the ID checks.
      LinearLayout llItemContainer = (LinearLayout) rootView;

      id = com.renlavel.R.id.stub1;
      // A stub removes itself from the tree when inflated, so bind must run on a freshly inflated
      // layout; binding after stub1 was inflated throws an exception naming stub1.
      ViewStub stub1 = rootView.findViewById(id);
      if (stub1 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.stub2;
      ViewStub stub2 = rootView.findViewById(id);
      if (stub2 == null) {
        break missingId;
      }

      return new VhProductPriceTypeTwoListBinding((LinearLayout) rootView, llItemContainer, stub1,
          stub2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
