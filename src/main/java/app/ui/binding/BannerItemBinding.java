/*
 * Binds a banner item's view tree. bind looks up five required child views by id under a given
 * root, then wraps them with that root, cast to ConstraintLayout, in a holder of final fields.
 * Lookups run in a fixed order and stop at the first missing view, whose resource name goes into a
 * NullPointerException. There is no inflate method, so callers inflate the layout themselves and
 * pass its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ImageView linkImageView;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTitleBig;

  @NonNull
  public final TextView tvTitleSmall;

  public BannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBanner,
      @NonNull ImageView linkImageView, @NonNull TextView tvFlag, @NonNull TextView tvTitleBig,
      @NonNull TextView tvTitleSmall) {
    this.rootView = rootView;
    this.imageBanner = imageBanner;
    this.linkImageView = linkImageView;
    this.tvFlag = tvFlag;
    this.tvTitleBig = tvTitleBig;
    this.tvTitleSmall = tvTitleSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException after
   * every lookup has succeeded. A later id is checked only once all earlier ones were found, so
   * the error names just the first missing view.
   */
  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageBanner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.linkImageView;
      ImageView linkImageView = ViewBindings.findChildViewById(rootView, id);
      if (linkImageView == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvTitleBig;
      TextView tvTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBig == null) {
        break missingId;
      }

      id = R.id.tvTitleSmall;
      TextView tvTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSmall == null) {
        break missingId;
      }

      return new BannerItemBinding((ConstraintLayout) rootView, imageBanner, linkImageView, tvFlag,
          tvTitleBig, tvTitleSmall);
    }
    // Control reaches here only through a break, so id still holds the id of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
