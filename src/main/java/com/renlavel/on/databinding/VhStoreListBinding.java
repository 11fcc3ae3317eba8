/*
 * Wraps the vh_store_list layout and exposes thirteen views from a ConstraintLayout root. These
 * include a ConstraintLayout Group, a LottieAnimationView, a nested RecyclerView, several
 * ImageViews and TextViews, and a plain View. inflate builds the tree and passes its root to bind.
 * bind looks up all thirteen ids in field order and constructs the binding only when none is
 * missing. Otherwise it throws a NullPointerException naming the first id that failed, so callers
 * either get every view or an exception.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.renlavel.on.R;

/**
 * Binding for vh_store_list.xml: a ConstraintLayout root and the views its callers read.
 */
public final class VhStoreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group is a ConstraintLayout helper whose visibility and elevation apply to the views it
   * references by id, so it is found and stored like any other view.
   */
  @NonNull
  public final Group gpOneHolidayLayout;

  @NonNull
  public final LottieAnimationView ivHeartOne;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivStoreLogoProduct;

  @NonNull
  public final LinearLayout llFavoriteOne;

  @NonNull
  public final LinearLayout llOneStore;

  /**
   * Stored as found. bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOneAddress;

  @NonNull
  public final TextView tvOneHolidayDay;

  @NonNull
  public final TextView tvOneHolidayMonth;

  @NonNull
  public final TextView tvOnePhone;

  @NonNull
  public final TextView tvOneStoreName;

  @NonNull
  public final View vIvImgGradient;

  /**
   * Private, so every instance comes from bind with all thirteen fields holding views that were
   * found.
   */
  private VhStoreListBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpOneHolidayLayout,
      @NonNull LottieAnimationView ivHeartOne, @NonNull ImageView ivImg,
      @NonNull ImageView ivStoreLogoProduct, @NonNull LinearLayout llFavoriteOne,
      @NonNull LinearLayout llOneStore, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvOneAddress, @NonNull TextView tvOneHolidayDay,
      @NonNull TextView tvOneHolidayMonth, @NonNull TextView tvOnePhone,
      @NonNull TextView tvOneStoreName, @NonNull View vIvImgGradient) {
    this.rootView = rootView;
    this.gpOneHolidayLayout = gpOneHolidayLayout;
    this.ivHeartOne = ivHeartOne;
    this.ivImg = ivImg;
    this.ivStoreLogoProduct = ivStoreLogoProduct;
    this.llFavoriteOne = llFavoriteOne;
    this.llOneStore = llOneStore;
    this.recyclerView = recyclerView;
    this.tvOneAddress = tvOneAddress;
    this.tvOneHolidayDay = tvOneHolidayDay;
    this.tvOneHolidayMonth = tvOneHolidayMonth;
    this.tvOnePhone = tvOnePhone;
    this.tvOneStoreName = tvOneStoreName;
    this.vIvImgGradient = vIvImgGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attach, so the root keeps no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that addView below is the only attachment. A null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.vh_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhStoreListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gpOneHolidayLayout;
      // Retrieved like a normal view, because a Group is itself a View subclass placed in the
      // ConstraintLayout.
      Group gpOneHolidayLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpOneHolidayLayout == null) {
        break missingId;
      }

      id = R.id.ivHeartOne;
      // The assignment casts to LottieAnimationView. A plain ImageView under ivHeartOne would
      // throw ClassCastException here instead of reaching the null check.
      LottieAnimationView ivHeartOne = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartOne == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivStoreLogoProduct;
      ImageView ivStoreLogoProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLogoProduct == null) {
        break missingId;
      }

      id = R.id.llFavoriteOne;
      LinearLayout llFavoriteOne = ViewBindings.findChildViewById(rootView, id);
      if (llFavoriteOne == null) {
        break missingId;
      }

      id = R.id.llOneStore;
      LinearLayout llOneStore = ViewBindings.findChildViewById(rootView, id);
      if (llOneStore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The id here is the generic recyclerView, so if several ids share that name, the id must
      // resolve to the view meant for this layout.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvOneAddress;
      TextView tvOneAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOneAddress == null) {
        break missingId;
      }

      id = R.id.tvOneHolidayDay;
      TextView tvOneHolidayDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOneHolidayDay == null) {
        break missingId;
      }

      id = R.id.tvOneHolidayMonth;
      TextView tvOneHolidayMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvOneHolidayMonth == null) {
        break missingId;
      }

      id = R.id.tvOnePhone;
      TextView tvOnePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOnePhone == null) {
        break missingId;
      }

      id = R.id.tvOneStoreName;
      TextView tvOneStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvOneStoreName == null) {
        break missingId;
      }

      id = R.id.vIvImgGradient;
      View vIvImgGradient = ViewBindings.findChildViewById(rootView, id);
      if (vIvImgGradient == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. The fourteen arguments must stay in the
      // constructor's parameter order, because several share a type and a swap would still
      // compile.
      return new VhStoreListBinding((ConstraintLayout) rootView, gpOneHolidayLayout, ivHeartOne,
          ivImg, ivStoreLogoProduct, llFavoriteOne, llOneStore, recyclerView, tvOneAddress,
          tvOneHolidayDay, tvOneHolidayMonth, tvOnePhone, tvOneStoreName, vIvImgGradient);
    }
    // Reports only the first gap. For example, if tvOnePhone and vIvImgGradient are both absent,
    // the message ends in ":id/tvOnePhone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
