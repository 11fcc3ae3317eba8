/*
 * Binds the LinearLayout root of flag_product_item to sixteen required children. One of them,
 * itemImageLayout, is not stored as a View. It is passed to RankedProductItemBinding.bind, and the
 * resulting nested binding becomes the field. The others are a QuickCartIconView, a
 * CharWrapTextView, several LinearLayouts, a plain View and TextViews for name, price and price
 * parts. inflate inflates detached, attaches on request, then calls bind. bind resolves children
 * in field order and throws at the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.QuickCartIconView;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * Binding for flag_product_item.xml: a LinearLayout root, the included product image block
 * (itemImageLayout) and the name and price views of the flag product cell.
 */
public final class ProductItemBinding10 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A QuickCartIconView found by id; the lookup casts to that type, so the layout must declare
   * this id on that class.
   */
  @NonNull
  public final QuickCartIconView cartIcon;

  @NonNull
  public final TextView extraInfoView;

  /**
   * Holds a RankedProductItemBinding rather than a View, so callers reach the image block's
   * children through this object. The block's own root comes from its getRoot.
   */
  @NonNull
  public final RankedProductItemBinding itemImageLayout;

  @NonNull
  public final TextView labelRentalPrice;

  @NonNull
  public final LinearLayout layoutOriginPrice;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View originPriceDimLineView;

  @NonNull
  public final TextView priceAltView;

  @NonNull
  public final TextView priceSubInfoView;

  /**
   * A CharWrapTextView; a plain TextView with this id would fail the lookup's cast.
   */
  @NonNull
  public final CharWrapTextView tvItemName;

  @NonNull
  public final TextView tvItemOriginPrice;

  @NonNull
  public final TextView tvItemOriginPriceUnit;

  @NonNull
  public final TextView tvItemPercent;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemPriceUnit;

  /**
   * Seventeen positional arguments, many of them TextView, must follow the field order; the fourth
   * is the nested binding, not a View.
   */
  public ProductItemBinding10(@NonNull LinearLayout rootView,
      @NonNull QuickCartIconView cartIcon,
      @NonNull TextView extraInfoView,
      @NonNull RankedProductItemBinding itemImageLayout,
      @NonNull TextView labelRentalPrice,
      @NonNull LinearLayout layoutOriginPrice,
      @NonNull LinearLayout llItem,
      @NonNull LinearLayout llPrice,
      @NonNull View originPriceDimLineView,
      @NonNull TextView priceAltView,
      @NonNull TextView priceSubInfoView,
      @NonNull CharWrapTextView tvItemName,
      @NonNull TextView tvItemOriginPrice,
      @NonNull TextView tvItemOriginPriceUnit,
      @NonNull TextView tvItemPercent,
      @NonNull TextView tvItemPrice,
      @NonNull TextView tvItemPriceUnit) {
    this.rootView = rootView;
    this.cartIcon = cartIcon;
    this.extraInfoView = extraInfoView;
    this.itemImageLayout = itemImageLayout;
    this.labelRentalPrice = labelRentalPrice;
    this.layoutOriginPrice = layoutOriginPrice;
    this.llItem = llItem;
    this.llPrice = llPrice;
    this.originPriceDimLineView = originPriceDimLineView;
    this.priceAltView = priceAltView;
    this.priceSubInfoView = priceSubInfoView;
    this.tvItemName = tvItemName;
    this.tvItemOriginPrice = tvItemOriginPrice;
    this.tvItemOriginPriceUnit = tvItemOriginPriceUnit;
    this.tvItemPercent = tvItemPercent;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceUnit = tvItemPriceUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding10 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding10 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind requires, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.flag_product_item, parent, false);
    // parent is dereferenced only when attachToParent is true, which then requires it to be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding10 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first null. If cartIcon is present and extraInfoView absent, the search
    // ends at the second id, and itemImageLayout is neither found nor bound.
    missingId: {
      id = R.id.cartIcon;
      QuickCartIconView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.extraInfoView;
      TextView extraInfoView = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoView == null) {
        break missingId;
      }

      id = R.id.itemImageLayout;
      // Found as a plain View because RankedProductItemBinding.bind takes a View; its concrete
      // type is checked there, not here.
      View itemImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemImageLayout == null) {
        break missingId;
      }
      // Runs before the remaining thirteen lookups, so any exception this bind throws surfaces
      // before later ids are checked. Only the nested binding is kept; the local View is dropped
      // after this line.
      RankedProductItemBinding binding_itemImageLayout = RankedProductItemBinding.bind(itemImageLayout);

      id = R.id.labelRentalPrice;
      TextView labelRentalPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelRentalPrice == null) {
        break missingId;
      }

      id = R.id.layoutOriginPrice;
      LinearLayout layoutOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOriginPrice == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.originPriceDimLineView;
      View originPriceDimLineView = ViewBindings.findChildViewById(rootView, id);
      if (originPriceDimLineView == null) {
        break missingId;
      }

      id = R.id.priceAltView;
      TextView priceAltView = ViewBindings.findChildViewById(rootView, id);
      if (priceAltView == null) {
        break missingId;
      }

      id = R.id.priceSubInfoView;
      TextView priceSubInfoView = ViewBindings.findChildViewById(rootView, id);
      if (priceSubInfoView == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      CharWrapTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPrice;
      TextView tvItemOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPriceUnit;
      TextView tvItemOriginPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOriginPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvItemPercent;
      TextView tvItemPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPercent == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPriceUnit;
      TextView tvItemPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPriceUnit == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. The fourth argument is the nested binding
      // built from itemImageLayout, matching the field's type.
      return new ProductItemBinding10((LinearLayout) rootView, cartIcon, extraInfoView, binding_itemImageLayout, labelRentalPrice, layoutOriginPrice, llItem, llPrice, originPriceDimLineView, priceAltView, priceSubInfoView, tvItemName, tvItemOriginPrice, tvItemOriginPriceUnit, tvItemPercent, tvItemPrice, tvItemPriceUnit);
    }
    // The break leaves id at the first missing view, which getResourceName converts into the name
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
