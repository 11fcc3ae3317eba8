/*
 * Binds a pager block. bind finds an image button, a count layout, a page-count text and a
 * ViewPager2 by id under a ConstraintLayout root and keeps them in final fields. There is no
 * inflate, so callers bind a root they have already inflated. The first missing id stops the bind
 * with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renlavel.R;

public final class ViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAllView;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final TextView tvPageCount;

  @NonNull
  public final ViewPager2 viewpager;

  public ViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAllView,
      @NonNull LinearLayout layoutCount, @NonNull TextView tvPageCount,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnAllView = btnAllView;
    this.layoutCount = layoutCount;
    this.tvPageCount = tvPageCount;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks ids in the order btnAllView, layoutCount, tvPageCount, viewpager. For example, with
   * only the pager missing, the first three lookups succeed and the error names viewpager's
   * resource.
   */
  @NonNull
  public static ViewPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAllView;
      ImageView btnAllView = ViewBindings.findChildViewById(rootView, id);
      if (btnAllView == null) {
        break missingId;
      }

      id = R.id.layoutCount;
      LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.tvPageCount;
      TextView tvPageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPageCount == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new ViewPagerBinding((ConstraintLayout) rootView, btnAllView, layoutCount, tvPageCount,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
