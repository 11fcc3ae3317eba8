/*
 * Binds the vh_pd_gift_normal layout, a LinearLayout root, to two text views, textGiftNm and
 * textGiftNo. The inflate methods build the tree and defer to bind, which checks the two ids in
 * that order and throws on the first miss. Otherwise the private constructor stores both
 * references.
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
 * Binding for vh_pd_gift_normal.xml: a LinearLayout root and the views its callers read.
 */
public final class VhPdGiftNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textGiftNm;

  @NonNull
  public final TextView textGiftNo;

  private VhPdGiftNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView textGiftNm,
      @NonNull TextView textGiftNo) {
    this.rootView = rootView;
    this.textGiftNm = textGiftNm;
    this.textGiftNo = textGiftNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdGiftNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdGiftNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_pd_gift_normal, parent, false);
    // Only reached with attachToParent true, which needs parent to be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdGiftNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textGiftNm;
      TextView textGiftNm = ViewBindings.findChildViewById(rootView, id);
      if (textGiftNm == null) {
        break missingId;
      }

      id = R.id.textGiftNo;
      TextView textGiftNo = ViewBindings.findChildViewById(rootView, id);
      if (textGiftNo == null) {
        break missingId;
      }

      return new VhPdGiftNormalBinding((LinearLayout) rootView, textGiftNm, textGiftNo);
    }
    // If textGiftNm is missing, textGiftNo is never looked up and the message names textGiftNm
    // alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
