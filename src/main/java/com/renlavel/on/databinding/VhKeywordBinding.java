/*
 * Binds the keyword layout, whose root is a LinearLayout, exposing its RecyclerView and the root
 * itself as moduleRoot. inflate loads the layout and passes the root to bind. bind looks up only
 * the list and throws naming its ID if it is absent.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView keywordRecyclerView;

  /**
   * The same object as rootView, so moduleRoot and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout moduleRoot;

  private VhKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView keywordRecyclerView, @NonNull LinearLayout moduleRoot) {
    this.rootView = rootView;
    this.keywordRecyclerView = keywordRecyclerView;
    this.moduleRoot = moduleRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, not in the inflater. A true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.vh_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhKeywordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.keywordRecyclerView;
      RecyclerView keywordRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (keywordRecyclerView == null) {
        break missingId;
      }

      // No lookup is made here: moduleRoot is the root cast to LinearLayout, so it can never be
      // missing. A root of another class throws ClassCastException at this cast.
      LinearLayout moduleRoot = (LinearLayout) rootView;

      return new VhKeywordBinding((LinearLayout) rootView, keywordRecyclerView, moduleRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
