/*
 * Gives typed access to the thirteen views of the vh_pd_groupbuy layout, which has a LinearLayout
 * root: an image view, two linear layouts, a progress bar and nine text views. inflate builds the
 * tree and calls bind, which finds the thirteen children in a fixed order and passes them to the
 * private constructor. A single missing id makes bind throw with that id's resource name, so a
 * returned binding never holds a null view.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_pd_groupbuy.xml: a LinearLayout root and the views its callers read.
 */
public final class VhPdGroupbuyBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout, narrower than the View the interface
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMorebtn;

  @NonNull
  public final LinearLayout layoutMorebtn;

  @NonNull
  public final LinearLayout layoutProductInfo;

  /**
   * The layout's view with this id must be a ProgressBar or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEndFunding;

  @NonNull
  public final TextView tvOrderPeriod;

  @NonNull
  public final TextView tvOrderPeriodText;

  @NonNull
  public final TextView tvProductDelivery;

  @NonNull
  public final TextView tvProgressValue;

  @NonNull
  public final TextView tvQuantitySold;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvStartFunding;

  @NonNull
  public final TextView tvTargetQuantity;

  /**
   * Private and checks nothing: bind is the only caller and passes only views it has already
   * found.
   */
  private VhPdGroupbuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMorebtn,
      @NonNull LinearLayout layoutMorebtn, @NonNull LinearLayout layoutProductInfo,
      @NonNull ProgressBar progressBar, @NonNull TextView tvEndFunding,
      @NonNull TextView tvOrderPeriod, @NonNull TextView tvOrderPeriodText,
      @NonNull TextView tvProductDelivery, @NonNull TextView tvProgressValue,
      @NonNull TextView tvQuantitySold, @NonNull TextView tvRemaining,
      @NonNull TextView tvStartFunding, @NonNull TextView tvTargetQuantity) {
    this.rootView = rootView;
    this.ivMorebtn = ivMorebtn;
    this.layoutMorebtn = layoutMorebtn;
    this.layoutProductInfo = layoutProductInfo;
    this.progressBar = progressBar;
    this.tvEndFunding = tvEndFunding;
    this.tvOrderPeriod = tvOrderPeriod;
    this.tvOrderPeriodText = tvOrderPeriodText;
    this.tvProductDelivery = tvProductDelivery;
    this.tvProgressValue = tvProgressValue;
    this.tvQuantitySold = tvQuantitySold;
    this.tvRemaining = tvRemaining;
    this.tvStartFunding = tvStartFunding;
    this.tvTargetQuantity = tvTargetQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdGroupbuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent without attaching; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdGroupbuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root for bind, not the parent. A
    // given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.vh_pd_groupbuy, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so a missing child throws with the root left inside the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout. Every lookup searches beneath rootView, and the
   * first miss ends the method.
   */
  @NonNull
  public static VhPdGroupbuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The return inside this block is the only normal exit; falling out of it always means a
    // lookup failed.
    missingId: {
      id = R.id.ivMorebtn;
      ImageView ivMorebtn = ViewBindings.findChildViewById(rootView, id);
      if (ivMorebtn == null) {
        break missingId;
      }

      id = R.id.layoutMorebtn;
      LinearLayout layoutMorebtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutMorebtn == null) {
        break missingId;
      }

      id = R.id.layoutProductInfo;
      LinearLayout layoutProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductInfo == null) {
        break missingId;
      }

      // With progressBar missing, the nine text-view lookups after it never run and only
      // progressBar is reported.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvEndFunding;
      TextView tvEndFunding = ViewBindings.findChildViewById(rootView, id);
      if (tvEndFunding == null) {
        break missingId;
      }

      id = R.id.tvOrderPeriod;
      TextView tvOrderPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPeriod == null) {
        break missingId;
      }

      id = R.id.tvOrderPeriodText;
      TextView tvOrderPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPeriodText == null) {
        break missingId;
      }

      id = R.id.tvProductDelivery;
      TextView tvProductDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDelivery == null) {
        break missingId;
      }

      id = R.id.tvProgressValue;
      TextView tvProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue == null) {
        break missingId;
      }

      id = R.id.tvQuantitySold;
      TextView tvQuantitySold = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantitySold == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvStartFunding;
      TextView tvStartFunding = ViewBindings.findChildViewById(rootView, id);
      if (tvStartFunding == null) {
        break missingId;
      }

      id = R.id.tvTargetQuantity;
      TextView tvTargetQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetQuantity == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new VhPdGroupbuyBinding((LinearLayout) rootView, ivMorebtn, layoutMorebtn,
          layoutProductInfo, progressBar, tvEndFunding, tvOrderPeriod, tvOrderPeriodText,
          tvProductDelivery, tvProgressValue, tvQuantitySold, tvRemaining, tvStartFunding,
          tvTargetQuantity);
    }
    // getResourceName gives a readable name of the form package:id/tvRemaining for the message. It
    // throws Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
