/*
 * Wraps the vh_brand_banner layout. inflate builds the tree and hands it to bind, which finds six
 * required children by id: two ImageViews, a nested ConstraintLayout, two
 * ExcludeFontPaddingTextViews and a PreviewViewPager. It keeps them with the ConstraintLayout root
 * in final fields. bind stops at the first id it cannot find and throws a NullPointerException
 * naming it, so every field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.PreviewViewPager;

/**
 * Every field is final and refers to a view within the tree returned by getRoot.
 */
public final class BrandBannerViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrandBannerBg;

  @NonNull
  public final ConstraintLayout rlBrandBannerLayout;

  @NonNull
  public final ExcludeFontPaddingTextView tvBrandBannerContents;

  /**
   * Despite the tv prefix, this field and its lookup in bind are typed as ImageView. Code that
   * uses it must treat it as an image, not as text.
   */
  @NonNull
  public final ImageView tvBrandBannerDibs;

  @NonNull
  public final ExcludeFontPaddingTextView tvBrandBannerName;

  /**
   * Typed as PreviewViewPager, not a text view, even though its name starts with tv.
   */
  @NonNull
  public final PreviewViewPager tvBrandBannerProducts;

  public BrandBannerViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBrandBannerBg, @NonNull ConstraintLayout rlBrandBannerLayout,
      @NonNull ExcludeFontPaddingTextView tvBrandBannerContents,
      @NonNull ImageView tvBrandBannerDibs,
      @NonNull ExcludeFontPaddingTextView tvBrandBannerName,
      @NonNull PreviewViewPager tvBrandBannerProducts) {
    this.rootView = rootView;
    this.ivBrandBannerBg = ivBrandBannerBg;
    this.rlBrandBannerLayout = rlBrandBannerLayout;
    this.tvBrandBannerContents = tvBrandBannerContents;
    this.tvBrandBannerDibs = tvBrandBannerDibs;
    this.tvBrandBannerName = tvBrandBannerName;
    this.tvBrandBannerProducts = tvBrandBannerProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandBannerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. When attachToParent is true, addView then
    // attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_brand_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandBannerViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The six ids are checked in field order. Because id is updated before each lookup, a break
    // leaves it set to the first one missing. For example, if tvBrandBannerName is absent, the
    // first four lookups succeed and the exception names tvBrandBannerName.
    missingId: {
      id = R.id.ivBrandBannerBg;
      ImageView ivBrandBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandBannerBg == null) {
        break missingId;
      }

      id = R.id.rlBrandBannerLayout;
      ConstraintLayout rlBrandBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBrandBannerLayout == null) {
        break missingId;
      }

      id = R.id.tvBrandBannerContents;
      ExcludeFontPaddingTextView tvBrandBannerContents = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandBannerContents == null) {
        break missingId;
      }

      id = R.id.tvBrandBannerDibs;
      ImageView tvBrandBannerDibs = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandBannerDibs == null) {
        break missingId;
      }

      id = R.id.tvBrandBannerName;
      ExcludeFontPaddingTextView tvBrandBannerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandBannerName == null) {
        break missingId;
      }

      id = R.id.tvBrandBannerProducts;
      PreviewViewPager tvBrandBannerProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandBannerProducts == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast throws ClassCastException unless
      // the layout root is a ConstraintLayout.
      return new BrandBannerViewHolderBinding((ConstraintLayout) rootView, ivBrandBannerBg,
          rlBrandBannerLayout, tvBrandBannerContents, tvBrandBannerDibs, tvBrandBannerName,
          tvBrandBannerProducts);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
