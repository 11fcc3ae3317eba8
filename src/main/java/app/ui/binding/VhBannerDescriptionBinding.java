/*
 * Binds a banner view-holder layout made of a banner image, a description text, a brand row and a
 * RecyclerView. The brand row is a text container with name and tag texts plus an arrow image.
 * inflate() inflates the layout without attaching it, optionally adds it to parent and calls
 * bind(). bind() resolves the seven children by id in declaration order and builds the binding
 * only when every lookup succeeds; otherwise the first missing id is reported through a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class VhBannerDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerBrandArrowImageView;

  @NonNull
  public final TextView bannerBrandNameTextView;

  @NonNull
  public final TextView bannerBrandTagTextView;

  /**
   * Held as a nested ConstraintLayout; the lookups in bind() search every level below the root, so
   * views inside this container are bound from the root as well.
   */
  @NonNull
  public final ConstraintLayout bannerBrandTextContainer;

  @NonNull
  public final TextView bannerDescriptionTextView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Several parameters share a type (three TextViews, two ImageViews), so swapping those arguments
   * compiles silently; bind() passes them in declaration order.
   */
  public VhBannerDescriptionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView bannerBrandArrowImageView,
      @NonNull final TextView bannerBrandNameTextView,
      @NonNull final TextView bannerBrandTagTextView,
      @NonNull final ConstraintLayout bannerBrandTextContainer,
      @NonNull final TextView bannerDescriptionTextView, @NonNull final ImageView bannerImageView,
      @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bannerBrandArrowImageView = bannerBrandArrowImageView;
    this.bannerBrandNameTextView = bannerBrandNameTextView;
    this.bannerBrandTagTextView = bannerBrandTagTextView;
    this.bannerBrandTextContainer = bannerBrandTextContainer;
    this.bannerDescriptionTextView = bannerDescriptionTextView;
    this.bannerImageView = bannerImageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhBannerDescriptionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent with attachment off lets the root receive layout params suited to
    // that parent. A null parent combined with a true attachToParent fails at addView.
    View root = inflater.inflate(R.layout.vh_banner_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhBannerDescriptionBinding bind(@NonNull final View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The arrow image is tried first, so it is the one named when the whole brand row is absent.
      id = R.id.bannerBrandArrowImageView;
      ImageView bannerBrandArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerBrandArrowImageView == null) {
        break missingId;
      }

      id = R.id.bannerBrandNameTextView;
      TextView bannerBrandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (bannerBrandNameTextView == null) {
        break missingId;
      }

      id = R.id.bannerBrandTagTextView;
      TextView bannerBrandTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (bannerBrandTagTextView == null) {
        break missingId;
      }

      id = R.id.bannerBrandTextContainer;
      // Because the lookup is generic, a view of another class registered under this id throws
      // ClassCastException on assignment rather than taking the missing-id path.
      ConstraintLayout bannerBrandTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerBrandTextContainer == null) {
        break missingId;
      }

      id = R.id.bannerDescriptionTextView;
      TextView bannerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (bannerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all children resolve, so a wrong root type surfaces here as
      // ClassCastException.
      return new VhBannerDescriptionBinding((ConstraintLayout) rootView, bannerBrandArrowImageView,
          bannerBrandNameTextView, bannerBrandTagTextView, bannerBrandTextContainer,
          bannerDescriptionTextView, bannerImageView, recyclerView);
    }
    // id still holds the value that failed, because each break follows right after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
