/*
 * Holds typed references to one ad banner item: a ConstraintLayout root, an ImageView and a
 * TextView. inflate builds layout vh_bn_n05 and passes its root to bind, which looks up each
 * required child by id and either returns a filled binding or throws naming the first id it failed
 * to find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class AdBannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelAD;

  public AdBannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView labelAD) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.labelAD = labelAD;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the item's own root rather than parent. The view
    // is added by hand just below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vh_bn_n05, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerItemBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.labelAD;
      TextView labelAD = ViewBindings.findChildViewById(rootView, id);
      if (labelAD == null) {
        break missingId;
      }

      return new AdBannerItemBinding((ConstraintLayout) rootView, imageView, labelAD);
    }
    // Reached only through a break, with id still holding the failed lookup. If imageView is found
    // but labelAD is not, the message names the resource behind R.id.labelAD.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
