/*
 * Wraps the banner item layout whose root is a RelativeLayout. It exposes an ad label TextView, an
 * item ImageView and two CharWrapTextView text fields. Both inflate overloads load the layout and
 * pass the root to bind. bind resolves the four children in declaration order and returns an
 * immutable holder only when all four exist; otherwise it throws with the first missing ID.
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

public final class VhImagebannerAllviewItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. Typed RelativeLayout because that is what bind casts the root
   * to.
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

  private VhImagebannerAllviewItemBinding(@NonNull RelativeLayout rootView,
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
  public static VhImagebannerAllviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImagebannerAllviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the parent for layout params only. addView attaches when
    // the flag is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_imagebanner_allview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImagebannerAllviewItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Each lookup first stores its ID in id. If adIcon and ivItem are found but
      // tvImageBannerBigType is not, the break leaves id at tvImageBannerBigType, and
      // tvSubImageBannerBigType is never looked up.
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

      // The root cast throws ClassCastException unless rootView is a RelativeLayout. The
      // CharWrapTextView casts fail the same way on a view of another type.
      return new VhImagebannerAllviewItemBinding((RelativeLayout) rootView, adIcon, ivItem,
          tvImageBannerBigType, tvSubImageBannerBigType);
    }
    // getResourceName yields the "package:type/entry" text that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
