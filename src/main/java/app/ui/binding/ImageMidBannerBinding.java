/*
 * Holds typed references to the mid-banner layout's root and its six child views: an ad label, an
 * image, a title layout, two wrapping text views and a coupon tag. inflate creates the tree from
 * the layout resource and hands the root to bind. bind resolves each child by id in a fixed order.
 * On the first child it cannot find, it stops and throws an exception naming that id; otherwise it
 * returns a binding whose fields stay fixed for its lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ImageMidBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adIcon;

  @NonNull
  public final ImageView imageInBanner;

  @NonNull
  public final LinearLayout midBannerTitleLayout;

  @NonNull
  public final CharWrapTextView subTitleInMidBanner;

  @NonNull
  public final ExcludeFontPaddingTextView tagCoupon;

  @NonNull
  public final CharWrapTextView titleInMidBanner;

  /**
   * The constructor only stores the references and checks nothing. Code that calls it directly
   * instead of through bind must supply every view itself.
   */
  public ImageMidBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adIcon,
      @NonNull ImageView imageInBanner, @NonNull LinearLayout midBannerTitleLayout,
      @NonNull CharWrapTextView subTitleInMidBanner,
      @NonNull ExcludeFontPaddingTextView tagCoupon,
      @NonNull CharWrapTextView titleInMidBanner) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.imageInBanner = imageInBanner;
    this.midBannerTitleLayout = midBannerTitleLayout;
    this.subTitleInMidBanner = subTitleInMidBanner;
    this.tagCoupon = tagCoupon;
    this.titleInMidBanner = titleInMidBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageMidBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so that the parent's layout params still
    // apply. Attaching is done separately below, only on request.
    View root = inflater.inflate(R.layout.view_image_mid_banner, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageMidBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is written to id before its lookup, so a break leaves id on the view that failed.
    // For example, if adIcon is found but imageInBanner is not, the message names imageInBanner
    // even when later views are missing too.
    missingId: {
      id = R.id.adIcon;
      // The result type of findChildViewById is inferred from the variable it is assigned to. A
      // view that has this id but a different class fails with ClassCastException, not with the
      // missing-view exception.
      TextView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.imageInBanner;
      ImageView imageInBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageInBanner == null) {
        break missingId;
      }

      id = R.id.midBannerTitleLayout;
      LinearLayout midBannerTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (midBannerTitleLayout == null) {
        break missingId;
      }

      id = R.id.subTitleInMidBanner;
      CharWrapTextView subTitleInMidBanner = ViewBindings.findChildViewById(rootView, id);
      if (subTitleInMidBanner == null) {
        break missingId;
      }

      id = R.id.tagCoupon;
      ExcludeFontPaddingTextView tagCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tagCoupon == null) {
        break missingId;
      }

      id = R.id.titleInMidBanner;
      CharWrapTextView titleInMidBanner = ViewBindings.findChildViewById(rootView, id);
      if (titleInMidBanner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws before any binding is returned.
      return new ImageMidBannerBinding((ConstraintLayout) rootView, adIcon, imageInBanner,
          midBannerTitleLayout, subTitleInMidBanner, tagCoupon, titleInMidBanner);
    }
    // Turns the numeric id left by the break into its resource name, so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
