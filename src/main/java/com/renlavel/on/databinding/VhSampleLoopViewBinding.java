/*
 * Binds the vh_sample_loop_view layout, exposing its single LoopViewPager child beside a
 * ConstraintLayout root. Inflation always goes through bind, so a returned binding always holds a
 * found pager.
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

public final class VhSampleLoopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoopViewPager loopViewPager;

  private VhSampleLoopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoopViewPager loopViewPager) {
    this.rootView = rootView;
    this.loopViewPager = loopViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSampleLoopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSampleLoopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root, not the parent, is returned; attaching by hand needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.vh_sample_loop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSampleLoopViewBinding bind(@NonNull View rootView) {
    int id;
    // Only one required view, so the labelled block either returns a binding or exits with id
    // naming the pager.
    missingId: {
      id = R.id.loopViewPager;
      LoopViewPager loopViewPager = rootView.findViewById(id);
      if (loopViewPager == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new VhSampleLoopViewBinding((ConstraintLayout) rootView, loopViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
