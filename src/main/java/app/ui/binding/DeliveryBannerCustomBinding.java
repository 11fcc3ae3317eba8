/*
 * Inflates or binds a banner with a ConstraintLayout root, a background image, a description
 * container and three text views. inflate builds the tree from view_delivery_banner_custom and
 * hands it to bind. bind looks up five required children in a fixed order and throws, naming the
 * first missing id. The fields are final and are set once, in the constructor.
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

@SuppressWarnings("all")
public final class DeliveryBannerCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout descContainer;

  @NonNull
  public final ExcludeFontPaddingTextView descSqncTimeText;

  @NonNull
  public final ExcludeFontPaddingTextView descText;

  @NonNull
  public final ExcludeFontPaddingTextView titleText;

  public DeliveryBannerCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ConstraintLayout descContainer,
      @NonNull ExcludeFontPaddingTextView descSqncTimeText,
      @NonNull ExcludeFontPaddingTextView descText, @NonNull ExcludeFontPaddingTextView titleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.descContainer = descContainer;
    this.descSqncTimeText = descSqncTimeText;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryBannerCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while leaving attachment to the next line. parent may be null only when attachToParent is
    // false, since addView is called on it otherwise.
    View root = inflater.inflate(R.layout.view_delivery_banner_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown while the root
    // is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DeliveryBannerCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Id names differ from field names here: backgroundImageView fills backgroundImage, and the
      // error message uses the id name.
      id = R.id.backgroundImageView;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.descContainer;
      ConstraintLayout descContainer = ViewBindings.findChildViewById(rootView, id);
      if (descContainer == null) {
        break missingId;
      }

      id = R.id.descSqncTimeTextView;
      ExcludeFontPaddingTextView descSqncTimeText = ViewBindings.findChildViewById(rootView, id);
      if (descSqncTimeText == null) {
        break missingId;
      }

      id = R.id.descTextView;
      ExcludeFontPaddingTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      ExcludeFontPaddingTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five views are found. A wrong root
      // type therefore surfaces as ClassCastException, not as the missing-view error.
      return new DeliveryBannerCustomBinding((ConstraintLayout) rootView, backgroundImage,
          descContainer, descSqncTimeText, descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
