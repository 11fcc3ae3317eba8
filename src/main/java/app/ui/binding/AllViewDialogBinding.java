/*
 * Wraps the views of an inflated layout in a binding whose final fields give direct access to a
 * root RelativeLayout and four named children. Callers get an instance from inflate, which builds
 * the layout and hands it to bind, or from bind on a root they already have. bind fills every
 * field with a found view or throws, and the binding does no further work after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class AllViewDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout itemContentView;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleTextView;

  public AllViewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout itemContentView, @NonNull ImageView ivCloseBtn,
      @NonNull View lineView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.itemContentView = itemContentView;
    this.ivCloseBtn = ivCloseBtn;
    this.lineView = lineView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the parent, when given, still supplies layout
    // params, and attaching is done by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_product_allview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllViewDialogBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message
    int id;
    // Each step stores its id before searching, so on a break id names the first missing view in
    // this order; with lineView absent, the message ends with the resource name id/lineView.
    missingId: {
      id = R.id.itemContentView;
      FrameLayout itemContentView = ViewBindings.findChildViewById(rootView, id);
      if (itemContentView == null) {
        break missingId;
      }

      id = R.id.ivCloseBtn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new AllViewDialogBinding((RelativeLayout) rootView, itemContentView, ivCloseBtn,
          lineView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
