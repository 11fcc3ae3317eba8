/*
 * Wraps the vh_image_banner_list layout: a LinearLayout root containing one required RecyclerView.
 * inflate creates the tree and bind resolves the RecyclerView by id. bind throws, naming that id,
 * if it is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ImageBannerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child this binding needs. A layout without it makes bind throw.
   */
  @NonNull
  public final RecyclerView imageBannerRecyclerView;

  public ImageBannerListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imageBannerRecyclerView) {
    this.rootView = rootView;
    this.imageBannerRecyclerView = imageBannerRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; it joins the parent only through the addView below.
    View root = inflater.inflate(R.layout.vh_image_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBannerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageBannerRecyclerView;
      RecyclerView imageBannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageBannerRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new ImageBannerListBinding((LinearLayout) rootView, imageBannerRecyclerView);
    }
    // With a single lookup, id can only be R.id.imageBannerRecyclerView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
