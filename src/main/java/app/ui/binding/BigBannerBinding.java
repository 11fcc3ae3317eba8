/*
 * Gives typed access to the big banner layout: a background image and a looping view pager inside
 * a FrameLayout root. bind finds ivBg and then previewViewPager by id and builds the binding only
 * if both are present, else throws naming the first missing id; both inflate overloads end in
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager;

/**
 * Binding for big_banner.xml: a FrameLayout root and the views its callers read.
 */
public final class BigBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Declared as LoopViewPager, so the view under previewViewPager must be that class or a subclass
   * for the typed lookup to succeed.
   */
  @NonNull
  public final LoopViewPager previewViewPager;

  public BigBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull LoopViewPager previewViewPager) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.previewViewPager = previewViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.big_banner, parent, false);
    if (attachToParent) {
      // Added after inflation with attachToRoot false, so the returned binding's root is the
      // inflated FrameLayout, not parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.previewViewPager;
      LoopViewPager previewViewPager = ViewBindings.findChildViewById(rootView, id);
      // If ivBg is missing, this lookup is never reached and the message names ivBg.
      if (previewViewPager == null) {
        break missingId;
      }

      return new BigBannerBinding((FrameLayout) rootView, ivBg, previewViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
