/*
 * Wraps one inflated store list layout with a LinearLayout root. inflate builds the tree, and bind
 * requires six children before the private constructor stores them; these include a Lottie
 * animation view and a RecyclerView. Callers read the public fields, and bind throws
 * NullPointerException naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.renlavel.on.R;

/**
 * Binding for vh_product_recom_store_list.xml: a LinearLayout root and the views its callers read.
 */
public final class VhProductRecomStoreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LottieAnimationView from the Lottie library, so bind throws ClassCastException if the
   * view under imageDibs is of another class.
   */
  @NonNull
  public final LottieAnimationView imageDibs;

  @NonNull
  public final ImageView profileImgItem;

  /**
   * Holds a nested list. No adapter or layout manager is set here, so callers supply both before
   * it can show items.
   */
  @NonNull
  public final RecyclerView reRecyclerView;

  @NonNull
  public final TextView storeNm;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private VhProductRecomStoreListBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView imageDibs, @NonNull ImageView profileImgItem,
      @NonNull RecyclerView reRecyclerView, @NonNull TextView storeNm, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imageDibs = imageDibs;
    this.profileImgItem = profileImgItem;
    this.reRecyclerView = reRecyclerView;
    this.storeNm = storeNm;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductRecomStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductRecomStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout's root, ready for bind's
    // LinearLayout cast, while still taking the parent's layout params. attachToParent true needs
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_product_recom_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductRecomStoreListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run from imageDibs first to title last. If storeNm and title are both absent, the
    // message names storeNm.
    missingId: {
      id = R.id.imageDibs;
      LottieAnimationView imageDibs = ViewBindings.findChildViewById(rootView, id);
      if (imageDibs == null) {
        break missingId;
      }

      id = R.id.profileImgItem;
      ImageView profileImgItem = ViewBindings.findChildViewById(rootView, id);
      if (profileImgItem == null) {
        break missingId;
      }

      id = R.id.reRecyclerView;
      RecyclerView reRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reRecyclerView == null) {
        break missingId;
      }

      id = R.id.storeNm;
      TextView storeNm = ViewBindings.findChildViewById(rootView, id);
      if (storeNm == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a different root class throws
      // ClassCastException.
      return new VhProductRecomStoreListBinding((LinearLayout) rootView, imageDibs, profileImgItem,
          reRecyclerView, storeNm, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
