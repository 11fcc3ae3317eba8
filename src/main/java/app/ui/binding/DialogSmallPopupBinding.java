/*
 * Holds typed references to a small popup dialog's close image, yes and no text buttons and two
 * message texts, all inside a FrameLayout root. inflate() builds the layout unattached, adds it to
 * the parent on request, then hands it to bind(). bind() looks up each child by id and constructs
 * the holder only once every lookup succeeds. A missing child, or a root that is not a
 * FrameLayout, makes bind() throw, so every field is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class DialogSmallPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnPopupNo;

  @NonNull
  public final TextView btnPopupYes;

  @NonNull
  public final TextView tvPopupMessage;

  @NonNull
  public final TextView tvSubPopupMessage;

  public DialogSmallPopupBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView btnClose, @NonNull final TextView btnPopupNo,
      @NonNull final TextView btnPopupYes, @NonNull final TextView tvPopupMessage,
      @NonNull final TextView tvSubPopupMessage) {
    // All six fields are final and set only here; the constructor checks nothing, so bind() is the
    // path that guarantees non-null views.
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPopupNo = btnPopupNo;
    this.btnPopupYes = btnPopupYes;
    this.tvPopupMessage = tvPopupMessage;
    this.tvSubPopupMessage = tvSubPopupMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmallPopupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params for the root. A true attachToParent therefore needs a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_small_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmallPopupBinding bind(@NonNull final View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the first
      // one, btnClose before the rest.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPopupNo;
      TextView btnPopupNo = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupNo == null) {
        break missingId;
      }

      id = R.id.btnPopupYes;
      TextView btnPopupYes = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupYes == null) {
        break missingId;
      }

      id = R.id.tvPopupMessage;
      TextView tvPopupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupMessage == null) {
        break missingId;
      }

      id = R.id.tvSubPopupMessage;
      TextView tvSubPopupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPopupMessage == null) {
        break missingId;
      }

      // The cast runs only after all five children were found; a root that is not a FrameLayout
      // fails here with ClassCastException.
      return new DialogSmallPopupBinding((FrameLayout) rootView, btnClose, btnPopupNo, btnPopupYes,
          tvPopupMessage, tvSubPopupMessage);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
