/*
 * Wraps a coupon banner view tree that has already been built. bind checks that three text views
 * and one image view exist under the root and returns them together with the root, or throws,
 * naming the first ID not found. No inflate method is offered, so callers pass in a view obtained
 * elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class CouponBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView displayDateTextView;

  public final TextView displayDateTitle;

  public final ImageView imgBannerView;

  /**
   * 쿠폰 Banner
   */
  public final ConstraintLayout containerLayout;

  public final TextView tvCoupon;

  public CouponBannerBinding(ConstraintLayout rootView,
      TextView displayDateTextView, TextView displayDateTitle,
      ImageView imgBannerView, ConstraintLayout containerLayout,
      TextView tvCoupon) {
    this.rootView = rootView;
    this.displayDateTextView = displayDateTextView;
    this.displayDateTitle = displayDateTitle;
    this.imgBannerView = imgBannerView;
    this.containerLayout = containerLayout;
    this.tvCoupon = tvCoupon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CouponBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.displayDateTextView;
      TextView displayDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayDateTextView == null) {
        break missingId;
      }

      id = R.id.displayDateTitle;
      TextView displayDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (displayDateTitle == null) {
        break missingId;
      }

      id = R.id.imgBannerView;
      ImageView imgBannerView = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerView == null) {
        break missingId;
      }

      // containerLayout is the root cast, not a lookup, and id is untouched here, so this step can
      // never take the missing-ID path. A root that is not a ConstraintLayout throws
      // ClassCastException instead.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      // rootView and containerLayout receive the same object, so either field reaches the banner's
      // outer layout.
      return new CouponBannerBinding((ConstraintLayout) rootView, displayDateTextView,
          displayDateTitle, imgBannerView, containerLayout, tvCoupon);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
