/*
 * Holds typed references into the vh_search_realtime_popular_keyword layout: a title text, an
 * update text, a page indicator and a WrapViewPager under a ConstraintLayout root. inflate creates
 * the tree and delegates to bind. bind finds each view by id and fails fast with the missing
 * view's resource name, so a returned binding has all four fields set.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.core.ui.loopviewpager.indicator.CirclePageIndicator;
import com.renlavel.on.lotteplus.recyclerview.viewholder.WrapViewPager;

public final class VhSearchRealtimePopularKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final WrapViewPager viewPager;

  private VhSearchRealtimePopularKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate, @NonNull WrapViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchRealtimePopularKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchRealtimePopularKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root from the parent's layout
    // parameters. Attachment happens only through addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.vh_search_realtime_popular_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchRealtimePopularKeywordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first one that returns null breaks out with id still holding
    // that view's id, which the code after the block turns into the error message.
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = (CirclePageIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = (TextView) rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      WrapViewPager viewPager = (WrapViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different top element fails here
      // with ClassCastException.
      return new VhSearchRealtimePopularKeywordBinding((ConstraintLayout) rootView, indicator,
          tvTitle, tvUpdate, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
