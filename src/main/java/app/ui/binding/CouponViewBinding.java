/*
 * Binds the views of a coupon layout to final fields on a ConstraintLayout root: a background
 * view, a download button image, a name text, two semicircle images and a separator container.
 * inflate creates the layout and hands it to bind, and bind can also wrap a root that was inflated
 * elsewhere. bind checks six children in a fixed order and throws on the first one it cannot find,
 * so every field of a returned binding is set.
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

public final class CouponViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so code that needs anything beyond View methods must cast it itself.
   */
  @NonNull
  public final View couponBackground;

  @NonNull
  public final ImageView couponDownloadButton;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final ImageView semicircleBottom;

  @NonNull
  public final ImageView semicircleTop;

  /**
   * Typed as a RelativeLayout container, so it can hold child views, unlike the ImageView fields
   * around it.
   */
  @NonNull
  public final RelativeLayout separator;

  public CouponViewBinding(@NonNull ConstraintLayout rootView, @NonNull View couponBackground,
      @NonNull ImageView couponDownloadButton, @NonNull TextView couponName,
      @NonNull ImageView semicircleBottom, @NonNull ImageView semicircleTop,
      @NonNull RelativeLayout separator) {
    this.rootView = rootView;
    this.couponBackground = couponBackground;
    this.couponDownloadButton = couponDownloadButton;
    this.couponName = couponName;
    this.semicircleBottom = semicircleBottom;
    this.semicircleTop = semicircleTop;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root itself. A given parent only
    // supplies the root's layout params at this point.
    View root = inflater.inflate(R.layout.vh_pd_bn_tab_cp_n01_coupon, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Worked case: if the name text is missing, the block breaks with id equal to
    // R.id.couponNameTextView. The exception then names that id, and the three later views are
    // never checked.
    missingId: {
      id = R.id.couponBackgroundView;
      View couponBackground = ViewBindings.findChildViewById(rootView, id);
      if (couponBackground == null) {
        break missingId;
      }

      id = R.id.couponDownloadButtonImageView;
      ImageView couponDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (couponDownloadButton == null) {
        break missingId;
      }

      id = R.id.couponNameTextView;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.ivSemicircleBottom;
      ImageView semicircleBottom = ViewBindings.findChildViewById(rootView, id);
      if (semicircleBottom == null) {
        break missingId;
      }

      id = R.id.ivSemicircleTop;
      ImageView semicircleTop = ViewBindings.findChildViewById(rootView, id);
      if (semicircleTop == null) {
        break missingId;
      }

      id = R.id.ivSeparator;
      RelativeLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // rather than the missing-view exception.
      return new CouponViewBinding((ConstraintLayout) rootView, couponBackground,
          couponDownloadButton, couponName, semicircleBottom, semicircleTop, separator);
    }
    // Builds the message from the resource name of whichever id was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
