/*
 * Binds the deal_product_item card, whose root is a ConstraintLayout holding an image, price,
 * sale, rank, name and review views. Both inflate overloads end in bind, which can also wrap an
 * existing root. bind resolves twelve children in a fixed order and throws on the first that is
 * absent. The root is taken by casting, while productLayout, a second ConstraintLayout, is found
 * by its own id, so the two fields refer to different views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * Binding for deal_product_item.xml: a ConstraintLayout root and the views its callers read.
 */
public final class DealProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so its visibility applies to every view it references; this lets
   * callers show or hide the review views together through one field.
   */
  @NonNull
  public final Group groupReview;

  @NonNull
  public final ImageView imageTypeView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView labelRentalPrice;

  /**
   * A child ConstraintLayout under its own id, distinct from rootView, which is the layout's outer
   * root.
   */
  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final TextView rankTextView;

  @NonNull
  public final TextView txtPriceUnit;

  /**
   * Typed as CharWrapTextView, so the view under R.id.txtProductName must be that class for bind
   * to succeed.
   */
  @NonNull
  public final CharWrapTextView txtProductName;

  @NonNull
  public final TextView txtReviewCount;

  @NonNull
  public final TextView txtReviewScore;

  @NonNull
  public final TextView txtSalePercent;

  @NonNull
  public final TextView txtSalePrice;

  /**
   * Stores all thirteen references unchecked; bind is the path that supplies only found views.
   */
  public DealProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupReview,
      @NonNull ImageView imageTypeView, @NonNull ImageView imgView,
      @NonNull TextView labelRentalPrice, @NonNull ConstraintLayout productLayout,
      @NonNull TextView rankTextView, @NonNull TextView txtPriceUnit,
      @NonNull CharWrapTextView txtProductName, @NonNull TextView txtReviewCount,
      @NonNull TextView txtReviewScore, @NonNull TextView txtSalePercent,
      @NonNull TextView txtSalePrice) {
    this.rootView = rootView;
    this.groupReview = groupReview;
    this.imageTypeView = imageTypeView;
    this.imgView = imgView;
    this.labelRentalPrice = labelRentalPrice;
    this.productLayout = productLayout;
    this.rankTextView = rankTextView;
    this.txtPriceUnit = txtPriceUnit;
    this.txtProductName = txtProductName;
    this.txtReviewCount = txtReviewCount;
    this.txtReviewScore = txtReviewScore;
    this.txtSalePercent = txtSalePercent;
    this.txtSalePrice = txtSalePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach, so the card root comes back detached.
   */
  @NonNull
  public static DealProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps the returned view the card root that bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.deal_product_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is set before its search, so the message names the first absent view in this
      // order. If only txtReviewCount and txtSalePrice are missing, the break fires at
      // txtReviewCount, and the six lookups after it never run.
      id = R.id.groupReview;
      // The result is cast to Group on assignment; a different view class under this id throws
      // ClassCastException rather than producing the missing-view message.
      Group groupReview = ViewBindings.findChildViewById(rootView, id);
      if (groupReview == null) {
        break missingId;
      }

      id = R.id.imageTypeView;
      ImageView imageTypeView = ViewBindings.findChildViewById(rootView, id);
      if (imageTypeView == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.labelRentalPrice;
      TextView labelRentalPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelRentalPrice == null) {
        break missingId;
      }

      id = R.id.productLayout;
      ConstraintLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.rankTextView;
      TextView rankTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankTextView == null) {
        break missingId;
      }

      id = R.id.txtPriceUnit;
      TextView txtPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceUnit == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      // Cast to CharWrapTextView on assignment, so a plain TextView with this id fails with
      // ClassCastException.
      CharWrapTextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtReviewCount;
      TextView txtReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewCount == null) {
        break missingId;
      }

      id = R.id.txtReviewScore;
      TextView txtReviewScore = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewScore == null) {
        break missingId;
      }

      id = R.id.txtSalePercent;
      TextView txtSalePercent = ViewBindings.findChildViewById(rootView, id);
      if (txtSalePercent == null) {
        break missingId;
      }

      id = R.id.txtSalePrice;
      TextView txtSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSalePrice == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout; a layout with another root type fails here.
      return new DealProductItemBinding((ConstraintLayout) rootView, groupReview, imageTypeView,
          imgView, labelRentalPrice, productLayout, rankTextView, txtPriceUnit, txtProductName,
          txtReviewCount, txtReviewScore, txtSalePercent, txtSalePrice);
    }
    // Resolves the id of the first missing view to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
