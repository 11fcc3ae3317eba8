/*
 * Binds the activity_product_detail_size_guide layout, whose root is a CardView holding a close
 * button, an image, a brand-name text view and a divider. The one-argument inflate builds a
 * detached tree for callers with no parent. Both inflate paths end in bind, which resolves the
 * four ids in order and throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ProductDetailSizeGuideBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView buttonClose;

  /**
   * Filled from the id iv_size_guard; the field name is the camel-case form of that id.
   */
  @NonNull
  public final ImageView ivSizeGuard;

  @NonNull
  public final TextView textBrandName;

  @NonNull
  public final View viewDivider;

  public ProductDetailSizeGuideBinding(@NonNull CardView rootView, @NonNull ImageView buttonClose,
      @NonNull ImageView ivSizeGuard, @NonNull TextView textBrandName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.ivSizeGuard = ivSizeGuard;
    this.textBrandName = textBrandName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailSizeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot build LayoutParams for the root, so the root's
    // layout_ attributes take effect only once the root is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailSizeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_detail_size_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailSizeGuideBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // This lookup uses a snake_case id, unlike the other ids here.
      id = R.id.iv_size_guard;
      ImageView ivSizeGuard = ViewBindings.findChildViewById(rootView, id);
      if (ivSizeGuard == null) {
        break missingId;
      }

      id = R.id.textBrandName;
      TextView textBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textBrandName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws ClassCastException.
      return new ProductDetailSizeGuideBinding((CardView) rootView, buttonClose, ivSizeGuard,
          textBrandName, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
