/*
 * Binds the vh_product_comb_page_item layout. inflate builds the view tree and hands its root to
 * bind, which looks up three required child views by id and wraps them, with the root, in a holder
 * whose fields are all final. bind throws as soon as one view is missing, so a partly filled
 * holder is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ProductCombPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ResponsiveImageView pageBackgroundImage;

  @NonNull
  public final ResponsiveImageView pageLogoImage;

  @NonNull
  public final RecyclerView productRecyclerView;

  public ProductCombPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResponsiveImageView pageBackgroundImage,
      @NonNull ResponsiveImageView pageLogoImage, @NonNull RecyclerView productRecyclerView) {
    this.rootView = rootView;
    this.pageBackgroundImage = pageBackgroundImage;
    this.pageLogoImage = pageLogoImage;
    this.productRecyclerView = productRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent while attachToParent is false lets the parent's layout params apply to the
   * inflated root. The root is then added by hand when asked, so attachToParent true with a null
   * parent fails on addView.
   */
  @NonNull
  public static ProductCombPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_product_comb_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCombPageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, so the
    // error below names the first missing view. Reaching the return means all three views were
    // found.
    missingId: {
      id = R.id.ivPageBg;
      ResponsiveImageView pageBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (pageBackgroundImage == null) {
        break missingId;
      }

      id = R.id.ivPageLogo;
      ResponsiveImageView pageLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (pageLogoImage == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      return new ProductCombPageBinding((ConstraintLayout) rootView, pageBackgroundImage,
          pageLogoImage, productRecyclerView);
    }
    // getResourceName yields the full "package:type/name" form, for example one ending in
    // "id/ivPageLogo" when the logo image was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
