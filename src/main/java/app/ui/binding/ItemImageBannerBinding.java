/*
 * Inflates item_image_banner and holds its FrameLayout root with five children: an image, a
 * LinearLayout, a ConstraintLayout and two text views. bind resolves them in a fixed order, casts
 * each lookup's result to its field type, and throws a NullPointerException naming the first id it
 * cannot find. The root type differs from that of the ConstraintLayout child layoutClick, so the
 * root cast in bind is to FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for item_image_banner.xml: a FrameLayout root and the views its callers read.
 */
public final class ItemImageBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivImageBannerBigType;

  @NonNull
  public final LinearLayout layoutAdMdulNo;

  @NonNull
  public final ConstraintLayout layoutClick;

  @NonNull
  public final TextView tvBannerSubTitle;

  @NonNull
  public final TextView tvBannerTitle;

  /**
   * Parameter order matches bind's lookup order; the two TextView parameters come subtitle first,
   * then title.
   */
  public ItemImageBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImageBannerBigType, @NonNull LinearLayout layoutAdMdulNo,
      @NonNull ConstraintLayout layoutClick, @NonNull TextView tvBannerSubTitle,
      @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
    this.ivImageBannerBigType = ivImageBannerBigType;
    this.layoutAdMdulNo = layoutAdMdulNo;
    this.layoutClick = layoutClick;
    this.tvBannerSubTitle = tvBannerSubTitle;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; with attachToParent true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.item_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivImageBannerBigType;
      ImageView ivImageBannerBigType = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBannerBigType == null) {
        break missingId;
      }

      id = R.id.layoutAdMdulNo;
      LinearLayout layoutAdMdulNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdMdulNo == null) {
        break missingId;
      }

      id = R.id.layoutClick;
      // layoutClick is typed ConstraintLayout, so a view of another type under this id throws
      // ClassCastException on assignment.
      ConstraintLayout layoutClick = ViewBindings.findChildViewById(rootView, id);
      if (layoutClick == null) {
        break missingId;
      }

      id = R.id.tvBannerSubTitle;
      TextView tvBannerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSubTitle == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root itself must be a FrameLayout.
      return new ItemImageBannerBinding((FrameLayout) rootView, ivImageBannerBigType, layoutAdMdulNo,
          layoutClick, tvBannerSubTitle, tvBannerTitle);
    }
    // If tvBannerSubTitle and tvBannerTitle are both absent, checking stops at tvBannerSubTitle
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
