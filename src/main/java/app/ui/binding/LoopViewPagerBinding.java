/*
 * Wraps an existing view tree whose root is a ConstraintLayout, exposing four typed children
 * including a VerticalLoopViewPager. bind is the only factory: the caller must supply an already
 * built hierarchy. It looks up each child by ID and throws a NullPointerException naming the first
 * one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.core.ui.loopviewpager.VerticalLoopViewPager;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * Fields are final and set once, so rebinding a different tree needs a new bind call.
 */
public final class LoopViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View clickContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final VerticalLoopViewPager loopViewPager;

  @NonNull
  public final CharWrapTextView tvTitle;

  public LoopViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickContainer, @NonNull ImageView imageView,
      @NonNull VerticalLoopViewPager loopViewPager, @NonNull CharWrapTextView tvTitle) {
    this.rootView = rootView;
    this.clickContainer = clickContainer;
    this.imageView = imageView;
    this.loopViewPager = loopViewPager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a view already inflated by the caller; with no inflate here, attaching is left to
   * whoever built that view.
   */
  @NonNull
  public static LoopViewPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id is updated before each lookup so that, on a break, it names the missing child.
    missingId: {
      id = R.id.clickContainer;
      View clickContainer = ViewBindings.findChildViewById(rootView, id);
      if (clickContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loopViewPager;
      // The result is cast to VerticalLoopViewPager on assignment, so a view of another class
      // under this ID throws ClassCastException.
      VerticalLoopViewPager loopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loopViewPager == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CharWrapTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a non-ConstraintLayout root fails
      // with ClassCastException only when every child exists.
      return new LoopViewPagerBinding((ConstraintLayout) rootView, clickContainer, imageView,
          loopViewPager, tvTitle);
    }
    // Turns the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
