/*
 * Binds the normal banner item layout, whose root is a RelativeLayout, to typed fields: an ad
 * label, an item image and two CharWrapTextView texts. Each inflate overload loads the layout and
 * passes the root to bind. bind looks up every child once, in field order. It builds the holder
 * only if none is missing, and otherwise throws naming the first absent ID.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class VhImagebannerNormalAllviewItemBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot, typed RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adIcon;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final CharWrapTextView tvImageBannerBigType;

  @NonNull
  public final CharWrapTextView tvSubImageBannerBigType;

  private VhImagebannerNormalAllviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adIcon, @NonNull ImageView ivItem,
      @NonNull CharWrapTextView tvImageBannerBigType,
      @NonNull CharWrapTextView tvSubImageBannerBigType) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.ivItem = ivItem;
    this.tvImageBannerBigType = tvImageBannerBigType;
    this.tvSubImageBannerBigType = tvSubImageBannerBigType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhImagebannerNormalAllviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImagebannerNormalAllviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true, addView attaches the root and a
    // null parent would fail there.
    View root = inflater.inflate(R.layout.vh_imagebanner_normal_allview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImagebannerNormalAllviewItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // id is overwritten before every lookup, so a break leaves the failing ID in it. If only
      // tvSubImageBannerBigType is missing, the message names tvSubImageBannerBigType.
      id = R.id.adIcon;
      TextView adIcon = (TextView) rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = (ImageView) rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvImageBannerBigType;
      CharWrapTextView tvImageBannerBigType = (CharWrapTextView) rootView.findViewById(id);
      if (tvImageBannerBigType == null) {
        break missingId;
      }

      id = R.id.tvSubImageBannerBigType;
      CharWrapTextView tvSubImageBannerBigType = (CharWrapTextView) rootView.findViewById(id);
      if (tvSubImageBannerBigType == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, or if an ID above matched a
      // view of an unexpected class.
      return new VhImagebannerNormalAllviewItemBinding((RelativeLayout) rootView, adIcon, ivItem,
          tvImageBannerBigType, tvSubImageBannerBigType);
    }
    // The resource name comes back as "package:type/entry" and is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
