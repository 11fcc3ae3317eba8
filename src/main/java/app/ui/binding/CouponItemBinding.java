/*
 * Collects the eleven child views of the item_bn_cp_n02 coupon layout, plus its root, into one
 * object, so code can fill the discount texts, the download button, the completion and note texts
 * and the separators directly. inflate builds the tree with the parent's layout params and hands
 * it to bind. bind resolves the children one at a time in declaration order; the first missing one
 * ends the lookup and raises NullPointerException naming that id. Each layout id must be backed by
 * a view of the matching class, since the typed fields are assigned straight from the lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class CouponItemBinding implements ViewBinding {
  /**
   * Root of the coupon layout; it is a distinct view from layoutCoupon, which bind finds by its
   * own id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final CardView couponCardView;

  @NonNull
  public final CharWrapTextView discountPercentTextView;

  @NonNull
  public final CharWrapTextView discountSubTitleTextView;

  @NonNull
  public final CharWrapTextView discountTitleTextView;

  @NonNull
  public final ConstraintLayout layoutCoupon;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View separatorBottomView;

  @NonNull
  public final ImageView separatorDashedLineView;

  @NonNull
  public final View separatorTopView;

  @NonNull
  public final CharWrapTextView tvCompleteDownload;

  @NonNull
  public final CharWrapTextView tvCouponNote;

  /**
   * Takes views that are already resolved; calling it directly skips the id checks that bind
   * performs, so each argument should be a non-null view from the same tree.
   */
  public CouponItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDownload,
      @NonNull CardView couponCardView, @NonNull CharWrapTextView discountPercentTextView,
      @NonNull CharWrapTextView discountSubTitleTextView,
      @NonNull CharWrapTextView discountTitleTextView, @NonNull ConstraintLayout layoutCoupon,
      @NonNull View separatorBottomView, @NonNull ImageView separatorDashedLineView,
      @NonNull View separatorTopView, @NonNull CharWrapTextView tvCompleteDownload,
      @NonNull CharWrapTextView tvCouponNote) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.couponCardView = couponCardView;
    this.discountPercentTextView = discountPercentTextView;
    this.discountSubTitleTextView = discountSubTitleTextView;
    this.discountTitleTextView = discountTitleTextView;
    this.layoutCoupon = layoutCoupon;
    this.separatorBottomView = separatorBottomView;
    this.separatorDashedLineView = separatorDashedLineView;
    this.separatorTopView = separatorTopView;
    this.tvCompleteDownload = tvCompleteDownload;
    this.tvCouponNote = tvCouponNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bn_cp_n02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; on failure it is the first id, in the order below, that was
    // not found. For example, if btnDownload and couponCardView exist but discountPercentTextView
    // does not, the message names discountPercentTextView and the later lookups never run.
    int id;
    missingId: {
      id = R.id.btnDownload;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.couponCardView;
      CardView couponCardView = ViewBindings.findChildViewById(rootView, id);
      if (couponCardView == null) {
        break missingId;
      }

      id = R.id.discountPercentTextView;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than returning null.
      CharWrapTextView discountPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentTextView == null) {
        break missingId;
      }

      id = R.id.discountSubTitleTextView;
      CharWrapTextView discountSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.discountTitleTextView;
      CharWrapTextView discountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTitleTextView == null) {
        break missingId;
      }

      id = R.id.layoutCoupon;
      ConstraintLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.separatorBottomView;
      View separatorBottomView = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottomView == null) {
        break missingId;
      }

      id = R.id.separatorDashedLineView;
      ImageView separatorDashedLineView = ViewBindings.findChildViewById(rootView, id);
      if (separatorDashedLineView == null) {
        break missingId;
      }

      id = R.id.separatorTopView;
      View separatorTopView = ViewBindings.findChildViewById(rootView, id);
      if (separatorTopView == null) {
        break missingId;
      }

      id = R.id.tvCompleteDownload;
      CharWrapTextView tvCompleteDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteDownload == null) {
        break missingId;
      }

      id = R.id.tvCouponNote;
      CharWrapTextView tvCouponNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNote == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views; the root cast requires a
      // ConstraintLayout.
      return new CouponItemBinding((ConstraintLayout) rootView, btnDownload, couponCardView,
          discountPercentTextView, discountSubTitleTextView, discountTitleTextView, layoutCoupon,
          separatorBottomView, separatorDashedLineView, separatorTopView, tvCompleteDownload,
          tvCouponNote);
    }
    // getResourceName can itself throw when id is not a known resource, in which case that
    // exception replaces the one below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
