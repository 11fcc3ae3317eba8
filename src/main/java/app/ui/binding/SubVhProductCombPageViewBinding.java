/*
 * Binds a product layout rooted in a ConstraintLayout to twenty final view fields. inflate builds
 * R.layout.sub_vh_product_comb_page_view and passes the root to bind. bind looks up eighteen child
 * views by id in a fixed order and assigns the root itself to both rootView and combLayout. It
 * then either returns a complete binding or throws naming the first missing id. Every field is
 * final and filled once, so the binding holds the views found when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class SubVhProductCombPageViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentTypeIcon;

  @NonNull
  public final ConstraintLayout descContentLayout;

  @NonNull
  public final ImageView emblemImage;

  @NonNull
  public final FlexibleFlagsView extraFlagsView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemImage19;

  @NonNull
  public final ConstraintLayout originAndRentalPriceLayout;

  @NonNull
  public final ConstraintLayout originPriceLayout;

  @NonNull
  public final ConstraintLayout salePriceLayout;

  @NonNull
  public final ConstraintLayout productImageContainer;

  @NonNull
  public final RelativeLayout rRatedContainer;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout combLayout;

  @NonNull
  public final CharWrapTextView itemNameText;

  @NonNull
  public final ExcludeFontPaddingTextView itemOriginPriceText;

  @NonNull
  public final ExcludeFontPaddingTextView itemPercentText;

  @NonNull
  public final ExcludeFontPaddingTextView itemPriceText;

  @NonNull
  public final ExcludeFontPaddingTextView originPriceWonText;

  @NonNull
  public final ExcludeFontPaddingTextView priceUnitWonText;

  @NonNull
  public final ExcludeFontPaddingTextView rentalPriceLabelText;

  /**
   * Takes twenty positional arguments, seven of them ConstraintLayout and six
   * ExcludeFontPaddingTextView. Swapping two of the same type still compiles but binds the wrong
   * view, so keep this order in step with the call in bind.
   */
  public SubVhProductCombPageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentTypeIcon, @NonNull ConstraintLayout descContentLayout,
      @NonNull ImageView emblemImage, @NonNull FlexibleFlagsView extraFlagsView,
      @NonNull ImageView itemImage, @NonNull ImageView itemImage19,
      @NonNull ConstraintLayout originAndRentalPriceLayout,
      @NonNull ConstraintLayout originPriceLayout, @NonNull ConstraintLayout salePriceLayout,
      @NonNull ConstraintLayout productImageContainer, @NonNull RelativeLayout rRatedContainer,
      @NonNull ConstraintLayout combLayout, @NonNull CharWrapTextView itemNameText,
      @NonNull ExcludeFontPaddingTextView itemOriginPriceText,
      @NonNull ExcludeFontPaddingTextView itemPercentText,
      @NonNull ExcludeFontPaddingTextView itemPriceText,
      @NonNull ExcludeFontPaddingTextView originPriceWonText,
      @NonNull ExcludeFontPaddingTextView priceUnitWonText,
      @NonNull ExcludeFontPaddingTextView rentalPriceLabelText) {
    this.rootView = rootView;
    this.contentTypeIcon = contentTypeIcon;
    this.descContentLayout = descContentLayout;
    this.emblemImage = emblemImage;
    this.extraFlagsView = extraFlagsView;
    this.itemImage = itemImage;
    this.itemImage19 = itemImage19;
    this.originAndRentalPriceLayout = originAndRentalPriceLayout;
    this.originPriceLayout = originPriceLayout;
    this.salePriceLayout = salePriceLayout;
    this.productImageContainer = productImageContainer;
    this.rRatedContainer = rRatedContainer;
    this.combLayout = combLayout;
    this.itemNameText = itemNameText;
    this.itemOriginPriceText = itemOriginPriceText;
    this.itemPercentText = itemPercentText;
    this.itemPriceText = itemPriceText;
    this.originPriceWonText = originPriceWonText;
    this.priceUnitWonText = priceUnitWonText;
    this.rentalPriceLabelText = rentalPriceLabelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubVhProductCombPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params, then added explicitly.
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sub_vh_product_comb_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubVhProductCombPageViewBinding bind(@NonNull View rootView) {
    // Must live outside the labeled block: after any break it holds the id that failed, which the
    // code after the block turns into a resource name.
    int id;
    missingId: {
      id = R.id.contentTypeIcon;
      ImageView contentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeIcon == null) {
        break missingId;
      }

      // descContentLayout is read from R.id.descContent. Several later fields also differ from
      // their ids, such as itemImage from imgItem and productImageContainer from
      // productImgContainer.
      id = R.id.descContent;
      ConstraintLayout descContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (descContentLayout == null) {
        break missingId;
      }

      id = R.id.emblemImage;
      ImageView emblemImage = ViewBindings.findChildViewById(rootView, id);
      if (emblemImage == null) {
        break missingId;
      }

      id = R.id.extraFlagsView;
      // The generic lookup is cast to FlexibleFlagsView here, so a view with this id of another
      // class throws ClassCastException instead of taking the missingId path.
      FlexibleFlagsView extraFlagsView = ViewBindings.findChildViewById(rootView, id);
      if (extraFlagsView == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.imgItem19;
      // imgItem and imgItem19 are separate required ids; a layout that has only one of them fails
      // at the lookup of the other.
      ImageView itemImage19 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage19 == null) {
        break missingId;
      }

      // Three price layouts follow, all ConstraintLayout, so the compiler will not catch a mix-up
      // among layoutOriginAndRentalPrice, layoutOriginPrice and layoutSalePrice.
      id = R.id.layoutOriginAndRentalPrice;
      ConstraintLayout originAndRentalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (originAndRentalPriceLayout == null) {
        break missingId;
      }

      id = R.id.layoutOriginPrice;
      ConstraintLayout originPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (originPriceLayout == null) {
        break missingId;
      }

      id = R.id.layoutSalePrice;
      ConstraintLayout salePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (salePriceLayout == null) {
        break missingId;
      }

      id = R.id.productImgContainer;
      ConstraintLayout productImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageContainer == null) {
        break missingId;
      }

      id = R.id.rRatedContainer;
      RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rRatedContainer == null) {
        break missingId;
      }

      // combLayout needs no lookup because it is the root, which findChildViewById does not return
      // since it searches below the root. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout combLayout = (ConstraintLayout) rootView;

      id = R.id.tvItemName;
      // From here on the fields use a Text suffix where the ids use a tv prefix, for example
      // itemNameText from tvItemName.
      CharWrapTextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPrice;
      ExcludeFontPaddingTextView itemOriginPriceText = ViewBindings.findChildViewById(rootView, id);
      if (itemOriginPriceText == null) {
        break missingId;
      }

      id = R.id.tvItemPercent;
      ExcludeFontPaddingTextView itemPercentText = ViewBindings.findChildViewById(rootView, id);
      if (itemPercentText == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      ExcludeFontPaddingTextView itemPriceText = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceText == null) {
        break missingId;
      }

      // originPriceWonText and priceUnitWonText come from the distinct ids tvOriginPriceWon and
      // tvPriceUnitWon, though they share a type.
      id = R.id.tvOriginPriceWon;
      ExcludeFontPaddingTextView originPriceWonText = ViewBindings.findChildViewById(rootView, id);
      if (originPriceWonText == null) {
        break missingId;
      }

      id = R.id.tvPriceUnitWon;
      ExcludeFontPaddingTextView priceUnitWonText = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitWonText == null) {
        break missingId;
      }

      id = R.id.tvRentalPriceLabel;
      ExcludeFontPaddingTextView rentalPriceLabelText = ViewBindings.findChildViewById(rootView, id);
      if (rentalPriceLabelText == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly; combLayout and the cast root are the same
      // object.
      return new SubVhProductCombPageViewBinding((ConstraintLayout) rootView, contentTypeIcon,
          descContentLayout, emblemImage, extraFlagsView, itemImage, itemImage19,
          originAndRentalPriceLayout, originPriceLayout, salePriceLayout, productImageContainer,
          rRatedContainer, combLayout, itemNameText, itemOriginPriceText, itemPercentText,
          itemPriceText, originPriceWonText, priceUnitWonText, rentalPriceLabelText);
    }
    // For example, a layout with every view except tvItemPercent and tvRentalPriceLabel passes the
    // first thirteen lookups and stops at tvItemPercent, so only that id is named, as
    // package:id/tvItemPercent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
