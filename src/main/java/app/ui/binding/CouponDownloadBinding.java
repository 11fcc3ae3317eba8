/*
 * Gives typed access to the coupon_download layout: a download button text, a MaterialCardView, an
 * icon and the coupon text. inflate builds the layout and passes the root to bind, which can also
 * be called on an existing tree. bind looks up the four children in order and throws
 * NullPointerException naming the first absent one.
 */
package app.ui.binding;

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

import com.google.android.material.card.MaterialCardView;

import com.renlavel.R;

/**
 * Binding for coupon_download.xml: a LinearLayout root and the views its callers read.
 */
public final class CouponDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buttonDownload;

  @NonNull
  public final MaterialCardView cardCoupon;

  @NonNull
  public final ImageView imageCouponIcon;

  @NonNull
  public final TextView textCoupon;

  /**
   * Assigns the references as given and checks nothing; only bind ensures they exist.
   */
  public CouponDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonDownload,
      @NonNull MaterialCardView cardCoupon, @NonNull ImageView imageCouponIcon,
      @NonNull TextView textCoupon) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.cardCoupon = cardCoupon;
    this.imageCouponIcon = imageCouponIcon;
    this.textCoupon = textCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static CouponDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the coupon_download root. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.coupon_download, parent, false);
    if (attachToParent) {
      // Manual attach step, which requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With several views missing, only the earliest in this order is reported. For example, a
      // layout lacking cardCoupon and textCoupon reports cardCoupon.
      id = R.id.buttonDownload;
      TextView buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.cardCoupon;
      // Cast to MaterialCardView on assignment, so a plain CardView or another view under this id
      // throws ClassCastException.
      MaterialCardView cardCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cardCoupon == null) {
        break missingId;
      }

      id = R.id.imageCouponIcon;
      ImageView imageCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageCouponIcon == null) {
        break missingId;
      }

      id = R.id.textCoupon;
      TextView textCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textCoupon == null) {
        break missingId;
      }

      // Root must be a LinearLayout for this cast to succeed.
      return new CouponDownloadBinding((LinearLayout) rootView, buttonDownload, cardCoupon,
          imageCouponIcon, textCoupon);
    }
    // Converts the stored id into a resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
