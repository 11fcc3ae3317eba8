/*
 * Binds a LinearLayout row that serves as its own item container and carries two ViewStubs for
 * content inflated later. Both inflate overloads pass through bind, which checks stub1 before
 * stub2 and fails fast with a NullPointerException naming whichever is absent first.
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

public final class VhProductPriceTypeTwoListO4oBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind casts the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final ViewStub stub1;

  @NonNull
  public final ViewStub stub2;

  private VhProductPriceTypeTwoListO4oBinding(@NonNull LinearLayout rootView,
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
  public static VhProductPriceTypeTwoListO4oBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductPriceTypeTwoListO4oBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding by hand lets bind run on the same root
    // whether or not it ends up attached; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vh_product_price_type_two_list_o4o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductPriceTypeTwoListO4oBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout llItemContainer = (LinearLayout) rootView;

      // Both stub IDs come from com.renlavel.R. A stub already inflated is gone from the tree and
      // makes bind throw with that stub's name.
      id = com.renlavel.R.id.stub1;
      ViewStub stub1 = rootView.findViewById(id);
      if (stub1 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.stub2;
      ViewStub stub2 = rootView.findViewById(id);
      if (stub2 == null) {
        break missingId;
      }

      return new VhProductPriceTypeTwoListO4oBinding((LinearLayout) rootView, llItemContainer,
          stub1, stub2);
    }
    // If both stubs are missing, id still equals stub1's ID, because the break happens before
    // stub2 is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
