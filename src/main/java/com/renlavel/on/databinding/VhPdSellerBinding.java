/*
 * Binds the seller item layout vh_pd_seller. inflate hands the inflated root to bind, which finds
 * thirteen views by id, casts each to its declared type and passes them to the private
 * constructor. The binding holds only final references, so callers read views from its public
 * fields after a single inflate or bind call. A missing id ends bind with a NullPointerException
 * naming it, and nothing is returned.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhPdSellerBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a LinearLayout, and bind casts it
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dvDdObyRtTextView;

  @NonNull
  public final ImageView ivSellerIsLotte;

  /**
   * Typed as LinearLayout, so the layout must use LinearLayout or a subclass under this id, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout questionButton;

  /**
   * The only RelativeLayout reference; its cast fails if the layout changes this container's type.
   */
  @NonNull
  public final RelativeLayout sellerInfoLayout;

  @NonNull
  public final LinearLayout sellerIsLotteInfoLayout;

  @NonNull
  public final ImageView sellerStoreHeadIcon;

  @NonNull
  public final TextView sellerStoreHeadText;

  @NonNull
  public final TextView sellerStoreName;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final TextView tmInAnsRtTextView;

  @NonNull
  public final LinearLayout trStoreInfoLayout;

  /**
   * Found without a cast, so any View type may fill this id.
   */
  @NonNull
  public final View trStoreSpaceView;

  @NonNull
  public final TextView tvSellerIsLotte;

  /**
   * Private so that only bind creates instances; it assigns each argument as given and checks
   * nothing.
   */
  private VhPdSellerBinding(@NonNull LinearLayout rootView, @NonNull TextView dvDdObyRtTextView,
      @NonNull ImageView ivSellerIsLotte, @NonNull LinearLayout questionButton,
      @NonNull RelativeLayout sellerInfoLayout, @NonNull LinearLayout sellerIsLotteInfoLayout,
      @NonNull ImageView sellerStoreHeadIcon, @NonNull TextView sellerStoreHeadText,
      @NonNull TextView sellerStoreName, @NonNull TextView textQuestion,
      @NonNull TextView tmInAnsRtTextView, @NonNull LinearLayout trStoreInfoLayout,
      @NonNull View trStoreSpaceView, @NonNull TextView tvSellerIsLotte) {
    this.rootView = rootView;
    this.dvDdObyRtTextView = dvDdObyRtTextView;
    this.ivSellerIsLotte = ivSellerIsLotte;
    this.questionButton = questionButton;
    this.sellerInfoLayout = sellerInfoLayout;
    this.sellerIsLotteInfoLayout = sellerIsLotteInfoLayout;
    this.sellerStoreHeadIcon = sellerStoreHeadIcon;
    this.sellerStoreHeadText = sellerStoreHeadText;
    this.sellerStoreName = sellerStoreName;
    this.textQuestion = textQuestion;
    this.tmInAnsRtTextView = tmInAnsRtTextView;
    this.trStoreInfoLayout = trStoreInfoLayout;
    this.trStoreSpaceView = trStoreSpaceView;
    this.tvSellerIsLotte = tvSellerIsLotte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses the parent only for layout params; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.vh_pd_seller, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, including a recycled item view; findViewById also
   * matches the root itself, so ids are found at any depth.
   */
  @NonNull
  public static VhPdSellerBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out to the error below.
    int id;
    // id is updated before each lookup, so after a break it still names the view that failed.
    missingId: {
      id = R.id.dvDdObyRtTextView;
      TextView dvDdObyRtTextView = (TextView) rootView.findViewById(id);
      if (dvDdObyRtTextView == null) {
        break missingId;
      }

      id = R.id.ivSellerIsLotte;
      ImageView ivSellerIsLotte = (ImageView) rootView.findViewById(id);
      if (ivSellerIsLotte == null) {
        break missingId;
      }

      id = R.id.questionButton;
      LinearLayout questionButton = (LinearLayout) rootView.findViewById(id);
      if (questionButton == null) {
        break missingId;
      }

      id = R.id.sellerInfoLayout;
      RelativeLayout sellerInfoLayout = (RelativeLayout) rootView.findViewById(id);
      if (sellerInfoLayout == null) {
        break missingId;
      }

      id = R.id.sellerIsLotteInfoLayout;
      LinearLayout sellerIsLotteInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (sellerIsLotteInfoLayout == null) {
        break missingId;
      }

      id = R.id.sellerStoreHeadIcon;
      ImageView sellerStoreHeadIcon = (ImageView) rootView.findViewById(id);
      if (sellerStoreHeadIcon == null) {
        break missingId;
      }

      id = R.id.sellerStoreHeadText;
      TextView sellerStoreHeadText = (TextView) rootView.findViewById(id);
      if (sellerStoreHeadText == null) {
        break missingId;
      }

      id = R.id.sellerStoreName;
      TextView sellerStoreName = (TextView) rootView.findViewById(id);
      if (sellerStoreName == null) {
        break missingId;
      }

      id = R.id.textQuestion;
      TextView textQuestion = (TextView) rootView.findViewById(id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.tmInAnsRtTextView;
      TextView tmInAnsRtTextView = (TextView) rootView.findViewById(id);
      if (tmInAnsRtTextView == null) {
        break missingId;
      }

      id = R.id.trStoreInfoLayout;
      LinearLayout trStoreInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (trStoreInfoLayout == null) {
        break missingId;
      }

      id = R.id.trStoreSpaceView;
      View trStoreSpaceView = rootView.findViewById(id);
      if (trStoreSpaceView == null) {
        break missingId;
      }

      id = R.id.tvSellerIsLotte;
      TextView tvSellerIsLotte = (TextView) rootView.findViewById(id);
      if (tvSellerIsLotte == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast to LinearLayout comes last
      // and throws ClassCastException if the root is another type.
      return new VhPdSellerBinding((LinearLayout) rootView, dvDdObyRtTextView, ivSellerIsLotte,
          questionButton, sellerInfoLayout, sellerIsLotteInfoLayout, sellerStoreHeadIcon,
          sellerStoreHeadText, sellerStoreName, textQuestion, tmInAnsRtTextView, trStoreInfoLayout,
          trStoreSpaceView, tvSellerIsLotte);
    }
    // Turns the numeric id into a name of the form package:id/entry, e.g. ending in
    // id/sellerStoreName when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
