/*
 * Binds vh_title_bold_main_time, exposing two CharWrapTextView fields, tvTime and tvTitleMain,
 * under a ConstraintLayout root. inflate creates the tree and passes its root to bind. bind looks
 * up tvTime and then tvTitleMain, and either returns a binding holding both or throws a
 * NullPointerException naming the first id it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class TitleTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CharWrapTextView tvTime;

  @NonNull
  public final CharWrapTextView tvTitleMain;

  public TitleTimeBinding(@NonNull ConstraintLayout rootView, @NonNull CharWrapTextView tvTime,
      @NonNull CharWrapTextView tvTitleMain) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvTitleMain = tvTitleMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root. The optional addView afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_title_bold_main_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTime;
      CharWrapTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      CharWrapTextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      // Both text views are found before the root is cast, so a wrong root type throws
      // ClassCastException rather than the missing-id message.
      return new TitleTimeBinding((ConstraintLayout) rootView, tvTime, tvTitleMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
