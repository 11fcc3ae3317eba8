/*
 * Gives typed access to the win layout's root and its four child views. inflate builds the view
 * tree, and bind checks that the event name, mall name, win date and divider views exist before it
 * constructs the binding. A missing view is reported by throwing with that view's resource name.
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
 * Binding for win.xml: a LinearLayout root and the views its callers read.
 */
public final class WinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvMallName;

  @NonNull
  public final TextView tvWinDate;

  @NonNull
  public final View viewDivider;

  public WinBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEventName,
      @NonNull TextView tvMallName, @NonNull TextView tvWinDate, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvEventName = tvEventName;
    this.tvMallName = tvMallName;
    this.tvWinDate = tvWinDate;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while parent still supplies its
    // layout params; parent must be non-null when attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order. For example, if tvEventName exists but tvMallName does not, id is
    // R.id.tvMallName at the break, and that name goes into the message.
    missingId: {
      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvMallName;
      TextView tvMallName = ViewBindings.findChildViewById(rootView, id);
      if (tvMallName == null) {
        break missingId;
      }

      id = R.id.tvWinDate;
      TextView tvWinDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinDate == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new WinBinding((LinearLayout) rootView, tvEventName, tvMallName, tvWinDate,
          viewDivider);
    }
    // The resource name, not the raw integer id, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
