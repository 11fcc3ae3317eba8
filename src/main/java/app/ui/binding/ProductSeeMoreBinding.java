/*
 * Binds the views of layout vh_main_product_see_more: an ImageView and a CharWrapTextView under a
 * ConstraintLayout root. inflate builds the layout and hands its root to bind, which checks the
 * two children in order and throws naming the first absent id.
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

public final class ProductSeeMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imgIconBackground;

  @NonNull
  public final CharWrapTextView tvNextIcon;

  public ProductSeeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imgIconBackground,
      @NonNull CharWrapTextView tvNextIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imgIconBackground = imgIconBackground;
    this.tvNextIcon = tvNextIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_main_product_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSeeMoreBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the first missing view can be reported.
    int id;
    missingId: {
      // contentLayout is not looked up by id. It is the root itself cast to ConstraintLayout, so
      // the binding's rootView and contentLayout fields are the same object. The cast runs before
      // any lookup, so a wrong root type throws ClassCastException before any missing-id message
      // could be built.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.imgIconBackground;
      ImageView imgIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgIconBackground == null) {
        break missingId;
      }

      id = R.id.tvNextIcon;
      CharWrapTextView tvNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvNextIcon == null) {
        break missingId;
      }

      return new ProductSeeMoreBinding((ConstraintLayout) rootView, contentLayout,
          imgIconBackground, tvNextIcon);
    }
    // id holds R.id.imgIconBackground or R.id.tvNextIcon, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
