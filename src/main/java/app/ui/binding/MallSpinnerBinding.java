/*
 * Wraps the single-spinner header layout R.layout.vh_event_header_select_mall, exposing its
 * ConstraintLayout root and the AppCompatSpinner with id spinnerMall. inflate creates the layout
 * and defers to bind, which finds the spinner or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class MallSpinnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSpinner mallSpinner;

  public MallSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner mallSpinner) {
    this.rootView = rootView;
    this.mallSpinner = mallSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the inflated root; when attachToParent is
    // true the root is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.vh_event_header_select_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here means spinnerMall was not found.
    missingId: {
      id = R.id.spinnerMall;
      AppCompatSpinner mallSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mallSpinner == null) {
        break missingId;
      }

      return new MallSpinnerBinding((ConstraintLayout) rootView, mallSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
