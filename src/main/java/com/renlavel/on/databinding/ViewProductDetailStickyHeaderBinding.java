/*
 * Gives typed access to the five child views of the view_product_detail_sticky_header layout,
 * whose root is a ProductDetailStickyHeaderView. Either inflate method inflates the layout and
 * hands the result to bind. bind finds each child by id in a fixed order and throws, naming the
 * first one missing, so a returned binding has every field set. Fields are final and set once, so
 * the binding only ever reflects the tree it was bound from.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.product.ui.view.ProductDetailStickyHeaderView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ViewProductDetailStickyHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot as the custom view type, so callers reach its own methods without casting.
   */
  @NonNull
  private final ProductDetailStickyHeaderView rootView;

  @NonNull
  public final ImageView buttonOfBackInSticky;

  @NonNull
  public final FrameLayout buttonOfCartInSticky;

  @NonNull
  public final ResponsiveImageView imageViewOfProductInSticky;

  @NonNull
  public final ExcludeFontPaddingTextView textViewOfCartCountInSticky;

  @NonNull
  public final ExcludeFontPaddingTextView textViewOfProductInSticky;

  private ViewProductDetailStickyHeaderBinding(@NonNull ProductDetailStickyHeaderView rootView,
      @NonNull ImageView buttonOfBackInSticky, @NonNull FrameLayout buttonOfCartInSticky,
      @NonNull ResponsiveImageView imageViewOfProductInSticky,
      @NonNull ExcludeFontPaddingTextView textViewOfCartCountInSticky,
      @NonNull ExcludeFontPaddingTextView textViewOfProductInSticky) {
    this.rootView = rootView;
    this.buttonOfBackInSticky = buttonOfBackInSticky;
    this.buttonOfCartInSticky = buttonOfCartInSticky;
    this.imageViewOfProductInSticky = imageViewOfProductInSticky;
    this.textViewOfCartCountInSticky = textViewOfCartCountInSticky;
    this.textViewOfProductInSticky = textViewOfProductInSticky;
  }

  @Override
  @NonNull
  public ProductDetailStickyHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The addView below attaches only when asked, and it needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.view_product_detail_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailStickyHeaderBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the thrown message names the first missing view. A miss
    // skips all the lookups after it.
    int id;
    missingId: {
      id = R.id.buttonOfBackInSticky;
      ImageView buttonOfBackInSticky = rootView.findViewById(R.id.buttonOfBackInSticky);
      if (buttonOfBackInSticky == null) {
        break missingId;
      }

      id = R.id.buttonOfCartInSticky;
      FrameLayout buttonOfCartInSticky = rootView.findViewById(R.id.buttonOfCartInSticky);
      if (buttonOfCartInSticky == null) {
        break missingId;
      }

      id = R.id.imageViewOfProductInSticky;
      ResponsiveImageView imageViewOfProductInSticky = rootView.findViewById(R.id.imageViewOfProductInSticky);
      if (imageViewOfProductInSticky == null) {
        break missingId;
      }

      id = R.id.textViewOfCartCountInSticky;
      ExcludeFontPaddingTextView textViewOfCartCountInSticky = rootView.findViewById(R.id.textViewOfCartCountInSticky);
      if (textViewOfCartCountInSticky == null) {
        break missingId;
      }

      id = R.id.textViewOfProductInSticky;
      ExcludeFontPaddingTextView textViewOfProductInSticky = rootView.findViewById(R.id.textViewOfProductInSticky);
      if (textViewOfProductInSticky == null) {
        break missingId;
      }

      // The cast needs the root to be a ProductDetailStickyHeaderView, and it runs only after all
      // five lookups succeed.
      return new ViewProductDetailStickyHeaderBinding((ProductDetailStickyHeaderView) rootView,
          buttonOfBackInSticky, buttonOfCartInSticky, imageViewOfProductInSticky,
          textViewOfCartCountInSticky, textViewOfProductInSticky);
    }
    // getResourceName gives the failed id's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
