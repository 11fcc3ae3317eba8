/*
 * Binds the vh_cx_reco_11_item layout, including a nested binding for an included layout. The
 * inflate overloads inflate the layout and call bind, which can also take an existing root. bind
 * resolves the views in order and wraps the view found under llTopContent with
 * ContentProductItemBinding.bind, storing that binding instead of the raw view. Any id missing at
 * this level stops bind with a NullPointerException naming it.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.renlavel.on.R;

/**
 * Binding for vh_cx_reco_11_item.xml: a LinearLayout root and the views its callers read.
 */
public final class VhCxReco11ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  /**
   * This field holds a binding object and not a View, so callers reach the included layout's own
   * views through it.
   */
  @NonNull
  public final ContentProductItemBinding llTopContent;

  @NonNull
  public final LottieAnimationView picBtn;

  @NonNull
  public final RelativeLayout picBtnLayout;

  @NonNull
  public final TextView tvItemName;

  private VhCxReco11ItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull ContentProductItemBinding llTopContent, @NonNull LottieAnimationView picBtn,
      @NonNull RelativeLayout picBtnLayout, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.llTopContent = llTopContent;
    this.picBtn = picBtn;
    this.picBtnLayout = picBtnLayout;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCxReco11ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCxReco11ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the item root. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.vh_cx_reco_11_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCxReco11ItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llTopContent;
      // Typed as a plain View because this binding only needs the id to exist. Its inner views are
      // resolved by the nested bind on the next step.
      View llTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopContent == null) {
        break missingId;
      }
      // Runs only after llTopContent is found and before picBtn, picBtnLayout and tvItemName are
      // checked.
      ContentProductItemBinding binding_llTopContent = ContentProductItemBinding.bind(llTopContent);

      id = R.id.picBtn;
      LottieAnimationView picBtn = ViewBindings.findChildViewById(rootView, id);
      if (picBtn == null) {
        break missingId;
      }

      id = R.id.picBtnLayout;
      RelativeLayout picBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (picBtnLayout == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws a ClassCastException.
      return new VhCxReco11ItemBinding((LinearLayout) rootView, llItem, binding_llTopContent, picBtn,
          picBtnLayout, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
