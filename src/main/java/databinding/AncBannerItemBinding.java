/*
 * Ties the anc_banner_item layout to typed fields. inflate builds the view tree and passes it to
 * bind. bind looks up both child views by ID, then builds the binding or throws when one is
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.R;

/** A ViewBinding implementation for [anc_banner_item]: one banner image with its title below, as the announcement banner module lays them out. */
public final class AncBannerItemBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView imageView;

  @NonNull public final TextView titleTextView;

  private AncBannerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AncBannerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent's layout params still apply, then added by
    // hand. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.anc_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AncBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // This is a labelled block. A failed lookup breaks out while id still holds the missing view's
    // ID, so the error can name it.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a root of another view type fails the cast
      // here.
      return new AncBannerItemBinding((LinearLayout) rootView, imageView, titleTextView);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
