/*
 * Builds the typed view holder for the vh_video_banner_vod_list layout: a ConstraintLayout root, a
 * divider Space, two included VideoBanner5Binding items and a RecyclerView. inflate creates the
 * view tree, adds it to the parent only on request, then hands it to bind. bind looks up each
 * child by id in a fixed order and throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Holds the views of vh_video_banner_vod_list. Every field is non-null once built, because bind
 * throws instead of returning a partial binding.
 */
public final class VideoBannerVodListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space dividerSpace;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final VideoBanner5Binding videoItem01;

  @NonNull
  public final VideoBanner5Binding videoItem02;

  @NonNull
  public final RecyclerView vodRecyclerView;

  public VideoBannerVodListBinding(@NonNull ConstraintLayout rootView, @NonNull Space dividerSpace,
      @NonNull ConstraintLayout contentLayout, @NonNull VideoBanner5Binding videoItem01,
      @NonNull VideoBanner5Binding videoItem02, @NonNull RecyclerView vodRecyclerView) {
    this.rootView = rootView;
    this.dividerSpace = dividerSpace;
    this.contentLayout = contentLayout;
    this.videoItem01 = videoItem01;
    this.videoItem02 = videoItem02;
    this.vodRecyclerView = vodRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBannerVodListBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so the code after the labelled block can
    // name the one that failed.
    int id;
    missingId: {
      id = R.id.dividerSpace;
      Space dividerSpace = ViewBindings.findChildViewById(rootView, id);
      if (dividerSpace == null) {
        break missingId;
      }

      // contentLayout is not a child lookup: it is the root itself cast, so contentLayout and
      // rootView are the same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.videoItem01;
      View videoItem01 = ViewBindings.findChildViewById(rootView, id);
      if (videoItem01 == null) {
        break missingId;
      }
      // Each included item is wrapped in its own binding as soon as it is found, before the next
      // lookup.
      VideoBanner5Binding binding_videoItem01 = VideoBanner5Binding.bind(videoItem01);

      id = R.id.videoItem02;
      View videoItem02 = ViewBindings.findChildViewById(rootView, id);
      if (videoItem02 == null) {
        break missingId;
      }
      VideoBanner5Binding binding_videoItem02 = VideoBanner5Binding.bind(videoItem02);

      id = R.id.vodRecyclerView;
      RecyclerView vodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vodRecyclerView == null) {
        break missingId;
      }

      return new VideoBannerVodListBinding((ConstraintLayout) rootView, dividerSpace, contentLayout,
          binding_videoItem01, binding_videoItem02, vodRecyclerView);
    }
    // Reached only through break missingId; if, say, videoItem02 is absent, id is still
    // R.id.videoItem02 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoBannerVodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching happens only through addView below; attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_video_banner_vod_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
