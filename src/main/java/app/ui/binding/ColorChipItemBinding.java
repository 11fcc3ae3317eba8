/*
 * Holds typed references to the views of the color chip item layout. inflate builds the view tree
 * and hands it to bind. bind finds the two required children, casts the root to LinearLayout and
 * stores all three in final fields. A missing child makes bind throw before any object exists, so
 * every field of a constructed instance is non-null.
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

public final class ColorChipItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View colorCircleView;

  @NonNull
  public final TextView labelText;

  public ColorChipItemBinding(@NonNull LinearLayout rootView, @NonNull View colorCircleView,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.colorCircleView = colorCircleView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout parameters from parent
    // without adding the view. Adding happens below, only on request, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_color_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorChipItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorCircleView;
      View colorCircleView = ViewBindings.findChildViewById(rootView, id);
      if (colorCircleView == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ColorChipItemBinding((LinearLayout) rootView, colorCircleView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
