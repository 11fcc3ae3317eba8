/*
 * Binds the vh_more_list layout: a ConstraintLayout root with a text view and a LinearLayout.
 * inflate creates the tree and calls bind. bind treats the root as the content layout and finds
 * the two children by id, throwing a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class MoreListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind assigns the root to both fields.
   */
  public final ConstraintLayout contentLayout;

  public final TextView setMoreText;

  /**
   * Although named like a text view, this is a LinearLayout, matching the layout element with id
   * tvMoveMore.
   */
  public final LinearLayout tvMoveMore;

  public MoreListBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, TextView setMoreText,
      LinearLayout tvMoveMore) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.setMoreText = setMoreText;
    this.tvMoveMore = tvMoveMore;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MoreListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_more_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MoreListBinding bind(View rootView) {
    int id;
    missingId: {
      // Taken from the root itself, so no lookup is needed and this step cannot trigger the
      // missing-view path.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.setMoreText;
      TextView setMoreText = ViewBindings.findChildViewById(rootView, id);
      if (setMoreText == null) {
        break missingId;
      }

      id = R.id.tvMoveMore;
      LinearLayout tvMoveMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveMore == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as contentLayout.
      return new MoreListBinding((ConstraintLayout) rootView, contentLayout, setMoreText,
          tvMoveMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
