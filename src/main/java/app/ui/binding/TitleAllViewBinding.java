/*
 * Binds a title row whose ConstraintLayout root holds a CharWrapTextView title and a TextView
 * named tvArrowAllView. inflate builds the tree and passes it to bind, which finds both children
 * and casts the root. If either child is missing, bind throws a NullPointerException naming that
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class TitleAllViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain TextView; only the title below is typed as CharWrapTextView.
   */
  @NonNull
  public final TextView tvArrowAllView;

  @NonNull
  public final CharWrapTextView tvTitleAllView;

  public TitleAllViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvArrowAllView,
      @NonNull CharWrapTextView tvTitleAllView) {
    this.rootView = rootView;
    this.tvArrowAllView = tvArrowAllView;
    this.tvTitleAllView = tvTitleAllView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is added to it in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_title_dwish08_allview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleAllViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvArrowAllView;
      TextView tvArrowAllView = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowAllView == null) {
        break missingId;
      }

      // Reached only when tvArrowAllView was found. With both views missing, the message names
      // tvArrowAllView.
      id = R.id.tvTitleAllView;
      CharWrapTextView tvTitleAllView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAllView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or a subclass; any other root throws
      // ClassCastException here.
      return new TitleAllViewBinding((ConstraintLayout) rootView, tvArrowAllView, tvTitleAllView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
