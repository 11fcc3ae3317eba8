/*
 * Binds the vh_search_category_keyword_fragment layout to a typed holder: a FrameLayout root with
 * one RecyclerView child. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up the child and throws if it is absent, so a caller gets either a complete binding or an
 * exception.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhSearchCategoryKeywordFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView keywordRecyclerView;

  private VhSearchCategoryKeywordFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView keywordRecyclerView) {
    this.rootView = rootView;
    this.keywordRecyclerView = keywordRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchCategoryKeywordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchCategoryKeywordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_search_category_keyword_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchCategoryKeywordFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.keywordRecyclerView;
      RecyclerView keywordRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (keywordRecyclerView == null) {
        break missingId;
      }

      return new VhSearchCategoryKeywordFragmentBinding((FrameLayout) rootView, keywordRecyclerView
          );
    }
    // id still holds the lookup that failed, so the message names keywordRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
