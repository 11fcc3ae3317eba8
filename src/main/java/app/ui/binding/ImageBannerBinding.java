/*
 * Holds typed references to the three required children of a banner layout rooted in a
 * ConstraintLayout: an ImageBannerPageIndicator, an ExcludeFontPaddingTextView and a
 * LoopViewPager. bind resolves them in one pass and either returns a fully populated binding or
 * throws, so a constructed instance never holds an absent child.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager;
import com.renlavel.on.ui.recyclerview.indicator.ImageBannerPageIndicator;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ImageBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageBannerPageIndicator pageIndicator;

  @NonNull
  public final ExcludeFontPaddingTextView title;

  @NonNull
  public final LoopViewPager viewPager;

  public ImageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageBannerPageIndicator pageIndicator, @NonNull ExcludeFontPaddingTextView title,
      @NonNull LoopViewPager viewPager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labelled block with break, and reaching the return means every
    // view was found, so control falls through to the exception only on failure.
    missingId: {
      id = R.id.vb4PageIndicator;
      ImageBannerPageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.vb4Title;
      ExcludeFontPaddingTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vb4ViewPager;
      LoopViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ImageBannerBinding((ConstraintLayout) rootView, pageIndicator, title, viewPager);
    }
    // getResourceName turns the int id back into its package:type/entry name, so when only the
    // title is absent the message ends in id/vb4Title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
