/*
 * Wraps a tab item layout whose root is a ConstraintLayout with one required TextView child. A
 * caller either calls inflate, which builds the layout and hands its root to bind, or calls bind
 * on a view it already has. bind looks for the text view under the root and throws
 * NullPointerException naming the missing id when it is absent. Otherwise it returns an object
 * that keeps both views in final fields.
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

public final class CateBestTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cateBestTabTextView;

  public CateBestTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cateBestTabTextView) {
    this.rootView = rootView;
    this.cateBestTabTextView = cateBestTabTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CateBestTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the throw after the block can name it. With one
      // required child, this is the only id that can appear in the message.
      id = R.id.cateBestTabTextView;
      TextView cateBestTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (cateBestTabTextView == null) {
        break missingId;
      }

      return new CateBestTabItemBinding((ConstraintLayout) rootView, cateBestTabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CateBestTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root; the parent still supplies layout params. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_cate_best_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
