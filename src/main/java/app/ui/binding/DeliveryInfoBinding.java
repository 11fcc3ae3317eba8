/*
 * Wraps a view tree inflated from R.layout.delivery_info and exposes its LinearLayout root and
 * thirty-eight views found under it as final fields. These are a ConstraintLayout, three
 * ComposeView hosts, seven ImageViews, ten LinearLayouts, a RelativeLayout, a Space and fifteen
 * text views, six of them CharWrapTextView. Either inflate overload inflates the layout and passes
 * the root to bind. bind resolves the ids one at a time in field order, stops at the first one it
 * cannot find and throws naming it. The constructor runs only after every lookup succeeds, so a
 * binding from bind holds no null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * Binding for delivery_info.xml: a LinearLayout root and the views its callers read.
 */
public final class DeliveryInfoBinding implements ViewBinding {
  /**
   * The inflated root itself, never looked up by id: bind gets it by casting the view it receives,
   * and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved first in bind, so when several views are missing and this is one of them, this is the
   * one reported.
   */
  @NonNull
  public final ConstraintLayout clDeliveryInfo;

  /**
   * First of three ComposeView fields; bind checks only that each one exists, and nothing in this
   * class sets content on them.
   */
  @NonNull
  public final ComposeView cvArrivalInfoTooltip;

  @NonNull
  public final ComposeView cvDvFeeAddInfoTooltip;

  @NonNull
  public final ComposeView cvDvFeeInfoTooltip;

  /**
   * ivArrivalInfoMore and ivArrivalInfoMoreArrow are resolved by separate ids, so a layout that
   * keeps one and drops the other still fails bind.
   */
  @NonNull
  public final ImageView ivArrivalInfoMore;

  @NonNull
  public final ImageView ivArrivalInfoMoreArrow;

  @NonNull
  public final ImageView ivDeliveryEmblem;

  @NonNull
  public final ImageView ivDvFeeChrgInstDivider;

  @NonNull
  public final ImageView ivDvFlagImage;

  /**
   * Same ImageView type as ivArrivalInfoMoreArrow but resolved by its own id, so both must exist
   * in the layout.
   */
  @NonNull
  public final ImageView ivSecondArrivalInfoMoreArrow;

  @NonNull
  public final ImageView ivSecondDvFeeChrgInstDivider;

  /**
   * First of ten LinearLayout fields. In bind each lookup is assigned to a local of the field's
   * type, which inserts a cast. If the layout turns one of these views into another class, that
   * assignment throws ClassCastException instead of breaking out with a missing-id message.
   */
  @NonNull
  public final LinearLayout llDeliveryAndArrivalInfo;

  @NonNull
  public final LinearLayout llDeliveryMoreInfoPopup;

  @NonNull
  public final LinearLayout llDvFeeAddInfo;

  @NonNull
  public final LinearLayout llDvFeeInfo;

  @NonNull
  public final LinearLayout llDvFeeInstallInfo;

  @NonNull
  public final LinearLayout llDvFeeMoreInfoA;

  @NonNull
  public final LinearLayout llOverseasInfo;

  @NonNull
  public final LinearLayout llSecondArrivalContainer;

  @NonNull
  public final LinearLayout llSecondDeliveryAndArrivalInfo;

  @NonNull
  public final LinearLayout llSecondDvFeeInfo;

  @NonNull
  public final RelativeLayout rlDvFeeInfoMore;

  /**
   * Held like any other view, so removing this Space from the layout makes bind throw even though
   * a Space draws nothing.
   */
  @NonNull
  public final Space spTopMargin;

  @NonNull
  public final TextView tvAddText2;

  /**
   * First of six CharWrapTextView fields; the view under each of their ids must be that class or a
   * subclass, since a plain TextView there fails the cast in bind.
   */
  @NonNull
  public final CharWrapTextView tvArrivalDayInfo;

  @NonNull
  public final TextView tvDeliveryMoreInfoPopup;

  @NonNull
  public final TextView tvDvCstReptInfo;

  @NonNull
  public final TextView tvDvFeeAddInfo;

  @NonNull
  public final CharWrapTextView tvDvFeeChrgInstInfo;

  @NonNull
  public final CharWrapTextView tvDvFeeInfo;

  @NonNull
  public final TextView tvHdcCdNm;

  @NonNull
  public final TextView tvOdInfo;

  @NonNull
  public final TextView tvRgnLmtPdInfo;

  @NonNull
  public final CharWrapTextView tvSecondArrivalDayInfo;

  @NonNull
  public final CharWrapTextView tvSecondDvFeeChrgInstInfo;

  @NonNull
  public final CharWrapTextView tvSecondDvFeeInfo;

  @NonNull
  public final TextView tvTmrwOnInfo;

  @NonNull
  public final TextView tvTodayArrivalInfo;

  /**
   * Takes all thirty-nine views in field order and stores them as given, without null checks. bind
   * calls it only after every lookup succeeds. Several neighbouring parameters share a type, so
   * swapping two TextView or two LinearLayout arguments in that call would still compile; the
   * argument order there must be kept in step with this list.
   */
  public DeliveryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDeliveryInfo, @NonNull ComposeView cvArrivalInfoTooltip,
      @NonNull ComposeView cvDvFeeAddInfoTooltip, @NonNull ComposeView cvDvFeeInfoTooltip,
      @NonNull ImageView ivArrivalInfoMore, @NonNull ImageView ivArrivalInfoMoreArrow,
      @NonNull ImageView ivDeliveryEmblem, @NonNull ImageView ivDvFeeChrgInstDivider,
      @NonNull ImageView ivDvFlagImage, @NonNull ImageView ivSecondArrivalInfoMoreArrow,
      @NonNull ImageView ivSecondDvFeeChrgInstDivider,
      @NonNull LinearLayout llDeliveryAndArrivalInfo, @NonNull LinearLayout llDeliveryMoreInfoPopup,
      @NonNull LinearLayout llDvFeeAddInfo, @NonNull LinearLayout llDvFeeInfo,
      @NonNull LinearLayout llDvFeeInstallInfo, @NonNull LinearLayout llDvFeeMoreInfoA,
      @NonNull LinearLayout llOverseasInfo, @NonNull LinearLayout llSecondArrivalContainer,
      @NonNull LinearLayout llSecondDeliveryAndArrivalInfo, @NonNull LinearLayout llSecondDvFeeInfo,
      @NonNull RelativeLayout rlDvFeeInfoMore, @NonNull Space spTopMargin,
      @NonNull TextView tvAddText2, @NonNull CharWrapTextView tvArrivalDayInfo,
      @NonNull TextView tvDeliveryMoreInfoPopup, @NonNull TextView tvDvCstReptInfo,
      @NonNull TextView tvDvFeeAddInfo, @NonNull CharWrapTextView tvDvFeeChrgInstInfo,
      @NonNull CharWrapTextView tvDvFeeInfo, @NonNull TextView tvHdcCdNm, @NonNull TextView tvOdInfo,
      @NonNull TextView tvRgnLmtPdInfo, @NonNull CharWrapTextView tvSecondArrivalDayInfo,
      @NonNull CharWrapTextView tvSecondDvFeeChrgInstInfo,
      @NonNull CharWrapTextView tvSecondDvFeeInfo, @NonNull TextView tvTmrwOnInfo,
      @NonNull TextView tvTodayArrivalInfo) {
    this.rootView = rootView;
    this.clDeliveryInfo = clDeliveryInfo;
    this.cvArrivalInfoTooltip = cvArrivalInfoTooltip;
    this.cvDvFeeAddInfoTooltip = cvDvFeeAddInfoTooltip;
    this.cvDvFeeInfoTooltip = cvDvFeeInfoTooltip;
    this.ivArrivalInfoMore = ivArrivalInfoMore;
    this.ivArrivalInfoMoreArrow = ivArrivalInfoMoreArrow;
    this.ivDeliveryEmblem = ivDeliveryEmblem;
    this.ivDvFeeChrgInstDivider = ivDvFeeChrgInstDivider;
    this.ivDvFlagImage = ivDvFlagImage;
    this.ivSecondArrivalInfoMoreArrow = ivSecondArrivalInfoMoreArrow;
    this.ivSecondDvFeeChrgInstDivider = ivSecondDvFeeChrgInstDivider;
    this.llDeliveryAndArrivalInfo = llDeliveryAndArrivalInfo;
    this.llDeliveryMoreInfoPopup = llDeliveryMoreInfoPopup;
    this.llDvFeeAddInfo = llDvFeeAddInfo;
    this.llDvFeeInfo = llDvFeeInfo;
    this.llDvFeeInstallInfo = llDvFeeInstallInfo;
    this.llDvFeeMoreInfoA = llDvFeeMoreInfoA;
    this.llOverseasInfo = llOverseasInfo;
    this.llSecondArrivalContainer = llSecondArrivalContainer;
    this.llSecondDeliveryAndArrivalInfo = llSecondDeliveryAndArrivalInfo;
    this.llSecondDvFeeInfo = llSecondDvFeeInfo;
    this.rlDvFeeInfoMore = rlDvFeeInfoMore;
    this.spTopMargin = spTopMargin;
    this.tvAddText2 = tvAddText2;
    this.tvArrivalDayInfo = tvArrivalDayInfo;
    this.tvDeliveryMoreInfoPopup = tvDeliveryMoreInfoPopup;
    this.tvDvCstReptInfo = tvDvCstReptInfo;
    this.tvDvFeeAddInfo = tvDvFeeAddInfo;
    this.tvDvFeeChrgInstInfo = tvDvFeeChrgInstInfo;
    this.tvDvFeeInfo = tvDvFeeInfo;
    this.tvHdcCdNm = tvHdcCdNm;
    this.tvOdInfo = tvOdInfo;
    this.tvRgnLmtPdInfo = tvRgnLmtPdInfo;
    this.tvSecondArrivalDayInfo = tvSecondArrivalDayInfo;
    this.tvSecondDvFeeChrgInstInfo = tvSecondDvFeeChrgInstInfo;
    this.tvSecondDvFeeInfo = tvSecondDvFeeInfo;
    this.tvTmrwOnInfo = tvTmrwOnInfo;
    this.tvTodayArrivalInfo = tvTodayArrivalInfo;
  }

  /**
   * Narrows ViewBinding's getRoot to LinearLayout, so callers get the root's concrete type without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes produce no parent-specific params and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false so that layout params suited to
    // parent are built for the root, while attaching is left to addView below. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.delivery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static DeliveryInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step writes id before its lookup, so when a lookup returns null and breaks out, id
      // names exactly that view for the message after the block.
      id = R.id.clDeliveryInfo;
      // findChildViewById searches the views under rootView and returns null when none of them
      // carries the id.
      ConstraintLayout clDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.cvArrivalInfoTooltip;
      // The three ComposeView lookups run back to back, and all three views must be present.
      ComposeView cvArrivalInfoTooltip = ViewBindings.findChildViewById(rootView, id);
      if (cvArrivalInfoTooltip == null) {
        break missingId;
      }

      id = R.id.cvDvFeeAddInfoTooltip;
      ComposeView cvDvFeeAddInfoTooltip = ViewBindings.findChildViewById(rootView, id);
      if (cvDvFeeAddInfoTooltip == null) {
        break missingId;
      }

      id = R.id.cvDvFeeInfoTooltip;
      ComposeView cvDvFeeInfoTooltip = ViewBindings.findChildViewById(rootView, id);
      if (cvDvFeeInfoTooltip == null) {
        break missingId;
      }

      id = R.id.ivArrivalInfoMore;
      ImageView ivArrivalInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (ivArrivalInfoMore == null) {
        break missingId;
      }

      id = R.id.ivArrivalInfoMoreArrow;
      ImageView ivArrivalInfoMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrivalInfoMoreArrow == null) {
        break missingId;
      }

      id = R.id.ivDeliveryEmblem;
      ImageView ivDeliveryEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryEmblem == null) {
        break missingId;
      }

      id = R.id.ivDvFeeChrgInstDivider;
      ImageView ivDvFeeChrgInstDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDvFeeChrgInstDivider == null) {
        break missingId;
      }

      id = R.id.ivDvFlagImage;
      ImageView ivDvFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDvFlagImage == null) {
        break missingId;
      }

      // Example: a layout with every view through ivDvFlagImage but without this arrow leaves the
      // block with id equal to R.id.ivSecondArrivalInfoMoreArrow. The twenty-eight lookups after
      // it never run, so a view missing later would not be reported until this one is restored.
      id = R.id.ivSecondArrivalInfoMoreArrow;
      ImageView ivSecondArrivalInfoMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondArrivalInfoMoreArrow == null) {
        break missingId;
      }

      id = R.id.ivSecondDvFeeChrgInstDivider;
      ImageView ivSecondDvFeeChrgInstDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondDvFeeChrgInstDivider == null) {
        break missingId;
      }

      id = R.id.llDeliveryAndArrivalInfo;
      LinearLayout llDeliveryAndArrivalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryAndArrivalInfo == null) {
        break missingId;
      }

      id = R.id.llDeliveryMoreInfoPopup;
      LinearLayout llDeliveryMoreInfoPopup = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryMoreInfoPopup == null) {
        break missingId;
      }

      id = R.id.llDvFeeAddInfo;
      LinearLayout llDvFeeAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDvFeeAddInfo == null) {
        break missingId;
      }

      id = R.id.llDvFeeInfo;
      LinearLayout llDvFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDvFeeInfo == null) {
        break missingId;
      }

      id = R.id.llDvFeeInstallInfo;
      LinearLayout llDvFeeInstallInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDvFeeInstallInfo == null) {
        break missingId;
      }

      id = R.id.llDvFeeMoreInfoA;
      LinearLayout llDvFeeMoreInfoA = ViewBindings.findChildViewById(rootView, id);
      if (llDvFeeMoreInfoA == null) {
        break missingId;
      }

      id = R.id.llOverseasInfo;
      LinearLayout llOverseasInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOverseasInfo == null) {
        break missingId;
      }

      // llSecondArrivalContainer has no unprefixed counterpart among the fields, but it is still
      // required like every other lookup.
      id = R.id.llSecondArrivalContainer;
      LinearLayout llSecondArrivalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSecondArrivalContainer == null) {
        break missingId;
      }

      id = R.id.llSecondDeliveryAndArrivalInfo;
      LinearLayout llSecondDeliveryAndArrivalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSecondDeliveryAndArrivalInfo == null) {
        break missingId;
      }

      id = R.id.llSecondDvFeeInfo;
      LinearLayout llSecondDvFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSecondDvFeeInfo == null) {
        break missingId;
      }

      // The only RelativeLayout lookup; a LinearLayout or any other class under this id throws
      // ClassCastException here rather than breaking out.
      id = R.id.rlDvFeeInfoMore;
      RelativeLayout rlDvFeeInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (rlDvFeeInfoMore == null) {
        break missingId;
      }

      id = R.id.spTopMargin;
      // The view under R.id.spTopMargin must be a Space; any other view type fails this
      // assignment's cast.
      Space spTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (spTopMargin == null) {
        break missingId;
      }

      id = R.id.tvAddText2;
      TextView tvAddText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddText2 == null) {
        break missingId;
      }

      id = R.id.tvArrivalDayInfo;
      // The local's CharWrapTextView type is what enforces the subclass, since findChildViewById
      // itself does not check the class.
      CharWrapTextView tvArrivalDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalDayInfo == null) {
        break missingId;
      }

      id = R.id.tvDeliveryMoreInfoPopup;
      TextView tvDeliveryMoreInfoPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMoreInfoPopup == null) {
        break missingId;
      }

      id = R.id.tvDvCstReptInfo;
      TextView tvDvCstReptInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDvCstReptInfo == null) {
        break missingId;
      }

      id = R.id.tvDvFeeAddInfo;
      TextView tvDvFeeAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDvFeeAddInfo == null) {
        break missingId;
      }

      id = R.id.tvDvFeeChrgInstInfo;
      CharWrapTextView tvDvFeeChrgInstInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDvFeeChrgInstInfo == null) {
        break missingId;
      }

      id = R.id.tvDvFeeInfo;
      CharWrapTextView tvDvFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDvFeeInfo == null) {
        break missingId;
      }

      // Plain TextView lookup; unlike the CharWrapTextView ones, any TextView subclass under this
      // id passes.
      id = R.id.tvHdcCdNm;
      TextView tvHdcCdNm = ViewBindings.findChildViewById(rootView, id);
      if (tvHdcCdNm == null) {
        break missingId;
      }

      id = R.id.tvOdInfo;
      TextView tvOdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOdInfo == null) {
        break missingId;
      }

      id = R.id.tvRgnLmtPdInfo;
      TextView tvRgnLmtPdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRgnLmtPdInfo == null) {
        break missingId;
      }

      id = R.id.tvSecondArrivalDayInfo;
      CharWrapTextView tvSecondArrivalDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondArrivalDayInfo == null) {
        break missingId;
      }

      id = R.id.tvSecondDvFeeChrgInstInfo;
      CharWrapTextView tvSecondDvFeeChrgInstInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDvFeeChrgInstInfo == null) {
        break missingId;
      }

      id = R.id.tvSecondDvFeeInfo;
      CharWrapTextView tvSecondDvFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDvFeeInfo == null) {
        break missingId;
      }

      id = R.id.tvTmrwOnInfo;
      TextView tvTmrwOnInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTmrwOnInfo == null) {
        break missingId;
      }

      id = R.id.tvTodayArrivalInfo;
      // Last of the thirty-eight lookups; reaching the return below means every id resolved.
      TextView tvTodayArrivalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayArrivalInfo == null) {
        break missingId;
      }

      // The cast requires the root of delivery_info to be a LinearLayout, or ClassCastException is
      // thrown after all lookups have passed.
      return new DeliveryInfoBinding((LinearLayout) rootView, clDeliveryInfo, cvArrivalInfoTooltip,
          cvDvFeeAddInfoTooltip, cvDvFeeInfoTooltip, ivArrivalInfoMore, ivArrivalInfoMoreArrow,
          ivDeliveryEmblem, ivDvFeeChrgInstDivider, ivDvFlagImage, ivSecondArrivalInfoMoreArrow,
          ivSecondDvFeeChrgInstDivider, llDeliveryAndArrivalInfo, llDeliveryMoreInfoPopup,
          llDvFeeAddInfo, llDvFeeInfo, llDvFeeInstallInfo, llDvFeeMoreInfoA, llOverseasInfo,
          llSecondArrivalContainer, llSecondDeliveryAndArrivalInfo, llSecondDvFeeInfo,
          rlDvFeeInfoMore, spTopMargin, tvAddText2, tvArrivalDayInfo, tvDeliveryMoreInfoPopup,
          tvDvCstReptInfo, tvDvFeeAddInfo, tvDvFeeChrgInstInfo, tvDvFeeInfo, tvHdcCdNm, tvOdInfo,
          tvRgnLmtPdInfo, tvSecondArrivalDayInfo, tvSecondDvFeeChrgInstInfo, tvSecondDvFeeInfo,
          tvTmrwOnInfo, tvTodayArrivalInfo);
    }
    // getResourceName turns the int id into its full name, of the form package:id/entry, so the
    // message names the view. For example, it ends in id/tvTodayArrivalInfo when only that last
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
