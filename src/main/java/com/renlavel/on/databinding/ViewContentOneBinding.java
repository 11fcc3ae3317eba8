/*
 * Binds the view_content_one layout to typed fields. Its ConstraintLayout root holds a background
 * image, a container, a pager and a title. The inflate methods build the tree unattached and hand
 * it to bind, which looks up each required child in order and throws a NullPointerException naming
 * the first missing id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.PreviewViewPager;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ViewContentOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ResponsiveImageView ivPostingBg;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final PreviewViewPager previewViewPager;

  /**
   * Not a separate child: bind stores the root layout itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rlPostingLayout;

  @NonNull
  public final ExcludeFontPaddingTextView tvTitle;

  private ViewContentOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResponsiveImageView ivPostingBg, @NonNull LinearLayout llMore,
      @NonNull PreviewViewPager previewViewPager, @NonNull ConstraintLayout rlPostingLayout,
      @NonNull ExcludeFontPaddingTextView tvTitle) {
    this.rootView = rootView;
    this.ivPostingBg = ivPostingBg;
    this.llMore = llMore;
    this.previewViewPager = previewViewPager;
    this.rlPostingLayout = rlPostingLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; when attachToParent is true the root
    // is added to parent afterward, which must then be non-null.
    View root = inflater.inflate(R.layout.view_content_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivPostingBg;
      ResponsiveImageView ivPostingBg = rootView.findViewById(id);
      if (ivPostingBg == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.previewViewPager;
      PreviewViewPager previewViewPager = rootView.findViewById(id);
      if (previewViewPager == null) {
        break missingId;
      }

      // Cast of the root without a lookup; if the layout's root is not a ConstraintLayout this
      // throws ClassCastException rather than the missing-view exception.
      ConstraintLayout rlPostingLayout = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      ExcludeFontPaddingTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewContentOneBinding((ConstraintLayout) rootView, ivPostingBg, llMore,
          previewViewPager, rlPostingLayout, tvTitle);
    }
    // Reached only through a break, so id names whichever of ivPostingBg, llMore, previewViewPager
    // or tvTitle was checked last and came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
