/*
 * Binds the vh_image_menu_4by2_inner_item layout, a ConstraintLayout root with one image and one
 * title, to final typed fields. inflate inflates unattached, optionally adds the root to parent,
 * and passes it to bind. bind looks up both children and throws, naming the first id it cannot
 * find.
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

public final class ImageMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView quickMenuImage;

  @NonNull
  public final ExcludeFontPaddingTextView quickMenuTitle;

  public ImageMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView quickMenuImage, @NonNull ExcludeFontPaddingTextView quickMenuTitle) {
    this.rootView = rootView;
    this.quickMenuImage = quickMenuImage;
    this.quickMenuTitle = quickMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind expects; parent only supplies layout
    // params unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.vh_image_menu_4by2_inner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the message: if both views are absent, quickMenuImageView is the
      // one reported.
      id = R.id.quickMenuImageView;
      ImageView quickMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuImage == null) {
        break missingId;
      }

      id = R.id.quickMenuTitleView;
      ExcludeFontPaddingTextView quickMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another class throws ClassCastException
      // here.
      return new ImageMenuItemBinding((ConstraintLayout) rootView, quickMenuImage, quickMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
