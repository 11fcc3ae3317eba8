/*
 * Binds the product combination banner list layout, R.layout.view_product_comb_banner_list, whose
 * ConstraintLayout root holds an image card, an arrow image, a text block and a RecyclerView.
 * inflate inflates the layout and hands its root to bind. bind looks up the six children by id and
 * builds the binding only when all are present. getRoot returns the cast root for adding to a
 * parent or setting as content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ProductCombBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView productBannerArrowImageView;

  @NonNull
  public final CardView productBannerImageCardView;

  @NonNull
  public final ImageView productBannerImageView;

  /**
   * The list inside the banner; bind only locates it, so its adapter and layout manager are left
   * to the caller.
   */
  @NonNull
  public final RecyclerView productBannerRecyclerView;

  @NonNull
  public final ConstraintLayout productBannerTextLayout;

  @NonNull
  public final TextView productBannerTextView;

  /**
   * Takes views that are already resolved and neither looks them up nor checks them, so bind is
   * where their presence is enforced.
   */
  public ProductCombBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productBannerArrowImageView,
      @NonNull CardView productBannerImageCardView, @NonNull ImageView productBannerImageView,
      @NonNull RecyclerView productBannerRecyclerView,
      @NonNull ConstraintLayout productBannerTextLayout,
      @NonNull TextView productBannerTextView) {
    this.rootView = rootView;
    this.productBannerArrowImageView = productBannerArrowImageView;
    this.productBannerImageCardView = productBannerImageCardView;
    this.productBannerImageView = productBannerImageView;
    this.productBannerRecyclerView = productBannerRecyclerView;
    this.productBannerTextLayout = productBannerTextLayout;
    this.productBannerTextView = productBannerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCombBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so layout params can be generated; adding to parent is a separate step
    // below, so the returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.view_product_comb_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCombBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go arrow, card, image, RecyclerView, text layout, text view; for instance, if
    // productBannerRecyclerView is absent, id stays at that value and the two text views are never
    // searched.
    missingId: {
      id = R.id.productBannerArrowImageView;
      ImageView productBannerArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (productBannerArrowImageView == null) {
        break missingId;
      }

      id = R.id.productBannerImageCardView;
      CardView productBannerImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (productBannerImageCardView == null) {
        break missingId;
      }

      id = R.id.productBannerImageView;
      ImageView productBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (productBannerImageView == null) {
        break missingId;
      }

      id = R.id.productBannerRecyclerView;
      RecyclerView productBannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productBannerRecyclerView == null) {
        break missingId;
      }

      id = R.id.productBannerTextLayout;
      ConstraintLayout productBannerTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (productBannerTextLayout == null) {
        break missingId;
      }

      id = R.id.productBannerTextView;
      TextView productBannerTextView = ViewBindings.findChildViewById(rootView, id);
      if (productBannerTextView == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast throws ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      return new ProductCombBannerBinding((ConstraintLayout) rootView, productBannerArrowImageView,
          productBannerImageCardView, productBannerImageView, productBannerRecyclerView,
          productBannerTextLayout, productBannerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
