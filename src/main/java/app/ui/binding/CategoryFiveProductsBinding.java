/*
 * Wraps the view tree of layout vh_category_five_products and exposes the root plus six child
 * views as final fields. inflate builds the tree from the layout and hands it to bind. bind looks
 * up each child by id in a fixed order, throws on the first one absent, and otherwise passes them
 * all to the constructor. The finished binding only holds references and changes nothing after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.PreviewViewPager;

public final class CategoryFiveProductsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCategoryProductsBg;

  @NonNull
  public final RelativeLayout rlCategoryProductsBottomSpace;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ExcludeFontPaddingTextView tvCategoryProductsContents;

  @NonNull
  public final PreviewViewPager tvCategoryProductsList;

  @NonNull
  public final ExcludeFontPaddingTextView tvCategoryProductsName;

  public CategoryFiveProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCategoryProductsBg,
      @NonNull RelativeLayout rlCategoryProductsBottomSpace,
      @NonNull RelativeLayout rootContainer,
      @NonNull ExcludeFontPaddingTextView tvCategoryProductsContents,
      @NonNull PreviewViewPager tvCategoryProductsList,
      @NonNull ExcludeFontPaddingTextView tvCategoryProductsName) {
    this.rootView = rootView;
    this.ivCategoryProductsBg = ivCategoryProductsBg;
    this.rlCategoryProductsBottomSpace = rlCategoryProductsBottomSpace;
    this.rootContainer = rootContainer;
    this.tvCategoryProductsContents = tvCategoryProductsContents;
    this.tvCategoryProductsList = tvCategoryProductsList;
    this.tvCategoryProductsName = tvCategoryProductsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryFiveProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent when it is
    // non-null, without attaching; attaching is done separately below.
    View root = inflater.inflate(R.layout.vh_category_five_products, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFiveProductsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step stores the id before its lookup, so a break out of this labeled block leaves id
    // naming the view that was missing, and later lookups are skipped. Example: if
    // ivCategoryProductsBg exists but rlCategoryProductsBottomSpace does not, the second check
    // breaks with id equal to R.id.rlCategoryProductsBottomSpace.
    missingId: {
      id = R.id.ivCategoryProductsBg;
      ImageView ivCategoryProductsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryProductsBg == null) {
        break missingId;
      }

      id = R.id.rlCategoryProductsBottomSpace;
      RelativeLayout rlCategoryProductsBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryProductsBottomSpace == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before the
      // remaining three lookups run.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tvCategoryProductsContents;
      ExcludeFontPaddingTextView tvCategoryProductsContents = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryProductsContents == null) {
        break missingId;
      }

      id = R.id.tvCategoryProductsList;
      PreviewViewPager tvCategoryProductsList = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryProductsList == null) {
        break missingId;
      }

      id = R.id.tvCategoryProductsName;
      ExcludeFontPaddingTextView tvCategoryProductsName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryProductsName == null) {
        break missingId;
      }

      return new CategoryFiveProductsBinding((RelativeLayout) rootView, ivCategoryProductsBg,
          rlCategoryProductsBottomSpace, rootContainer, tvCategoryProductsContents,
          tvCategoryProductsList, tvCategoryProductsName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, of the form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
