/*
 * Binds a LinearLayout holding two item views and wraps each one in its own VideoItemBinding, so a
 * caller reaches an item's children through videoItem01 or videoItem02. The constructor is
 * private. bind checks each item and binds it before moving to the next.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.R;

/**
 * Binding for R.layout.video_banner_5_items: two video items side by side, each bound as its own
 * VideoItemBinding.
 */
public final class VideoBanner5ItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoItemBinding videoItem01;

  @NonNull
  public final VideoItemBinding videoItem02;

  private VideoBanner5ItemsBinding(@NonNull LinearLayout rootView,
      @NonNull VideoItemBinding videoItem01, @NonNull VideoItemBinding videoItem02) {
    this.rootView = rootView;
    this.videoItem01 = videoItem01;
    this.videoItem02 = videoItem02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBanner5ItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.video_banner_5_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBanner5ItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videoItem01;
      // View.findViewById can also match the root itself, unlike the child-only lookup used by the
      // other bindings.
      View videoItem01 = rootView.findViewById(id);
      if (videoItem01 == null) {
        break missingId;
      }
      // The first item is bound before the second is looked up. A missing child inside item one
      // therefore throws from VideoItemBinding.bind, naming that child, even if videoItem02 is
      // also absent.
      VideoItemBinding bindingVideoItem01 = VideoItemBinding.bind(videoItem01);

      id = R.id.videoItem02;
      View videoItem02 = rootView.findViewById(id);
      if (videoItem02 == null) {
        break missingId;
      }
      VideoItemBinding bindingVideoItem02 = VideoItemBinding.bind(videoItem02);

      return new VideoBanner5ItemsBinding((LinearLayout) rootView, bindingVideoItem01,
          bindingVideoItem02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
