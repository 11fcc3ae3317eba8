/*
 * Wraps an inflated title layout whose root is a LinearLayout holding one required TextView. Both
 * inflate overloads end in bind, and callers can also hand an already inflated view to bind. bind
 * throws rather than return a binding with a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for title_main_bold_left.xml: a LinearLayout root and the views its callers read.
 */
public final class TitleMainBoldLeftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleMainBoldLeft;

  public TitleMainBoldLeftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitleMainBoldLeft) {
    this.rootView = rootView;
    this.tvTitleMainBoldLeft = tvTitleMainBoldLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleMainBoldLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleMainBoldLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself, which bind needs. Attaching
    // happens on the next line, and a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.title_main_bold_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleMainBoldLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvTitleMainBoldLeft;
      TextView tvTitleMainBoldLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMainBoldLeft == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new TitleMainBoldLeftBinding((LinearLayout) rootView, tvTitleMainBoldLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
