/*
 * Binds a left-aligned main title layout: inflate builds it and bind finds one text view under the
 * ID tvTitleMainLeft, exposed as titleMainLeft beside the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class TitleMainLeftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field name drops the tv prefix of its layout ID, tvTitleMainLeft.
   */
  @NonNull
  public final CharWrapTextView titleMainLeft;

  public TitleMainLeftBinding(@NonNull LinearLayout rootView,
      @NonNull CharWrapTextView titleMainLeft) {
    this.rootView = rootView;
    this.titleMainLeft = titleMainLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleMainLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so bind gets the title root; when attachToParent is true, a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.view_title_main_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleMainLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitleMainLeft;
      CharWrapTextView titleMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleMainLeft == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new TitleMainLeftBinding((LinearLayout) rootView, titleMainLeft);
    }
    // Reached only when tvTitleMainLeft is absent, since it is the one lookup, so the message
    // always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
