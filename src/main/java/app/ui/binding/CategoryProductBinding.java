/*
 * Wraps the category_product layout so its badge, image, price and name views are available as
 * fields. The inflate overloads build the layout and pass the root to bind. bind also accepts an
 * already inflated root, finds the five required children one by one, and throws
 * NullPointerException on the first that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for category_product.xml: a LinearLayout root and the views its callers read.
 */
public final class CategoryProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView consultingBadge;

  @NonNull
  public final ImageView ivCategoryProductImage;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceTag;

  @NonNull
  public final TextView productName;

  /**
   * Stores references without checking them; instances built through bind always carry found
   * views.
   */
  public CategoryProductBinding(@NonNull LinearLayout rootView, @NonNull TextView consultingBadge,
      @NonNull ImageView ivCategoryProductImage, @NonNull TextView price, @NonNull TextView priceTag,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.consultingBadge = consultingBadge;
    this.ivCategoryProductImage = ivCategoryProductImage;
    this.price = price;
    this.priceTag = priceTag;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the result is not in any hierarchy
   * yet.
   */
  @NonNull
  public static CategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's own root. The parent, if any,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.category_product, parent, false);
    if (attachToParent) {
      // Manual attach, which needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error. If only price is missing, consultingBadge and
      // ivCategoryProductImage are found, id becomes R.id.price, and the break fires; priceTag and
      // productName are never looked up.
      id = R.id.consultingBadge;
      TextView consultingBadge = ViewBindings.findChildViewById(rootView, id);
      if (consultingBadge == null) {
        break missingId;
      }

      id = R.id.ivCategoryProductImage;
      ImageView ivCategoryProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryProductImage == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceTag;
      TextView priceTag = ViewBindings.findChildViewById(rootView, id);
      if (priceTag == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new CategoryProductBinding((LinearLayout) rootView, consultingBadge,
          ivCategoryProductImage, price, priceTag, productName);
    }
    // Names the missing view by resource name rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
