/*
 * Binds a FrameLayout-rooted dialog layout with twenty named descendants: nine text views, five
 * image views, two FrameLayouts, two ConstraintLayouts and two plain views. inflate builds the
 * tree from R.layout.dialog_marketing_access and passes it to bind. bind resolves every descendant
 * by ID in field order and constructs the binding only when all twenty are found. Any absent ID
 * stops the lookups at once, the exception names that ID, and the views found before it are
 * discarded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class MarketingAccessDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View backView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final FrameLayout checkboxEmail;

  @NonNull
  public final FrameLayout checkboxSMS;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageCoupon;

  @NonNull
  public final ImageView imageEmail;

  @NonNull
  public final ImageView imageNoti;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final ImageView imageSMS;

  @NonNull
  public final ConstraintLayout layoutEmail;

  @NonNull
  public final ConstraintLayout layoutSMS;

  @NonNull
  public final TextView textInfoView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDialogDesc;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  public MarketingAccessDialogBinding(@NonNull FrameLayout rootView, @NonNull View backView,
      @NonNull TextView btnAgree, @NonNull TextView btnNext, @NonNull FrameLayout checkboxEmail,
      @NonNull FrameLayout checkboxSMS, @NonNull View divider, @NonNull ImageView imageCoupon,
      @NonNull ImageView imageEmail, @NonNull ImageView imageNoti, @NonNull ImageView imageProduct,
      @NonNull ImageView imageSMS, @NonNull ConstraintLayout layoutEmail,
      @NonNull ConstraintLayout layoutSMS, @NonNull TextView textInfoView, @NonNull TextView tvDesc,
      @NonNull TextView tvDialogDesc, @NonNull TextView tvDialogTitle, @NonNull TextView tvItem1,
      @NonNull TextView tvItem2, @NonNull TextView tvItem3) {
    this.rootView = rootView;
    this.backView = backView;
    this.btnAgree = btnAgree;
    this.btnNext = btnNext;
    this.checkboxEmail = checkboxEmail;
    this.checkboxSMS = checkboxSMS;
    this.divider = divider;
    this.imageCoupon = imageCoupon;
    this.imageEmail = imageEmail;
    this.imageNoti = imageNoti;
    this.imageProduct = imageProduct;
    this.imageSMS = imageSMS;
    this.layoutEmail = layoutEmail;
    this.layoutSMS = layoutSMS;
    this.textInfoView = textInfoView;
    this.tvDesc = tvDesc;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogTitle = tvDialogTitle;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingAccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it. When attachToParent is true,
    // parent must be non-null because the view is attached by the addView call below.
    View root = inflater.inflate(R.layout.dialog_marketing_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static MarketingAccessDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Example: with backView through imageSMS present but layoutEmail missing, the twelfth lookup
    // sets id to the layoutEmail ID. The break then skips the eight lookups after it.
    missingId: {
      id = R.id.backView;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.btnAgree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.checkboxEmail;
      // If the view with the checkboxEmail ID is some other class, the unchecked generic result
      // fails at this assignment with ClassCastException rather than through the missing-view
      // path.
      FrameLayout checkboxEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEmail == null) {
        break missingId;
      }

      id = R.id.checkboxSMS;
      FrameLayout checkboxSMS = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSMS == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageCoupon;
      ImageView imageCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imageCoupon == null) {
        break missingId;
      }

      id = R.id.imageEmail;
      ImageView imageEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageEmail == null) {
        break missingId;
      }

      id = R.id.imageNoti;
      ImageView imageNoti = ViewBindings.findChildViewById(rootView, id);
      if (imageNoti == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.imageSMS;
      ImageView imageSMS = ViewBindings.findChildViewById(rootView, id);
      if (imageSMS == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      // findChildViewById searches each child's whole subtree, so layoutEmail and layoutSMS can
      // sit at any depth below the root; it does not have to be a direct child.
      ConstraintLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutSMS;
      ConstraintLayout layoutSMS = ViewBindings.findChildViewById(rootView, id);
      if (layoutSMS == null) {
        break missingId;
      }

      id = R.id.textInfoView;
      TextView textInfoView = ViewBindings.findChildViewById(rootView, id);
      if (textInfoView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDialogDesc;
      TextView tvDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDesc == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvItem1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tvItem2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tvItem3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all twenty lookups, so a root of another type
      // throws ClassCastException here.
      return new MarketingAccessDialogBinding((FrameLayout) rootView, backView, btnAgree, btnNext,
          checkboxEmail, checkboxSMS, divider, imageCoupon, imageEmail, imageNoti, imageProduct,
          imageSMS, layoutEmail, layoutSMS, textInfoView, tvDesc, tvDialogDesc, tvDialogTitle,
          tvItem1, tvItem2, tvItem3);
    }
    // getResourceName returns the ID in package:type/entry form, which is appended to the message.
    // An ID unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
