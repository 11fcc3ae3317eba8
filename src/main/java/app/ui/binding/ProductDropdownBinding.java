/*
 * Binds a LinearLayout-rooted layout that holds a ConstraintLayout, an image view and three text
 * views, and also exposes the root as container. inflate builds it from
 * R.layout.vh_pd_additional_product_dropdown and passes it to bind. bind resolves cvLayer and
 * icArrowDown, takes the root as container, then resolves the three text views, throwing on the
 * first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class ProductDropdownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cvLayer;

  @NonNull
  public final ImageView icArrowDown;

  /**
   * Refers to the same LinearLayout as rootView; it is set by casting the root, not by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvOptionComment;

  @NonNull
  public final CharWrapTextView tvOptionValue;

  public ProductDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cvLayer, @NonNull ImageView icArrowDown,
      @NonNull LinearLayout container, @NonNull TextView tvOption,
      @NonNull TextView tvOptionComment, @NonNull CharWrapTextView tvOptionValue) {
    this.rootView = rootView;
    this.cvLayer = cvLayer;
    this.icArrowDown = icArrowDown;
    this.container = container;
    this.tvOption = tvOption;
    this.tvOptionComment = tvOptionComment;
    this.tvOptionValue = tvOptionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. When attachToParent is true it must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.vh_pd_additional_product_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDropdownBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvLayer;
      ConstraintLayout cvLayer = ViewBindings.findChildViewById(rootView, id);
      if (cvLayer == null) {
        break missingId;
      }

      id = R.id.icArrowDown;
      ImageView icArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (icArrowDown == null) {
        break missingId;
      }

      // The root is read directly because findChildViewById only searches descendants. This cast
      // sits between lookups but leaves id alone, so if tvOption is missing next, the message
      // names tvOption. A root that is not a LinearLayout throws ClassCastException here, before
      // the later lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvOptionComment;
      TextView tvOptionComment = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionComment == null) {
        break missingId;
      }

      id = R.id.tvOptionValue;
      CharWrapTextView tvOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionValue == null) {
        break missingId;
      }

      return new ProductDropdownBinding((LinearLayout) rootView, cvLayer, icArrowDown, container,
          tvOption, tvOptionComment, tvOptionValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
