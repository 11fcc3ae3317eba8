/*
 * Gives typed access to the banner product layout: two images, three text views and one container.
 * bind looks up the six required children in declaration order and builds the binding only when
 * every lookup succeeds, and the first failed lookup decides which id the thrown message names.
 * Both inflate overloads end in bind, so a layout missing any of these ids fails at inflation time
 * rather than on first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for banner_product.xml: a ConstraintLayout root and the views its callers read.
 */
public final class BannerProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentTypeIcon;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView priceUnitTextView;

  @NonNull
  public final TextView rentalPriceLabelView;

  /**
   * The view under rRatedContainer must be a RelativeLayout; findChildViewById casts to the
   * declared type, so any other type fails with ClassCastException at the lookup.
   */
  @NonNull
  public final RelativeLayout rRatedContainer;

  public BannerProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView contentTypeIcon,
      @NonNull ImageView imgItem, @NonNull TextView priceTextView,
      @NonNull TextView priceUnitTextView, @NonNull TextView rentalPriceLabelView,
      @NonNull RelativeLayout rRatedContainer) {
    this.rootView = rootView;
    this.contentTypeIcon = contentTypeIcon;
    this.imgItem = imgItem;
    this.priceTextView = priceTextView;
    this.priceUnitTextView = priceUnitTextView;
    this.rentalPriceLabelView = rentalPriceLabelView;
    this.rRatedContainer = rRatedContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_product, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but is dereferenced here, so attachToParent true needs
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both contentTypeIcon and imgItem were missing, the message would name only
      // contentTypeIcon, since it is checked first.
      id = R.id.contentTypeIcon;
      ImageView contentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeIcon == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.priceUnitTextView;
      TextView priceUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitTextView == null) {
        break missingId;
      }

      id = R.id.rentalPriceLabelView;
      TextView rentalPriceLabelView = ViewBindings.findChildViewById(rootView, id);
      if (rentalPriceLabelView == null) {
        break missingId;
      }

      id = R.id.rRatedContainer;
      RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rRatedContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two views of the same type,
      // such as priceTextView and priceUnitTextView, would still compile and bind them the wrong
      // way round.
      return new BannerProductBinding((ConstraintLayout) rootView, contentTypeIcon, imgItem,
          priceTextView, priceUnitTextView, rentalPriceLabelView, rRatedContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
