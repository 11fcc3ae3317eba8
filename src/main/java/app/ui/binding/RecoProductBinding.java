/*
 * Inflates or wraps the vh_product_reco_all_view_popup_item layout and exposes its
 * ConstraintLayout root, a nested binding and seven further views. bind first finds the child with
 * id body and hands it to RankedProductItemBinding.bind, then resolves the remaining ids in field
 * order. Only when every step succeeds is the binding constructed. Otherwise the id of the first
 * absent view goes into a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.QuickCartIconView;

/**
 * Binding for vh_product_reco_all_view_popup_item.xml: a ConstraintLayout root and the views its callers read.
 */
public final class RecoProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding that RankedProductItemBinding.bind built from the child with id body, not
   * that child view itself.
   */
  @NonNull
  public final RankedProductItemBinding body;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views it
   * references.
   */
  @NonNull
  public final Group groupReview;

  @NonNull
  public final TextView priceText;

  /**
   * findChildViewById is generic, so the view with this id must really be a QuickCartIconView or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QuickCartIconView quickCartIcon;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final TextView reviewScore;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvItemDiscount;

  public RecoProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull RankedProductItemBinding body, @NonNull Group groupReview,
      @NonNull TextView priceText, @NonNull QuickCartIconView quickCartIcon,
      @NonNull TextView reviewCount, @NonNull TextView reviewScore, @NonNull TextView titleText,
      @NonNull TextView tvItemDiscount) {
    this.rootView = rootView;
    this.body = body;
    this.groupReview = groupReview;
    this.priceText = priceText;
    this.quickCartIcon = quickCartIcon;
    this.reviewCount = reviewCount;
    this.reviewScore = reviewScore;
    this.titleText = titleText;
    this.tvItemDiscount = tvItemDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the item view as the return value; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.vh_product_reco_all_view_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.body;
      View body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      // The nested bind runs before groupReview is searched, so if it throws, the later lookups
      // never happen and its exception reaches the caller instead of this method's message.
      RankedProductItemBinding binding_body = RankedProductItemBinding.bind(body);

      id = R.id.groupReview;
      Group groupReview = ViewBindings.findChildViewById(rootView, id);
      if (groupReview == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.quickCartIcon;
      QuickCartIconView quickCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (quickCartIcon == null) {
        break missingId;
      }

      id = R.id.reviewCount;
      TextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.reviewScore;
      TextView reviewScore = ViewBindings.findChildViewById(rootView, id);
      if (reviewScore == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvItemDiscount;
      TextView tvItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDiscount == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new RecoProductBinding((ConstraintLayout) rootView, binding_body, groupReview,
          priceText, quickCartIcon, reviewCount, reviewScore, titleText, tvItemDiscount);
    }
    // If reviewCount and titleText are both missing, id stops at R.id.reviewCount and only that
    // name appears, since the break skips reviewScore onward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
