/*
 * Binds a product list item layout with a LinearLayout root and fourteen required children. Among
 * them are a FlexibleFlagsView, a CharWrapTextView, a plain View stored as originPriceDimLineView,
 * a RelativeLayout, and several LinearLayout groups and TextViews. Both inflate overloads load the
 * layout and end in bind. bind finds each child by id in alphabetical field order. It either
 * returns a binding with every field set or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * Binding for vh_product_main_three_type_list_item.xml: a LinearLayout root and the views its callers read.
 */
public final class VhProductMainThreeTypeListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlexibleFlagsView extraFlagsView;

  @NonNull
  public final TextView labelRentalPrice;

  @NonNull
  public final LinearLayout layoutOriginPrice;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View originPriceDimLineView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final RelativeLayout rRatedContainer;

  /**
   * Declared as CharWrapTextView, so the generic lookup in bind casts to that type at assignment.
   * A view of another class under this id would throw ClassCastException there.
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
   * Takes the views by position. Passing two TextViews in swapped order still compiles, so bind is
   * the path that ties each field to its id.
   */
  public VhProductMainThreeTypeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlexibleFlagsView extraFlagsView, @NonNull TextView labelRentalPrice,
      @NonNull LinearLayout layoutOriginPrice, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llPrice, @NonNull View originPriceDimLineView,
      @NonNull ImageView productImageView, @NonNull RelativeLayout rRatedContainer,
      @NonNull CharWrapTextView tvItemName, @NonNull TextView tvItemOriginPrice,
      @NonNull TextView tvItemOriginPriceUnit, @NonNull TextView tvItemPercent,
      @NonNull TextView tvItemPrice, @NonNull TextView tvItemPriceUnit) {
    this.rootView = rootView;
    this.extraFlagsView = extraFlagsView;
    this.labelRentalPrice = labelRentalPrice;
    this.layoutOriginPrice = layoutOriginPrice;
    this.llItem = llItem;
    this.llPrice = llPrice;
    this.originPriceDimLineView = originPriceDimLineView;
    this.productImageView = productImageView;
    this.rRatedContainer = rRatedContainer;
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
  public static VhProductMainThreeTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductMainThreeTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that match parent's type,
    // even though the view is not attached yet.
    View root = inflater.inflate(R.layout.vh_product_main_three_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductMainThreeTypeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The fourteen lookups run one after another. A root missing only tvItemPriceUnit still runs
    // all thirteen earlier searches, then breaks out with id set to R.id.tvItemPriceUnit.
    missingId: {
      id = R.id.extraFlagsView;
      FlexibleFlagsView extraFlagsView = ViewBindings.findChildViewById(rootView, id);
      if (extraFlagsView == null) {
        break missingId;
      }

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

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.rRatedContainer;
      RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rRatedContainer == null) {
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

      // The binding is built only once all fourteen children are non-null. The LinearLayout cast
      // of the root is the last check and throws ClassCastException for any other root type.
      return new VhProductMainThreeTypeListItemBinding((LinearLayout) rootView, extraFlagsView,
          labelRentalPrice, layoutOriginPrice, llItem, llPrice, originPriceDimLineView,
          productImageView, rRatedContainer, tvItemName, tvItemOriginPrice, tvItemOriginPriceUnit,
          tvItemPercent, tvItemPrice, tvItemPriceUnit);
    }
    // id is the one assigned just before the failed lookup, so the message names exactly one view
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
