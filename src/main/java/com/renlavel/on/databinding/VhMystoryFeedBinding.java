/*
 * Binds the vh_mystory_feed layout and holds its two required child views, llMore and
 * myStoryFeedViewPager, each found once by id. inflate builds the view, adds it to a parent only
 * when asked and calls bind, which throws a NullPointerException naming the first absent id. The
 * binding stores the views but never configures the pager or the layout.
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
import com.renlavel.on.ui.widget.PreviewViewPager;

public final class VhMystoryFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final PreviewViewPager myStoryFeedViewPager;

  private VhMystoryFeedBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llMore,
      @NonNull PreviewViewPager myStoryFeedViewPager) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.myStoryFeedViewPager = myStoryFeedViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMystoryFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMystoryFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; the root is added by hand when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_mystory_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMystoryFeedBinding bind(@NonNull View rootView) {
    // On a missing view, the block breaks out with id holding that view's resource id.
    int id;
    // llMore is checked first, so when both views are absent only llMore is named in the
    // exception.
    missingId: {
      id = R.id.llMore;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.myStoryFeedViewPager;
      PreviewViewPager myStoryFeedViewPager = rootView.findViewById(id);
      if (myStoryFeedViewPager == null) {
        break missingId;
      }

      // The cast runs after both lookups pass, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException.
      return new VhMystoryFeedBinding((ConstraintLayout) rootView, llMore, myStoryFeedViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
