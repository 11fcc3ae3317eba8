/*
 * Holds typed references to the big background banner layout: a CardView root that contains a
 * background image and a swipeable preview pager. Callers either call inflate, which builds the
 * layout and hands its root to bind, or call bind directly on a view that is already inflated.
 * bind finds both children by ID and stops at the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.recyclerview.viewholder.ImageNSwipeViewPager;

public final class BackgroundImageBannerBigBinding2 implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Bound from the child with ID ivBg, so the field name and the layout ID differ.
   */
  @NonNull
  public final ImageView backgroundImage;

  /**
   * Bound from the child with ID previewViewPager.
   */
  @NonNull
  public final ImageNSwipeViewPager previewPager;

  public BackgroundImageBannerBigBinding2(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageNSwipeViewPager previewPager) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.previewPager = previewPager;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundImageBannerBigBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, while the
    // explicit addView below does the attaching, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.vh_background_image_banner_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundImageBannerBigBinding2 bind(@NonNull View rootView) {
    int id;
    // If ivBg is found but previewViewPager is not, the break leaves id at R.id.previewViewPager,
    // and the message below names that ID's resource name, which ends in id/previewViewPager.
    missingId: {
      id = R.id.ivBg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.previewViewPager;
      ImageNSwipeViewPager previewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root type raises ClassCastException
      // here instead of the missing-view error.
      return new BackgroundImageBannerBigBinding2((CardView) rootView, backgroundImage,
          previewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
