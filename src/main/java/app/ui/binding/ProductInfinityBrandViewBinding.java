/*
 * Binds the LinearLayout root of product_infinity_brand_view to its brandImageView and
 * brandNameTextView. inflate inflates the layout detached, attaches it to parent only on request,
 * and hands the root to bind. bind finds both children by id and builds the binding, or throws
 * naming the first one missing.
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
 * Binding for product_infinity_brand_view.xml: a LinearLayout root and the views its callers read.
 */
public final class ProductInfinityBrandViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView brandImageView;

  @NonNull
  public final TextView brandNameTextView;

  public ProductInfinityBrandViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView brandImageView, @NonNull TextView brandNameTextView) {
    this.rootView = rootView;
    this.brandImageView = brandImageView;
    this.brandNameTextView = brandNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfinityBrandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfinityBrandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which is what bind must
    // receive; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.product_infinity_brand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfinityBrandViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // brandImageView is checked first, so if both children are absent the error names
    // brandImageView.
    missingId: {
      id = R.id.brandImageView;
      ImageView brandImageView = ViewBindings.findChildViewById(rootView, id);
      if (brandImageView == null) {
        break missingId;
      }

      id = R.id.brandNameTextView;
      TextView brandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ProductInfinityBrandViewBinding((LinearLayout) rootView, brandImageView,
          brandNameTextView);
    }
    // The break leaves id at the missing view's value, which getResourceName turns into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
