/*
 * Binds the vh_cate_brand_search_bar_tab layout to final typed fields; the root is a
 * ConstraintLayout with a search bar and two CharWrapTextView tab labels. inflate inflates
 * unattached, optionally adds the root to parent, and passes it to bind. bind first takes the root
 * as contentLayout, then looks up five children by id. It throws a NullPointerException with the
 * resource name of the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class CateBrandSearchBarTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConstraintLayout searchBarLayout;

  @NonNull
  public final TextView searchBarText;

  @NonNull
  public final CharWrapTextView tabNameEn;

  @NonNull
  public final CharWrapTextView tabNameKo;

  public CateBrandSearchBarTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView searchIcon,
      @NonNull ConstraintLayout searchBarLayout, @NonNull TextView searchBarText,
      @NonNull CharWrapTextView tabNameEn, @NonNull CharWrapTextView tabNameKo) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.searchIcon = searchIcon;
    this.searchBarLayout = searchBarLayout;
    this.searchBarText = searchBarText;
    this.tabNameEn = tabNameEn;
    this.tabNameKo = tabNameKo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CateBrandSearchBarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; attaching to parent is done by hand
    // afterwards, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_cate_brand_search_bar_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CateBrandSearchBarTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every id is present.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ivSearchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // Resource ids differ from field names (layoutSearchBar fills searchBarLayout, tvSearchBar
      // fills searchBarText), so the layout must keep the R.id names, not the field names.
      id = R.id.layoutSearchBar;
      ConstraintLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.tvSearchBar;
      TextView searchBarText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarText == null) {
        break missingId;
      }

      id = R.id.tvTabNameEn;
      CharWrapTextView tabNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tabNameEn == null) {
        break missingId;
      }

      id = R.id.tvTabNameKo;
      CharWrapTextView tabNameKo = ViewBindings.findChildViewById(rootView, id);
      if (tabNameKo == null) {
        break missingId;
      }

      return new CateBrandSearchBarTabBinding((ConstraintLayout) rootView, contentLayout, searchIcon,
          searchBarLayout, searchBarText, tabNameEn, tabNameKo);
    }
    // id still holds the last id assigned before the break, e.g. R.id.tvTabNameEn if only that
    // label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
