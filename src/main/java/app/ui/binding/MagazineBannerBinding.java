/*
 * Binds an existing view tree that contains a magazine banner pager, a navigation Group, a rolling
 * image button and a view-all button. There is no inflate method here, so callers must inflate the
 * layout themselves and pass its root to bind. bind checks the four children in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerBigMagazineSwipeViewPager;

public final class MagazineBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The app's own pager class, so the layout element with id bannerPager must be that type.
   */
  public final ImageBannerBigMagazineSwipeViewPager bannerPager;

  public final Group navGroup;

  /**
   * Found under the layout id rollingBtn, whose name differs from the field.
   */
  public final ImageButton rollingButton;

  /**
   * Found under the layout id viewAllBtn, an AppCompatButton.
   */
  public final AppCompatButton viewAllButton;

  public MagazineBannerBinding(ConstraintLayout rootView,
      ImageBannerBigMagazineSwipeViewPager bannerPager, Group navGroup,
      ImageButton rollingButton, AppCompatButton viewAllButton) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.navGroup = navGroup;
    this.rollingButton = rollingButton;
    this.viewAllButton = viewAllButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only factory here; the view passed in must be the root ConstraintLayout, not one of its
   * children, or the cast below fails.
   */
  public static MagazineBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bannerPager;
      ImageBannerBigMagazineSwipeViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.navGroup;
      Group navGroup = ViewBindings.findChildViewById(rootView, id);
      if (navGroup == null) {
        break missingId;
      }

      id = R.id.rollingBtn;
      ImageButton rollingButton = ViewBindings.findChildViewById(rootView, id);
      if (rollingButton == null) {
        break missingId;
      }

      id = R.id.viewAllBtn;
      AppCompatButton viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      // All four children are non-null at this point; a missing one would have broken out of the
      // block first.
      return new MagazineBannerBinding((ConstraintLayout) rootView, bannerPager, navGroup,
          rollingButton, viewAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
