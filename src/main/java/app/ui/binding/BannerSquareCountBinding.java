/*
 * Gathers nine views under a ConstraintLayout root: a BannerSquareSwipeViewPager, two
 * CharWrapTextViews, a divider, an inner ConstraintLayout, a Group, an ImageButton and an
 * AppCompatButton. Only bind is provided, so the caller supplies a view already inflated from the
 * matching layout. bind checks each required child in a fixed order and either builds the binding
 * or throws an exception naming the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.recyclerview.viewholder.BannerSquareSwipeViewPager;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class BannerSquareCountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerSquareSwipeViewPager bannerSquarePager;

  @NonNull
  public final CharWrapTextView countAllText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View countDivider;

  @NonNull
  public final ConstraintLayout countLayout;

  @NonNull
  public final CharWrapTextView countText;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view. Changing its visibility changes
   * the visibility of every view it references.
   */
  @NonNull
  public final Group navGroup;

  @NonNull
  public final ImageButton rollingBtn;

  @NonNull
  public final AppCompatButton viewAllBtn;

  public BannerSquareCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerSquareSwipeViewPager bannerSquarePager,
      @NonNull CharWrapTextView countAllText, @NonNull View countDivider,
      @NonNull ConstraintLayout countLayout, @NonNull CharWrapTextView countText,
      @NonNull Group navGroup, @NonNull ImageButton rollingBtn,
      @NonNull AppCompatButton viewAllBtn) {
    this.rootView = rootView;
    this.bannerSquarePager = bannerSquarePager;
    this.countAllText = countAllText;
    this.countDivider = countDivider;
    this.countLayout = countLayout;
    this.countText = countText;
    this.navGroup = navGroup;
    this.rollingBtn = rollingBtn;
    this.viewAllBtn = viewAllBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerSquareCountBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the first missing view can be reported.
    int id;
    // Lookups run in declaration order and stop at the first null, so only one missing id is
    // reported even if several are absent.
    missingId: {
      id = R.id.bannerSquarePager;
      BannerSquareSwipeViewPager bannerSquarePager = ViewBindings.findChildViewById(rootView, id);
      if (bannerSquarePager == null) {
        break missingId;
      }

      id = R.id.countAllText;
      CharWrapTextView countAllText = ViewBindings.findChildViewById(rootView, id);
      if (countAllText == null) {
        break missingId;
      }

      id = R.id.countDivider;
      View countDivider = ViewBindings.findChildViewById(rootView, id);
      if (countDivider == null) {
        break missingId;
      }

      id = R.id.countLayout;
      ConstraintLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.countText;
      CharWrapTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.navGroup;
      Group navGroup = ViewBindings.findChildViewById(rootView, id);
      if (navGroup == null) {
        break missingId;
      }

      id = R.id.rollingBtn;
      ImageButton rollingBtn = ViewBindings.findChildViewById(rootView, id);
      if (rollingBtn == null) {
        break missingId;
      }

      id = R.id.viewAllBtn;
      AppCompatButton viewAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAllBtn == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up by id. A view whose top level is not a
      // ConstraintLayout therefore throws ClassCastException, and only after all eight children
      // were found.
      return new BannerSquareCountBinding((ConstraintLayout) rootView, bannerSquarePager,
          countAllText, countDivider, countLayout, countText, navGroup, rollingBtn, viewAllBtn);
    }
    // getResourceName turns the int id into its full resource name for the message; id is the last
    // value assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
