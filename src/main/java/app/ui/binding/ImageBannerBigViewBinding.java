/*
 * Binds the big image banner layout, a ConstraintLayout root with a custom swipe pager, a
 * billboard text block, a page indicator area, a play button and a rolling container. inflate
 * creates the tree and passes it to bind. bind looks up the seven ids in alphabetical order,
 * throws naming the first one missing, and otherwise builds the binding with every view in place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerBigLotteOnTypeSwipeViewPager;

/**
 * Binding for image_banner_big_view.xml: a ConstraintLayout root and the views its callers read.
 */
public final class ImageBannerBigViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView billboardText;

  @NonNull
  public final LinearLayout billboardView;

  /**
   * Typed as the custom pager class, not a generic pager, so callers can use its own methods
   * without a cast.
   */
  @NonNull
  public final ImageBannerBigLotteOnTypeSwipeViewPager imageBannerBigLotteOnTypeViewPager;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RelativeLayout rlRolling;

  /**
   * Stores the eight views without checks, so direct callers must pass views from one tree.
   */
  public ImageBannerBigViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView billboardText, @NonNull LinearLayout billboardView,
      @NonNull ImageBannerBigLotteOnTypeSwipeViewPager imageBannerBigLotteOnTypeViewPager,
      @NonNull LinearLayout llPage, @NonNull TextView pageIndicator, @NonNull ImageView playButton,
      @NonNull RelativeLayout rlRolling) {
    this.rootView = rootView;
    this.billboardText = billboardText;
    this.billboardView = billboardView;
    this.imageBannerBigLotteOnTypeViewPager = imageBannerBigLotteOnTypeViewPager;
    this.llPage = llPage;
    this.pageIndicator = pageIndicator;
    this.playButton = playButton;
    this.rlRolling = rlRolling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBannerBigViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageBannerBigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the ConstraintLayout root. Attaching inside
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.image_banner_big_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBannerBigViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.billboardText;
      TextView billboardText = ViewBindings.findChildViewById(rootView, id);
      if (billboardText == null) {
        break missingId;
      }

      id = R.id.billboardView;
      LinearLayout billboardView = ViewBindings.findChildViewById(rootView, id);
      if (billboardView == null) {
        break missingId;
      }

      id = R.id.imageBannerBigLotteOnTypeViewPager;
      // The view under this id must be of the custom pager class. A plain pager or any other view
      // throws ClassCastException at this assignment instead of reaching the null check.
      ImageBannerBigLotteOnTypeSwipeViewPager imageBannerBigLotteOnTypeViewPager = ViewBindings.findChildViewById(rootView,
          id);
      if (imageBannerBigLotteOnTypeViewPager == null) {
        break missingId;
      }

      id = R.id.llPage;
      LinearLayout llPage = ViewBindings.findChildViewById(rootView, id);
      if (llPage == null) {
        break missingId;
      }

      // pageIndicator and llPage are separate lookups, and the binding does not check that one
      // contains the other.
      id = R.id.pageIndicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.rlRolling;
      RelativeLayout rlRolling = ViewBindings.findChildViewById(rootView, id);
      if (rlRolling == null) {
        break missingId;
      }

      // The ConstraintLayout cast is last, after all seven children are found.
      return new ImageBannerBigViewBinding((ConstraintLayout) rootView, billboardText, billboardView,
          imageBannerBigLotteOnTypeViewPager, llPage, pageIndicator, playButton, rlRolling);
    }
    // id is the first missing id. getResourceName turns it into a name so the message shows which
    // entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
