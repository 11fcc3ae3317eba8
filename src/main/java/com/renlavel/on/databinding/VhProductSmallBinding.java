/*
 * Gives typed access to a small product card's views: a cart icon, an image, a CardView container,
 * and name and price text. The inflate methods create the tree and delegate to bind. bind resolves
 * the five children in a fixed order and constructs the instance only when all are present,
 * otherwise it throws with the resource name of the first absent one.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhProductSmallBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is not the CardView, which is found
   * separately as layoutOfProduct.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cart;

  @NonNull
  public final ImageView imageOfProduct;

  @NonNull
  public final CardView layoutOfProduct;

  @NonNull
  public final TextView nameOfProduct;

  @NonNull
  public final TextView priceOfProduct;

  private VhProductSmallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cart,
      @NonNull ImageView imageOfProduct, @NonNull CardView layoutOfProduct,
      @NonNull TextView nameOfProduct, @NonNull TextView priceOfProduct) {
    this.rootView = rootView;
    this.cart = cart;
    this.imageOfProduct = imageOfProduct;
    this.layoutOfProduct = layoutOfProduct;
    this.nameOfProduct = nameOfProduct;
    this.priceOfProduct = priceOfProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the view is added manually
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_product_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductSmallBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // On a null lookup, control breaks out with id holding the id that failed, so the code after
    // the block can report it.
    missingId: {
      id = R.id.cart;
      ImageView cart = rootView.findViewById(id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.imageOfProduct;
      ImageView imageOfProduct = rootView.findViewById(id);
      if (imageOfProduct == null) {
        break missingId;
      }

      id = R.id.layoutOfProduct;
      CardView layoutOfProduct = rootView.findViewById(id);
      if (layoutOfProduct == null) {
        break missingId;
      }

      id = R.id.nameOfProduct;
      TextView nameOfProduct = rootView.findViewById(id);
      if (nameOfProduct == null) {
        break missingId;
      }

      id = R.id.priceOfProduct;
      TextView priceOfProduct = rootView.findViewById(id);
      if (priceOfProduct == null) {
        break missingId;
      }

      // If every child is found but the root is not a ConstraintLayout, this cast throws
      // ClassCastException instead.
      return new VhProductSmallBinding((ConstraintLayout) rootView, cart, imageOfProduct,
          layoutOfProduct, nameOfProduct, priceOfProduct);
    }
    // getResourceName converts the integer id into a package:id/name string for the exception
    // message, e.g. ending in id/priceOfProduct when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
