/*
 * Wraps the vh_timeline_theme layout, whose ConstraintLayout root contains one required
 * PreviewViewPager. inflate builds the tree and passes its root to bind, which finds the pager by
 * ID and throws a NullPointerException naming that ID when the pager is absent.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.PreviewViewPager;

public final class VhTimelineThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 타임라인 페이저.
   */
  @NonNull
  public final PreviewViewPager timelineViewPager;

  /**
   * Called only from bind, after the pager has been found.
   */
  private VhTimelineThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewViewPager timelineViewPager) {
    this.rootView = rootView;
    this.timelineViewPager = timelineViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhTimelineThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhTimelineThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.vh_timeline_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhTimelineThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup; if it fails, id already holds the ID the error message reports.
      id = R.id.timelineViewPager;
      PreviewViewPager timelineViewPager = rootView.findViewById(id);
      if (timelineViewPager == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout.
      return new VhTimelineThemeBinding((ConstraintLayout) rootView, timelineViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
