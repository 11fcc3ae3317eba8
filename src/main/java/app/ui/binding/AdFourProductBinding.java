/*
 * Binds the views of the vh_ad_four_product_three layout: three image views each paired with two
 * text views, two further image views, and the root. inflate builds the view tree and hands it to
 * bind. bind fetches eleven descendants in a fixed order and returns a binding only when all of
 * them are present. The root is exposed twice, as rootView and as container, and both refer to the
 * same ConstraintLayout object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class AdFourProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ResponsiveImageView productItemOne;

  @NonNull
  public final TextView productItemOnePrice;

  @NonNull
  public final ExcludeFontPaddingTextView productItemOnePriceWon;

  @NonNull
  public final ResponsiveImageView productItemThree;

  @NonNull
  public final TextView productItemThreePrice;

  @NonNull
  public final ExcludeFontPaddingTextView productItemThreePriceWon;

  @NonNull
  public final ResponsiveImageView productItemTwo;

  @NonNull
  public final TextView productItemTwoPrice;

  @NonNull
  public final ExcludeFontPaddingTextView productItemTwoPriceWon;

  @NonNull
  public final ResponsiveImageView productMarginOne;

  @NonNull
  public final ResponsiveImageView productMarginTwo;

  /**
   * Refers to the same ConstraintLayout object as rootView; bind fills it by casting the root, not
   * by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  public AdFourProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResponsiveImageView productItemOne, @NonNull TextView productItemOnePrice,
      @NonNull ExcludeFontPaddingTextView productItemOnePriceWon,
      @NonNull ResponsiveImageView productItemThree, @NonNull TextView productItemThreePrice,
      @NonNull ExcludeFontPaddingTextView productItemThreePriceWon,
      @NonNull ResponsiveImageView productItemTwo, @NonNull TextView productItemTwoPrice,
      @NonNull ExcludeFontPaddingTextView productItemTwoPriceWon,
      @NonNull ResponsiveImageView productMarginOne, @NonNull ResponsiveImageView productMarginTwo,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.productItemOne = productItemOne;
    this.productItemOnePrice = productItemOnePrice;
    this.productItemOnePriceWon = productItemOnePriceWon;
    this.productItemThree = productItemThree;
    this.productItemThreePrice = productItemThreePrice;
    this.productItemThreePriceWon = productItemThreePriceWon;
    this.productItemTwo = productItemTwo;
    this.productItemTwoPrice = productItemTwoPrice;
    this.productItemTwoPriceWon = productItemTwoPriceWon;
    this.productMarginOne = productMarginOne;
    this.productMarginTwo = productMarginTwo;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToParent false still lets the inflater use parent to build layout params
   * for the root. The view is then added by hand when requested, so passing true with a null
   * parent fails at addView.
   */
  @NonNull
  public static AdFourProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_ad_four_product_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here while attachToParent was true, the root has already been added to parent
    // and stays there.
    return bind(root);
  }

  @NonNull
  public static AdFourProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Lookups run in the order item one, item three, item two, then the two margin views. If
    // product_item_three_price is missing, id holds that ID when the break runs, and the three
    // views already found are dropped.
    missingId: {
      id = R.id.product_item_one;
      // findChildViewById returns its result through an unchecked generic cast. A view with this
      // ID but of another class therefore fails at this assignment with ClassCastException, not
      // with the missing-view error.
      ResponsiveImageView productItemOne = ViewBindings.findChildViewById(rootView, id);
      if (productItemOne == null) {
        break missingId;
      }

      id = R.id.product_item_one_price;
      TextView productItemOnePrice = ViewBindings.findChildViewById(rootView, id);
      if (productItemOnePrice == null) {
        break missingId;
      }

      id = R.id.product_item_one_price_won;
      ExcludeFontPaddingTextView productItemOnePriceWon = ViewBindings.findChildViewById(rootView, id);
      if (productItemOnePriceWon == null) {
        break missingId;
      }

      id = R.id.product_item_three;
      ResponsiveImageView productItemThree = ViewBindings.findChildViewById(rootView, id);
      if (productItemThree == null) {
        break missingId;
      }

      id = R.id.product_item_three_price;
      TextView productItemThreePrice = ViewBindings.findChildViewById(rootView, id);
      if (productItemThreePrice == null) {
        break missingId;
      }

      id = R.id.product_item_three_price_won;
      ExcludeFontPaddingTextView productItemThreePriceWon = ViewBindings.findChildViewById(rootView, id);
      if (productItemThreePriceWon == null) {
        break missingId;
      }

      id = R.id.product_item_two;
      ResponsiveImageView productItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (productItemTwo == null) {
        break missingId;
      }

      id = R.id.product_item_two_price;
      TextView productItemTwoPrice = ViewBindings.findChildViewById(rootView, id);
      if (productItemTwoPrice == null) {
        break missingId;
      }

      id = R.id.product_item_two_price_won;
      ExcludeFontPaddingTextView productItemTwoPriceWon = ViewBindings.findChildViewById(rootView, id);
      if (productItemTwoPriceWon == null) {
        break missingId;
      }

      id = R.id.product_margin_one;
      ResponsiveImageView productMarginOne = ViewBindings.findChildViewById(rootView, id);
      if (productMarginOne == null) {
        break missingId;
      }

      id = R.id.product_margin_two;
      ResponsiveImageView productMarginTwo = ViewBindings.findChildViewById(rootView, id);
      if (productMarginTwo == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, not the root itself,
      // so the root is taken directly. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new AdFourProductBinding((ConstraintLayout) rootView, productItemOne,
          productItemOnePrice, productItemOnePriceWon, productItemThree, productItemThreePrice,
          productItemThreePriceWon, productItemTwo, productItemTwoPrice, productItemTwoPriceWon,
          productMarginOne, productMarginTwo, container);
    }
    // getResourceName gives the ID in its full package:type/entry form. It throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
