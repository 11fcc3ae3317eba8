/*
 * Binds vh_pd_tab_n02, which has two RecyclerViews found directly and an included title section
 * wrapped in its own TitleLayoutBinding. bind resolves the ids in order, then hands the title view
 * to TitleLayoutBinding.bind, so the instance exposes a nested binding rather than a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class PdTabN02Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final RecyclerView rvTabList;

  /**
   * Holds a nested binding, not a view; its views are reached through it.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  public PdTabN02Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProductList, @NonNull RecyclerView rvTabList,
      @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.rvProductList = rvProductList;
    this.rvTabList = rvTabList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdTabN02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_pd_tab_n02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdTabN02Binding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.rvProductList;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.rvTabList;
      RecyclerView rvTabList = ViewBindings.findChildViewById(rootView, id);
      if (rvTabList == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Looked up as a plain View first, so the null check can report this id before the nested
      // bind runs.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception thrown inside TitleLayoutBinding.bind propagates out directly and does not
      // go through the missing-id message below.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      return new PdTabN02Binding((ConstraintLayout) rootView, rvProductList, rvTabList,
          binding_titleLayout);
    }
    // Only the three ids looked up above can be reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
