/*
 * Binds the vh_video_banner_4 layout, a ConstraintLayout root that holds an
 * ImageBannerPageIndicator, an ExcludeFontPaddingTextView title and a LoopViewPager. inflate turns
 * the layout resource into views and passes the root to bind. bind resolves the three children by
 * ID and constructs the binding only when all of them exist; otherwise it throws a
 * NullPointerException with the missing ID's resource name. The binding only holds these views and
 * does not connect the indicator to the pager.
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
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager;
import com.renlavel.on.ui.recyclerview.indicator.ImageBannerPageIndicator;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhVideoBanner4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageBannerPageIndicator vb4PageIndicator;

  @NonNull
  public final ExcludeFontPaddingTextView vb4Title;

  @NonNull
  public final LoopViewPager vb4ViewPager;

  /**
   * Private; instances come only from bind, after all three views have been found.
   */
  private VhVideoBanner4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageBannerPageIndicator vb4PageIndicator,
      @NonNull ExcludeFontPaddingTextView vb4Title, @NonNull LoopViewPager vb4ViewPager) {
    this.rootView = rootView;
    this.vb4PageIndicator = vb4PageIndicator;
    this.vb4Title = vb4Title;
    this.vb4ViewPager = vb4ViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVideoBanner4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVideoBanner4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the attach, if requested, happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.vh_video_banner_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVideoBanner4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is checked first, then the title, then the pager, and the first absent one
      // ends the lookup.
      id = R.id.vb4PageIndicator;
      ImageBannerPageIndicator vb4PageIndicator = rootView.findViewById(id);
      if (vb4PageIndicator == null) {
        break missingId;
      }

      id = R.id.vb4Title;
      ExcludeFontPaddingTextView vb4Title = rootView.findViewById(id);
      if (vb4Title == null) {
        break missingId;
      }

      id = R.id.vb4ViewPager;
      LoopViewPager vb4ViewPager = rootView.findViewById(id);
      if (vb4ViewPager == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException after the lookups succeed.
      return new VhVideoBanner4Binding((ConstraintLayout) rootView, vb4PageIndicator, vb4Title,
          vb4ViewPager);
    }
    // Reached only through a break, so id still holds the last ID tried, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
