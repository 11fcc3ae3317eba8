/*
 * Wraps the vh_image_push_button layout, whose root is itself the only bound view, so bind does no
 * child lookup at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.R;

public final class ImagePushButtonBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  public ImagePushButtonBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePushButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_image_push_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePushButtonBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView", before any cast and without the
    // missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the image itself.
    ImageView imageView = (ImageView) rootView;

    // rootView and imageView end up as the same ImageView object, so changes through either field
    // affect one view. A root of another type throws ClassCastException at the cast.
    return new ImagePushButtonBinding((ImageView) rootView, imageView);
  }
}
