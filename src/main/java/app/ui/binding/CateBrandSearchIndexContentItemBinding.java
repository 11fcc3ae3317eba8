/*
 * Binds the three child views of vh_cate_brand_search_index_content_item to final fields. inflate
 * creates the tree and delegates to bind, which looks up blackBottomLine, tvLetterIndex and
 * tvTotalCount in that order and throws naming the first one that is missing.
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

public final class CateBrandSearchIndexContentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View blackBottomLine;

  @NonNull
  public final TextView tvLetterIndex;

  @NonNull
  public final TextView tvTotalCount;

  public CateBrandSearchIndexContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blackBottomLine, @NonNull TextView tvLetterIndex,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.blackBottomLine = blackBottomLine;
    this.tvLetterIndex = tvLetterIndex;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CateBrandSearchIndexContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root pick up layout parameters from parent without being
    // added to it twice when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_cate_brand_search_index_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CateBrandSearchIndexContentItemBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    // With three checks, a root that lacks only tvTotalCount passes the first two lookups and
    // reports tvTotalCount's id.
    missingId: {
      id = R.id.blackBottomLine;
      View blackBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (blackBottomLine == null) {
        break missingId;
      }

      id = R.id.tvLetterIndex;
      TextView tvLetterIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterIndex == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new CateBrandSearchIndexContentItemBinding((ConstraintLayout) rootView,
          blackBottomLine, tvLetterIndex, tvTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the full resource name
    // of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
