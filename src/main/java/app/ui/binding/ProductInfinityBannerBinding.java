/*
 * Binds the ConstraintLayout root of product_infinity_banner to six required children: a button
 * title, a nested ConstraintLayout container, a banner ImageView and three TextViews. inflate
 * always inflates detached, optionally adds the root to parent, and delegates to bind. bind
 * searches the children in declaration order and returns a binding only when every one resolves.
 * The first miss ends the search and becomes a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for product_infinity_banner.xml: a ConstraintLayout root and the views its callers read.
 */
public final class ProductInfinityBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTitle;

  /**
   * Same type as the root but a distinct child found by its own id; it is not the object returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout clBannerButtonContainer;

  @NonNull
  public final ImageView ivBannerImage;

  @NonNull
  public final TextView tvAdFlag;

  @NonNull
  public final TextView tvBannerMainTitle;

  @NonNull
  public final TextView tvBannerSubTitle;

  /**
   * Arguments are positional and four are TextViews, so their order must match the field list;
   * swapping two of them still compiles.
   */
  public ProductInfinityBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnTitle,
      @NonNull ConstraintLayout clBannerButtonContainer, @NonNull ImageView ivBannerImage,
      @NonNull TextView tvAdFlag, @NonNull TextView tvBannerMainTitle,
      @NonNull TextView tvBannerSubTitle) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.clBannerButtonContainer = clBannerButtonContainer;
    this.ivBannerImage = ivBannerImage;
    this.tvAdFlag = tvAdFlag;
    this.tvBannerMainTitle = tvBannerMainTitle;
    this.tvBannerSubTitle = tvBannerSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfinityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfinityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs;
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.product_infinity_banner, parent, false);
    // parent is dereferenced here, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfinityBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first null. With tvAdFlag absent, btnTitle, clBannerButtonContainer and
    // ivBannerImage resolve, tvAdFlag breaks out, and tvBannerMainTitle and tvBannerSubTitle are
    // never searched.
    missingId: {
      id = R.id.btnTitle;
      TextView btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.clBannerButtonContainer;
      ConstraintLayout clBannerButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBannerButtonContainer == null) {
        break missingId;
      }

      id = R.id.ivBannerImage;
      ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.tvAdFlag;
      TextView tvAdFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFlag == null) {
        break missingId;
      }

      id = R.id.tvBannerMainTitle;
      TextView tvBannerMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerMainTitle == null) {
        break missingId;
      }

      id = R.id.tvBannerSubTitle;
      TextView tvBannerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSubTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ProductInfinityBannerBinding((ConstraintLayout) rootView, btnTitle,
          clBannerButtonContainer, ivBannerImage, tvAdFlag, tvBannerMainTitle, tvBannerSubTitle);
    }
    // id is the failing lookup's value, and getResourceName converts it into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
