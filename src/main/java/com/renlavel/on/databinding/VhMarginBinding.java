/*
 * Binds vh_margin, whose root view is itself the margin view. bind therefore does no child lookup,
 * and both fields refer to the same object.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * Binding for vh_margin.xml: a View root and the views its callers read.
 */
public final class VhMarginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View marginView;

  private VhMarginBinding(@NonNull View rootView, @NonNull View marginView) {
    this.rootView = rootView;
    this.marginView = marginView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root rather than the parent; attachment is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.vh_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMarginBinding bind(@NonNull View rootView) {
    // Gives a null root an exception whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any View type is accepted, since both casts are to View; marginView and getRoot() always
    // return the same instance.
    return new VhMarginBinding((View) rootView, (View) rootView);
  }
}
