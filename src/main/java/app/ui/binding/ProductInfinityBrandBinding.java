/*
 * Wraps the vh_product_infinity_brand layout, whose root is a LinearLayout, in typed fields.
 * inflate builds the tree without attaching it, adds it to the parent only when asked, then calls
 * bind. bind resolves the three children by id and throws if any is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ProductInfinityBrandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under the id llBrandList, so search the layout for that id, not for the field name.
   */
  @NonNull
  public final LinearLayout brandList;

  @NonNull
  public final ExcludeFontPaddingTextView titleCommon;

  @NonNull
  public final ExcludeFontPaddingTextView titleNonCommon;

  public ProductInfinityBrandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brandList, @NonNull ExcludeFontPaddingTextView titleCommon,
      @NonNull ExcludeFontPaddingTextView titleNonCommon) {
    this.rootView = rootView;
    this.brandList = brandList;
    this.titleCommon = titleCommon;
    this.titleNonCommon = titleNonCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfinityBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_product_infinity_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfinityBrandBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error after the labeled block reports the id that failed. The
    // order is llBrandList, then tvTitleCommon, then tvTitleNonCommon.
    int id;
    missingId: {
      id = R.id.llBrandList;
      LinearLayout brandList = ViewBindings.findChildViewById(rootView, id);
      if (brandList == null) {
        break missingId;
      }

      id = R.id.tvTitleCommon;
      ExcludeFontPaddingTextView titleCommon = ViewBindings.findChildViewById(rootView, id);
      if (titleCommon == null) {
        break missingId;
      }

      id = R.id.tvTitleNonCommon;
      ExcludeFontPaddingTextView titleNonCommon = ViewBindings.findChildViewById(rootView, id);
      if (titleNonCommon == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout; otherwise a
      // ClassCastException is thrown here rather than the missing-view error.
      return new ProductInfinityBrandBinding((LinearLayout) rootView, brandList, titleCommon,
          titleNonCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
