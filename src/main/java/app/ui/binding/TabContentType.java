/*
 * Wraps the notice dialog's inflated views: the close button, the row container and the
 * ConstraintLayout. The constructor is private, so instances come only from inflate, which builds
 * the tree and defers to bind, or from bind on a root that is already inflated. bind checks the
 * three ids in order and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binds R.layout.dialog_notice_list, the notice dialog: a height-capped layout holding the row
 * container, and the close button under it.
 */
public final class TabContentType implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Private so that every instance comes from bind, after all three views were found non-null.
   */
  private TabContentType(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull LinearLayout container, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabContentType inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching is done below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabContentType bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so the code after the
    // block knows which one was missing. For example, with no closeButton the message names
    // closeButton and the later lookups never run.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      return new TabContentType((LinearLayout) rootView, closeButton, container, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
