/*
 * Wraps the vh_bn_cp_n01 layout in fifteen typed view references: the root plus fourteen
 * descendants found by id. inflate creates the tree from that layout and forwards its root to
 * bind, and bind can also be called on its own for a tree the caller already built. Every field is
 * final and non-null, so an instance either holds all fourteen children or is never created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class CouponBrandBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout, and getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBrandBg;

  @NonNull
  public final ConstraintLayout clBrandLayout;

  @NonNull
  public final ConstraintLayout clDim;

  @NonNull
  public final ConstraintLayout couponDownloadLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSemicircleBottom;

  @NonNull
  public final ImageView ivSemicircleTop;

  /**
   * Declared as RelativeLayout, not ImageView, so the element with this id must be a
   * RelativeLayout; any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivSeparator;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ConstraintLayout rlBg;

  /**
   * Uses the project's ExcludeFontPaddingTextView type, so the layout must declare that class or a
   * subclass for this id.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvBrand;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscount;

  public CouponBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBrandBg, @NonNull ConstraintLayout clBrandLayout,
      @NonNull ConstraintLayout clDim, @NonNull ConstraintLayout couponDownloadLayout,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDownload,
      @NonNull ImageView ivSemicircleBottom, @NonNull ImageView ivSemicircleTop,
      @NonNull RelativeLayout ivSeparator, @NonNull ImageView ivThumbnail,
      @NonNull ConstraintLayout rlBg, @NonNull ExcludeFontPaddingTextView tvBrand,
      @NonNull TextView tvDescription, @NonNull TextView tvDiscount) {
    this.rootView = rootView;
    this.clBrandBg = clBrandBg;
    this.clBrandLayout = clBrandLayout;
    this.clDim = clDim;
    this.couponDownloadLayout = couponDownloadLayout;
    this.ivArrow = ivArrow;
    this.ivDownload = ivDownload;
    this.ivSemicircleBottom = ivSemicircleBottom;
    this.ivSemicircleTop = ivSemicircleTop;
    this.ivSeparator = ivSeparator;
    this.ivThumbnail = ivThumbnail;
    this.rlBg = rlBg;
    this.tvBrand = tvBrand;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout parameters
    // and leaves attachment to the step below; a null parent with attachToParent true makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.vh_bn_cp_n01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponBrandBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so when a lookup returns null and the block is
    // left, id names that view. Lookups run in declaration order, so if both clBrandBg and
    // tvDiscount were missing, clBrandBg is the one reported.
    int id;
    missingId: {
      id = R.id.clBrandBg;
      // findChildViewById searches only the root's descendants, so an id placed on the root itself
      // would not be found here.
      ConstraintLayout clBrandBg = ViewBindings.findChildViewById(rootView, id);
      if (clBrandBg == null) {
        break missingId;
      }

      id = R.id.clBrandLayout;
      ConstraintLayout clBrandLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBrandLayout == null) {
        break missingId;
      }

      id = R.id.clDim;
      ConstraintLayout clDim = ViewBindings.findChildViewById(rootView, id);
      if (clDim == null) {
        break missingId;
      }

      id = R.id.couponDownloadLayout;
      ConstraintLayout couponDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponDownloadLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivSemicircleBottom;
      ImageView ivSemicircleBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivSemicircleBottom == null) {
        break missingId;
      }

      id = R.id.ivSemicircleTop;
      ImageView ivSemicircleTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSemicircleTop == null) {
        break missingId;
      }

      id = R.id.ivSeparator;
      RelativeLayout ivSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.rlBg;
      ConstraintLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      ExcludeFontPaddingTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; the cast requires the layout's
      // top element to be a ConstraintLayout.
      return new CouponBrandBinding((ConstraintLayout) rootView, clBrandBg, clBrandLayout, clDim,
          couponDownloadLayout, ivArrow, ivDownload, ivSemicircleBottom, ivSemicircleTop,
          ivSeparator, ivThumbnail, rlBg, tvBrand, tvDescription, tvDiscount);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message matches
    // the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
