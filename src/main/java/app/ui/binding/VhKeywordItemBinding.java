/*
 * Binds a keyword item whose ConstraintLayout root holds a TabTextView. bind() treats the root
 * itself as the layout field, so rootView and layout end up as the same object, and only
 * tvKeywordItem is looked up.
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
import com.renlavel.on.ui.recyclerview.TabTextView;

public final class VhKeywordItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same instance as rootView whenever the binding comes from bind().
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TabTextView tvKeywordItem;

  public VhKeywordItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout layout, @NonNull final TabTextView tvKeywordItem) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvKeywordItem = tvKeywordItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhKeywordItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_keyword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhKeywordItemBinding bind(@NonNull final View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up because it is itself the layout view. A root that
      // is not a ConstraintLayout throws ClassCastException here, before the text lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // id is first assigned here, before the only break, so the error path always reads an
      // assigned value.
      id = R.id.tvKeywordItem;
      TabTextView tvKeywordItem = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordItem == null) {
        break missingId;
      }

      return new VhKeywordItemBinding(layout, layout, tvKeywordItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
