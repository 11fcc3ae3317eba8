/*
 * Wraps the vh_search_recommended_keyword_item layout, whose root is itself an
 * ExcludeFontPaddingTextView with no child views to resolve, so the binding carries only that
 * root.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhSearchRecommendedKeywordItemBinding implements ViewBinding {
  @NonNull
  private final ExcludeFontPaddingTextView rootView;

  private VhSearchRecommendedKeywordItemBinding(@NonNull ExcludeFontPaddingTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExcludeFontPaddingTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchRecommendedKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchRecommendedKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is passed to bind unattached. It is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_search_recommended_keyword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchRecommendedKeywordItemBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the argument itself. The cast below throws
    // ClassCastException if the root is another view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VhSearchRecommendedKeywordItemBinding((ExcludeFontPaddingTextView) rootView);
  }
}
