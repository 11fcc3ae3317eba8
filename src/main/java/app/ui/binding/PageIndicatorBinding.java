/*
 * Maps an existing view tree onto five typed children: a ViewPager2, a LinearLayout, two
 * ExcludeFontPaddingTextView counters for the current and total page numbers, and a divider View.
 * No inflate method is offered, so callers must already hold the inflated root and pass it to
 * bind. bind verifies each id in order and throws if one is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class PageIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutPageIndicator;

  @NonNull
  public final ExcludeFontPaddingTextView tvCurrentPageNumber;

  @NonNull
  public final ExcludeFontPaddingTextView tvTotalPageNumber;

  /**
   * Plain View type, so any view class with this id passes; only its presence is checked.
   */
  @NonNull
  public final View viewCountDivider;

  @NonNull
  public final ViewPager2 viewpager;

  public PageIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutPageIndicator,
      @NonNull ExcludeFontPaddingTextView tvCurrentPageNumber,
      @NonNull ExcludeFontPaddingTextView tvTotalPageNumber, @NonNull View viewCountDivider,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.layoutPageIndicator = layoutPageIndicator;
    this.tvCurrentPageNumber = tvCurrentPageNumber;
    this.tvTotalPageNumber = tvTotalPageNumber;
    this.viewCountDivider = viewCountDivider;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only entry point; the root passed in must be a ConstraintLayout whose descendants carry
   * all five ids, otherwise a ClassCastException or the NullPointerException below results.
   */
  @NonNull
  public static PageIndicatorBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so if tvTotalPageNumber and viewpager were both absent,
    // the loop of checks stops at tvTotalPageNumber and names it.
    int id;
    missingId: {
      id = R.id.layoutPageIndicator;
      LinearLayout layoutPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageIndicator == null) {
        break missingId;
      }

      id = R.id.tvCurrentPageNumber;
      ExcludeFontPaddingTextView tvCurrentPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPageNumber == null) {
        break missingId;
      }

      id = R.id.tvTotalPageNumber;
      ExcludeFontPaddingTextView tvTotalPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPageNumber == null) {
        break missingId;
      }

      id = R.id.viewCountDivider;
      View viewCountDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCountDivider == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new PageIndicatorBinding((ConstraintLayout) rootView, layoutPageIndicator,
          tvCurrentPageNumber, tvTotalPageNumber, viewCountDivider, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
