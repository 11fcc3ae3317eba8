/*
 * Binds a layout rooted in a LinearLayout that holds an image view and a text view, keeping each
 * in a final field. inflate builds the tree with the parent's layout params and hands it to bind,
 * which looks up the image first, then the text, and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class EventNoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivEventNoData;

  @NonNull
  public final ExcludeFontPaddingTextView tvEventNoData;

  public EventNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEventNoData,
      @NonNull ExcludeFontPaddingTextView tvEventNoData) {
    this.rootView = rootView;
    this.ivEventNoData = ivEventNoData;
    this.tvEventNoData = tvEventNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater, so the binding
    // is built the same way whether or not the root joins parent.
    View root = inflater.inflate(R.layout.vh_event_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventNoDataBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivEventNoData;
      // Null means no view below rootView has this id; the break skips to the shared error path
      // with id still set to ivEventNoData.
      ImageView ivEventNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivEventNoData == null) {
        break missingId;
      }

      id = R.id.tvEventNoData;
      ExcludeFontPaddingTextView tvEventNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvEventNoData == null) {
        break missingId;
      }

      return new EventNoDataBinding((LinearLayout) rootView, ivEventNoData, tvEventNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
