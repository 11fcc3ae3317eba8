/*
 * Binds one product item of the gift tab list. inflate creates the item layout, and bind resolves
 * twenty-two required views under its root, one of them an included block bound through
 * ProductArriveInfoBinding. It then passes all of them to the constructor in a fixed order.
 * Lookups run inside a labeled block; the first null result breaks out, and the code after the
 * block turns the ID tried last into a NullPointerException. The result is immutable and holds the
 * root ConstraintLayout plus typed fields for images, texts, flag views, the cart animation and
 * the arrival info.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ProductGiftTabContentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three brand image slots are separate required fields, so the layout must define each of
   * the three IDs or bind throws.
   */
  @NonNull
  public final ImageView brandImage1;

  @NonNull
  public final ImageView brandImage2;

  @NonNull
  public final ImageView brandImage3;

  /**
   * The lookup casts to LottieAnimationView, so the view under this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final LottieAnimationView cartAnimationView;

  @NonNull
  public final ExcludeFontPaddingTextView consultingLabelView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView contentTypeIcon;

  /**
   * Kept as a plain View, so a view of any class under this ID satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FlexibleFlagsView extraFlagContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgAlcoholItem19;

  @NonNull
  public final ImageView imgItem19;

  @NonNull
  public final LinearLayout layoutPrice;

  /**
   * Nested binding for the included arrival-info layout rather than a raw view; its inner views
   * are reached through this object's own fields.
   */
  @NonNull
  public final ProductArriveInfoBinding productArriveInfoContainer;

  /**
   * Declared as RelativeLayout, so the layout element under rRatedContainer must be one for the
   * lookup cast to succeed.
   */
  @NonNull
  public final RelativeLayout rRatedContainer;

  @NonNull
  public final ExcludeFontPaddingTextView rentalPriceLabelView;

  @NonNull
  public final ConstraintLayout salesFlagAndCartContainer;

  @NonNull
  public final ProductUnitFlagView salesFlagContainer;

  @NonNull
  public final ExcludeFontPaddingTextView textDiscount;

  @NonNull
  public final CharWrapTextView textName;

  @NonNull
  public final ExcludeFontPaddingTextView textPrice;

  @NonNull
  public final ExcludeFontPaddingTextView textPriceWon;

  public ProductGiftTabContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandImage1, @NonNull ImageView brandImage2, @NonNull ImageView brandImage3,
      @NonNull LottieAnimationView cartAnimationView,
      @NonNull ExcludeFontPaddingTextView consultingLabelView,
      @NonNull ConstraintLayout contentContainer, @NonNull ImageView contentTypeIcon,
      @NonNull View divider, @NonNull FlexibleFlagsView extraFlagContainer,
      @NonNull ImageView image, @NonNull ImageView imgAlcoholItem19, @NonNull ImageView imgItem19,
      @NonNull LinearLayout layoutPrice,
      @NonNull ProductArriveInfoBinding productArriveInfoContainer,
      @NonNull RelativeLayout rRatedContainer,
      @NonNull ExcludeFontPaddingTextView rentalPriceLabelView,
      @NonNull ConstraintLayout salesFlagAndCartContainer,
      @NonNull ProductUnitFlagView salesFlagContainer,
      @NonNull ExcludeFontPaddingTextView textDiscount, @NonNull CharWrapTextView textName,
      @NonNull ExcludeFontPaddingTextView textPrice,
      @NonNull ExcludeFontPaddingTextView textPriceWon) {
    this.rootView = rootView;
    this.brandImage1 = brandImage1;
    this.brandImage2 = brandImage2;
    this.brandImage3 = brandImage3;
    this.cartAnimationView = cartAnimationView;
    this.consultingLabelView = consultingLabelView;
    this.contentContainer = contentContainer;
    this.contentTypeIcon = contentTypeIcon;
    this.divider = divider;
    this.extraFlagContainer = extraFlagContainer;
    this.image = image;
    this.imgAlcoholItem19 = imgAlcoholItem19;
    this.imgItem19 = imgItem19;
    this.layoutPrice = layoutPrice;
    this.productArriveInfoContainer = productArriveInfoContainer;
    this.rRatedContainer = rRatedContainer;
    this.rentalPriceLabelView = rentalPriceLabelView;
    this.salesFlagAndCartContainer = salesFlagAndCartContainer;
    this.salesFlagContainer = salesFlagContainer;
    this.textDiscount = textDiscount;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textPriceWon = textPriceWon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGiftTabContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root itself for bind; the parent, when given, is only
    // used for layout params until addView attaches the item.
    View root = inflater.inflate(R.layout.vh_product_gift_tab_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGiftTabContentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID before the lookup, so whichever lookup returns null leaves id
      // naming that view for the message after the block. The generic lookup result is cast to the
      // declared type, so a view of another class under the same ID throws ClassCastException
      // instead.
      id = R.id.brandImage1;
      ImageView brandImage1 = ViewBindings.findChildViewById(rootView, id);
      if (brandImage1 == null) {
        break missingId;
      }

      id = R.id.brandImage2;
      ImageView brandImage2 = ViewBindings.findChildViewById(rootView, id);
      if (brandImage2 == null) {
        break missingId;
      }

      id = R.id.brandImage3;
      ImageView brandImage3 = ViewBindings.findChildViewById(rootView, id);
      if (brandImage3 == null) {
        break missingId;
      }

      id = R.id.cartAnimationView;
      LottieAnimationView cartAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (cartAnimationView == null) {
        break missingId;
      }

      id = R.id.consultingLabelView;
      ExcludeFontPaddingTextView consultingLabelView = ViewBindings.findChildViewById(rootView, id);
      if (consultingLabelView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentTypeIcon;
      ImageView contentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // FlexibleFlagsView and, further on, ProductUnitFlagView are custom view types; the layout
      // must declare these exact classes, or subclasses, under their IDs.
      id = R.id.extraFlagContainer;
      FlexibleFlagsView extraFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraFlagContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      // The include is found as a plain View and bound with ProductArriveInfoBinding.bind. That
      // call does its own lookups and may throw with an ID from the included layout before
      // rRatedContainer and later views are checked.
      id = R.id.productArriveInfoContainer;
      View productArriveInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productArriveInfoContainer == null) {
        break missingId;
      }
      ProductArriveInfoBinding binding_productArriveInfoContainer = ProductArriveInfoBinding.bind(productArriveInfoContainer);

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

      id = R.id.salesFlagAndCartContainer;
      ConstraintLayout salesFlagAndCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesFlagAndCartContainer == null) {
        break missingId;
      }

      id = R.id.salesFlagContainer;
      ProductUnitFlagView salesFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesFlagContainer == null) {
        break missingId;
      }

      id = R.id.textDiscount;
      ExcludeFontPaddingTextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.textName;
      CharWrapTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPrice;
      ExcludeFontPaddingTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textPriceWon;
      ExcludeFontPaddingTextView textPriceWon = ViewBindings.findChildViewById(rootView, id);
      if (textPriceWon == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field name.
      // Swapping two of the same type, such as textPrice and textPriceWon, would still compile but
      // would bind the wrong views.
      return new ProductGiftTabContentItemBinding((ConstraintLayout) rootView, brandImage1,
          brandImage2, brandImage3, cartAnimationView, consultingLabelView, contentContainer,
          contentTypeIcon, divider, extraFlagContainer, image, imgAlcoholItem19, imgItem19,
          layoutPrice, binding_productArriveInfoContainer, rRatedContainer, rentalPriceLabelView,
          salesFlagAndCartContainer, salesFlagContainer, textDiscount, textName, textPrice,
          textPriceWon);
    }
    // For example, if textName is absent, the seventeen lookups before it succeed, id is
    // R.id.textName, and the message ends with a resource name of the form package:id/textName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
