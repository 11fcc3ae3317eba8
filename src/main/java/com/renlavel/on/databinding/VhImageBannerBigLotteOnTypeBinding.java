/*
 * Binds the child views of one inflated layout to typed final fields, so callers get the swipe
 * pager, page label, buttons and containers without repeated lookups. Both inflate overloads end
 * in bind. bind resolves all eight child IDs under the root before it calls the private
 * constructor, so an instance never holds a null reference. The root must be a ConstraintLayout
 * for the cast in bind to succeed. Instances keep no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerBigLotteOnTypeSwipeViewPager;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhImageBannerBigLotteOnTypeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billboardTextView;

  @NonNull
  public final RelativeLayout billboardView;

  @NonNull
  public final ImageBannerBigLotteOnTypeSwipeViewPager imageBannerBigLotteOnTypeViewPager;

  @NonNull
  public final ImageView ivImgAllBtn;

  @NonNull
  public final ImageView ivRollingBtn;

  @NonNull
  public final RelativeLayout llPage;

  @NonNull
  public final RelativeLayout rlRolling;

  @NonNull
  public final ExcludeFontPaddingTextView tvPageImageBannerBigType;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private VhImageBannerBigLotteOnTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView billboardTextView, @NonNull RelativeLayout billboardView,
      @NonNull ImageBannerBigLotteOnTypeSwipeViewPager imageBannerBigLotteOnTypeViewPager,
      @NonNull ImageView ivImgAllBtn, @NonNull ImageView ivRollingBtn,
      @NonNull RelativeLayout llPage, @NonNull RelativeLayout rlRolling,
      @NonNull ExcludeFontPaddingTextView tvPageImageBannerBigType) {
    this.rootView = rootView;
    this.billboardTextView = billboardTextView;
    this.billboardView = billboardView;
    this.imageBannerBigLotteOnTypeViewPager = imageBannerBigLotteOnTypeViewPager;
    this.ivImgAllBtn = ivImgAllBtn;
    this.ivRollingBtn = ivRollingBtn;
    this.llPage = llPage;
    this.rlRolling = rlRolling;
    this.tvPageImageBannerBigType = tvPageImageBannerBigType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhImageBannerBigLotteOnTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container;
    // the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImageBannerBigLotteOnTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but attaches separately
    // below. With attach true the inflater would return the parent, and bind must receive the
    // layout root itself.
    View root = inflater.inflate(R.layout.vh_image_banner_big_lotte_on_type, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImageBannerBigLotteOnTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Every lookup that succeeds falls through to the return inside the block. The code after the
    // block runs only after a break, with id still holding the ID that failed. For example, if
    // ivRollingBtn is absent, four lookups pass and the exception names R.id.ivRollingBtn.
    missingId: {
      id = R.id.billboardTextView;
      // findViewById searches the root and its descendants and returns null when no view has the
      // ID. Assigning to a typed local casts the result, so a view of another class throws
      // ClassCastException rather than yielding null.
      TextView billboardTextView = rootView.findViewById(id);
      if (billboardTextView == null) {
        break missingId;
      }

      id = R.id.billboardView;
      RelativeLayout billboardView = rootView.findViewById(id);
      if (billboardView == null) {
        break missingId;
      }

      id = R.id.imageBannerBigLotteOnTypeViewPager;
      ImageBannerBigLotteOnTypeSwipeViewPager imageBannerBigLotteOnTypeViewPager = rootView.findViewById(id);
      if (imageBannerBigLotteOnTypeViewPager == null) {
        break missingId;
      }

      id = R.id.ivImgAllBtn;
      ImageView ivImgAllBtn = rootView.findViewById(id);
      if (ivImgAllBtn == null) {
        break missingId;
      }

      id = R.id.ivRollingBtn;
      ImageView ivRollingBtn = rootView.findViewById(id);
      if (ivRollingBtn == null) {
        break missingId;
      }

      id = R.id.llPage;
      RelativeLayout llPage = rootView.findViewById(id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.rlRolling;
      RelativeLayout rlRolling = rootView.findViewById(id);
      if (rlRolling == null) {
        break missingId;
      }

      id = R.id.tvPageImageBannerBigType;
      ExcludeFontPaddingTextView tvPageImageBannerBigType = rootView.findViewById(id);
      if (tvPageImageBannerBigType == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout,
      // even when every child was found.
      return new VhImageBannerBigLotteOnTypeBinding((ConstraintLayout) rootView, billboardTextView,
          billboardView, imageBannerBigLotteOnTypeViewPager, ivImgAllBtn, ivRollingBtn, llPage,
          rlRolling, tvPageImageBannerBigType);
    }
    // Turns the numeric ID into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
