/*
 * Gives typed access to the collapsed arrival info row: ten required views under a LinearLayout
 * root, five images, four text views and one nested LinearLayout. inflate builds the tree from the
 * layout resource and passes it to bind. bind resolves each id in turn, throws naming the first
 * one it cannot find, and otherwise passes all views to the constructor. Visibility is not decided
 * here; bind only requires that each view exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for item_pd_delivery_collapsed_arrival_info.xml: a LinearLayout root and the views its callers read.
 */
public final class ItemPdDeliveryCollapsedArrivalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrivalInfoMore;

  @NonNull
  public final ImageView ivArrivalJointInfoMore;

  @NonNull
  public final ImageView ivArrivalMnsInfoMore;

  @NonNull
  public final ImageView ivArrivalMnsInfoMoreArrow;

  @NonNull
  public final ImageView ivDeliverySpicIcon;

  /**
   * llArrivalJointInfo is a nested LinearLayout distinct from rootView, because the lookup never
   * returns the root itself.
   */
  @NonNull
  public final LinearLayout llArrivalJointInfo;

  @NonNull
  public final TextView tvArrivalDayInfo;

  @NonNull
  public final TextView tvArrivalJointInfo;

  @NonNull
  public final TextView tvArrivalMnsInfo;

  @NonNull
  public final TextView tvArrivalOdInfo;

  /**
   * Stores references only. The eleven parameters follow the fixed order used by the call in bind,
   * and several share a type, so a misordered call would compile silently.
   */
  private ItemPdDeliveryCollapsedArrivalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrivalInfoMore, @NonNull ImageView ivArrivalJointInfoMore,
      @NonNull ImageView ivArrivalMnsInfoMore, @NonNull ImageView ivArrivalMnsInfoMoreArrow,
      @NonNull ImageView ivDeliverySpicIcon, @NonNull LinearLayout llArrivalJointInfo,
      @NonNull TextView tvArrivalDayInfo, @NonNull TextView tvArrivalJointInfo,
      @NonNull TextView tvArrivalMnsInfo, @NonNull TextView tvArrivalOdInfo) {
    this.rootView = rootView;
    this.ivArrivalInfoMore = ivArrivalInfoMore;
    this.ivArrivalJointInfoMore = ivArrivalJointInfoMore;
    this.ivArrivalMnsInfoMore = ivArrivalMnsInfoMore;
    this.ivArrivalMnsInfoMoreArrow = ivArrivalMnsInfoMoreArrow;
    this.ivDeliverySpicIcon = ivDeliverySpicIcon;
    this.llArrivalJointInfo = llArrivalJointInfo;
    this.tvArrivalDayInfo = tvArrivalDayInfo;
    this.tvArrivalJointInfo = tvArrivalJointInfo;
    this.tvArrivalMnsInfo = tvArrivalMnsInfo;
    this.tvArrivalOdInfo = tvArrivalOdInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdDeliveryCollapsedArrivalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdDeliveryCollapsedArrivalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout params. The explicit addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pd_delivery_collapsed_arrival_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdDeliveryCollapsedArrivalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked alphabetically. For example, ivArrivalMnsInfoMore is checked before
    // ivArrivalMnsInfoMoreArrow, so if both are absent only the former is named.
    missingId: {
      id = R.id.ivArrivalInfoMore;
      // findChildViewById looks only below the root and returns null for a root that is not a
      // ViewGroup. A null result here makes the message name ivArrivalInfoMore.
      ImageView ivArrivalInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (ivArrivalInfoMore == null) {
        break missingId;
      }

      id = R.id.ivArrivalJointInfoMore;
      ImageView ivArrivalJointInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (ivArrivalJointInfoMore == null) {
        break missingId;
      }

      id = R.id.ivArrivalMnsInfoMore;
      ImageView ivArrivalMnsInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (ivArrivalMnsInfoMore == null) {
        break missingId;
      }

      id = R.id.ivArrivalMnsInfoMoreArrow;
      ImageView ivArrivalMnsInfoMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrivalMnsInfoMoreArrow == null) {
        break missingId;
      }

      id = R.id.ivDeliverySpicIcon;
      ImageView ivDeliverySpicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliverySpicIcon == null) {
        break missingId;
      }

      id = R.id.llArrivalJointInfo;
      // The generic result is cast on assignment, so a view with this id that is not a
      // LinearLayout throws ClassCastException rather than reaching the null check.
      LinearLayout llArrivalJointInfo = ViewBindings.findChildViewById(rootView, id);
      if (llArrivalJointInfo == null) {
        break missingId;
      }

      id = R.id.tvArrivalDayInfo;
      TextView tvArrivalDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalDayInfo == null) {
        break missingId;
      }

      id = R.id.tvArrivalJointInfo;
      TextView tvArrivalJointInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalJointInfo == null) {
        break missingId;
      }

      id = R.id.tvArrivalMnsInfo;
      TextView tvArrivalMnsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalMnsInfo == null) {
        break missingId;
      }

      id = R.id.tvArrivalOdInfo;
      TextView tvArrivalOdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalOdInfo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. A root that is not a LinearLayout still throws
      // ClassCastException here.
      return new ItemPdDeliveryCollapsedArrivalInfoBinding((LinearLayout) rootView,
          ivArrivalInfoMore, ivArrivalJointInfoMore, ivArrivalMnsInfoMore, ivArrivalMnsInfoMoreArrow,
          ivDeliverySpicIcon, llArrivalJointInfo, tvArrivalDayInfo, tvArrivalJointInfo,
          tvArrivalMnsInfo, tvArrivalOdInfo);
    }
    // id holds the last id assigned before the break, which is the first missing view in check
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
