/*
 * Gives typed access to the views of the vh_pd_timer_n02_item layout: a ConstraintLayout whose
 * children include text views, image views, cards, layout containers, a FlexibleFlagsView and an
 * included banner. inflate creates the tree detached, adds it to the parent only when asked, and
 * delegates to bind. bind resolves each child by id in a fixed order, wraps the banner's view in a
 * nested TextBannerBinding, and reuses the root itself for productRootLayout. The first id that
 * cannot be found ends the lookups and becomes the message of a NullPointerException, so a
 * constructed binding has every field filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ProductTimerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CharWrapTextView brandNameTextView;

  @NonNull
  public final ExcludeFontPaddingTextView consultingLabelView;

  @NonNull
  public final CardView emblemContainer;

  @NonNull
  public final CharWrapTextView emblemText;

  @NonNull
  public final FlexibleFlagsView extraFlagsView;

  @NonNull
  public final ImageView imgAlcoholItem19;

  @NonNull
  public final ImageView imgItem19;

  @NonNull
  public final CharWrapTextView marketingText;

  @NonNull
  public final ExcludeFontPaddingTextView originPriceTextView;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final ExcludeFontPaddingTextView priceTextView;

  /**
   * The same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout productRootLayout;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final ConstraintLayout productInfoContainer;

  @NonNull
  public final CharWrapTextView productNameTextView;

  /**
   * Not a view. bind passes the view found under the productSoldOutContainer id to
   * TextBannerBinding.bind and stores the result here.
   */
  @NonNull
  public final TextBannerBinding productSoldOutContainer;

  @NonNull
  public final RelativeLayout rRatedContainer;

  @NonNull
  public final ExcludeFontPaddingTextView rentalPriceLabelView;

  @NonNull
  public final CardView topContentContainer;

  /**
   * Stores each reference as given, with no checks; bind is the path that takes every argument
   * from one root view.
   */
  public ProductTimerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CharWrapTextView brandNameTextView,
      @NonNull ExcludeFontPaddingTextView consultingLabelView,
      @NonNull CardView emblemContainer, @NonNull CharWrapTextView emblemText,
      @NonNull FlexibleFlagsView extraFlagsView, @NonNull ImageView imgAlcoholItem19,
      @NonNull ImageView imgItem19, @NonNull CharWrapTextView marketingText,
      @NonNull ExcludeFontPaddingTextView originPriceTextView,
      @NonNull ConstraintLayout priceContainer, @NonNull ExcludeFontPaddingTextView priceTextView,
      @NonNull ConstraintLayout productRootLayout, @NonNull ImageView productImageView,
      @NonNull ConstraintLayout productInfoContainer,
      @NonNull CharWrapTextView productNameTextView,
      @NonNull TextBannerBinding productSoldOutContainer, @NonNull RelativeLayout rRatedContainer,
      @NonNull ExcludeFontPaddingTextView rentalPriceLabelView,
      @NonNull CardView topContentContainer) {
    this.rootView = rootView;
    this.brandNameTextView = brandNameTextView;
    this.consultingLabelView = consultingLabelView;
    this.emblemContainer = emblemContainer;
    this.emblemText = emblemText;
    this.extraFlagsView = extraFlagsView;
    this.imgAlcoholItem19 = imgAlcoholItem19;
    this.imgItem19 = imgItem19;
    this.marketingText = marketingText;
    this.originPriceTextView = originPriceTextView;
    this.priceContainer = priceContainer;
    this.priceTextView = priceTextView;
    this.productRootLayout = productRootLayout;
    this.productImageView = productImageView;
    this.productInfoContainer = productInfoContainer;
    this.productNameTextView = productNameTextView;
    this.productSoldOutContainer = productSoldOutContainer;
    this.rRatedContainer = rRatedContainer;
    this.rentalPriceLabelView = rentalPriceLabelView;
    this.topContentContainer = topContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater give the root that parent's
    // layout params, while attaching is left to the explicit addView below. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.vh_pd_timer_n02_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTimerItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a break, the exception names the missing view.
    int id;
    missingId: {
      id = R.id.brandNameTextView;
      // findChildViewById is generic, so the result is assigned without a cast. A view of another
      // class under this id would fail with a ClassCastException at this assignment.
      CharWrapTextView brandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTextView == null) {
        break missingId;
      }

      id = R.id.consultingLabelView;
      ExcludeFontPaddingTextView consultingLabelView = ViewBindings.findChildViewById(rootView, id);
      if (consultingLabelView == null) {
        break missingId;
      }

      id = R.id.emblemContainer;
      CardView emblemContainer = ViewBindings.findChildViewById(rootView, id);
      if (emblemContainer == null) {
        break missingId;
      }

      id = R.id.emblemText;
      CharWrapTextView emblemText = ViewBindings.findChildViewById(rootView, id);
      if (emblemText == null) {
        break missingId;
      }

      id = R.id.extraFlagsView;
      FlexibleFlagsView extraFlagsView = ViewBindings.findChildViewById(rootView, id);
      if (extraFlagsView == null) {
        break missingId;
      }

      id = R.id.imgAlcoholItem19;
      ImageView imgAlcoholItem19 = ViewBindings.findChildViewById(rootView, id);
      if (imgAlcoholItem19 == null) {
        break missingId;
      }

      id = R.id.imgItem19;
      ImageView imgItem19 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem19 == null) {
        break missingId;
      }

      id = R.id.marketingText;
      CharWrapTextView marketingText = ViewBindings.findChildViewById(rootView, id);
      if (marketingText == null) {
        break missingId;
      }

      id = R.id.originPriceTextView;
      ExcludeFontPaddingTextView originPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originPriceTextView == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      ExcludeFontPaddingTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The root needs no lookup. The cast happens here, between the priceTextView and
      // productImageView checks, so a root that is not a ConstraintLayout throws a
      // ClassCastException only after all the lookups above have succeeded.
      ConstraintLayout productRootLayout = (ConstraintLayout) rootView;

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productInfoContainer;
      ConstraintLayout productInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoContainer == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      CharWrapTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productSoldOutContainer;
      // Fetched as a plain View because it is handed to the included layout's binding instead of
      // being stored directly.
      View productSoldOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (productSoldOutContainer == null) {
        break missingId;
      }
      // Runs only after the null check above, so TextBannerBinding.bind always receives a view.
      // Any failure inside it comes from that class, not from this method's missing-id path.
      TextBannerBinding binding_productSoldOutContainer = TextBannerBinding.bind(productSoldOutContainer);

      id = R.id.rRatedContainer;
      RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rRatedContainer == null) {
        break missingId;
      }

      id = R.id.rentalPriceLabelView;
      ExcludeFontPaddingTextView rentalPriceLabelView = ViewBindings.findChildViewById(rootView, id);
      if (rentalPriceLabelView == null) {
        break missingId;
      }

      id = R.id.topContentContainer;
      CardView topContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContentContainer == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as productRootLayout, so the
      // constructor receives the root twice, under two fields.
      return new ProductTimerItemBinding((ConstraintLayout) rootView, brandNameTextView,
          consultingLabelView, emblemContainer, emblemText, extraFlagsView, imgAlcoholItem19,
          imgItem19, marketingText, originPriceTextView, priceContainer, priceTextView,
          productRootLayout, productImageView, productInfoContainer, productNameTextView,
          binding_productSoldOutContainer, rRatedContainer, rentalPriceLabelView, topContentContainer);
    }
    // id still holds the last value assigned before the break. For example, it is R.id.emblemText
    // if the first three lookups succeeded and the fourth returned null. getResourceName maps it
    // to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
