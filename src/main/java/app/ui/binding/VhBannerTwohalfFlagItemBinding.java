/*
 * Binds a banner item layout, rooted in a ConstraintLayout, that holds one image and three text
 * views. inflate builds R.layout.vh_banner_twohalf_flag_item and passes the root to bind. bind
 * finds the four views by id in order and throws for the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhBannerTwohalfFlagItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ExcludeFontPaddingTextView mainText;

  @NonNull
  public final ExcludeFontPaddingTextView mktFlagText;

  @NonNull
  public final ExcludeFontPaddingTextView subText;

  /**
   * mainText, mktFlagText and subText share a type, so their order here must match the call in
   * bind or the texts land on the wrong views.
   */
  public VhBannerTwohalfFlagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull ExcludeFontPaddingTextView mainText,
      @NonNull ExcludeFontPaddingTextView mktFlagText, @NonNull ExcludeFontPaddingTextView subText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.mainText = mainText;
    this.mktFlagText = mktFlagText;
    this.subText = subText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhBannerTwohalfFlagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent provides layout params, then attached by hand. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_banner_twohalf_flag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhBannerTwohalfFlagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every id here ends in View while its field drops that part, for example bannerImage from
      // bannerImageView and mainText from mainTextView.
      id = R.id.bannerImageView;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.mainTextView;
      ExcludeFontPaddingTextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.mktFlagTextView;
      ExcludeFontPaddingTextView mktFlagText = ViewBindings.findChildViewById(rootView, id);
      if (mktFlagText == null) {
        break missingId;
      }

      id = R.id.subTextView;
      ExcludeFontPaddingTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      return new VhBannerTwohalfFlagItemBinding((ConstraintLayout) rootView, bannerImage, mainText,
          mktFlagText, subText);
    }
    // With mainTextView and subTextView both missing, the mainTextView check breaks first and id
    // still holds it, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
