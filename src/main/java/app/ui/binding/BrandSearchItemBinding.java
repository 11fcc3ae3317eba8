/*
 * Gives typed access to one brand search item row from R.layout.vh_cate_brand_search_content_item:
 * a logo image and two name text views under a ConstraintLayout root. inflate creates the row and
 * calls bind. bind resolves each child by id and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class BrandSearchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the child with id ivOfficialBrand.
   */
  @NonNull
  public final ImageView brandLogoImage;

  @NonNull
  public final TextView brandNameEnTextView;

  @NonNull
  public final TextView brandNameKoTextView;

  public BrandSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandLogoImage, @NonNull TextView brandNameEnTextView,
      @NonNull TextView brandNameKoTextView) {
    this.rootView = rootView;
    this.brandLogoImage = brandLogoImage;
    this.brandNameEnTextView = brandNameEnTextView;
    this.brandNameKoTextView = brandNameKoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself rather than parent, and bind needs
    // the row as its root.
    View root = inflater.inflate(R.layout.vh_cate_brand_search_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still holding that view's id; the order is
    // ivOfficialBrand, tvBrandNameEn, tvBrandNameKo.
    missingId: {
      id = R.id.ivOfficialBrand;
      ImageView brandLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (brandLogoImage == null) {
        break missingId;
      }

      id = R.id.tvBrandNameEn;
      TextView brandNameEnTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandNameEnTextView == null) {
        break missingId;
      }

      id = R.id.tvBrandNameKo;
      TextView brandNameKoTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandNameKoTextView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the row's top element is a
      // ConstraintLayout.
      return new BrandSearchItemBinding((ConstraintLayout) rootView, brandLogoImage,
          brandNameEnTextView, brandNameKoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
