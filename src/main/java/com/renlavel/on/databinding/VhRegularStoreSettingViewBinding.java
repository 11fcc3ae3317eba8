/*
 * Binds the vh_regular_store_setting_view layout, whose root is a CardView, to typed fields for an
 * add-button image and a LinearLayout. inflate builds the tree and passes it to bind, which checks
 * iv_add_btn first and then ll_add. bind throws, naming whichever is absent, so a returned binding
 * always holds both views.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhRegularStoreSettingViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAddBtn;

  @NonNull
  public final LinearLayout llAdd;

  private VhRegularStoreSettingViewBinding(@NonNull CardView rootView,
      @NonNull ImageView ivAddBtn, @NonNull LinearLayout llAdd) {
    this.rootView = rootView;
    this.ivAddBtn = ivAddBtn;
    this.llAdd = llAdd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRegularStoreSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRegularStoreSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_regular_store_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRegularStoreSettingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add_btn;
      ImageView ivAddBtn = rootView.findViewById(id);
      if (ivAddBtn == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      // Both lookups passed; the cast requires the root view itself to be a CardView.
      return new VhRegularStoreSettingViewBinding((CardView) rootView, ivAddBtn, llAdd);
    }
    // id still holds the failed lookup's id, which becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
