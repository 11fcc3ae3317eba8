/*
 * Inflates or wraps the search_bar_tab layout and returns its ConstraintLayout root with an inner
 * ConstraintLayout and two text views. Its bind also serves StickyTabBinding.bind, which passes it
 * an included child view. In either path the three children are resolved in order, and the first
 * absent one produces a NullPointerException naming its id.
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

/**
 * Binding for search_bar_tab.xml: a ConstraintLayout root and the views its callers read.
 */
public final class SearchBarTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A distinct ConstraintLayout found below the root; it is never the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout searchBarLayout;

  @NonNull
  public final TextView tvTabNameEn;

  @NonNull
  public final TextView tvTabNameKo;

  public SearchBarTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchBarLayout, @NonNull TextView tvTabNameEn,
      @NonNull TextView tvTabNameKo) {
    this.rootView = rootView;
    this.searchBarLayout = searchBarLayout;
    this.tvTabNameEn = tvTabNameEn;
    this.tvTabNameKo = tvTabNameKo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the tab view; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.search_bar_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first null exits the block with id still set to that view, so later views are not
      // searched.
      id = R.id.searchBarLayout;
      ConstraintLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.tvTabNameEn;
      TextView tvTabNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvTabNameEn == null) {
        break missingId;
      }

      id = R.id.tvTabNameKo;
      TextView tvTabNameKo = ViewBindings.findChildViewById(rootView, id);
      if (tvTabNameKo == null) {
        break missingId;
      }

      // When StickyTabBinding supplies the view, that included child must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new SearchBarTabBinding((ConstraintLayout) rootView, searchBarLayout, tvTabNameEn,
          tvTabNameKo);
    }
    // Reached from StickyTabBinding, the message names the missing child inside the included view,
    // not the include's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
