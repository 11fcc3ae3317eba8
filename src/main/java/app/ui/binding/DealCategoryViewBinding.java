/*
 * Binds a layout whose root is itself a RecyclerView and has no children to look up. bind only
 * rejects null and casts the view. The resulting object exposes the same RecyclerView through both
 * rootView and dealCategoryCell. inflate builds the layout and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.R;

public final class DealCategoryViewBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView dealCategoryCell;

  public DealCategoryViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView dealCategoryCell) {
    this.rootView = rootView;
    this.dealCategoryCell = dealCategoryCell;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DealCategoryViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the bare message rootView. A non-null root that is not a
    // RecyclerView passes this check and then fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new DealCategoryViewBinding(recyclerView, recyclerView);
  }

  @NonNull
  public static DealCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the RecyclerView itself; with attachToParent true, the
    // return value would be the parent, and the cast in bind would fail on it.
    View root = inflater.inflate(R.layout.deal_category_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
