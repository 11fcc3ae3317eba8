/*
 * Binds a ConstraintLayout holding an ImageView with ID ivPresent and a CharWrapTextView with ID
 * tvExample, exposed as presentImage and example. inflate creates the tree and passes it to bind,
 * which finds both children and either builds the binding or throws, naming the missing one.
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
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class PresentImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView presentImage;

  @NonNull
  public final CharWrapTextView example;

  public PresentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView presentImage, @NonNull CharWrapTextView example) {
    this.rootView = rootView;
    this.presentImage = presentImage;
    this.example = example;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; with attachToParent true the root is added
    // afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_pd_present_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPresent;
      ImageView presentImage = ViewBindings.findChildViewById(rootView, id);
      if (presentImage == null) {
        break missingId;
      }

      // tvExample is searched only once ivPresent has been found, so when both are missing the
      // error names ivPresent.
      id = R.id.tvExample;
      CharWrapTextView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new PresentImageBinding((ConstraintLayout) rootView, presentImage, example);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
